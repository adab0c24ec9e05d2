/*
 * Checks the fade timing that Transition, TerrainObject, Medal and QuestionObject share, the state
 * each one lands in, and the side effects on Tools.question and Tools.currentQuestion. Everything
 * runs on the render thread through onRender, because the sprites and batches need the live GL
 * context. Each state is asserted only after an update followed by one draw.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cyvafen.elitekidslearning.Medal.MedState;
import com.cyvafen.elitekidslearning.QuestionObject.QObjState;
import com.cyvafen.elitekidslearning.TerrainObject.ObjState;
import com.cyvafen.elitekidslearning.Transition.TransitionEffect;
import java.util.function.Consumer;
import org.junit.Test;

/** Key frames step through the 20-entry tables, clamp at the last, and finish only past it. */
public class FadeRulesTest extends GameHarness {

    /**
     * Each draw gets its own begin and end, and the batch is disposed straight after, so nothing
     * outlives the call.
     */
    private static void drawOnce(Consumer<SpriteBatch> draw) {
        SpriteBatch batch = new SpriteBatch();
        batch.begin();
        draw.accept(batch);
        batch.end();
        batch.dispose();
    }

    /**
     * Replaces the shared Tools.question, so the tests that compare or count questions start from
     * a fresh one.
     */
    private static void newQuestion() {
        Tools.question = new Question();
        Tools.question.InitQuestion();
    }

    @Test
    public void transitionEndsDarkOrLight() {
        onRender(() -> {
            Transition fade = new Transition();
            fade.SetSprite(Tools.transition.GetBackGround());
            fade.setState(TransitionEffect.VANISH);
            // The probes are consistent with frames of about 0.04 s. So 0.1 s falls in frame 2, 5
            // s clamps to frame 19, and the 20 frames end near 0.8 s, between the 0.79 and 0.81
            // probes.
            assertEquals(2, fade.getKeyFrameIndex(0.1f));
            assertEquals(19, fade.getKeyFrameIndex(5f));
            // At the clamped end, VANISH reaches alpha 1, so the screen ends fully dark; APPEAR
            // ends at 0, fully clear.
            assertEquals(1f, fade.getKeyColor(5f).a, 0);
            assertFalse(fade.isVanishFinished(0.79f));
            assertTrue(fade.isVanishFinished(0.81f));
            // 0.79 s stops just short of the end, so the state is still VANISH. Adding 0.02 s
            // brings the total to 0.81 s, and the next draw moves it to DARK.
            fade.update(0.79f);
            drawOnce(fade::draw);
            assertEquals(TransitionEffect.VANISH, fade.getState());
            fade.update(0.02f);
            drawOnce(fade::draw);
            assertEquals(TransitionEffect.DARK, fade.getState());

            // APPEAR runs the alpha table the other way, from opaque to clear, and ends in LIGHT.
            fade.setState(TransitionEffect.APPEAR);
            assertEquals(0f, fade.getKeyColor(5f).a, 0);
            assertFalse(fade.isAppearFinished(0.79f));
            fade.update(0.81f);
            drawOnce(fade::draw);
            assertEquals(TransitionEffect.LIGHT, fade.getState());
            return null;
        });
    }

