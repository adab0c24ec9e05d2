/*
 * Represents a digit shown as a sprite that can fade in, fade out or stay still, with an optional
 * tint. Callers set a state, advance stateTime through update, and draw at a chosen rectangle.
 * SetState restarts the timer, and the fade states work by rewriting the alpha of the tint colour.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameNumber 
{
	
	private int NumberValue;
	private Sprite sprite;
	private Color customColor;
	private NumberState mState;
	private float stateTime;
	private float tempA = 0.0F;
	public enum NumberState
	{
		NORMAL,
		INVISIBLE,
		APPEAR,
		VANISH,
		SHAKE
	};
	private boolean IsCustomColor = false;
	
	/**
	 * val indexes Tools.number, so it must be a valid index there.
	 */
	GameNumber(int val)
	{
		 NumberValue = val;
		 SetState(NumberState.NORMAL);
		 SetSprite(Tools.number[val]);
	}
	
	public int GetNumberValue()
	{
		return NumberValue;
	}
	
	/**
	 * The sprite is not changed, so the digit shown stays the one chosen in the constructor.
	 */
	public void SetNumberValue(int val)
	{
  		NumberValue = val;
		
	}
	
	public Sprite GetSprite()
	{
		return sprite;
	}
	
	public void SetSprite(Sprite val)
	{
		sprite = val;
	}
	
	public void SetColor(Color val)
	{
		customColor = val;
		IsCustomColor = true;
	}
	
	public Color GetColor()
	{
		return customColor;
	}
	
	public void SetState(NumberState val)
	{
		stateTime = 0.0F;
		mState = val;
	}
	
	public NumberState GetState()
	{
		return mState;
	}
	
	/**
	 * Time does not advance while INVISIBLE.
	 */
	public void update(float delta)
	{
		if (mState != NumberState.INVISIBLE)
		{
			stateTime += delta;
		}
	}
	
	public float GetStateTime()
	{
		return stateTime;
	}
	
	public void ResetColor()
	{
		IsCustomColor = false;
		customColor = null;
	}
	
	public void draw(SpriteBatch spriteBatch, float x, float y, int width, int height)
	{
		if (IsCustomColor == true)
		{
			spriteBatch.setBlendFunction(GL20.GL_BLEND_EQUATION, GL20.GL_BLEND_EQUATION);
			spriteBatch.setColor(customColor);
		}

		
		switch (mState)
		{
			case NORMAL:
				if (IsCustomColor == true)
				{
					customColor.a = 1.0F;
					spriteBatch.setColor(customColor);
				}
				spriteBatch.draw(sprite, x, y, width, height);
				break;
			// APPEAR and VANISH need SetColor first, since they write the alpha of customColor,
			// and that Color object is changed in place. Alpha is stateTime squared, so 0.5 gives
			// 0.25. Once it passes 1, the state switches to NORMAL and the sprite is drawn again
			// at full alpha.
			case APPEAR:
				tempA = (stateTime * stateTime);
				customColor.a = 1.0F * tempA;
				spriteBatch.setColor(customColor);
				spriteBatch.draw(sprite, x, y, width, height);
				if (tempA > 1.0F)
				{
					mState = NumberState.NORMAL;
					customColor.a = 1.0F;
					spriteBatch.setColor(customColor);
					spriteBatch.draw(sprite, x, y, width, height);
				}
				break;
			// Alpha is 1 - sqrt(stateTime): 0.25 gives 0.5 and 1 gives 0. The state never leaves
			// VANISH here, so the caller decides when to change it.
			case VANISH:
				tempA = (float)(Math.sqrt(stateTime) * -1) + 1.0F;
				customColor.a = 1.0F * tempA;
				spriteBatch.setColor(customColor);
				spriteBatch.draw(sprite, x, y, width, height);
				break;
				
			default:
				break;
		}
		
		if (IsCustomColor == true)
		{
			spriteBatch.setColor(1.0F, 1.0F, 1.0F, 1.0F);
			spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		}
	}
	
	public void dispose()
	{
		sprite = null;
	}
}
