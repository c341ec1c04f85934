// Stand-in for AndEngine's LoopEntityModifier: repeats a modifier; kept by its entity, never animated.
package org.andengine.entity.modifier;

public class LoopEntityModifier implements IEntityModifier {
    public LoopEntityModifier(IEntityModifier pEntityModifier) {
    }
}
