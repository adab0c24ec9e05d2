/*
 * Draws one sprite at a movable position, with fade-in and fade-out states timed by update. APPEAR
 * raises alpha as the square of elapsed time and hands over to NORMAL at full opacity. VANISH
 * lowers alpha as one minus the square root and ends in INVISIBLE, where nothing is drawn and the
 * timer stops. SetState always restarts the timer.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ImageText {
    public enum ImageTextState { NORMAL, INVISIBLE, APPEAR, VANISH }


    private Sprite mSprite;
    private float tp;

    private float stateTime = 0;
    private ImageTextState mState = ImageTextState.NORMAL;

    // Position of the image
    private float X;
    private float Y;


    /**
     * New instances start INVISIBLE, overriding the field's NORMAL default, so nothing shows until
     * a state is set.
     */
    ImageText (float x, float y) {
        this.X = x;
        this.Y = y;
        mState = ImageTextState.INVISIBLE;
    }


    //Sprite setter
    public void SetSprite(Sprite val) {
        mSprite = val;
    }

    //Sprite getter
    public Sprite GetSprite() {
        return mSprite;
    }

    //State setter, restarts the state timer
    public void SetState(ImageTextState val) {

        stateTime = 0;
        mState = val;

    }

    //State getter
    public ImageTextState GetState() {
        return mState;
    }

    /**
     * Time is frozen while INVISIBLE, so a later SetState still starts from zero.
     */
    public void update(float delta) {
        if (mState != ImageTextState.INVISIBLE) {
            stateTime += delta;
        }
    }
    //Time spent in the current state
    public float getStateTime() {
        return this.stateTime;
    }

    public void SetX(float val)
    {
        X =  val;
    }

    public float GetX() { return X; }

    public void SetY(float val)
    {
        Y =  val;
    }

    public float GetY() {
        return Y;
    }

    public void draw(SpriteBatch spriteBatch) {

        switch (mState) {
            case NORMAL:

                spriteBatch.draw(mSprite, X, Y );
                break;

            case APPEAR:

                // For example, 0.5 s gives alpha 0.25, and 1 s reaches 1 and ends the fade.
                tp = getStateTime() * getStateTime();

                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                spriteBatch.setColor(1, 1, 1, tp);
                spriteBatch.draw(mSprite,  X , Y);
                spriteBatch.setColor(1, 1, 1, 1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                // On the closing frame the sprite is drawn a second time, at full opacity because
                // the batch colour was already reset. SetState has already zeroed the timer, so
                // the reset below repeats it.
                if (tp >= 1) {

                    SetState(ImageTextState.NORMAL);
                    stateTime = 0;
                    spriteBatch.draw(mSprite,  X , Y );
                }

                break;

            case VANISH:
                // 0.25 s gives alpha 0.5; at 1 s alpha reaches 0 and the image becomes INVISIBLE.
                tp = (float)(Math.sqrt(getStateTime()) * -1) + 1;

                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);

                spriteBatch.setColor(1, 1, 1, tp);

                spriteBatch.draw(mSprite,  X , Y );

                spriteBatch.setColor(1, 1, 1, 1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                if (tp <= 0) {

                    stateTime = 0;
                    SetState(ImageTextState.INVISIBLE);

                }

                break;

            default:

                break;
        }
    }


}
