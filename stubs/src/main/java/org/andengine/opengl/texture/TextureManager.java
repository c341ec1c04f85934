// Stand-in for AndEngine's TextureManager: the engine's texture registry; textures need no upload here.
package org.andengine.opengl.texture;

public class TextureManager {
    public TextureManager() {
    }
}
