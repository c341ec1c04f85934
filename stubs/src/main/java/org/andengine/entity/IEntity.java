// Stand-in for AndEngine's IEntity: a node of the scene tree with position, size, children and update handlers.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    void setPosition(float pX, float pY);

    void setX(float pX);

    void setY(float pY);

    float getRotation();

    void setRotation(float pRotation);

    float getScaleX();

    float getScaleY();

    boolean isVisible();

    void setVisible(boolean pVisible);

    void setIgnoreUpdate(boolean pIgnoreUpdate);

    Object getUserData();

    void setUserData(Object pUserData);

    IEntity getParent();

    void setParent(IEntity pParent);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    /** Runs onManagedUpdate unless this entity ignores updates. */
    void onUpdate(float pSecondsElapsed);

    /** The scene position of a point given relative to this entity's top-left corner. */
    float[] convertLocalToSceneCoordinates(float pX, float pY);

    boolean isDisposed();

    void dispose();
}
