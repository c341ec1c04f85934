/*
 * Builds the settings screen, where arrow buttons change options kept as fields on the shared
 * ResourcesManager instance: difficulty, music on/off, sound effects on/off, graphics quality and
 * control type. Each option's current value is shown by keeping one of several overlapping sprites
 * visible, or by rewriting a Text. createMenuChildScene sets this display once from the stored
 * values. Each click changes a value and refreshes its display. Changing the difficulty also
 * writes enemy health, speed and acak into static fields of jumlah. Leaving through the back key
 * or the back button requests the menu scene, detaches this scene's children and unloads the
 * setting resources.
 */
package sabr.id.gametajwid;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;

public class setting extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
	//---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
	Sprite hidup,mati,status1,status2,status3,settings,hidupe,matie;
    private MenuScene menuChildScene;
    private Text kualitasText,tipeTombol;
    /**
     * Item IDs 0 to 6, which are also the case labels in onMenuItemClicked.
     */
    private final int kembali = 0;
    private final int pilihka = 1;
    private final int pilihki = 2;
    private final int pilihmus = 3;
    private final int pilihef = 4;
    private final int pilihkuka = 5;
    private final int pilihtombol = 6;
    /**
     * tingkatki is the left arrow that lowers difficulty and tingkatka the right arrow that raises
     * it. tingkatlevel hides whichever one would step past the range.
     */
    IMenuItem tingkatki;
    IMenuItem tingkatka;
    IMenuItem kualitaska;
    
    
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
    
    public setting()
    {
    }
 
    //---------------------------------------------
    // CLASSMETHODS
    //---------------------------------------------
    
    @Override
    public void createScene()
    {
    	ResourcesManager.getInstance().loadPauseFont2();
    	createBackground();
    	// A Text reserves room for as many characters as its initial string. The 18-character
    	// placeholder therefore covers every later quality label ("tinggi", "sedang", "rendah", 6
    	// each). tipeTombol's 6-character placeholder fits "tipe 1" and "tipe 2" exactly, so a
    	// longer label would need a longer placeholder.
    	kualitasText = new Text(412, 341, resourcesManager.font3, "tinggisedangrendah", new TextOptions(HorizontalAlign.LEFT), vbom);
    	kualitasText.setText("tinggi");
    	tipeTombol = new Text(412, 401, resourcesManager.font3, "tipe12", new TextOptions(HorizontalAlign.LEFT), vbom);
    	tipeTombol.setText("tipe 1");
    	attachChild(tipeTombol);
    	attachChild(kualitasText);
        // The background sprites must exist before the menu is built, because createMenuChildScene
        // ends by changing their visibility.
        createMenuChildScene();
    }
 
    @Override
    public void onBackKeyPressed()
    {
    	// Same teardown as the kembali button: the menu scene is requested, each child this scene
    	// attached is detached, then the setting resources are unloaded.
    	SceneManager.getInstance().loadMenuScene(engine, this);
    	detachChild(kualitasText);
    	detachChild(hidup);
    	detachChild(status1);
    	detachChild(status2);
    	detachChild(status3);
    	detachChild(mati);
    	detachChild(matie);
    	detachChild(hidupe);
    	detachChild(menuChildScene);
    	detachChild(settings);
    	detachChild(tipeTombol);
    	ResourcesManager.getInstance().unloadSetting();
    }
 
    @Override
    public void disposeScene()
    {
    	
    }
    
    private void createBackground()
    {
    	// Every sprite here turns on dithering before it draws, like the background. All are
    	// attached at once, and which of them show is decided at the end of createMenuChildScene.
    	settings = new Sprite(0, 0, resourcesManager.setting_region, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
    	attachChild(settings);
    	// status1 and status2 share one position and status3 sits just to the right. For a
    	// difficulty of 1 to 3, tingkatlevel shows exactly one of the three.
    	status1 = new Sprite(412, 72, resourcesManager.mudah, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(status1);
		status2 = new Sprite(412, 72, resourcesManager.sedang, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(status2);
		status3 = new Sprite(428, 72, resourcesManager.sulit, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(status3);
		// hidup and mati overlap on the music row (y 184), and hidupe and matie on the effects row
		// (y 246). hidup and hidupe share one texture region, as do mati and matie.
		hidup = new Sprite(420, 184, resourcesManager.hidup, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(hidup);
		
		mati = new Sprite(426, 184, resourcesManager.mati, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(mati);
		
		hidupe = new Sprite(420, 246, resourcesManager.hidup, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(hidupe);
		
		matie = new Sprite(426, 246, resourcesManager.mati, vbom) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		attachChild(matie);
    }
    private void createMenuChildScene()
    {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        IMenuItem kembaliItem = new ScaleMenuItemDecorator(new SpriteMenuItem(kembali, resourcesManager.kembali2, vbom),1.2f,1);
        // The left arrow starts hidden and excluded from updates; tingkatlevel sets its real state
        // at the end of this method.
        tingkatki = new ScaleMenuItemDecorator(new SpriteMenuItem(pilihki, resourcesManager.pilih, vbom),1.2f,1);
        tingkatki.setVisible(false);
        tingkatki.setIgnoreUpdate(true);
        // The other arrows reuse the same pilih region flipped horizontally. Every item except
        // kembali is an arrow.
        SpriteMenuItem pilihkaSprite = new SpriteMenuItem(pilihka, resourcesManager.pilih, vbom);
        pilihkaSprite.setFlippedHorizontal(true);
        tingkatka = new ScaleMenuItemDecorator(pilihkaSprite,1.2f,1);
        SpriteMenuItem pilihmusSprite = new SpriteMenuItem(pilihmus, resourcesManager.pilih, vbom);
        pilihmusSprite.setFlippedHorizontal(true);
        IMenuItem pilihmusItem = new ScaleMenuItemDecorator(pilihmusSprite,1.2f,1);
        SpriteMenuItem pilihefSprite = new SpriteMenuItem(pilihef, resourcesManager.pilih, vbom);
        pilihefSprite.setFlippedHorizontal(true);
        SpriteMenuItem pilihtombolSprite = new SpriteMenuItem(pilihtombol, resourcesManager.pilih, vbom);
        pilihtombolSprite.setFlippedHorizontal(true);
        IMenuItem pilihtombolItem = new ScaleMenuItemDecorator(pilihtombolSprite,1.2f,1);
        IMenuItem pilihefItem = new ScaleMenuItemDecorator(pilihefSprite,1.2f,1);
        SpriteMenuItem pilihkukaSprite = new SpriteMenuItem(pilihkuka, resourcesManager.pilih, vbom);
        pilihkukaSprite.setFlippedHorizontal(true);
        kualitaska = new ScaleMenuItemDecorator(pilihkukaSprite,1.2f,1);
        menuChildScene.addMenuItem(kembaliItem);
        menuChildScene.addMenuItem(tingkatki);
        menuChildScene.addMenuItem(tingkatka);
        menuChildScene.addMenuItem(pilihmusItem);
        menuChildScene.addMenuItem(pilihefItem);
        menuChildScene.addMenuItem(kualitaska);
        menuChildScene.addMenuItem(pilihtombolItem);
        
        // Positions are set after buildAnimations so the animator's automatic layout does not
        // replace them.
        menuChildScene.buildAnimations();
 
        menuChildScene.setBackgroundEnabled(false);
 
        kembaliItem.setPosition(650,420);
        tingkatki.setPosition(329,57);
        tingkatka.setPosition(547,57);
        pilihmusItem.setPosition(547,171);
        pilihefItem.setPosition(547,231);
        kualitaska.setPosition(547, 341);
        pilihtombolItem.setPosition(547, 401);
        menuChildScene.setOnMenuItemClickListener(this);
 
        setChildScene(menuChildScene);
        
        // These refresh steps run only after every item and sprite exists, since they touch both
        // difficulty arrows, the status sprites and the two Text objects.
        tingkatlevel();
        tingkatkualitas();
        
      //---------------Set Status Tombol ------------//
        statusTombol();
      //---------------Set Status Musik ------------//
		if(resourcesManager.statusmusik==true){
			hidup.setVisible(true);
    		mati.setVisible(false);
		}
			
		else{
			hidup.setVisible(false);
		    mati.setVisible(true);
		}
		//---------------Set Status Efek Sound ------------//
		if(resourcesManager.statusefek==true){
			hidupe.setVisible(true);
    		matie.setVisible(false);
		}
			
		else{
			hidupe.setVisible(false);
			matie.setVisible(true);
		}
    }
    
 
    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY)
    {
        // Each option click first plays the effect if effects are on, then changes its value and
        // refreshes its display. Every handled ID returns true.
        switch(pMenuItem.getID())
        {
        case kembali:
        		if(resourcesManager.statusefek==true){
        			resourcesManager.playEfek();
        		}
                SceneManager.getInstance().loadMenuScene(engine, this);
            	detachChild(kualitasText);
            	detachChild(hidup);
            	detachChild(status1);
            	detachChild(status2);
            	detachChild(status3);
            	detachChild(mati);
            	detachChild(matie);
            	detachChild(hidupe);
            	detachChild(menuChildScene);
            	detachChild(settings);
            	detachChild(tipeTombol);
            	ResourcesManager.getInstance().unloadSetting();
                return true;
        case pilihka:
        		if(resourcesManager.statusefek==true){
        			resourcesManager.playEfek();
        		}
        		// Difficulty stays within 1 to 3: at 3 a right click leaves it at 3, and at 1 a
        		// left click leaves it at 1. tingkatlevel then hides the arrow that can go no
        		// further.
        		if(ResourcesManager.getInstance().tingkatlevel<3)
        			ResourcesManager.getInstance().tingkatlevel +=1;
        		tingkatlevel();
                return true;
        case pilihki:
        		if(resourcesManager.statusefek==true){
        			resourcesManager.playEfek();
        		}
        		if(ResourcesManager.getInstance().tingkatlevel>1)
        			ResourcesManager.getInstance().tingkatlevel -=1;
        		tingkatlevel();
                return true;
        case pilihmus:
        		if(resourcesManager.statusefek==true){
        			resourcesManager.playEfek();
        		}
        		statusmusik();
                return true;
        case pilihef:
        		if(resourcesManager.statusefek==true){
        			resourcesManager.playEfek();
        		}
        		statusefek();
                return true;
        case pilihkuka:
        		if(resourcesManager.statusefek==true){
        			resourcesManager.playEfek();
        		}
            	// Quality cycles 1 → 2 → 3 → 1. A value outside 1 to 3 is left as it is, and so is
            	// the label.
            	if(ResourcesManager.getInstance().tingkatkualitas==1)
            		ResourcesManager.getInstance().tingkatkualitas=2;
            	else if(ResourcesManager.getInstance().tingkatkualitas==2)
            		ResourcesManager.getInstance().tingkatkualitas=3;
            	else if(ResourcesManager.getInstance().tingkatkualitas==3)
            		ResourcesManager.getInstance().tingkatkualitas=1;
        		tingkatkualitas();
                return true;
        case pilihtombol:
        		if(resourcesManager.statusefek==true){
        			resourcesManager.playEfek();
        		}
        		// Control type toggles between 1 and 2; any value other than 1 becomes 1.
        		if(resourcesManager.tipe==1)
        			resourcesManager.tipe=2;
        		else
        			resourcesManager.tipe=1;
        		statusTombol();
        		return true;
        	default:
                return false;
        }
    }

    /**
     * Applies the current difficulty to the arrows, the status sprites and the enemy stats in
     * jumlah. Level 1 gives enemy one health 1 at speed 0.5 and enemy two health 3 at speed 0.1.
     * Level 2 gives 2 at 0.75 and 4 at 0.2, with acak 6. Level 3 gives 3 at 1 and 5 at 0.3, with
     * acak 9. A value outside 1 to 3 changes nothing.
     */
    public void tingkatlevel()
    {
    	if(ResourcesManager.getInstance().tingkatlevel==1){
    		tingkatka.setVisible(true);
    		tingkatka.setIgnoreUpdate(false);
    		
    		tingkatki.setVisible(false);
    		tingkatki.setIgnoreUpdate(true);
    		
    		status1.setVisible(true);
    		status2.setVisible(false);
    		status3.setVisible(false);
    		
    		jumlah.healthmusuh1 = 1;
    		jumlah.kecepatanmusuh1 = 0.5f;
    		
    		jumlah.healthmusuh2 = 3;
    		jumlah.kecepatanmusuh2 = 0.1f;
    	}
    	if(ResourcesManager.getInstance().tingkatlevel==2){
    		tingkatka.setVisible(true);
    		tingkatka.setIgnoreUpdate(false);
    		
        	tingkatki.setVisible(true);
        	tingkatki.setIgnoreUpdate(false);
        	
        	status1.setVisible(false);
    		status2.setVisible(true);
    		status3.setVisible(false);
    		
    		jumlah.healthmusuh1 = 2;
    		jumlah.kecepatanmusuh1 = 0.75f;
    		
    		jumlah.healthmusuh2 = 4;
    		jumlah.acak = 6;
    		jumlah.kecepatanmusuh2 = 0.2f;
    	}
    	if(ResourcesManager.getInstance().tingkatlevel==3){

    		tingkatka.setVisible(false);
    		tingkatka.setIgnoreUpdate(true);
    		
    		tingkatki.setVisible(true);
    		tingkatki.setIgnoreUpdate(false);
        	
    		status1.setVisible(false);
    		status2.setVisible(false);
    		status3.setVisible(true);
    		
    		jumlah.healthmusuh1 = 3;
    		jumlah.kecepatanmusuh1 = 1;
    		
    		jumlah.healthmusuh2 = 5;
    		jumlah.kecepatanmusuh2 = 0.3f;
    		jumlah.acak = 9;
    	}
    }
    
    /**
     * Flips the music flag and swaps the on/off sprites. Turning music off calls stopGame; turning
     * it on calls loadMenuAudio and then playGame.
     */
    void statusmusik()
	 {
	    if(ResourcesManager.getInstance().statusmusik==true)
	    {
	        ResourcesManager.getInstance().statusmusik=false;
	        hidup.setVisible(false);
    		mati.setVisible(true);
    		ResourcesManager.getInstance().stopGame();
	    }
	    else
	    {
	        ResourcesManager.getInstance().statusmusik=true;
	        ResourcesManager.getInstance().loadMenuAudio();
    		ResourcesManager.getInstance().playGame();
    		hidup.setVisible(true);
    		mati.setVisible(false);
	    }
	         
	 }
	
	 /**
	  * Only the flag and the two sprites change. Each playEfek call site checks the flag, so the
	  * new setting applies from the next click. The click that turns effects on plays no sound,
	  * because its check ran before the toggle.
	  */
	 void statusefek()
	 {
	    if(ResourcesManager.getInstance().statusefek==true)
	    {
	        ResourcesManager.getInstance().statusefek=false;
	        hidupe.setVisible(false);
    		matie.setVisible(true);
	    }
	    else
	    {
	        ResourcesManager.getInstance().statusefek=true;
	        hidupe.setVisible(true);
    		matie.setVisible(false);
	    }
	         
	 }
	 
	 /**
	  * Any tipe other than 1 is shown as "tipe 2".
	  */
	 void statusTombol()
	 {
		 if(ResourcesManager.getInstance().tipe==1)
			 tipeTombol.setText("tipe 1");
		 else
			 tipeTombol.setText("tipe 2");
	 }
	 
	 /**
	  * Maps 1, 2 and 3 to "tinggi", "sedang" and "rendah"; any other value leaves the text
	  * untouched.
	  */
	 public void tingkatkualitas()
	 {
	    	if(ResourcesManager.getInstance().tingkatkualitas==1){
	    		kualitasText.setText("tinggi");
	    	}
	    	if(ResourcesManager.getInstance().tingkatkualitas==2){
	    		kualitasText.setText("sedang");
	    	}
	    	if(ResourcesManager.getInstance().tingkatkualitas==3){
	    		kualitasText.setText("rendah");
	    	}
	    }   
}
