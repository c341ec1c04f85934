/*
 * Tests the collection screen opened from the menu and its rule pages: which stored items show an
 * example image, the explanation dialog, each example's info dialog and its audio, the way back,
 * and the release of resources on leaving. Each test first writes "key=value" integers to the
 * default preferences and then starts the game, so the screens are built from those values. Screen
 * reads the scene tree and the dialogs.
 */
package sabr.id.gametajwid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The collection (koleksi) and its seven rule pages. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    private static Game koleksi(String... keys) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (String key : keys) {
            // Each argument is split at its first "="; the text before it is the key, and the text
            // after it must parse as an int.
            edit.putInt(key.split("=")[0], Integer.parseInt(key.split("=")[1]));
        }
        // Committed before Game.start, so the scenes see the values when they are built.
        edit.commit();
        Game game = Game.start();
        game.advance(2.5);
        game.tap(210, 360);
        assertTrue(game.scene() instanceof koleksi);
        return game;
    }

    private static String examples(Game game) {
        // Screen.of lists entities separated by "|". A segment that contains a contoh/…/….png path
        // becomes that path and a space, and every other segment, like each "child:", is dropped.
        // The result is the space-separated list of example images on screen.
        return Screen.of(game.scene()).replaceAll("[^|]*(contoh/[a-z]+/[a-z0-9]+\\.png)[^|]*\\||[^|]*\\||child:", "$1 ").trim();
    }

    @Test
    public void collectionPageExplainsShowsItsExampleAndPlaysIt() {
        // idbn2 holds 2, not 1, so only idb1's example is expected.
        Game game = koleksi("idbn1=1", "idbn2=2");
        assertFalse(ResourcesManager.getInstance().backgroundMusic.isPlaying());
        game.tap(400, 165); // idb
        assertTrue(game.scene() instanceof idb);
        assertEquals("contoh/idb/idb1.png", examples(game));
        game.tap(70, 60); // explanation
        assertEquals("idgham bighunnah", Screen.dialog());
        Screen.press(Screen.OK);
        assertNull(Screen.dialog());
        game.tap(650, 110); // example 1
        assertEquals("info", Screen.dialog());
        assertEquals("diambil dari juz 30, Surat Al-Muzzammil ayat 7", Screen.message());
        Screen.press(Screen.OK); // BACA
        assertTrue(Screen.playing(game, "contoh/idb/idb1.wav"));
        game.tap(400, 440); // back to the collection
        assertTrue(game.scene() instanceof koleksi);
        game.tap(120, 355); // back to the menu
        assertTrue(game.scene() instanceof MainMenuScene);
        assertTrue(ResourcesManager.getInstance().backgroundMusic.isPlaying());
        // Leaving for the menu restarts the music, which is off on the collection screen, and
        // releases the collection's texture region.
        assertNull(ResourcesManager.getInstance().koleksi_region);
    }

    @Test
    public void rulePagesShowOnlyExamplesStoredAsOneAndLeadBack() {
        // idl3=2 and ikh29=5 hold values other than 1 and must not show. ikh1, ikh12 and ikh30
        // fall on the three ikh pages in turn.
        Game game = koleksi("idl2=1", "idl3=2", "iql1=1", "izh4=1", "ikh1=1", "ikh12=1", "ikh29=5", "ikh30=1");
        String[] titles = {"idgham bilaghunnah", "iqlab", "izh-har", "ikhfa'"};
        String[] shown = {"contoh/idl/idl2.png", "contoh/iql/iql1.png", "contoh/izh/izh4.png", "contoh/ikh/ikh1.png"};
        for (int i = 0; i < 4; i++) {
            game.tap(400, 215 + 50 * i);
            assertEquals(shown[i], examples(game));
            game.tap(70, 60);
            assertEquals(titles[i], Screen.dialog());
            Screen.press(Screen.OK);
            // The ikh page is left open, because the rest of the test pages through ikh1 to ikh3.
            if (i < 3) {
                game.back();
                assertTrue(game.scene() instanceof koleksi);
            }
        }
        game.tap(690, 110); // ikh1's example, closed without audio
        // TUTUP closes the info dialog, and no audio plays.
        Screen.press(Screen.TUTUP);
        assertFalse(Screen.playing(game, "contoh/ikh/ikh1.wav"));
        game.tap(730, 60);
        assertTrue(game.scene() instanceof ikh2);
        assertEquals("contoh/ikh/ikh12.png", examples(game));
        game.tap(730, 60);
        assertTrue(game.scene() instanceof ikh3);
        assertEquals("contoh/ikh/ikh30.png", examples(game));
        game.tap(280, 380);
        assertEquals("diambil dari juz 30, Surat Al-'Alaq ayat 16", Screen.message());
        Screen.press(Screen.OK);
        assertTrue(Screen.playing(game, "contoh/ikh/ikh30.wav"));
        game.tap(80, 60);
        assertTrue(game.scene() instanceof ikh2);
        game.tap(80, 60);
        assertTrue(game.scene() instanceof ikh1);
        game.back();
        assertTrue(game.scene() instanceof koleksi);
        game.tap(400, 165);
        game.back(); // idb's back key leads to the menu
        assertTrue(game.scene() instanceof MainMenuScene);
        assertNull(ResourcesManager.getInstance().cidb1);
        assertFalse(Game.loaded("cidbTextureAtlas"));
    }

    /** izh-har's twelve examples each have a place of their own, none over another. */
    @Test
    public void izhHarPlacesEachExampleApart() {
        // izh1 to izh12 are all set to 1, so all twelve examples show.
        String[] keys = new String[12];
        for (int i = 0; i < 12; i++) {
            keys[i] = "izh" + (i + 1) + "=1";
        }
        Game game = koleksi(keys);
        game.tap(400, 315);
        assertTrue(game.scene() instanceof izh);
        Scene menu = game.scene().getChildScene();
        // Children from index 2 on are taken as the examples, numbered from 1 in the message. Two
        // boxes overlap only when each starts before the other ends on both axes, so boxes that
        // just touch pass.
        for (int i = 2; i < menu.getChildCount(); i++) {
            for (int j = i + 1; j < menu.getChildCount(); j++) {
                IEntity a = menu.getChildByIndex(i), b = menu.getChildByIndex(j);
                assertFalse("example " + (i - 1) + " and " + (j - 1), a.getX() < b.getX() + b.getWidth()
                        && b.getX() < a.getX() + a.getWidth() && a.getY() < b.getY() + b.getHeight()
                        && b.getY() < a.getY() + a.getHeight());
            }
        }
    }
}
