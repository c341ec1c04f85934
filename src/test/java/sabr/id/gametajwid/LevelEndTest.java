package sabr.id.gametajwid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The level-end screen (berakhir), opened as GameScene.berakhirs leaves the game: the level and
 * win status set, the level's counter saved by olehe, then SceneManager.loadBerhasil.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelEndTest {
    private final ResourcesManager r = ResourcesManager.getInstance();

    private void end(Game game, int level, int counter, boolean win) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("counter" + level, counter).commit();
        r.statuslevel = level;
        r.statusmenang = win;
        SceneManager.getInstance().loadBerhasil(game.activity.getEngine(), game.scene());
        assertTrue(game.scene() instanceof berakhir);
    }

    @Test
    public void aWinShowsTheLevelsNewExampleWithItsAudioAndTheMapLeadsToLevelSelect() {
        Game game = Game.start();
        game.advance(2.5);
        r.stopGame();
        String[] items = {"idb/idb8", "idl/idl4", "iql/iql2", "izh/izh12", "ikh/ikh30"};
        int[] counters = {8, 4, 2, 12, 30};
        for (int level = 1; level <= 5; level++) {
            end(game, level, counters[level - 1], true);
            String item = items[level - 1];
            assertEquals("gfx/level" + level + "/menang.jpg 0,0 800x480 @0,0|contoh/" + item + ".png 0,0 100x45 @325,266|"
                    + "child:gfx/peta.png 0,0 120x60 @655,173|", Screen.of(game.scene()));
            assertTrue(Screen.playing(game, "contoh/" + item + ".wav"));
            game.tap(700, 200); // map
            assertTrue(game.scene() instanceof level);
            assertTrue(r.backgroundMusic.isPlaying());
            r.stopGame();
        }
        end(game, 3, 3, true); // a counter past the level's items shows no example
        assertFalse(Screen.of(game.scene()).contains("contoh/"));
        r.statusmusik = false; // music off: the map leads back in silence, and the goal is forgotten
        jumlah.goal = true;
        game.tap(700, 200);
        assertFalse(r.backgroundMusic.isPlaying());
        end(game, 3, 0, false);
        assertEquals("PERMAINAN BERAKHIR\nTap 2x Untuk Kembali|", Screen.of(game.scene()));
    }

    @Test
    public void aLossShowsGameOverAndTheSecondTapReturnsToLevelSelect() {
        Game game = Game.start();
        game.advance(2.5);
        jumlah.goal = true; // the goal was reached with too few letters or answers
        end(game, 2, 0, false);
        assertTrue(Screen.of(game.scene()).startsWith("PERMAINAN BERAKHIR\nJumlah Huruf atau Pertanyaan tidak cukup."));
        game.back(); // back only clears the goal flag
        assertFalse(jumlah.goal);
        game.tap(400, 240);
        assertTrue(game.scene() instanceof berakhir);
        game.tap(400, 240);
        assertTrue(game.scene() instanceof level);
        assertTrue(r.backgroundMusic.isPlaying());
        end(game, 2, 0, false); // the last life lost: the short text
        assertEquals("PERMAINAN BERAKHIR\nTap 2x Untuk Kembali|", Screen.of(game.scene()));
        r.statusmusik = false;
        r.stopGame();
        game.tap(400, 240);
        game.tap(400, 240);
        assertTrue(game.scene() instanceof level);
        assertFalse(r.backgroundMusic.isPlaying());
    }
}
