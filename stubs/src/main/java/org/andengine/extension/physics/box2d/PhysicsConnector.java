// Stand-in for AndEngine's PhysicsConnector: after each physics step puts its shape where its body is (top-left = centre * 32 - size / 2).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IShape;
import org.jbox2d.common.Vec2;

/**
 * With a body centred at (2, 3) m and a 64 by 32 shape, the shape's top-left becomes (32, 80).
 */
public class PhysicsConnector implements IUpdateHandler {
    private final IShape shape;
    private final Body body;
    private final boolean updatePosition;
    private final boolean updateRotation;

    public PhysicsConnector(IShape shape, Body body, boolean updatePosition, boolean updateRotation) {
        this.shape = shape;
        this.body = body;
        this.updatePosition = updatePosition;
        this.updateRotation = updateRotation;
    }

    public IShape getShape() {
        return shape;
    }

    public Body getBody() {
        return body;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
        if (updatePosition) {
            Vec2 p = body.peer().getPosition();
            shape.setPosition(p.x * ratio - shape.getWidth() / 2, p.y * ratio - shape.getHeight() / 2);
        }
        if (updateRotation) {
            shape.setRotation((float) Math.toDegrees(body.getAngle()));
        }
    }

    @Override
    public void reset() {
    }
}
