// Stand-in for AndEngine's TMXLayer: a tile layer as an entity the size of the map in pixels; draws nothing.
package org.andengine.extension.tmx;

import org.andengine.entity.Entity;

public class TMXLayer extends Entity {
    private final float width;
    private final float height;

    public TMXLayer(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
