/*
 * Probes the hit tests of ButtonMenu, QuestionObject and CSParticles with the same six points from
 * edges(). The touch is written straight into Tools.touch_X and Tools.touch_Y, and each handler is
 * called directly rather than through an input event. Only the balloon case needs the render
 * thread, because it builds a question.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.Sprite;
import org.junit.Test;

/** Left and bottom edges are inside a hit box, right and top edges outside. */
public class HitBoxRulesTest extends GameHarness {

    /** Touch points around a box from (x, y) to (right, top), and whether each is a hit. */
    private static float[][] edges(float x, float y, float right, float top) {
        // The third value is 1 where a hit is expected. For the box (300,200) to (405,350), the
        // points (300,200) and (404.5,349.5) hit, while (299.5,200), (300,199.5), (405,200) and
        // (300,350) miss.
        return new float[][] {{x, y, 1}, {right - 0.5f, top - 0.5f, 1}, {x - 0.5f, y, 0}, {x, y - 0.5f, 0},
            {right, y, 0}, {x, top, 0}};
    }

    private static Sprite sprite(float width, float height) {
        Sprite sprite = new Sprite();
        sprite.setSize(width, height);
        return sprite;
    }

    @Test
    public void menuButtonWithItsOffsets() {
        for (float[] touch : edges(120, 250, 360, 340)) {
            // With a 280x150 sprite these numbers give the tested box of x 120 to 360 and y 250 to
            // 340. That is x from 100+20 to 100+280-20 and y from 200+50 to 200+150-10.
            ButtonMenu button = new ButtonMenu(100, 200, 20, -20, 50, -10);
            button.SetNormalSprite(sprite(280, 150));
            Tools.touch_X = touch[0];
            Tools.touch_Y = touch[1];
            button.HandleActionDown();
            assertEquals(touch[0] + "," + touch[1], touch[2] == 1 ? ButtonMenu.ButtonState.PUSHED
                    : ButtonMenu.ButtonState.NORMAL, button.GetState());
        }
    }

    @Test
    public void answerBalloon() {
        onRender(() -> {
            Tools.question = new Question();
            Tools.question.InitQuestion();
            Tools.displayType = Tools.DisplayType.CIRCLE;
            // The balloon's box is taken as 105x150 from its corner, the same size the CSParticles
            // case gives its sprite.
            for (float[] touch : edges(300, 200, 405, 350)) {
                QuestionObject balloon = new QuestionObject();
                balloon.SetValue(3);
                balloon.SetX(300);
                balloon.SetY(200);
                balloon.SetState(QuestionObject.QObjState.RUNNING);
                Tools.touch_X = touch[0];
                Tools.touch_Y = touch[1];
                assertEquals(touch[0] + "," + touch[1], touch[2] == 1, balloon.handleActionDown());
            }
            return null;
        });
    }

    @Test
    public void popEmAllBalloon() {
        for (float[] touch : edges(300, 200, 405, 350)) {
            CSParticles balloon = new CSParticles();
            balloon.SetSprite(sprite(105, 150));
            balloon.SetX(300);
            balloon.SetY(200);
            Tools.touch_X = touch[0];
            Tools.touch_Y = touch[1];
            assertEquals(touch[0] + "," + touch[1], touch[2] == 1, balloon.HandleActionDown());
        }
    }
}
