/*
 * Runs one playable level. createScene picks the map and background folder from statuslevel, then
 * builds the parallax background, the player, the TMX map objects, the HUD controls and one
 * per-frame update handler. The Box2D contact listener only records which named bodies touched, in
 * objek1, objek2 and the kena, musuhDeath, musuhDeath2 and senjataDeath flags. The update handler
 * then applies damage, counts down enemy health and removes bodies. Letters, trap letters,
 * question markers and the goal test overlap with the player in their own updates. berakhirs
 * judges the progress held in the static jumlah fields, saves rewards, sends them over the network
 * and resets them before the result scene loads.
 */
package sabr.id.gametajwid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.shape.IShape;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.tmx.TMXLayer;
import org.andengine.extension.tmx.TMXLoader;
import org.andengine.extension.tmx.TMXObject;
import org.andengine.extension.tmx.TMXObjectGroup;
import org.andengine.extension.tmx.TMXTiledMap;
import org.andengine.extension.tmx.util.exception.TMXLoadException;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.debug.Debug;

import sabr.id.gametajwid.data.model.Koleksi;
import sabr.id.gametajwid.server.NetworkTask;
import sabr.id.gametajwid.server.TaskRunner;
import sabr.id.gametajwid.server.iOnDataFetched;

/**
 * Handles the pause menu through onMenuItemClicked, and passes itself to NetworkTask as the
 * iOnDataFetched callback, whose three methods at the end have empty bodies.
 */
public class GameScene extends BaseScene implements MenuScene.IOnMenuItemClickListener, iOnDataFetched {

	private HUD gameHUD;
	/**
	 * HUD texts showing tingkatlevel, nhuruf, npertanyaan and nyawa; tulisanpause is drawn on the
	 * NyawaScene overlay instead of the HUD.
	 */
	private Text tingkatlevel,huruf, pertanyaan,tulisanpause,nyawae;

	/**
	 * Fixture for the invisible static walls built in loadpeta: density 0, elasticity 0, friction
	 * 1.
	 */
	private FixtureDef boxFixtureDef;

	/**
	 * _tokoh owns physicsWorld, the world every body in this scene is created in, so it must exist
	 * before loadpeta runs.
	 */
	private tokoh2 _tokoh;
	/**
	 * The map-object fields keep only the most recently created sprite of each kind; senjataSprite
	 * is read right after letakSenjata so the new bullet can be flipped.
	 */
	Sprite tanyaSprite,goalSprite,hurufSprite,jhurufSprite,senjataSprite,kebelakang, kedepan, jump,tembak,tpause;
	AnimatedSprite nyawaSprite;
	CountDownTimer countDownTimer;
	/**
	 * bulletCount numbers bullets senjata0, senjata1 and so on. arah is only read in this class,
	 * so it keeps its value of 1. acaksoal indexes the three-question arrays built in soal.
	 */
	private int bulletCount = 0,arah = 1,acaksoal;
	/**
	 * gerakTokoh is the player's horizontal speed. kecepatanX is one shared scratch value:
	 * jarakMusuh writes it and musuhJalan1 reads it right after, once per enemy. letaksenjata and
	 * tletaksenjata are 9 and 19 when facing right and -9 and -19 when facing left.
	 */
	private float gerakTokoh = 3f, kecepatanX = 0, letaksenjata = 9,tletaksenjata = 19;
	/**
	 * objek1 and objek2 hold the user data of the last two contacting bodies; the starting values
	 * contain none of the names the code tests. jawaban holds the chosen letter A, B or C, and T
	 * matches no key, so pressing OK with no choice counts as wrong.
	 */
	String objek1 = "j", objek2 = "gh", jawaban = "T";
	/**
	 * The contact listener sets the three Death flags and the update handler acts on them and
	 * clears them; arahkanan and arahkiri stay true while an arrow button is held.
	 */
	private boolean musuhDeath=false,musuhDeath2=false,senjataDeath=false,arahkanan=false,arahkiri=false;
	/**
	 * tokohLanded gates jumping. gamePaused stops controls and enemy movement while the pause
	 * menu, the lives overlay or a question is showing.
	 */
	private boolean tokohLanded=false,musuhLanded=false,kena=false,gamePaused=false;

	private TMXTiledMap petaTMX;
	private TMXLayer layerPeta;
	String nama,lokasi;

	//kecerdasan
	idastar kecerdasan = new idastar();
	/**
	 * Turns a Koleksi into the JSON body that olehe sends.
	 */
	Gson gson = new Gson();

	/**
	 * Default shared preferences hold the reward flags, counter1 to counter5, the unlock flags and
	 * the token; edit is shared by olehe and unlockLevel.
	 */
	SharedPreferences data;
	SharedPreferences.Editor edit;
	/**
	 * Read once while the scene is built, so berakhirs picks the reward from the values at level
	 * start.
	 */
	private int  counters1, counters2, counters3, counters4, counters5;

	/**
	 * Only statuslevel 1 to 5 set lokasi and nama. The background folder and map path are gfx/
	 * plus these values, for example gfx/level3 and gfx/level3/level3.tmx.
	 */
	@Override
	public void createScene() {
		if(ResourcesManager.getInstance().statuslevel==1){
			lokasi = "level1";
			nama ="level1/level1.tmx";
		}
		else if(ResourcesManager.getInstance().statuslevel==2){
			lokasi = "level2";
			nama ="level2/level2.tmx";
		}
		else if(ResourcesManager.getInstance().statuslevel==3){
			lokasi = "level3";
			nama ="level3/level3.tmx";
		}
		else if(ResourcesManager.getInstance().statuslevel==4){
			lokasi = "level4";
			nama ="level4/level4.tmx";
		}
		else if(ResourcesManager.getInstance().statuslevel==5){
			lokasi = "level5";
			nama ="level5/level5.tmx";
		}
		// buatBackground also creates the player and loads the map; buatHUD must follow, because
		// its buttons act on _tokoh.
		buatBackground("gfx/"+lokasi,"gfx/"+nama);
		buatHUD();
		buatDeteksiTabrakan();
	}

	@Override
	public void onBackKeyPressed() {
		// The back key opens the pause menu at once, without the interstitial and the one-second
		// delay that the HUD pause button uses.
		gamePaused = true;
		clearChildScene();
		setChildScene(pauseScene(), false, true, true);
	}

	@Override
	public void disposeScene() {
		// Detaches the HUD and the chase target and recentres the camera at 400, 240, the same
		// reset berakhirs does, before the scene is detached and disposed.
		camera.setHUD(null);
		camera.setCenter(400, 240);
		camera.setChaseEntity(null);
		this.detachSelf();
		this.dispose();
		System.gc();
	}

