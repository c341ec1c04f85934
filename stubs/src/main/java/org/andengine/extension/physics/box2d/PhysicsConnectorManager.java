// Stand-in for AndEngine's PhysicsConnectorManager: the registered connectors, searchable by shape.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.shape.IShape;

/**
 * Shapes are matched by identity; the first match wins, and a shape with no connector gives null.
 */
public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
    public PhysicsConnector findPhysicsConnectorByShape(IShape shape) {
        for (PhysicsConnector connector : this) {
            if (connector.getShape() == shape) {
                return connector;
            }
        }
        return null;
    }

    public Body findBodyByShape(IShape shape) {
        PhysicsConnector connector = findPhysicsConnectorByShape(shape);
        return connector == null ? null : connector.getBody();
    }
}
