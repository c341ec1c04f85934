// Stand-in for AndEngine's GLState: the OpenGL state a shape may change while drawing; nothing is drawn,
// so enabling dithering has no effect.
package org.andengine.opengl.util;

public class GLState {
    public void enableDither() {
    }
}
