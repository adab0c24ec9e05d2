/*
 * Draws one block of text in one of several animated styles, driven by a timer of elapsed seconds.
 * Callers pass frame time to update, choose a style with setState, and place text with SetContent,
 * which disposes any previous Text and builds a new one inside the given box. draw then tints the
 * text by state: nothing for PENDING, a red and white pulse for FLASHING, a fixed colour for
 * NORMAL, and alpha fades for APPEAR and VANISH. The optional custom colour replaces white in
 * NORMAL, APPEAR and VANISH but not in FLASHING.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.utils.Align;

public class GeneralText {
    /**
     * Seconds spent in the current state; zeroed by setState and SetContent, and read by the
     * FLASHING, APPEAR and VANISH formulas.
     */
    private float stateTime = 0;
    private GenTextBoxState mState = GenTextBoxState.PENDING;
    private Text text;
    private int X = 0;
    private int Y = 0;
    private int Width = 0;
    private int Height = 0;
    /**
     * Scratch value for the green and blue channels in FLASHING; it only has meaning within a
     * single draw call.
     */
    private float tempGB = 0;
    private Color currentColor;
    private Color customColor;
    private float tempA = 0;
    /**
     * Set by SetCustomColor and never cleared, so every later NORMAL, APPEAR and VANISH draw keeps
     * the custom tint.
     */
    private boolean IsCustomColor = false;



    GeneralText(){
        try {

            mState = GenTextBoxState.PENDING;

        } catch (Exception e) {
            System.out.println("TextBox Constructor");
            e.printStackTrace();
        }
    }

    //Getter
    public Text getText() {
        return text;
    }
    //Getter
    public float getStateTime() {
        return this.stateTime;
    }
    public void update(float delta) {
        stateTime += delta;
    }

    public void setState(GenTextBoxState pstate) {
        mState = pstate;
        //Reset the elapsedtime also... for the animation purpose...
        stateTime = 0;
    }

    //Get the current state of the text box
    public GenTextBoxState getState() {
        return mState;
    }

    public enum GenTextBoxState {
        PENDING, FLASHING, NORMAL, APPEAR, VANISH
    }

    public void SetCustomColor(Color val)
    {
        customColor = val;
        IsCustomColor = true;
    }

    public Color GetCustomColor()
    {
        return customColor;
    }

    public void ClearGeneralText()
    {
        try
        {
            if (text != null)
            {
                text.Dispose();
            }
        }
        catch (Exception ex)
        {
            System.err.println("Error Clearing the textbox: " + ex.getMessage());
        }

    }

    /**
     * Stores the box bounds that every draw reapplies, replaces the Text, and switches state
     * without going through setState. stateTime is still zeroed, so a new APPEAR fade starts from
     * transparent. If building the Text throws, the message is printed and the bounds set above
     * stay updated.
     */
    public void SetContent(int size, int x, int y, int width, int height, String mcontent, GenTextBoxState state, float scale)
    {
        try
        {
            this.X = x;
            this.Y = y;
            this.Width = width;
            this.Height = height;
            // Disposes the old Text before it is replaced so its resources are released; a null
            // text is skipped.
            ClearGeneralText();
            mState = state;
            text = new Text(size, mcontent, x, y, width, height, scale);

            stateTime = 0f;

        }
        catch (Exception ex)
        {
            System.err.println("Error setting the content of the textbox: " + ex.getMessage());
        }
    }

    /**
     * If draw runs in a state other than PENDING before SetContent, text is null; the exception is
     * caught and printed, and the frame draws no text.
     */
    public void draw(SpriteBatch spriteBatch) {
        try
        {
            switch (mState) {
                case PENDING:
                    break;
                case FLASHING:
                    // sin(13t)/2 + 0.5 swings between 0 and 1 about every 0.48 s. Inverting it
                    // gives 0.5 at t = 0, so the colour starts at (1, 0.5, 0.5) and pulses between
                    // white (1) and pure red (0).
                    tempGB = (float)(Math.sin(stateTime * 13) / 2) + 0.5f;
                    tempGB = 1 - tempGB;

                    currentColor = new Color(1, tempGB, tempGB, 1);

                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);


                    text.Style.fontColor = currentColor;


                    // Bounds and alignment are reapplied on every draw, so the text sits at the
                    // bottom of the box stored by SetContent.
                    text.Text.setBounds(X, Y, Width, Height);
                    text.Text.setAlignment(Align.bottom);
                    text.draw(spriteBatch);

                    // Restores the white tint and standard source-alpha blending so later batch
                    // draws do not inherit this state.
                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                    break;
                case NORMAL:

                    // The custom colour keeps its RGB, but alpha is forced to 1.
                    if (IsCustomColor)
                    {
                        currentColor = new Color(customColor.r, customColor.g, customColor.b, 1);
                    }
                    else
                    {
                        currentColor = new Color(1, 1, 1, 1);
                    }

                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);

                    text.Style.fontColor = currentColor;


                    text.Text.setBounds(X,Y,Width,Height);
                    text.Text.setAlignment(Align.bottom);
                    text.draw(spriteBatch);

                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                    break;
                case APPEAR:

                    // Alpha grows as t squared: 0.25 at 0.5 s and 1 at 1 s. libGDX's Color
                    // constructor clamps larger values, so the text still draws opaque.
                    tempA = stateTime * stateTime;

                    if(IsCustomColor)
                    {
                        currentColor = new Color(customColor.r, customColor.g, customColor.b, tempA);
                    }
                    else
                    {
                        currentColor = new Color(1, 1, 1, tempA);
                    }

                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                    // Only APPEAR also tints the batch itself, not just the font colour.
                    spriteBatch.setColor(currentColor);

                    text.Style.fontColor = currentColor;

                    text.Text.setBounds(X,Y,Width,Height);
                    text.Text.setAlignment(Align.bottom);
                    text.draw(spriteBatch);

                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                    // The comparison is strict, so the switch to NORMAL happens on the first draw
                    // after one second; stateTime is not reset here.
                    if (tempA > 1)
                    {
                        mState = GenTextBoxState.NORMAL;
                    }
                    break;
                case VANISH:

                    // Alpha falls as 1 - sqrt(t): 0.5 at 0.25 s, 0 at 1 s, and negative
                    // afterwards, which Color clamps to 0. Nothing leaves VANISH here, so the text
                    // stays invisible in this state until a caller changes it.
                    tempA = (float)(Math.sqrt(stateTime) * -1) + 1;

                    if(IsCustomColor)
                    {
                        currentColor = new Color(customColor.r, customColor.g, customColor.b, tempA);
                    }
                    else
                    {
                        currentColor = new Color(1, 1, 1, tempA);
                    }

                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);

                    text.Style.fontColor = currentColor;

                    text.Text.setBounds(X,Y,Width,Height);
                    text.Text.setAlignment(Align.bottom);
                    text.draw(spriteBatch);

                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

                    break;

                default:
                    break;
            }
        }
        catch (Exception ex)
        {
            System.err.println("Error Drawing the TextBox: " + ex.getMessage());
        }
    }



}
