// Stand-in for AndEngine's MenuScene: a scene fixed to the camera (touches in camera units) whose items are
// children; releasing a touch on a visible item reports the click to the listener.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * Holds the menu items as children and, when a touch is released over the last-added visible item
 * under it, reports the click in that item's local coordinates; items are never selected or
 * unselected in this stub, unlike AndEngine, which does so on down and move.
 */
public class MenuScene extends Scene {
    private final Camera mCamera;
    private final List<IMenuItem> mMenuItems = new ArrayList<>();
    private IOnMenuItemClickListener mOnMenuItemClickListener;

    public MenuScene(Camera pCamera) {
        mCamera = pCamera;
    }

    public void addMenuItem(IMenuItem pMenuItem) {
        mMenuItems.add(pMenuItem);
        attachChild(pMenuItem);
    }

    public void clearMenuItems() {
        for (IMenuItem item : mMenuItems) {
            detachChild(item);
        }
        mMenuItems.clear();
    }

    public void setOnMenuItemClickListener(IOnMenuItemClickListener pOnMenuItemClickListener) {
        mOnMenuItemClickListener = pOnMenuItemClickListener;
    }

    /** Lays the items out one below the other, centred on the camera. */
    public void buildAnimations() {
        float height = 0;
        for (IMenuItem item : mMenuItems) {
            height += item.getHeight();
        }
        float y = (mCamera.getHeight() - height) / 2;
        for (IMenuItem item : mMenuItems) {
            item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
            y += item.getHeight();
        }
    }

    @Override
    protected TouchEvent toSceneTouchEvent(TouchEvent pCameraTouchEvent, Camera pCamera) {
        return pCameraTouchEvent;
    }

    @Override
    protected boolean onTouchAreas(TouchEvent pSceneTouchEvent) {
        if (pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
            List<IMenuItem> items = new ArrayList<>(mMenuItems);
            for (int i = items.size() - 1; i >= 0; i--) {
                IMenuItem item = items.get(i);
                if (item.isVisible() && item.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
                    float[] origin = item.convertLocalToSceneCoordinates(0, 0);
                    if (mOnMenuItemClickListener.onMenuItemClicked(this, item,
                            pSceneTouchEvent.getX() - origin[0], pSceneTouchEvent.getY() - origin[1])) {
                        return true;
                    }
                    break;
                }
            }
        }
        return super.onTouchAreas(pSceneTouchEvent);
    }

    public interface IOnMenuItemClickListener {
        boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
    }
}
