/*
 * Shows the collection menu: a background plus a menu child scene with five topic buttons and a
 * back button. A topic click plays the effect sound when effects are enabled, then asks
 * SceneManager to load that topic's scene. Back, from the button or the device key, loads the main
 * menu scene, detaches the child menu, unloads the collection resources and, if music is enabled,
 * reloads and restarts the menu music; the two paths do these steps in different orders.
 */
package sabr.id.gametajwid;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class koleksi extends BaseScene implements MenuScene.IOnMenuItemClickListener {

    private MenuScene menuChildScene;
    /**
     * Each ID is given to one SpriteMenuItem and matched in the switch, so each must be distinct.
     */
    private final int idghamBigunnahItemId = 0;
    private final int idghamBilaghunnahItemId = 1;
    private final int iqlabItemId = 2;
    private final int izharItemId = 3;
    private final int ikhfaItemId = 4;
    private final int backItemId = 5;


    @Override
    public void createScene()
    {
        createBackground();
        createMenuChildScene();
    }

    @Override
    public void onBackKeyPressed()
    {
        // The menu scene is requested first; only then is the child menu detached and the
        // collection resources unloaded.
        SceneManager.getInstance().loadMenuScene(engine,this);
        detachChild(menuChildScene);
        ResourcesManager.getInstance().unloadkoleksi();
        refreshMusik();
    }

    @Override
    public void disposeScene()
    {

    }

    private void createBackground()
    {
        attachChild(new Sprite(0, 0, resourcesManager.koleksi_region, vbom)
        {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera)
            {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        });
    }

    private void createMenuChildScene()
    {
        menuChildScene = new MenuScene(camera);
        // The menu is offset by (400, 330), and the item positions below compensate for this.
        menuChildScene.setPosition(400,330);

        final IMenuItem idbItem = new ScaleMenuItemDecorator(new SpriteMenuItem(idghamBigunnahItemId, resourcesManager.idb, vbom), 1.2f, 1);
        final IMenuItem idlItem = new ScaleMenuItemDecorator(new SpriteMenuItem(idghamBilaghunnahItemId, resourcesManager.idl, vbom), 1.2f, 1);
        final IMenuItem iqlItem = new ScaleMenuItemDecorator(new SpriteMenuItem(iqlabItemId, resourcesManager.iql, vbom), 1.2f, 1);
        final IMenuItem izharItem = new ScaleMenuItemDecorator(new SpriteMenuItem(izharItemId, resourcesManager.izh, vbom), 1.2f, 1);
        final IMenuItem ikhItem = new ScaleMenuItemDecorator(new SpriteMenuItem(ikhfaItemId, resourcesManager.ikh, vbom), 1.2f, 1);
        final IMenuItem backItem = new ScaleMenuItemDecorator(new SpriteMenuItem(backItemId, resourcesManager.kolkembali, vbom), 1.2f, 1);

        menuChildScene.addMenuItem(idbItem);
        menuChildScene.addMenuItem(idlItem);
        menuChildScene.addMenuItem(iqlItem);
        menuChildScene.addMenuItem(izharItem);
        menuChildScene.addMenuItem(ikhItem);
        menuChildScene.addMenuItem(backItem);
        // Must come before the getX/getY reads below, so those reads see the layout the animator
        // assigns.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        // Each topic item moves by (-400, -280) inside a menu offset by (400, 330), a net shift of
        // (0, +50) from its animator position.
        idbItem.setPosition(idbItem.getX()-400, idbItem.getY() - 280);
        idlItem.setPosition(idlItem.getX()-400, idlItem.getY() - 280);
        iqlItem.setPosition(iqlItem.getX()-400, iqlItem.getY() - 280);
        izharItem.setPosition(izharItem.getX()-400, izharItem.getY() - 280);
        ikhItem.setPosition(ikhItem.getX() - 400, ikhItem.getY() - 280);
        // The back item moves by (-680, -340), a net shift of (-280, -10) once the menu offset is
        // added.
        backItem.setPosition(backItem.getX() - 680, backItem.getY() - 340);

        menuChildScene.setOnMenuItemClickListener(this);

        setChildScene(menuChildScene);
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {

        switch(pMenuItem.getID()) {
            case idghamBigunnahItemId:
                // The click sound plays only when the effects flag is on; the same guard appears
                // in each case.
                if(ResourcesManager.getInstance().statusefek) ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadIdbScene(engine, this);
                return true;
            case idghamBilaghunnahItemId:
                if(ResourcesManager.getInstance().statusefek) ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadIdlScene(engine, this);
                return true;
            case iqlabItemId:
                if(ResourcesManager.getInstance().statusefek) ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadIqlScene(engine, this);
                return true;
            case izharItemId:
                if(ResourcesManager.getInstance().statusefek) ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadIzhScene(engine, this);
                return true;
            case ikhfaItemId:
                if(ResourcesManager.getInstance().statusefek) ResourcesManager.getInstance().playEfek();
                SceneManager.getInstance().loadIkh1Scene(engine, this);
                return true;
            case backItemId:
                if(ResourcesManager.getInstance().statusefek) ResourcesManager.getInstance().playEfek();
                // Here music restarts before the menu scene loads, while onBackKeyPressed restarts
                // it last.
                refreshMusik();
                SceneManager.getInstance().loadMenuScene(engine, this);
                detachChild(menuChildScene);
                ResourcesManager.getInstance().unloadkoleksi();
                return true;
            default:
                // Unknown IDs are reported as unhandled.
                return false;
        }
    }

    /**
     * Does nothing when music is off; otherwise it loads the menu audio and then calls playGame,
     * in that order.
     */
    private void refreshMusik(){
        if(ResourcesManager.getInstance().statusmusik) {
            ResourcesManager.getInstance().loadMenuAudio();
            ResourcesManager.getInstance().playGame();
        }
    }
}
