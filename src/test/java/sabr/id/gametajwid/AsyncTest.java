/*
 * Tests the account sync that the menu's google button starts, with a MockWebServer standing in
 * for the server. For a new account, AsyncActivity posts the user and then uploads five
 * per-category counts. For an existing account, a popup lets the player keep the local progress
 * (btnya) or take the server's (btntidak). Constants.baseURL is pointed at the mock server before
 * each test and put back after it. The helpers keep running the main looper while they wait,
 * because replies from TaskRunner's worker threads reach the activity only through that looper.
 */
package sabr.id.gametajwid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sabr.id.gametajwid.server.NetworkTask;
import sabr.id.gametajwid.server.TaskRunner;
import sabr.id.gametajwid.server.iOnDataFetched;

@RunWith(RobolectricTestRunner.class)
public class AsyncTest {
    /**
     * The reply for an account that already exists: level 3 and the highest item per category. The
     * btntidak test traces it into prefs: level 3 gives unlock1 to unlock3, idbn 2 gives idbn1 and
     * idbn2 and counter1 = 2, iql 2 gives counter3 = 2, izh 1 gives counter4 = 1, and idl 0 leaves
     * counter2 at 0.
     */
    static final String KNOWN = "{\"message\":\"Akun sudah pernah terhubung\",\"token\":\"t9\",\"level\":3,"
            + "\"koleksi\":\"Iqlab 2\",\"idbn\":2,\"idl\":0,\"iql\":2,\"izh\":1,\"ikh\":0}";
    MockWebServer server = new MockWebServer();
    /**
     * Read when the test object is built, before setUp changes the static, so tearDown can restore
     * the real address.
     */
    String oldURL = Constants.baseURL;
    SharedPreferences prefs;
    Game game;

    @Before
    public void setUp() {
        // Every request then goes to this server, and its path starts with /game/, which uploads
        // checks.
        Constants.baseURL = server.url("/game/").toString();
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        Constants.baseURL = oldURL;
        server.shutdown();
    }

    /** Runs the main looper until done holds, letting replies from worker threads in. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // Real time is capped at five seconds, so a reply that never comes fails the assertion
        // after the loop instead of hanging the run; the last idle runs whatever arrived at the
        // end.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the activity the game started, as Android would. */
    static <T extends Activity> T launched(Game game, Class<T> type) {
        // Robolectric records the intent without starting the activity, so the test builds the
        // activity from that intent and checks that it is the expected class.
        Intent intent = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The menu's google button, then the account picker's answer (null email: cancelled). */
    AsyncActivity signIn(String email) {
        game = Game.start();
        game.advance(2.5);
        game.tap(50, 355);
        AsyncActivity activity = launched(game, AsyncActivity.class);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled result carries no data; an OK result carries email and name extras, which
        // come back as the email and nama fields of the first request.
        shadowOf(activity).receiveResult(picker, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                email == null ? null : new Intent().putExtra("email", email).putExtra("name", "Ali"));
        return activity;
    }

    /** The next request, running the main looper while waiting so that replies go on. */
    RecordedRequest take() throws InterruptedException {
        RecordedRequest request = null;
        // At most 250 waits of 20 ms, about five seconds, after which the result is null.
        for (int i = 0; i < 250 && request == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            request = server.takeRequest(20, TimeUnit.MILLISECONDS);
        }
        return request;
    }

    static JsonObject body(RecordedRequest request) {
        return JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
    }

    /** The five uploads, category to count, each to asyncdata.php with the token. */
    Map<String, Integer> uploads(String token, int level) throws InterruptedException {
        Map<String, Integer> counts = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            RecordedRequest request = take();
            assertEquals("/game/asyncdata.php", request.getPath());
            JsonObject json = body(request);
            assertEquals(token, json.get("token").getAsString());
            assertEquals(level, json.get("level").getAsInt());
            counts.put(json.get("koleksi").getAsString(), json.get("counter").getAsInt());
        }
        return counts;
    }

