/*
 * Tests play inside a level. mission walks the menus to the mission screen of level 1 at the
 * chosen difficulty, and a tap there starts the level. Other tests build the level scene directly
 * with level, set the letter and answer counts, and call the end-of-level check with end. State
 * lives in static fields of jumlah and ResourcesManager, which the tests set before a level starts
 * and read afterwards; Game.start resets them for each new game. Tests that can win point
 * Constants.baseURL at a local address, because a win posts the item.
 */
package sabr.id.gametajwid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {
    /**
     * Camera x of the three difficulty buttons, which mission taps at y 200.
     */
    static final float MUDAH = 100, SEDANG = 350, SULIT = 600;

    /** Menu "mulai", level 1, a difficulty: the mission screen, whose next tap starts the level. */
    static Game mission(float difficulty) {
        Game game = Game.start();
        game.advance(2.5);
        game.tap(300, 185);
        game.tap(460, 360);
        game.tap(difficulty, 200);
        return game;
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Reads a private Text field of the scene by name through reflection.
     */
    static String hud(GameScene scene, String name) {
        return ((Text) Game.get(scene, name)).getText().toString();
    }

    @Test
    public void walkJumpLettersAndQuiz() {
        Game game = mission(MUDAH);
        game.tap(400, 240);
        game.advance(1);
        GameScene scene = (GameScene) game.scene();
        tokoh2 tokoh = Game.get(scene, "_tokoh");
        float x = tokoh.getX();
        // Holding at the lower right walks the character right; letters collected on the way raise
        // jumlah.nhuruf.
        game.touch(MotionEvent.ACTION_DOWN, 700, 420);
        game.advance(1.5);
        assertTrue(tokoh.getX() > x + 100);
        game.touch(MotionEvent.ACTION_UP, 700, 420);
        int letters = jumlah.nhuruf;
        assertTrue(letters >= 1);
        x = tokoh.getX();
        game.advance(0.5);
        // After the touch is released, the character moves less than one unit in half a second and
        // picks up no more letters.
        assertEquals(x, tokoh.getX(), 1);
        assertEquals(letters, jumlah.nhuruf);
        assertEquals("Huruf: " + letters, hud(scene, "huruf"));

        float y = tokoh.getY();
        game.tap(50, 415);
        assertTrue(tokoh.getY() < y - 10);
        float vy = tokoh.getBody().getLinearVelocity().y;
        // A second tap while in the air changes the vertical velocity, so it has an effect
        // mid-jump; after two seconds the character is back on the ground, within one unit.
        game.tap(50, 415);
        assertTrue(tokoh.getBody().getLinearVelocity().y > vy);
        game.advance(2);
        assertEquals(y, tokoh.getY(), 1);

        // Putting the question sprite on the character opens the quiz. The right item is 2 when
        // the title starts with "Bagaimana" and 1 otherwise.
        scene.tanyaSprite.setPosition(tokoh.getX(), tokoh.getY());
        game.advance(0.1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(3, shadowOf(dialog).getItems().length);
        int right = shadowOf(dialog).getTitle().toString().startsWith("Bagaimana") ? 2 : 1;
        shadowOf(dialog).clickOnItem(right);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        game.advance(0.05);
        assertEquals("jawaban benar", ShadowToast.getTextOfLatestToast());
        assertEquals(1, jumlah.npertanyaan);
        assertEquals("Pertanyaan: 1", hud(scene, "pertanyaan"));
    }

    @Test
    public void pauseButtonAfterASecondAndBackKeyThenResumeOrLeave() {
        Game game = mission(MUDAH);
        game.tap(400, 240);
        GameScene scene = (GameScene) game.scene();
        // The pause button is tapped once: at 0.5 s there is still no menu, and at 1.1 s there is,
        // with the HUD hidden.
        game.tap(30, 30);
        game.advance(0.5);
        assertNull(scene.getChildScene());
        game.advance(0.6);
        assertTrue(scene.getChildScene() instanceof MenuScene);
        assertFalse(game.activity.getEngine().getCamera().getHUD().isVisible());

        game.tap(370, 130);
        assertNull(scene.getChildScene());
        assertTrue(game.activity.getEngine().getCamera().getHUD().isVisible());

        // The back key opens the same pause menu at once, without the wait.
        game.tap(30, 30); // the pause button, then at once the back key and leave
        game.back();
        assertTrue(scene.getChildScene() instanceof MenuScene);
        game.tap(260, 300);
        // After leaving, the level select shows and the level's music, pause texture, background
        // and letter atlases are released; the enemy count and names are cleared.
        game.advance(1.1);
        assertTrue(game.scene() instanceof level);
        ResourcesManager r = ResourcesManager.getInstance();
        assertTrue(r.backgroundMusic.isPlaying());
        assertNull(r.backgroundMusiclevel1);
        assertNull(r.tpause);
        assertFalse(Game.loaded("backgroundTextureAtlas")); // the level's background
        assertFalse(Game.loaded("hijaiyahTextureAtlas")); // the letters
        assertEquals(0, jumlah.jmlahmusuh);
        assertNull(jumlah.musuh[0]);
    }

    @Test
    public void aLostLifeShowsTheOverlayUntilATapAndTheLastEndsTheLevel() {
        Game game = mission(MUDAH);
        // The start position puts the character where walking right runs into an enemy.
        jumlah.tokohx = 2560;
        game.tap(400, 240);
        GameScene scene = (GameScene) game.scene();
        tokoh2 tokoh = Game.get(scene, "_tokoh");
        // At 10 health per hit, 20 means the second hit costs a life and refills health to 200.
        tokoh.health = 20; // two hits left: the bar empties, then a life goes
        game.touch(MotionEvent.ACTION_DOWN, 700, 420);
        for (int i = 0; i < 40 && jumlah.nyawa == 3; i++) {
            game.advance(0.1);
        }
        assertEquals(2, jumlah.nyawa);
        assertEquals(200, tokoh.health, 0);
        assertEquals(0, scene.nyawaSprite.getCurrentTileIndex()); // the health bar full again
        // Child 1 of the overlay scene is its text; the overlay stays past a second and goes only
        // on a tap.
        assertEquals("Live tinggal 2", ((Text) scene.getChildScene().getChildByIndex(1)).getText());
        assertFalse(game.activity.getEngine().getCamera().getHUD().isVisible());
        game.advance(1);
        assertEquals(2, jumlah.nyawa);
        game.tap(400, 240);
        assertNull(scene.getChildScene());
        assertTrue(game.activity.getEngine().getCamera().getHUD().isVisible());

        jumlah.nyawa = 1;
        jumlah.nhuruf = 20; // enough letters and an answer do not make the last life a win
        jumlah.npertanyaan = 1;
        tokoh.health = 10;
        // The character first backs away from the enemy, then keeps walking into it until the
        // scene changes, at most 40 steps of 0.1 s.
        game.touch(MotionEvent.ACTION_DOWN, 580, 420); // back off the enemy, then into it again
        game.advance(0.6);
        game.touch(MotionEvent.ACTION_UP, 580, 420);
        for (int i = 0; i < 40 && game.scene() == scene; i++) {
            game.touch(MotionEvent.ACTION_DOWN, 700, 420);
            game.advance(0.1);
        }
        assertTrue(game.scene() instanceof berakhir);
        assertFalse(jumlah.goal); // the last life ended it, not the goal
        assertFalse(ResourcesManager.getInstance().statusmenang);
        // A loss saves no reward counter.
        assertEquals(0, prefs().getInt("counter1", 0));
    }

    @Test
    public void theGoalWithEnoughLettersAndAnAnswerWinsSavesAndPostsTheItem() throws Exception {
        MockWebServer server = new MockWebServer();
        // One reply, for the item posted after the win.
        server.enqueue(new MockResponse().setBody("{\"message\":\"ok\"}"));
        server.start();
        String url = Constants.baseURL;
        Constants.baseURL = server.url("/game/").toString();
        try {
            Game game = mission(SULIT);
            // The start position lies at the goal; with 20 letters and one answer, the level is
            // won on the first second of play.
            jumlah.tokohx = 3000;
            jumlah.nhuruf = 20;
            jumlah.npertanyaan = 1;
            game.tap(400, 240);
            game.advance(1);
            assertTrue(game.scene() instanceof berakhir);
            assertTrue(ResourcesManager.getInstance().statusmenang);
            assertNull(ResourcesManager.getInstance().backgroundMusiclevel1);
            assertEquals(1, prefs().getInt("idbn1", 0));
            assertEquals(1, prefs().getInt("counter1", 0));
            // unlock2 is written because the difficulty is SULIT.
            assertEquals(1, prefs().getInt("unlock2", 0));
            RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/game/asyncadd.php", add.getPath());
            String body = add.getBody().readUtf8();
            assertTrue(body, body.contains("\"koleksi\":\"idbn\"") && body.contains("\"counter\":1"));
            // Lets the post's reply arrive before the server shuts down in finally.
            game.settle(300);
        } finally {
            Constants.baseURL = url;
            server.shutdown();
        }
    }

    @Test
    public void bulletsWearAnEnemyDownByItsHealthOnTheSecondLayout() {
        Game game = mission(MUDAH);
        // Layout 2 puts the controls elsewhere: walk at (167, 430), jump at (714, 305) and fire at
        // (714, 410).
        ResourcesManager.getInstance().tipe = 2;
        jumlah.healthmusuh1 = 2;
        jumlah.tokohx = 2500;
        game.tap(400, 240);
        game.advance(0.5);
        GameScene scene = (GameScene) game.scene();
        tokoh2 tokoh = Game.get(scene, "_tokoh");
        float x = tokoh.getX();
        game.touch(MotionEvent.ACTION_DOWN, 167, 430);
        game.advance(0.3);
        game.touch(MotionEvent.ACTION_UP, 167, 430);
        assertTrue(tokoh.getX() > x + 20);
        float y = tokoh.getY();
        game.tap(714, 305);
        assertTrue(tokoh.getY() < y - 10);
        game.advance(1.5);

        game.tap(714, 410);
        game.advance(0.5);
        // The enemy's entry ends in its remaining health: 2 minus one bullet is "#1", and at "#0"
        // its shape is detached.
        assertEquals("musuh0#1", jumlah.musuh[0]);
        assertTrue((scene.cariShape("musuh0").getParent() != null));
        game.tap(714, 410);
        game.advance(0.5);
        assertEquals("musuh0#0", jumlah.musuh[0]);
        assertFalse((scene.cariShape("musuh0").getParent() != null));
    }

    /** A level scene built as the difficulty screen's tap builds it, without the menus. */
    static GameScene level(int n, int tingkat) {
        // Stands in for the difficulty screen's tap. Music is off, and the enemy counts are zeroed
        // before SceneManager builds the scene.
        ResourcesManager r = ResourcesManager.getInstance();
        r.statuslevel = n;
        r.tingkatlevel = tingkat;
        r.statusmusik = false;
        r.loadmusuh("ular.png", "penyihir.png", 2);
        jumlah.jmlahmusuh = 0;
        jumlah.jmlahmusuh2 = 0;
        SceneManager.getInstance().loadGameScene();
        return (GameScene) SceneManager.getInstance().getCurrentScene();
    }

    /**
     * Sets the counts and calls the end-of-level check directly, without playing.
     */
    static void end(int letters, int answers, GameScene scene) {
        jumlah.nhuruf = letters;
        jumlah.npertanyaan = answers;
        scene.berakhirs();
    }

    /**
     * Starts and stops a server to get a URL with nothing listening, so a win's post fails without
     * any reply.
     */
    static String nowhere() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start();
        server.shutdown();
        return server.url("/game/").toString();
    }

    @Test
    public void winNeedsTwentyLettersAndARightAnswerAndALossSavesNothing() throws Exception {
        String url = Constants.baseURL;
        Constants.baseURL = nowhere();
        try {
            Game game = Game.start();
            game.advance(2.5);
            // 19 letters with one answer is a loss, and so is 20 letters with no answer; after
            // both, prefs are still empty.
            end(19, 1, level(1, 3));
            assertFalse(ResourcesManager.getInstance().statusmenang);
            end(20, 0, level(1, 3));
            assertFalse(ResourcesManager.getInstance().statusmenang);
            assertTrue(prefs().getAll().isEmpty());
            end(20, 1, level(1, 3));
            assertTrue(ResourcesManager.getInstance().statusmenang);
            assertEquals(1, prefs().getInt("counter1", 0));
            game.settle(300);
            assertTrue(game.scene() instanceof berakhir);
        } finally {
            Constants.baseURL = url;
        }
    }

    @Test
    public void rewardKeyAndCounterPerLevelAndUnlockOnlyOnSulit() throws Exception {
        String url = Constants.baseURL;
        Constants.baseURL = nowhere();
        try {
            Game.start().advance(2.5);
            // The key is the prefix plus the new counter. Two level-1 wins take counter1 to 2 and
            // write idbn2, and at difficulty 2 no unlock2 is written.
            end(20, 1, level(1, 2));
            end(20, 1, level(1, 2));
            assertEquals(1, prefs().getInt("idbn2", 0));
            assertEquals(2, prefs().getInt("counter1", 0));
            assertFalse(prefs().contains("unlock2"));
            prefs().edit().putInt("counter2", 3).putInt("counter5", 29).commit();
            // counter2 at 3 becomes 4 and writes idl4, and a SULIT win writes unlock3. A second
            // win leaves counter2 at 4 and writes no idl5.
            end(20, 1, level(2, 3));
            assertEquals(1, prefs().getInt("idl4", 0));
            assertEquals(4, prefs().getInt("counter2", 0));
            assertEquals(1, prefs().getInt("unlock3", 0));
            end(20, 1, level(2, 3));
            assertFalse(prefs().contains("idl5"));
            assertEquals(4, prefs().getInt("counter2", 0));
            // counter5 at 29 becomes 30 and writes ikh30; level 5 writes no unlock6.
            end(20, 1, level(5, 3));
            assertEquals(1, prefs().getInt("ikh30", 0));
            assertEquals(30, prefs().getInt("counter5", 0));
            assertFalse(prefs().contains("unlock6"));
        } finally {
            Constants.baseURL = url;
        }
    }

    @Test
    public void hitsCostTenHealthTwentyALifeWrongAnswersDontCountTrapsAboveMudah() {
        Game game = Game.start();
        game.advance(2.5);
        GameScene scene = level(1, 1);
        tokoh2 tokoh = Game.get(scene, "_tokoh");
        // Setting kena stands in for a hit; the next frame takes health from 200 to 190.
        Game.setField(scene, "kena", true);
        game.advance(0.02);
        assertEquals(190, tokoh.health, 0);
        tokoh.health = 10;
        Game.setField(scene, "kena", true);
        game.advance(0.02);
        assertEquals(2, jumlah.nyawa);
        assertEquals(200, tokoh.health, 0);

        scene.soal();
        // Confirming without picking an item counts as wrong: the toast says so and npertanyaan
        // stays 0.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        game.advance(0.05);
        assertEquals("jawaban salah", ShadowToast.getTextOfLatestToast());
        assertEquals(0, jumlah.npertanyaan);

        // At this start position the level is rebuilt twice. At difficulty 1 there is no letter
        // sprite there and the count stays 0; at difficulty 2 the same spot costs a letter, taking
        // the count to -1, which the HUD shows.
        jumlah.tokohx = 680;
        jumlah.tokohy = 150;
        scene = level(1, 1);
        game.advance(0.05);
        assertNull(scene.jhurufSprite);
        assertEquals(0, jumlah.nhuruf);
        scene = level(1, 2);
        game.advance(0.05);
        assertEquals(-1, jumlah.nhuruf);
        assertEquals("Huruf: -1", hud(scene, "huruf"));
    }
}
