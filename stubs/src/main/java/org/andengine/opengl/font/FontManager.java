// Stand-in for AndEngine's FontManager: the engine's font registry; fonts need no upload here.
package org.andengine.opengl.font;

public class FontManager {
}
