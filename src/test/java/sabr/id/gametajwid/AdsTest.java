package sabr.id.gametajwid;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** GameActivity's and info's interstitials never fill; leaving info still returns to the menu. */
    @Test
    public void noAdIsReadySoTheGameGoesOn() {
        Game game = Game.start();
        game.advance(2.5);
        game.tap(60, 255);
        assertTrue(game.scene() instanceof info);
        game.advance(1);
        game.tap(45, 420);
        game.advance(0.5);
        assertTrue(game.scene() instanceof MainMenuScene);
    }
}
