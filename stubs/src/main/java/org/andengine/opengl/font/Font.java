// Stand-in for AndEngine's Font: a font of a given size whose file was opened from the assets;
// load() marks it loaded.
package org.andengine.opengl.font;

public class Font {
    private final float mSize;
    private boolean mLoaded;

    public Font(float pSize) {
        mSize = pSize;
    }

    public float getSize() {
        return mSize;
    }

    public void load() {
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }
}
