// Stand-in for AndEngine's HUD: a scene fixed to the camera; it gets touches in camera units.
package org.andengine.engine.camera.hud;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class HUD extends Scene {
    @Override
    protected TouchEvent toSceneTouchEvent(TouchEvent pCameraTouchEvent, Camera pCamera) {
        return pCameraTouchEvent;
    }
}
