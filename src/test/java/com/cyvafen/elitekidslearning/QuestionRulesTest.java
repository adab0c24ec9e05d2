/*
 * Checks the question generator directly, without touching the screen. One test builds many
 * questions at every difficulty and checks the count, position and values of the balloons for each
 * question type. The other checks that a balloon drops its second digit when its value shrinks to
 * one digit. Both run their checks inside onRender.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cyvafen.elitekidslearning.Tools.QuestionType;
import java.util.EnumSet;
import org.junit.Test;

public class QuestionRulesTest extends GameHarness {

    @Test
    public void everyDifficultyAndTypeHasOneRightAnswerInSlotZero() {
        onRender(() -> {
            // Difficulties 1 to 3 are set directly on Tools, and each one is checked on its own.
            for (int difficulty = 1; difficulty <= 3; difficulty++) {
                Tools.Difficulty = difficulty;
                EnumSet<QuestionType> seen = EnumSet.noneOf(QuestionType.class);
                for (int round = 0; round < 150; round++) {
                    Question question = new Question();
                    question.InitQuestion();
                    seen.add(Tools.questionType);
                    QuestionObject[] balloons = question.GetQuestionObject();
                    String where = "difficulty " + difficulty + " " + Tools.questionType;
                    // The balloon count depends on difficulty: 3 to 7 at difficulty 1, 5 to 9 at 2
                    // and 7 to 11 at 3.
                    assertTrue(where, balloons.length >= 1 + 2 * difficulty && balloons.length <= 5 + 2 * difficulty);
                    assertTrue(where, balloons[0].GetIsAnswer());
                    int answer = balloons[0].GetValue();
                    // nb1 and nb2 are read by name from the question to recompute the expected sum
                    // or difference.
                    int nb1 = field(question, "nb1"), nb2 = field(question, "nb2");
                    if (Tools.questionType == QuestionType.ADDITION) {
                        assertEquals(where, nb1 + nb2, answer);
                    } else if (Tools.questionType == QuestionType.SUBSTRACT) {
                        assertEquals(where, nb1 - nb2, answer);
                    }
                    for (int i = 1; i < balloons.length; i++) {
                        assertFalse(where, balloons[i].GetIsAnswer());
                        int value = balloons[i].GetValue();
                        // For MIN every wrong value must be larger than the answer, and for MAX
                        // smaller, so slot zero holds the extreme value.
                        if (Tools.questionType == QuestionType.MIN) {
                            assertTrue(where, value > answer);
                        } else if (Tools.questionType == QuestionType.MAX) {
                            assertTrue(where, value < answer);
                        } else {
                            // Any other type only needs each wrong balloon to differ from the
                            // answer.
                            assertTrue(where, value != answer);
                        }
                    }
                }
                assertEquals(EnumSet.allOf(QuestionType.class), seen);
            }
            return null;
        });
    }

    @Test
    public void aBalloonGivenAOneDigitValueAfterATwoDigitOneShowsOneDigit() {
        onRender(() -> {
            QuestionObject balloon = new QuestionObject();
            // Setting 47 first fills both digits, so the later value 5 must clear nb2 rather than
            // leave a stale 4.
            balloon.SetValue(47);
            balloon.SetValue(5);
            // The explicit type argument lets GetNumberValue be called on the generic field
            // result.
            assertEquals(5, GameHarness.<GameNumber>field(balloon, "nb1").GetNumberValue());
            assertNull(field(balloon, "nb2"));
            return null;
        });
    }
}
