/*
 * Spawns particles one at a time into a fixed-size array, giving each a random gravity, wind,
 * velocity, start position and, optionally, colour drawn from configured min/max ranges.
 * SetNbrEmission sizes the array and must run before Start or Update. Update then spawns one
 * particle each time its randomly chosen interval elapses, until every slot is filled. Particles
 * are only created here; callers reach them through GetListParticles or GetParticles to move and
 * draw them.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Random;

public class CSEmitter
{	
	/**
	 * Slots at or beyond cptParticle stay null until spawned, so callers walking this array must
	 * skip nulls.
	 */
	private CSParticles[] listParticles;
	private Sprite mSprite;
	private float SpawnXMin, SpawnXMax;
	private float SpawnYMin, SpawnYMax;
	private float XVeloMin = 0.0F, XVeloMax = 0.0F;
	private float YVeloMin = 0.0F, YVeloMax = 0.0F;
	private float GravityMin = 0.0F, GravityMax = 0.0F;
	private float WindMin = 0.0F, WindMax = 0.0F;
	private float FrequencyMin = 0.0F, FrequencyMax = 0.0F;
	private float NbrEmission = 0.0F;
	private float NbrEmissionMax = 0.0F;
	private boolean CustomColor = false;
	
	CSEmitter()
	{
		
	}
	
	public void SetSprite(Sprite val)
	{
		mSprite = val;
	}
	
	public Sprite GetSprite()
	{
		return mSprite;
	}
	
	public CSParticles[] GetListParticles()
	{
		return listParticles;
	}
	
	public CSParticles GetParticles(int index)
	{
		return listParticles[index];
	}
	
	public void SetSpawnXMin(float val)
	{
		SpawnXMin = val;
	}
	
	public float GetSpawnXMin()
	{
		return SpawnXMin;
	}
	
	public void SetSpawnYMin(float val)
	{
		SpawnYMin = val;
	}
	
	public float GetSpawnYMin()
	{
		return SpawnYMin;
	}
	
	public void SetSpawnXMax(float val)
	{
		SpawnXMax = val;
	}
	
	public float GetSpawnXMax()
	{
		return SpawnXMax;
	}
	
	public void SetSpawnYMax(float val)
	{
		SpawnYMax = val;
	}
	
	public float GetSpawnYMax()
	{
		return SpawnYMax;
	}
	
	public void SetXVeloMin(float val)
	{
		XVeloMin = val;
	}
	
	public float GetXVeloMin()
	{
		return XVeloMin;
	}
	
	public void SetXVeloMax(float val)
	{
		XVeloMax = val;
	}
	
	public float GetXVeloMax()
	{
		return XVeloMax;
	}
	
	public void SetYVeloMin(float val)
	{
		YVeloMin = val;
	}
	
	public float GetYVeloMin()
	{
		return YVeloMin;
	}
	
	public void SetYVeloMax(float val)
	{
		YVeloMax = val;
	}
	
	public float GetYVeloMax()
	{
		return YVeloMax;
	}
	
	public void SetGravityMin(float val)
	{
		GravityMin = val;
	}
	
	public float GetGravityMin()
	{
		return GravityMin;
	}
	
	public void SetGravityMax(float val)
	{
		GravityMax = val;
	}
	
	public float GetGravityMax()
	{
		return GravityMax;
	}
	
	public void SetWindMin(float val)
	{
		WindMin = val;
	}
	
	public float GetWindMin()
	{
		return WindMin;
	}
	
	public void SetWindMax(float val)
	{
		WindMax = val;
	}
	
	public float GetWindMax()
	{
		return WindMax;
	}
	
	public void SetFrequencyMin(float val)
	{
		FrequencyMin = val;
	}
	
	public float GetFrequencyMin()
	{
		return FrequencyMin;
	}
	
	public void SetFrequencyMax(float val)
	{
		FrequencyMax = val;
	}
	
	public float GetFrequencyMax()
	{
		return FrequencyMax;
	}
	
	/**
	 * The count is truncated to int, so 3.7 gives 3 slots. Calling this again replaces the array
	 * and discards any particles already spawned.
	 */
	public void SetNbrEmission(float val)
	{
		NbrEmission = val;
		listParticles = new CSParticles[(int)NbrEmission];
	}
	
	public float GetNbrEmission()
	{
		return NbrEmission;
	}
	
	public void SetNbrEmissionMax(float val)
	{
		NbrEmissionMax = val;
	}
	
	public float GetNbrEmissionMax()
	{
		return NbrEmissionMax;
	}
	
	public void SetCustomColor(boolean val)
	{
		CustomColor = val;
	}
	
	public boolean GetCustomColor()
	{
		return CustomColor;
	}
	
	public void draw(SpriteBatch spriteBatch)
	{
	}
	
	/**
	 * Time accumulated since the last spawn, the wait chosen before the next one, and the number
	 * of slots filled, which is also the index of the next slot to fill.
	 */
	private float time = 0.0F;
	private float NextEmission = 0.0F;
	private int cptParticle = 0;
	
	/**
	 * Does nothing once every slot is filled. Each value is min + (max - min) * nextFloat(), so
	 * GravityMin 0.1 and GravityMax 0.3 with a draw of 0.5 give 0.2; equal min and max give
	 * exactly that value.
	 */
	public void Start()
	{
		if (cptParticle < listParticles.length)
		{
			Random rand = new Random();
			CSParticles mObject = new CSParticles();
			mObject.SetSprite(mSprite);
			float temp = GravityMax - GravityMin;
			temp = temp*rand.nextFloat();
			temp = temp + GravityMin;
			mObject.SetGravity(temp);
			temp = WindMax - WindMin;
			temp = temp*rand.nextFloat();
			temp = temp + WindMin;
			mObject.SetWind(temp);
			temp = XVeloMax - XVeloMin;
			temp = temp*rand.nextFloat();
			temp = temp + XVeloMin;
			mObject.SetXVelocity(temp);
			temp = YVeloMax - YVeloMin;
			temp = temp*rand.nextFloat();
			temp = temp + YVeloMin;
			mObject.SetYVelocity(temp);
			temp = SpawnXMax - SpawnXMin;
			temp = temp*rand.nextFloat();
			temp = temp + SpawnXMin;
			mObject.SetX(temp);
			temp = SpawnYMax - SpawnYMin;
			temp = temp*rand.nextFloat();
			temp = temp + SpawnYMin;
			mObject.SetY(temp);
			if (CustomColor == true)
			{
				mObject.SetColor(RandColor());
			}
			
			listParticles[cptParticle] = mObject;
			cptParticle++;
		}
	}
	
	/**
	 * Alpha is fixed at 1, so only the hue varies.
	 */
	private Color RandColor()
	{
		Random randCol = new Random();
		float R = randCol.nextFloat();
		float G = randCol.nextFloat();
		float B = randCol.nextFloat();
		return new Color(R, G, B, 1.0F);
	}
	
	/**
	 * NextEmission starts at 0, so the first positive delta spawns at once. time is reset to zero
	 * rather than reduced, so any excess beyond the interval is not carried over. With
	 * FrequencyMin 0.5 and FrequencyMax 1.5, the next wait falls between 0.5 and 1.5. Spawning
	 * stops when the array is full, but the timer keeps running.
	 */
	public void Update(float delta)
	{
		time += delta;
		
		if (time > NextEmission)
		{
			Random rand = new Random();
			Start();
			float temp = FrequencyMax - FrequencyMin;
			temp = temp*rand.nextFloat();
			temp = temp + FrequencyMin;
			NextEmission = temp;
			time = 0.0F;
		}
	}
}
