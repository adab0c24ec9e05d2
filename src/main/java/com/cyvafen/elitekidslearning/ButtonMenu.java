/*
 * Holds a two-sprite on-screen button. HandleActionDown compares the shared touch point in Tools
 * against the button's rectangle and sets the state, and draw then shows the pushed or normal
 * sprite at the same position.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ButtonMenu 
{
	private float height;
	private float width;
	private float X, Y;
	private float x1mod, x2mod;
	private float y1mod, y2mod;
	private Sprite normal;
        private Sprite pushed;
        
        /**
         * The button's hit rectangle takes its size from this sprite, so until it is set the width
         * and height stay zero.
         */
        public void SetNormalSprite(Sprite val)
        {
            normal = val;
            width = val.getWidth();
            height = val.getHeight();
        }
        
        public Sprite GetNormalSprite()
        {
            return normal;
        }
        
        public void SetPushedSprite(Sprite val)
        {
            pushed = val;
        }
        
        public Sprite GetPushedSprite()
        {
            return pushed;
        }
	
	private ButtonState mState;
	public enum ButtonState
	{
		PUSHED,
		NORMAL
	};
	
        public void SetState(ButtonState val)
        {
            mState = val;
        }
        
	public ButtonState GetState()
	{
		return mState;
	}
	
	public float GetX()
	{
		return X;
	}
	
	public float GetY()
	{
		return Y;
	}
   
	/**
	 * x and y place the button, and x1, x2, y1 and y2 shift the hit rectangle's edges. With X=100,
	 * width 50, x1=-10 and x2=10, touches are accepted from 90 up to but not including 160.
	 */
	ButtonMenu(float x, float y, float x1, float x2, float y1, float y2)
	{
		X = x; 
		Y = y;
		
		x1mod = x1;
		x2mod = x2;
		y1mod = y1;
		y2mod = y2;
		mState = ButtonState.NORMAL;
	}
	
	/**
	 * A touch outside the rectangle resets the button to NORMAL, so it stays PUSHED only while the
	 * latest touch point is inside.
	 */
	public void HandleActionDown()
	{
		
		if (mState == ButtonState.NORMAL || mState == ButtonState.PUSHED)
		{
			
			if (Tools.touch_X >= X + x1mod
					&& Tools.touch_X < X + width + x2mod
					&& Tools.touch_Y >= Y + y1mod
					&& Tools.touch_Y < Y + height + y2mod)
			{
				mState = ButtonState.PUSHED;
			} else
			{
				mState = ButtonState.NORMAL;
			}
		}
	}
	
	/**
	 * The pushed sprite must be set before a pressed button is drawn.
	 */
	public void draw(SpriteBatch spriteBatch)
	{
		switch (mState)
		{
			case NORMAL:
				spriteBatch.draw(normal, X, Y);
				break;
			case PUSHED:
				spriteBatch.draw(pushed, X, Y);
				break;
			default:
				break;
		}
	}
	
}
