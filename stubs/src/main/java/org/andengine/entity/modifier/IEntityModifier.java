// Stand-in for AndEngine's IEntityModifier: a change over time registered on an entity; kept, never animated.
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
