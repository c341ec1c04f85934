/*
 * Shows the collection page for idgham bighunnah examples. createScene reads eight unlock flags
 * from default SharedPreferences and then builds a menu. The menu always has an explanation item
 * and a back item, plus one example item for each flag equal to 1. Clicks are routed by item ID:
 * the explanation and each example open an Android dialog on the UI thread. An example dialog can
 * play its audio clip through ResourcesManager.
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

public class idb extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    private MenuScene menuChildScene;
    /**
     * Menu item IDs; onMenuItemClicked switches on these same values, so each must stay unique
     * within this scene.
     */
    private final int artiidb = 0;
    private final int bkoleksi = 1;
    private final int idb1 = 2;
    private final int idb2 = 3;
    private final int idb3 = 4;
    private final int idb4 = 5;
    private final int idb5 = 6;
    private final int idb6 = 7;
    private final int idb7 = 8;
    private final int idb8 = 9;
    /**
     * Unlock flags read from preferences; only the value 1 makes the matching example item appear.
     */
    int nilai1;
    int nilai2;
    int nilai3;
    int nilai4;
    int nilai5;
    int nilai6;
    int nilai7;
    int nilai8;
    
    @Override
    public void createScene() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // Keys idbn1 to idbn8 default to 0, so with no saved value no example item is shown.
        nilai1 = (preferences.getInt("idbn1", 0));
        nilai2 = (preferences.getInt("idbn2",0));
        nilai3 = (preferences.getInt("idbn3",0));
        nilai4 = (preferences.getInt("idbn4",0));
        nilai5 = (preferences.getInt("idbn5",0));
        nilai6 = (preferences.getInt("idbn6",0));
        nilai7 = (preferences.getInt("idbn7",0));
        nilai8 = (preferences.getInt("idbn8",0));
        // The flags are read before createMenuChildScene because it tests them.
        createBackground();      
        createMenuChildScene();
    }
    @Override
    public void onBackKeyPressed() {
        // Back goes to the main menu and calls hapuscontoh, while the back item in the menu goes
        // to the collection scene instead.
        SceneManager.getInstance().loadMenuScene(engine, this);
        ResourcesManager.getInstance().hapuscontoh();
    }
    @Override
    public void disposeScene() {
        // Detaches from the parent before disposing; System.gc only requests a collection.
        detachSelf();     
        dispose();
        System.gc();
    }
    private void createBackground() {
       attachChild(new Sprite(0, 0, resourcesManager.idb_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                // Dithering reduces color banding on the full-screen background.
                pGLState.enableDither();
            }
        });
    }
    private void createMenuChildScene() {
        // Loads the example textures before the SpriteMenuItems below read resourcesManager.cidb1
        // to cidb8.
        ResourcesManager.getInstance().loadContohIdb();
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        // The decorator scales the item to 1.2 while it is selected and to 1 otherwise.
        final IMenuItem arti= new ScaleMenuItemDecorator(new SpriteMenuItem(artiidb, resourcesManager.artiidb, vbom),1.2f,1);  
        final IMenuItem kembali = new ScaleMenuItemDecorator(new SpriteMenuItem(bkoleksi, resourcesManager.bkoleksi, vbom),1.2f,1);       
        menuChildScene.addMenuItem(arti);       
        menuChildScene.addMenuItem(kembali);        
        // Positions are set after buildAnimations, so the fixed coordinates below are the ones the
        // items end up with.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        arti.setPosition(45, 34);
        kembali.setPosition(330, 395);
    // Each example item is added only when its flag is 1, and the ID it is given selects its case
    // in onMenuItemClicked.
    if (nilai1 == 1) {
        IMenuItem contoh1;
        menuChildScene.addMenuItem(contoh1 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb1,resourcesManager.cidb1,vbom),1.2f,1));
        contoh1.setPosition(606, 90); 
        }
    if (nilai2 == 1) {
        IMenuItem contoh2;
        menuChildScene.addMenuItem(contoh2 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb2,resourcesManager.cidb2,vbom),1.2f,1));
        contoh2.setPosition(610, 164);
        }
    if (nilai3 == 1) {
        IMenuItem contoh3;
        menuChildScene.addMenuItem(contoh3 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb3,resourcesManager.cidb3,vbom),1.2f,1));
        contoh3.setPosition(610, 244);
        }
    if (nilai4 == 1) {
        IMenuItem contoh4;
        menuChildScene.addMenuItem(contoh4 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb4,resourcesManager.cidb4,vbom),1.2f,1));
        contoh4.setPosition(600, 321);
        }
    if (nilai5 == 1) {
        IMenuItem contoh5;
        menuChildScene.addMenuItem(contoh5 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb5,resourcesManager.cidb5,vbom),1.2f,1));
        contoh5.setPosition(208, 93);
        }
    if (nilai6 == 1) {
        IMenuItem contoh6;
        menuChildScene.addMenuItem(contoh6 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb6,resourcesManager.cidb6,vbom),1.2f,1));
        contoh6.setPosition(214, 162);
        }
    if (nilai7 == 1) {
        IMenuItem contoh7;
        menuChildScene.addMenuItem(contoh7 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb7,resourcesManager.cidb7,vbom),1.2f,1));
        contoh7.setPosition(236, 245);
        }
    if (nilai8 == 1) {
        IMenuItem contoh8;
        menuChildScene.addMenuItem(contoh8 =new ScaleMenuItemDecorator(new SpriteMenuItem(idb8,resourcesManager.cidb8,vbom),1.2f,1));
        contoh8.setPosition(244, 314);
        }
        // Pulses the explanation item: it scales from 1 to 1.1 over one second, then starts again
        // from 1.
        arti.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1, 1, 1.1f)));       
        menuChildScene.setOnMenuItemClickListener(this);       
        // The listener must be set before the menu is attached so that clicks reach
        // onMenuItemClicked.
        setChildScene(menuChildScene); 
    }
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // Returns true for every handled ID; any other ID returns false so the click is not
        // consumed.
        switch (pMenuItem.getID()) {
            case artiidb:
                // The dialog is built inside runOnUiThread because Android dialogs need the UI
                // thread, whichever thread delivers the menu click.
                activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onCreateDialog("idgham bighunnah", "Setiap nun sukun / tanwin bertemu huruf "
                    + "ya (ي), nun (ن), mim (م), dan wawu (و). \n\nCara membacanya adalah "
                    + "dengan memasukkan suara nun mati atau tanwin kepada huruf idgham bighunnah "
                    + "yang ada dihadapannya sehingga menjadi satu ucapan, seakan-akan satu huruf");
                    } });  
                return true;  
            case bkoleksi:
                SceneManager.getInstance().loadKoleksiScene(engine,this);       
                return true;
            // Each example shows its source text and passes its clip name on, to be played only if
            // BACA is pressed.
            case idb1: onContohDialog("diambil dari juz 30, Surat Al-Muzzammil ayat 7", "idb1.wav");
                return true;           
            case idb2: onContohDialog("diambil dari juz 30, Surat Al-Lail ayat 19", "idb2.wav");
                return true;
            case idb3: onContohDialog("diambil dari juz 30, Surat Al-Lahab ayat 5", "idb3.wav");
                return true;
            case idb4: onContohDialog("diambil dari juz 30, Surat Al-Buruj ayat 20", "idb4.wav");
                return true; 
            case idb5: onContohDialog("diambil dari juz 30, Surat Az-Zalzalah ayat 6","idb5.wav");   
                return true;    
            case idb6: onContohDialog("diambil dari juz 30, Surat Al-Ghaasyiyah ayat 3","idb6.wav");
                return true;  
            case idb7: onContohDialog("diambil dari juz 30, Surat Al-Qadar ayat 3","idb7.wav");
                return true;
            case idb8: onContohDialog("diambil dari juz 30, Surat Al-Lahab ayat 1","idb8.wav");
                return true;    
            default:
                return false;
        } 
    }
    /**
     * Must run on the UI thread; the OK button does nothing itself, and setCancelable(false)
     * leaves that button as the only way to close the dialog.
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
     * Posts its own work to the UI thread, so callers on any thread can use it; BACA passes the
     * group name "idb" and the clip name to loadaudiocontoh.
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
                     ResourcesManager.getInstance().loadaudiocontoh("idb",nama);
                  }
                  })
                .setTitle("info")
                .setMessage(message)
                .setCancelable(false)
                .create()
                .show();
                 }
              });
    }
}
