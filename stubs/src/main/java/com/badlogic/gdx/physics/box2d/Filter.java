// Stand-in for libGDX Box2D's Filter: collision category, mask and group of a fixture.
package com.badlogic.gdx.physics.box2d;

public class Filter {
    public short categoryBits = 1;
    public short maskBits = -1;
    public short groupIndex = 0;
}
