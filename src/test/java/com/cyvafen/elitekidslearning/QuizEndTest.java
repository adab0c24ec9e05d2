/*
 * Plays the easy level through to its final set and checks the closing sequence. Eleven of the
 * twelve scenery objects of terrain 0 are marked visible first. The test then answers until the
 * congratulation appears, checks that the twelfth object is shown, then taps twice: once to start
 * the light transition and once, after the prompt flashes, to reach the main menu.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvafen.elitekidslearning.ImageText.ImageTextState;
import com.cyvafen.elitekidslearning.TerrainObject.ObjState;
import org.junit.Test;

public class QuizEndTest extends GameHarness {

    @Test
    public void aCompletedLastSetCongratulatesAndItsPromptLeadsToTheMenu() {
        open(EASY_MEDIUM_HARD[0], game.gameScreen);
        // Eleven objects already revealed: the next completed set reveals the twelfth.
        onRender(() -> {
            // Objects 0 to 10 are made visible and CurrentObject is set to 11, so one completed
            // set finishes the terrain.
            for (int i = 0; i < 11; i++) {
                Tools.terrain[0].GetTerrainObject(i).setState(ObjState.VISIBLE);
            }
            Tools.CurrentObject = 11;
            return null;
        });
        // At most six answers are given, and the loop stops as soon as the congratulation is no
        // longer invisible.
        for (int answers = 0; answers < 6 && Tools.Congrats.GetState() == ImageTextState.INVISIBLE; answers++) {
            Question question = Tools.question;
            QuizTest.touchAnswer();
            // A finished set may show the congratulation instead of a new question, so either
            // outcome ends the wait.
            waitFor("a new question or the congratulation", () -> Tools.question != question
                    || Tools.Congrats.GetState() != ImageTextState.INVISIBLE, 20);
        }
        onRender(() -> {
            assertSame(ObjState.VISIBLE, Tools.terrain[0].GetTerrainObject(11).getState());
            assertTrue(Tools.LastSet);
            assertTrue(Tools.Congrats.GetState() != ImageTextState.INVISIBLE);
            assertNotNull(Tools.bravoEffect);
            return null;
        });

        // The first tap at (600, 700) is expected to start the LIGHT transition after a short
        // pause.
        tap(600, 700);
        sleep(300);
        assertSame(Transition.TransitionEffect.LIGHT, Tools.transition.getState());
        waitFor("the prompt to flash", () -> flashing(game.gameScreen, "text"), 10);
        tap(600, 700);
        // The second tap, once the "text" prompt flashes, must lead back to the main menu.
        waitFor("the menu", () -> game.getScreen() == game.mainMenu);
    }
}
