/*
 * Models one particle that moves by constant per-call wind and gravity, draws its sprite with an
 * optional tint, and reports whether the shared touch point in Tools falls on it. Only the RANDOM
 * state moves or draws. INVISIBLE and DISMISSING leave it frozen, undrawn and ignoring touches,
 * while stateTime keeps counting in every state.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class CSParticles
{
	private float X, Y;
	private float Width, Height;
	private Sprite mSprite;
	private float XVelocity = 0.0F;
	private float Wind = 0.0F;
	private float YVelocity = 0.0F;
	private float Gravity = 0.0F;
	private boolean CustomColor = false;
	private Color color;
	
	private float stateTime;
	private boolean Touched = false;
	
	private State mState = State.RANDOM;
	public enum State 
	{
		RANDOM,
		INVISIBLE,
		DISMISSING
	};
	
	CSParticles()
	{
		
	}
	
	public void SetState(State val)
	{
		mState = val;
	}
	
	public State GetState()
	{
		return mState;
	}
	
	/**
	 * Width and Height default to the sprite's size. SetWidth and SetHeight change only the hit
	 * box, since draw uses the sprite's own size.
	 */
	public void SetSprite(Sprite val)
	{
		mSprite = val;
		Width = val.getWidth();
		Height = val.getHeight();
	}
	
	public Sprite GetSprite()
	{
		return mSprite;
	}
	
	public void SetX(float val)
	{
		X = val;
	}
	
	public float GetX()
	{
		return X;
	}
	
	public void SetY(float val)
	{
		Y = val;
	}
	
	public float GetY()
	{
		return Y;
	}
	
	public void SetWidth(float val)
	{
		Width = val;
	}
	
	public float GetWidth()
	{
		return Width;
	}
	
	public void SetHeight(float val)
	{
		Height = val;
	}
	
	public float GetHeight()
	{
		return Height;
	}
	
	public void SetXVelocity(float val)
	{
		XVelocity = val;
	}
	
	public float GetXVelocity()
	{
		return XVelocity;
	}
	
	public void SetYVelocity(float val)
	{
		YVelocity = val;
	}
	
	public float GetYVelocity()
	{
		return YVelocity;
	}
	
	public void SetWind(float val)
	{
		Wind = val;
	}
	
	public float GetWind()
	{
		return Wind;
	}
	
	public void SetGravity(float val)
	{
		Gravity = val;
	}
	
	/**
	 * Velocity changes once per call regardless of delta, so motion depends on call rate. For
	 * example, YVelocity 2 with Gravity 0.5 becomes 1.5 and Y rises by 1.5. Positive gravity pulls
	 * downward and positive wind pushes right.
	 */
	public void update(float delta)
	{
		stateTime += delta;
		
		switch (mState)
		{
			case RANDOM:
				XVelocity = XVelocity + Wind;
				X = X + XVelocity;
				YVelocity = YVelocity - Gravity;
				Y = Y + YVelocity;
				break;
			default:
				break;
		}
	}
	
	public float GetStateTime()
	{
		return stateTime;
	}
	
	public void SetColor(Color val)
	{
		color = val;
		CustomColor = true;
	}
	
	public Color GetColor()
	{
		return color;
	}
	
	public void SetTouched(boolean val)
	{
		Touched = val;
	}
	
	public boolean GetTouched()
	{
		return Touched;
	}
	
	/**
	 * After a tinted draw, the batch colour and blend function are set back to white and standard
	 * alpha blending so that later draws are not tinted.
	 */
	public void draw(SpriteBatch spriteBatch)
	{
		switch (mState)
		{
			case RANDOM:
				if (CustomColor == true)
				{
					spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
					spriteBatch.setColor(color);
				}
				spriteBatch.draw(mSprite, X, Y);
				if (CustomColor == true)
				{
					spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
					spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * A hit resets stateTime so callers can time a reaction from the touch; the state itself is
	 * left unchanged.
	 */
	public boolean HandleActionDown()
	{
		if (mState == State.INVISIBLE || mState == State.DISMISSING)
		{
			return false;
		}
		
		if (Tools.touch_X >= X
			&& Tools.touch_X < X + GetWidth() 
			&& Tools.touch_Y >= Y
			&& Tools.touch_Y < Y + GetHeight())
		{
			stateTime = 0.0F;
			Touched = true;
			return true;
		}
		else
		{
			return false;
		}
	}
}
