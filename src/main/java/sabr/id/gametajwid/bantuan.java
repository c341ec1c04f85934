/*
 * Shows the help image over the whole screen with dithering on. The back key asks SceneManager for
 * the menu, then detaches the sprite and has ResourcesManager unload the help resources, so a
 * later visit must load them again.
 */
package sabr.id.gametajwid;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

/**
 * Help screen: the help image alone. The back key returns to the menu and unloads the image.
 */
public class bantuan extends BaseScene {
    private Sprite bantuan_2;

    @Override
    public void createScene() {
        bantuan_2 = new Sprite(0, 0, resourcesManager.bantuan_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on for each draw of this sprite, which softens colour
                // banding in the image.
                pGLState.enableDither();
            }
        };
        attachChild(bantuan_2);
    }

    @Override
    public void onBackKeyPressed() {
        SceneManager.getInstance().loadMenuScene(engine, this);
        detachChild(bantuan_2);
        ResourcesManager.getInstance().unloadbantuan();
    }

    @Override
    public void disposeScene() {

    }
}
