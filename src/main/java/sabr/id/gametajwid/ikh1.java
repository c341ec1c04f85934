/*
 * Builds a menu scene with a background image, a help button, a button to the collection screen, a
 * forward arrow and up to ten example buttons. createScene reads ten integers ("ikh1" to "ikh10")
 * from the default SharedPreferences before it builds the menu, because loadc uses those values to
 * decide which examples to add. Every tap goes through onMenuItemClicked, which switches on the
 * item ID to open a dialog or to ask SceneManager for the collection or next scene. Dialogs are
 * built inside runOnUiThread, and the BACA button of an example dialog passes a wav file name to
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
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;

public class ikh1 extends BaseScene implements MenuScene.IOnMenuItemClickListener{
	private MenuScene menuChildScene;
	/**
	 * These IDs are private final int fields set from literals, so they are compile-time constants
	 * and can serve as case labels in onMenuItemClicked; each must stay distinct, or two items
	 * would land in one case.
	 */
	private final int meaningItemId = 0;
	private final int collectionItemId = 1;
	private final int ikhfaItem1Id = 2;
	private final int ikhfaItem2Id = 3;
	private final int ikhfaItem3Id = 4;
	private final int ikhfaItem4Id = 5;
	private final int ikhfaItem5Id = 6;
	private final int ikhfaItem6Id = 7;
	private final int ikhfaItem7Id = 8;
	private final int ikhfaItem8Id = 9;
	private final int ikhfaItem9Id = 10;
	private final int ikhfaItem10Id = 11;
	private final int nextSceneItemId = 12;
	/**
	 * Flags for the ten examples, in step with ikhfaItem1Id to ikhfaItem10Id; createScene fills
	 * them and only the menu build reads them.
	 */
	int nilai1,nilai2,nilai3,nilai4,nilai5,nilai6,nilai7,nilai8,nilai9,nilai10;

	@Override
	public void createScene() {
		// A missing key yields 0, which keeps the matching example hidden.
		SharedPreferences prefs	= PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		nilai1 = prefs.getInt("ikh1", 0);
		nilai2 = prefs.getInt("ikh2", 0);
		nilai3 = prefs.getInt("ikh3", 0);
		nilai4 = prefs.getInt("ikh4", 0);
		nilai5 = prefs.getInt("ikh5", 0);
		nilai6 = prefs.getInt("ikh6", 0);
		nilai7 = prefs.getInt("ikh7", 0);
		nilai8 = prefs.getInt("ikh8", 0);
		nilai9 = prefs.getInt("ikh9", 0);
		nilai10 = prefs.getInt("ikh10", 0);
		// The flags are loaded above, before createMenuChildScene reads them; the background is
		// attached before the menu child scene is set, so the menu draws over it.
		createBackground();
		createMenuChildScene();
	}

	@Override
	public void onBackKeyPressed() {
		// Back leads to the collection scene, the same target as the collection button.
		SceneManager.getInstance().loadKoleksiScene(engine,this);
	}

	@Override
	public void disposeScene() {
		
	}
	
	private void createBackground()
	{
		attachChild(new Sprite(0, 0,resourcesManager.ikh1_region, vbom)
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
		// Must run before loadc reads any cikh region below.
		ResourcesManager.getInstance().loadContohIkh1();
		
		menuChildScene = new MenuScene(camera);
		menuChildScene.setPosition(0, 0);

		// The decorator scales each button to 1.2 while it is selected and back to 1 otherwise.
		final IMenuItem meaningItem = new ScaleMenuItemDecorator(new SpriteMenuItem(meaningItemId, resourcesManager.artiidb, vbom), 1.2f, 1);
		final IMenuItem collectionItem = new ScaleMenuItemDecorator(new SpriteMenuItem(collectionItemId, resourcesManager.bkoleksi, vbom), 1.2f, 1);
		final IMenuItem nextSceneItem = new ScaleMenuItemDecorator(new SpriteMenuItem(nextSceneItemId, resourcesManager.arahikh, vbom), 1.2f, 1);

	
		// Grows the arrow from scale 1 to 1.1 over one second, then restarts, with no end.
		nextSceneItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1, 1, 1.1f)));

		menuChildScene.addMenuItem(meaningItem);
		menuChildScene.addMenuItem(collectionItem);
		menuChildScene.addMenuItem(nextSceneItem);


		menuChildScene.buildAnimations();

		menuChildScene.setBackgroundEnabled(false);
	
		// These coordinates are set after buildAnimations, so they are the last positions applied
		// to the items.
		meaningItem.setPosition(45, 34);
		collectionItem.setPosition(330, 420);
		nextSceneItem.setPosition(690, 34);

		// example items appear only once their preference value is 1
		loadc(nilai1,ikhfaItem1Id,resourcesManager.cikh1, 643, 89);
		loadc(nilai2,ikhfaItem2Id,resourcesManager.cikh2, 629, 157);
		loadc(nilai3,ikhfaItem3Id,resourcesManager.cikh3, 627, 230);
		loadc(nilai4,ikhfaItem4Id,resourcesManager.cikh4, 628, 286);
		loadc(nilai5,ikhfaItem5Id,resourcesManager.cikh5, 626, 358);
		loadc(nilai6,ikhfaItem6Id,resourcesManager.cikh6, 231, 91);
		loadc(nilai7,ikhfaItem7Id,resourcesManager.cikh7, 257, 155);
		loadc(nilai8,ikhfaItem8Id,resourcesManager.cikh8, 266, 225);
		loadc(nilai9,ikhfaItem9Id,resourcesManager.cikh9, 273, 297);
		loadc(nilai10,ikhfaItem10Id,resourcesManager.cikh10, 249, 360);

		meaningItem.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1, 1, 1.1f)));
		menuChildScene.setOnMenuItemClickListener(this);
		setChildScene(menuChildScene);
	}
	
	/**
	 * Adds one example button only when its flag is exactly 1; 0 (the default) or any other value
	 * leaves it out, so its case in onMenuItemClicked can never fire. Example: with "ikh3" unset,
	 * nilai3 is 0 and item ID 4 is never added.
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
		// Returning true marks the tap as handled; an ID with no case falls to default and returns
		// false.
		switch(pMenuItem.getID())
		{
			case meaningItemId:
				// Menu taps arrive on the engine's thread, while an AlertDialog must be created on
				// the Android UI thread.
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						onCreateDialog("ikhfa'","Setiap nun sukun / tanwin bertemu huruf 15, ta (ت), tsa (ث), jim (ج), dal (د), dzal (ز)," +
								"\nzain (ز), sin (س), syin (ش), shad (ص), dhat (ض)," +
								"\ntha (ط), zha (ظ), fa (ف), qof (ق), kaf (ك). " +
								"\n\nCara membaca huruf ikhfa’ adalah dengan memadukan antara suara nun mati atau tanwin dengan suara huruf ikhfa’ yang ada dihadapannya");
						
					}
				});

				return true;
				
			case nextSceneItemId:
				SceneManager.getInstance().loadIkh2Scene(engine,this);
				
				return true;
			case collectionItemId:
				SceneManager.getInstance().loadKoleksiScene(engine,this);

				return true;
				
			case ikhfaItem1Id:
				// Each example case passes its source reference and a wav name whose number
				// matches the item's place in the ikhfaItem list.
				onContohDialog("diambil dari juz 30, Surat Al-Kafirun ayat 3", "ikh1.wav");
				return true;
				
			case ikhfaItem2Id:
				onContohDialog("diambil dari juz 30, Surat Al-Qori\'ah ayat 6", "ikh2.wav");
				return true;
				
			case ikhfaItem3Id:
				onContohDialog("diambil dari juz 30, Surat Al-Ghaasyiyah ayat 7", "ikh3.wav");
				return true;
			
			case ikhfaItem4Id:
				onContohDialog("diambil dari juz 30, Surat Al-Bayyinah ayat 8", "ikh4.wav");
				return true;
				
			case ikhfaItem5Id:
				onContohDialog("diambil dari juz 30, Surat Al-Lail ayat 14", "ikh5.wav");
				return true;
					
			case ikhfaItem6Id:
				onContohDialog("diambil dari juz 30, Surat Al-Bayyinah ayat 8", "ikh6.wav");
				return true;
				
			case ikhfaItem7Id:
				onContohDialog("diambil dari juz 30, Surat At-Takwir ayat 21", "ikh7.wav");
				return true;
				
			case ikhfaItem8Id:
				onContohDialog("diambil dari juz 30, Surat Al-Fajr ayat 20", "ikh8.wav");
				return true;
				
			case ikhfaItem9Id:
				onContohDialog("diambil dari juz 30, Surat Al-Fajr ayat 21", "ikh9.wav");
				return true;
			
			case ikhfaItem10Id:
				onContohDialog("diambil dari juz 30, Surat Al-Lahab ayat 3", "ikh10.wav");
				return true;

			default:
				return false;
		}
	}
	 
	/**
	 * Shows a help dialog that cannot be cancelled, so only the OK button closes it; its listener
	 * is empty and relies on the default dismissal. Callers must already be on the UI thread.
	 */
	private void onCreateDialog(String title,String text)
	{
		new AlertDialog.Builder(activity)
		.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				
			}
		})
		.setTitle(title)
		.setMessage(text)
		.setCancelable(false)
		.create()
		.show();
		
		
	}

	/**
	 * Shows where an example comes from, with two buttons: TUTUP only closes the dialog, and BACA
	 * passes the category "ikh" and the wav name to loadaudiocontoh. The method posts to the UI
	 * thread itself, so callers on the engine thread need no wrapper.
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
				.create()
				.show();
			}
		});
	}
	
}
