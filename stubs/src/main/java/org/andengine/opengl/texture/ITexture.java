// Stand-in for AndEngine's ITexture: a texture that can be loaded and unloaded; nothing reaches a GPU.
package org.andengine.opengl.texture;

public interface ITexture {
    void load();

    void unload();

    boolean isLoadedToHardware();
}
