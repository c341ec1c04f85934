// Stand-in for AndEngine's ITextureAtlasBuilder: packs sources into an atlas, failing with
// TextureAtlasBuilderException when they do not fit.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
    class TextureAtlasBuilderException extends Exception {
    }
}
