// Stand-in for libGDX Box2D's Body: a thin wrapper handing each call to a jbox2d body (metres, y down).
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
    private final org.jbox2d.dynamics.Body body;
    private Object userData;

    public Body(org.jbox2d.dynamics.Body body) {
        this.body = body;
        body.setUserData(this);
    }

    /** The jbox2d body doing the work. */
    public org.jbox2d.dynamics.Body peer() {
        return body;
    }

    /**
     * Each call returns a new Vector2, unlike libGDX, which hands back one reused vector per body.
     */
    public Vector2 getPosition() {
        Vec2 p = body.getPosition();
        return new Vector2(p.x, p.y);
    }

    public Vector2 getWorldCenter() {
        Vec2 c = body.getWorldCenter();
        return new Vector2(c.x, c.y);
    }

    public float getAngle() {
        return body.getAngle();
    }

    public Vector2 getLinearVelocity() {
        Vec2 v = body.getLinearVelocity();
        return new Vector2(v.x, v.y);
    }

    public void setLinearVelocity(float vx, float vy) {
        body.setLinearVelocity(new Vec2(vx, vy));
    }

    public void setLinearVelocity(Vector2 v) {
        setLinearVelocity(v.x, v.y);
    }

    public void applyLinearImpulse(float ix, float iy, float px, float py) {
        body.applyLinearImpulse(new Vec2(ix, iy), new Vec2(px, py));
    }

    public void applyForce(Vector2 force, Vector2 point) {
        body.applyForce(new Vec2(force.x, force.y), new Vec2(point.x, point.y));
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }
}
