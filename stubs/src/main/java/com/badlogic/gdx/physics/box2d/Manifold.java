// Stand-in for libGDX Box2D's Manifold: passed to preSolve; the game reads nothing from it.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
}
