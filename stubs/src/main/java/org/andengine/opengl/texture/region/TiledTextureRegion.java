// Stand-in for AndEngine's TiledTextureRegion: an image region split into columns and rows of equal tiles;
// toString adds the grid, e.g. "gfx/zaid.png 0,0 540x60 tiles 9x1".
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
    private final int mColumns;
    private final int mRows;

    public TiledTextureRegion(String pPath, float pX, float pY, float pWidth, float pHeight, int pColumns, int pRows) {
        super(pPath, pX, pY, pWidth, pHeight);
        mColumns = pColumns;
        mRows = pRows;
    }

    @Override
    public float getWidth() {
        return mWidth / mColumns;
    }

    @Override
    public float getHeight() {
        return mHeight / mRows;
    }

    @Override
    public int getTileCount() {
        return mColumns * mRows;
    }

    @Override
    public TiledTextureRegion deepCopy() {
        return new TiledTextureRegion(mPath, mX, mY, mWidth, mHeight, mColumns, mRows);
    }

    @Override
    public String toString() {
        return super.toString() + " tiles " + mColumns + "x" + mRows;
    }
}
