// Stand-in for AndEngine's ParallaxBackground: a background of entities that would scroll at their own
// factors; it keeps them, in order, and draws nothing.
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

public class ParallaxBackground extends Background {
    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<>();

    public ParallaxBackground(float pRed, float pGreen, float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
        mParallaxEntities.add(pParallaxEntity);
    }

    public List<ParallaxEntity> getParallaxEntities() {
        return mParallaxEntities;
    }

    public static class ParallaxEntity {
        private final IEntity mEntity;

        public ParallaxEntity(float pParallaxFactor, IEntity pEntity) {
            mEntity = pEntity;
        }

        public IEntity getEntity() {
            return mEntity;
        }
    }
}
