/*
 * Replays a script of steps against GameActivity under Robolectric, as a person would, and prints
 * what is on screen after each step. Each line is a verb and an argument. step applies the line,
 * idles the main looper and calls follow, which hands input to any activity the game started and
 * resumes the game once that activity finishes. The fields game and other hold the running game
 * and that second activity; back, click and sign-in go to other while it is set. pref lines print
 * nothing, and a killed process ends the run.
 */
package sabr.id.gametajwid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays a file of steps (-Dsteps=FILE) against GameActivity as a person would, and
 * prints the screen after each step. Not one of the tests; run it with -Dtest=Play.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    /**
     * Created on the first step that is not pref, so pref lines at the top of a script are stored
     * before the game starts.
     */
    private Game game;
    /**
     * The activity the game launched, if any; while set, print shows its views instead of the
     * engine scene.
     */
    private ActivityController<? extends Activity> other;
    /**
     * The toast count at the last print, so each print reports only a toast shown since then.
     */
    private int toasts;
    /**
     * Each sound's play count at the last print; with 5 stored and 7 now, print reports x2 for the
     * step.
     */
    private final Map<Sound, Integer> plays = new HashMap<>();

    @Test
    public void play() throws Exception {
        // The game talks to the server stand-in on this machine, never to the address in Constants.
        String baseURL = System.getProperty("baseURL", "");
        // An empty or unset baseURL property selects the local default; any other value is used as
        // given.
        Constants.baseURL = baseURL.isEmpty() ? "http://127.0.0.1:8765/game/" : baseURL;
        String steps = System.getProperty("steps", "");
        // Without a steps file the whole script is a single wait 3.
        List<String> lines = steps.isEmpty() ? List.of("wait 3") : Files.readAllLines(Paths.get(steps));
        for (String line : lines) {
            line = line.trim();
            // Blank lines and lines starting with # are skipped.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("== " + line);
            // The first word is the verb; everything after the first space, trimmed, is the
            // argument, and a line with no space gets an empty argument.
            step(line.split("\\s+", 2)[0], line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "");
            // The exit popup's yes kills the process, so the script stops there.
            if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                System.out.println("the process has ended");
                return;
            }
            // Nothing prints until a Game exists, and pref steps never print.
            if (game != null && !line.startsWith("pref")) {
                print();
            }
        }
    }

    private void step(String verb, String arg) {
        if (verb.equals("pref")) {
            // pref takes key=value and stores a boolean for true or false; any other value goes
            // through parseInt, so a non-number throws NumberFormatException.
            String[] kv = arg.split("=");
            SharedPreferences.Editor edit =
                    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
            if (kv[1].equals("true") || kv[1].equals("false")) {
                edit.putBoolean(kv[0], Boolean.parseBoolean(kv[1])).commit();
            } else {
                edit.putInt(kv[0], Integer.parseInt(kv[1])).commit();
            }
            return;
        }
        if (game == null) {
            game = Game.start();
        }
        // Whitespace-separated parts of the argument; tap, down and up read x and y from the first
        // two.
        String[] a = arg.split("\\s+");
        switch (verb) {
            case "wait":
                // wait advances game time by the given seconds and then settles; as in the tests,
                // wait 2.5 from the start reaches the menu.
                game.advance(Double.parseDouble(arg));
                game.settle(300);
                break;
            case "tap":
                game.tap(Float.parseFloat(a[0]), Float.parseFloat(a[1]));
                break;
            case "down":
            case "up":
                // down sends action 0 and up action 1, the MotionEvent DOWN and UP values, each
                // followed by 0.05 seconds of game time.
                game.touch(verb.equals("down") ? 0 : 1, Float.parseFloat(a[0]), Float.parseFloat(a[1]));
                game.advance(0.05);
                break;
            case "back":
                if (other != null) {
                    other.get().onBackPressed();
                } else {
                    game.back();
                }
                break;
            case "dialog":
                // dialog N clicks list item N of the latest dialog, which must be an AlertDialog
                // or the cast throws.
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(Integer.parseInt(arg));
                break;
            case "button":
                pressButton(arg);
                break;
            case "click":
                click(arg);
                break;
            case "signin":
                signIn(a);
                break;
            default:
                // An unknown verb stops the whole run.
                throw new IllegalArgumentException("unknown step: " + verb);
        }
        // Runs the work the step posted to the main looper before follow looks for started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /** Launches an activity the front one started, and drops the front one once it finishes. */
    private void follow() {
        // A finished front activity is torn down first and the game resumed, so the check below
        // can then take over a new one.
        if (other != null && other.get().isFinishing()) {
            other.pause().stop().destroy();
            other = null;
            game.controller.resume();
        }
        Intent next = shadowOf(game.activity).getNextStartedActivity();
        // A new activity is built only from the game's started intents, and only when no other
        // activity is in front.
        if (next != null && other == null) {
            game.controller.pause();
            try {
                // setup takes the activity through create, start and resume with the intent
                // attached.
                other = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The recursive call tears the new activity down at once if it finished during setup.
            follow();
        }
    }

    /**
     * Answers the account picker the front activity started for a result; other must be set.
     * cancel returns RESULT_CANCELED, and otherwise an email and a name (the email again when no
     * name is given) return with RESULT_OK.
     */
    private void signIn(String[] a) {
        Activity front = other.get();
        Intent picker = shadowOf(front).getNextStartedActivityForResult().intent;
        if (a[0].equals("cancel")) {
            shadowOf(front).receiveResult(picker, Activity.RESULT_CANCELED, null);
        } else {
            Intent answer = new Intent().putExtra("email", a[0]).putExtra("name", a.length > 1 ? a[1] : a[0]);
            shadowOf(front).receiveResult(picker, Activity.RESULT_OK, answer);
        }
        game.settle(1500);
    }

    private void pressButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The AlertDialog's positive, negative and neutral buttons are matched first, ignoring
        // case; those clicks return without the settle below.
        if (dialog instanceof AlertDialog) {
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                Button button = ((AlertDialog) dialog).getButton(which);
                if (button != null && text.equalsIgnoreCase(button.getText().toString())) {
                    button.performClick();
                    return;
                }
            }
        }
        Button button = findButton(dialog.getWindow().getDecorView(), text);
        button.performClick();
        game.settle(1500);
    }

    /**
     * Depth-first search that returns the first Button whose text matches, ignoring case, or null.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.equalsIgnoreCase(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void click(String idName) {
        Activity front = other != null ? other.get() : game.activity;
        // getIdentifier returns 0 for an unknown name; the lookup tries the front activity first
        // and then a showing dialog.
        int id = front.getResources().getIdentifier(idName, "id", front.getPackageName());
        View view = front.findViewById(id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        view.performClick();
        game.settle(1500);
    }

    private void print() {
        // With another activity in front, only its visible texts are printed; otherwise the
        // engine's scene, HUD and audio are printed. Toasts and a showing dialog print in both
        // cases.
        if (other != null) {
            System.out.println("activity: " + other.get().getClass().getSimpleName());
            printTexts(other.get().getWindow().getDecorView(), "  ");
        } else {
            Engine engine = game.activity.getEngine();
            Camera camera = engine.getCamera();
            System.out.println("activity: GameActivity");
            // The camera centre is truncated to ints, like every position printed here.
            System.out.println("scene: " + kind(engine.getScene()) + "  camera centre: "
                    + (int) camera.getCenterX() + "," + (int) camera.getCenterY());
            printScene(engine.getScene(), "  ");
            HUD hud = camera.getHUD();
            if (hud != null && hud.isVisible()) {
                System.out.println("HUD:");
                printScene(hud, "  ");
            }
            for (Music music : engine.getMusicManager().getAudioEntities()) {
                if (music.isPlaying()) {
                    System.out.println("music playing: " + music);
                }
            }
            for (Sound sound : engine.getSoundManager().getAudioEntities()) {
                int before = plays.getOrDefault(sound, 0);
                // Only sounds whose play count rose since the last print are reported; the stored
                // count is updated for every sound.
                if (sound.getPlayCount() > before) {
                    System.out.println("sound played: " + sound + " x" + (sound.getPlayCount() - before));
                }
                plays.put(sound, sound.getPlayCount());
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            if (dialog instanceof AlertDialog) {
                ShadowAlertDialog alert = shadowOf((AlertDialog) dialog);
                System.out.println("  title: " + alert.getTitle());
                System.out.println("  message: " + alert.getMessage());
                // Items are read only when the dialog has a list view, so plain message dialogs
                // list none.
                CharSequence[] items = ((AlertDialog) dialog).getListView() == null ? null : alert.getItems();
                for (int i = 0; items != null && i < items.length; i++) {
                    System.out.println("  item " + i + ": " + items[i]);
                }
            }
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private void printScene(Scene scene, String indent) {
        printChildren(scene, indent);
        // printChildren skips child scenes, so they are printed here under a heading, one indent
        // deeper.
        if (scene.getChildScene() != null) {
            System.out.println(indent + "child scene " + kind(scene.getChildScene()) + ":");
            printScene(scene.getChildScene(), indent + "  ");
        }
    }

    private void printChildren(IEntity entity, String indent) {
        for (int i = 0; i < entity.getChildCount(); i++) {
            IEntity child = entity.getChildByIndex(i);
            // A hidden entity is skipped together with its whole subtree.
            if (!child.isVisible() || child instanceof Scene) {
                continue;
            }
            // Each line gives kind, x,y and width x height, then the texture region, animation
            // frame, text and user data where present.
            StringBuilder line = new StringBuilder(indent + kind(child) + " " + (int) child.getX() + ","
                    + (int) child.getY() + " " + (int) child.getWidth() + "x" + (int) child.getHeight());
            if (child instanceof Sprite) {
                line.append(" ").append(((Sprite) child).getTextureRegion());
            }
            if (child instanceof AnimatedSprite) {
                line.append(" frame ").append(((AnimatedSprite) child).getCurrentTileIndex());
            }
            if (child instanceof Text) {
                line.append(" \"").append(((Text) child).getText()).append("\"");
            }
            if (child.getUserData() != null) {
                line.append(" [").append(child.getUserData()).append("]");
            }
            System.out.println(line);
            printChildren(child, indent + "  ");
        }
    }

    private static void printTexts(View view, String indent) {
        // Invisible views are skipped with their children; every visible TextView with text,
        // Buttons included, prints at the same indent.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String name = "";
            try {
                // A view whose id has no resource entry throws a RuntimeException and prints with
                // an empty name.
                name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // a view without an id name
            }
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + ": "
                    + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static String kind(Object o) {
        Class<?> c = o.getClass();
        // Anonymous classes have an empty simple name, so the loop climbs to the first named
        // superclass; an anonymous Scene prints as Scene.
        while (c.isAnonymousClass()) {
            c = c.getSuperclass();
        }
        return c.getSimpleName();
    }
}
