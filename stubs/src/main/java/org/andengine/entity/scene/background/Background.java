// Stand-in for AndEngine's Background: what a scene clears to before drawing; nothing is drawn, so the colour is not kept.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    public Background(float pRed, float pGreen, float pBlue) {
    }

    public Background(Color pColor) {
    }
}
