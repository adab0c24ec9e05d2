/*
 * Tests the objective counting in Tools: how many good answers each of the twelve terrain objects
 * needs, and how CheckAction reveals the next object once enough are given. It also checks that
 * bad answers lower the count and take back a revealed object only when the count goes below zero.
 * Every check runs on the render thread and sets Tools' static fields directly. The @Before hides
 * all twelve objects of the current terrain, so no earlier test leaves one revealed.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyvafen.elitekidslearning.TerrainObject.ObjState;
import org.junit.Before;
import org.junit.Test;

public class ObjectiveRulesTest extends GameHarness {

    /** A question whose balloons are all gone, so CheckAction may act on the answer. */
    private static Question answeredQuestion() {
        Tools.question = new Question();
        Tools.question.InitQuestion();
        Tools.question.SetState(Question.QuestionState.INVISIBLE);
        for (QuestionObject balloon : Tools.question.GetQuestionObject()) {
            balloon.SetState(QuestionObject.QObjState.STANDBY);
        }
        return Tools.question;
    }

    private static TerrainObject object(int index) {
        return Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(index);
    }

    @Before
    public void nothingRevealed() {
        onRender(() -> {
            for (int i = 0; i < 12; i++) {
                object(i).setState(ObjState.INVISIBLE);
            }
            return null;
        });
    }

    @Test
    public void answersNeededPerObject() {
        onRender(() -> {
            // Objects come in groups of three that need 1, 2, 3 and 4 answers; with LastSet on,
            // even object 2 needs 4.
            int[] needed = {1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4};
            Tools.LastSet = false;
            for (int i = 0; i < 12; i++) {
                Tools.CurrentObject = i;
                Tools.InitObjective();
                assertEquals("object " + i, needed[i], Tools.currentObjective, 0);
            }
            Tools.LastSet = true;
            Tools.CurrentObject = 2;
            Tools.InitObjective();
            assertEquals(4, Tools.currentObjective, 0);
            // LastSet is shared static state, so it is put back to false for later tests.
            Tools.LastSet = false;
            return null;
        });
    }

    @Test
    public void goodAnswersAdvanceThenReveal() {
        onRender(() -> {
            // Object 3 needs two answers, so the first good answer only raises currentQuestion
            // from 0 to 1 and asks a new question.
            Tools.CurrentObject = 3;
            Tools.currentQuestion = 0;
            Question first = answeredQuestion();
            Tools.InitGoodAnswer();
            Tools.CheckAction();
            assertNotSame("a new question follows", first, Tools.question);
            assertEquals(ObjState.INVISIBLE, object(3).getState());
            assertEquals(1, Tools.currentQuestion);

            // The second good answer meets the objective: object 3 starts APPEAR, CurrentObject
            // moves to 4 and the count resets to 0.
            answeredQuestion();
            Tools.InitGoodAnswer();
            Tools.CheckAction();
            assertEquals(ObjState.APPEAR, object(3).getState());
            assertEquals(4, Tools.CurrentObject);
            assertEquals(0, Tools.currentQuestion);
            assertTrue(Tools.ObjectAppeared);
            return null;
        });
    }

    @Test
    public void badAnswersTakeBackTheLastObjectOnlyBelowZero() {
        onRender(() -> {
            // At object 0 with a count of 0 and nothing revealed, a bad answer has nothing to take
            // back and cannot go below zero.
            Tools.CurrentObject = 0;
            Tools.currentQuestion = 0;
            answeredQuestion();
            Tools.InitBadAnswer();
            Tools.CheckAction();
            assertEquals("nothing revealed: the count stays at zero", 0, Tools.currentQuestion);

            // Object 3 is marked revealed; at a count of 1, the first bad answer only drops the
            // count to 0.
            object(3).setState(ObjState.VISIBLE);
            Tools.CurrentObject = 4;
            Tools.currentQuestion = 1;
            Tools.InitBadAnswer();
            Tools.CheckAction();
            assertEquals(0, Tools.currentQuestion);
            assertEquals(ObjState.VISIBLE, object(3).getState());

            // The next bad answer goes below zero. CurrentObject steps back to 3, object 3 starts
            // VANISH, and the count becomes 1, one short of the two it needs.
            Tools.InitBadAnswer();
            Tools.CheckAction();
            assertEquals(3, Tools.CurrentObject);
            assertSame(ObjState.VANISH, object(3).getState());
            assertEquals("object 3 needs two answers", 1, Tools.currentQuestion);
            return null;
        });
    }
}
