// Stand-in for AndEngine's PhysicsConstants: the pixels-per-metre scale between shapes and bodies.
package org.andengine.extension.physics.box2d;

public class PhysicsConstants {
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;
}
