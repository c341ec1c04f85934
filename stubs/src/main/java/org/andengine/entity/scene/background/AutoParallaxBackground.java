// Stand-in for AndEngine's AutoParallaxBackground: a parallax background that would scroll by itself; nothing moves or is drawn.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
    public AutoParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
    }
}
