/*
 * Drives the main menu through the Game helper in a Robolectric run, tapping screen coordinates
 * and pressing back. After each action it checks the scene class, the Screen.of rendering, the
 * audio playing, toasts, fields on ResourcesManager and jumlah, and whether the process was
 * killed. Each test starts a fresh Game and advances it 2.5 seconds to reach the menu. Preferences
 * written with pref before that start are the ones level select reads.
 */
package sabr.id.gametajwid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import java.lang.reflect.Field;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.MenuScene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The menu-side jobs: exit, level select, difficulty, settings, help and info. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * The singleton the menu jobs write to; reading it after a tap shows the difficulty, music,
     * effect, quality and layout values they set, and which regions they released.
     */
    private final ResourcesManager r = ResourcesManager.getInstance();

    /**
     * Each call builds a new Game and advances 2.5 seconds of game time, so a test begins at the
     * main menu with no state left over from an earlier Game.
     */
    private static Game menu() {
        Game game = Game.start();
        game.advance(2.5);
        return game;
    }

    /**
     * Commits synchronously; the unlock test calls it before menu() so the values are stored
     * before the game starts.
     */
    private static void pref(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt(key, value).commit();
    }

    /**
     * Exit replaces the menu child scene with the yes/no popup; no restores it, and back reopens
     * the popup instead of leaving the app.
     */
    @Test
    public void exitPopupNoRestoresTheMenuYesEndsTheProcess() {
        Game game = menu();
        game.tap(370, 410); // exit
        assertFalse(game.scene().getChildScene() instanceof MenuScene);
        assertTrue(Screen.of(game.scene()).contains("gfx/yesno.png"));
        game.tap(450, 240); // no
        assertTrue(game.scene().getChildScene() instanceof MenuScene);
        // The restored menu must hold all eight of its children again.
        assertEquals(8, game.scene().getChildScene().getChildCount());
        game.back();
        assertTrue(Screen.of(game.scene()).contains("gfx/yesno.png"));
        // Checked before yes so that the kill seen afterwards can only come from that tap.
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        game.tap(310, 230); // yes
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void levelSelectOpensUnlockedLevelsOnlyAndBackReturnsToTheMenu() {
        // Level 3 opens with unlock3 at 1 while level 4 stays locked with unlock4 at 2, so the
        // stored value matters, not just the key being present.
        pref("unlock3", 1);
        pref("unlock4", 2);
        Game game = menu();
        game.tap(370, 210); // mulai
        assertTrue(game.scene() instanceof level);
        game.tap(410, 320); // level 2, no key
        assertTrue(game.scene() instanceof level);
        // A locked level keeps the level scene and shows a toast naming the previous level's
        // mission.
        assertEquals("Selesaikan Misi Level 1 dengan Tingkat Sulit untuk UNLOCK LEVEL", ShadowToast.getTextOfLatestToast());
        game.tap(400, 242); // level 4, stored 2
        assertTrue(game.scene() instanceof level);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Selesaikan Misi Level 3 "));
        game.tap(330, 304); // level 3, unlocked
        assertTrue(game.scene() instanceof tingkat);
        assertEquals(3, r.statuslevel);
        // Opening a level sets statuslevel and starts that level's own track; back stops it and
        // the level-select music plays again.
        assertTrue(Screen.playing(game, "gfx/level3/good-story.ogg"));
        game.back();
        assertTrue(game.scene() instanceof level);
        assertTrue(r.backgroundMusic.isPlaying());
        assertFalse(Screen.playing(game, "gfx/level3/good-story.ogg"));
        game.back();
        assertTrue(game.scene() instanceof MainMenuScene);
        // Exactly two toasts: one per locked tap, none for the opened level or for the back steps.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    /** The colour an entity is drawn in, as red, green and blue from 0 to 1. */
    private static float[] rgb(Object entity) throws ReflectiveOperationException {
        float[] rgb = new float[3];
        String[] names = {"mRed", "mGreen", "mBlue"};
        for (int i = 0; i < 3; i++) {
            // The colour fields are declared on Entity itself, so reflection reads them for any
            // subclass; a renamed field throws NoSuchFieldException.
            Field field = Entity.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            rgb[i] = field.getFloat(entity);
        }
        return rgb;
    }

    @Test
    public void difficultyStoresTheChoiceAndShowsTheMission() throws Exception {
        Game game = menu();
        game.tap(370, 210);
        // Each pass picks one choice from level 1; tingkatlevel becomes its 1-based position, so x
        // 643 gives 3.
        int[] xs = {150, 394, 643}; // mudah, sedang, sulit
        for (int i = 0; i < 3; i++) {
            game.tap(460, 368); // level 1
            assertTrue(game.scene() instanceof tingkat);
            // The first child is tinted 60, 255, 100 out of 255, compared within 0.001 after
            // dividing by 255.
            assertArrayEquals(new float[] {60 / 255f, 1, 100 / 255f}, rgb(game.scene().getChildByIndex(0)), 0.001f);
            game.tap(400, 400); // before a choice a tap starts nothing
            assertTrue(game.scene() instanceof tingkat);
            game.tap(xs[i], 200);
            assertEquals(i + 1, r.tingkatlevel);
            // After the choice the scene ends with level 1's misi1 image.
            assertTrue(Screen.of(game.scene()).endsWith("gfx/level1/misi1.png 0,0 800x480 @0,0|child:"));
            game.back();
            assertTrue(game.scene() instanceof level);
        }
        game.back(); // the menu: the last mission image goes with level select
        // Game.loaded confirms levelTextureAtlas2 was unloaded, not merely hidden.
        assertFalse(Game.loaded("levelTextureAtlas2"));
    }

    @Test
    public void settingsChangeDifficultyMusicEffectsQualityAndLayout() {
        Game game = menu();
        game.tap(370, 280);
        assertTrue(game.scene() instanceof setting);
        // One right tap from difficulty 1 sets 2, and jumlah's enemy values follow it: health 2
        // and 4, speeds 0.75 and 0.2.
        game.tap(577, 82); // difficulty right
        assertEquals(2, r.tingkatlevel);
        assertEquals(2, jumlah.healthmusuh1);
        assertEquals(0.75f, jumlah.kecepatanmusuh1, 0);
        assertEquals(4, jumlah.healthmusuh2);
        assertEquals(0.2, jumlah.kecepatanmusuh2, 1e-6);
        assertTrue(Screen.of(game.scene()).contains("gfx/seda.png"));
        game.tap(577, 196); // music off
        assertFalse(r.statusmusik);
        assertFalse(r.backgroundMusic.isPlaying());
        assertTrue(Screen.of(game.scene()).contains("gfx/mati.png 0,0 100x40 @426,184"));
        game.tap(577, 256); // effects off
        assertFalse(r.statusefek);
        // With effects now off, the click count taken before the quality tap must be the same
        // after it.
        int clicks = Screen.clicks(game);
        game.tap(577, 366); // quality
        assertEquals(2, r.tingkatkualitas);
        assertEquals(clicks, Screen.clicks(game));
        game.tap(577, 426); // layout
        assertEquals(2, r.tipe);
        assertTrue(Screen.of(game.scene()).contains("|tipe 2|sedang|"));
        game.tap(720, 445); // kembali
        assertTrue(game.scene() instanceof MainMenuScene);
        // Leaving settings releases setting_region, and the music stays off because statusmusik
        // was cleared.
        assertNull(r.setting_region);
        assertFalse(r.backgroundMusic.isPlaying());
    }

    @Test
    public void settingsRules() {
        Game game = menu();
        game.tap(370, 280);
        // Difficulty is held to 1..3: at 1 the left arrow is not drawn (nothing at 329,57) and its
        // tap is ignored; at 3 the right arrow at 547,57 is hidden.
        assertFalse(Screen.of(game.scene()).contains("@329,57"));
        game.tap(359, 82); // the hidden left arrow at 1 does nothing
        assertEquals(1, r.tingkatlevel);
        for (int i = 0; i < 3; i++) {
            game.tap(577, 82);
        }
        assertEquals(3, r.tingkatlevel);
        assertEquals(3, jumlah.healthmusuh1);
        assertEquals(5, jumlah.healthmusuh2);
        // At difficulty 3, acak is 9 alongside enemy health 3 and 5.
        assertEquals(9, jumlah.acak);
        assertFalse(Screen.of(game.scene()).contains("@547,57"));
        for (int i = 0; i < 3; i++) {
            game.tap(359, 82);
        }
        assertEquals(1, r.tingkatlevel);
        assertEquals(1, jumlah.healthmusuh1);
        assertEquals(0.1, jumlah.kecepatanmusuh2, 1e-6);
        StringBuilder labels = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // Quality cycles 1, 2, 3, 1; the sixth '|'-separated field of the screen holds its
            // label.
            game.tap(577, 366);
            labels.append(r.tingkatkualitas).append(Screen.of(game.scene()).split("\\|")[5]).append(' ');
        }
        assertEquals("2sedang 3rendah 1tinggi ", labels.toString());
        game.tap(577, 426);
        game.tap(577, 426);
        // Two layout taps bring tipe back to 1, so the layout alternates between two values.
        assertEquals(1, r.tipe);
        game.tap(577, 196);
        // Turning music back on must restart the menu music, not only set the flag.
        game.tap(577, 196); // music back on plays the menu music again
        assertTrue(r.statusmusik);
        assertTrue(r.backgroundMusic.isPlaying());
        game.back();
        assertTrue(game.scene() instanceof MainMenuScene);
    }

    @Test
    public void helpShowsItsImageAndBackUnloadsIt() {
        Game game = menu();
        game.tap(370, 350);
        assertTrue(game.scene() instanceof bantuan);
        assertEquals("gfx/bantuan.jpg 0,0 800x480 @0,0|", Screen.of(game.scene()));
        game.back();
        assertTrue(game.scene() instanceof MainMenuScene);
        // Back from help releases bantuan_region and keeps the menu music playing.
        assertNull(r.bantuan_region);
        assertTrue(r.backgroundMusic.isPlaying());
    }

    @Test
    public void infoLeavesByItsButtonAndByTheBackKey() {
        Game game = menu();
        game.tap(100, 260);
        assertTrue(game.scene() instanceof info);
        assertTrue(Screen.of(game.scene()).startsWith("gfx/info.jpg"));
        game.tap(95, 425); // kembali
        assertTrue(game.scene() instanceof MainMenuScene);
        assertNull(r.info_region);
        // info opens again after its region was released, and the back key releases it the same
        // way as the button.
        game.tap(100, 260);
        assertTrue(game.scene() instanceof info);
        game.back();
        assertTrue(game.scene() instanceof MainMenuScene);
        assertNull(r.info_region);
    }
}
