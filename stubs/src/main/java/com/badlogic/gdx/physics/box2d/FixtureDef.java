// Stand-in for libGDX Box2D's FixtureDef: material and filter of a fixture, handed to jbox2d when a body is built.
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
    public float density;
    public float friction;
    public float restitution;
    public boolean isSensor;
    public final Filter filter = new Filter();
}
