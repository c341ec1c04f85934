/*
 * Shows the level-select screen: a background and five pulsing or still sprite buttons, with
 * unlock flags read from the default shared preferences when the scene is built. Level one can
 * always be opened. Each other level opens only when its stored flag equals 1, and a click on a
 * locked level shows a toast instead. Opening a level first requests the tingkat scene through
 * SceneManager. It then loads that level's mission image and enemy pair into ResourcesManager,
 * swaps the music when music is on, plays the click effect when effects are on, and records the
 * chosen level number in ResourcesManager.statuslevel.
 */
package sabr.id.gametajwid;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class level extends BaseScene implements MenuScene.IOnMenuItemClickListener{
    private MenuScene menuChildScene;
    /**
     * Menu item IDs, used both when building the SpriteMenuItems and as the case labels in
     * onMenuItemClicked. Because they are final and initialized with constants, they can be case
     * labels. IDs 0 to 4 map to levels one to five.
     */
    private final int satu = 0;
    private final int dua = 1;
    private final int tiga = 2;
    private final int empat = 3;
    private final int lima = 4;
    /**
     * Cached unlock flags, read only in createScene. A value of 1 unlocks the level and any other
     * value leaves it locked. Clicks use these cached copies, so a preference changed while this
     * scene lives is seen only after the scene is built again.
     */
    int unlock2,unlock3,unlock4,unlock5;
    @Override
    public void createScene() {
        // Missing keys default to 0, so with no stored flags only level one can be opened.
        SharedPreferences mypreference = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext()); 
        unlock2 = mypreference.getInt("unlock2", 0);
        unlock3 = mypreference.getInt("unlock3", 0);
        unlock4 = mypreference.getInt("unlock4", 0);
        unlock5 = mypreference.getInt("unlock5", 0);
        createBackground();
        createMenuChildScene();
    }
    @Override
    public void onBackKeyPressed() {
        // Level resources are released before the main menu is requested.
        ResourcesManager.getInstance().unloadlevel();
        SceneManager.getInstance().loadMenuScene(engine,this);

    }
    @Override
    public void disposeScene() {
	}
	private void createBackground()
    {
		// Full-screen background anchored at the origin; dithering is switched on just before each
		// draw to soften color banding in the texture.
		attachChild(new Sprite(0, 0, resourcesManager.level_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		});
    }
	private void createMenuChildScene()
    {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);

        // Each button grows to 1.2 while selected and returns to 1 otherwise. The ID given to
        // SpriteMenuItem is the value onMenuItemClicked switches on.
        IMenuItem satuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(satu, resourcesManager.satu, vbom),1.2f,1);
        IMenuItem duaItem = new ScaleMenuItemDecorator(new SpriteMenuItem(dua, resourcesManager.dua, vbom),1.2f,1);
        IMenuItem tigaItem = new ScaleMenuItemDecorator(new SpriteMenuItem(tiga, resourcesManager.tiga, vbom),1.2f,1);
        IMenuItem empatItem = new ScaleMenuItemDecorator(new SpriteMenuItem(empat, resourcesManager.empat, vbom),1.2f,1);
        IMenuItem limaItem = new ScaleMenuItemDecorator(new SpriteMenuItem(lima, resourcesManager.lima, vbom),1.2f,1);
        
        menuChildScene.addMenuItem(satuItem);
        menuChildScene.addMenuItem(duaItem);
        menuChildScene.addMenuItem(tigaItem);
        menuChildScene.addMenuItem(empatItem);
        menuChildScene.addMenuItem(limaItem);
        
        // buildAnimations lets the menu's animator lay out the items, so the explicit setPosition
        // calls below must come after it or the animator's layout would replace them.
        menuChildScene.buildAnimations();

        // With the menu's own background off, this scene's background sprite stays visible behind
        // the buttons.
        menuChildScene.setBackgroundEnabled(false);
        
        satuItem.setPosition(440,346);
        duaItem.setPosition(389,298);
        tigaItem.setPosition(308, 282);
        empatItem.setPosition(379, 220);
        limaItem.setPosition(455, 227);
        
        menuChildScene.setOnMenuItemClickListener(this);
        // Level one always pulses: a one-second scale from 1 to 1.2, repeated without end. Other
        // buttons pulse only when unlocked, so the pulse marks the open levels. For example,
        // unlock2 = 1 and unlock3 = 0 make buttons one and two pulse while three to five stay
        // still.
        satuItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1,1,1.2f)));
        if(unlock2==1)
        	duaItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1,1,1.2f)));
        if(unlock3==1)
        	tigaItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1,1,1.2f)));
        if(unlock4==1)
        	empatItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1,1,1.2f)));
        if(unlock5==1)
        	limaItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1,1,1.2f)));
        // Installing the menu as child scene draws it over this scene and routes touches to its
        // items.
        setChildScene(menuChildScene);
    }
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // Every known ID returns true, whether the level opened or a locked-level toast was shown.
        switch(pMenuItem.getID()){
        // Level one has no unlock check. The tingkat scene is requested first, then the mission
        // image and the enemy sprite pair for this level are loaded.
        case satu:
                //Load Game Scene!
                SceneManager.getInstance().loadtingkatScene(engine,this);
                ResourcesManager.getInstance().loadmisine("level1/misi1.png");
                ResourcesManager.getInstance().loadmusuh("ular.png","penyihir.png",2);
                //---------------Set Status Musik ------------//
                if (ResourcesManager.getInstance().statusmusik==true) {
                	// stopGame runs before the level track is loaded. With music off neither call
                	// happens, so no level track is loaded.
                	ResourcesManager.getInstance().stopGame();
					ResourcesManager.getInstance().loadMusikLevel1("song-for-kids.ogg");
				}
             	//---------------Set Status Efek Sound ------------//
				if(ResourcesManager.getInstance().statusefek==true){
                	ResourcesManager.getInstance().playEfek();
                }
                // statuslevel is set after the resources are requested: 1 here, and 2 to 5 in the
                // cases below.
                ResourcesManager.getInstance().statuslevel=1;
                return true;
        case dua:
            //Load Game Scene!
            if(unlock2==1){
	            SceneManager.getInstance().loadtingkatScene(engine,this);
	            ResourcesManager.getInstance().loadmisine("level2/misi2.png");
	            ResourcesManager.getInstance().loadmusuh("tikus.png","burung.png",2);
	            //---------------Set Status Musik ------------//
	           
	            if (ResourcesManager.getInstance().statusmusik==true) {
	            	ResourcesManager.getInstance().stopGame();
	            	ResourcesManager.getInstance().loadMusikLevel2("child-song.ogg");
				}
	            //---------------Set Status Efek Sound ------------//
	            if(ResourcesManager.getInstance().statusefek==true){
	            	ResourcesManager.getInstance().playEfek();
	            }
	            ResourcesManager.getInstance().statuslevel=2;
            }
            else
			{
				// A Toast has to be created on the Android UI thread, while menu clicks arrive on
				// the engine's update thread, hence runOnUiThread. The message names the previous
				// level, completed at the hard difficulty, as the requirement.
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity.getApplicationContext(),"Selesaikan Misi Level 1 dengan Tingkat Sulit untuk UNLOCK LEVEL", Toast.LENGTH_LONG).show();
					}

				});
			}
            return true;
        case tiga:
        	//Load Game Scene!
        	if(unlock3==1){
	            SceneManager.getInstance().loadtingkatScene(engine,this);
	            ResourcesManager.getInstance().loadmisine("level3/misi3.png");
	            ResourcesManager.getInstance().loadmusuh("kura.png","kelelawar.png",2);
	            //---------------Set Status Efek Sound ------------//
	            if(ResourcesManager.getInstance().statusefek==true){
	            	ResourcesManager.getInstance().playEfek();
	            }
	            //---------------Set Status Musik ------------//
	            if (ResourcesManager.getInstance().statusmusik==true) {
	            	ResourcesManager.getInstance().stopGame();
	            	ResourcesManager.getInstance().loadMusikLevel3("good-story.ogg");
				}
	            ResourcesManager.getInstance().statuslevel=3;
        	}
        	else
			{
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity.getApplicationContext(),"Selesaikan Misi Level 2 dengan Tingkat Sulit untuk UNLOCK LEVEL", Toast.LENGTH_LONG).show();
					}

				});
			}
        	return true;
        case empat:
        	//Load Game Scene!
        	if(unlock4==1){
	            SceneManager.getInstance().loadtingkatScene(engine,this);
	            ResourcesManager.getInstance().loadmisine("level4/misi4.png");
	            ResourcesManager.getInstance().loadmusuh("ular.png","kunang.png",2);
	            //---------------Set Status Efek Sound ------------//
	            if(ResourcesManager.getInstance().statusefek==true){
	            	ResourcesManager.getInstance().playEfek();
	            }
	            //---------------Set Status Musik ------------//
	            if (ResourcesManager.getInstance().statusmusik==true) {
	            	ResourcesManager.getInstance().stopGame();
	            	ResourcesManager.getInstance().loadMusikLevel4("piano-lights.ogg");
				}
	            ResourcesManager.getInstance().statuslevel=4;
        	}
        	else
			{
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity.getApplicationContext(),"Selesaikan Misi Level 3 dengan Tingkat Sulit untuk UNLOCK LEVEL", Toast.LENGTH_LONG).show();
					}

				});
			}
        	return true;
        case lima:
        	//Load Game Scene!
        	if(unlock5==1){
	            SceneManager.getInstance().loadtingkatScene(engine,this);
	            ResourcesManager.getInstance().loadmisine("level5/misi5.png");
	            ResourcesManager.getInstance().loadmusuh("tikus.png","burung.png",2);
	            //---------------Set Status Efek Sound ------------//
	            if(ResourcesManager.getInstance().statusefek==true){
	            	ResourcesManager.getInstance().playEfek();
	            }
	            //---------------Set Status Musik ------------//
	            if (ResourcesManager.getInstance().statusmusik==true) {
	            	ResourcesManager.getInstance().stopGame();
	            	ResourcesManager.getInstance().loadMusikLevel5("fun-with-bells.ogg");
				}
	            ResourcesManager.getInstance().statuslevel=5;
        	}
        	else
			{
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(activity.getApplicationContext(),"Selesaikan Misi Level 4 dengan Tingkat Sulit untuk UNLOCK LEVEL", Toast.LENGTH_LONG).show();
					}

				});
			}
        	return true;
                }
		// Reached only for an ID outside 0 to 4, telling the menu the click was not handled.
		return false;
	}
}
