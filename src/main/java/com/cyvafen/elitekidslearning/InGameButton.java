/*
 * A button with normal and pressed sprites that fades in and out using frame-indexed alpha tables
 * from Tools. Elapsed time from update is cut into fixed 0.04 s steps. The step number indexes
 * Tools.Appear or Tools.Vanish, clamped to the last entry. Once the step passes the table's end,
 * the finished checks move APPEAR to NORMAL and VANISH to INVISIBLE. HandleActionDown toggles
 * between NORMAL and PRESSED from the shared touch point, using the hit box size that
 * SetNormalSprite supplies.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class InGameButton {

    public enum GameButtonState { NORMAL, PRESSED, INVISIBLE, APPEAR, VANISH }

    /** CONSTANT DECLARATION **/
    private static final float APPEAR_DURATION = 0.04f;
    private static final float VANISH_DURATION = 0.04f;

    private Sprite mSpriteNormal;
    private Sprite mSpritePressed;
    private float tp;
    private float stateTime = 0;
    private GameButtonState mState = GameButtonState.NORMAL;

    // Position and size of the button
    private float X;
    private float Y;
    /**
     * Hit box size. It stays zero until SetNormalSprite runs, so before then no touch lands
     * inside.
     */
    private float width;
    private float height;

    /**
     * The sprites are left null here and must be set before draw.
     */
    InGameButton(float x, float y) {
        this.X = x;
        this.Y = y;
    }


    //Normal sprite setter
    public void SetNormalSprite(Sprite val) {
        mSpriteNormal = val;

        //Width and height allocation
        width = val.getWidth();
        height = val.getHeight();
    }

    //Normal sprite getter
    public Sprite GetNormalSprite() {
        return mSpriteNormal;
    }

    public void SetPressedSprite(Sprite val) {
        mSpritePressed = val;
    }

    public Sprite GetPressedSprite() {
        return mSpritePressed;
    }

    //State setter, restarts the state timer
    public void SetState(GameButtonState val) {

        stateTime = 0;
        mState = val;

    }

    //State getter
    public GameButtonState GetState() {
        return mState;
    }

    /**
     * Advances in every state, including INVISIBLE and PRESSED.
     */
    public void update(float delta) {
        stateTime += delta;
    }
    //Time spent in the current state
    private float getStateTime() {
        return this.stateTime;
    }

    public void draw(SpriteBatch spriteBatch) {

        switch (mState) {
            case NORMAL:
                spriteBatch.draw(mSpriteNormal, X, Y);
                break;

            case PRESSED:
                spriteBatch.draw(mSpritePressed, X, Y);
                break;

            case APPEAR:

                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);

                tp = getKeyTransparency(getStateTime());
                spriteBatch.setColor(1, 1, 1, tp);
                spriteBatch.draw(mSpriteNormal, X, Y);
                spriteBatch.setColor(1, 1, 1, 1);

                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                // On the frame the timer passes the table's end, the clamped index still draws the
                // last entry, and only then does the state change; SetState already zeroes the
                // timer.
                if (isAppearFinished(getStateTime())) {

                    SetState(GameButtonState.NORMAL);
                    stateTime = 0;

                }
                break;

            case VANISH:
                spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);

                tp = getKeyTransparency(getStateTime());

                spriteBatch.setColor(1, 1, 1, tp);

                spriteBatch.draw(mSpriteNormal, X, Y);

                spriteBatch.setColor(1, 1, 1, 1);
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                if (isVanishFinished(getStateTime())) {

                    stateTime = 0;
                    SetState(GameButtonState.INVISIBLE);

                }
                break;

            default:

                break;
        }
    }

    //Touch Region Click Handler
    public void HandleActionDown() {

        // Actions only when normal or pressed....
        if (mState == GameButtonState.NORMAL || mState == GameButtonState.PRESSED) {

            // The test is half-open: a touch exactly at X + width or Y + height counts as outside.
            // Touch coordinates are compared directly with the draw position, so both must use the
            // same space. The state is set directly, so stateTime keeps running.
            if (Tools.touch_X >= X && Tools.touch_X < (X + width) && Tools.touch_Y >= Y && Tools.touch_Y < (Y + height)) {

                mState = GameButtonState.PRESSED;

            } else {

                mState = GameButtonState.NORMAL;

            }
        }

    }

    /**
     * Maps elapsed time to an alpha from the current state's table; any state other than APPEAR or
     * VANISH returns 1.
     */
    public float getKeyTransparency(float stateTime) {

        float transparency;
        int frameNumber = getKeyFrameIndex(stateTime);

        switch (mState) {
            case APPEAR:
                transparency = Tools.Appear[frameNumber];
                break;
            case VANISH:
                transparency = Tools.Vanish[frameNumber];
                break;
            default:
                transparency = 1;
                break;
        }

        return transparency;

    }

    public int getKeyFrameIndex(float stateTime) {

        int frameNumber = 0;

        switch (mState) {
            case APPEAR:

                // For example, 0.1 s / 0.04 s = 2.5, which truncates to step 2.
                frameNumber = (int) (stateTime / APPEAR_DURATION);

                // With a single-entry table the clamp below would also give 0; this return just
                // exits early.
                if (Tools.Appear.length == 1)
                    return 0;

                break;
            case VANISH:

                frameNumber = (int) (stateTime / VANISH_DURATION);

                if (Tools.Vanish.length == 1)
                    return 0;

                break;
            default:
                break;

        }

        // Clamping holds the last entry once the fade has run its length, so the lookup never
        // reads past the table's end.
        switch (mState) {
            case APPEAR:
                frameNumber = Math.min(Tools.Appear.length - 1, frameNumber);
                break;
            case VANISH:
                frameNumber = Math.min(Tools.Vanish.length - 1, frameNumber);
                break;
        }

        return frameNumber;

    }
    //Whether the vanish animation has played through all its frames
    public boolean isVanishFinished(float stateTime) {

        boolean finished = false;

        if (mState == GameButtonState.VANISH) {

            int colorNumber = (int) (stateTime / VANISH_DURATION);

            if ((Tools.Vanish.length - 1) < colorNumber)
                finished = true;

        }

        return finished;
    }
    /**
     * Same rule for APPEAR and its table; false in any other state.
     */
    public boolean isAppearFinished(float stateTime) {

        boolean finished = false;

        if (mState == GameButtonState.APPEAR) {

            int colorNumber = (int) (stateTime / APPEAR_DURATION);

            if ((Tools.Appear.length - 1) < colorNumber)
                finished = true;

        }

        return finished;
    }



}
