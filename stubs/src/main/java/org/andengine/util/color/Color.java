// Stand-in for AndEngine's Color: an RGB colour; only the background of a scene takes one, and nothing is drawn.
package org.andengine.util.color;

public class Color {
    public static final Color BLACK = new Color();
}