	private void buatBackground(String lokasi,String nama) {

		resourcesManager.loadbackground(lokasi);
		// Vertical lift of the front parallax layer; level 3 uses 450, and every other level,
		// level 4 included, keeps 400.
		int YY=400;
		if (resourcesManager.statuslevel == 1) {
			YY = 400;
		}
		else if (resourcesManager.statuslevel == 2) {
			YY = 400;
		}
		else if (resourcesManager.statuslevel == 3) {
			 YY = 450;
		}
		else if (resourcesManager.statuslevel == 4) {

		}
		else if (resourcesManager.statuslevel == 5) {
			 YY = 400;
		}

		// Black clear colour and a parallax change of 3 per second. The back layer has factor 0
		// and stays still, while the front layer has factor -10 and scrolls.
		final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 3);

		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f,
				new Sprite(0, camera.getHeight() - resourcesManager.backgroundbel.getHeight(),
						resourcesManager.backgroundbel, vbom)));

		// The front layer's top is the camera height minus the image height minus YY; a 480-high
		// camera and a 100-high image with YY 400 give -20.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-10.0f,
				new Sprite(0, camera.getHeight() - resourcesManager.backgroundparalax.getHeight() - YY,
						resourcesManager.backgroundparalax, vbom)));
		setBackground(autoParallaxBackground);


		// Place our Tokoh in world.
		_tokoh = new tokoh2(jumlah.tokohx, jumlah.tokohy, vbom, camera, resourcesManager,
				ResourcesManager.getInstance().player_region);

		// Sprite user data. _tokoh is attached after the DaftarEntitas snapshot below, so
		// cariShape does not find the player.
		_tokoh.setUserData("tokoh");

		// Must run after _tokoh exists, because walls and enemies are created in
		// _tokoh.physicsWorld.
		loadpeta(nama);

		// Taken after loadpeta, so every map enemy is in the list that cariShape, gerakMusuh and
		// buatSenjataLurus scan. letakSenjata appends bullets later, and nothing is ever removed
		// from the list.
		DaftarEntitas = new ArrayList<>(this.getChildCount());//Menyalin Entitas ke Daftar Entitas
		for (int i = 0; i < this.getChildCount(); i++) {
			DaftarEntitas.add(this.getChildByIndex(i));
		}

		attachChild(_tokoh);

		// A physics world keeps a single contact listener, so the call at the end of createScene
		// replaces this one with an identical listener.
		buatDeteksiTabrakan();


		// Box2D does not allow bodies to be destroyed while the world is stepping. That is why the
		// listener only sets flags and the removals through ObjekHancur happen in this per-frame
		// handler.
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {

					if (jumlah.as == false) {//Cek variabel as

						// Order per frame: bullets and musuhb enemies get their upward force,
						// enemies get their velocities, and then the recorded hit, any life loss
						// and any removals are handled.
						buatSenjataLurus();
						gerakMusuh();
						gerakMusuh2();
						// kena holds only the result of the latest beginContact, so a contact that
						// is not a hit, if it begins before this handler runs, clears it.
						if (kena) {
							if(resourcesManager.statusefek==true)
							  resourcesManager.playHit();
							// A hit pushes the player 20 sideways and 8 upward. arah stays 1, so
							// the (20, -8) branch is the one taken.
							if (arah == 1) {
								_tokoh.getBody().applyLinearImpulse(20, -8, _tokoh.getBody().getPosition().x,
										_tokoh.getBody().getPosition().y);//kanan
							} else if (arah == 2) {
								_tokoh.getBody().applyLinearImpulse(-20, -8, _tokoh.getBody().getPosition().x,
										_tokoh.getBody().getPosition().y);//kiri
							}

							// Health starts at 200 and drops 10 per hit, so a life lasts 20 hits.
							// Each case moves the bar one frame: 190 plays frames 0 to 1, and 10
							// plays 18 to 19. There is no case for 0 because the block below
							// refills it and shows the full bar.
							_tokoh.health -= 10;
							switch ((int)_tokoh.health) {
							case 10:
								nyawaSprite.animate(new long[] { 50, 50 }, 18, 19, false);
								break;
							case 20:
								nyawaSprite.animate(new long[] { 50, 50 }, 17, 18, false);
								break;
							case 30:
								nyawaSprite.animate(new long[] { 50, 50 }, 16, 17, false);
								break;
							case 40:
								nyawaSprite.animate(new long[] { 50, 50 }, 15, 16, false);
								break;
							case 50:
								nyawaSprite.animate(new long[] { 50, 50 }, 14, 15, false);
								break;
							case 60:
								nyawaSprite.animate(new long[] { 50, 50 }, 13, 14, false);
								break;
							case 70:
								nyawaSprite.animate(new long[] { 50, 50 }, 12, 13, false);
								break;
							case 80:
								nyawaSprite.animate(new long[] { 50, 50 }, 11, 12, false);
								break;
							case 90:
								nyawaSprite.animate(new long[] { 50, 50 }, 10, 11, false);
								break;
							case 100:
								nyawaSprite.animate(new long[] { 50, 50 }, 9, 10, false);
								break;
							case 110:
								nyawaSprite.animate(new long[] { 50, 50 }, 8, 9, false);
								break;
							case 120:
								nyawaSprite.animate(new long[] { 50, 50 }, 7, 8, false);
								break;
							case 130:
								nyawaSprite.animate(new long[] { 50, 50 }, 6, 7, false);
								break;
							case 140:
								nyawaSprite.animate(new long[] { 50, 50 }, 5, 6, false);
								break;
							case 150:
								nyawaSprite.animate(new long[] { 50, 50 }, 4, 5, false);
								break;
							case 160:
								nyawaSprite.animate(new long[] { 50, 50 }, 3, 4, false);
								break;
							case 170:
								nyawaSprite.animate(new long[] { 50, 50 }, 2, 3, false);
								break;
							case 180:
								nyawaSprite.animate(new long[] { 50, 50 }, 1, 2, false);
								break;
							case 190:
								nyawaSprite.animate(new long[] { 50, 50 }, 0, 1, false);
								break;
							}
							// Clearing kena makes one recorded contact cost exactly 10 health; the
							// next line zeroes horizontal speed and keeps the vertical speed.
							kena = false;
							_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);
						}
						// Health is tested for exactly 0, which the 10-point steps reach. Losing a
						// life refills health, resets the bar to frame 0 and shows the lives
						// overlay. When nyawa falls from 1 to 0, berakhirs runs after the overlay
						// is set.
						if (_tokoh.health == 0) {
							jumlah.nyawa = jumlah.nyawa - 1;
							_tokoh.health = 200;
							nyawaSprite.stopAnimation(0);
							nyawae();
							nyawae.setText(String.valueOf(jumlah.nyawa));
							if (jumlah.nyawa == 0)
								berakhirs();
						}
						//Destroy Objek
						if (musuhDeath) {
							// Names such as musuhb0 also contain musuh, but they equal no entry of
							// jumlah.musuh, so they change nothing here; the musuhDeath2 block
							// handles them.
							if (objek1.contains("musuh")) {
								for (int n = 0; n < jumlah.jmlahmusuh; n++) {
									// Each entry reads name#health, for example musuh0#3. A bullet
									// hit rewrites it as musuh0#2, and the write that reaches 0
									// plays the death sound and removes the enemy.
									String[] mus = jumlah.musuh[n].split("#");
									if (objek1.equals(mus[0])) {
										Integer d = Integer.parseInt(mus[1]);
										d = d - 1;
										jumlah.musuh[n] = mus[0] + "#" + d;
										if (d == 0) {
											if(resourcesManager.statusefek==true)
											  resourcesManager.playDeath();
											ObjekHancur(objek1);
										}
									}
								}
							}
							// Either fixture of the contact can be the enemy, so objek2 goes
							// through the same lookup.
							if (objek2.contains("musuh")) {
								for (int n = 0; n < jumlah.jmlahmusuh; n++) {
									String[] mus = jumlah.musuh[n].split("#");
									if (objek2.equals(mus[0])) {
										Integer d = Integer.parseInt(mus[1]);
										d = d - 1;
										jumlah.musuh[n] = mus[0] + "#" + d;
										if (d == 0) {
											if(resourcesManager.statusefek==true)
											  resourcesManager.playDeath();
											ObjekHancur(objek2);
										}
									}
								}
							}
							musuhDeath = false;
						}
						// The same health countdown for musuhb enemies, kept in jumlah.musuh2.
						if (musuhDeath2) {
							if (objek1.contains("musuhb")) {
								for (int n = 0; n < jumlah.jmlahmusuh2; n++) {
									String[] mus = jumlah.musuh2[n].split("#");
									if (objek1.equals(mus[0])) {
										Integer d = Integer.parseInt(mus[1]);
										d = d - 1;
										jumlah.musuh2[n] = mus[0] + "#" + d;
										if (d == 0) {
											if(resourcesManager.statusefek==true)
											  resourcesManager.playDeath();
											ObjekHancur(objek1);
										}
									}
								}
							}
							if (objek2.contains("musuhb")) {
								for (int n = 0; n < jumlah.jmlahmusuh2; n++) {
									String[] mus = jumlah.musuh2[n].split("#");
									if (objek2.equals(mus[0])) {
										Integer d = Integer.parseInt(mus[1]);
										d = d - 1;
										jumlah.musuh2[n] = mus[0] + "#" + d;
										if (d == 0) {
											if(resourcesManager.statusefek==true)
											  resourcesManager.playDeath();
											ObjekHancur(objek2);
										}
									}
								}
							}
							musuhDeath2 = false;
						}
						// Bullets are removed when they hit a wall or any enemy; ObjekHancur does
						// nothing for a name whose body is already gone.
						if (senjataDeath) {
							if (objek1.contains("senjata")) {
								ObjekHancur(objek1);
							}
							if (objek2.contains("senjata")) {
								ObjekHancur(objek2);
							}
							senjataDeath = false;
						}
					}

			}

		});

		// Each counter reads as 0 when its key has not been saved yet.
		data = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
		edit = data.edit();
		counters1 = data.getInt("counter1",0);
		counters2 = data.getInt("counter2",0);
		counters3 = data.getInt("counter3",0);
		counters4 = data.getInt("counter4",0);
		counters5 = data.getInt("counter5",0);

		// First question index, from 0 to 2. tampilkanSoal advances it 0→1→2→0 so the questions
		// rotate.
		acaksoal = (int)(Math.random()*3) ;
		// Bounds are switched off while they change and are then set to the map size in pixels;
		// 100 columns of 32-pixel tiles give a width of 3200.
		camera.setBoundsEnabled(false);
		camera.setBounds(0, 0, petaTMX.getTileColumns() * petaTMX.getTileWidth(),
				petaTMX.getTileRows() * petaTMX.getTileHeight());
		camera.setBoundsEnabled(true);

	}

	private void buatHUD() {
		
		gameHUD = new HUD();
		// Pause button in the HUD's top-left corner.
		tpause= new Sprite(0,0,resourcesManager.tpause,vbom) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				
								// bund[0] shrinks the button from 1.1 to 1.0 on release; bund[1]
								// grows it from 1.0 to 1.1 when the pause delay ends.
								IEntityModifier[] bund = new IEntityModifier[]
										{
												new ScaleModifier(0.05f, 1.1f, 1.0f),
												new ScaleModifier(0.05f, 1.0f, 1.1f)
										};

								// A press posts two UI-thread tasks: showInterstitial, then a
								// one-second timer that opens the pause menu.
								if (pSceneTouchEvent.isActionDown()) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											resourcesManager.activity.showInterstitial();
									}
								});
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// Any pending timer is cancelled first, so several
											// taps within a second restart the delay instead of
											// opening the pause menu more than once.
											if (countDownTimer != null) {
												countDownTimer.cancel();
											}
											// CountDownTimer delivers its callbacks on the looper
											// of the thread that creates it, which here is the UI
											// thread. The 1 ms tick does nothing; only onFinish,
											// after 1000 ms, opens the pause menu.
											countDownTimer = new CountDownTimer(1000, 1) {
												@Override
												public void onTick(long millisUntilFinished) {

												}

												@Override
												public void onFinish() {
													countDownTimer.cancel();
													tpause.registerEntityModifier(new SequenceEntityModifier(bund[1]));
													gamePaused = true;
													clearChildScene();
													setChildScene(pauseScene(), false, true, true);

												}

											};
											countDownTimer.start();
									}
								});
							}

				if(pSceneTouchEvent.isActionUp()){
					tpause.registerEntityModifier(new SequenceEntityModifier(bund[0]));
				}
				// Returning false leaves the touch unconsumed for other touch areas.
				return false;
			}
		};
		gameHUD.registerTouchArea(tpause);
		gameHUD.attachChild(tpause);

		// Frame drawn behind nyawaSprite at the same spot; both turn on dithering before each
		// draw.
		Sprite bnyawa = new Sprite(70, 5, resourcesManager.bnyawa_region, vbom) {

			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();

			}
		};
		gameHUD.attachChild(bnyawa);
		
		// The health bar. The update handler moves it one frame for every 10 health lost, and
		// stopAnimation(0) puts it back to full.
		nyawaSprite = new AnimatedSprite(70, 5, resourcesManager.nyawa_region, vbom) {

			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();

			}
		};
		gameHUD.attachChild(nyawaSprite);
		
		// An AndEngine Text reserves room for as many characters as its first string has, so the
		// two-character 01 allows a two-digit lives count. The longer placeholder strings below do
		// the same job.
		nyawae = new Text(85, 15, resourcesManager.font, "01",
				new TextOptions(HorizontalAlign.CENTER), vbom);
		nyawae.setText(String.valueOf(jumlah.nyawa));
	
		
		tingkatlevel = new Text(330, 10, resourcesManager.font,"Tingkat: mudahsedangsulit",
		new TextOptions(HorizontalAlign.LEFT), vbom);
		// A tingkatlevel outside 1 to 3 leaves the label as Tingkat: followed by nothing.
		String hasiltingk = "";
		if(resourcesManager.tingkatlevel==1)
			hasiltingk = "mudah";
		else if(resourcesManager.tingkatlevel==2)
			hasiltingk = "Sedang";
		else if(resourcesManager.tingkatlevel==3)
			hasiltingk = "sulit";
		
		tingkatlevel.setText("Tingkat: " +hasiltingk);
		
		// The 19-character placeholder leaves room for Huruf: plus 12 more characters.
		huruf = new Text(515, 10, resourcesManager.font,"Tingkat: 0123456789",
		new TextOptions(HorizontalAlign.LEFT), vbom);
		huruf.setText("Huruf: " + jumlah.nhuruf);
		
		// 25 characters are reserved, enough for Pertanyaan: plus 13 more.
		pertanyaan = new Text(635, 10, resourcesManager.font,"Tingkat: mudahsedangsulit",
		new TextOptions(HorizontalAlign.LEFT), vbom);
		pertanyaan.setText("Pertanyaan: " + jumlah.npertanyaan);
		

		// tipe picks the button layout. With 1, the arrows sit at the right, jump at x 1 and shoot
		// at x 110; otherwise the arrows sit at the left and jump and shoot are stacked at x 664.
		if(resourcesManager.tipe==1) {
			kedepan = new Sprite(664, 386 ,resourcesManager.tarahkanan, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
											 final float pTouchAreaLocalX,
											 final float pTouchAreaLocalY) {
					if (gamePaused==false) {
						// When facing right, a new bullet spawns 9 + 19 = 28 pixels right of the
						// player's x and flies at +9.
						letaksenjata = 9;
						tletaksenjata = 19;
						switch (pSceneTouchEvent.getAction()) {
							case TouchEvent.ACTION_DOWN:
								kedepan.setScale(1.1f);
								_tokoh.setFlippedHorizontal(false);
								// Sets only the horizontal speed, to gerakTokoh, and keeps the
								// vertical speed, so walking does not cancel a jump or a fall.
								_tokoh.getBody().setLinearVelocity(gerakTokoh,
										_tokoh.getBody().getLinearVelocity().y);

								// Frames 0 to 7 loop at 50 ms each while the button is held.
								_tokoh.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 7,
										true);
								arahkanan = true;
								break;

							case TouchEvent.ACTION_MOVE: {

								break;
							}

							// Release stops the walk animation on frame 0 and zeroes only the
							// horizontal speed.
							case TouchEvent.ACTION_UP:
								kedepan.setScale(1.0f);
								_tokoh.stopAnimation(0);
								_tokoh.getBody()
										.setLinearVelocity(new Vector2(0, _tokoh.getBody().getLinearVelocity().y));

								arahkanan = false;
								break;
						}
					} else if (gamePaused==true) {
						_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);
					}
					// Returning true consumes the event, so the bound area keeps receiving the
					// rest of the gesture.
					return true;

				}
			};}
			else
			{
				// The same forward button for the other layout.
				kedepan = new Sprite(117, 386 ,resourcesManager.tarahkanan, vbom){
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
												 final float pTouchAreaLocalX,
												 final float pTouchAreaLocalY) {
						if (gamePaused==false) {
							letaksenjata = 9;
							tletaksenjata = 19;
							switch (pSceneTouchEvent.getAction()) {
								case TouchEvent.ACTION_DOWN:
									kedepan.setScale(1.1f);
									_tokoh.setFlippedHorizontal(false);
									_tokoh.getBody().setLinearVelocity(gerakTokoh,
											_tokoh.getBody().getLinearVelocity().y);

									_tokoh.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 7,
											true);
									arahkanan = true;
									break;

								case TouchEvent.ACTION_MOVE: {

									break;
								}

								case TouchEvent.ACTION_UP:
									kedepan.setScale(1.0f);
									_tokoh.stopAnimation(0);
									_tokoh.getBody()
											.setLinearVelocity(new Vector2(0, _tokoh.getBody().getLinearVelocity().y));

									arahkanan = false;
									break;
							}
						} else if (gamePaused==true) {
							_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);
						}
					return true;

				}
			};}
		gameHUD.registerTouchArea(kedepan);
		// With action-down binding, the area that took the press also receives the move and the
		// release, so the player stops even if the finger slides off the button.
		gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.attachChild(kedepan);
		if(resourcesManager.tipe==1) {
			kebelakang = new Sprite(548, 386 ,resourcesManager.tarahkiri, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
											 final float pTouchAreaLocalX,
											 final float pTouchAreaLocalY) {
					if (gamePaused==false) {
						// When facing left, the bullet spawns 28 pixels left of the player's x and
						// flies at -9.
						letaksenjata = -9;
						tletaksenjata = -19;
						switch (pSceneTouchEvent.getAction()) {
							case TouchEvent.ACTION_DOWN:

								kebelakang.setScale(1.1f);
								_tokoh.setFlippedHorizontal(true);
								_tokoh.getBody().setLinearVelocity(new Vector2(-gerakTokoh, _tokoh.getBody().getLinearVelocity().y));

								_tokoh.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 7, true);
								arahkiri = true;
								break;

							case TouchEvent.ACTION_MOVE: {

								break;
							}

							case TouchEvent.ACTION_UP:

								kebelakang.setScale(1.0f);
								_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);
								_tokoh.stopAnimation(0);

								arahkiri = false;
								break;
						}
					} else if (gamePaused==true) {
						_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);
					}
					return true;

				}

			};}
		else{
			// The same backward button for the other layout.
			kebelakang = new Sprite(1, 386 ,resourcesManager.tarahkiri, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
											 final float pTouchAreaLocalX,
											 final float pTouchAreaLocalY) {
					if (gamePaused==false) {
						letaksenjata = -9;
						tletaksenjata = -19;
						switch (pSceneTouchEvent.getAction()) {
							case TouchEvent.ACTION_DOWN:

								kebelakang.setScale(1.1f);
								_tokoh.setFlippedHorizontal(true);
								_tokoh.getBody().setLinearVelocity(new Vector2(-gerakTokoh, _tokoh.getBody().getLinearVelocity().y));

								_tokoh.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 7, true);
								arahkiri = true;
								break;

							case TouchEvent.ACTION_MOVE: {

								break;
							}

							case TouchEvent.ACTION_UP:

								kebelakang.setScale(1.0f);
								_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);
								_tokoh.stopAnimation(0);

								arahkiri = false;
								break;
						}
					} else if (gamePaused==true) {
						_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);
					}
					return true;

				}

			};}

		gameHUD.registerTouchArea(kebelakang);
		gameHUD.setTouchAreaBindingOnActionDownEnabled(true);
		gameHUD.attachChild(kebelakang);
		if(resourcesManager.tipe==1) {
			jump = new Sprite(1, 365,resourcesManager.tlompat, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
											 final float pTouchAreaLocalX,
											 final float pTouchAreaLocalY) {
					if (gamePaused == false) {

						// A jump needs tokohLanded, and the jump clears it. The impulse of -11 on
						// y pushes up, and a second press in the air does nothing until
						// beginContact sees the player touch a rintangan body again.
						if (pSceneTouchEvent.isActionDown() && tokohLanded) {
							jump.setScale(1.1f);
							_tokoh.animate(new long[]{50, 50}, 7, 8, false);
							// lompatan
							_tokoh.getBody().applyLinearImpulse(0, -11,
									_tokoh.getBody().getPosition().x, _tokoh.getBody().getPosition().y);
							tokohLanded = false;
						}
						// Release puts the player back on frames 0 and 1.
						if (pSceneTouchEvent.isActionUp()) {
							jump.setScale(1.0f);
							_tokoh.stopAnimation();
							_tokoh.animate(new long[]{50, 50}, 0, 1, false);
						}
					} else if (gamePaused) {
						_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);

					}
					// The jump animation replaced the walking loop, so a held arrow restarts
					// frames 0 to 7 here.
					if (arahkanan || arahkiri) {
						_tokoh.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 7, true);
					}
					return true;
				}
			};}
		else{
			// The same jump button for the other layout.
			jump = new Sprite(664, 255,resourcesManager.tlompat, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
											 final float pTouchAreaLocalX,
											 final float pTouchAreaLocalY) {
					if (gamePaused == false) {

						if (pSceneTouchEvent.isActionDown() && tokohLanded) {
							jump.setScale(1.1f);
							_tokoh.animate(new long[]{50, 50}, 7, 8, false);
							// lompatan
							_tokoh.getBody().applyLinearImpulse(0, -11,
									_tokoh.getBody().getPosition().x, _tokoh.getBody().getPosition().y);
							tokohLanded = false;
						}
						if (pSceneTouchEvent.isActionUp()) {
							jump.setScale(1.0f);
							_tokoh.stopAnimation();
							_tokoh.animate(new long[]{50, 50}, 0, 1, false);
						}
					} else if (gamePaused) {
						_tokoh.getBody().setLinearVelocity(0, _tokoh.getBody().getLinearVelocity().y);

					}
					if (arahkanan || arahkiri) {
						_tokoh.animate(new long[]{50, 50, 50, 50, 50, 50, 50, 50}, 0, 7, true);
					}
					return true;
				}
			};}

		gameHUD.registerTouchArea(jump);
		gameHUD.attachChild(jump);
		if(resourcesManager.tipe==1) {
			// Each press spawns one bullet.
			tembak = new Sprite(110,360,resourcesManager.tnembak, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
											 final float pTouchAreaLocalX,
											 final float pTouchAreaLocalY) {
					if (gamePaused == false) {

						if (pSceneTouchEvent.isActionDown()) {
							tembak.setScale(1.1f);
							letakSenjata(_tokoh, letaksenjata);
							// Flips the new bullet to face the direction set by the last arrow
							// press.
							if (letaksenjata == 9)
								senjataSprite.setFlippedHorizontal(false);
							else if (letaksenjata == -9)
								senjataSprite.setFlippedHorizontal(true);
							if (ResourcesManager.getInstance().statusefek == true)
								ResourcesManager.getInstance().playShoot();
						}

						if (pSceneTouchEvent.isActionUp())
							tembak.setScale(1.0f);

					}
					// Returning false leaves the touch unconsumed.
					return false;
				}
			};}
		else{
			tembak = new Sprite(664,360,resourcesManager.tnembak, vbom){
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
											 final float pTouchAreaLocalX,
											 final float pTouchAreaLocalY) {
					if (gamePaused == false) {

						if (pSceneTouchEvent.isActionDown()) {
							tembak.setScale(1.1f);
							letakSenjata(_tokoh, letaksenjata);
							if (letaksenjata == 9)
								senjataSprite.setFlippedHorizontal(false);
							else if (letaksenjata == -9)
								senjataSprite.setFlippedHorizontal(true);
							if (ResourcesManager.getInstance().statusefek == true)
								ResourcesManager.getInstance().playShoot();
						}

						if (pSceneTouchEvent.isActionUp())
							tembak.setScale(1.0f);

					}
					return false;
				}
			};}
		gameHUD.registerTouchArea(tembak);
		gameHUD.attachChild(tembak);
		
		gameHUD.attachChild(tingkatlevel);
		gameHUD.attachChild(huruf);
		gameHUD.attachChild(pertanyaan);
		gameHUD.attachChild(nyawae);
			
		// The lives count pulses from scale 1.0 to 1.3 over 2 seconds, repeating without end.
		nyawae.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(2,1.0f,1.300f)));
		camera.setHUD(gameHUD);
		// nambahin update handler, biar kameranya mengikuti jejak player
		gameHUD.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Centres the camera on the player each frame; near the map edges, the bounds set
				// in createScene keep the view inside the map.
				camera.setCenter(_tokoh.getX(), _tokoh.getY());
			}
		});

	}

	/**
	 * Letters call this with 1 and trap letters with -1, so nhuruf can drop below 0.
	 */
	private void tambahSkor(int i) {
		jumlah.nhuruf = jumlah.nhuruf + i;
		huruf.setText("Huruf: "+jumlah.nhuruf);
		
		@SuppressWarnings("unchecked")
		IEntityModifier[] bunde = new IEntityModifier[]
				{
						new ScaleModifier(0.25f, 1.5f, 1.0f),
						new ScaleModifier(0.25f, 1.0f, 1.5f)
				};
		huruf.registerEntityModifier(new SequenceEntityModifier(bunde[0]));
		huruf.registerEntityModifier(new SequenceEntityModifier(bunde[1]));
	}

	/**
	 * Loads the map from assets, attaches only its first tile layer and turns each object into a
	 * game object according to its group name. Objects in a group with any other name are skipped.
	 */
	public void loadpeta(String mapFile) {

		try {
			final TMXLoader tmxLoader = new TMXLoader(activity.getAssets(),
					engine.getTextureManager(), TextureOptions.NEAREST, vbom);
			this.petaTMX = tmxLoader.loadFromAsset(mapFile);
		} catch (final TMXLoadException e) {
			Debug.e(e);
		}

		layerPeta = petaTMX.getTMXLayers().get(0);
		attachChild(layerPeta);

		for (TMXObjectGroup group : petaTMX.getTMXObjectGroups()) {
			for (TMXObject object : group.getTMXObjects()) {

				// Built for every object but used only for rintangan, where it sizes the body and
				// is attached hidden.
				Rectangle rect = new Rectangle(object.getX(), object.getY(), object.getWidth(),
						object.getHeight(), vbom);

				// on peta collision
				boxFixtureDef = PhysicsFactory.createFixtureDef(0f, 0.0f, 1f);

				if (group.getName().equals("huruf")) {
					letakHuruf(object.getX(), object.getY());
				}
				else if (group.getName().equals("jebakan")) {
					// Trap letters appear only when tingkatlevel is not 1.
					if(resourcesManager.tingkatlevel!=1) {
						letakHurufJebakan(object.getX(), object.getY());
					}
				}

				else if (group.getName().equals("tanya")) {
					letakTanya(object.getX(), object.getY());
				}
				else if (group.getName().equals("musuh1")) {
					letakMusuh(object.getX(), object.getY());
				}
				else if (group.getName().equals("musuh2")) {
					letakMusuh2(object.getX(), object.getY());
				}
				else if (group.getName().equals("goal")) {
					letakGoal(object.getX(), object.getY());
				}
				else if (group.getName().equals("rintangan")) {
					// Static walls named rintangan. A player contact with one allows jumping, and
					// a bullet that touches one is removed.
					final Body wall = PhysicsFactory.createBoxBody(_tokoh.physicsWorld, rect,
							BodyDef.BodyType.StaticBody, boxFixtureDef);
					wall.setUserData("rintangan");
					rect.setVisible(false);
					attachChild(rect);
				}
			}
		}
	}

	/**
	 * Sets the shared hijaiyah region to one 30-by-30 cell, chosen at random from a list per
	 * level, then builds a letter sprite from it. Level 3 has a single cell, and any other
	 * statuslevel leaves the region as it was.
	 */
	public void letakHuruf(int x, int y) {
		if (ResourcesManager.getInstance().statuslevel == 1) {
	        // (int)(Math.random() * 4) gives 0 to 3, one index for each branch below.
	        int acak = (int)(Math.random()*4) ;
	        if (acak == 0)
	            resourcesManager.hijaiyah.set(270, 60, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(120, 60, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(90, 60, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(150, 60, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 2) {
	        int acak = (int)(Math.random()*2) ;
			if (acak == 0)
	            resourcesManager.hijaiyah.set(60, 60, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(270, 00, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 3) {
	        resourcesManager.hijaiyah.set(30, 00, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 4) {
	        int acak = (int)(Math.random()*6) ;
	        if (acak == 0)
	            resourcesManager.hijaiyah.set(240, 60, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(150, 0, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(180, 0, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(210, 30, 30, 30);
	        else if(acak == 4)
	            resourcesManager.hijaiyah.set(240, 30, 30, 30);
	        else if(acak == 5)
	            resourcesManager.hijaiyah.set(180, 60, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 5) {
	        int acak = (int)(Math.random()*15) ;
	        
	        if (acak == 0)
	            resourcesManager.hijaiyah.set(60, 00, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(90, 00, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(120, 00, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(210, 00, 30, 30);
	        else if(acak == 4)
	            resourcesManager.hijaiyah.set(240, 00, 30, 30);
	        else if(acak == 5)
	            resourcesManager.hijaiyah.set(0, 30, 30, 30);
	        else if(acak == 6)
	            resourcesManager.hijaiyah.set(30, 30, 30, 30);
	        else if(acak == 7)
	            resourcesManager.hijaiyah.set(60, 30, 30, 30);
	        else if(acak == 8)
	            resourcesManager.hijaiyah.set(90, 30, 30, 30);
	        else if(acak == 9)
	            resourcesManager.hijaiyah.set(120, 30, 30, 30);
	        else if(acak == 10)
	            resourcesManager.hijaiyah.set(150, 30, 30, 30);
	        else if(acak == 11)
	            resourcesManager.hijaiyah.set(180, 30, 30, 30);
	        else if(acak == 12)
	            resourcesManager.hijaiyah.set(270, 30, 30, 30);
	        else if(acak == 13)
	            resourcesManager.hijaiyah.set(00, 60, 30, 30);
	        else if(acak == 14)
	            resourcesManager.hijaiyah.set(30, 60, 30, 30);
	        
			
		}
		
		hurufSprite= new Sprite(x, y, resourcesManager.hijaiyah, vbom){
			@Override
		    protected void onManagedUpdate(float pSecondsElapsed) {
		        super.onManagedUpdate(pSecondsElapsed);

				// The sprite tests its own overlap with the player each frame, since a letter has
				// no physics body.
				if (_tokoh.collidesWith(this)) {
					if (ResourcesManager.getInstance().statusefek == true)
						ResourcesManager.getInstance().playbenar();
					tambahSkor(1);
					// Hiding it and turning off its updates makes the pickup count once; the
					// sprite stays attached.
					this.setVisible(false);
					this.setIgnoreUpdate(true);
				}

			}

		};
		attachChild(hurufSprite);
		// With culling on, the sprite is not drawn while it is off camera.
		hurufSprite.setCullingEnabled(true);
	}

	/**
	 * Places a trap letter the same way, using one of nine cells per level. The index range is
	 * jumlah.acak; an index above 8 matches no branch and leaves the region as last set.
	 */
	public void letakHurufJebakan(int x, int y) {
		int acak = 0;
		if (ResourcesManager.getInstance().statuslevel == 1) {
	         acak = (int)(Math.random()*jumlah.acak) ;

	        if (acak == 0)
	            resourcesManager.hijaiyah.set(60, 60, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(270, 00, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(30, 00, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(240, 60, 30, 30);
	        else if(acak == 4)
	            resourcesManager.hijaiyah.set(150, 0, 30, 30);
	        else if(acak == 5)
	            resourcesManager.hijaiyah.set(180, 00, 30, 30);
	        else if(acak == 6)
	            resourcesManager.hijaiyah.set(210, 30, 30, 30);
	        else if(acak == 7)
	            resourcesManager.hijaiyah.set(240, 30, 30, 30);
	        else if(acak == 8)
	            resourcesManager.hijaiyah.set(180, 60, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 2) {
	         acak = (int)(Math.random()*jumlah.acak) ;

	        if (acak == 0)
	            resourcesManager.hijaiyah.set(0, 30, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(240, 60, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(150, 0, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(180, 00, 30, 30);
	        else if(acak == 4)
	            resourcesManager.hijaiyah.set(210, 30, 30, 30);
	        else if(acak == 5)
	            resourcesManager.hijaiyah.set(240, 30, 30, 30);
	        else if(acak == 6)
	            resourcesManager.hijaiyah.set(180, 60, 30, 30);
	        else if(acak == 7)
	            resourcesManager.hijaiyah.set(60, 00, 30, 30);
	        else if(acak == 8)
	            resourcesManager.hijaiyah.set(90, 00, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 3) {
	         acak = (int)(Math.random()*jumlah.acak) ;

	        if (acak == 0)
	            resourcesManager.hijaiyah.set(240, 30, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(180, 60, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(60, 00, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(90, 00, 30, 30);
	        else if(acak == 4)
	            resourcesManager.hijaiyah.set(120, 00, 30, 30);
	        else if(acak == 5)
	            resourcesManager.hijaiyah.set(210, 00, 30, 30);
	        else if(acak == 6)
	            resourcesManager.hijaiyah.set(240, 00, 30, 30);
	        else if(acak == 7)
	            resourcesManager.hijaiyah.set(00, 30, 30, 30);
	        else if(acak == 8)
	            resourcesManager.hijaiyah.set(30, 30, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 4) {
	         acak = (int)(Math.random()*jumlah.acak) ;

	        if (acak == 0)
	            resourcesManager.hijaiyah.set(60, 30, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(90, 30, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(120, 30, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(150, 30, 30, 30);
	        else if(acak == 4)
	            resourcesManager.hijaiyah.set(180, 30, 30, 30);
	        else if(acak == 5)
	            resourcesManager.hijaiyah.set(270, 30, 30, 30);
	        else if(acak == 6)
	            resourcesManager.hijaiyah.set(00, 60, 30, 30);
	        else if(acak == 7)
	            resourcesManager.hijaiyah.set(30, 60, 30, 30);
	        else if(acak == 8)
	            resourcesManager.hijaiyah.set(120, 60, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 5) {
	         acak = (int)(Math.random()*jumlah.acak) ;

	        if (acak == 0)
	            resourcesManager.hijaiyah.set(270, 60, 30, 30);
	        else if(acak == 1)
	            resourcesManager.hijaiyah.set(120, 60, 30, 30);
	        else if(acak == 2)
	            resourcesManager.hijaiyah.set(90, 60, 30, 30);
	        else if(acak == 3)
	            resourcesManager.hijaiyah.set(150, 60, 30, 30);
	        else if(acak == 4)
	            resourcesManager.hijaiyah.set(60, 60, 30, 30);
	        else if(acak == 5)
	            resourcesManager.hijaiyah.set(270, 00, 30, 30);
	        else if(acak == 6)
	            resourcesManager.hijaiyah.set(30, 00, 30, 30);
	        else if(acak == 7)
	            resourcesManager.hijaiyah.set(240, 60, 30, 30);
	        else if(acak == 8)
	            resourcesManager.hijaiyah.set(150, 00, 30, 30);
			
		}
		jhurufSprite= new Sprite(x, y, resourcesManager.hijaiyah, vbom){
			@Override
		    protected void onManagedUpdate(float pSecondsElapsed) {
		        super.onManagedUpdate(pSecondsElapsed);

				if (_tokoh.collidesWith(this)) {
					if (ResourcesManager.getInstance().statusefek == true)
						ResourcesManager.getInstance().playsalah2();
					// A trap letter takes one letter away and plays playsalah2.
					tambahSkor(-1);
					this.setVisible(false);
					this.setIgnoreUpdate(true);
				}

			}

		};
		attachChild(jhurufSprite);
		jhurufSprite.setCullingEnabled(true);
	}

	/**
	 * Builds a pulsing question marker that opens one question the first time the player touches
	 * it.
	 */
	public void letakTanya(int x, int y ) {
		if (ResourcesManager.getInstance().statuslevel == 1) {
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 2) {
	        resourcesManager.hijaiyah.set(30, 00, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 3) {
	        resourcesManager.hijaiyah.set(30, 00, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 4) {
	        resourcesManager.hijaiyah.set(30, 00, 30, 30);
			
		}
		else if (ResourcesManager.getInstance().statuslevel == 5) {
	        resourcesManager.hijaiyah.set(30, 00, 30, 30);
			
		}
		
		
		tanyaSprite = new Sprite(x, y, resourcesManager.soal, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				if (_tokoh.collidesWith(this)) {
					// gamePaused stops controls and enemy movement until the dialog's OK handler
					// clears it.
					gamePaused = true;
					if (ResourcesManager.getInstance().statusefek == true)
						ResourcesManager.getInstance().playbenar();
					soal();
					this.setVisible(false);
					this.setIgnoreUpdate(true);
				}

			}

		};
		tanyaSprite.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1,1.0f,1.100f)));
		attachChild(tanyaSprite);
		tanyaSprite.setCullingEnabled(true);
	}

	/**
	 * Reaching the goal sets jumlah.goal and ends the level through berakhirs, which then decides
	 * between a win and a loss.
	 */
	public void letakGoal(int x, int y ) {
		goalSprite = new Sprite(x, y, resourcesManager.goal, vbom) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (_tokoh.collidesWith(this)) {
					if (ResourcesManager.getInstance().statusefek == true)
						ResourcesManager.getInstance().playbenar();
					jumlah.goal = true;
					berakhirs();
				}

			}

		};
		goalSprite.registerEntityModifier(new LoopEntityModifier(new ScaleModifier(1,1.0f,1.300f)));
		attachChild(goalSprite);
		goalSprite.setCullingEnabled(true);
	}

	/**
	 * Records one reward. It sets flag idbn to 1, stores kode + 1 under counter, commits, then
	 * sends the same data as JSON. For idbn3 with kode 2, counter1 becomes 3 and the request
	 * carries koleksi idbn with counter 3.
	 */
	void olehe(String idbn,int kode,String counter){
		ResourcesManager.getInstance().kode=kode;

		edit.putInt(idbn,1);
		edit.putInt(counter, kode + 1);
		// commit writes synchronously, so the local record is saved before the network task
		// starts.
		edit.commit();
		Koleksi koleksi = new Koleksi();
		// A missing token is sent as an empty string.
		koleksi.setToken(data.getString("token",""));

	// The category is picked by substring, so idbn1 to idbn8 all map to idbn, izh1 to izh12 map to
	// izh, and so on.
	if(idbn.contains("idbn"))
		koleksi.setKoleksi("idbn");
	else if(idbn.contains("idl"))
		koleksi.setKoleksi("idl");
	else if(idbn.contains("iql"))
		koleksi.setKoleksi("iql");
	else if(idbn.contains("izh"))
		koleksi.setKoleksi("izh");
	else if(idbn.contains("ikh"))
		koleksi.setKoleksi("ikh");

	koleksi.setCounter(kode + 1);
		// Runs asynchronously, with this scene as the callback.
		new TaskRunner().executeAsync(
				new NetworkTask(this, gson.toJson(koleksi),"add"), "add");
	}

	/**
	 * Sets an unlock flag, for example unlock2, to 1 and commits it.
	 */
	void unlockLevel(String unlock){
		edit.putInt(unlock,1);
		edit.commit();
	}

	/**
	 * Shows a single-choice dialog that cannot be cancelled. Choosing an option sets jawaban to a
	 * letter, and OK compares that letter with jwban. A correct answer raises npertanyaan and
	 * pulses its label; a wrong one only plays a sound and shows a toast.
	 */
	private void SoalDialog(final String soal, final String a,final String b,final String c,final String jwban) {
		final String[] pilih = { a, b, c };

		new AlertDialog.Builder(activity)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (jawaban.equals(jwban)) {
							if (ResourcesManager.getInstance().statusefek == true)
								ResourcesManager.getInstance().playbenar();
							Toast.makeText(activity.getApplicationContext(), "jawaban benar",
									Toast.LENGTH_SHORT).show();
							jumlah.npertanyaan++;
							pertanyaan.setText("Pertanyaan: "+jumlah.npertanyaan);

							@SuppressWarnings("unchecked")
							IEntityModifier[] bunde = new IEntityModifier[]
									{
											new ScaleModifier(0.25f, 1.5f, 1.0f),
											new ScaleModifier(0.25f, 1.0f, 1.5f)
									};
							pertanyaan.registerEntityModifier(new SequenceEntityModifier(bunde[0]));
							pertanyaan.registerEntityModifier(new SequenceEntityModifier(bunde[1]));

							

						}
						else {
							if (ResourcesManager.getInstance().statusefek == true)
								ResourcesManager.getInstance().playsalah();
							Toast.makeText(activity.getApplicationContext(), "jawaban salah",
									Toast.LENGTH_SHORT).show();
						}
							// Resetting to T makes the next question start unanswered, and
							// clearing gamePaused resumes play whether the answer was right or
							// wrong.
							jawaban = "T";
						gamePaused = false;
					}
				})
				.setTitle(soal)

				.setSingleChoiceItems(pilih, 9, new DialogInterface.OnClickListener() {
					// Choices 0, 1 and 2 map to A, B and C, the letters used in the answer arrays
					// of soal.
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0)
							jawaban = "A";
						else if (which == 1)
							jawaban = "B";
						else if (which == 2)
							jawaban = "C";
					}
				})
				.setCancelable(false)
				.create().show();
	}

	// tampilkan soal di ui thread, lalu pindah ke soal berikutnya
	void tampilkanSoal(final String[] soales, final String[] piljabAs,final String[] piljabBs,final String[] piljabCs,final String[] jawabs) {
		// An AlertDialog must be built on the UI thread, so the dialog is posted there.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				SoalDialog(soales[acaksoal], piljabAs[acaksoal],piljabBs[acaksoal],piljabCs[acaksoal],jawabs[acaksoal]);
			}
		});
		if (acaksoal==2)
			acaksoal = 0;
		else
			acaksoal = acaksoal + 1;
	}

	/**
	 * Ends the level when the goal is reached or the lives run out. It stops the level music,
	 * decides whether the level was won, stores rewards, resets all jumlah progress and loads the
	 * result scene through SceneManager.
	 */
	public void berakhirs() {
		if (ResourcesManager.getInstance().statusmusik) {
			if (ResourcesManager.getInstance().statuslevel == 1)
				ResourcesManager.getInstance().stopmusiklevel1();
			if (ResourcesManager.getInstance().statuslevel == 2)
				ResourcesManager.getInstance().stopmusiklevel2();
			if (ResourcesManager.getInstance().statuslevel == 3)
				ResourcesManager.getInstance().stopmusiklevel3();
			if (ResourcesManager.getInstance().statuslevel == 4)
				ResourcesManager.getInstance().stopmusiklevel4();
			if (ResourcesManager.getInstance().statuslevel == 5)
				ResourcesManager.getInstance().stopmusiklevel5();
		}
		// A win needs a life left, at least 20 letters and one correct answer. Otherwise
		// statusmenang is false and no reward or unlock is saved.
		if (jumlah.nyawa > 0 && jumlah.nhuruf >= 20&&jumlah.npertanyaan>=1) {
			// For example, 2 lives, 20 letters and 1 answer win, while 19 letters lose.
			ResourcesManager.getInstance().statusmenang = true;

			// The hardest setting, tingkatlevel 3, also unlocks the next level. The reward index
			// is the counter read at scene start: counters1 equal to 2 gives idbn3, and from 8 on
			// no case matches and no new reward is saved.
			if (ResourcesManager.getInstance().statuslevel == 1){
				if(resourcesManager.tingkatlevel==3){
					unlockLevel("unlock2");
				}
				if(counters1==0){
					olehe("idbn1",counters1,"counter1");
				}else if(counters1==1){
					olehe("idbn2",counters1,"counter1");
				}else if(counters1==2){
					olehe("idbn3",counters1,"counter1");
				}else if(counters1==3){
					olehe("idbn4",counters1,"counter1");
				}else if(counters1==4){
					olehe("idbn5",counters1,"counter1");
				}else if(counters1==5){
					olehe("idbn6",counters1,"counter1");
				}else if(counters1==6){
					olehe("idbn7",counters1,"counter1");
				}else if(counters1==7){
					olehe("idbn8",counters1,"counter1");
				}
			}
			else if (ResourcesManager.getInstance().statuslevel == 2){
				if(resourcesManager.tingkatlevel==3){
					unlockLevel("unlock3");
				}
			// Level 2 has four rewards, idl1 to idl4.
			if(counters2==0){
					olehe("idl1",counters2,"counter2");
				}else if(counters2==1){
					olehe("idl2",counters2,"counter2");
				}else if(counters2==2){
					olehe("idl3",counters2,"counter2");
				}else if(counters2==3){
					olehe("idl4",counters2,"counter2");
				}
			}
			else if (ResourcesManager.getInstance().statuslevel == 3){
				if(resourcesManager.tingkatlevel==3){
					unlockLevel("unlock4");
				}
				// Level 3 has two rewards, iql1 and iql2.
				if(counters3==0){
					olehe("iql1",counters3,"counter3");
				}else if(counters3==1){
					olehe("iql2",counters3,"counter3");
				}
			}
			else if (ResourcesManager.getInstance().statuslevel == 4){
				if(resourcesManager.tingkatlevel==3){
					unlockLevel("unlock5");
				}
				// Level 4 has twelve rewards, izh1 to izh12.
				if(counters4==0){
					olehe("izh1",counters4,"counter4");
				}else if(counters4==1){
					olehe("izh2",counters4,"counter4");
				}else if(counters4==2){
					olehe("izh3",counters4,"counter4");
				}else if(counters4==3){
					olehe("izh4",counters4,"counter4");
				}else if(counters4==4){
					olehe("izh5",counters4,"counter4");
				}else if(counters4==5){
					olehe("izh6",counters4,"counter4");
				}else if(counters4==6){
					olehe("izh7",counters4,"counter4");
				}else if(counters4==7){
					olehe("izh8",counters4,"counter4");
				}else if(counters4==8){
					olehe("izh9",counters4,"counter4");
				}else if(counters4==9){
					olehe("izh10",counters4,"counter4");
				}else if(counters4==10){
					olehe("izh11",counters4,"counter4");
				}else if(counters4==11){
					olehe("izh12",counters4,"counter4");
				}
			}
			else if (ResourcesManager.getInstance().statuslevel == 5){
				// Level 5 unlocks nothing and has thirty rewards, ikh1 to ikh30.
				if(counters5==0){
					olehe("ikh1",counters5,"counter5");
				}else if(counters5==1){
					olehe("ikh2",counters5,"counter5");
				}else if(counters5==2){
					olehe("ikh3",counters5,"counter5");
				}else if(counters5==3){
					olehe("ikh4",counters5,"counter5");
				}else if(counters5==4){
					olehe("ikh5",counters5,"counter5");
				}else if(counters5==5){
					olehe("ikh6",counters5,"counter5");
				}else if(counters5==6){
					olehe("ikh7",counters5,"counter5");
				}else if(counters5==7){
					olehe("ikh8",counters5,"counter5");
				}else if(counters5==8){
					olehe("ikh9",counters5,"counter5");
				}else if(counters5==9){
					olehe("ikh10",counters5,"counter5");
				}else if(counters5==10){
					olehe("ikh11",counters5,"counter5");
				}else if(counters5==11){
					olehe("ikh12",counters5,"counter5");
				}else if(counters5==12){
					olehe("ikh13",counters5,"counter5");
				}else if(counters5==13){
					olehe("ikh14",counters5,"counter5");
				}else if(counters5==14){
					olehe("ikh15",counters5,"counter5");
				}else if(counters5==15){
					olehe("ikh16",counters5,"counter5");
				}else if(counters5==16){
					olehe("ikh17",counters5,"counter5");
				}else if(counters5==17){
					olehe("ikh18",counters5,"counter5");
				}else if(counters5==18){
					olehe("ikh19",counters5,"counter5");
				}else if(counters5==19){
					olehe("ikh20",counters5,"counter5");
				}else if(counters5==20){
					olehe("ikh21",counters5,"counter5");
				}else if(counters5==21){
					olehe("ikh22",counters5,"counter5");
				}else if(counters5==22){
					olehe("ikh23",counters5,"counter5");
				}
				else if(counters5==23){
					olehe("ikh24",counters5,"counter5");
				}
				else if(counters5==24){
					olehe("ikh25",counters5,"counter5");
				}
				else if(counters5==25){
					olehe("ikh26",counters5,"counter5");
				}
				else if(counters5==26){
					olehe("ikh27",counters5,"counter5");
				}
				else if(counters5==27){
					olehe("ikh28",counters5,"counter5");
				}
				else if(counters5==28){
					olehe("ikh29",counters5,"counter5");
				}
				else if(counters5==29){
					olehe("ikh30",counters5,"counter5");
				}
			}

		} else {
			ResourcesManager.getInstance().statusmenang = false;
		}

		// The same camera reset as disposeScene.
		camera.setHUD(null);
		camera.setCenter(400, 240);
		camera.setChaseEntity(null);
		// Progress is reset before the next scene, so a new level starts with 0 letters, 0
		// answers, 3 lives and a spawn point of 50, 0.
		jumlah.nhuruf = 0;
		jumlah.npertanyaan = 0;
		jumlah.tokohx = 50;
		jumlah.tokohy = 0;
		jumlah.nyawa = 3;
		jumlah.as = false;
		jumlah.jmlahmusuh = 0;
		// Fresh enemy tables with six musuh slots and two musuhb slots, filled again by letakMusuh
		// and letakMusuh2.
		jumlah.musuh = new String[6];
		jumlah.jmlahmusuh2 = 0;
		jumlah.musuh2 = new String[2];
		SceneManager.getInstance().loadBerhasil(engine,this);


	}
	/**
	 * Pauses play and hides the HUD under the lives overlay; a touch on the overlay resumes play.
	 */
	private void nyawae() {
		clearChildScene();
		gamePaused = true;
		gameHUD.setVisible(false);
		setChildScene(NyawaScene(), false, true, true);
	}

	/**
	 * Records contacts by testing body user data for the names tokoh, rintangan, musuh, musuhb and
	 * senjata, mostly by substring.
	 */
	private void buatDeteksiTabrakan() {
		_tokoh.physicsWorld.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {


				// Both bodies need user data. If either one lacks it, both names become empty, and
				// an empty name contains none of the tested names, so no flag is set.
				if(contact.getFixtureA().getBody().getUserData()!=null && contact.getFixtureB().getBody().getUserData()!=null){
					objek1 = contact.getFixtureA().getBody().getUserData().toString();
					objek2 = contact.getFixtureB().getBody().getUserData().toString();
				}
				else
				{
					objek1 = "";
					objek2 = "";
				}


				// Any player contact with a rintangan body, even from the side, allows the next
				// jump.
				if (objek1.contains("tokoh") && objek2.contains("rintangan") || objek2.contains("tokoh") && objek1.contains("rintangan")) {
					tokohLanded = true;
				}
				if (objek1.contains("musuh") && objek2.contains("rintangan") || objek2.contains("musuh") && objek1.contains("rintangan")) {
					musuhLanded = true;
				}
				// equalsIgnoreCase here and contains elsewhere give the same result, because wall
				// bodies are named exactly rintangan.
				if (objek1.contains("senjata") && objek2.equalsIgnoreCase("rintangan") || objek2.contains("senjata") && objek1.equalsIgnoreCase("rintangan")) {
					senjataDeath=true;
				}

				// Every contact that is not between the player and an enemy resets kena to false.
				if (objek1.contains("tokoh") && objek2.contains("musuh") || objek2.contains("tokoh") && objek1.contains("musuh")) {
					kena = true;
					musuhLanded = true;
				}else{
					kena = false;
				}
				// musuhb names contain musuh, so a bullet hitting a musuhb enemy sets musuhDeath
				// too; the musuhDeath block passes over those names.
				if (objek1.contains("senjata") && objek2.contains("musuh") || objek2.contains("senjata") && objek1.contains("musuh")) {
					musuhDeath = true;
					senjataDeath=true;
				}

				if (objek1.contains("senjata") && objek2.contains("musuhb") || objek2.contains("senjata") && objek1.contains("musuhb")) {
					musuhDeath2 = true;
					senjataDeath=true;
				}

			}

			@Override
			public void endContact(Contact contact) {

			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
				// Clears the musuhLanded that beginContact set once the solver has run for the
				// contact.
				if (musuhLanded) {
					musuhLanded = false;
				}
			}
		});
	}
	/**
	 * The entities searched by name: the child snapshot taken in buatBackground plus every bullet.
	 * Removed objects stay in the list, and lookups for them then find no body.
	 */
	public ArrayList<IEntity> DaftarEntitas;
	/**
	 * A linear scan that compares user data without regard to case. The loop has no break, so the
	 * last match wins, and null is returned when nothing matches.
	 */
	public IShape cariShape(String sh){
		IShape shape = null;
		for(IEntity o:DaftarEntitas){
			if(o.getUserData()!=null &&(o.getUserData().toString().equalsIgnoreCase(sh))){
			shape = (IShape)o;
			}
		}
		return shape;
	}

	/**
	 * Adds a walking enemy at the map object's position and records it as musuhN#healthmusuh1 in
	 * jumlah.musuh at index jmlahmusuh.
	 */
	public void letakMusuh(int x,int y) {
			AnimatedSprite play;
			// Density 0, elasticity 0, friction 0, and not a sensor.
			FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0, 0f, false);

		play = new AnimatedSprite(x,y, resourcesManager.musuh1,vbom);
			Body boxBody = PhysicsFactory.createBoxBody(_tokoh.physicsWorld, play, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
			// The body and the sprite get the same name, so the contact data and cariShape refer
			// to the same enemy.
			boxBody.setUserData("musuh" + jumlah.jmlahmusuh);
			// The connector copies the body's position and rotation onto the sprite on each
			// update.
			_tokoh.physicsWorld.registerPhysicsConnector(new PhysicsConnector(play, boxBody, true, true));

		play.setUserData("musuh" + jumlah.jmlahmusuh);
		// For the first enemy, with a healthmusuh1 of 3, this stores musuh0#3 and jmlahmusuh
		// becomes 1.
		jumlah.musuh[jumlah.jmlahmusuh] = "musuh" + jumlah.jmlahmusuh + "#" + jumlah.healthmusuh1;
		jumlah.jmlahmusuh = jumlah.jmlahmusuh + 1;

		attachChild(play);
		// Loops every frame at 100 ms each.
		play.animate(100);
		play.setCullingEnabled(true);
	}
	/**
	 * The same for the flying enemies, which are named musuhbN and stored in jumlah.musuh2 with
	 * healthmusuh2.
	 */
	public void letakMusuh2(int x,int y) {
		AnimatedSprite play;
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0, 0f, false);

		play = new AnimatedSprite(x,y, resourcesManager.musuh2,vbom);
		Body boxBody = PhysicsFactory.createBoxBody(_tokoh.physicsWorld, play, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
		boxBody.setUserData("musuhb" + jumlah.jmlahmusuh2);
		_tokoh.physicsWorld.registerPhysicsConnector(new PhysicsConnector(play, boxBody, true, true));

		play.setUserData("musuhb" + jumlah.jmlahmusuh2);
		jumlah.musuh2[jumlah.jmlahmusuh2] = "musuhb" + jumlah.jmlahmusuh2 + "#" + jumlah.healthmusuh2;
		jumlah.jmlahmusuh2 = jumlah.jmlahmusuh2 + 1;

		attachChild(play);
		play.animate(100);
		play.setCullingEnabled(true);
	}
	/**
	 * Spawns one bullet body beside the player and sends it sideways at senjatak. For a player at
	 * x 100, it starts at 128 facing right and at 72 facing left; y is the player's top plus a
	 * third of its height plus 10.
	 */
	public void letakSenjata(Sprite PlayerCharacter, float senjatak) {

		senjataSprite = new Sprite(PlayerCharacter.getX() + senjatak+tletaksenjata,
				PlayerCharacter.getY() + PlayerCharacter.getHeight() / 3 + 10,
				resourcesManager.senjata_region, vbom);
		FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(0, 0, 0f, false);
		Body boxBody = PhysicsFactory.createBoxBody(_tokoh.physicsWorld, senjataSprite, BodyDef.BodyType.DynamicBody, FIXTURE_DEF);
		// bulletCount gives every bullet a unique name, so removing one by name removes only that
		// bullet.
		boxBody.setUserData("senjata" + bulletCount);
		_tokoh.physicsWorld.registerPhysicsConnector(new PhysicsConnector(senjataSprite, boxBody, true, true));

		
		senjataSprite.setUserData("senjata" + bulletCount);
		bulletCount = bulletCount + 1;
		// Speed 9 or -9 on x only; buatSenjataLurus adds an upward force on every update after
		// this.
		boxBody.setLinearVelocity(senjatak, 0);
		attachChild(senjataSprite);
		senjataSprite.setCullingEnabled(true);
		// Appended so that buatSenjataLurus and cariShape can reach it.
		DaftarEntitas.add(senjataSprite);
	}
	/**
	 * Removes a named object by detaching its sprite, destroying its body and unregistering its
	 * connector. When the name has no body left, as after an earlier removal, nothing happens.
	 */
	public void ObjekHancur(String namaObjek){

		if (_tokoh.physicsWorld.getPhysicsConnectorManager()
				.findBodyByShape(cariShape(namaObjek)) != null) {

			detachChild(cariShape(namaObjek));
		_tokoh.physicsWorld.destroyBody(_tokoh.physicsWorld.getPhysicsConnectorManager()
				.findBodyByShape(cariShape(namaObjek)));
		_tokoh.physicsWorld.unregisterPhysicsConnector(_tokoh.physicsWorld.getPhysicsConnectorManager()
				.findPhysicsConnectorByShape(cariShape(namaObjek)));
		}

	}

	/**
	 * Sets the speed of each musuh enemy that still has a body. Indexes run from 0 to jmlahmusuh -
	 * 1, matching the names given in letakMusuh, and removed enemies are skipped because their
	 * body lookup returns null.
	 */
	public void gerakMusuh() {
		for (int i = 0; i < jumlah.jmlahmusuh; i++) {
			IShape shape = cariShape("musuh" + i);
			Body bodyMusuh = _tokoh.physicsWorld.getPhysicsConnectorManager().findBodyByShape(shape);

			AnimatedSprite spriteMusuh = (AnimatedSprite) shape;

			if (bodyMusuh != null) {

				jarakMusuh(spriteMusuh);
				musuhJalan1(bodyMusuh);

			}

		}
	}

	public void gerakMusuh2() {
		for (int i = 0; i < jumlah.jmlahmusuh2; i++) {
			IShape shape = cariShape("musuhb" + i);
			Body bodyMusuh = _tokoh.physicsWorld.getPhysicsConnectorManager().findBodyByShape(shape);

			AnimatedSprite spriteMusuh = (AnimatedSprite) shape;
			if (bodyMusuh != null) {

				jarakMusuh2(spriteMusuh);
				musuhJalan2(bodyMusuh);

			}
		}

	}

	/**
	 * Chases along x: within 800 pixels the enemy moves toward the player at kecepatanmusuh1 and
	 * flips to face it. With the player at 500 and the enemy at 300, the speed is
	 * +kecepatanmusuh1; at 1200 apart it is 0.
	 */
	public void jarakMusuh(AnimatedSprite musuh) {
		float x = _tokoh.getX(), xm = musuh.getX();
		float selisih = Math.abs(_tokoh.getX() - musuh.getX());
		if (selisih > 800) {
			kecepatanX = 0;
		} else if (x >= xm) {
			kecepatanX = jumlah.kecepatanmusuh1;
			musuh.setFlippedHorizontal(true);

		} else if (x < xm) {
			kecepatanX = -jumlah.kecepatanmusuh1;
			musuh.setFlippedHorizontal(false);
		}
	}

	/**
	 * Flips the sprite toward the player the same way as jarakMusuh, but leaves the speeds to
	 * kecerdasan.
	 */
	public void jarakMusuh2(AnimatedSprite musuh) {
		float x = _tokoh.getX(), xm = musuh.getX();
		float y = _tokoh.getY(), ym = musuh.getY();
		// musuhJalan2 reads kecerdasan.kecepatanX and kecerdasan.kecepatanY after this call.
		// Beyond 800 px both are forced to 0 below.
		kecerdasan.IDAStar(xm, ym, x, y);
		float selisih = Math.abs(_tokoh.getX() - musuh.getX());
		if (selisih > 800) {//jika terlalu jauh maka tidak jalan
			kecerdasan.kecepatanX = 0;
			kecerdasan.kecepatanY = 0;
		} else if (x >= xm) {
			musuh.setFlippedHorizontal(true);
		} else if (x < xm) {
			musuh.setFlippedHorizontal(false);
		}
	}

	/**
	 * Sets horizontal speed only and keeps the vertical speed; while the game is paused, the enemy
	 * stops moving sideways.
	 */
	public void musuhJalan1(Body musuh) {
		if (gamePaused== false)
		  musuh.setLinearVelocity(kecepatanX,musuh.getLinearVelocity().y);
		else if (gamePaused == true)
		  musuh.setLinearVelocity(0,musuh.getLinearVelocity().y);

	}

	/**
	 * Both axes come from kecerdasan divided by 2.5, so a value of 5 becomes 2. While the game is
	 * paused, x goes to 0 and the current y speed is kept.
	 */
	public void musuhJalan2(Body musuh) {
		if (gamePaused== false)
		  musuh.setLinearVelocity((float)kecerdasan.kecepatanX/2.5f,(float)kecerdasan.kecepatanY/2.5f);
		else if (gamePaused == true)
		  musuh.setLinearVelocity(0,musuh.getLinearVelocity().y);
	}
	/**
	 * On each update, adds an upward force to every listed bullet and musuhb enemy whose body
	 * still exists.
	 */
	private void buatSenjataLurus() {
		for(IEntity o:DaftarEntitas){
			if(o.getUserData()!=null){
				if(o.getUserData().toString().contains("senjata")==true) {
					Body body = _tokoh.physicsWorld.getPhysicsConnectorManager().findBodyByShape((IShape) o);
					if (body != null) {
						// An upward force of 19 at the body's centre, about twice the 9.81 applied
						// to musuhb enemies below.
						body.applyForce(new Vector2(0, -19), body.getWorldCenter());
					}
				}

				if(o.getUserData().toString().contains("musuhb")==true) {
					Body body = _tokoh.physicsWorld.getPhysicsConnectorManager().findBodyByShape((IShape) o);
					if (body != null) {
						// With mass 1, this upward force equals standard gravity on every update.
						body.applyForce(new Vector2(0,-SensorManager.STANDARD_GRAVITY), body.getWorldCenter());
					}
				}

			}}}

	/**
	 * Builds the pause menu: a half-transparent black cover, item 1 to resume and item 2 to go to
	 * the level scene, both handled by onMenuItemClicked. The HUD stays hidden until an item is
	 * chosen.
	 */
	private Scene pauseScene() {

		clearChildScene();
		gameHUD.setVisible(false);

		final MenuScene menuChildScene = new MenuScene(camera);

		final Rectangle gray = new Rectangle(0, 0,resourcesManager.camera.getWidth(),
				resourcesManager.camera.getHeight(), vbom);
		gray.setColor(0, 0, 0);
		gray.setAlpha(0.5f);

		final SpriteMenuItem resumeMenuItem = new SpriteMenuItem(1,
				resourcesManager.tkembali, vbom);
		final SpriteMenuItem backMenuItem = new SpriteMenuItem(2,
				resourcesManager.tmenuutama, vbom);
		resumeMenuItem.setPosition(223, 91);
		backMenuItem.setPosition(114, 261);

		menuChildScene.attachChild(gray);
		menuChildScene.addMenuItem(resumeMenuItem);
		menuChildScene.addMenuItem(backMenuItem);
		
		// The background is off, so the game stays visible under the cover.
		menuChildScene.setBackgroundEnabled(false);
		menuChildScene.setOnMenuItemClickListener(this);
		return menuChildScene;
	}

	/**
	 * Builds the lives overlay showing the lives left; the first touch-down clears it, shows the
	 * HUD and resumes play.
	 */
	private Scene NyawaScene() {
		clearChildScene();
		gameHUD.setVisible(false);

		final MenuScene nyawaChildScene = new MenuScene(camera);

		final Rectangle gray = new Rectangle(0, 0,resourcesManager.camera.getWidth(),
				resourcesManager.camera.getHeight(), vbom);
		gray.setColor(0, 0, 0);
		gray.setAlpha(0.5f);
		
		// The 16-character placeholder leaves room for Live tinggal plus three more characters.
		tulisanpause = new Text(170, 170, resourcesManager.font2,
		"Liventinggalnnnn", new TextOptions(HorizontalAlign.CENTER),vbom);
		tulisanpause.setText("Live tinggal " +jumlah.nyawa);
		
		nyawaChildScene.attachChild(gray);
		nyawaChildScene.attachChild(tulisanpause);
		
		nyawaChildScene.setBackgroundEnabled(false);
		nyawaChildScene.setOnSceneTouchListener(new IOnSceneTouchListener() {
					@Override
					public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
					if(pSceneTouchEvent.isActionDown()){
					gamePaused = false;
					clearChildScene();
					gameHUD.setVisible(true);

					}
					// Returns false, leaving the touch unconsumed.
					return false;
					}
					});
		return nyawaChildScene;
	}
	/*
	 * Mengatur aksi apabila menu pada pauseScene diklik; ID sesuai yang
	 * diberikan saat pembuatan menu.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
									 float pMenuItemLocalX, float pMenuItemLocalY) {
		// Item 1 closes the pause menu and resumes play. Item 2 leaves the level for the level
		// scene.
		switch (pMenuItem.getID()) {
			case 1://kembali
				
				clearChildScene();
				gameHUD.setVisible(true);
				gamePaused = false;
				return true;
			case 2:
				// A pause still pending from the pause button is cancelled, since the menu it
				// would build needs the textures unloaded below. Update handlers are cleared first
				// so the per-frame logic stops before the enemy tables are replaced.
				if (countDownTimer != null) {
					countDownTimer.cancel();
				}
				clearUpdateHandlers();
				clearEntityModifiers();
				clearTouchAreas();
				clearChildScene();
				jumlah.jmlahmusuh = 0;
				jumlah.musuh = new String[6];
				jumlah.jmlahmusuh2 = 0;
				jumlah.musuh2 = new String[2];
				// With music on, the menu audio is loaded and started, and the current level's
				// track is stopped.
				if (ResourcesManager.getInstance().statusmusik) {
					ResourcesManager.getInstance().loadMenuAudio();
					ResourcesManager.getInstance().playGame();
					if (ResourcesManager.getInstance().statuslevel == 1)
						ResourcesManager.getInstance().stopmusiklevel1();
					if (ResourcesManager.getInstance().statuslevel == 2)
						ResourcesManager.getInstance().stopmusiklevel2();
					if (ResourcesManager.getInstance().statuslevel == 3)
						ResourcesManager.getInstance().stopmusiklevel3();
					if (ResourcesManager.getInstance().statuslevel == 4)
						ResourcesManager.getInstance().stopmusiklevel4();
					if (ResourcesManager.getInstance().statuslevel == 5)
						ResourcesManager.getInstance().stopmusiklevel5();
					
				}
				// Game textures are unloaded before the level scene loads; the jumlah progress is
				// reset right after.
				ResourcesManager.getInstance().unloadGameTextures();
				SceneManager.getInstance().loadlevelScene(engine,this);
				jumlah.nhuruf = 0;
				jumlah.npertanyaan = 0;
				jumlah.tokohx = 50;
				jumlah.tokohy = 0;
				jumlah.nyawa = 3;
				jumlah.as = false;

				return true;

			default:
				return false;

		}

	}

	/**
	 * Each level has three questions. Index i of the five arrays gives one question, its options
	 * A, B and C, and its key letter; for level 1, index 1 has key C, the third option.
	 */
	public void soal() {

		if (resourcesManager.statuslevel == 1) {
			tampilkanSoal(
					new String[]{"Apa saja huruf dari bacaan idgham bighunnah ?", "Bagaimana cara membaca idgham bighunnah ?", "Manakah yang tidak termasuk huruf idgham bighunnah"},
					new String[]{"ل,ر", "samar","ن"},
					new String[]{"ي,ن,م,و", "jelas","ل"},
					new String[]{"ب", "dengung","ي"},
					new String[]{"B", "C","B"}

			);
		} else if (resourcesManager.statuslevel == 2) {
			tampilkanSoal(
					new String[]{"Apa saja huruf dari bacaan idgham bilaghunnah ?", "Bagaimana cara membaca idgham bilaghunnah ?", "Manakah yang tidak termasuk huruf idgham bilaghunnah"},
					new String[]{"ل,ر", "dengan memasukkan suara nun mati atau tanwin kepada huruf idgham bilaghunnah tanpa memakai dengung","ن"},
					new String[]{"ي,ن,م,و", "mengubah suara nun mati atau tanwin menjadi mim","ل"},
					new String[]{"ب", "dengan memasukkan suara nun mati atau tanwin kepada huruf idgham bilaghunnah memakai dengung","ر"},
					new String[]{"A", "A","A"}

			);

		} else if (resourcesManager.statuslevel == 3) {
			tampilkanSoal(
					new String[]{"Apa saja huruf dari bacaan iqlab ?", "Bagaimana cara membaca bacaan iqlab ?", "huruf iqlab ada berapa ?"},
					new String[]{"ل,ر", "mengubah suara nun mati atau tanwin menjadi mim","dua"},
					new String[]{"ي,ن,م,و", "jelas","satu"},
					new String[]{"ب", "mengubah suara nun mati atau tanwin menjadi nun","tiga"},
					new String[]{"C", "A","B"}

			);

		} else if (resourcesManager.statuslevel == 4) {
			tampilkanSoal(
					new String[]{"Apa saja huruf dari bacaan izh-har ?", "Bagaimana cara membaca bacaan izh-har ?", "Manakah yang tidak termasuk huruf izh-har ?"},
					new String[]{"أ,ح,خ,ع,غ,ه", "mengubah suara nun mati atau tanwin menjadi mim","أ"},
					new String[]{"ي,ن,م,و", "dengan mengeluarkan setiap huruf dari makhroj-nya tanpa memakai dengung","ع"},
					new String[]{"ب", "dengan memadukan antara suara nun mati atau tanwin dengan suara huruf ikhfa’","س"},
					new String[]{"A", "B","C"}

			);

		} else if (resourcesManager.statuslevel == 5) {
			tampilkanSoal(
					new String[]{"Huruf ikhfa' ada berapa ?", "Bagaimana cara membaca bacaan ikhfa' ?", "Manakah yang termasuk huruf ikhfa' ?"},
					new String[]{"14", "dengan memadukan antara suara nun mati atau tanwin dengan suara huruf ikhfa'","ن"},
					new String[]{"15", "dengan mengeluarkan setiap huruf dari makhroj-nya tanpa memakai dengung","غ"},
					new String[]{"10", "mengubah suara nun mati atau tanwin menjadi mim","ت"},
					new String[]{"B", "A","C"}

			);

		}

	}

	/**
	 * The iOnDataFetched callbacks from NetworkTask have empty bodies, so the result of the
	 * request does not change this scene.
	 */
	@Override
	public void showProgressBar() {

	}

	@Override
	public void hideProgressBar() {

	}

	@Override
	public void setDataInPageWithResult(Object data) {

	}

}
