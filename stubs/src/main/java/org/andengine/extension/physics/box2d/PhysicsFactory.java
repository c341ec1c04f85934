// Stand-in for AndEngine's PhysicsFactory: fixture definitions, and jbox2d box bodies built from a shape's bounds (32 px a metre).
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.shape.IShape;
import org.jbox2d.collision.shapes.PolygonShape;

/**
 * Box bodies are jbox2d bodies placed at the shape's centre divided by 32; any type other than
 * static becomes dynamic in this stub, unlike AndEngine, which keeps a kinematic type; the short
 * filter bits are widened with 0xFFFF, so a mask of -1 becomes 65535.
 */
public class PhysicsFactory {
    public static FixtureDef createFixtureDef(float density, float elasticity, float friction) {
        return createFixtureDef(density, elasticity, friction, false);
    }

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor) {
        FixtureDef def = new FixtureDef();
        def.density = density;
        def.restitution = elasticity;
        def.friction = friction;
        def.isSensor = sensor;
        return def;
    }

    public static FixtureDef createFixtureDef(float density, float elasticity, float friction, boolean sensor,
            short categoryBits, short maskBits, short groupIndex) {
        FixtureDef def = createFixtureDef(density, elasticity, friction, sensor);
        def.filter.categoryBits = categoryBits;
        def.filter.maskBits = maskBits;
        def.filter.groupIndex = groupIndex;
        return def;
    }

    public static Body createBoxBody(PhysicsWorld world, IShape shape, BodyType type, FixtureDef def) {
        float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
        float w = shape.getWidth();
        float h = shape.getHeight();

        org.jbox2d.dynamics.BodyDef bodyDef = new org.jbox2d.dynamics.BodyDef();
        bodyDef.type = type == BodyType.StaticBody ? org.jbox2d.dynamics.BodyType.STATIC
                : org.jbox2d.dynamics.BodyType.DYNAMIC;
        bodyDef.position.set((shape.getX() + w / 2) / ratio, (shape.getY() + h / 2) / ratio);
        bodyDef.angle = (float) Math.toRadians(shape.getRotation());
        org.jbox2d.dynamics.Body body = world.getWorld().createBody(bodyDef);

        PolygonShape box = new PolygonShape();
        box.setAsBox(w / 2 / ratio, h / 2 / ratio);
        org.jbox2d.dynamics.FixtureDef fixtureDef = new org.jbox2d.dynamics.FixtureDef();
        fixtureDef.shape = box;
        fixtureDef.density = def.density;
        fixtureDef.friction = def.friction;
        fixtureDef.restitution = def.restitution;
        fixtureDef.isSensor = def.isSensor;
        fixtureDef.filter.categoryBits = def.filter.categoryBits & 0xFFFF;
        fixtureDef.filter.maskBits = def.filter.maskBits & 0xFFFF;
        fixtureDef.filter.groupIndex = def.filter.groupIndex;
        body.createFixture(fixtureDef);
        return new Body(body);
    }
}
