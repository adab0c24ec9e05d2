/*
 * Drives the main menu with real taps and reads pixels back to see what is drawn, comparing them
 * with the flat colours of atlas regions. Each test waits for the menu's fade to reach LIGHT.
 * assertButtonsIgnored then waits 300 ms and checks that the screen and fade are unchanged, which
 * shows that a tap started no menu action.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvafen.elitekidslearning.Transition.TransitionEffect;
import org.junit.Before;
import org.junit.Test;

/** The scoreboard and the credits; screen points lie inside the buttons' hit boxes. */
public class MainMenuTest extends GameHarness {

    @Before
    public void menuIsIdle() {
        waitFor("the menu's fade in", () -> Tools.transition.getState() == TransitionEffect.LIGHT);
    }

    private static void assertButtonsIgnored() {
        sleep(300);
        onRender(() -> {
            assertSame(game.mainMenu, game.getScreen());
            assertEquals(TransitionEffect.LIGHT, Tools.transition.getState());
            return null;
        });
    }

    @Test
    public void scoreboardSlidesDownBlocksTheButtonsAndSlidesBackUp() {
        int board = colourOf("ScoreBoardFull");
        // shows() takes y up, so 400 is mid-screen and 795 the top row; the board is not visible
        // before the tap.
        assertFalse(onRender(() -> shows(600, 400, board)));
        // This tap near the top right brings the board down.
        tap(1000, 120);
        waitFor("the board to come down", () -> shows(600, 400, board) && shows(600, 200, board));

        tap(450, 300); // Easy
        assertButtonsIgnored();
        assertTrue(onRender(() -> shows(600, 400, board)));

        // A separate down and up on the Easy spot now closes the board instead of starting a game.
        touchDown(450, 300);
        touchUp(450, 300);
        waitFor("the board to go back up", () -> !shows(600, 200, board) && !shows(600, 400, board)
                && !shows(600, 600, board) && !shows(600, 795, board));
        sleep(300);
        assertButtonsIgnored();
        tap(1050, 750); // Credits
        int credits = colourOf("fondcredits");
        assertTrue(onRender(() -> shows(600, 400, credits)));
        // Closes the credits again so the next test finds the menu idle.
        tap(1050, 750);
    }

    @Test
    public void creditsShowUntilTheNextRelease() {
        int credits = colourOf("fondcredits");
        tap(1050, 750);
        assertTrue(onRender(() -> shows(600, 400, credits)));

        // The credits stay through the touch-down and go only on release, and neither half starts
        // Easy.
        touchDown(450, 300); // Easy
        assertButtonsIgnored();
        assertTrue(onRender(() -> shows(100, 700, credits)));
        touchUp(450, 300);
        assertButtonsIgnored();
        assertFalse(onRender(() -> shows(600, 400, credits)));
    }
}
