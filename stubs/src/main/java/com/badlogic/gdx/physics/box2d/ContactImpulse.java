// Stand-in for libGDX Box2D's ContactImpulse: passed to postSolve; the game reads nothing from it.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
}
