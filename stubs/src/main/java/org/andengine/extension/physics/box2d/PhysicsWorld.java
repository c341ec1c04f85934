// Stand-in for AndEngine's PhysicsWorld: an update handler stepping a jbox2d World (32 px a metre, y down) and moving connected shapes to their bodies.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.andengine.engine.handler.IUpdateHandler;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.World;

/**
 * Each update is cut into steps of at most 1/30 s in this stub, unlike AndEngine, which steps once
 * by the whole elapsed time, so a 0.05 s update runs a 1/30 s step and then the rest; connectors
 * move after all steps.
 */
public class PhysicsWorld implements IUpdateHandler {
    private static final float MAX_STEP = 1 / 30f;

    private final World world;
    private final PhysicsConnectorManager connectors = new PhysicsConnectorManager();

    public PhysicsWorld(Vector2 gravity, boolean allowSleep) {
        world = new World(new Vec2(gravity.x, gravity.y));
        world.setAllowSleep(allowSleep);
        // Forces set before an update last for all of its sub-steps.
        world.setAutoClearForces(false);
    }

    World getWorld() {
        return world;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        float left = pSecondsElapsed;
        while (left > 0) {
            float dt = Math.min(left, MAX_STEP);
            world.step(dt, 8, 8);
            left -= dt;
        }
        world.clearForces();
        for (PhysicsConnector connector : connectors.toArray(new PhysicsConnector[0])) {
            connector.onUpdate(pSecondsElapsed);
        }
    }

    @Override
    public void reset() {
    }

    public void setContactListener(final ContactListener listener) {
        world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
            @Override
            public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.beginContact(new Contact(contact));
            }

            @Override
            public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
                listener.endContact(new Contact(contact));
            }

            @Override
            public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold manifold) {
                // Listeners get a new empty manifold here, and an empty impulse in postSolve,
                // rather than the data of the step, unlike AndEngine.
                listener.preSolve(new Contact(contact), new Manifold());
            }

            @Override
            public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
                listener.postSolve(new Contact(contact), new ContactImpulse());
            }
        });
    }

    public void registerPhysicsConnector(PhysicsConnector connector) {
        connectors.add(connector);
    }

    public void unregisterPhysicsConnector(PhysicsConnector connector) {
        connectors.remove(connector);
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() {
        return connectors;
    }

    public void destroyBody(Body body) {
        world.destroyBody(body.peer());
    }
}
