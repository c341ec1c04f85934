// Stand-in for AndEngine's ScaleModifier: a scale change over a duration; kept by its entity, never animated.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {
    public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
    }
}
