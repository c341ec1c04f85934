// Stand-in for AndEngine's ITextureRegion: a rectangle of an image asset.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
    float getWidth();

    float getHeight();

    void set(float pX, float pY, float pWidth, float pHeight);

    ITextureRegion deepCopy();
}
