/*
 * Difficulty selection scene. A menu of three sprite items sits over a green background. Picking
 * an item plays the effect sound if effects are on, stores 1, 2 or 3 in
 * ResourcesManager.tingkatlevel, clears the menu and shows the misi sprite. The shared klik flag
 * then lets the next touch-down anywhere load the game scene. The back key stops the track for the
 * current statuslevel when music is on, restarts menu music, and returns to the level scene.
 */
package sabr.id.gametajwid;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class tingkat extends BaseScene implements MenuScene.IOnMenuItemClickListener, IOnSceneTouchListener {
    private MenuScene menuChildScene;
    private Text pilih;
    /**
     * Used both as SpriteMenuItem IDs and as the switch cases in onMenuItemClicked, so they must
     * stay distinct.
     */
    private final int satu = 0;
    private final int dua = 1;
    private final int tiga = 2;
    /**
     * Stays false until an item is picked. It gates onSceneTouchEvent, so touches before a pick do
     * nothing.
     */
    boolean klik = false;

    @Override
    public void createScene() {
        // Sized to the camera and drawn opaque. The scene background is disabled on the next
        // lines, leaving this rectangle as the only fill.
        Rectangle bg = new Rectangle(0, 0, resourcesManager.camera.getWidth(), resourcesManager.camera.getHeight(), vbom);
        bg.setColor(60 / 255f, 255 / 255f, 100 / 255f);
        bg.setAlpha(1f);
        attachChild(bg);
        setBackgroundEnabled(false);
        // In AndEngine the initial string fixes the Text's character capacity. "TINGKATSLEVEL" is
        // 13 characters, so the 13-character "TINGKAT LEVEL" fits. Any longer replacement would
        // need a longer placeholder.
        pilih = new Text(80, 10, resourcesManager.font2, "TINGKATSLEVEL", new TextOptions(HorizontalAlign.LEFT), vbom);
        pilih.setText("TINGKAT LEVEL");
        attachChild(pilih);

        // The listener is registered after the menu is built, so a touch can only reach
        // onSceneTouchEvent once the scene is fully set up.
        createMenuChildScene();
        setOnSceneTouchListener(this);
    }

    @Override
    public void onBackKeyPressed() {
        ///stopmusik
        if (ResourcesManager.getInstance().statusmusik) {
            // statuslevel 1 to 5 picks which level track to stop. Any other value stops none, but
            // menu music is still loaded and played.
            if (ResourcesManager.getInstance().statuslevel == 1) {
                ResourcesManager.getInstance().stopmusiklevel1();
            }
            if (ResourcesManager.getInstance().statuslevel == 2) {
                ResourcesManager.getInstance().stopmusiklevel2();
            }
            if (ResourcesManager.getInstance().statuslevel == 3) {
                ResourcesManager.getInstance().stopmusiklevel3();
            }
            if (ResourcesManager.getInstance().statuslevel == 4) {
                ResourcesManager.getInstance().stopmusiklevel4();
            }
            if (ResourcesManager.getInstance().statuslevel == 5) {
                ResourcesManager.getInstance().stopmusiklevel5();
            }
            ////playmenumusik
            ResourcesManager.getInstance().loadMenuAudio();
            ResourcesManager.getInstance().playGame();
        }
        // Runs whether music is on or off.
        SceneManager.getInstance().loadlevelScene(engine,this);
    }

    @Override
    public void disposeScene() {

    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // The three cases differ only in the tier stored. Each returns true to mark the click
        // handled, and any other ID returns false.
        switch (pMenuItem.getID()) {
            case satu:
                if (ResourcesManager.getInstance().statusefek) {
                    ResourcesManager.getInstance().playEfek();
                }
                ResourcesManager.getInstance().tingkatlevel = 1;
                loadmisi();
                return true;
            case dua:
                if (ResourcesManager.getInstance().statusefek) {
                    ResourcesManager.getInstance().playEfek();
                }
                ResourcesManager.getInstance().tingkatlevel = 2;
                loadmisi();
                return true;
            case tiga:
                if (ResourcesManager.getInstance().statusefek) {
                    ResourcesManager.getInstance().playEfek();
                }
                ResourcesManager.getInstance().tingkatlevel = 3;
                loadmisi();
                return true;
            default:
                return false;
        }
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        // The decorator scales the item to 1.2 while selected and back to 1 otherwise.
        final IMenuItem mudahItem = new ScaleMenuItemDecorator(new SpriteMenuItem(satu, resourcesManager.mudahs, vbom), 1.2f, 1);
        final IMenuItem sedangItem = new ScaleMenuItemDecorator(new SpriteMenuItem(dua, resourcesManager.sedangs, vbom), 1.2f, 1);
        final IMenuItem sulitItem = new ScaleMenuItemDecorator(new SpriteMenuItem(tiga, resourcesManager.sulits, vbom), 1.2f, 1);
        menuChildScene.addMenuItem(mudahItem);
        menuChildScene.addMenuItem(sedangItem);
        menuChildScene.addMenuItem(sulitItem);

        // buildAnimations lays the items out automatically. The setPosition calls below come after
        // it so their fixed coordinates replace that layout.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);

        // Three items in one row at y 150, left edges at x 49, 294 and 543.
        mudahItem.setPosition(49, 150);
        sedangItem.setPosition(294, 150);
        sulitItem.setPosition(543, 150);
        menuChildScene.setOnMenuItemClickListener(this);

        setChildScene(menuChildScene);
    }

    public void loadmisi() {
        klik = true;
        // Removing the items prevents a second pick after a tier is stored.
        menuChildScene.clearMenuItems();
        // Placed at the scene origin. Dithering is enabled each time just before the sprite draws.
        Sprite status = new Sprite(0, 0, resourcesManager.misi, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        attachChild(status);
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Only the down action counts, so one tap triggers at most once rather than on both down
        // and up.
        if (pSceneTouchEvent.isActionDown()) {
            if (klik) {
                if (ResourcesManager.getInstance().statusefek) {
                    ResourcesManager.getInstance().playEfek();
                }
                SceneManager.getInstance().loadGameScene();
            }
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
