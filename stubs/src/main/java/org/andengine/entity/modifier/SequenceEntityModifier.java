// Stand-in for AndEngine's SequenceEntityModifier: runs modifiers one after another; kept, never animated.
package org.andengine.entity.modifier;

public class SequenceEntityModifier implements IEntityModifier {
    public SequenceEntityModifier(IEntityModifier... pEntityModifiers) {
    }
}
