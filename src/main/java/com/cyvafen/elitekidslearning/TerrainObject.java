/*
 * Models one tappable picture as a state machine whose transitions happen mostly inside draw. A
 * caller sets position, size, sprites, animation and sound, then moves the object to APPEAR or
 * VANISH. update adds frame time to stateTime, and each draw reads stateTime to pick either an
 * alpha from the Tools.Appear or Tools.Vanish tables or an animation frame. When a fade or
 * animation ends, draw switches the state itself, and the question-flow paths call
 * Tools.NextQuestion. handleActionDown only marks the object touched when the stored touch point
 * lands inside its bounds.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TerrainObject {

        // member fields
	private Sound sound;
        /**
         * X and Y are the bottom-left corner in batch coordinates, used both for drawing and for
         * the touch test.
         */
        private float X = 0;
        private float Y = 0;
        /**
         * Width and Height define only the touch area; draw uses the sprite's own size, so these
         * must be set separately to match it.
         */
        private float Width = 0;
        private float Height = 0;
        /**
         * Only handleActionDown sets this to true in this class, and nothing here clears it;
         * callers reset it with SetTouched(false).
         */
        private Boolean Touched = false;
        private Boolean Visible = true;
        private Sprite mSprite; //the image to draw
        /**
         * Drawn for the single frame between passes of a controlled animation, stretched to
         * mSprite's width and height.
         */
        private Sprite firstSprite; 
        
        /**
         * Each entry of Tools.Vanish or Tools.Appear lasts this many seconds, so a 5-entry table
         * fades over about 0.2 seconds.
         */
        private static final float VANISH_DURATION = 0.04f;
        private static final float APPEAR_DURATION = 0.04f;
        /**
         * Seconds spent in the current state. Only update advances it, and setState zeroes it for
         * VANISH, APPEAR and the four animated states.
         */
        private float stateTime = 0;
        /**
         * Alpha of the most recent fade frame, taken from getKeyTransparency.
         */
        private float tp = 1;
        private TextureRegion currentFrame; //the image to draw
        /**
         * Must be assigned before any animated state is drawn; otherwise draw's catch block prints
         * an error on every frame.
         */
        public Animation ObjectAnimation; //the animation to play
        
	private boolean IsAnimate = false;
	/**
	 * nbLoop is the number of passes for the controlled states. cptloop counts the current pass
	 * starting at 1 and goes back to 1 after the last pass.
	 */
	private int nbLoop = 0; 
	private int cptloop =1; 
        
        // Object available States
       public static enum ObjState {
        	INVISIBLE, 
        	VISIBLE, 
        	VANISH,
        	APPEAR,
        	ANIMATE,
        	ANIMATECONTROLLED,
        	RANDOMANIMATE,
        	RANDOMCONTROLLEDANIMATE,
        }
        
        private ObjState  mState;
        
        public void SetNbLoop(int val) { nbLoop = val; }
        public int GetNbLoop() { return nbLoop; }
        
        public void SetPosition(float val,float val2) { X = val;  Y=val2;}
        
	public void SetIsAnimate(boolean val) { IsAnimate = val; }
	public boolean GetIsAnimate() { return IsAnimate; }
         
	public float GetX() { return X; }
	public void SetX(float vX) { X = vX; }
	
        public float GetY() { return Y; }
       	public void SetY(float vY) { Y = vY; }
        
        public float GetWidth() { return Width; }
	public void SetWidth(float vW) { Width = vW; }
	
        public float GetHeight() { return Height; }
        public void SetHeight(float vH) { Height = vH; }
        
        public Boolean IsVisible() { return Visible; }
        public void SetVisible(Boolean Vis) { Visible = Vis; }
        
        public void SetTouched(boolean val) { Touched = val; }
 	public Boolean GetTouched() { return Touched; }

	public Sprite GetSprite() {    return mSprite;    } 
        public void SetSprite(Sprite val) { mSprite = val; }
        public Sprite GetFirstSprite() {    return firstSprite;    } 
        public void SetFirstSprite(Sprite val) { firstSprite = val; }

        
        public float getStateTime() { return stateTime; }

        /**
         * Must be called each frame with the frame delta before draw, or fades and animations
         * never progress and never end.
         */
        public void update (float delta) { stateTime += delta; }

        /**
         * Entering VISIBLE or VANISH stops the looping sound. Every animated state calls loop()
         * unconditionally, so SetSound must have run before any of them is entered. INVISIBLE
         * leaves stateTime untouched.
         */
        public void setState (ObjState state) {
                switch (state) {
                	case INVISIBLE:
                         	break;
                	case VISIBLE:
                		if(sound!=null) sound.stop();
                         	break;
                	case VANISH:
                		if(sound!=null) sound.stop();
                         	// reset stateTime
                         	stateTime = 0;
                         	break;
                	case APPEAR:
                         	// reset stateTime
                         	stateTime = 0;
                         	break;
                	case ANIMATE:
                         	// reset stateTime
                         	stateTime = 0;
                		sound.loop();
                         	break;
                	case ANIMATECONTROLLED:
                         	// reset stateTime
                         	stateTime = 0;
                		sound.loop();
                         	break;
                	case RANDOMANIMATE:
                		sound.loop();
                         	// reset stateTime
                         	stateTime = 0;
                         	break;
                	case RANDOMCONTROLLEDANIMATE:
                		sound.loop();
                         	// reset stateTime
                         	stateTime = 0;
                         	break;
                         }
                
                        // assign the new state
                        mState = state;
        }
        public ObjState getState () { return mState; }

        public TextureRegion getCurrentFrame () {     
        	return currentFrame;    
        } 
        
        public void setCurrentFrame (TextureRegion texture) {
        	currentFrame = texture;    
        } 

        TerrainObject() {
            	// Starts INVISIBLE, which touches no sound, because sound is still null at this
            	// point.
            	setState(ObjState.INVISIBLE);                		
        }           

        /**
         * Each call creates a new Sound. An earlier one stays loaded unless DisposeSound ran
         * first.
         */
        public void SetSound(String soundroot) {
		// Create and load the Sound of the object; the animated states loop it
        	sound = Gdx.audio.newSound(Gdx.files.internal(soundroot));

	}

        /**
         * Reads the last touch point from Tools.touch_X and Tools.touch_Y, so the caller must
         * store it there first. The bounds are half-open: with X at 100 and Width at 50, touch_X
         * 100 hits and 150 misses. APPEAR, VISIBLE and all animated states count as touchable.
         */
        public boolean handleActionDown() {
        	// ignore action if the object is hidden or vanishing
        	if( mState == ObjState.INVISIBLE || mState == ObjState.VANISH) {
        		return false;
        	}
        		
                // check the touch is in the object bounds
                if (Tools.touch_X >= X && Tools.touch_X < X + GetWidth() &&
                	    Tools.touch_Y >= Y && Tools.touch_Y < Y + GetHeight())
                {
                        SetTouched(true);
                        return true;
                }
                
                return false;
         }        
         
        public void draw(SpriteBatch batch)
        {
                // Any exception from a missing sprite, animation or sound is caught and printed,
                // which skips the rest of this object's drawing for that frame.
                try
                {
                        switch(mState)
                        {
                        case INVISIBLE:
                                break;
                                
                        case VISIBLE:
				batch.draw(mSprite, X, Y, mSprite.getWidth(), mSprite.getHeight());
                                break;

                                
                        case VANISH:// Draw texture
            		    		// Changes the blend function for the faded draw only, then
            		    		// restores opaque white colour and standard alpha blending so
            		    		// later draws in the same batch are unaffected.
            		    		batch.setBlendFunction (GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            		    		// For example, stateTime 0.09 gives index 2, so the third
            		    		// Tools.Vanish entry becomes the alpha.
            		    		tp = getKeyTransparency(getStateTime());
            		    		batch.setColor(1f, 1f, 1f, tp);
            				batch.draw(GetSprite(), GetX(), GetY());
            		    		batch.setColor(1f, 1f, 1f, 1f);
            		    		batch.setBlendFunction (GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);

            		    		// The check runs after drawing, so the last fade frame is shown
            		    		// before hiding. stateTime is zeroed here because
            		    		// setState(INVISIBLE) leaves it alone.
            		    		if(isVanishFinished(getStateTime())) {
            		    			
            		    			// reset stateTime
            		    			stateTime = 0;
            		    			
            		    			// change the state to invisible
            		        		setState(ObjState.INVISIBLE);
            		    		}
            		    		
                                break;

                        case APPEAR:// Draw texture
            	    		batch.setBlendFunction (GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
            	    		tp = getKeyTransparency(getStateTime());
            	    		batch.setColor(1f, 1f, 1f, tp);
            	    		batch.draw(GetSprite(), GetX(), GetY());
            	    		batch.setColor(1f, 1f, 1f, 1f);
            	    		batch.setBlendFunction (GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);

            	    		// Once the appear table is used up, IsAnimate and nbLoop choose the
            	    		// next state: animate with nbLoop above 0 goes to ANIMATECONTROLLED,
            	    		// animate with 0 goes to ANIMATE, otherwise VISIBLE. Only the VISIBLE
            	    		// path calls Tools.NextQuestion here; the animated paths call it when
            	    		// their animation ends.
            	    		if(isAppearFinished(getStateTime())) {
            	    			
            	    			if(GetIsAnimate() && GetNbLoop() > 0) 
            	            		{	    				
            	            			// change the state to controlled
            			        	setState(ObjState.ANIMATECONTROLLED);
            	            		}
            	            		else if(GetIsAnimate() && GetNbLoop() == 0) 
            	            		{
            	    				// change the state to animate
            			        	setState(ObjState.ANIMATE);
            	            		}
            	            		else
            	            		{
            	            			// change the state to normal
            			        	setState(ObjState.VISIBLE);

            	            			// reset stateTime
            	            			stateTime = 0;
            	            			
            	            	    		Tools.NextQuestion();
            	            		}


            	    		}

                                break;

                                
                        case ANIMATE:                	  
            		    	// With NORMAL play mode, isAnimationFinished turns true after one pass
            		    	// of frames, so the state ends after a single run.
            		    	ObjectAnimation.setPlayMode(Animation.NORMAL);
                  	    					
            		    	if (! ObjectAnimation.isAnimationFinished(getStateTime())) {
            	    		    currentFrame = ObjectAnimation.getKeyFrame(getStateTime(), true);

                                        batch.draw(currentFrame, X, Y);
            	    		}
            	    		else {
                                        // On the frame where the animation ends, the still sprite
                                        // stands in for it. The switch to VISIBLE also stops the
                                        // looped sound.
                                        batch.draw(mSprite, X, Y, mSprite.getWidth(), mSprite.getHeight());
            		    		
                                        // change the state to normal
                                        setState(ObjState.VISIBLE);
            		    			
            			    	// reset stateTime
            			    	stateTime = 0;

            			    	Tools.NextQuestion();
            	    		}

                                break;

                                
                         case ANIMATECONTROLLED:
            		    	ObjectAnimation.setPlayMode(Animation.NORMAL);
                  	    					
            		    	if (! ObjectAnimation.isAnimationFinished(getStateTime())) {
            	    		    currentFrame = ObjectAnimation.getKeyFrame(getStateTime(), true);

                                        batch.draw(currentFrame, X, Y);
            	    		}
            	    		else {
            		    		
            		    		// With nbLoop 3, the ends of passes 1 and 2 take the else branch,
            		    		// which draws firstSprite, restarts time and raises cptloop. The
            		    		// end of pass 3 finds cptloop equal to 3, returns to VISIBLE and
            		    		// resets the counter. The sound keeps looping between passes
            		    		// because setState is not called there.
            		    		if(cptloop == nbLoop)
            		    		{
            		    			// change the state to normal
            			        	  batch.draw(mSprite, X, Y, mSprite.getWidth(), mSprite.getHeight());
                                        
            		    			setState(ObjState.VISIBLE);
            			
        					// reset stateTime
        					stateTime = 0;
        					cptloop =1;
        					Tools.NextQuestion();
            		    		}
            		    		else
            		    		{
 
            		    			// restart the animation from the first sprite
            			        	  batch.draw(firstSprite, X, Y, mSprite.getWidth(), mSprite.getHeight());
                                        

            			        	// reset stateTime
       					stateTime = 0;
       				
            		    			cptloop++;
            		    		}
            		    		
            	    		}
                                
                                break;

                 // Behaves like ANIMATE, except that finishing does not call Tools.NextQuestion.
                 case RANDOMANIMATE: 	  
            		    	ObjectAnimation.setPlayMode(Animation.NORMAL);
                 	    					
            		    	if (! ObjectAnimation.isAnimationFinished(getStateTime())) {
            	    		    currentFrame = ObjectAnimation.getKeyFrame(getStateTime(), true);

                                        batch.draw(currentFrame, X, Y);
            	    		}
            	    		else {
                                        batch.draw(mSprite, X, Y, mSprite.getWidth(), mSprite.getHeight());
            		    		
                                        // change the state to normal
                                        setState(ObjState.VISIBLE);
            		    			
            			    	// reset stateTime
            			    	stateTime = 0;
            	    		}
                 
                         break;

                 // Uses the same pass counting as ANIMATECONTROLLED, without calling
                 // Tools.NextQuestion at the end.
                 case RANDOMCONTROLLEDANIMATE:
            		    	ObjectAnimation.setPlayMode(Animation.NORMAL);
            	    					
            		    	if (! ObjectAnimation.isAnimationFinished(getStateTime())) {
            	    		    currentFrame = ObjectAnimation.getKeyFrame(getStateTime(), true);

                                        batch.draw(currentFrame, X, Y);
            	    		}
            	    		else {
            		    		
            		    		if(cptloop == nbLoop)
            		    		{
            		    			// change the state to normal
            			        	  batch.draw(mSprite, X, Y, mSprite.getWidth(), mSprite.getHeight());
                                        
            		    			setState(ObjState.VISIBLE);
            			
        					// reset stateTime
        					stateTime = 0;
        					cptloop =1;
            		    		}
            		    		else
            		    		{
            			        	  batch.draw(firstSprite, X, Y, mSprite.getWidth(), mSprite.getHeight());
                                        
        	 				stateTime = 0;
        	 				cptloop ++;
            		    		}
            		    		
            	    		}
                                
                                break;

                                
                        }
                }
                catch(Exception e)
                {
                        System.err.println("Error Drawing the object: " + e.getMessage());
                }
        }        
            
        
   	/**
   	 * sound must be non-null here. Afterwards, VISIBLE and VANISH skip their stop through the null
   	 * check, but entering an animated state fails until SetSound runs again.
   	 */
   	public void DisposeSound() {
		// Stop and release the Sound of the object
   		sound.stop();
		sound.dispose();
		sound=null;
	}

	
	   /**
	    * Returns a table alpha only in VANISH and APPEAR; every other state gets full opacity,
	    * 1.0. The index comes from getKeyFrameIndex, which is already clamped to the table's last
	    * entry.
	    */
	   public float getKeyTransparency (float stateTime) { 
		   
		   	float result=1.0f;
    		int colorNumber = getKeyFrameIndex(stateTime);
    		
    		switch(mState)
            {
            case INVISIBLE:
                    break;
                    
            case VISIBLE:
                    break;
                    
            case VANISH:
        		    result = Tools.Vanish[colorNumber]; 
        		    		
                    break;

            case APPEAR:
        		    result = Tools.Appear[colorNumber]; 
        		    			
                    break;
                    
            case ANIMATE:
        		           
                    break;
                    
            case ANIMATECONTROLLED:
        		           
                    break;
                    
            case RANDOMANIMATE:
        		           
                    break;
                    
            case RANDOMCONTROLLEDANIMATE:
        		           
                    break;
                    
            default:
                    break;
            }
    		

    		return result;
    }
	    
	    
	   /**
	    * Turns seconds into a table index by dividing by the step duration and truncating: 0.05 s
	    * gives 1 and 0.13 s gives 3. The clamp holds the last entry once time runs past the table.
	    * States other than VANISH and APPEAR give 0. The table must hold at least one entry, since
	    * an empty one would clamp to -1.
	    */
	   public int getKeyFrameIndex (float stateTime) { 
		   
		   int index=0;
		   
		   	if (mState == ObjState.VANISH && Tools.Vanish.length == 1) {
		   		index = 0;
		   	} else if (mState == ObjState.VANISH && Tools.Vanish.length  > 1) {
	    		index = (int)((stateTime /  VANISH_DURATION ));}
	    	else if (mState == ObjState.APPEAR && Tools.Appear.length == 1) {
	    		index = 0;
	    	} else if (mState == ObjState.APPEAR  && Tools.Appear.length  > 1) {
	    		index = (int)((stateTime /  APPEAR_DURATION  )); }
	    	
	    	if(mState == ObjState.VANISH)
	    	{
	    		index = Math.min(Tools.Vanish.length - 1, index);
	    	}
	    	else if(mState ==  ObjState.APPEAR)
	    	{
	    		index = Math.min(Tools.Appear.length - 1, index);
	    	}

    		return index;
    }

	    /**
	     * Uses the unclamped index, so with a 5-entry table it turns true once stateTime reaches
	     * about 0.2 s, one step after the last entry began showing. Outside VANISH it always
	     * returns false.
	     */
	    public boolean isVanishFinished (float stateTime)
    {
    	boolean finished = false;
    	
    	int index = 0;
    	
	    if (mState != ObjState.VANISH) {
	        return finished;
	    }
	    index = (int)((stateTime / VANISH_DURATION ));
	    
	    if( Tools.Vanish.length-1 < index )
	    	finished = true;

	    return finished;
	}

	    /**
	     * Mirrors isVanishFinished for APPEAR and the Tools.Appear table.
	     */
	    public boolean isAppearFinished (float stateTime)
    {
    	 boolean finished = false;
    	
    	int index = 0;
    	
	    if (mState != ObjState.APPEAR) {
	        return finished;
	    }
	    index = (int)((stateTime / APPEAR_DURATION  ));
	    
	    if( Tools.Appear.length-1 < index )
	    	finished = true;

	    return finished;
	}


}
