// Stand-in for AndEngine's Shape: an entity with a size; its bounding box (scene coordinates, unscaled) is
// used for touches and collisions. Draws nothing.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
    public Shape(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY);
        mWidth = pWidth;
        mHeight = pHeight;
    }

    @Override
    public boolean collidesWith(IShape pOtherShape) {
        float[] a = convertLocalToSceneCoordinates(0, 0);
        float[] b = pOtherShape.convertLocalToSceneCoordinates(0, 0);
        return a[0] < b[0] + pOtherShape.getWidth() && b[0] < a[0] + getWidth()
                && a[1] < b[1] + pOtherShape.getHeight() && b[1] < a[1] + getHeight();
    }

    @Override
    public boolean contains(float pX, float pY) {
        float[] a = convertLocalToSceneCoordinates(0, 0);
        return pX >= a[0] && pX < a[0] + getWidth() && pY >= a[1] && pY < a[1] + getHeight();
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }

    /** Culling only skips drawing off-camera shapes; nothing is drawn here. */
    public void setCullingEnabled(boolean pCullingEnabled) {
    }
}
