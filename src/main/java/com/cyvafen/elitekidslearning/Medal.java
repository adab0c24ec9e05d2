/*
 * Plays a medal reward effect: a medal animation that grows from the centre, inside eight rotating
 * sun rays that fade in and then out. The caller sets the frames with SetAnimation, switches to
 * APPEAR with SetState, and then calls update and draw each frame. draw moves through APPEAR, then
 * VANISH, then INVISIBLE, using stateTime as the shared clock. The ray and medal alpha comes from
 * the Tools.Appear and Tools.Vanish tables, indexed by elapsed time.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Medal {

    /**
     * Each entry of the Tools.Appear or Tools.Vanish alpha table is held for this many seconds.
     */
    private static final float APPEAR_DURATION = 0.07f;
    private static final float VANISH_DURATION = 0.07f;

	private Animation MedalAnimation;
	/**
	 * Only update advances this clock, and SetState rewinds it, so both alpha tables are read from
	 * their first entry.
	 */
	private float stateTime = 0f;
	private MedState mState = MedState.INVISIBLE;
	private TextureRegion currentFrame;
	
	/**
	 * These sizes are kept between draws, so once the animation ends the medal stays at its last
	 * scaled size.
	 */
	private float diswidth = 0;
	private float disheight = 0;
	
	private float X = 0;
	private float Y = 0;
	
	/**
	 * This angle, in degrees, is added to every ray's base angle. It grows by 0.5 per draw call
	 * rather than per second, so the spin speed depends on the frame rate.
	 */
	private float cptorientation = 0;
	private float tp = 0;
	
    public enum MedState 
    {
    	INVISIBLE,
    	APPEAR,
        VANISH,
    }
    
    Medal()
    {
    	//generating the sunray around the medal
		for (int i = 0 ; i<sunray.length ; i++)
		{
			sunray[i] = Tools.GameObjectsSheet.createSprite("SunRay2");
		}
		orientation = new int[8];
		for (int i = 0 ; i <orientation.length ; i++)
		{
			// Spreads the eight rays evenly, 45 degrees apart, from 0 to 315.
			orientation[i] = i*45;
		}
    }
	    
    public void SetAnimation(float time, TextureRegion[] frames)
    {
    	MedalAnimation = new Animation(time, frames);
    }
    
    public  Animation GetAnimation()
    {
    	return MedalAnimation;
    }
    
    public void update(float delta)
    {
        stateTime += delta;
    }
    
    public float getStateTime()
    {
    	return stateTime;
    }
    
    public MedState GetState()
    {
    	return mState;
    }
    
    public void SetState(MedState val)
    {
    	// Entering APPEAR or VANISH restarts the clock, so the timing of the new phase begins at
    	// zero.
    	switch (val)
    	{
    	case APPEAR:
    	case VANISH:
    		stateTime = 0f;
    		break;
		default:
			break;
    	}
    	mState = val;
    }
    
	private int[] orientation;

	private Sprite[] sunray = new Sprite[8];


	public void draw(SpriteBatch spriteBatch) 
	{
		switch (mState)
		{
		case APPEAR:
	   		MedalAnimation.setPlayMode(Animation.NORMAL);
            // While the animation still has frames, the medal keeps growing. After that, the code
            // below reuses the last frame and size until the Appear table runs out.
            if (MedalAnimation.isAnimationFinished(getStateTime())==false )
            {
        		tp = getKeyTransparency(getStateTime());
        		// Additive blending makes the rays brighten the background. It is reset to the
        		// normal blend before the medal is drawn.
        		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE); //Blend the background with sunlites
        		spriteBatch.setColor(1, 1, 1, tp); //sunrays use the current transparency
        		for (int b = 0 ; b < sunray.length ; b++)
        		{
        			spriteBatch.draw(sunray[b], 508, 250, sunray[b].getOriginX(), sunray[b].getOriginY(), sunray[b].getWidth(),700, 1, 1 , cptorientation+orientation[b]);
        		}
        		spriteBatch.setColor(1, 1, 1, 1); //Reset default normal settings
                spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); //BACK to default GL	
                //scale the medal with the current animation frame
                currentFrame = MedalAnimation.getKeyFrame(getStateTime(), true);
                // The scale is the frame index divided by 40. For example, frame 20 draws the
                // region at half its width and height, centred on X+600, Y+400.
                diswidth = (MedalAnimation.getKeyFrameIndex(stateTime)/40f)*currentFrame.getRegionWidth();
                disheight = (MedalAnimation.getKeyFrameIndex(stateTime)/40f)*currentFrame.getRegionHeight();
                spriteBatch.draw(currentFrame, X+600-diswidth/2 , Y+400-disheight/2, diswidth , disheight);
                cptorientation+= 0.5f;
          		// Wraps the angle so it does not grow without bound.
          		if (cptorientation >360)
        		{
        			cptorientation=0;
        		}
	    		break;
            }
            tp = getKeyTransparency(getStateTime());
    		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE); //Blend the background with sunlites
    		spriteBatch.setColor(1, 1, 1, tp); //sunrays use the current transparency
    		for (int b = 0 ; b < sunray.length ; b++)
    		{
    			spriteBatch.draw(sunray[b], 508, 250, sunray[b].getOriginX(), sunray[b].getOriginY(), sunray[b].getWidth(),700, 1, 1 , cptorientation+orientation[b]);
    		}
    		spriteBatch.setColor(1, 1, 1, 1); //Reset default normal settings
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); //BACK to default GL	
            spriteBatch.draw(currentFrame, X+600-diswidth/2 , Y+400-disheight/2, diswidth , disheight);
            cptorientation+= 0.5f;
      		if (cptorientation >360)
    		{
    			cptorientation=0;
    		}
            // APPEAR hands over to VANISH only after both the animation and the Appear alpha table
            // are done.
            if (isAppearFinished(getStateTime()) ==true )
            {
            	SetState(MedState.VANISH);
            }
            break;
        case VANISH:
        	tp = getKeyTransparency(getStateTime());
    		spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE); //Blend the background with sunlites
    		spriteBatch.setColor(1, 1, 1, tp); //sunrays use the current transparency
    		for (int b = 0 ; b < sunray.length ; b++)
    		{
    			spriteBatch.draw(sunray[b], 508, 250, sunray[b].getOriginX(), sunray[b].getOriginY(), sunray[b].getWidth(),700, 1, 1 , cptorientation+orientation[b]);
    		}
            spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); //BACK to default GL	
            // Unlike APPEAR, the medal itself also fades with the rays' alpha here.
            spriteBatch.setColor(1, 1, 1, tp); //fade the medal out with the sunrays
            spriteBatch.draw(currentFrame, X+600-diswidth/2 , Y+400-disheight/2, diswidth , disheight);
            spriteBatch.setColor(1, 1, 1, 1); //Reset default full alpha settings
            cptorientation+= 0.5f;
      		if (cptorientation >360)
    		{
    			cptorientation=0;
    		}
            if (isVanishFinished(getStateTime()))
            {
            	SetState(MedState.INVISIBLE);
            	// SetState leaves the clock alone for INVISIBLE, so it is reset here.
            	stateTime=0; // must reset the time//
            	Tools.InitGoodAnswer();
            }
    	  	 break;
		default:
			break;
		}
	}
    
    public float getKeyTransparency(float stateTime) 
    {
        float val = 1;
        // This index comes from the fixed table step, not from the medal animation's own frame
        // timing.
        int frameNumber = getKeyFrameIndex(stateTime);
        
        switch (mState)
    	{
    	case APPEAR:
            val = Tools.Appear[frameNumber];
    		break;
        case VANISH:
            val = Tools.Vanish[frameNumber];
    		break;
		default:
			break;
    	}
        
        return val;
    }
    
    public int getKeyFrameIndex(float stateTime)
    {
    	int index = 0;
        switch (mState)
    	{
    	case APPEAR:
    		// For example, 0.15 s divided by 0.07 gives index 2.
    		index = (int)(stateTime/APPEAR_DURATION);
            // A one-entry table always uses entry 0.
            if (Tools.Appear.length == 1) return 0;
    		break;
    	case VANISH:
    		index = (int)(stateTime/VANISH_DURATION);
            if (Tools.Vanish.length == 1) return 0;
    		break;
		default:
			break;
    	}
        switch (mState)
    	{
    	case APPEAR:
    		// Clamps to the last entry, so the final alpha holds once time runs past the end of
    		// the table.
    		index = Math.min(Tools.Appear.length - 1,index);
    		break;
        case VANISH:
    		index = Math.min(Tools.Vanish.length - 1,index);
    		break;
		default:
			break;
    	}
        return index;
    }

    public boolean isVanishFinished(float stateTime) {
    	boolean finish = false;
        if ( mState == MedState.VANISH ||
        		mState == MedState.VANISH )
        {
        		// Finished once the index passes the last entry. With a ten-entry table, that
        		// happens from 0.70 s.
        		int colorNumber = (int)(stateTime/VANISH_DURATION );
        		if (((Tools.Vanish.length-1) < colorNumber) )
        		{
        			finish = true;
        		}
        	}
        	return finish;
    }
    
    public boolean isAppearFinished(float stateTime) {
    	boolean finish = false;
        if ( mState == MedState.APPEAR ||
        		mState == MedState.APPEAR )
        {
        		// Uses the same rule as isVanishFinished, but applied to the Appear table.
        		int colorNumber = (int)(stateTime/APPEAR_DURATION );
        		if (((Tools.Appear.length-1) < colorNumber) )
        		{
        			finish = true;
        		}
        	}
        	return finish;
    }
}
