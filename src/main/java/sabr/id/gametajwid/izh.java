/*
 * Shows the izhar lesson page: a background, a pulsing info button, a back button, and one button
 * for each example the player has unlocked. Twelve unlock flags are read from the default
 * SharedPreferences before the menu is built, because addExampleItem checks them while creating
 * buttons. Clicks arrive in onMenuItemClicked, which switches on item ID. Dialogs are shown on
 * Android's UI thread. The "BACA" button in an example dialog asks ResourcesManager to play that
 * example's wav file. Both the back button and the back key go to the collection scene.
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

public class izh extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
    /**
     * Overlay menu that owns every button on this page; set by createMenuChildScene and installed
     * as the child scene.
     */
    private MenuScene menuChildScene;
    /**
     * IDs are passed to each SpriteMenuItem and matched in the switch, so each must be distinct;
     * being final with constant initializers lets them serve as case labels.
     */
    private final int artiItemId = 0;
    private final int backItemId = 1;
    /**
     * exampleItemIdN pairs with the stored key "izhN", texture cizhN and audio file "izhN.wav".
     */
    private final int exampleItemId1 = 2;
    private final int exampleItemId2 = 3;
    private final int exampleItemId3 = 4;
    private final int exampleItemId4 = 5;
    private final int exampleItemId5 = 6;
    private final int exampleItemId6 = 7;
    private final int exampleItemId7 = 8;
    private final int exampleItemId8 = 9;
    private final int exampleItemId9 = 10;
    private final int exampleItemId10 = 11;
    private final int exampleItemId11 = 12;
    private final int exampleItemId12 = 13;

    /**
     * Stored unlock flag for each example; only the value 1 makes its button appear.
     */
    int nilai1, nilai2, nilai3, nilai4, nilai5, nilai6, nilai7, nilai8, nilai9, nilai10, nilai11, nilai12;



    @Override
    public void createScene()
    {
        // A missing key yields 0, so examples are hidden until something stores 1 under
        // "izh1".."izh12".
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        nilai1 = prefs.getInt("izh1", 0);
        nilai2 = prefs.getInt("izh2", 0);
        nilai3 = prefs.getInt("izh3", 0);
        nilai4 = prefs.getInt("izh4", 0);
        nilai5 = prefs.getInt("izh5", 0);
        nilai6 = prefs.getInt("izh6", 0);
        nilai7 = prefs.getInt("izh7", 0);
        nilai8 = prefs.getInt("izh8", 0);
        nilai9 = prefs.getInt("izh9", 0);
        nilai10 = prefs.getInt("izh10", 0);
        nilai11 = prefs.getInt("izh11", 0);
        nilai12 = prefs.getInt("izh12", 0);


        createBackground();

        // Must run after the flags above are read, since addExampleItem uses them.
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed()
    {
        SceneManager.getInstance().loadKoleksiScene(engine,this);
    }

    @Override
    public void disposeScene()
    {

    }

    private void createBackground()
    {
        // Full-page background placed at the origin, behind the menu child scene.
        attachChild(new Sprite(0, 0, resourcesManager.izh_region, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera)
            {
                super.preDraw(pGLState, pCamera);
                // Dithering is switched on for each draw of the background sprite.
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene()
    {
        // Called before any resourcesManager.cizh region is read further down.
        ResourcesManager.getInstance().loadContohIzh();
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);

        // The decorator draws the item at scale 1.2 while selected and 1 otherwise.
        final IMenuItem artiItem = new ScaleMenuItemDecorator(new SpriteMenuItem(artiItemId, resourcesManager.artiidb, vbom), 1.2f, 1);
        final IMenuItem backItem = new ScaleMenuItemDecorator(new SpriteMenuItem(backItemId, resourcesManager.bkoleksi, vbom), 1.2f, 1);

        menuChildScene.addMenuItem(artiItem);
        menuChildScene.addMenuItem(backItem);
        // Only the two items added so far are handled by the animator; the example items added
        // later are placed only by their own setPosition calls.
        menuChildScene.buildAnimations();
        // Without a menu background, the sprite drawn by createBackground stays visible.
        menuChildScene.setBackgroundEnabled(false);

        // These explicit positions are set after buildAnimations and override its layout.
        artiItem.setPosition(45,30);
        backItem.setPosition(330, 405);

        addExampleItem(nilai1, exampleItemId1, resourcesManager.cizh1, 661, 78);
        addExampleItem(nilai2, exampleItemId2, resourcesManager.cizh2, 663, 137);
        addExampleItem(nilai3, exampleItemId3, resourcesManager.cizh3, 642, 194);
        addExampleItem(nilai4, exampleItemId4, resourcesManager.cizh4, 664, 253);
        addExampleItem(nilai5, exampleItemId5, resourcesManager.cizh5, 660, 310);
        addExampleItem(nilai6, exampleItemId6, resourcesManager.cizh6, 679, 367);
        addExampleItem(nilai7, exampleItemId7, resourcesManager.cizh7, 221, 77);
        addExampleItem(nilai8, exampleItemId8, resourcesManager.cizh8, 246, 136);
        addExampleItem(nilai9, exampleItemId9, resourcesManager.cizh9, 258, 193);
        addExampleItem(nilai10, exampleItemId10, resourcesManager.cizh10, 255, 250);
        addExampleItem(nilai11, exampleItemId11, resourcesManager.cizh11, 262, 310);
        addExampleItem(nilai12, exampleItemId12, resourcesManager.cizh12, 257, 368);

        // Scales from 1 to 1.1 over one second, then jumps back to 1 and repeats forever, which
        // makes the button pulse.
        final LoopEntityModifier modifier = new LoopEntityModifier(new ScaleModifier(1f, 1f, 1.1f));

        artiItem.registerEntityModifier(modifier);

        menuChildScene.setOnMenuItemClickListener(this);

        setChildScene(menuChildScene);
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, final IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {
        // An ID only reaches an example case if its button was added, which means its flag was 1.
        switch(pMenuItem.getID())
        {
            case artiItemId:
                // Android dialogs must be created on the UI thread, while menu clicks come from
                // the engine's thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onCreateDialog("izh-har", "Setiap nun sukun / tanwin bertemu huruf hamzah (أ) ,cha (ح), kha (خ), ain (ع), ghain (غ), dan ha (ه). \n\nCara membacanya adalah dengan mengeluarkan setiap huruf dari makhroj-nya tanpa memakai dengung pada huruf yang dibaca idzhar");
                    }
                });
                // Returning true marks the click as handled.
                return true;
            case backItemId:
                // Same target as onBackKeyPressed.
                SceneManager.getInstance().loadKoleksiScene(engine, this);
                return true;
            case exampleItemId1:
                // Each example case passes the verse reference shown as the message and the wav
                // name that BACA plays.
                onContohDialog("diambil dari juz 30, Surat Al-Bayyinah ayat 1", "izh1.wav");
                return true;
            case exampleItemId2:
                onContohDialog("diambil dari juz 30, Surat Al-Kautsar ayat 2", "izh2.wav");
                return true;
            case exampleItemId3:
                onContohDialog("diambil dari juz 30, Surat Al-Qori'ah ayat 8", "izh3.wav");
                return true;
            case exampleItemId4:
                onContohDialog("diambil dari juz 30, Surat Al-Fatihah ayat 7", "izh4.wav");
                return true;
            case exampleItemId5:
                onContohDialog("diambil dari juz 29, Surat Al-Haqqah ayat 36", "izh5.wav");
                return true;
            case exampleItemId6:
                onContohDialog("diambil dari juz 30, Surat Al-Lahab ayat 2", "izh6.wav");
                return true;
            case exampleItemId7:
                onContohDialog("diambil dari juz 30, Surat Al-Falaq ayat 3", "izh7.wav");
                return true;
            case exampleItemId8:
                onContohDialog("diambil dari juz 30, Surat Al-Qori'ah ayat 11", "izh8.wav");
                return true;
            case exampleItemId9:
                onContohDialog("diambil dari juz 30, Surat Az-Zalzalah ayat 7", "izh9.wav");
                return true;
            case exampleItemId10:
                onContohDialog("diambil dari juz 30, Surat Al-Lail ayat 19", "izh10.wav");
                return true;
            case exampleItemId11:
                onContohDialog("diambil dari juz 30, Surat Al-Insyiqaq ayat 25", "izh11.wav");
                return true;
            case exampleItemId12:
                onContohDialog("diambil dari juz 30, Surat Al-Qadar ayat 5", "izh12.wav");
                return true;
            default:
                // IDs not listed above are left unhandled.
                return false;
        }
    }

    /**
     * Expects to be called on the UI thread, as the artiItem case does. It cannot be cancelled, so
     * only OK closes it; the empty listener relies on the button's default dismiss.
     */
    private void onCreateDialog(String title, String msg){
        AlertDialog alertDialog =  new AlertDialog.Builder(activity)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick (  DialogInterface dialog , int which){
                    }
                })
                .setTitle(title).setMessage(msg).setCancelable(false).create();
        alertDialog.show();
    }

    /**
     * Does its own runOnUiThread, so the switch cases call it directly from the click thread.
     */
    private void onContohDialog(final String msg, final String nama){
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // Cancelable by default, so the back key or an outside tap also closes it without
                // playing audio.
                AlertDialog alertDialog =  new AlertDialog.Builder(activity)
                        .setNegativeButton("TUTUP", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick (  DialogInterface dialog , int which){
                            }
                        })
                        .setPositiveButton("BACA", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick (  DialogInterface dialog , int which){
                                // Audio loads only when BACA is tapped; "izh" is the category and
                                // nama the file, e.g. "izh3.wav" for the third example.
                                ResourcesManager.getInstance().loadaudiocontoh("izh", nama);
                            }
                        })
                        .setTitle("info").setMessage(msg).create();
                alertDialog.show();
            }
        });
    }

    // Only examples the player has unlocked (stored value 1) get a menu item
    private void addExampleItem(int nilai, int exampleItemId, ITextureRegion exampleItemRegion, float x, float y){
        // The test is exact: a stored 0 or 2 adds nothing. For example, if nilai3 is 0, no item
        // with ID 4 exists and its case never fires.
        if(nilai == 1){
            final IMenuItem exampleItem = new ScaleMenuItemDecorator(new SpriteMenuItem(exampleItemId, exampleItemRegion, vbom), 1.2f, 1);
            menuChildScene.addMenuItem(exampleItem);
            // Coordinates are relative to the menu child scene, which sits at (0, 0).
            exampleItem.setPosition(x, y);
        }
    }
}
