/*
 * Checks how the game starts through Game. The splash shows first and gives way to the main menu
 * between 1.5 and 2.5 seconds of advanced time. Back is ignored while the splash is up.
 */
package sabr.id.gametajwid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.scene.Scene;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashThenMenuWithMusicAfterTwoSeconds() {
        Game game = Game.start();
        assertTrue(game.scene() instanceof SplashScene);
        assertTrue(game.activity.getEngine().getScene() instanceof SplashScene);

        game.advance(1.5);
        assertTrue(game.scene() instanceof SplashScene);

        // 1.5 plus 1 makes 2.5 seconds, past the switch to the menu.
        game.advance(1);
        assertTrue(game.scene() instanceof MainMenuScene);
        assertTrue(game.activity.getEngine().getScene() instanceof MainMenuScene);
        // The menu's entities live in a child scene of the menu scene, 8 of them here.
        Scene menu = game.scene().getChildScene();
        assertEquals(8, menu.getChildCount());
        assertTrue(ResourcesManager.getInstance().backgroundMusic.isPlaying());
        // the splash is unloaded once the menu shows
        assertEquals(null, ResourcesManager.getInstance().splash_region);
    }

    @Test
    public void backOnTheSplashDoesNothing() {
        Game game = Game.start();
        game.back();
        assertTrue(game.scene() instanceof SplashScene);
        // Back neither closes the activity nor skips the splash, which still switches at 2.5
        // seconds.
        assertFalse(game.activity.isFinishing());
        game.advance(2.5);
        assertTrue(game.scene() instanceof MainMenuScene);
    }
}
