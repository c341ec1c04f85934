// Stand-in for AndEngine's TextureRegion: an image asset's path and a rectangle of it; toString names both,
// e.g. "gfx/t_mulai.png 0,0 120x50".
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
    protected final String mPath;
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;

    public TextureRegion(String pPath, float pX, float pY, float pWidth, float pHeight) {
        mPath = pPath;
        set(pX, pY, pWidth, pHeight);
    }

    @Override
    public float getWidth() {
        return mWidth;
    }

    @Override
    public float getHeight() {
        return mHeight;
    }

    @Override
    public void set(float pX, float pY, float pWidth, float pHeight) {
        mX = pX;
        mY = pY;
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public TextureRegion deepCopy() {
        return new TextureRegion(mPath, mX, mY, mWidth, mHeight);
    }

    @Override
    public String toString() {
        return mPath + " " + (int) mX + "," + (int) mY + " " + (int) mWidth + "x" + (int) mHeight;
    }
}
