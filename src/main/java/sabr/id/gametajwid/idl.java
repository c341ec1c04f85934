/*
 * Shows the collection page for idgham bilaghunnah examples. createScene reads four unlock flags
 * from default SharedPreferences and then builds a menu. The menu holds an explanation item, a
 * back item, and one example item for each flag equal to 1. Clicks are routed by item ID to a text
 * dialog, the collection scene, or an example dialog that can play a clip through
 * ResourcesManager.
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

public class idl extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    private MenuScene menuChildScene;
    /**
     * Menu item IDs matched in onMenuItemClicked; each must stay unique within this scene.
     */
    private final int artiidb = 0;
    private final int bkoleksi = 1;
    private final int idl1 = 2;
    private final int idl2 = 3;
    private final int idl3 = 4;
    private final int idl4 = 5;
    /**
     * Unlock flags read from preferences; only the value 1 shows the matching example item.
     */
    int nilai1;
    int nilai2;
    int nilai3;
    int nilai4;

    @Override
    public void createScene() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Keys idl1 to idl4 default to 0, so with no saved value no example item appears; they are
        // read before the menu is built because it tests them.
        nilai1 = (preferences.getInt("idl1", 0));
        nilai2 = (preferences.getInt("idl2",0));
        nilai3 = (preferences.getInt("idl3",0));
        nilai4 = (preferences.getInt("idl4",0));
        createBackground();      
        createMenuChildScene();
    }
    @Override
    public void onBackKeyPressed() {
       // Back goes to the collection scene, the same place as the back item, and releases no
       // example resources here.
       SceneManager.getInstance().loadKoleksiScene(engine,this);      
    }
    @Override
    public void disposeScene() {
        // Detaches from the parent before disposing; System.gc only requests a collection.
        detachSelf();     
        dispose();
        System.gc();
    }
    private void createBackground() {
       attachChild(new Sprite(0, 0, resourcesManager.idl_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering reduces color banding on the full-screen background.
                pGLState.enableDither();
            }
        });
    }
    private void createMenuChildScene() {
        // Loads the example textures before the items below read resourcesManager.cidl1 to cidl4.
        ResourcesManager.getInstance().loadContohIdl();
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        final IMenuItem arti= new ScaleMenuItemDecorator(new SpriteMenuItem(artiidb, resourcesManager.artiidb, vbom),1.2f,1);   
        final IMenuItem kembali = new ScaleMenuItemDecorator(new SpriteMenuItem(bkoleksi, resourcesManager.bkoleksi, vbom),1.2f,1);      
        menuChildScene.addMenuItem(arti);       
        menuChildScene.addMenuItem(kembali);       
        // Positions are set after buildAnimations, so the fixed coordinates that follow are the
        // ones the items end up with.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        arti.setPosition(45, 34);
        kembali.setPosition(330, 395);
    // Each example item is added only when its flag is 1; a hidden item can never be clicked, so
    // its case below is unreachable until it is unlocked.
    if (nilai1 == 1) {
        IMenuItem contoh;
        menuChildScene.addMenuItem(contoh =new ScaleMenuItemDecorator(new SpriteMenuItem(idl1,resourcesManager.cidl1,vbom),1.2f,1));
        contoh.setPosition(630,158);
        }
    if (nilai2 == 1) {
        IMenuItem contoh;
        menuChildScene.addMenuItem(contoh =new ScaleMenuItemDecorator(new SpriteMenuItem(idl2,resourcesManager.cidl2,vbom),1.2f,1));
        contoh.setPosition(630, 254);
        }
    if (nilai3 == 1) {
        IMenuItem contoh;
        menuChildScene.addMenuItem(contoh =new ScaleMenuItemDecorator(new SpriteMenuItem(idl3,resourcesManager.cidl3,vbom),1.2f,1));
        contoh.setPosition(263, 168); 
        }
    if (nilai4 == 1) {
        IMenuItem contoh;
        menuChildScene.addMenuItem(contoh =new ScaleMenuItemDecorator(new SpriteMenuItem(idl4,resourcesManager.cidl4,vbom),1.2f,1));
        contoh.setPosition(215, 259);
        }
        // Pulses the explanation item from scale 1 to 1.1 over one second, repeating from 1 each
        // time.
        arti.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1, 1, 1.1f)));       
        menuChildScene.setOnMenuItemClickListener(this);       
        setChildScene(menuChildScene); 
    }
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // Handled IDs return true; any other ID returns false so the click is not consumed.
        switch (pMenuItem.getID()) {
            case artiidb: 
                // The dialog is built inside runOnUiThread because Android dialogs need the UI
                // thread, whichever thread delivers the menu click.
                activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onCreateDialog("idgham bilaghunnah", "Setiap nun sukun / tanwin bertemu huruf "
                        + "lam (ل), dan ra (ر). \n\nCara membaca idgham bilaghunnah adalah dengan "
                        + "memasukkan suara nun mati atau tanwin sepenunya kepada huruf lam atau "
                        + "ra tanpa memakai dengung");
                        } });
                return true; 
            case bkoleksi:
                SceneManager.getInstance().loadKoleksiScene(engine,this);       
                return true;
            // Each example shows its source text and passes its clip name, which is played only if
            // BACA is pressed.
            case idl1: onContohDialog("diambil dari juz 30, Surat Al-Ikhlash ayat 4", "idl1.wav");
                return true; 
            case idl2: onContohDialog("diambil dari juz 30, Surat Al-'Alaq ayat 7", "idl2.wav");
                return true;          
            case idl3: onContohDialog("diambil dari juz 30, Surat Al-Humazah ayat 9","idl3.wav"); 
                return true;          
            case idl4: onContohDialog("diambil dari juz 30, Surat Al-Qori'ah ayat 7","idl4.wav");
            return true;    
            default:
                return false;
        } 
    }
    /**
     * Must run on the UI thread; setCancelable(false) leaves the empty OK button as the only way
     * to close the dialog.
     */
    private void onCreateDialog(String judul, String message) {
        new AlertDialog.Builder(activity)
          .setPositiveButton("OK", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {  
             }
          })
          .setTitle(judul)
          .setMessage(message)
          .setCancelable(false)
          .create()
          .show();
    }
    /**
     * Posts to the UI thread itself; BACA passes the group name "idl" and the clip name to
     * loadaudiocontoh. This dialog is not set non-cancelable, so the back key can also close it.
     */
    private void onContohDialog(String message,final String nama){
       activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
             new AlertDialog.Builder(activity)
                .setNegativeButton("TUTUP", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                  }
                  })
                .setPositiveButton("BACA", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                     ResourcesManager.getInstance().loadaudiocontoh("idl",nama);
                  }
                  })
                .setTitle("info")
                .setMessage(message)
                .create()
                .show(); 
                 }
              });
    }
}
