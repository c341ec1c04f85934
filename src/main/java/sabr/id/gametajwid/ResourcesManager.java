/*
 * Holds every texture region, sound, music track and font the game's screens draw or play, in one
 * shared instance reached through getInstance. prepareManager must run first, because every loader
 * reads the stored activity or engine. Most graphics loaders follow the same path: set the
 * factory's global asset base path, create a 1024x1024 buildable atlas, add regions from asset
 * images, pack them with BlackPawnTextureAtlasBuilder and load the atlas. The matching unload
 * methods unload the atlas and null its regions. The quality level in tingkatkualitas picks each
 * atlas's filtering, and level unlock state comes from the default SharedPreferences.
 */
package sabr.id.gametajwid;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/**
 * One eagerly built instance in INSTANCE is shared by all callers, so every public field here is
 * shared state between screens. A region set by one scene's load call stays readable by any other
 * scene until an unload method nulls it.
 */
public class ResourcesManager {

	public int statuslevel = 1;
	public int tingkatlevel = 1;	
	public int kode = 0;
	/**
	 * Read by textureOptions when a loader creates its atlas. With the starting value 1 the
	 * atlases get BILINEAR filtering. A change affects only atlases created afterwards, not ones
	 * already loaded.
	 */
	public int tingkatkualitas = 1;
	public int tipe = 1;
	public boolean statusmusik=true;
	public boolean statusefek=true;
	public boolean statusmenang=true;
	
	 /* --------------------------------
	  * BackNya
	  * --------------------------------*/	
	public ITextureRegion backgroundbel; //Background
	public ITextureRegion backgroundparalax; //Paralax
	public ITextureRegion parallaxLayerBack;
	/**
	 * Built anew on each loadbackground call and unloaded at the end of unloadGameTextures.
	 */
	private BuildableBitmapTextureAtlas backgroundTextureAtlas;	
	
