/*
 * Shows a collection page of ten recitation examples, keyed ikh21 to ikh30, over a full-screen
 * background. createScene first reads each example's saved value from the default
 * SharedPreferences. It then builds the background and a MenuScene holding a back arrow, a
 * collection button and, through loadc, only the examples whose value is 1. onMenuItemClicked maps
 * each item ID to an action. The arrow and the collection button hand control to SceneManager. An
 * example opens onContohDialog with its source text and clip name, and that dialog's BACA button
 * asks ResourcesManager to play the clip.
 */
package sabr.id.gametajwid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

/**
 * Acting as its own IOnMenuItemClickListener lets one switch in onMenuItemClicked handle every
 * item of menuChildScene.
 */
public class ikh3 extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    private MenuScene menuChildScene;
    /**
     * These IDs must stay distinct compile-time constants because onMenuItemClicked uses them as
     * case labels, where a duplicate value would not compile.
     */
    private final int collectionButtonId = 1;
    private final int ikh21ItemId = 2;
    private final int ikh22ItemId = 3;
    private final int ikh23ItemId = 4;
    private final int ikh24ItemId = 5;
    private final int ikh25ItemId = 6;
    private final int ikh26ItemId = 7;
    private final int ikh27ItemId = 8;
    private final int ikh28ItemId = 9;
    private final int ikh29ItemId = 10;
    private final int ikh30ItemId = 11;
    private final int arrowIkh2ItemId = 12;


    /**
     * Saved unlock values for examples 21 to 30. A missing key reads as 0, which keeps that
     * example hidden.
     */
    int nilai21,nilai22,nilai23,nilai24,nilai25,nilai26,nilai27,nilai28,nilai29,nilai30;

    @Override
    public void createScene() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        nilai21 = preferences.getInt("ikh21", 0);
        nilai22 = preferences.getInt("ikh22", 0);
        nilai23 = preferences.getInt("ikh23", 0);
        nilai24 = preferences.getInt("ikh24", 0);
        nilai25 = preferences.getInt("ikh25", 0);
        nilai26 = preferences.getInt("ikh26", 0);
        nilai27 = preferences.getInt("ikh27", 0);
        nilai28 = preferences.getInt("ikh28", 0);
        nilai29 = preferences.getInt("ikh29", 0);
        nilai30 = preferences.getInt("ikh30", 0);
        // Order matters: the loadc calls inside createMenuChildScene read the nilai fields, so the
        // preference reads above must finish first.
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed() {
        // The back key leads to the same collection scene as the collection button.
        SceneManager.getInstance().loadKoleksiScene(engine, this);
    }

    @Override
    public void disposeScene() {
    }

    private void createBackground() {
        // The anonymous subclass exists only to turn on dithering before the sprite draws each
        // frame, which softens colour banding in the background texture.
        attachChild(new Sprite(0, 0, resourcesManager.ikh3_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        // Runs before any menu item below is built from resourcesManager regions.
        ResourcesManager.getInstance().loadContohIkh3();
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        final SpriteMenuItem prevScene = new SpriteMenuItem(arrowIkh2ItemId, resourcesManager.arahikh, vbom);
        // The shared arrow texture is flipped so it points back, toward the page that
        // arrowIkh2ItemId opens.
        prevScene.setFlippedHorizontal(true);
        // The item is drawn at 1.2 times its size while pressed and at 1.0 otherwise.
        final IMenuItem prevSceneItem = new ScaleMenuItemDecorator(prevScene, 1.2f, 1.0f);
        // Endless pulse: each one-second pass scales the arrow from 1.0 to 1.1, then the loop
        // starts again at 1.0.
        prevSceneItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1.0f, 1.0f, 1.1f)));
        final IMenuItem collectionItem = new ScaleMenuItemDecorator(new SpriteMenuItem(collectionButtonId, resourcesManager.bkoleksi, vbom), 1.2f, 1.0f);

        menuChildScene.addMenuItem(prevSceneItem);
        menuChildScene.addMenuItem(collectionItem);
        // Every position is set after buildAnimations, so these explicit coordinates, not the
        // animator's layout, decide where items appear.
        menuChildScene.buildAnimations();
        // With the menu's own background off, the ikh3 background sprite stays visible behind the
        // items.
        menuChildScene.setBackgroundEnabled(false);
        prevSceneItem.setPosition(45,34);
        collectionItem.setPosition(330,420);

        // The examples form two columns of five: 21 to 25 sit near x 630 to 657 and 26 to 30 near
        // x 234 to 261, with rows from y 90 to 362. A locked example leaves its slot empty instead
        // of shifting the others.
        loadc(nilai21,ikh21ItemId,resourcesManager.cikh21,630,90);
        loadc(nilai22,ikh22ItemId,resourcesManager.cikh22,637,160);
        loadc(nilai23,ikh23ItemId,resourcesManager.cikh23,657,226);
        loadc(nilai24,ikh24ItemId,resourcesManager.cikh24,656,294);
        loadc(nilai25,ikh25ItemId,resourcesManager.cikh25,654,356);
        loadc(nilai26,ikh26ItemId,resourcesManager.cikh26,261,91);
        loadc(nilai27,ikh27ItemId,resourcesManager.cikh27,241,155);
        loadc(nilai28,ikh28ItemId,resourcesManager.cikh28,241,225);
        loadc(nilai29,ikh29ItemId,resourcesManager.cikh29,260,292);
        loadc(nilai30,ikh30ItemId,resourcesManager.cikh30,234,362);


        menuChildScene.setOnMenuItemClickListener(this);

        // As the child scene, the menu is drawn over this scene's background and receives the
        // touches.
        setChildScene(menuChildScene);

    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // Returning true marks the click as handled, and any unmatched ID falls through to false.
        switch (pMenuItem.getID()) {
            case collectionButtonId:
                SceneManager.getInstance().loadKoleksiScene(engine, this);
                return true;
            case ikh21ItemId:
                // Each example passes its source text and a wav name that matches its key, so
                // ikh21 plays ikh21.wav.
                onContohDialog("diambil dari juz 30, Surat Al-Isyiqaq ayat 19", "ikh21.wav");
                return true;
            case ikh22ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-Ghasyiyah ayat 17", "ikh22.wav");
                return true;
            case ikh23ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-Bayyinah ayat 1", "ikh23.wav");
                return true;
            case ikh24ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-Insyirah ayat 3", "ikh24.wav");
                return true;
            case ikh25ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-Qadr ayat 4", "ikh25.wav");

                return true;
            case ikh26ItemId:
                onContohDialog("diambil dari juz 29, Surat Al-Insan ayat 26","ikh26.wav");
                return true;
            case ikh27ItemId:
                onContohDialog("diambil dari juz 11, Surat Yunus ayat 54","ikh27.wav");
                return true;
            case ikh28ItemId:
                onContohDialog("diambil dari juz 30, Surat Adh-Dhuha ayat 6","ikh28.wav");
                return true;
            case ikh29ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-Bayyinah ayat 3","ikh29.wav");
                return true;
            case ikh30ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-'Alaq ayat 16","ikh30.wav");
                return true;

            case arrowIkh2ItemId:

                SceneManager.getInstance().loadIkh2Scene(engine, this);
                return true;
            default:
                return false;
        }
    }

    // Adds the example item only when it has been unlocked (saved value 1).
    private void loadc(final int nilai, final int itemId, final ITextureRegion cikh, float x, float y) {

        // Any other saved value, including the default 0, adds nothing, so that item's ID never
        // reaches onMenuItemClicked.
        if (nilai == 1) {
            final IMenuItem menuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(itemId, cikh, vbom), 1.2f, 1.0f);
            menuChildScene.addMenuItem(menuItem);
            menuItem.setPosition(x, y);

        }
    }

    /**
     * Android dialogs must be created on the UI thread, so the building is posted through
     * runOnUiThread.
     */
    private void onContohDialog(final String text, final String nama) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is not cancelable, so the back key and taps outside it do not close
                // it; only its two buttons do.
                new AlertDialog.Builder(activity)
                        .setNegativeButton("TUTUP", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })

                        .setPositiveButton("BACA", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Passes the "ikh" group and the clip file name to
                                // ResourcesManager.
                                ResourcesManager.getInstance().loadaudiocontoh("ikh", nama);
                            }
                        })
                        .setTitle("info")
                        .setMessage(text)
                        .setCancelable(false)
                        .create()
                        .show();
            }

        });
    }

}
