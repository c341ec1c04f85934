/*
 * Shows the iqlab collection page. It has a background, a definition button, a button back to the
 * collection and up to two example items, unlocked through the saved preference values iql1 and
 * iql2. createScene reads those values, then createMenuChildScene adds each example only when its
 * value is 1. onMenuItemClicked opens a definition dialog for the arti button and switches to the
 * collection scene for the back button. For an example it opens onContohDialog, whose BACA button
 * has ResourcesManager play the matching clip.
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
import org.andengine.opengl.util.GLState;

public class iql  extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    private MenuScene menuChildScene;

    /**
     * Item IDs serve as case labels in onMenuItemClicked, so they must stay distinct constants.
     */
    private final int artiidb = 0;
    private final int collectionButtonId = 1;

    private final int iql1ItemId = 2;
    private final int iql2ItemId = 3;


    /**
     * Unlock values read in createScene. A missing key gives 0, and that example stays hidden.
     */
    int nilai1,nilai2;

    @Override
    public void createScene() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        nilai1 = preferences.getInt("iql1", 0);
        nilai2 = preferences.getInt("iql2", 0);
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed() {
        // The back key leads to the same collection scene as the kembali button.
        SceneManager.getInstance().loadKoleksiScene(engine, this);
    }



    @Override
    public void disposeScene() {
    }

    private void createBackground() {
        attachChild(new Sprite(0, 0, resourcesManager.iql_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene() {
        // Runs before the menu items below are built from resourcesManager regions.
        ResourcesManager.getInstance().loadContohIql();
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        final IMenuItem arti = new ScaleMenuItemDecorator(new SpriteMenuItem(artiidb, resourcesManager.artiidb, vbom), 1.2f, 1.0f);
        // Although named kembali, this item carries collectionButtonId and opens the collection
        // scene.
        final IMenuItem kembali = new ScaleMenuItemDecorator(new SpriteMenuItem(collectionButtonId, resourcesManager.bkoleksi, vbom), 1.2f, 1.0f);

        menuChildScene.addMenuItem(arti);
        menuChildScene.addMenuItem(kembali);
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        // Positions are set after buildAnimations so these coordinates decide the layout, as they
        // also do for the examples added below.
        arti.setPosition(45,34);
        kembali.setPosition(330,395);

        // Only a saved value of exactly 1 shows the example. At 0 or any other value, its ID can
        // never be clicked.
        if (nilai1 == 1){
            final IMenuItem contoh1 = new ScaleMenuItemDecorator(new SpriteMenuItem(iql1ItemId, resourcesManager.ciql1, vbom), 1.2f, 1.0f);
            menuChildScene.addMenuItem(contoh1);
            contoh1.setPosition(630,122);
        }

        if (nilai2 == 1){
            final IMenuItem contoh2 = new ScaleMenuItemDecorator(new SpriteMenuItem(iql2ItemId, resourcesManager.ciql2, vbom), 1.2f, 1.0f);
            menuChildScene.addMenuItem(contoh2);
            contoh2.setPosition(219,124);
        }

        // Only the definition button pulses, looping a one-second scale from 1.0 to 1.1.
        arti.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1.0f, 1.0f, 1.1f)));

        menuChildScene.setOnMenuItemClickListener(this);

        setChildScene(menuChildScene);

    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        switch (pMenuItem.getID()) {
            case artiidb:
                // onCreateDialog builds its dialog directly, so the call is posted to the UI
                // thread here.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onCreateDialog("iqlab","Setiap nun sukun / tanwin bertemu huruf ba (\u0628). \n\nCara membaca iqlab adalah dengan mengubah suara nun mati atau tanwin menjadi mim");
                    }

                });
                return true;
            case collectionButtonId:
                SceneManager.getInstance().loadKoleksiScene(engine, this);
                return true;
            case iql1ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-Humazah ayat 9", "iql1.wav");
                return true;
            case iql2ItemId:
                onContohDialog("diambil dari juz 30, Surat Al-Fajr ayat 23","iql2.wav");

                return true;
            default:
                return false;
        }
    }
    /**
     * Must run on the UI thread, because it does not post the work itself. The dialog is not
     * cancelable, so only OK closes it.
     */
    private void onCreateDialog(String tajuk, String msg) {

        new AlertDialog.Builder(activity)

                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setTitle(tajuk)
                .setMessage(msg)
                .setCancelable(false)
                .create()
                .show();
    }
    /**
     * This dialog does not call setCancelable(false), so by default the back key can also close it
     * besides TUTUP and BACA.
     */
    private void onContohDialog(final String text,final String nama) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(activity)
                        .setNegativeButton("TUTUP", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        })

                        .setPositiveButton("BACA", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Passes the "iql" group and the clip file name, for example
                                // iql1.wav for the first example.
                                ResourcesManager.getInstance().loadaudiocontoh("iql", nama);
                            }
                        })
                        .setTitle("info")
                        .setMessage(text)
                        .create()
                        .show();
            }

        });
    }

}
