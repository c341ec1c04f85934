/*
 * Builds the main menu: a background with an animated title, plus a separate menu child scene of
 * eight scaled sprite buttons. Each button carries an ID that onMenuItemClicked switches on. Most
 * buttons release the main game's resources through ResourcesManager, play the click effect when
 * effects are on, and ask SceneManager to swap in the next scene. Two buttons open other
 * activities, and one may show a toast instead. The back key and the exit button both replace the
 * menu child scene with a dimmed yes/no popup, whose touch handler either ends the process or
 * rebuilds the menu.
 */
package sabr.id.gametajwid;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener, IOnSceneTouchListener {
    private MenuScene menuChildScene;

    /**
     * IDs for the menu items and for the case labels in onMenuItemClicked. They must stay
     * distinct, and must remain compile-time constants for the case labels to compile.
     */
    private final int menu_mulai = 0;
    private final int menu_setting = 1;
    private final int menu_bantuan = 2;
    private final int menu_exit = 3;
    private final int menu_koleksi = 4;
    private final int menu_info = 5;
    private final int menu_google = 6;
    private final int menu_badge = 7;

    /**
     * Default shared preferences, read for the issync flag. It is assigned in createScene before
     * the menu can be clicked.
     */
    SharedPreferences data;

    @Override
    public void createScene() {
        data = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        createBackground();
        createMenuChildScene();

    }

    @Override
    public void disposeScene() {

    }

    @Override
    public void onBackKeyPressed() {
        // A scene holds one child scene, so the popup replaces the menu. The flags keep the main
        // scene drawing but block its updates and touches.
        setChildScene(loadyesno(),  false, true, true);
    }

    private void createBackground() {
        Sprite background = new Sprite(0, 0, resourcesManager.menu_background_region, vbom){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Turns on dithering for this sprite's draw, matching the engine's dithering
                // render option.
                pGLState.enableDither();
            }
        };
        attachChild(background);
        AnimatedSprite judul = new AnimatedSprite(117,23, resourcesManager.judul, vbom);
        // Advances the title animation every 500 milliseconds and loops.
        judul.animate(500L);
        attachChild(judul);
    }

    private void createMenuChildScene() {
        // Created fresh on each call, so after the popup closes the menu is rebuilt rather than
        // reused.
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);

        // Each button grows to 1.2 times its size while selected and returns to scale 1 when
        // released.
        final IMenuItem mulai = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_mulai, resourcesManager.mulai, vbom), 1.2f, 1);
        final IMenuItem setting = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_setting, resourcesManager.setting, vbom), 1.2f, 1);
        final IMenuItem bantuan = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_bantuan, resourcesManager.bantuan, vbom), 1.2f, 1);
        final IMenuItem exit = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_exit, resourcesManager.exit, vbom), 1.2f, 1);
        final IMenuItem koleksi = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_koleksi, resourcesManager.koleksi, vbom), 1.2f, 1);
        final IMenuItem info = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_info, resourcesManager.info, vbom), 1.2f, 1);
        final IMenuItem google = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_google, resourcesManager.google, vbom), 1.2f, 1);
        final IMenuItem badge = new ScaleMenuItemDecorator(new SpriteMenuItem(menu_badge, resourcesManager.badge, vbom), 1.2f, 1);

        menuChildScene.addMenuItem(mulai);
        menuChildScene.addMenuItem(setting);
        menuChildScene.addMenuItem(bantuan);
        menuChildScene.addMenuItem(exit);
        menuChildScene.addMenuItem(koleksi);
        menuChildScene.addMenuItem(info);
        menuChildScene.addMenuItem(google);
        menuChildScene.addMenuItem(badge);

        // Runs before the explicit positions below, which then override the menu's default layout.
        menuChildScene.buildAnimations();
        // Lets the main scene's background and title show through the menu.
        menuChildScene.setBackgroundEnabled(false);

        // The other items are placed relative to mulai's x of 300: koleksi at 150, badge at 180,
        // info at 40 and google at 50. Setting, bantuan and exit share x 300 in a column at y 255,
        // 325 and 385.
        mulai.setPosition(300,185);
        setting.setPosition(mulai.getX(),255);
        bantuan.setPosition(mulai.getX(),325);
        exit.setPosition(mulai.getX(),385);
        koleksi.setPosition(mulai.getX()-150,335);
        info.setPosition(mulai.getX()-260,235);
        google.setPosition(mulai.getX()-250,355);
        badge.setPosition(mulai.getX()-120,245);

        menuChildScene.setOnMenuItemClickListener(this);

        setChildScene(menuChildScene);
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // Cases that move to another scene call unloadgameutama first. Exit, google and badge keep
        // resources loaded.
        switch (pMenuItem.getID()){
            case menu_mulai:
                ResourcesManager.getInstance().unloadgameutama();
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadlevelScene(engine, this);
                return true;
            case menu_setting:
                ResourcesManager.getInstance().unloadgameutama();
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadSettingScene(engine, this);
                return true;
            case menu_bantuan:
                ResourcesManager.getInstance().unloadgameutama();
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadBantuanScene(engine, this);
                return true;
            case menu_exit:
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                setChildScene(loadyesno(),  false, true, true);
                return true;
            case menu_koleksi:
                // Only koleksi stops the music before leaving, and only when music is enabled.
                if(ResourcesManager.getInstance().statusmusik)
                    ResourcesManager.getInstance().stopGame();
                ResourcesManager.getInstance().unloadgameutama();
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadKoleksiScene(engine, this);
                return true;
            case menu_info:
                ResourcesManager.getInstance().unloadgameutama();
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadInfoScene(engine, this);
                return true;
            case menu_google:
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                // Once issync is stored as true, the button only reports the linked account;
                // otherwise it launches the linking activity.
                if(data.getBoolean("issync", false)) {
                    // The toast is posted to the activity's UI thread, since menu clicks are
                    // handled on the engine's thread.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(activity.getApplicationContext(), "Akun sudah terhubung", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                else{
                    Intent intent = new Intent(activity, AsyncActivity.class);
                    activity.startActivity(intent);
                }
                return true;
            case menu_badge:
                if(ResourcesManager.getInstance().statusefek)
                    ResourcesManager.getInstance().playEfek();
                Intent intent = new Intent(activity, TopBoardActivity.class);
                activity.startActivity(intent);
                return true;
            default:
                // Unknown IDs are reported as not consumed.
                return false;
        }
    }


    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Does not consume touches.
        return false;
    }



    /**
     * Builds a modal exit prompt: a half-opacity black rectangle the size of the camera, the popup
     * image at (195, 120), and touch handling for its two buttons. Its own background is disabled,
     * so the dimmed main scene stays visible beneath.
     */
    private Scene loadyesno() {
        Scene loadyesno = new Scene();

        final Rectangle background_layer = new Rectangle(0, 0, resourcesManager.camera.getWidth(), resourcesManager.camera.getHeight(), vbom);
        background_layer.setColor(0, 0, 0);
        background_layer.setAlpha(0.5f);
        loadyesno.attachChild(background_layer);

        final Sprite popup = new Sprite(195, 120, resourcesManager.yesno, vbom){
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        loadyesno.attachChild(popup);

        loadyesno.setBackgroundEnabled(false);
        loadyesno.setOnSceneTouchListener(new IOnSceneTouchListener() {

            @Override
            public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

                // A release with x strictly between 272 and 361 and y between 208 and 254 ends the
                // app's own process at once, with no return to the menu.
                if (pSceneTouchEvent.isActionUp() && inBounds(pSceneTouchEvent, 272, 208, 90, 47)) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

                // A release with x strictly between 387 and 561 and y between 208 and 274 drops
                // the popup and builds a new menu child scene. The two boxes do not overlap in x,
                // so one release triggers at most one action.
                if (pSceneTouchEvent.isActionUp() && inBounds(pSceneTouchEvent, 387, 208, 175, 67)) {
                    clearChildScene();
                    createMenuChildScene();
                }

                // Returns false whether or not a button was hit.
                return false;
            }

            // Strict bounds trimmed by one pixel: a box (x, y, w, h) accepts points with x < px <
            // x + w - 1 and y < py < y + h - 1, so the edges never count.
            private boolean inBounds(TouchEvent pSceneTouchEvent, int x, int y, int w, int h) {
                return pSceneTouchEvent.getX() > x && pSceneTouchEvent.getX() < x + w
                        - 1 && pSceneTouchEvent.getY() > y && pSceneTouchEvent.getY() < y + h - 1;
            }

        });
        return loadyesno;
    }
}
