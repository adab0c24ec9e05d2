/*
 * Plays the quiz through the screen by touching balloons. Helpers find the answer balloon or an
 * untouched wrong balloon, wait until it is on screen and touch it. The tests check that each
 * level opens with moving balloons, that right answers award gold and reveal scenery, and that a
 * wrong balloon pops and costs time. touchAnswer and waitForNewQuestion are static, so QuizEndTest
 * can use them too.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.cyvafen.elitekidslearning.QuestionObject.QObjState;
import com.cyvafen.elitekidslearning.TerrainObject.ObjState;
import org.junit.Test;

public class QuizTest extends GameHarness {

    /**
     * Returns the first balloon marked as the answer and fails the test if there is none.
     */
    static QuestionObject answerBalloon() {
        for (QuestionObject balloon : Tools.question.GetQuestionObject()) {
            if (balloon.GetIsAnswer()) {
                return balloon;
            }
        }
        throw new AssertionError("no answer balloon");
    }

    static boolean onScreen(QuestionObject balloon) {
        // A balloon counts as on screen when it is RUNNING and its middle (x + 52, y + 75) lies
        // strictly inside the 1200 by 800 area.
        return balloon.GetState() == QObjState.RUNNING && balloon.GetX() + 52 > 0 && balloon.GetX() + 52 < 1200
                && balloon.GetY() + 75 > 0 && balloon.GetY() + 75 < 800;
    }

    /** Waits until the answer balloon flies on screen, then touches its middle. */
    static void touchAnswer() {
        waitFor("the answer balloon", () -> onScreen(answerBalloon()));
        onRender(() -> {
            QuestionObject balloon = answerBalloon();
            // The touch uses the balloon's position as read in the same onRender call, so it
            // cannot drift between reading and touching.
            return touchBalloon(balloon.GetX(), balloon.GetY());
        });
    }

    static void waitForNewQuestion(Question old) {
        // A question counts as new once Tools.question refers to a different object than the old
        // one.
        waitFor("a new question", () -> Tools.question != old, 20);
    }

    @Test
    public void eachLevelOpensAFlyingQuestion() {
        for (int level = 1; level <= 3; level++) {
            // Level n opens EASY_MEDIUM_HARD[n - 1], which must set Difficulty to n and
            // CurrentTerrain to n - 1.
            open(EASY_MEDIUM_HARD[level - 1], game.gameScreen);
            assertEquals(level, Tools.Difficulty);
            assertEquals(level - 1, Tools.CurrentTerrain);
            waitFor("the balloons", () -> answerBalloon().GetState() == QObjState.RUNNING);
            // The answer balloon's position is sampled twice, 200 apart, and the balloons count as
            // flying if either coordinate has changed.
            float[] before = onRender(() -> new float[] {answerBalloon().GetX(), answerBalloon().GetY()});
            sleep(200);
            float[] after = onRender(() -> new float[] {answerBalloon().GetX(), answerBalloon().GetY()});
            assertTrue("the balloons do not fly", before[0] != after[0] || before[1] != after[1]);
            // BACK must return straight to the main menu, so the next level opens from a known
            // screen.
            key(Keys.BACK);
            assertSame(game.mainMenu, game.getScreen());
        }
    }

    @Test
    public void answersWinMedalsRevealSceneryAndWrongBalloonsPop() {
        open(EASY_MEDIUM_HARD[0], game.gameScreen);
        // Gold stored in the preferences is read first, because earlier runs may already have
        // saved some.
        long gold = onRender(() -> new PreferencesHelper().getGold());
        for (int object = 0; object < 2; object++) {
            final int index = object;
            Question question = Tools.question;
            touchAnswer();
            onRender(() -> {
                // Each right answer adds one gold both in the game and in the preferences, so
                // after the second answer nbGold is 2 and the stored gold is the start value plus
                // 2.
                assertEquals(index + 1, Tools.nbGold);
                assertEquals(gold + index + 1, new PreferencesHelper().getGold());
                return null;
            });
            TerrainObject revealed = Tools.terrain[0].GetTerrainObject(object);
            // Answer n reveals scenery object n, which first goes through APPEAR and then becomes
            // VISIBLE.
            waitFor("the scenery to appear", () -> revealed.getState() == ObjState.APPEAR, 20);
            waitFor("the scenery to show", () -> revealed.getState() == ObjState.VISIBLE, 20);
            waitForNewQuestion(question);
        }

        waitFor("a wrong balloon", () -> wrongBalloon() >= 0);
        // The touch and both time readings share one onRender call, so the measured change comes
        // from the wrong touch alone.
        float time = onRender(() -> {
            float before = Tools.GameTime;
            QuestionObject balloon = Tools.question.GetQuestionObject(wrongBalloon());
            touchBalloon(balloon.GetX(), balloon.GetY());
            assertEquals(QObjState.DISMISS, balloon.GetState());
            return Tools.GameTime - before;
        });
        // A wrong balloon raises GameTime by exactly 4, and the gold already won is kept.
        assertEquals(4f, time, 0.001f);
        assertNotEquals(0, Tools.nbGold);

        key(Keys.BACK);
        assertSame(game.mainMenu, game.getScreen());
    }

    /** A wrong balloon on screen whose middle no balloon offered the touch before it covers. */
    static int wrongBalloon() {
        // Slot zero holds the answer, so the search starts at index 1.
        QuestionObject[] balloons = Tools.question.GetQuestionObject();
        for (int i = 1; i < balloons.length; i++) {
            float x = balloons[i].GetX() + 52, y = balloons[i].GetY() + 75;
            boolean covered = false;
            for (int j = 0; j < i; j++) {
                // Each balloon covers a 105 by 150 box from its position. For example, balloon 0
                // at (100, 100) covers a balloon whose middle is (150, 170).
                covered |= balloons[j].GetState() == QObjState.RUNNING && x >= balloons[j].GetX()
                        && x < balloons[j].GetX() + 105 && y >= balloons[j].GetY() && y < balloons[j].GetY() + 150;
            }
            if (onScreen(balloons[i]) && !covered) {
                return i;
            }
        }
        // -1 means no wrong balloon can be touched yet, and the caller keeps waiting.
        return -1;
    }
}
