package sabr.id.gametajwid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.ITexture;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives GameActivity as a person would: taps through the content view in camera units, the back
 * key, and game time passing on the main looper. Shared by the tests and the steps runner.
 */
public class Game {
    public final ActivityController<GameActivity> controller;
    public final GameActivity activity;

    private Game() {
        resetProcessState();
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        // SceneManager copies the engine once per process; a new GameActivity in the same test
        // process has a new engine, as after a restart of the process on a device.
        setField(SceneManager.getInstance(), "engine", activity.getEngine());
    }

    public static Game start() {
        return new Game();
    }

    /** Lets the given seconds of game time pass, a frame at a time, letting network replies in. */
    public void advance(double seconds) {
        long frames = Math.round(seconds * 60);
        for (long i = 0; i < frames; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (i % 6 == 0) {
                pause(5);
            }
        }
    }

    /** Waits real time for replies from worker threads and runs what they posted. */
    public void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            pause(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        advance(0.05);
    }

    /** A touch at camera point x, y, turned into the content view's pixels. */
    public void touch(int action, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Camera camera = activity.getEngine().getCamera();
        float vx = view.getWidth() == 0 ? x : x * view.getWidth() / camera.getWidth();
        float vy = view.getHeight() == 0 ? y : y * view.getHeight() / camera.getHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, vx, vy, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        advance(0.05);
    }

    public BaseScene scene() {
        return SceneManager.getInstance().getCurrentScene();
    }

    /** The singletons and static fields start as in a new process. */
    private static void resetProcessState() {
        ResourcesManager r = ResourcesManager.getInstance();
        r.statuslevel = 1;
        r.tingkatlevel = 1;
        r.kode = 0;
        r.tingkatkualitas = 1;
        r.tipe = 1;
        r.statusmusik = true;
        r.statusefek = true;
        r.statusmenang = true;
        jumlah.flimit = Integer.MAX_VALUE;
        jumlah.fCost = Integer.MAX_VALUE;
        jumlah.tujuan = false;
        jumlah.goal = false;
        jumlah.acak = 6;
        jumlah.jmlahmusuh = 0;
        jumlah.jmlahmusuh2 = 0;
        jumlah.healthmusuh1 = 1;
        jumlah.kecepatanmusuh1 = 0.5f;
        jumlah.musuh = new String[6];
        jumlah.healthmusuh2 = 3;
        jumlah.kecepatanmusuh2 = 0;
        jumlah.musuh2 = new String[2];
        jumlah.as = false;
        jumlah.ceblok = true;
        jumlah.nyawa = 3;
        jumlah.nhuruf = 0;
        jumlah.npertanyaan = 0;
        jumlah.tokohx = 50;
        jumlah.tokohy = 0;
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object target, String name) {
        try {
            return (T) field(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the ResourcesManager's texture atlas of that name is loaded. */
    static boolean loaded(String atlas) {
        return ((ITexture) get(ResourcesManager.getInstance(), atlas)).isLoadedToHardware();
    }

    static void setField(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