    @Test
    public void terrainObjectEndsVisibleAnimatedOrHidden() {
        onRender(() -> {
            newQuestion();
            Question before = Tools.question;
            TerrainObject object = new TerrainObject();
            object.SetSprite(Tools.Background1Sheet.createSprite("Farm"));
            object.setState(ObjState.APPEAR);
            assertEquals(2, object.getKeyFrameIndex(0.1f));
            assertEquals(19, object.getKeyFrameIndex(5f));
            assertEquals(1f, object.getKeyTransparency(5f), 0);
            assertFalse(object.isAppearFinished(0.79f));
            object.update(0.81f);
            drawOnce(object::draw);
            assertEquals(ObjState.VISIBLE, object.getState());
            // For an object that is not animated, reaching VISIBLE replaces the current question.
            assertNotSame("a plain object asks the next question", before, Tools.question);

            object.setState(ObjState.VANISH);
            // VANISH bottoms out at a transparency of 0.05, not 0, before the state becomes
            // INVISIBLE.
            assertEquals(0.05f, object.getKeyTransparency(5f), 0);
            assertFalse(object.isVanishFinished(0.79f));
            object.update(0.81f);
            drawOnce(object::draw);
            assertEquals(ObjState.INVISIBLE, object.getState());

            // With animation on, finishing APPEAR leads to ANIMATE when the loop count is 0 and to
            // ANIMATECONTROLLED when it is 1.
            object.SetIsAnimate(true);
            object.SetSound("pop1.ogg");
            object.ObjectAnimation = new Animation(0.1f, Tools.Background1Sheet.findRegion("Farm"));
            for (int loops = 0; loops <= 1; loops++) {
                object.SetNbLoop(loops);
                object.setState(ObjState.APPEAR);
                object.update(0.81f);
                drawOnce(object::draw);
                assertEquals(loops == 0 ? ObjState.ANIMATE : ObjState.ANIMATECONTROLLED, object.getState());
            }
            // Releases the sound that SetSound loaded.
            object.DisposeSound();
            return null;
        });
    }

    @Test
    public void medalAppearsThenVanishesAndCountsTheAnswer() {
        onRender(() -> {
            newQuestion();
            Medal medal = new Medal();
            medal.SetAnimation(0.03f, new TextureRegion[] {Tools.GameObjectsSheet.findRegion("GoldMedal")});
            medal.SetState(MedState.APPEAR);
            // Medal frames are slower: 0.15 s is still frame 2, and the 20 frames end between 1.39
            // s and 1.41 s.
            assertEquals(2, medal.getKeyFrameIndex(0.15f));
            assertEquals(19, medal.getKeyFrameIndex(5f));
            assertFalse(medal.isAppearFinished(1.39f));
            assertTrue(medal.isAppearFinished(1.41f));
            drawOnce(medal::draw);
            // Passing the end moves APPEAR to VANISH on its own, without a setState call.
            medal.update(1.41f);
            drawOnce(medal::draw);
            assertEquals(MedState.VANISH, medal.GetState());
            assertFalse(medal.isVanishFinished(1.39f));
            medal.update(1.41f);
            drawOnce(medal::draw);
            assertEquals(MedState.INVISIBLE, medal.GetState());
            // Reaching INVISIBLE marks the current question as answered successfully.
            assertTrue(Tools.question.GetSuccess());
            return null;
        });
    }

    @Test
    public void answerBalloonRunsStandsByOrPops() {
        onRender(() -> {
            newQuestion();
            // The display type is set before the balloon is built and drawn.
            Tools.displayType = Tools.DisplayType.CIRCLE;
            QuestionObject balloon = new QuestionObject();
            balloon.SetValue(7);
            balloon.SetState(QObjState.APPEAR);
            assertEquals(2, balloon.getKeyFrameIndex(0.1f));
            assertEquals(19, balloon.getKeyFrameIndex(5f));
            // The balloon's fade ends between 0.72 s and 0.74 s, earlier than the 0.8 s of the
            // others.
            assertFalse(balloon.isAppearFinished(0.72f));
            balloon.update(0.74f);
            drawOnce(balloon::draw);
            assertEquals(QObjState.RUNNING, balloon.GetState());

            balloon.SetState(QObjState.VANISH);
            assertFalse(balloon.isVanishFinished(0.72f));
            balloon.update(0.74f);
            drawOnce(balloon::draw);
            assertEquals(QObjState.STANDBY, balloon.GetState());

            // DISMISS ends within 0.2 s and returns to STANDBY. A popped balloon with a wrong
            // value lowers currentQuestion by one.
            int count = Tools.currentQuestion;
            balloon.SetState(QObjState.DISMISS);
            balloon.update(0.2f);
            drawOnce(balloon::draw);
            assertEquals(QObjState.STANDBY, balloon.GetState());
            assertEquals("a popped wrong balloon counts a bad answer", count - 1, Tools.currentQuestion);
            return null;
        });
    }
}
