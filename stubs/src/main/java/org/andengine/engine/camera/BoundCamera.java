// Stand-in for AndEngine's BoundCamera: a Camera whose centre is kept inside its bounds, when enabled,
// at the end of each tick.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
    private boolean mBoundsEnabled;
    private float mBoundsXMin;
    private float mBoundsYMin;
    private float mBoundsXMax;
    private float mBoundsYMax;

    public BoundCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public void setBounds(float pXMin, float pYMin, float pXMax, float pYMax) {
        mBoundsXMin = pXMin;
        mBoundsYMin = pYMin;
        mBoundsXMax = pXMax;
        mBoundsYMax = pYMax;
    }

    public void setBoundsEnabled(boolean pBoundsEnabled) {
        mBoundsEnabled = pBoundsEnabled;
    }

    /**
     * Bounds are applied only here at the end of a tick, so a centre set between ticks can lie
     * outside them until then; AndEngine's BoundCamera also clamps inside setCenter.
     */
    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        if (mBoundsEnabled) {
            setCenter(clamp(getCenterX(), mBoundsXMin, mBoundsXMax, getWidth()),
                    clamp(getCenterY(), mBoundsYMin, mBoundsYMax, getHeight()));
        }
    }

    private static float clamp(float pCenter, float pMin, float pMax, float pSize) {
        if (pMax - pMin < pSize) {
            return (pMin + pMax) / 2;
        }
        return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
    }
}
