/*
 * Second page of the same example gallery: a background, a collection button, back and forward
 * arrows, and up to ten example buttons tied to preference keys "ikh11" to "ikh20". createScene
 * loads those flags first and then builds the menu, where loadc adds an example only when its flag
 * is 1. onMenuItemClicked sends the arrows to the first and third pages through SceneManager. For
 * each example it opens an info dialog whose BACA button passes the matching wav name to
 * ResourcesManager. This page has no help item, so its IDs start at 1.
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

public class ikh2 extends BaseScene implements MenuScene.IOnMenuItemClickListener{
	private MenuScene menuChildScene;
	/**
	 * As compile-time constants these IDs can be used as case labels; each must be unique within
	 * this scene, and no item uses 0.
	 */
	private final int collectionItemId = 1;
	private final int ikhfaItem11Id = 2;
	private final int ikhfaItem12Id = 3;
	private final int ikhfaItem13Id = 4;
	private final int ikhfaItem14Id = 5;
	private final int ikhfaItem15Id = 6;
	private final int ikhfaItem16Id = 7;
	private final int ikhfaItem17Id = 8;
	private final int ikhfaItem18Id = 9;
	private final int ikhfaItem19Id = 10;
	private final int ikhfaItem20Id = 11;
	private final int prevSceneItemId = 12;
	private final int nextSceneItemId = 13;
	/**
	 * Flags for examples 11 to 20, in step with ikhfaItem11Id to ikhfaItem20Id; only the menu
	 * build reads them.
	 */
	int nilai11,nilai12,nilai13,nilai14,nilai15,nilai16,nilai17,nilai18,nilai19,nilai20;

	@Override
	public void createScene() {
		// A missing key yields 0, which hides the matching example.
		SharedPreferences prefs	= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		nilai11 = prefs.getInt("ikh11", 0);
		nilai12 = prefs.getInt("ikh12", 0);
		nilai13 = prefs.getInt("ikh13", 0);
		nilai14 = prefs.getInt("ikh14", 0);
		nilai15 = prefs.getInt("ikh15", 0);
		nilai16 = prefs.getInt("ikh16", 0);
		nilai17 = prefs.getInt("ikh17", 0);
		nilai18 = prefs.getInt("ikh18", 0);
		nilai19 = prefs.getInt("ikh19", 0);
		nilai20 = prefs.getInt("ikh20", 0);
		
		// The flags must be read before createMenuChildScene, and the background must be attached
		// before the child scene so the menu draws over it.
		createBackground();
		createMenuChildScene();
	}

	@Override
	public void onBackKeyPressed() {
		// Back goes to the collection scene rather than to the previous page.
		SceneManager.getInstance().loadKoleksiScene(engine,this);
	}

	@Override
	public void disposeScene() {
		
	}
	
	private void createBackground()
	{
		attachChild(new Sprite(0, 0,resourcesManager.ikh2_region, vbom)
	    {
	        @Override
	        protected void preDraw(GLState pGLState, Camera pCamera) 
	        {
	            super.preDraw(pGLState, pCamera);
	            // Turns on GL dithering before the background sprite draws, to soften colour
	            // banding.
	            pGLState.enableDither();
	        }
		});
	}
	
	private void createMenuChildScene()
	{
		// Must run before loadc reads regions cikh11 to cikh20.
		ResourcesManager.getInstance().loadContohIkh2();
		
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);
		
		final IMenuItem collectionItem = new ScaleMenuItemDecorator(new SpriteMenuItem(collectionItemId, resourcesManager.bkoleksi, vbom), 1.2f, 1);
		
		// the same arrow texture, mirrored, serves as the "previous" button
		final SpriteMenuItem prevScene = new SpriteMenuItem(prevSceneItemId, resourcesManager.arahikh, vbom);
		prevScene.setFlippedHorizontal(true);
		final IMenuItem prevSceneItem = new ScaleMenuItemDecorator(prevScene, 1.2f, 1);
		// Both arrows grow from scale 1 to 1.1 over each second in an endless loop, and the
		// decorator adds the 1.2 selection scale.
		prevSceneItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1, 1, 1.1f)));
		
		final IMenuItem nextSceneItem = new ScaleMenuItemDecorator(new SpriteMenuItem(nextSceneItemId, resourcesManager.arahikh, vbom), 1.2f, 1);
		nextSceneItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1, 1, 1.1f)));

		menuChildScene.addMenuItem(collectionItem);
		menuChildScene.addMenuItem(prevSceneItem);
		menuChildScene.addMenuItem(nextSceneItem);

		menuChildScene.buildAnimations();

		menuChildScene.setBackgroundEnabled(false);
	
		// Set after buildAnimations so these fixed coordinates are the last applied; the back
		// arrow sits where the first page puts its help button.
		collectionItem.setPosition(330, 420);
		prevSceneItem.setPosition(45, 34);
		nextSceneItem.setPosition(690, 34);
	
		// example items appear only once their preference value is 1
		loadc(nilai11,ikhfaItem11Id,resourcesManager.cikh11, 628, 91);
		loadc(nilai12,ikhfaItem12Id,resourcesManager.cikh12, 597, 154);
		loadc(nilai13,ikhfaItem13Id,resourcesManager.cikh13, 647, 230);
		loadc(nilai14,ikhfaItem14Id,resourcesManager.cikh14, 646, 295);
		loadc(nilai15,ikhfaItem15Id,resourcesManager.cikh15, 626, 358);
		loadc(nilai16,ikhfaItem16Id,resourcesManager.cikh16, 231, 91);
		loadc(nilai17,ikhfaItem17Id,resourcesManager.cikh17, 257, 155);
		loadc(nilai18,ikhfaItem18Id,resourcesManager.cikh18, 243, 223);
		loadc(nilai19,ikhfaItem19Id,resourcesManager.cikh19, 259, 296);
		loadc(nilai20,ikhfaItem20Id,resourcesManager.cikh20, 220, 360);

		menuChildScene.setOnMenuItemClickListener(this);
		setChildScene(menuChildScene);
	}
	
	/**
	 * Adds the example button only for a flag of exactly 1. Example: "ikh15" stored as 1 gives
	 * nilai15 = 1, so item ID 6 appears at (626, 358); 0 or any other value adds nothing.
	 */
	private void loadc(int nilai, int itemId, ITextureRegion cikh, float posx, float posy)
	{
		if(nilai==1)
		{
			final IMenuItem menuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(itemId,cikh, vbom), 1.2f, 1);
			menuChildScene.addMenuItem(menuItem);
			menuItem.setPosition(posx,posy);
		}
	}
	
	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,IMenuItem pMenuItem, float pMenuItemLocalX,float pMenuItemLocalY) {
		// True marks the tap as handled; an ID with no case returns false.
		switch(pMenuItem.getID())
		{
			case nextSceneItemId:
					// The forward arrow leads to the third page.
					SceneManager.getInstance().loadIkh3Scene(engine,this);
				
				return true;
			case collectionItemId:
				SceneManager.getInstance().loadKoleksiScene(engine,this);

				return true;
				
			case prevSceneItemId:
				// The back arrow returns to the first page.
				SceneManager.getInstance().loadIkh1Scene(engine,this);

				return true;
				
			// Each example passes its source reference and a wav name numbered 11 to 20, matching
			// its flag key.
			case ikhfaItem11Id:
				onContohDialog("diambil dari juz 30, Surat Al-Qadar ayat 1", "ikh11.wav");
				return true;
				
			case ikhfaItem12Id:
				onContohDialog("diambil dari juz 30, Surat Al-'Ashr ayat 3", "ikh12.wav");
				return true;
				
			case ikhfaItem13Id:
				onContohDialog("diambil dari juz 30, Surat An-Naas ayat 4", "ikh13.wav");
				return true;
			
			case ikhfaItem14Id:
				onContohDialog("diambil dari juz 30, Surat Al-Insyirah ayat 7", "ikh14.wav");
				return true;
				
			case ikhfaItem15Id:
				onContohDialog("diambil dari juz 29, Surat Al-Qolam ayat 7", "ikh15.wav");
				return true;
					
			case ikhfaItem16Id:
				onContohDialog("diambil dari juz 27, Surat Ar-Rohman ayat 52", "ikh16.wav");
				return true;
				
			case ikhfaItem17Id:
				onContohDialog("diambil dari juz 29, Surat Al-Mulk ayat 8", "ikh17.wav");
				return true;
				
			case ikhfaItem18Id:
				onContohDialog("diambil dari juz 30, Surat Al-Buruj ayat 9", "ikh18.wav");
				return true;
				
			case ikhfaItem19Id:
				onContohDialog("diambil dari juz 30, Surat Al-Fajr ayat 22", "ikh19.wav");
				return true;
			
			case ikhfaItem20Id:
				onContohDialog("diambil dari juz 27, Surat An-Najm ayat 22", "ikh20.wav");
				return true;

			default:
				return false;
		}
	}
	
	/**
	 * Unlike the first page's version, this dialog is not cancelable, so a back press or an
	 * outside tap cannot close it; only TUTUP or BACA can, and BACA also passes the wav name to
	 * loadaudiocontoh.
	 */
	private void onContohDialog(final String text,final String data)
	{
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				new AlertDialog.Builder(activity)
				.setNegativeButton("TUTUP", new android.content.DialogInterface.OnClickListener() {
	
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						
					}
				})
				.setPositiveButton("BACA", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						ResourcesManager.getInstance().loadaudiocontoh("ikh",data);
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
