/*
 * Keeps one shared instance that switches the engine between the game's scenes and records which
 * one is current, so the back key can be routed to it. Startup runs createSplashScene, whose scene
 * goes to AndEngine's callback, then createMenuScene, which sets the menu and only then disposes
 * the splash. The other load methods follow one order: optionally dispose the calling scene, load
 * that scene's resources through ResourcesManager, construct the scene, then set it. Each scene
 * type has its own field, replaced on every load.
 */
package sabr.id.gametajwid;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class SceneManager {
    /**
     * Created when the class is first initialised, which also fixes the engine field below.
     */
    private static final SceneManager INSTANCE = new SceneManager();

    private BaseScene splashScene;
    private BaseScene idbScene;
    private BaseScene ikh1Scene;
    private BaseScene ikh2Scene;
    private BaseScene ikh3Scene;
    private BaseScene gameScene;
    private BaseScene menuScene;
    private BaseScene levelScene;
    private BaseScene tingkatScene;
    private BaseScene bantuanScene;
    private BaseScene infoScene;
    private BaseScene koleksiScene;
    private BaseScene berakhirScene;
    private BaseScene settingScene;
    private BaseScene izhScene;
    private BaseScene idlScene;
    private BaseScene iqlScene;

    /**
     * Read once from ResourcesManager at construction, so ResourcesManager must already hold the
     * engine before getInstance is first called. GameActivity prepares it in onCreateResources,
     * before onCreateScene uses this class.
     */
    private Engine engine = ResourcesManager.getInstance().engine;

    private BaseScene currentScene;

    /**
     * Keeps currentScene in step with the scene handed to the engine.
     */
    public void setScene(BaseScene scene)
    {
        engine.setScene(scene);
        currentScene = scene;
    }

    public static SceneManager getInstance()
    {
        return INSTANCE;
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }

    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
    {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        // Recorded directly because the engine receives this scene from the callback, not from
        // setScene.
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }

    private void disposeSplashScene()
    {
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
    }

    public void createMenuScene()
    {
        ResourcesManager.getInstance().loadMenuResources();
        ResourcesManager.getInstance().loadMenuAudio();
        ResourcesManager.getInstance().playGame();
        menuScene = new MainMenuScene();
        setScene(menuScene);
        // Disposed after the menu is set, so the splash is not torn down while still displayed.
        disposeSplashScene();
    }

    public void loadlevelScene(Engine mEngine, BaseScene scene)
    {
        // The caller's scene is disposed before its replacement's resources load.
        scene.disposeScene();
        ResourcesManager.getInstance().loadlevel();
        levelScene = new level();
        setScene(levelScene);
    }

    public void loadtingkatScene(Engine mEngine, BaseScene scene)
    {
        scene.disposeScene();
        tingkatScene = new tingkat();
        setScene(tingkatScene);
    }

    /**
     * Unlike the menu-driven loaders, this neither takes nor disposes the previous scene.
     */
    public void loadGameScene()
    {
        ResourcesManager.getInstance().loadGameResources();
        gameScene = new GameScene();
        setScene(gameScene);
    }

    public void loadSettingScene(Engine mEngine, BaseScene scene)
    {
        scene.disposeScene();
        ResourcesManager.getInstance().loadSetting();
        settingScene = new setting();
        setScene(settingScene);
    }

    public void loadBantuanScene(Engine mEngine, BaseScene scene)
    {
        scene.disposeScene();
        ResourcesManager.getInstance().loadBantuan();
        bantuanScene = new bantuan();
        setScene(bantuanScene);
    }

    public void loadBerhasil(Engine mEngine, BaseScene scene)
    {

        // Values 1 to 5 of statuslevel select the matching key; for example, 3 loads "level3". Any
        // other value loads nothing before berakhir is built, and the caller's scene is not
        // disposed here.
        if(ResourcesManager.getInstance().statuslevel ==1)
            ResourcesManager.getInstance().loadberakhir("level1");
        else if(ResourcesManager.getInstance().statuslevel ==2)
            ResourcesManager.getInstance().loadberakhir("level2");
        else if(ResourcesManager.getInstance().statuslevel ==3)
            ResourcesManager.getInstance().loadberakhir("level3");
        else if(ResourcesManager.getInstance().statuslevel ==4)
            ResourcesManager.getInstance().loadberakhir("level4");
        else if(ResourcesManager.getInstance().statuslevel ==5)
            ResourcesManager.getInstance().loadberakhir("level5");
        berakhirScene = new berakhir();
        setScene(berakhirScene);
    }

    public void loadInfoScene(Engine mEngine, BaseScene scene)
    {
        scene.disposeScene();
        ResourcesManager.getInstance().loadInfo();
        infoScene = new info();
        setScene(infoScene);
    }

    /**
     * Reloads only menu graphics, not menu audio or music, unlike createMenuScene.
     */
    public void loadMenuScene(Engine mEngine, BaseScene scene)
    {
        scene.disposeScene();
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        setScene(menuScene);
    }

    public void loadKoleksiScene(Engine mEngine, BaseScene scene)
    {
        scene.disposeScene();
        ResourcesManager.getInstance().loadKoleksi();
        koleksiScene = new koleksi();
        setScene(koleksiScene);
    }

    /**
     * This loader and the ones after it receive the caller's scene but leave it undisposed. They
     * only load resources, build the new scene and set it.
     */
    public void loadIdbScene(Engine mEngine, BaseScene scene)
    {
        ResourcesManager.getInstance().loadIdb();
        idbScene = new idb();
        setScene(idbScene);
    }

    public void loadIdlScene(Engine mEngine, BaseScene scene)
    {
        ResourcesManager.getInstance().loadIdl();
        idlScene = new idl();
        setScene(idlScene);
    }

    public void loadIqlScene(Engine mEngine, BaseScene scene)
    {
        ResourcesManager.getInstance().loadIql();
        iqlScene = new iql();
        setScene(iqlScene);
    }

    public void loadIzhScene(Engine mEngine, BaseScene scene)
    {
        ResourcesManager.getInstance().loadIzh();
        izhScene = new izh();
        setScene(izhScene);
    }

    public void loadIkh1Scene(Engine mEngine, BaseScene scene)
    {
        ResourcesManager.getInstance().loadIkh1();
        ikh1Scene = new ikh1();
        setScene(ikh1Scene);
    }

    public void loadIkh2Scene(Engine mEngine, BaseScene scene)
    {
        ResourcesManager.getInstance().loadIkh2();
        ikh2Scene = new ikh2();
        setScene(ikh2Scene);
    }

    public void loadIkh3Scene(Engine mEngine, BaseScene scene)
    {
        ResourcesManager.getInstance().loadIkh3();
        ikh3Scene = new ikh3();
        setScene(ikh3Scene);
    }
}
