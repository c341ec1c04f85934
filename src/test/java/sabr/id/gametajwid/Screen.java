/*
 * Turns what a test run shows and plays into values that assertions can compare. A scene becomes
 * one string of its visible images and texts. The engine's music and sound managers give whether a
 * track plays and how many clicks sounded. Robolectric's newest dialog gives its title and message
 * and can have its buttons pressed. Every method is static and reads the game or the latest dialog
 * directly, holding no state of its own.
 */
package sabr.id.gametajwid;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.robolectric.shadows.ShadowDialog;

/** What a person sees and hears: the tests' shared look at the screen, the audio and dialogs. */
final class Screen {
    private Screen() {
    }

    /** The images and texts of the visible entities of the scene and its child scenes. */
    static String of(Scene scene) {
        // Only the scene's direct children are read. A sprite adds its texture region and its
        // position cut to whole numbers, so x 10.7 and y 20.2 give " @10,20|". A text adds its
        // string. Hidden entities and other entity types add nothing.
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < scene.getChildCount(); i++) {
            IEntity e = scene.getChildByIndex(i);
            if (e.isVisible() && e instanceof Sprite) {
                b.append(((Sprite) e).getTextureRegion()).append(" @").append((int) e.getX()).append(',')
                        .append((int) e.getY()).append('|');
            } else if (e.isVisible() && e instanceof Text) {
                b.append(((Text) e).getText()).append('|');
            }
        }
        // Child scenes are appended after "child:" by the same walk, each nested one in turn.
        return scene.getChildScene() == null ? b.toString() : b + "child:" + of(scene.getChildScene());
    }

    static int count(String screen, String part) {
        // The -1 limit keeps trailing empty pieces, so the piece count minus one is the number of
        // matches: "a|b|" split on "|" gives a, b and an empty string, so the result is 2.
        return screen.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    static boolean playing(Game game, String path) {
        for (Music music : game.activity.getEngine().getMusicManager().getAudioEntities()) {
            if (music.toString().equals(path) && music.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    static int clicks(Game game) {
        int n = 0;
        for (Sound sound : game.activity.getEngine().getSoundManager().getAudioEntities()) {
            n += sound.toString().equals("mfx/klik.ogg") ? sound.getPlayCount() : 0;
        }
        return n;
    }

    /** The title of the open dialog, or null. */
    static String dialog() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so the result is null once the dialog closes.
        return d != null && d.isShowing() ? String.valueOf(shadowOf(d).getTitle()) : null;
    }

    static String message() {
        // Unlike dialog(), this has no null check, so a dialog must already have been opened.
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        // Idling the main looper runs the work the click posted before the test looks again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The positive button (OK, BACA) and the negative one (TUTUP). */
    static final int OK = DialogInterface.BUTTON_POSITIVE;
    static final int TUTUP = DialogInterface.BUTTON_NEGATIVE;
}
