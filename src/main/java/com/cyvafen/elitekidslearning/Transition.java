/*
 * Fades a background sprite by tinting it with white colors whose alpha steps through a 20-entry
 * table. setState(VANISH or APPEAR) restarts the clock, and update adds frame time only while one
 * of those two effects runs. draw picks the tint from the elapsed time and draws the background,
 * then switches to DARK or LIGHT when the table is exhausted. DARK keeps drawing the background
 * untinted and LIGHT draws nothing. NextMap is only stored here and handed back to callers.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Transition {

    // Animation array
    private Color[] Appear = new Color[20];
    /**
     * Alpha table used while VANISH runs. Its 20 entries hold the Appear values in reverse, so
     * alpha rises from 0 to 1.
     */
    private Color[] Vanish;
    /**
     * Seconds each table entry is shown. With 20 entries, the default 0.04 gives a fade lasting
     * about 0.8 s.
     */
    private float VanishDuration = 0.04f;
    private float AppearDuration = 0.04f;
    // State message for transition
    public enum TransitionEffect {VANISH, APPEAR, LIGHT, DARK}

    // State of the transition
    private TransitionEffect effect = TransitionEffect.LIGHT;
    // Current color of the animation
    private Color currentColor = new Color();
    // Keeps track of the animation passed time
    private float stateTime = 0.0f;
    // Sprite for the Background    
    private Sprite background;
    // Index of the next map
    private int NextMap;

    public float GetVanishDuration() {
        return VanishDuration;
    }

    public void SetVanishDuration(float value) {
        VanishDuration = value;
    }

    public float GetAppearDuration() {
        return AppearDuration;
    }

    public void SetAppearDuration(float value) {
        AppearDuration = value;
    }

    public float getStateTime() {
        return stateTime;
    }

    // Advances the state time of the running animation
    public void update(float delta) {
        // Update timer with delta only when mode is properly set
        if (effect == TransitionEffect.APPEAR || effect == TransitionEffect.VANISH) {
            stateTime += delta;
        }
    }

    public TransitionEffect getState() {
        return effect;
    }

    public void setState(TransitionEffect newState) {
        // Reset the timer when an animated mode starts
        switch (newState)
        {
            case VANISH:
               stateTime = 0.0f; 
               break;
            case APPEAR:
               stateTime = 0.0f;
               break;
        }
        // LIGHT and DARK keep the old stateTime, and update leaves it frozen until the next
        // animated state.
        effect = newState;
    }
    
    public void SetSprite(Sprite spr)
    {
        background=spr;
    }
    
    public Sprite GetBackGround()
    {
        return background;
    }

    public void SetNextMap (int value)
    {
        NextMap=value;
    }
    public int GetNextMap()
    {
        return NextMap;
    }
    /**
     * The tint and the completion check both read stateTime, which only update advances. draw must
     * therefore be paired with update calls, or the fade never progresses.
     */
    public void draw(SpriteBatch spriteBatch) {
        try
        {
            switch (effect)
            {
                case VANISH:
                    // The color is computed and the background drawn before the finish check. On
                    // the last frame the index is clamped to 19, so the final alpha entry is still
                    // drawn once.
                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                    currentColor = getKeyColor(getStateTime());
                    spriteBatch.setColor(currentColor);
                    spriteBatch.draw(GetBackGround(), 0, 0);
                    // Resets the batch tint to opaque white and restores ordinary source-alpha
                    // blending, so later draws in the same batch are unaffected.
                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    // Once the vanish ends, the state becomes DARK and later frames draw the
                    // background with no tint.
                    if(isVanishFinished(getStateTime()))
                    {
                        setState(TransitionEffect.DARK);
                    }
                    break;
                case APPEAR:
                    spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
                    currentColor = getKeyColor(getStateTime());
                    spriteBatch.setColor(currentColor);
                    spriteBatch.draw(GetBackGround(), 0, 0);
                    spriteBatch.setColor(1, 1, 1, 1);
                    spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
                    // Once the appear ends, the state becomes LIGHT and draw stops drawing the
                    // background.
                    if(isAppearFinished(stateTime))
                    {
                        setState(TransitionEffect.LIGHT);
                    }
                    break;
                case DARK:
                    spriteBatch.draw(GetBackGround(), 0, 0);
                    break;
            }
        }catch (Exception ex) {
        System.err.println("Error drawing the pause menu: " + ex.getMessage());}
    }

    // Constructor : Creating Color key
    Transition() {

        // Appear lowers alpha from 1 in steps of 0.05 down to 0.1 and ends at 0.
        Appear[0] = new Color(1f, 1f, 1f, 1f);        
        Appear[1] = new Color(1f, 1f, 1f, 0.95f);        
        Appear[2] = new Color(1f, 1f, 1f, 0.9f);
        Appear[3] = new Color(1f, 1f, 1f, 0.85f);
        Appear[4] = new Color(1f, 1f, 1f, 0.8f);
        Appear[5] = new Color(1f, 1f, 1f, 0.75f);
        Appear[6] = new Color(1f, 1f, 1f, 0.7f);
        Appear[7] = new Color(1f, 1f, 1f, 0.65f);
        Appear[8] = new Color(1f, 1f, 1f, 0.6f);
        Appear[9] = new Color(1f, 1f, 1f, 0.55f);
        Appear[10] = new Color(1f, 1f, 1f, 0.5f);
        Appear[11] = new Color(1f, 1f, 1f, 0.45f);
        Appear[12] = new Color(1f, 1f, 1f, 0.4f);
        Appear[13] = new Color(1f, 1f, 1f, 0.35f);
        Appear[14] = new Color(1f, 1f, 1f, 0.3f);
        Appear[15] = new Color(1f, 1f, 1f, 0.25f);
        Appear[16] = new Color(1f, 1f, 1f, 0.2f);
        Appear[17] = new Color(1f, 1f, 1f, 0.15f);
        Appear[18] = new Color(1f, 1f, 1f, 0.1f);
        Appear[19] = new Color(1f, 1f, 1f, 0.f);
        Vanish = new Color[20];
        Vanish[0] = new Color(1f, 1f, 1f, 0.f);
        Vanish[1] = new Color(1f, 1f, 1f, 0.1f);
        Vanish[2] = new Color(1f, 1f, 1f, 0.15f);
        Vanish[3] = new Color(1f, 1f, 1f, 0.2f);
        Vanish[4] = new Color(1f, 1f, 1f, 0.25f);
        Vanish[5] = new Color(1f, 1f, 1f, 0.3f);
        Vanish[6] = new Color(1f, 1f, 1f, 0.35f);
        Vanish[7] = new Color(1f, 1f, 1f, 0.4f);
        Vanish[8] = new Color(1f, 1f, 1f, 0.45f);
        Vanish[9] = new Color(1f, 1f, 1f, 0.5f);
        Vanish[10] = new Color(1f, 1f, 1f, 0.55f);
        Vanish[11] = new Color(1f, 1f, 1f, 0.6f);
        Vanish[12] = new Color(1f, 1f, 1f, 0.65f);
        Vanish[13] = new Color(1f, 1f, 1f, 0.7f);
        Vanish[14] = new Color(1f, 1f, 1f, 0.75f);
        Vanish[15] = new Color(1f, 1f, 1f, 0.8f);
        Vanish[16] = new Color(1f, 1f, 1f, 0.85f);
        Vanish[17] = new Color(1f, 1f, 1f, 0.9f);
        Vanish[18] = new Color(1f, 1f, 1f, 0.95f);
        Vanish[19] = new Color(1f, 1f, 1f, 1);
    }

    // Returns a particular color according to the animation duration
    public Color getKeyColor(float stateTime) {
        // Get current frame of animation for the current stateTime
        int colorNumber = getKeyFrameIndex(stateTime);
        Color color;
        switch (effect)
        {
            case VANISH:
                color = Vanish[colorNumber];
                break;
            case APPEAR:
                color = Appear[colorNumber];
                break;
            default:
                color = null;                
        }
        
        return color;
    }
    
    /**
     * The index is the elapsed time divided by the step duration, truncated, then capped at the
     * last entry. For example, 0.5 s / 0.04 s = 12.5 gives 12, and 0.9 s gives 22, which is capped
     * to 19. In LIGHT or DARK it returns 0.
     */
    public int getKeyFrameIndex(float stateTime) {

        int colorNumber = 0;
        switch (effect)
        {
            case VANISH:
                colorNumber = (int) (stateTime / VanishDuration);
                // A one-entry table always yields index 0, whatever the elapsed time.
                if (Vanish.length == 1)
                {
                    return 0;
                }                
                break;
            case APPEAR:
                colorNumber = (int) (stateTime / AppearDuration);
                if (Appear.length == 1)
                {
                    return 0;
                }                 
                break;
        }
        
        switch (effect)
        {
            case VANISH:
                colorNumber = Math.min(Vanish.length - 1, colorNumber);
                break;
            case APPEAR:
                colorNumber = Math.min(Appear.length - 1, colorNumber);
                break;      
        } 
        
        return colorNumber;
    }
    
    /**
     * True only in VANISH and only once the uncapped index passes the last entry. With 20 entries
     * and 0.04 s steps, that happens at about 0.8 s.
     */
    public boolean isVanishFinished(float stateTime) {
        boolean finished = false;

        if (effect == TransitionEffect.VANISH) {
            int colorNumber = (int) (stateTime / VanishDuration);
            if (Vanish.length - 1 < colorNumber) {
                finished = true;
            }
        }

        return finished;
    }

    /**
     * Same test as isVanishFinished, applied to the Appear table and AppearDuration, and true only
     * while the effect is APPEAR.
     */
    public boolean isAppearFinished(float stateTime) {
        boolean finished = false;

        if (effect == TransitionEffect.APPEAR) {
            int colorNumber = (int) (stateTime / AppearDuration);
            if (Appear.length - 1 < colorNumber) {
                finished = true;
            }
        }

        return finished;
    }
}
