// Stand-in for AndEngine's Scene: the root entity shown by the engine, with one optional child scene (modal
// for update and/or touch), a background, touch areas and a scene touch listener. Draws nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.shape.IShape;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
    private Scene mChildScene;
    private boolean mChildSceneModalUpdate;
    private boolean mChildSceneModalTouch;
    private Background mBackground;
    private boolean mBackgroundEnabled = true;
    private final List<IShape> mTouchAreas = new ArrayList<>();
    private final Map<Integer, IShape> mBoundTouchAreas = new HashMap<>();
    private boolean mTouchAreaBindingOnActionDown;
    private IOnSceneTouchListener mOnSceneTouchListener;

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        Scene child = mChildScene;
        if (child == null || !mChildSceneModalUpdate) {
            // The background is never updated here, while AndEngine's Scene updates an enabled
            // background before its children, so an auto parallax background never scrolls.
            super.onManagedUpdate(pSecondsElapsed);
        }
        if (child != null) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * A touch in camera units: the child scene first (and only it when set with modal touch), then the
     * touch areas, then the scene touch listener, both with the point in this scene's units.
     */
    public boolean onTouch(TouchEvent pCameraTouchEvent, Camera pCamera) {
        Scene child = mChildScene;
        if (child != null) {
            if (child.onTouch(pCameraTouchEvent, pCamera)) {
                return true;
            }
            if (mChildSceneModalTouch) {
                return false;
            }
        }
        TouchEvent event = toSceneTouchEvent(pCameraTouchEvent, pCamera);
        if (onTouchAreas(event)) {
            return true;
        }
        return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, event);
    }

    /** Scenes add the camera's offset; scenes fixed to the camera keep camera units. */
    protected TouchEvent toSceneTouchEvent(TouchEvent pCameraTouchEvent, Camera pCamera) {
        return new TouchEvent(pCameraTouchEvent.getAction(), pCameraTouchEvent.getX() + pCamera.getXMin(),
                pCameraTouchEvent.getY() + pCamera.getYMin(), pCameraTouchEvent.getPointerID());
    }

    /** Touch areas holding the point, last registered first, until one takes the touch. */
    protected boolean onTouchAreas(TouchEvent pSceneTouchEvent) {
        int pointer = pSceneTouchEvent.getPointerID();
        IShape bound = mBoundTouchAreas.get(pointer);
        if (bound != null && !pSceneTouchEvent.isActionDown()) {
            if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_MOVE) {
                mBoundTouchAreas.remove(pointer);
            }
            return touchArea(bound, pSceneTouchEvent);
        }
        List<IShape> areas = new ArrayList<>(mTouchAreas);
        for (int i = areas.size() - 1; i >= 0; i--) {
            IShape area = areas.get(i);
            if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && touchArea(area, pSceneTouchEvent)) {
                if (mTouchAreaBindingOnActionDown && pSceneTouchEvent.isActionDown()) {
                    mBoundTouchAreas.put(pointer, area);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean touchArea(IShape pArea, TouchEvent pSceneTouchEvent) {
        float[] origin = pArea.convertLocalToSceneCoordinates(0, 0);
        return pArea.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - origin[0],
                pSceneTouchEvent.getY() - origin[1]);
    }

    public void setChildScene(Scene pChildScene) {
        setChildScene(pChildScene, false, false, false);
    }

    public void setChildScene(Scene pChildScene, boolean pModalDraw, boolean pModalUpdate, boolean pModalTouch) {
        // The child scene gets no link back to this scene, which AndEngine's Scene sets as its
        // parent scene.
        mChildScene = pChildScene;
        mChildSceneModalUpdate = pModalUpdate;
        mChildSceneModalTouch = pModalTouch;
    }

    public Scene getChildScene() {
        return mChildScene;
    }

    public void clearChildScene() {
        mChildScene = null;
    }

    public void setBackground(Background pBackground) {
        mBackground = pBackground;
    }

    public Background getBackground() {
        return mBackground;
    }

    public void setBackgroundEnabled(boolean pBackgroundEnabled) {
        mBackgroundEnabled = pBackgroundEnabled;
    }

    public boolean isBackgroundEnabled() {
        return mBackgroundEnabled;
    }

    public void registerTouchArea(IShape pTouchArea) {
        mTouchAreas.add(pTouchArea);
    }

    public void clearTouchAreas() {
        mTouchAreas.clear();
        mBoundTouchAreas.clear();
    }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        mTouchAreaBindingOnActionDown = pEnabled;
    }

    public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
        mOnSceneTouchListener = pOnSceneTouchListener;
    }
}
