/*
 * Drives the leaderboard screen end to end against a MockWebServer that Constants.baseURL points
 * at during each test. Two queued replies answer the board's two requests in turn. The board is
 * opened by tapping the menu once the splash has passed. Assertions then read the header, the
 * rows, the player line and the JSON bodies the board sent.
 */
package sabr.id.gametajwid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopBoardTest {
    /**
     * JUnit builds a new instance per test, so each test gets its own server. oldURL is read at
     * field initialisation, before setUp changes it, so tearDown can restore the shared static for
     * later tests.
     */
    MockWebServer server = new MockWebServer();
    String oldURL = Constants.baseURL;

    @Before
    public void setUp() {
        // Requests then land under /game/, for example /game/topboard.php.
        Constants.baseURL = server.url("/game/").toString();
    }

    @After
    public void tearDown() throws Exception {
        Constants.baseURL = oldURL;
        server.shutdown();
    }

    /** The menu's badge button opens the board, which then receives the two replies. */
    TopBoardActivity board(String top, String user) throws Exception {
        // Replies are served in the order they were queued, so the first request gets top and the
        // second gets user.
        server.enqueue(AsyncTest.reply(top));
        server.enqueue(AsyncTest.reply(user));
        Game game = Game.start();
        // The 2.5 seconds clear the splash, as in StartTest, so the tap reaches the menu.
        game.advance(2.5);
        game.tap(180, 245);
        TopBoardActivity activity = AsyncTest.launched(game, TopBoardActivity.class);
        // The user line is filled in both the known and the unknown player case, so waiting on it
        // covers either reply.
        AsyncTest.until(() -> activity.tvUserKoleksi.getText().length() > 0);
        return activity;
    }

    static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void boardShowsTheTopFiveThenThePlayer() throws Exception {
        // commit() writes at once, so the board finds this email and token when it builds its
        // requests.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("email", "ali@example.com").putString("token", "t1").commit();
        // Builds five players, P1 to P5, with rank i and koleksi 20 - i, that is 19 down to 15,
        // all sent as strings.
        StringBuilder top = new StringBuilder("[");
        for (int i = 1; i <= 5; i++) {
            top.append(i > 1 ? "," : "").append("{\"nama\":\"P").append(i).append("\",\"koleksi\":\"")
                    .append(20 - i).append("\",\"rank\":\"").append(i).append("\"}");
        }
        TopBoardActivity activity = board(top + "]", "{\"nama\":\"Ali\",\"koleksi\":\"3\",\"rank\":\"7\"}");
        // takeRequest returns requests in the order the server received them, and both carry the
        // same email and token.
        for (String path : new String[] {"/game/topboard.php", "/game/userboard.php"}) {
            RecordedRequest request = server.takeRequest();
            assertEquals(path, request.getPath());
            JsonObject json = AsyncTest.body(request);
            assertEquals("ali@example.com", json.get("email").getAsString());
            assertEquals("t1", json.get("token").getAsString());
        }
        // Rank 1 goes into the header rather than the list.
        assertEquals("1. P1   19 koleksi", activity.tvTop.getText().toString());
        // The remaining four players fill the rows: i = 0 gives "2. P2" with 18 koleksi, and i = 3
        // gives "5. P5" with 15.
        assertEquals(4, activity.mRecyclerView.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals((i + 2) + ". P" + (i + 2), text(activity.mRecyclerView.getChildAt(i), R.id.tv_nama));
            assertEquals((18 - i) + " koleksi", text(activity.mRecyclerView.getChildAt(i), R.id.tv_koleksi));
        }
        assertEquals("7. Ali", activity.tvUserName.getText().toString());
        assertEquals("3 koleksi", activity.tvUserKoleksi.getText().toString());
        assertTrue(activity.adView.isShown());

        activity.findViewById(R.id.imginfo).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Kumpulkan koleksi sebanyak banyaknya"));
        activity.findViewById(R.id.btnback).performClick();
        assertTrue(activity.isFinishing());
    }

    /** A board of one fills only the header; a player the server does not know gets the sync hint. */
    @Test
    public void shortBoardAndUnknownPlayer() throws Exception {
        // The user reply is the JSON literal null, which the board treats as a player the server
        // does not know.
        TopBoardActivity activity = board("[{\"nama\":\"P1\",\"koleksi\":\"4\",\"rank\":\"1\"}]", "null");
        assertEquals("1. P1   4 koleksi", activity.tvTop.getText().toString());
        assertEquals(0, activity.mRecyclerView.getChildCount());
        assertEquals("Daftarkan akun Anda melalui fitur sinkronisasi", activity.tvUserName.getText().toString());
        assertEquals("(icon google di menu utama)", activity.tvUserKoleksi.getText().toString());
        // No email was saved in preferences here, so the first request sends an empty string.
        assertEquals("", AsyncTest.body(server.takeRequest()).get("email").getAsString());
    }
}