    static MockResponse reply(String json) {
        return new MockResponse().setBody(json);
    }

    /**
     * Local progress of level 2, two idbn items and one izh item, which uploads reports as idbn 2,
     * izh 1 and 0 for the other three categories.
     */
    void progress() {
        prefs.edit().putInt("unlock2", 1).putInt("idbn1", 1).putInt("idbn2", 1).putInt("izh1", 1).commit();
    }

    @Test
    public void newAccountUploadsTheFiveCountsAndClosesWithTheServersMessage() throws Exception {
        progress();
        // The first reply answers the user post; the five after it answer the uploads, and the
        // toast shows the last one's message.
        server.enqueue(reply("{\"message\":\"Akun berhasil terhubung\",\"token\":\"t1\",\"level\":2}"));
        for (int i = 0; i < 5; i++) {
            server.enqueue(reply("{\"message\":\"Sinkronisasi berhasil\"}"));
        }
        AsyncActivity activity = signIn("ali@example.com");
        JsonObject user = body(take());
        assertEquals("ali@example.com", user.get("email").getAsString());
        assertEquals("Ali", user.get("nama").getAsString());
        assertEquals(2, user.get("level").getAsInt());
        assertEquals(Map.of("idbn", 2, "idl", 0, "iql", 0, "izh", 1, "ikh", 0), uploads("t1", 2));
        until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("Sinkronisasi berhasil", ShadowToast.getTextOfLatestToast());
        assertEquals("t1", prefs.getString("token", ""));
        assertEquals("ali@example.com", prefs.getString("email", ""));
    }

    @Test
    public void existingAccountWithYaUploadsTheLocalProgress() throws Exception {
        progress();
        server.enqueue(reply(KNOWN));
        for (int i = 0; i < 5; i++) {
            server.enqueue(reply("{\"message\":\"Data tersimpan\"}"));
        }
        AsyncActivity activity = signIn("ali@example.com");
        // The user post is taken but not checked; the popup only appears once its reply has been
        // handled.
        take();
        until(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Level 3", ((TextView) popup.findViewById(R.id.level)).getText().toString());
        assertEquals("Iqlab 2", ((TextView) popup.findViewById(R.id.hasil)).getText().toString());
        popup.findViewById(R.id.btnya).performClick();
        assertEquals(Map.of("idbn", 2, "idl", 0, "iql", 0, "izh", 1, "ikh", 0), uploads("t9", 2));
        until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertFalse(popup.isShowing());
        assertEquals("Data tersimpan", ShadowToast.getTextOfLatestToast());
        // iql1 staying 0 shows that btnya uploads the local progress and writes none of the
        // server's items, although issync is still set.
        assertTrue(prefs.getBoolean("issync", false));
        assertEquals(0, prefs.getInt("iql1", 0));
    }

    @Test
    public void existingAccountWithTidakTakesTheServersProgress() throws Exception {
        progress();
        server.enqueue(reply(KNOWN));
        AsyncActivity activity = signIn("ali@example.com");
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btntidak).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("Sinkronisasi data sukses diperbarui", ShadowToast.getTextOfLatestToast());
        // One request only, the user post: taking the server's progress uploads nothing.
        assertEquals(1, server.getRequestCount());
        assertTrue(prefs.getBoolean("issync", false));
        // Each flag from 1 up to the server's highest index is set, and nothing above it (unlock4
        // and iql3 stay 0).
        for (String key : new String[] {"unlock1", "unlock2", "unlock3", "idbn1", "idbn2", "iql1", "iql2", "izh1"}) {
            assertEquals(key, 1, prefs.getInt(key, 0));
        }
        assertEquals(0, prefs.getInt("unlock4", 0));
        assertEquals(0, prefs.getInt("iql3", 0));
        assertEquals(2, prefs.getInt("counter1", 0));
        assertEquals(2, prefs.getInt("counter3", 0));
        assertEquals(1, prefs.getInt("counter4", 0));
        assertEquals(0, prefs.getInt("counter2", 0));
        assertEquals("t9", prefs.getString("token", ""));
    }

