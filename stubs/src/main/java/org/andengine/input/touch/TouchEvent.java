// Stand-in for AndEngine's TouchEvent: one pointer's down, move, up or cancel at a point (camera units as
// made by the view, scene units once a scene has taken it).
package org.andengine.input.touch;

public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;

    private final int mAction;
    private final float mX;
    private final float mY;
    private final int mPointerID;

    public TouchEvent(int pAction, float pX, float pY, int pPointerID) {
        mAction = pAction;
        mX = pX;
        mY = pY;
        mPointerID = pPointerID;
    }

    public int getAction() {
        return mAction;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getPointerID() {
        return mPointerID;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }
}
