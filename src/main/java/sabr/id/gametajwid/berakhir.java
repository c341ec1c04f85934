/*
 * End-of-level scene. On a win it shows the success image and one menu button back to the level
 * map, plus an example picture and audio picked by that level's stored counter. On a loss it shows
 * black "game over" text and returns to the level map on the second tap. The shared
 * ResourcesManager singleton supplies the level number (statuslevel), the win flag (statusmenang)
 * and the music flag, and loads every texture and sound used here. The static flag jumlah.goal
 * selects the loss message and is cleared on each way out of the scene.
 */
package sabr.id.gametajwid;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class berakhir extends BaseScene implements MenuScene.IOnMenuItemClickListener, IOnSceneTouchListener {
    private MenuScene menuChildScene;
    /**
     * ID of the only menu item; it is final with a constant value so it can serve as a case label
     * in onMenuItemClicked.
     */
    private final int petae = 0;
    private Text tulisan;
    /**
     * Counts finger releases on the loss screen; it starts at 0 with each new berakhir instance
     * and is never reset.
     */
    private int counter = 0;
    /**
     * One stored counter per level, read from "counter1" to "counter5"; 0, the default when a key
     * is absent, matches no branch below, so no example is shown.
     */
    int nilai1, nilai2, nilai3, nilai4, nilai5;
    SharedPreferences data;

    @Override
    public void createScene() {
        data = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        nilai1 = data.getInt("counter1", 0);
        nilai2 = data.getInt("counter2", 0);
        nilai3 = data.getInt("counter3", 0);
        nilai4 = data.getInt("counter4", 0);
        nilai5 = data.getInt("counter5", 0);
        // For example, statuslevel 3 loads "level3"; this runs before the branch, so it happens on
        // both a win and a loss.
        ResourcesManager.getInstance().loadberakhir("level" + ResourcesManager.getInstance().statuslevel);
        // statusmenang chooses between the win layout (sprite, menu, example) and the loss text
        // with touch handling.
        if (ResourcesManager.getInstance().statusmenang) {
            // Attached first at (0,0), so the example sprite attached later draws above it;
            // preDraw turns on GL dithering before the image is drawn.
            attachChild(new Sprite(0, 0, resourcesManager.berhasil, vbom) {
                @Override
                protected void preDraw(GLState pGLState, Camera pCamera) {
                    super.preDraw(pGLState, pCamera);
                    pGLState.enableDither();
                }
            });

            //berikan menu selesai
            createMenuChildScene();
            // The level number picks the example set and its counter: level 1 uses counter1 with
            // values 1 to 8, level 2 counter2 with 1 to 4, level 3 counter3 with 1 to 2, level 4
            // counter4 with 1 to 12, and level 5 counter5 with 1 to 30. A counter outside its
            // range still loads the level's set but attaches no example and loads no audio; a
            // level outside 1 to 5 loads neither.
            if (ResourcesManager.getInstance().statuslevel == 1) {
                // The set is loaded before any loadcontoh call reads resourcesManager.cidb1 to
                // cidb8, which this load provides.
                ResourcesManager.getInstance().loadContohIdb();
                if (nilai1 == 1) {
                    loadcontoh(resourcesManager.cidb1);
                    // Each branch pairs image N with the audio file of the same index under the
                    // set name, so counter1 = 3 gives cidb3 and "idb3.wav".
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb1.wav");
                } else if (nilai1 == 2) {
                    loadcontoh(resourcesManager.cidb2);
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb2.wav");
                } else if (nilai1 == 3) {
                    loadcontoh(resourcesManager.cidb3);
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb3.wav");
                } else if (nilai1 == 4) {
                    loadcontoh(resourcesManager.cidb4);
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb4.wav");
                } else if (nilai1 == 5) {
                    loadcontoh(resourcesManager.cidb5);
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb5.wav");
                } else if (nilai1 == 6) {
                    loadcontoh(resourcesManager.cidb6);
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb6.wav");
                } else if (nilai1 == 7) {
                    loadcontoh(resourcesManager.cidb7);
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb7.wav");
                } else if (nilai1 == 8) {
                    loadcontoh(resourcesManager.cidb8);
                    ResourcesManager.getInstance().loadaudiocontoh("idb", "idb8.wav");
                }
            } else if (ResourcesManager.getInstance().statuslevel == 2) {
                ResourcesManager.getInstance().loadContohIdl();
                if (nilai2 == 1) {
                    loadcontoh(resourcesManager.cidl1);
                    ResourcesManager.getInstance().loadaudiocontoh("idl", "idl1.wav");
                } else if (nilai2 == 2) {
                    loadcontoh(resourcesManager.cidl2);
                    ResourcesManager.getInstance().loadaudiocontoh("idl", "idl2.wav");
                } else if (nilai2 == 3) {
                    loadcontoh(resourcesManager.cidl3);
                    ResourcesManager.getInstance().loadaudiocontoh("idl", "idl3.wav");
                } else if (nilai2 == 4) {
                    loadcontoh(resourcesManager.cidl4);
                    ResourcesManager.getInstance().loadaudiocontoh("idl", "idl4.wav");
                }
            } else if (ResourcesManager.getInstance().statuslevel == 3) {
                ResourcesManager.getInstance().loadContohIql();
                if (nilai3 == 1) {
                    loadcontoh(resourcesManager.ciql1);
                    ResourcesManager.getInstance().loadaudiocontoh("iql", "iql1.wav");
                } else if (nilai3 == 2) {
                    loadcontoh(resourcesManager.ciql2);
                    ResourcesManager.getInstance().loadaudiocontoh("iql", "iql2.wav");
                }
            } else if (ResourcesManager.getInstance().statuslevel == 4) {
                // Worked case: counter4 = 7 gives cizh7 and "izh7.wav", while 13 matches no branch
                // and shows nothing.
                ResourcesManager.getInstance().loadContohIzh();
                if (nilai4 == 1) {
                    loadcontoh(resourcesManager.cizh1);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh1.wav");
                } else if (nilai4 == 2) {
                    loadcontoh(resourcesManager.cizh2);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh2.wav");
                } else if (nilai4 == 3) {
                    loadcontoh(resourcesManager.cizh3);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh3.wav");
                } else if (nilai4 == 4) {
                    loadcontoh(resourcesManager.cizh4);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh4.wav");
                } else if (nilai4 == 5) {
                    loadcontoh(resourcesManager.cizh5);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh5.wav");
                } else if (nilai4 == 6) {
                    loadcontoh(resourcesManager.cizh6);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh6.wav");
                } else if (nilai4 == 7) {
                    loadcontoh(resourcesManager.cizh7);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh7.wav");
                } else if (nilai4 == 8) {
                    loadcontoh(resourcesManager.cizh8);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh8.wav");
                } else if (nilai4 == 9) {
                    loadcontoh(resourcesManager.cizh9);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh9.wav");
                } else if (nilai4 == 10) {
                    loadcontoh(resourcesManager.cizh10);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh10.wav");
                } else if (nilai4 == 11) {
                    loadcontoh(resourcesManager.cizh11);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh11.wav");
                } else if (nilai4 == 12) {
                    loadcontoh(resourcesManager.cizh12);
                    ResourcesManager.getInstance().loadaudiocontoh("izh", "izh12.wav");
                }
            } else if (ResourcesManager.getInstance().statuslevel == 5) {
                // Level 5's thirty examples come from three load calls, and all three run before
                // the choice because any index from 1 to 30 may be picked.
                ResourcesManager.getInstance().loadContohIkh1();
                ResourcesManager.getInstance().loadContohIkh2();
                ResourcesManager.getInstance().loadContohIkh3();
                if (nilai5 == 1) {
                    loadcontoh(resourcesManager.cikh1);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh1.wav");
                } else if (nilai5 == 2) {
                    loadcontoh(resourcesManager.cikh2);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh2.wav");
                } else if (nilai5 == 3) {
                    loadcontoh(resourcesManager.cikh3);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh3.wav");
                } else if (nilai5 == 4) {
                    loadcontoh(resourcesManager.cikh4);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh4.wav");
                } else if (nilai5 == 5) {
                    loadcontoh(resourcesManager.cikh5);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh5.wav");
                } else if (nilai5 == 6) {
                    loadcontoh(resourcesManager.cikh6);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh6.wav");
                } else if (nilai5 == 7) {
                    loadcontoh(resourcesManager.cikh7);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh7.wav");
                } else if (nilai5 == 8) {
                    loadcontoh(resourcesManager.cikh8);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh8.wav");
                } else if (nilai5 == 9) {
                    loadcontoh(resourcesManager.cikh9);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh9.wav");
                } else if (nilai5 == 10) {
                    loadcontoh(resourcesManager.cikh10);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh10.wav");
                } else if (nilai5 == 11) {
                    loadcontoh(resourcesManager.cikh11);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh11.wav");
                } else if (nilai5 == 12) {
                    loadcontoh(resourcesManager.cikh12);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh12.wav");
                } else if (nilai5 == 13) {
                    loadcontoh(resourcesManager.cikh13);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh13.wav");
                } else if (nilai5 == 14) {
                    loadcontoh(resourcesManager.cikh14);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh14.wav");
                } else if (nilai5 == 15) {
                    loadcontoh(resourcesManager.cikh15);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh15.wav");
                } else if (nilai5 == 16) {
                    loadcontoh(resourcesManager.cikh16);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh16.wav");
                } else if (nilai5 == 17) {
                    loadcontoh(resourcesManager.cikh17);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh17.wav");
                } else if (nilai5 == 18) {
                    loadcontoh(resourcesManager.cikh18);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh18.wav");
                } else if (nilai5 == 19) {
                    loadcontoh(resourcesManager.cikh19);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh19.wav");
                } else if (nilai5 == 20) {
                    loadcontoh(resourcesManager.cikh20);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh20.wav");
                } else if (nilai5 == 21) {
                    loadcontoh(resourcesManager.cikh21);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh21.wav");
                } else if (nilai5 == 22) {
                    loadcontoh(resourcesManager.cikh22);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh22.wav");
                } else if (nilai5 == 23) {
                    loadcontoh(resourcesManager.cikh23);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh23.wav");
                } else if (nilai5 == 24) {
                    loadcontoh(resourcesManager.cikh24);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh24.wav");
                } else if (nilai5 == 25) {
                    loadcontoh(resourcesManager.cikh25);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh25.wav");
                } else if (nilai5 == 26) {
                    loadcontoh(resourcesManager.cikh26);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh26.wav");
                } else if (nilai5 == 27) {
                    loadcontoh(resourcesManager.cikh27);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh27.wav");
                } else if (nilai5 == 28) {
                    loadcontoh(resourcesManager.cikh28);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh28.wav");
                } else if (nilai5 == 29) {
                    loadcontoh(resourcesManager.cikh29);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh29.wav");
                } else if (nilai5 == 30) {
                    loadcontoh(resourcesManager.cikh30);
                    ResourcesManager.getInstance().loadaudiocontoh("ikh", "ikh30.wav");
                }
            }
        } else {
            // In the loss branch there is a plain black background and no menu, and the scene
            // registers itself for touches so taps can return to the map.
            setBackground(new Background(Color.BLACK));
            // jumlah.goal true shows the full explanation that the letters or questions were not
            // enough; false shows only the short two-line game-over message.
            if (jumlah.goal) {
                tulisan = new Text(210, 190, resourcesManager.font, "PERMAINAN BERAKHIR\nJumlah Huruf atau Pertanyaan tidak cukup.\nBacalah Misi terlebih dahulu.\nTap 2x Untuk Kembali", new TextOptions(HorizontalAlign.CENTER), vbom);
                tulisan.setText("PERMAINAN BERAKHIR\nJumlah Huruf atau Pertanyaan tidak cukup.\nBacalah Misi terlebih dahulu.\nTap 2x Untuk Kembali");
            } else {
                // This Text is constructed with the long string, which in AndEngine sets its
                // character capacity, so the shorter setText below fits. It also uses a different
                // position from the goal case.
                tulisan = new Text(290, 240, resourcesManager.font, "PERMAINAN BERAKHIR\nJumlah Huruf atau Pertanyaan tidak cukup.\nBacalah Misi terlebih dahulu.\nTap Untuk Kembali", new TextOptions(HorizontalAlign.CENTER), vbom);
                tulisan.setText("PERMAINAN BERAKHIR\n" +
                        "Tap 2x Untuk Kembali");
            }
            // The 1.5 scale applies to whichever message was chosen.
            tulisan.setScale(1.5f);
            attachChild(tulisan);
            // Without this listener onSceneTouchEvent never runs, so taps would not leave the loss
            // screen.
            setOnSceneTouchListener(this);
        }
    }

    @Override
    public void disposeScene() {

    }

    public void createMenuChildScene() {
        // The menu scene uses the shared camera and sits at the origin, over the win layout.
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        // Selected scale 1.2 and unselected scale 1, so the map button grows while pressed.
        final IMenuItem menuSelect = new ScaleMenuItemDecorator(
                new SpriteMenuItem(petae, resourcesManager.tpeta, vbom), 1.2f, 1);
        menuChildScene.addMenuItem(menuSelect);
        // buildAnimations lays the items out, so the explicit setPosition after it is what places
        // the button at (655,173); setting it earlier would be overwritten.
        menuChildScene.buildAnimations();
        // The background is off so the success image and the example under the menu stay visible.
        menuChildScene.setBackgroundEnabled(false);
        menuSelect.setPosition(655, 173);
        menuChildScene.setOnMenuItemClickListener(this);
        // As a child scene the menu draws over this scene and receives touches ahead of it.
        setChildScene(menuChildScene);
    }

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
        // petae is the only ID; any other ID breaks out and returns false.
        switch (pMenuItem.getID()) {
            case petae:
                // runOnUiThread posts showInterstitial to the Android main thread instead of
                // running it on the thread that delivers this menu callback.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        resourcesManager.activity.showInterstitial();
                    }
                });
                // Menu audio is loaded before playGame and before the level map scene is loaded,
                // the same order used by the double-tap exit, and only when music is on.
                if (ResourcesManager.getInstance().statusmusik) {
                    ResourcesManager.getInstance().loadMenuAudio();
                    ResourcesManager.getInstance().playGame();
                }
                SceneManager.getInstance().loadlevelScene(engine, this);
                // Clearing the flag keeps a later loss screen from showing the long message unless
                // goal is set again.
                jumlah.goal = false;
                // Both paths of this method return false.
                return false;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onBackKeyPressed() {
        // Only clears the flag; this method itself performs no scene change.
        jumlah.goal = false;
    }

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Counting only action-up events makes each tap count once, whatever down and move events
        // come with it.
        if (pSceneTouchEvent.isActionUp()) {
            counter++;
        }
        // The second release (counter 2) returns to the level map; any later release still
        // delivered to this scene repeats the switch, since counter only grows.
        if (pSceneTouchEvent.isActionUp() && counter > 1) {
            if (ResourcesManager.getInstance().statusmusik) {
                ResourcesManager.getInstance().loadMenuAudio();
                ResourcesManager.getInstance().playGame();
            }
            SceneManager.getInstance().loadlevelScene(engine, this);
            jumlah.goal = false;
        }
        // Returning false reports the touch as not consumed.
        return false;
    }

    /**
     * Used by every win branch: it places the chosen example at (325,266) with the same dithering
     * as the success image, drawn above it because it is attached later.
     */
    void loadcontoh(ITextureRegion contohRegion) {
        Sprite contoh = new Sprite(325, 266, contohRegion, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        attachChild(contoh);
    }
}
