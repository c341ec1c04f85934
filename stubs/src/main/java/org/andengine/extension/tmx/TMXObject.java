// Stand-in for AndEngine's TMXObject: one object of a map's object group, its position and size in pixels.
package org.andengine.extension.tmx;

public class TMXObject {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public TMXObject(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
