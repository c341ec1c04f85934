// Stand-in for AndEngine's PhysicsHandler: an update handler that would move its entity by a velocity;
// the game never gives it one, so it leaves the entity where it is.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {
    public PhysicsHandler(IEntity pEntity) {
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
    }

    @Override
    public void reset() {
    }
}