    @Test
    public void cancelledSignInClosesAndChangesNothing() throws Exception {
        AsyncActivity activity = signIn(null);
        assertTrue(activity.isFinishing());
        // Gives a worker thread time to send a request if one had been started.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());
        assertFalse(prefs.contains("email"));
        assertFalse(prefs.contains("issync"));
    }

    @Test
    public void googleButtonOnceSyncedOnlyToasts() {
        prefs.edit().putBoolean("issync", true).commit();
        game = Game.start();
        game.advance(2.5);
        game.tap(50, 355);
        assertEquals("Akun sudah terhubung", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }

    /** checkLevel takes the highest flag, getKoleksi the highest item, and only the fifth reply closes. */
    @Test
    public void levelItemsAndClosingRules() throws Exception {
        // The flags have gaps on purpose: level 4 comes from unlock4 alone, idbn 8 wins over
        // idbn3, and ikh31 is set but the count is 30, so items above 30 are not counted.
        prefs.edit().putInt("unlock2", 1).putInt("unlock4", 1).putInt("idbn8", 1).putInt("idbn3", 1)
                .putInt("idl2", 1).putInt("iql1", 1).putInt("izh12", 1).putInt("ikh30", 1).putInt("ikh31", 1).commit();
        server.enqueue(reply("{\"message\":\"Akun berhasil terhubung\",\"token\":\"t2\",\"level\":4}"));
        for (int i = 0; i < 4; i++) {
            server.enqueue(reply("{\"message\":\"ok " + i + "\"}"));
        }
        // The fifth reply is held back for two seconds; after 700 ms the first four replies have
        // arrived and the activity is still open.
        server.enqueue(reply("{\"message\":\"selesai\"}").setBodyDelay(2, TimeUnit.SECONDS));
        AsyncActivity activity = signIn("budi@example.com");
        assertEquals(4, body(take()).get("level").getAsInt());
        assertEquals(Map.of("idbn", 8, "idl", 2, "iql", 1, "izh", 12, "ikh", 30), uploads("t2", 4));
        game.settle(700);
        assertFalse(activity.isFinishing());
        until(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertEquals("selesai", ShadowToast.getTextOfLatestToast());
    }

    /** A refused upload is passed over and the page stays; a request that cannot connect arrives as null. */
    @Test
    public void failedRequestsArriveAsNullAndCloseNothing() throws Exception {
        progress();
        server.enqueue(reply("{\"message\":\"Akun berhasil terhubung\",\"token\":\"t1\",\"level\":2}"));
        // The first upload gets a 500; the remaining four get plain replies.
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 4; i++) {
            server.enqueue(reply("{\"message\":\"ok\"}"));
        }
        AsyncActivity activity = signIn("ali@example.com");
        take();
        uploads("t1", 2);
        game.settle(500);
        assertFalse(activity.isFinishing());

        // The socket is closed when the try block ends, so the port it held has nothing listening
        // and the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.baseURL = "http://127.0.0.1:" + closed.getLocalPort() + "/game/";
        }
        // An array lets the anonymous callback write the result and whether hideProgressBar ran;
        // the starting text tells "never set" apart from a null result.
        Object[] seen = {"nothing", false};
        new TaskRunner().executeAsync(new NetworkTask(new iOnDataFetched() {
            @Override
            public void showProgressBar() {
            }

            @Override
            public void hideProgressBar() {
                seen[1] = true;
            }

            @Override
            public void setDataInPageWithResult(Object o) {
                seen[0] = o;
            }
        }, "{}", "topboard"), "topboard");
        // The test waits for hideProgressBar; the null assertion then shows that the failed
        // request was handed on as a null result.
        until(() -> (Boolean) seen[1]);
        assertNull(seen[0]);
    }
}