	/**
	 * fimg names the asset folder without a trailing slash. The slash is appended here, so
	 * "gfx/level1" reads gfx/level1/background.png and gfx/level1/paralax.png. Both images share
	 * one atlas, so together they must fit the 1024x1024 page with padding or the build fails.
	 */
	public void loadbackground(String fimg){
		   // The base path is static in the region factory and shared by all loaders, so it is set
		   // again here before any createFromAsset call rather than assumed from an earlier
		   // loader.
		   BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(fimg+"/");
		   backgroundTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());	  
		   backgroundbel = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas, activity, "background.png");	
		   backgroundparalax = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTextureAtlas, activity, "paralax.png");
		   try 
		   {
		    // The three builder arguments are border spacing, spacing between sources and padding
		    // per source. Here that means no border, no gap and 2 pixels of padding around each
		    // image, and the packer places the images inside the 1024x1024 atlas.
		    this.backgroundTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
		    // load is reached only after build returns. If packing throws, the atlas is never sent
		    // to the GPU and the regions created above have no usable texture.
		    this.backgroundTextureAtlas.load();
		   } 
		   catch (final TextureAtlasBuilderException e)
		   {  
		    // A failed build is only logged. The method returns normally, so the caller gets no
		    // signal that the regions are unusable.
		    Debug.e(e);
		   } 
	  }	
	
	 /* --------------------------------
	  * Musuh
	  * --------------------------------*/	
	public ITiledTextureRegion musuh1;  //musuh1
	public ITiledTextureRegion musuh2;  //musuh2
	public ITiledTextureRegion ular_region;
	private BuildableBitmapTextureAtlas texturemusuh;
	
	/**
	 * asset1 is always cut into 2 frames side by side. asset2 is cut into the given number of
	 * columns in a single row: columns = 4 on a 256-pixel-wide image gives four 64-pixel frames.
	 * Both sheets load from gfx/ into one shared atlas.
	 */
	public void loadmusuh(String asset1,String asset2, int columns){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		texturemusuh = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		// createTiledFromAsset takes columns then rows, so 2, 1 means two frames laid out
		// horizontally.
		musuh1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.texturemusuh, activity, asset1,  2, 1); 
		musuh2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.texturemusuh, activity, asset2,  columns, 1); 
		try 
		   {
		    this.texturemusuh.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
		    this.texturemusuh.load();
		   } 
		   catch (final TextureAtlasBuilderException e)
		   {  
		    Debug.e(e);
		   } 
	}
	
	/* --------------------------------
	 * Suara
	 * --------------------------------*/	
	private Sound benar;	
	private Sound salah;	
	private Sound shoot;
	private Sound death;
	private Sound hit;
	private Sound salahambil;	

	/**
	 * Each play method dereferences a Sound assigned only in loadGameSound, which runs through
	 * loadGameResources. After unloadGameTextures, benar, shoot, hit and death are null and their
	 * play methods throw until that load runs again.
	 */
	public void playbenar(){
		benar.play();
	}
	public void playsalah(){
		salah.play();
	}
	/**
	 * Plays salahambil, which is loaded from salah.wav, while playsalah plays salah, which is
	 * loaded from salah.ogg, so the two methods give different sounds.
	 */
	public void playsalah2(){
		salahambil.play();
	}
	public void playShoot(){
		shoot.play();
	}
	public void playDeath(){
		death.play();
	}
	public void playHit(){
		hit.play();
	}

	/* --------------------------------
	 * Tambahan
	 * --------------------------------*/	
	public ITextureRegion tpause; 
	public ITextureRegion tlompat; 
	public ITextureRegion tnembak; 
	public ITextureRegion tarahkanan; 
	public ITextureRegion tarahkiri;
	public ITextureRegion senjata_region;
	private BuildableBitmapTextureAtlas tombolTextureAtlas;
	
	/**
	 * Builds three separate atlases in sequence: control buttons and the laser image, the single
	 * hijaiyah sheet, and the question panel with the life counter. A build failure in one only
	 * skips loading that atlas, and the next block still runs.
	 */
	public void loadgamegraphics(){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("level3/");
		tombolTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		// The second setAssetBasePath call replaces the first before any region is created, so
		// every image in the button atlas is read from gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		tpause = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tombolTextureAtlas, activity, "tpause.jpg");
		tlompat = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tombolTextureAtlas, activity, "b_lompat2.png");
		tnembak = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tombolTextureAtlas, activity, "b_tembak3.png");
		tarahkanan = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tombolTextureAtlas, activity, "arahkanan.png");
		tarahkiri = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tombolTextureAtlas, activity, "arahkiri.png");	
		senjata_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(tombolTextureAtlas, activity, "laser.png");
		
			try 
		   {
		      this.tombolTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
		      this.tombolTextureAtlas.load();
		    } 
		   catch (final TextureAtlasBuilderException e)
		   {  
		      Debug.e(e);
		   }  
		
		/* --------------------------------
		 * Hijaiyah
		 * --------------------------------*/	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		hijaiyahTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		hijaiyah = BitmapTextureAtlasTextureRegionFactory.createFromAsset(hijaiyahTextureAtlas, activity, "huruf.png");
		
			try 
		   {
		      // This builder uses a 1-pixel gap between sources and no padding, unlike the 0, 0, 2
		      // used by the other atlases. The atlas holds just huruf.png, so only its placement
		      // inside the page is affected.
		      this.hijaiyahTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
		      this.hijaiyahTextureAtlas.load();
		    } 
		   catch (final TextureAtlasBuilderException e)
		   {  
		      Debug.e(e);
		   }
       /* --------------------------------
		 * bertanya
		 * --------------------------------*/	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		soalTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		soal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soalTextureAtlas, activity, "soal.png");
		// nyawak.png is cut as 1 column by 20 rows, so frames stack vertically. An image 400
		// pixels tall gives 20 frames of 20 pixels each.
		nyawa_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(soalTextureAtlas, activity, "nyawak.png", 1, 20);
		bnyawa_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soalTextureAtlas, activity, "live.png");
		
			try 
		   {
		      this.soalTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
		      this.soalTextureAtlas.load();
		    } 
		   catch (final TextureAtlasBuilderException e)
		   {  
		      Debug.e(e);
		   } 
	}
	
	 /* --------------------------------
	  * soal
	  * --------------------------------*/	
	public ITextureRegion soal;
	public ITiledTextureRegion nyawa_region;
	public ITextureRegion nyawa_region2;
	public ITextureRegion bnyawa_region;
	private BuildableBitmapTextureAtlas soalTextureAtlas;
	
	 /* --------------------------------
	  * Hijaiyah
	  * --------------------------------*/	
	public ITextureRegion hijaiyah;
	private BuildableBitmapTextureAtlas hijaiyahTextureAtlas;	
	
	 /* --------------------------------
	  * engine
	  * --------------------------------*/
	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;	
	public VertexBufferObjectManager vbom;	
	/**
	 * Built when the class initialises, so getInstance never returns null. Its engine, activity,
	 * camera and vbom stay null until prepareManager runs.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
		
	/**
	 * Stores the engine objects on the shared instance. It must run before any load method, since
	 * those methods call activity.getTextureManager or engine.getMusicManager and would throw
	 * NullPointerException on a null field.
	 */
	public static void prepareManager(Engine engine, GameActivity activity, BoundCamera camera, VertexBufferObjectManager vbom){
			getInstance().engine = engine;
			getInstance().activity = activity;
			getInstance().camera = camera;
			getInstance().vbom = vbom;
	}
	
	/**
	 * Expects loadGameResources, loadmusuh and loadbackground to have run. It unloads
	 * tombolTextureAtlas, hijaiyahTextureAtlas, texturemusuh,
	 * gameTextureAtlas, soalTextureAtlas and backgroundTextureAtlas, and
	 * releases benar, shoot, hit and death, without null checks. A call before those loads
	 * throws NullPointerException.
	 */
	public void unloadGameTextures(){
		this.tombolTextureAtlas.unload();
		this.hijaiyahTextureAtlas.unload();
	    this.tpause=null;   
	    this.tlompat=null;
	    this.tnembak=null;
	    this.tarahkanan=null;
	    this.tarahkiri=null;
	    this.hijaiyah=null; 
	    this.senjata_region=null; 
		this.texturemusuh.unload();
		this.musuh1=null;   
		this.musuh2=null; 
		this.benar.release();
		this.benar=null; 
		this.shoot.release();
		this.shoot=null; 
		this.hit.release();
		this.hit=null; 
		this.death.release();
		this.death=null; 
		this.gameTextureAtlas.unload();
		this.player_region=null;
		this.goal=null;
		this.tkembali=null;
		this.tmenuutama=null;
		this.soalTextureAtlas.unload();
		this.soal=null; 
		this.nyawa_region=null; 
		this.bnyawa_region=null; 
		this.backgroundTextureAtlas.unload();
	}

	/**
	 * Requires loadSetting to have run first, since settingTextureAtlas is dereferenced without a
	 * null check. After this, every setting region is null until loadSetting runs again.
	 */
	public void unloadSetting() {
		this.settingTextureAtlas.unload();
		this.setting_region = null; 
		this.kembali2 = null;
		this.mudah = null;
		this.sedang = null;
		this.sulit = null;
		this.pilih = null;
		this.hidup = null;
		this.mati = null;
	}
	
	/**
	 * Requires loadBantuan first, because bantuanTextureAtlas is used without a null check.
	 */
	public void unloadbantuan() {
		this.bantuanTextureAtlas.unload();
		this.bantuan_region=null;
	}
	
	/**
	 * Requires loadInfo first. kembali is cleared here, while the similar kolkembali region
	 * belongs to the koleksi atlas and is cleared by unloadkoleksi.
	 */
	public void unloadinfo() {
		this.infoTextureAtlas.unload();
		this.info_region=null;
		this.kembali=null;
	}
	
	/**
	 * Requires loadKoleksi first. The eight button regions share one atlas with the koleksi
	 * background, so one unload frees them all.
	 */
	public void unloadkoleksi() {
		this.koleksiTextureAtlas.unload();
		this.koleksi_region=null;
		this.idb=null;
		this.idl=null;
		this.iql=null;
		this.izh=null;
		this.ikh=null;
		this.kolkembali=null;
		this.artiidb=null;
		this.bkoleksi=null;
	}
	
	/**
	 * Call only after loadlevel. It unloads levelTextureAtlas and, once loadmisine has run,
	 * levelTextureAtlas2, which holds misi.
	 */
	public void unloadlevel() {
		this.levelTextureAtlas.unload();
		if(this.levelTextureAtlas2!=null){
			this.levelTextureAtlas2.unload();
		}
		this.level_region=null;
		this.satu=null;
		this.dua=null;
		this.tiga=null;
		this.empat=null;
		this.lima=null;
		this.misi=null;
	}
	
	/* --------------------------------
	 * jika Setting
	 * --------------------------------*/
	public ITextureRegion setting_region; 
	public ITextureRegion kembali2;	
	public ITextureRegion mudah; 
	public ITextureRegion sedang; 
	public ITextureRegion sulit; 
	public ITextureRegion pilih;
	public ITextureRegion hidup;
	public ITextureRegion mati; 
	private BuildableBitmapTextureAtlas settingTextureAtlas;
	
	/**
	 * Packs the setting screen's background and its seven buttons into one atlas. The backs.jpg
	 * background plus every button must fit together on the 1024x1024 page with 2-pixel padding,
	 * or the build throws and nothing here is loaded.
	 */
	public void loadSetting() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    settingTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
	    this.setting_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "backs.jpg");	
	    this.kembali2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "t_kembali.png");
	    this.mudah = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "mud.png");
	    this.sedang = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "seda.png");
	    this.sulit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "sul.png");
	    this.pilih = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "pilih1.png");
	    this.hidup = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "hidup.png");
	    this.mati = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.settingTextureAtlas, activity, "mati.png");
	    
	    try 
	    { 
	     this.settingTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.settingTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}
	
	/* --------------------------------
	 * jika bantuan
	 * --------------------------------*/
	public ITextureRegion bantuan_region; 
	private BuildableBitmapTextureAtlas bantuanTextureAtlas;
	
	public void loadBantuan() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    bantuanTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
	    this.bantuan_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.bantuanTextureAtlas, activity, "bantuan.jpg");	

	    try 
	    { 
	     this.bantuanTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.bantuanTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}
	
	/* --------------------------------
	 * jika koleksi
	 * --------------------------------*/
	public ITextureRegion koleksi_region; 
	public ITextureRegion idb;
	public ITextureRegion idl;
	public ITextureRegion iql;
	public ITextureRegion izh;
	public ITextureRegion ikh;
	public ITextureRegion bkoleksi;
	public ITextureRegion kolkembali;
	public ITextureRegion artiidb;
	private BuildableBitmapTextureAtlas koleksiTextureAtlas;
	
	public void loadKoleksi() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    koleksiTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
	    // The background and the eight buttons from gfx/ share this atlas. t_kembali2.png is also
	    // added to the info atlas by loadInfo, so each screen holds its own copy.
	    this.koleksi_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "koleksi.jpg");	
	    this.idb = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "t_idb.png");
	    this.idl = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "t_idl.png");
	    this.iql = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "t_iql.png");
	    this.izh = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "t_izh.png");
	    this.ikh = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "t_ikh.png");
	    this.kolkembali = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "t_kembali2.png");
	    this.artiidb = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "tanya.png");
	    this.bkoleksi = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.koleksiTextureAtlas, activity, "bkoleksi.png");
	    try 
	    { 
	     this.koleksiTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.koleksiTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}
	
	/* --------------------------------
	 * jika info
	 * --------------------------------*/
	public ITextureRegion info_region; 
	public ITextureRegion kembali;
	private BuildableBitmapTextureAtlas infoTextureAtlas;
	
	public void loadInfo() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    infoTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
	    this.info_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.infoTextureAtlas, activity, "info.jpg");	
	    this.kembali = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.infoTextureAtlas, activity, "t_kembali2.png");
	    try 
	    { 
	     this.infoTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.infoTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}
	
	
	/* --------------------------------
	 * jika idb
	 * --------------------------------*/
	public ITextureRegion idb_region; 
	private BuildableBitmapTextureAtlas idbTextureAtlas;
	
	/**
	 * Loads a single full-screen image into its own atlas. loadIdl, loadIql, loadIzh, loadIkh2 and
	 * loadIkh3 follow the same one-image pattern with their own jpg file and atlas.
	 */
	public void loadIdb() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    idbTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
	    this.idb_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.idbTextureAtlas, activity, "ib.jpg");		    
	    try 
	    { 
	     this.idbTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.idbTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}	
	
	/* --------------------------------
	 * jika idl
	 * --------------------------------*/
	public ITextureRegion idl_region; 
	private BuildableBitmapTextureAtlas idlTextureAtlas;
	
	public void loadIdl() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		idlTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		this.idl_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.idlTextureAtlas, activity, "idl.jpg");		    
	    try 
	    { 
	     this.idlTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.idlTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}
	
	/* --------------------------------
	 * jika iql
	 * --------------------------------*/
	public ITextureRegion iql_region; 
	private BuildableBitmapTextureAtlas iqlTextureAtlas;
	
	public void loadIql() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		iqlTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		this.iql_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.iqlTextureAtlas, activity, "iql.jpg");		    
	    try 
	    { 
	     this.iqlTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.iqlTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}
	
	/* --------------------------------
	 * jika izh
	 * --------------------------------*/
	public ITextureRegion izh_region; 
	private BuildableBitmapTextureAtlas izhTextureAtlas;
	
	public void loadIzh() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		izhTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		this.izh_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.izhTextureAtlas, activity, "izh.jpg");		    
	    try 
	    { 
	     this.izhTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.izhTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}
	
	
	
	
	/* --------------------------------
	 * Ikhfa 01
	 * --------------------------------*/
	public ITextureRegion ikh1_region; 
	public ITextureRegion arahikh; 
	private BuildableBitmapTextureAtlas ikh1TextureAtlas;
	
	/**
	 * Unlike loadIkh2 and loadIkh3, this atlas also carries the arahikh.png overlay, so
	 * ikh1_region and arahikh are always loaded and packed together.
	 */
	public void loadIkh1() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		ikh1TextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		this.ikh1_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ikh1TextureAtlas, activity, "ikh1.jpg");		    
		this.arahikh = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ikh1TextureAtlas, activity, "arahikh.png");
	    try 
	    { 
	     this.ikh1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.ikh1TextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}	
	
	
	/* --------------------------------
	 * Ikhfa 02
	 * --------------------------------*/
	public ITextureRegion ikh2_region; 
	private BuildableBitmapTextureAtlas ikh2TextureAtlas;
	
	public void loadIkh2() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		ikh2TextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		this.ikh2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ikh2TextureAtlas, activity, "ikh2.jpg");
	    try 
	    { 
	     this.ikh2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.ikh2TextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}	
	
	
	/* --------------------------------
	 * Ikhfa 03
	 * --------------------------------*/
	public ITextureRegion ikh3_region; 
	private BuildableBitmapTextureAtlas ikh3TextureAtlas;
	
	public void loadIkh3() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		ikh3TextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		this.ikh3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ikh3TextureAtlas, activity, "ikh3.jpg");
	    try 
	    { 
	     this.ikh3TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.ikh3TextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}	
	
	
	
	
	
	
	/* --------------------------------
	 * contoh idb
	 * --------------------------------*/
	public ITextureRegion cidb1; 
	public ITextureRegion cidb2; 
	public ITextureRegion cidb3; 
	public ITextureRegion cidb4; 
	public ITextureRegion cidb5; 
	public ITextureRegion cidb6; 
	public ITextureRegion cidb7; 
	public ITextureRegion cidb8; 
	private BuildableBitmapTextureAtlas cidbTextureAtlas;
	
	/**
	 * The contoh atlases use REPEATING_BILINEAR_PREMULTIPLYALPHA directly instead of
	 * textureOptions(), so the quality setting in tingkatkualitas does not change their filtering.
	 */
	public void loadContohIdb() { 	
		// Example images are grouped by folder under contoh/. This one reads idb1.png to idb8.png
		// from contoh/idb/ and packs all eight into one atlas.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("contoh/idb/");
	    cidbTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    this.cidb1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb1.png");
	    this.cidb2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb2.png");
	    this.cidb3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb3.png");
	    this.cidb4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb4.png");
	    this.cidb5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb5.png");
	    this.cidb6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb6.png");
	    this.cidb7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb7.png");
	    this.cidb8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidbTextureAtlas, activity, "idb8.png");
	    try 
	    { 
	     this.cidbTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.cidbTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}	
	
	/* --------------------------------
	 * contoh idl
	 * --------------------------------*/
	public ITextureRegion cidl1; 
	public ITextureRegion cidl2; 
	public ITextureRegion cidl3; 
	public ITextureRegion cidl4; 

	private BuildableBitmapTextureAtlas cidlTextureAtlas;
	
	/**
	 * Same pattern as loadContohIdb, with four images from contoh/idl/.
	 */
	public void loadContohIdl() { 	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("contoh/idl/");
	    cidlTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    this.cidl1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidlTextureAtlas, activity, "idl1.png");
	    this.cidl2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidlTextureAtlas, activity, "idl2.png");
	    this.cidl3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidlTextureAtlas, activity, "idl3.png");
	    this.cidl4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cidlTextureAtlas, activity, "idl4.png");


	    try 
	    { 
	     this.cidlTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.cidlTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}	
	
	
	/* --------------------------------
	 * contoh iql
	 * --------------------------------*/
	public ITextureRegion ciql1; 
	public ITextureRegion ciql2; 

	private BuildableBitmapTextureAtlas ciqlTextureAtlas;
	
	/**
	 * Same pattern, with two images from contoh/iql/.
	 */
	public void loadContohIql() { 	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("contoh/iql/");
	    ciqlTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    this.ciql1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ciqlTextureAtlas, activity, "iql1.png");
	    this.ciql2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ciqlTextureAtlas, activity, "iql2.png");
	    try 
	    { 
	     this.ciqlTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.ciqlTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}		
	
	/* --------------------------------
	 * contoh izh
	 * --------------------------------*/
	public ITextureRegion cizh1; 
	public ITextureRegion cizh2; 
	public ITextureRegion cizh3; 
	public ITextureRegion cizh4; 
	public ITextureRegion cizh5; 
	public ITextureRegion cizh6; 
	public ITextureRegion cizh7; 
	public ITextureRegion cizh8;
	public ITextureRegion cizh9;
	public ITextureRegion cizh10;
	public ITextureRegion cizh11;
	public ITextureRegion cizh12;

	private BuildableBitmapTextureAtlas cizhTextureAtlas;
	
	/**
	 * Reads izh1.png to izh12.png from contoh/izh/. All twelve must fit one 1024x1024 page with
	 * 2-pixel padding, or the build fails and none of them load.
	 */
	public void loadContohIzh() { 	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("contoh/izh/");
	    cizhTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    this.cizh1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh1.png");
	    this.cizh2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh2.png");
	    this.cizh3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh3.png");
	    this.cizh4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh4.png");
	    this.cizh5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh5.png");
	    this.cizh6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh6.png");
	    this.cizh7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh7.png");
	    this.cizh8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh8.png");
	    this.cizh9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh9.png");
	    this.cizh10 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh10.png");
	    this.cizh11 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh11.png");
	    this.cizh12 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cizhTextureAtlas, activity, "izh12.png");
	    try 
	    { 
	     this.cizhTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.cizhTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}	
	
	
	/* --------------------------------
	 * contoh ikhfa 1
	 * --------------------------------*/
	public ITextureRegion cikh1; 
	public ITextureRegion cikh2; 
	public ITextureRegion cikh3; 
	public ITextureRegion cikh4; 
	public ITextureRegion cikh5; 
	public ITextureRegion cikh6; 
	public ITextureRegion cikh7; 
	public ITextureRegion cikh8;
	public ITextureRegion cikh9;
	public ITextureRegion cikh10;

	private BuildableBitmapTextureAtlas cikh1TextureAtlas;
	
	/**
	 * The ikhfa examples are split across three atlases of ten images each, all read from
	 * contoh/ikh/. This one holds ikh1 to ikh10, loadContohIkh2 holds ikh11 to ikh20 and
	 * loadContohIkh3 holds ikh21 to ikh30, so each group can be loaded on its own.
	 */
	public void loadContohIkh1() { 	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("contoh/ikh/");
	    cikh1TextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    this.cikh1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh1.png");
	    this.cikh2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh2.png");
	    this.cikh3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh3.png");
	    this.cikh4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh4.png");
	    this.cikh5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh5.png");
	    this.cikh6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh6.png");
	    this.cikh7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh7.png");
	    this.cikh8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh8.png");
	    this.cikh9 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh9.png");
	    this.cikh10 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh1TextureAtlas, activity, "ikh10.png");

	    try 
	    { 
	     this.cikh1TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.cikh1TextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}			
	
	
	
	/* --------------------------------
	 * contoh ikhfa 2
	 * --------------------------------*/
	public ITextureRegion cikh11; 
	public ITextureRegion cikh12; 
	public ITextureRegion cikh13; 
	public ITextureRegion cikh14; 
	public ITextureRegion cikh15; 
	public ITextureRegion cikh16; 
	public ITextureRegion cikh17; 
	public ITextureRegion cikh18;
	public ITextureRegion cikh19;
	public ITextureRegion cikh20;

	private BuildableBitmapTextureAtlas cikh2TextureAtlas;
	
	public void loadContohIkh2() { 	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("contoh/ikh/");
	    cikh2TextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    this.cikh11 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh11.png");
	    this.cikh12 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh12.png");
	    this.cikh13 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh13.png");
	    this.cikh14 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh14.png");
	    this.cikh15 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh15.png");
	    this.cikh16 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh16.png");
	    this.cikh17 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh17.png");
	    this.cikh18 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh18.png");
	    this.cikh19 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh19.png");
	    this.cikh20 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh2TextureAtlas, activity, "ikh20.png");
	    try 
	    { 
	     this.cikh2TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.cikh2TextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}				
	
	
	/* --------------------------------
	 * contoh ikhfa 3
	 * --------------------------------*/
	public ITextureRegion cikh21; 
	public ITextureRegion cikh22; 
	public ITextureRegion cikh23; 
	public ITextureRegion cikh24; 
	public ITextureRegion cikh25; 
	public ITextureRegion cikh26; 
	public ITextureRegion cikh27; 
	public ITextureRegion cikh28;
	public ITextureRegion cikh29;
	public ITextureRegion cikh30;

	private BuildableBitmapTextureAtlas cikh3TextureAtlas;
	
	public void loadContohIkh3() { 	
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("contoh/ikh/");
	    cikh3TextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);
	    this.cikh21 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh21.png");
	    this.cikh22 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh22.png");
	    this.cikh23 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh23.png");
	    this.cikh24 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh24.png");
	    this.cikh25 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh25.png");
	    this.cikh26 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh26.png");
	    this.cikh27 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh27.png");
	    this.cikh28 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh28.png");
	    this.cikh29 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh29.png");
	    this.cikh30 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.cikh3TextureAtlas, activity, "ikh30.png");
	    
	    try 
	    { 
	     this.cikh3TextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	     this.cikh3TextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	     Debug.e(e);
	    }
	}					
	
	
	/* --------------------------------
	 * Unload jika Menu  Utama
	 * --------------------------------*/
	public void unloadgameutama() {	
		this.menuTextureAtlas.unload();
		this.menu_background_region = null; 
		this.mulai = null;
		this.setting = null;
		this.bantuan = null;
		this.exit = null;
		this.koleksi = null;
		this.info = null;
		this.google = null;
		this.badge = null;
		this.yesno = null;
		this.judul = null;
	}
	
	/* --------------------------------
	 * Unload jika Contoh Hukum Idhar
	 * --------------------------------*/
	public void hapuscontoh() {	
		this.cidbTextureAtlas.unload();
		this.cidb1=null;
		this.cidb2=null;
		this.cidb3=null;
		this.cidb4=null;
		this.cidb5=null;
		this.cidb6=null;
		this.cidb7=null;
		this.cidb8=null;
		// System.gc only asks the VM to collect. It does not wait for or guarantee any collection.
		System.gc();
	}	
	
	/* --------------------------------
	 * Menu Utama
	 * --------------------------------*/
	public ITextureRegion menu_background_region; 
	public ITextureRegion mulai; 
	public ITextureRegion setting; 
	public ITextureRegion bantuan; 
	public ITextureRegion exit; 
	public ITextureRegion koleksi; 
	public ITextureRegion info; 
	public ITextureRegion google; 
	public ITextureRegion badge; 
	public ITextureRegion yesno; 
	public ITiledTextureRegion judul;
	
	private BuildableBitmapTextureAtlas menuTextureAtlas;
	
	/**
	 * grafik
	 */
	private void loadMenuGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());

		menu_background_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "menu.png");
		mulai = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "t_mulai.png");
		setting = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "t_setting.png");
		bantuan = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "t_bantuan.png");
		exit = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "t_exit.png");
		koleksi = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "t_koleksi.png");
		info = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "t_info.png");
		google = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "google.png");
		badge = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "badge.png");
		yesno = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuTextureAtlas, activity, "yesno.png");
		// Cut as 1 column by 2 rows, so juduls.png holds two frames stacked vertically, each half
		// the image height.
		judul = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.menuTextureAtlas, activity, "juduls.png", 1, 2);
		
		try 
	    { 
	      this.menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
	      this.menuTextureAtlas.load();
	    }
	    catch (final TextureAtlasBuilderException e)
	    {  
	      Debug.e(e);
	    }
	}
	

	public Music backgroundMusic;
		
	/* --------------------------------
	 * Mulai Menu Utama
	 * --------------------------------*/
	public void loadMenuAudio() {
		// MusicFactory keeps one shared base path, so it is set to mfx/ here. The contoh and level
		// music loaders move it to their own folders.
		MusicFactory.setAssetBasePath("mfx/");
		try {
			backgroundMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, "childs-play.ogg");
			// Looping makes the menu track repeat until stopGame or pauseGame is called, with no
			// completion handling needed.
			backgroundMusic.setLooping(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private Sound klik;
	
	/**
	 * Private and run from loadMenuResources. If creating the sound throws, klik stays null and
	 * playEfek throws when called.
	 */
	private void loadaudioefek(){
		SoundFactory.setAssetBasePath("mfx/");
		try {
			 klik = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "klik.ogg");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Resumes from the paused position after pauseGame. After stopGame, the state of the
	 * underlying player decides whether a later play starts again.
	 */
	public void playGame() {
		backgroundMusic.play();
	}
	
	public void pauseGame() {
		backgroundMusic.pause();
	}
	
	public void stopGame(){
		backgroundMusic.stop();
	} 
	
	/**
	 * Plays the click loaded by loadaudioefek, so loadMenuResources must have run first.
	 */
	public void playEfek() {
		klik.play();
	}
	
	private Music contohMusic;

	/**
	 * Plays fileName from contoh/<folder>/ once. The Music is kept until the next call, which
	 * releases it before starting its own track. It also moves MusicFactory's shared base path,
	 * which every other music loader sets again for itself.
	 */
	public void loadaudiocontoh(String folder, String fileName){
		MusicFactory.setAssetBasePath("contoh/" + folder + "/");
		try {
			if(contohMusic!=null){
				contohMusic.release();
			}
			contohMusic = MusicFactory.createMusicFromAsset(engine.getMusicManager(), activity, fileName);
			contohMusic.play();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/* --------------------------------
	 * Permainan AUDIO
	 * --------------------------------*/
	public Music backgroundMusiclevel1;
	public Music backgroundMusiclevel2;
	public Music backgroundMusiclevel3;
	public Music backgroundMusiclevel4;
	public Music backgroundMusiclevel5;
	
	/**
	 * Reads fileName from gfx/level1/, sets it to loop and starts it at once. loadMusikLevel2 to
	 * loadMusikLevel5 do the same with their own folder and field. Each level track is released
	 * only by its matching stopmusiklevel method.
	 */
	public void loadMusikLevel1(String fileName){
		  MusicFactory.setAssetBasePath("gfx/level1/");
		  try {
			   backgroundMusiclevel1 = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, fileName);
			   backgroundMusiclevel1.setLooping(true);
		  } catch (Exception e) {
			   e.printStackTrace();
		  }	
		  
		  // play is outside the try, so it runs only after the catch. If creation threw and the
		  // field was still null, this line throws NullPointerException.
		  backgroundMusiclevel1.play();
	}
	public void loadMusikLevel2(String fileName){
		  MusicFactory.setAssetBasePath("gfx/level2/");
		  try {
			   backgroundMusiclevel2 = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, fileName);
			   backgroundMusiclevel2.setLooping(true);
		  } catch (Exception e) {
			   e.printStackTrace();
		  }	
		  
		  backgroundMusiclevel2.play();
	}	
	
	public void loadMusikLevel3(String fileName){
		  MusicFactory.setAssetBasePath("gfx/level3/");
		  try {
			   backgroundMusiclevel3 = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, fileName);
			   backgroundMusiclevel3.setLooping(true);
		  } catch (Exception e) {
			   e.printStackTrace();
		  }	
		  
		  backgroundMusiclevel3.play();
	}	
	
	public void loadMusikLevel4(String fileName){
		  MusicFactory.setAssetBasePath("gfx/level4/");
		  try {
			   backgroundMusiclevel4 = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, fileName);
			   backgroundMusiclevel4.setLooping(true);
		  } catch (Exception e) {
			   e.printStackTrace();
		  }	
		  
		  backgroundMusiclevel4.play();
	}		
	
	public void loadMusikLevel5(String fileName){
		  MusicFactory.setAssetBasePath("gfx/level5/");
		  try {
			   backgroundMusiclevel5 = MusicFactory.createMusicFromAsset(engine.getMusicManager(),activity, fileName);
			   backgroundMusiclevel5.setLooping(true);
		  } catch (Exception e) {
			   e.printStackTrace();
		  }	
		  
		  backgroundMusiclevel5.play();
	}	
	
	/**
	 * Stops and releases the track and clears the field. loadMusikLevel1 must run again before the
	 * next stop, or the null field throws NullPointerException. System.gc() is only a request to the VM. The
	 * same pairing holds for levels 2 to 5.
	 */
	public void stopmusiklevel1(){
		backgroundMusiclevel1.stop();
		backgroundMusiclevel1.release();
		backgroundMusiclevel1=null;
		System.gc();
	}
	public void stopmusiklevel2(){
		backgroundMusiclevel2.stop();
		backgroundMusiclevel2.release();
		backgroundMusiclevel2=null;
		System.gc();
	}
	public void stopmusiklevel3(){
		backgroundMusiclevel3.stop();
		backgroundMusiclevel3.release();
		backgroundMusiclevel3=null;
		System.gc();
	}
	public void stopmusiklevel4(){
		backgroundMusiclevel4.stop();
		backgroundMusiclevel4.release();
		backgroundMusiclevel4=null;
		System.gc();
	}
	public void stopmusiklevel5(){
		backgroundMusiclevel5.stop();
		backgroundMusiclevel5.release();
		backgroundMusiclevel5=null;
		System.gc();
	}
	
	
	
	/**
	 * Uses a single try for all six sounds, so an exception on one file skips every assignment
	 * after it. For example, if death.wav fails, death and hit stay null while benar, salah,
	 * salahambil and shoot are already set.
	 */
	private void loadGameSound() {
		SoundFactory.setAssetBasePath("mfx/");
		try {
			 benar = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "benar.wav");
			 salah = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "salah.ogg");	
			 // salah.wav and salah.ogg are loaded as two separate sounds, salahambil and salah,
			 // played by playsalah2 and playsalah.
			 salahambil = SoundFactory.createSoundFromAsset(engine.getSoundManager(),activity, "salah.wav");
			 shoot = SoundFactory.createSoundFromAsset(engine.getSoundManager(),
			 activity, "shot.wav");
			 death = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "death.wav");
			 hit = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "hit.ogg");
		} catch (Exception e) {
			 e.printStackTrace();
		}
	}	
	
	/**
	 * levelTextureAtlas is filled by loadlevel. levelTextureAtlas2 is filled only by loadmisine,
	 * which is why unloadlevel checks it for null.
	 */
	private BuildableBitmapTextureAtlas levelTextureAtlas;
	private BuildableBitmapTextureAtlas levelTextureAtlas2;
	
	/* --------------------------------
	 * Pemilihan level
	 * --------------------------------*/
	public ITextureRegion level_region; 
	public ITextureRegion satu; 
	public ITextureRegion dua; 
	public ITextureRegion tiga; 
	public ITextureRegion empat; 
	public ITextureRegion lima; 
	public ITextureRegion misi;
	
	public int unlock2;
	public int unlock3;
	public int unlock4;
	public int unlock5;
	public int sunlock2;
	public int sunlock3;
	public int sunlock4;
	public int sunlock5;
	
	public ITextureRegion mudahs; 
	public ITextureRegion sedangs; 
	public ITextureRegion sulits; 
	
	/**
	 * Reads the unlock flags first, because they decide which image each level button loads. Each
	 * of levels 2 to 5 gets either its Nu.png or its N.png image, and the atlas also holds the
	 * level background, the level-1 button and the three difficulty images.
	 */
	public void loadlevel(){
		SharedPreferences sb = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());		
		// Missing keys default to 0, so on a fresh install every level from 2 to 5 takes the plain
		// image. The sunlock fields keep the values read here for callers to check later.
		sunlock2=sb.getInt("unlock2", 0);
		sunlock3=sb.getInt("unlock3", 0);
		sunlock4=sb.getInt("unlock4", 0);
		sunlock5=sb.getInt("unlock5", 0);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// Uses fixed REPEATING_BILINEAR_PREMULTIPLYALPHA options, so tingkatkualitas does not
		// change this atlas.
		levelTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, TextureOptions.REPEATING_BILINEAR_PREMULTIPLYALPHA);			    
		level_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "level.jpg");
		satu = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "1u.png");
		
		    	// Only the exact value 1 selects the u image. If unlock2 holds 1, dua comes from
		    	// 2u.png; a stored 0, 2 or a missing key all give 2.png.
		    	if(sunlock2==1){
		    		dua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "2u.png");
		    	}else{
		    		dua = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "2.png");
		    	}
		    	
		    	if(sunlock3==1){
		    		tiga = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "3u.png");
		    	}else{
		    		tiga = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "3.png");
		    	}
		    	
		    	if(sunlock4==1){
		    		empat = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "4u.png");
		    	}else{
		    		empat = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "4.png");
		    	}	
		    	
		    	if(sunlock5==1){
		    		lima = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "5u.png");
		    	}else{
		    		lima = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "5.png");
		    	}	

		mudahs = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "mudahs.png");
		sedangs = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "sedangs.png");
		sulits = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas, activity, "sulits.png");
		try {
			this.levelTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
			this.levelTextureAtlas.load();
		} 
		catch (final TextureAtlasBuilderException e) { 
			Debug.e(e); 
		}
	}	
	
	/**
	 * s is a file name under gfx/, and it loads alone into its own atlas as misi. Calling this
	 * again creates a new atlas and overwrites levelTextureAtlas2, so unloadlevel then unloads
	 * only the latest one.
	 */
	public void loadmisine(String s){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		levelTextureAtlas2 = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());				    
		misi = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.levelTextureAtlas2, activity, s);
		
		try {
			this.levelTextureAtlas2.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
			this.levelTextureAtlas2.load();
		} 
		catch (final TextureAtlasBuilderException e) { 
			Debug.e(e); 
		}
	}
	
	/* --------------------------------
	 * Level berakhir
	 * --------------------------------*/
	public ITextureRegion berhasil;
	public ITextureRegion tpeta;
	private BuildableBitmapTextureAtlas berakhirTextureAtlas;
	
	/**
	 * The two regions come from different folders: folder = "level2" reads gfx/level2/menang.jpg,
	 * then peta.png is read from gfx/. Both still pack into one atlas.
	 */
	public void loadberakhir(String folder){
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/" + folder + "/");
		berakhirTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		berhasil = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.berakhirTextureAtlas, activity, "menang.jpg");
		// The base path is changed between the two createFromAsset calls because each call
		// resolves its file name against the path set at that moment.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		tpeta = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.berakhirTextureAtlas, activity, "peta.png");
		
		try {
			this.berakhirTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
			this.berakhirTextureAtlas.load();
		} 
		catch (final TextureAtlasBuilderException e) { 
			Debug.e(e); 
		}
	}
	
	
	public ITextureRegion splash_region; 
	private BitmapTextureAtlas splashTextureAtlas;
	
	/**
	 * Uses a plain BitmapTextureAtlas with no build step, so the single image is placed at a fixed
	 * position instead of being packed. splash.jpg must fit within 1024x1024 from that corner.
	 */
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
		// The last two arguments place the image's top-left corner at pixel 0, 0 of the atlas.
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.splashTextureAtlas, activity, "splash.jpg", 0, 0);	
		splashTextureAtlas.load();
	}
	
	/* --------------------------------
	 * Pemilihan Mulai
	 * --------------------------------*/
	public Font font;
	public Font font2;
	public Font font3;
	
	/**
	 * Private and run from loadMenuResources. Each font gets its own 256x256 glyph texture, which
	 * is filled as glyphs are drawn.
	 */
	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		// The 256x256 size limits how many glyphs at size 20 fit on the texture at once.
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 20, antialiased, white fill, stroke width 0 and a white stroke.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "font.ttf", 20, true, Color.WHITE, 0, Color.WHITE);
		font.load();
	}
	
	private void loadPauseFont() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 75 on a 256x256 texture, with a white fill and a white 1-pixel stroke. At this size
		// only a few large glyphs fit, so it suits short text.
		font2 = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "comicbd.ttf", 75, true, Color.WHITE, 1, Color.WHITE);
		font2.load();
	}
	
	/**
	 * Public, unlike the other two font loaders, so it is called on its own and is not part of
	 * loadMenuResources.
	 */
	public void loadPauseFont2() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Size 30, with a black fill and a black 1-pixel stroke.
		font3 = FontFactory.createStrokeFromAsset(activity.getFontManager(), mainFontTexture, activity.getAssets(), "comicbd.ttf", 30, true, Color.BLACK, 1, Color.BLACK);
		font3.load();
	}
		
	/**
	 * Loads the menu atlas, the click sound, font and font2 in that order. Each step catches its
	 * own failures, so a failed step does not stop the ones after it.
	 */
	public void loadMenuResources() {
		loadMenuGraphics();
		loadaudioefek();
		loadMenuFonts();
		loadPauseFont();
	}
	
	
	/**
	 * Loads the game sounds, then the player atlas, then the button, hijaiyah and question
	 * atlases. unloadGameTextures later expects all of these plus loadmusuh and loadbackground.
	 */
	public void loadGameResources() {
		loadGameSound();
		loadGameGraphics();
		loadgamegraphics();
	}
	
	
	/* --------------------------------
	 * permainan Grafis
	 * --------------------------------*/	
	public ITiledTextureRegion player_region; 
	public ITextureRegion goal; 
	public ITextureRegion tkembali; 
	public ITextureRegion tmenuutama; 
	
	private BuildableBitmapTextureAtlas gameTextureAtlas;
	
	/**
	 * The player sheet, goal and two menu buttons share one atlas, which unloadGameTextures
	 * unloads and then nulls those four regions.
	 */
	public void loadGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		
		gameTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1024, 1024, textureOptions());
				    
		// zaid.png is cut into 9 columns in one row, so frame width is the image width divided by
		// 9: a 576-pixel-wide sheet gives 64-pixel frames.
		player_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.gameTextureAtlas, activity, "zaid.png", 9, 1);
		goal = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "goal.png");
		tkembali = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "tkembali.png");
		tmenuutama = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.gameTextureAtlas, activity, "tmenu.png");
		
		try {
			this.gameTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 2));
			this.gameTextureAtlas.load();
		} 
		catch (final TextureAtlasBuilderException e) { 
			Debug.e(e); 
		}
	}

	/**
	 * Maps the quality level to filtering options when an atlas is created: 1 gives BILINEAR, 2
	 * NEAREST_PREMULTIPLYALPHA and 3 NEAREST. Any other value, such as 0 or 4, falls through to
	 * DEFAULT.
	 */
	public TextureOptions textureOptions() {
		// Reads tingkatkualitas through getInstance, which is the same object as this instance, so
		// both refer to one field.
		switch (getInstance().tingkatkualitas) {
		case 1: {
			return TextureOptions.BILINEAR;
		}
		case 2: {
			return TextureOptions.NEAREST_PREMULTIPLYALPHA;
		}
		case 3: {
			return TextureOptions.NEAREST;
		}
		default: {
			return TextureOptions.DEFAULT;
		}
		}
	}
	
	//**TAMBAHAN ------------------------------------*/
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Requires loadSplashScreen first, since splashTextureAtlas is unloaded without a null check.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}
}
