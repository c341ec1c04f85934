// Stand-in for AndEngine's IShape: an entity with a bounding box that can be touched and can collide.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.input.touch.TouchEvent;

public interface IShape extends IEntity {
    /** Whether the two bounding boxes overlap, in scene coordinates. */
    boolean collidesWith(IShape pOtherShape);

    /** Whether the bounding box holds the point, in scene coordinates. */
    boolean contains(float pX, float pY);

    boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
