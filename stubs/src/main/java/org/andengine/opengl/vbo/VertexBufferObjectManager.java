// Stand-in for AndEngine's VertexBufferObjectManager: handed to every shape; there are no vertex buffers here.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
    public VertexBufferObjectManager() {
    }
}
