/*
 * Runs one balloon-popping round. It shows a target count, then spawns rising balloons that the
 * player taps to pop. show() starts in PENDING, and CreateText derives BalloonNumber from
 * Tools.PopEmAllLevel. After 2.5 s in PENDING the titles fade and the digits slide to their play
 * position, then InitEmitter builds the balloons and the state switches to RUNNING. In RUNNING,
 * Update moves and bounces the balloons, and touchDown pops one balloon per tap and lowers
 * NextNumber. Reaching zero calls Win; running out of waiting balloons first calls Lose. Either
 * one fades the screen, and render switches screens once the shared Tools.transition reaches DARK.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cyvafen.elitekidslearning.CSParticles.State;
import com.cyvafen.elitekidslearning.GameNumber.NumberState;
import com.cyvafen.elitekidslearning.ImageText.ImageTextState;
import com.cyvafen.elitekidslearning.Transition.TransitionEffect;

import java.util.Random;

public class PopBalloon extends AbstractScreen
{
	private enum PopState
	{
		PAUSE, PENDING, RUNNING, WIN, FAIL
	}
	/**
	 * mOldState records whether pause() interrupted PENDING; resume() treats every other paused
	 * state as RUNNING.
	 */
	private PopState mState, mOldState;	
	private PreferencesHelper pref;
	private Sprite sprite;
	private SpriteBatch spriteBatch;
	/**
	 * Size of the pop animation frame. It grows with the keyframe index over 20, so index 10 draws
	 * the frame at half its region size.
	 */
	private float diswidth = 0;
    private float disheight = 0;
	private Random rand = new Random();
	/**
	 * Per-balloon random wind, drawn fresh every update in the range [-0.1, 0.1).
	 */
	private float tempWind = 0;
    /**
     * Count shown on screen. It starts each round as 3 + level^1.5 truncated, then follows
     * NextNumber after each pop.
     */
    private int BalloonNumber;
    private GameNumber Number1, Number2, Number3;
    private Color NumberColor;
    /**
     * Offset of the digit block. It slides from (0,0) to about (400,200) during PENDING and is
     * held there in RUNNING, apart from the shake on X.
     */
    private float Xmod = 0, Ymod = 0;
    private float pendingTime = 0;
    private boolean ShakingNumber = false;
    private float stateTime = 0;
    private ImageText PopText, BalloonText;
    /**
     * Recomputed every RUNNING update: true while any emitter slot is null or any balloon is still
     * in the RANDOM state.
     */
    private boolean BalloonLeft = true;
    /**
     * Balloons still to pop this round; touchDown calls Win when it reaches 0.
     */
    private int NextNumber;
    private boolean MovingNumber;
    private CSEmitter GameEmitter;
    private TextureRegion currentFrame;
	
	public PopBalloon(FunWithMath game)
	{
		super(game);
	}

	@Override
	public void resize(int width, int height)
	{
		// The width and height arguments are ignored; the camera always uses Tools' fixed virtual
		// size, so all the hard-coded 1200x800 coordinates stay valid. spriteBatch is created in
		// show(), so it must run before this.
		Tools.camera =  new OrthographicCamera(Tools.CamWidth, Tools.CamHeight);
		Tools.camera.position.set(Tools.CamWidth/2f, Tools.CamHeight/2f, 0);
		Tools.camera.update();
		spriteBatch.setProjectionMatrix(Tools.camera.combined);
		
	}

	@Override
	public void pause() 
	{
		if(mState == PopState.PENDING)
			mOldState = PopState.PENDING;
		else
			mOldState = PopState.RUNNING;
		mState = PopState.PAUSE;
		
		Tools.PopemAll.pause();
	}

	@Override
	public void resume() 
	{
		if(mOldState == PopState.PENDING)
			mState = PopState.PENDING;
		else
			mState = PopState.RUNNING;
		
		Tools.PopemAll.play();
	}

	@Override
	public void dispose()
	{
		
	}

	@Override
	public void render(float delta)
	{
		switch(mState)
		{
			case PAUSE:
				
				break;
			case PENDING:
				
				Update(delta);
				Tools.transition.update(delta);
				pendingTime += delta;
				// MovingNumber guards this block so the vanish is triggered only once; the slide
				// itself happens in Update.
				if(pendingTime >= 2.5f && !MovingNumber)
				{
					PopText.SetState(ImageTextState.VANISH);
					BalloonText.SetState(ImageTextState.VANISH);
					MovingNumber = true;
				}
				// render text
				Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
				Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

				spriteBatch.begin();
				spriteBatch.draw(sprite, 0, 0, 1200, 800);
				if(BalloonNumber > 0)
				{
					PopText.draw(spriteBatch);
					BalloonText.draw(spriteBatch);
				}
				// Digit layout: three 115-wide slots for counts of 100 and up, two for 10–99, one
				// centred slot for 1–9. For example, 25 draws Number2=2 and Number3=5. A count of
				// 0 draws no digits.
				if (BalloonNumber > 99) 
		    	{
		            Number1.draw(spriteBatch, 430+Xmod, Ymod+420,115, 150);
		            Number2.draw(spriteBatch, 545+Xmod, Ymod+420,115, 150);
		           	Number3.draw(spriteBatch, 660+Xmod, Ymod+420,115, 150);
		    	}
		    	else if(BalloonNumber > 9)
				{
		    		Number2.draw(spriteBatch, 490+Xmod, Ymod+420,115, 150);
		           	Number3.draw(spriteBatch, 594+Xmod, Ymod+420,115, 150);
				}
				else if(BalloonNumber > 0)
					Number3.draw(spriteBatch, 545+Xmod, Ymod+420,115, 150);
				
				if(Tools.transition.getState() != TransitionEffect.LIGHT)
					Tools.transition.draw(spriteBatch);

				spriteBatch.end();

				// Win and Lose set ScreenID to 3, so the finished fade opens the reward screen; 0
				// returns to the main menu.
				if (Tools.transition.getState() == TransitionEffect.DARK) 
				{
					if (Tools.ScreenID == 0) 
					{
						game.setScreen(game.mainMenu);
					}
					else if(Tools.ScreenID == 3)
					{
						game.setScreen(game.popReward);
					}
				}

				break;
			case RUNNING:
				
				Update(delta);
				// render text
				Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
				Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

				spriteBatch.begin();
				spriteBatch.draw(sprite, 0, 0, 1200, 800);
				if (BalloonNumber > 99) 
		    	{
		            Number1.draw(spriteBatch, 430+Xmod, Ymod+420,115, 150);
		            Number2.draw(spriteBatch, 545+Xmod, Ymod+420,115, 150);
		           	Number3.draw(spriteBatch, 660+Xmod, Ymod+420,115, 150);
		    	}
		    	else if(BalloonNumber > 9)
				{
		    		Number2.draw(spriteBatch, 486+Xmod, Ymod+420,115, 150);
		           	Number3.draw(spriteBatch, 594+Xmod, Ymod+420,115, 150);
				}
				else if(BalloonNumber > 0)
					Number3.draw(spriteBatch, 545+Xmod, Ymod+420,115, 150);
				// Every balloon being popped draws the single currentFrame last set in Update. The
				// frame is centred on the balloon using blankballoon's size.
				for (int i = 0; i < GameEmitter.GetListParticles().length; i++)
					if (GameEmitter.GetParticles(i) != null)
					{
						if (GameEmitter.GetParticles(i).GetTouched())
						{
							 diswidth = 
					    	    		(Tools.dismiss.getKeyFrameIndex(GameEmitter.GetParticles(i).GetStateTime())/(20f) * currentFrame.getRegionWidth());
					    	        disheight = 
					    	    		(Tools.dismiss.getKeyFrameIndex(GameEmitter.GetParticles(i).GetStateTime())/(20f) * currentFrame.getRegionHeight());
					    	        spriteBatch.draw(currentFrame, GameEmitter.GetParticles(i).GetX() + Tools.blankballoon.getWidth()/2 -
					    	    			diswidth/2,
					    	    			GameEmitter.GetParticles(i).GetY() + Tools.blankballoon.getHeight()/2 -
					    	    			disheight/2, 
					    	    			diswidth, 
					    	    			disheight);
						}
						else if(GameEmitter.GetParticles(i).GetState() != State.INVISIBLE)
						{
							GameEmitter.GetParticles(i).draw(spriteBatch);
							spriteBatch.draw(Tools.transparentballoon, GameEmitter.GetParticles(i).GetX(), GameEmitter.GetParticles(i).GetY());
						}
					}
				spriteBatch.end();
				
				// RUNNING draws no transition overlay, but a fade that reaches DARK still switches
				// screens.
				if (Tools.transition.getState() == TransitionEffect.DARK) 
				{
					if (Tools.ScreenID == 0) 
					{
						game.setScreen(game.mainMenu);
					}
					else if(Tools.ScreenID == 3)
					{
						game.setScreen(game.popReward);
					}
				}

				break;
			case FAIL:
				
				break;
			case WIN:
				
				break;
			default:
				break;
		}
		
	}

	@Override
	public void show() 
	{
		// Tools.MusicPlaying keeps the looped music from restarting when this screen is shown
		// again.
		if(!Tools.MusicPlaying)
		{
			Tools.PopemAll.play();
			Tools.PopemAll.setVolume(0.4f);
			Tools.PopemAll.setLooping(true);
			Tools.MusicPlaying = true;
		}
		
		pref = new PreferencesHelper();
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		PopText = new ImageText(0, 0);
		PopText.SetSprite(Tools.GameObjectsSheet.createSprite("popitPOP"));
		BalloonText = new ImageText(0,0);
		BalloonText.SetSprite(Tools.GameObjectsSheet.createSprite("popitBalloon"));
		// Centres both titles on the 1200-wide virtual screen.
		PopText.SetX(600 - PopText.GetSprite().getWidth()/2f);
		PopText.SetY(600);
		BalloonText.SetX(600 - BalloonText.GetSprite().getWidth()/2f);
		BalloonText.SetY(240);
		mState = PopState.PENDING;
		sprite = Tools.GameObjectsSheet.createSprite("Mainmenu");
        sprite.setSize(1200, 800);
        spriteBatch = new SpriteBatch();
        Tools.transition.setState(TransitionEffect.APPEAR);
        pendingTime = 0;
        Xmod = 0;
        Ymod = 0;
        stateTime = 0;
        // CreateText uses pref and both ImageTexts, so it must come after they are created.
        CreateText();
	}
	
	@Override
	public void hide() 
	{
		// hide() resets the round to PENDING and disposes the batch; the next show() creates a new
		// one.
		stateTime = 0;
		pendingTime = 0;
		MovingNumber = false;
		Xmod = 0;
		Ymod = 0;
		mState = PopState.PENDING;
		spriteBatch.dispose();
	}

	private void GetTouchedPosition(int screenx, int screeny)
	{
		// Scales screen pixels to camera units and flips Y, because screen y grows downward. For
		// example, screeny 0 gives touch_Y = CamHeight.
		float tempX = (((float) screenx / Gdx.graphics.getWidth())) * (Tools.CamWidth);
		float tempY = (((float) screeny / Gdx.graphics.getHeight())) * (Tools.CamHeight);
		Tools.touch_X = (int) tempX;
		Tools.touch_Y = Tools.CamHeight - ((int) tempY);
	}

	private void Update(float delta)
	{
		switch(mState)
		{
			case RUNNING:
				
				GameEmitter.Update(delta);
				if(ShakingNumber)
					{ 
						stateTime += delta;
						// Shake: a 50 rad/s sine times the envelope 0.3 - |0.3 - t|, which peaks
						// at t = 0.3 with an amplitude of 18. It is added to Xmod each frame;
						// after 0.6 s Xmod snaps back to 400.
						float tempx = (float)(Math.sin(50*stateTime) *((Math.abs(0.3 - stateTime) * -1) + 0.3) * 60);
						Xmod += tempx;
						if(stateTime > 0.6f)
						{
							stateTime = 0;
							ShakingNumber = false;
							Xmod = 400;
						}
					}
					else
					{
						Xmod = 400;
						Ymod = 200;
					}
				// Assume no balloons remain; any null slot or RANDOM balloon in the loop sets this
				// back to true.
				BalloonLeft = false;
				for (int i = 0; i < GameEmitter.GetListParticles().length; i++)
					if (GameEmitter.GetParticles(i) != null)
					{
						
						if(GameEmitter.GetParticles(i).GetState() != State.INVISIBLE)
						{
							// nextFloat() is in [0,1); dividing by 5 and subtracting 0.1 gives
							// [-0.1, 0.1).
							tempWind = rand.nextFloat();
							tempWind /= 5;
							tempWind -= 0.1f;
							GameEmitter.GetParticles(i).SetWind(tempWind);
							GameEmitter.GetParticles(i).update(delta);
							if(GameEmitter.GetParticles(i).GetTouched())
							{
								
								Tools.dismiss.setPlayMode(Animation.NORMAL);
								// The pop animation runs on the balloon's own state time. Once it
								// finishes, the balloon is hidden and its touched flag cleared, so
								// it is skipped from then on.
								if(!Tools.dismiss.isAnimationFinished(GameEmitter.GetParticles(i).GetStateTime()))
								{
									currentFrame = Tools.dismiss.getKeyFrame(GameEmitter.GetParticles(i).GetStateTime(),true);
								}
								else
								{
									GameEmitter.GetParticles(i).SetTouched(false);
									GameEmitter.GetParticles(i).SetState(State.INVISIBLE);
								}
							}
							// Past x = 1096 a balloon is clamped back to 1095 and both wind and X
							// velocity flip, so it bounces. The left edge does the same, clamping
							// to 1.
							if(GameEmitter.GetParticles(i).GetX() > 1200 - 104)
							{
								GameEmitter.GetParticles(i).SetX(1200 - 105);
								GameEmitter.GetParticles(i).SetWind(GameEmitter.GetParticles(i).GetWind() * -1);
								GameEmitter.GetParticles(i).SetXVelocity(GameEmitter.GetParticles(i).GetXVelocity() * -1);
							}
							else if(GameEmitter.GetParticles(i).GetX() < 0)
							{
								GameEmitter.GetParticles(i).SetX(1);
								GameEmitter.GetParticles(i).SetWind(GameEmitter.GetParticles(i).GetWind() * -1);
								GameEmitter.GetParticles(i).SetXVelocity(GameEmitter.GetParticles(i).GetXVelocity() * -1);
							}
							// A balloon rising above y = 830 has left play and is hidden.
							if(GameEmitter.GetParticles(i).GetY() > 800+30)
								GameEmitter.GetParticles(i).SetState(State.INVISIBLE);
						}

						if (GameEmitter.GetParticles(i).GetState() == State.RANDOM)
						{
							BalloonLeft = true;
						}
					}
					else
					{
						BalloonLeft = true;
					}

				// Lose only if the count is still nonzero when no balloon is left waiting.
				if (!BalloonLeft && NextNumber != 0)
				{
					mState = PopState.PENDING;
					Lose();
				}
				
				if(BalloonNumber <= 0)
				{
					NextRound();
				}
				break;
			case FAIL:
				break;
			case WIN:
				break;
			case PAUSE:
				break;
			case PENDING:
				PopText.update(delta);
				BalloonText.update(delta);
				Number1.update(delta);
				Number2.update(delta);
				Number3.update(delta);
				if(MovingNumber)
				{
					// The slide moves +400/s on X and +200/s on Y, so Xmod reaches 400 after about
					// 1 s. Any overshoot is pinned back to 400,200 in RUNNING.
					Ymod += (200 * delta)/1f;
					Xmod += (400 * delta)/1f;

					if(Xmod >= 400) 
					{
						MovingNumber = false;
						InitEmitter();
						mState = PopState.RUNNING;
						ShakingNumber = false;
						PopText.SetState(ImageTextState.INVISIBLE);
						BalloonText.SetState(ImageTextState.INVISIBLE);
						pendingTime = 0;
					}
				}
                
				break;
			default:
				break;
		}
	}
	
	private void InitEmitter()
	{
		GameEmitter = new CSEmitter();
		GameEmitter.SetSprite(Tools.GameObjectsSheet.createSprite("WhiteBaloon"));
		GameEmitter.SetCustomColor(true);

		// Emission count is 4 + level^1.55; for example, level 4 gives about 12.57. Vertical speed
		// is level/2 + 1, and both frequencies are 2 divided by that speed. Balloons spawn below
		// the screen at y = -200, between x 100 and 1100.
		GameEmitter.SetNbrEmission(4 + (float) Math.pow(Tools.PopEmAllLevel, 1.55));
		GameEmitter.SetYVeloMin(Tools.PopEmAllLevel / 2 + 1);
		GameEmitter.SetYVeloMax(Tools.PopEmAllLevel / 2 + 1);
		GameEmitter.SetFrequencyMin(2f / GameEmitter.GetYVeloMin());
		GameEmitter.SetFrequencyMax(2f / GameEmitter.GetYVeloMax());
		GameEmitter.SetSpawnXMin(100);
		GameEmitter.SetSpawnXMax(1100);
		GameEmitter.SetSpawnYMin(-200);
		GameEmitter.SetSpawnYMax(-200);
		GameEmitter.SetWindMin(0);
		GameEmitter.SetWindMax(0.03f);
	}
	
	private void NextRound() 
	{
		Xmod = 0;
		Ymod = 0;
		mState = PopState.PENDING;
		// After Lose sets GameOver the level stays the same. While a fade-out is running, the new
		// round's text is not created.
		if(!Tools.GameOver)
			Tools.PopEmAllLevel++;
		if(Tools.transition.getState() != TransitionEffect.VANISH)
			CreateText();
    }

	private void CreateText() 
	{
	
		// Stores the highest level reached in preferences.
		if (Tools.PopEmAllLevel > pref.getMaxRound()) 
		{
			pref.setMaxRound(Tools.PopEmAllLevel);
		}
		
		// Level 1 gives 4 balloons, level 4 gives 11, and level 9 gives 30.
		BalloonNumber = (int) (3 + (float)Math.pow(Tools.PopEmAllLevel, 1.5));
		Tools.NbIce = BalloonNumber;
		// Splits the count into hundreds, tens and units; for example, 123 becomes 1, 2 and 3.
		Number1 = new GameNumber(BalloonNumber / 100);
    	Number2 = new GameNumber(BalloonNumber % 100 / 10);
   		Number3 = new GameNumber(BalloonNumber%10);
   		NumberColor= Tools.RandomizeBeautifulColor();
   		Number1.SetColor(NumberColor);
   		Number2.SetColor(NumberColor);
   		Number3.SetColor(NumberColor);
   		PopText.SetState(ImageTextState.APPEAR);
   		BalloonText.SetState(ImageTextState.APPEAR);
   		Number1.SetState(NumberState.APPEAR);
   		Number2.SetState(NumberState.APPEAR);
   		Number3.SetState(NumberState.APPEAR);
   		NextNumber = BalloonNumber;
	}
	
	private void ChangeNumber()
	{
		// Rebuilds the digits from the new count with a fresh colour. Only Number3 is set to
		// NORMAL here.
		BalloonNumber = NextNumber;
		if(NextNumber >= 0)
		{
			Number1 = new GameNumber(BalloonNumber / 100);
	    	Number2 = new GameNumber(BalloonNumber % 100 / 10);
	   		Number3 = new GameNumber(BalloonNumber%10);
	   		Number3.SetState(NumberState.NORMAL);
	   		NumberColor= Tools.RandomizeBeautifulColor();
	   		Number1.SetColor(NumberColor);
	   		Number2.SetColor(NumberColor);
	   		Number3.SetColor(NumberColor);
		}
	}
	
	private void Win()
	{
		// Win and Lose both fade to screen 3. Only Lose sets GameOver, which stops NextRound from
		// raising the level.
		Tools.ScreenID = 3;
		Tools.transition.setState(TransitionEffect.VANISH);
	}
	private void Lose()
	{
		Tools.ScreenID = 3;
		Tools.transition.setState(TransitionEffect.VANISH);
		Tools.GameOver = true;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		switch(mState)
		{
			case RUNNING:

				GetTouchedPosition(screenX, screenY);
				// Render draws balloons in ascending index order, so scanning from the highest
				// index tests the topmost balloon first. The break below makes one tap pop at most
				// one balloon.
				for (int i = GameEmitter.GetListParticles().length - 1; i >= 0; i--)
					if (GameEmitter.GetParticles(i) != null && GameEmitter.GetParticles(i).HandleActionDown())
					{
						// A pop lowers the count, restarts the shake from Xmod 400 with stateTime
						// 0, redraws the digits, plays the sound and adds one to the stored pop
						// total.
						GameEmitter.GetParticles(i).SetState(State.DISMISSING);
						NextNumber--;
                        Xmod = 400;
						ShakingNumber = true;
						ChangeNumber();
						stateTime = 0;
						Tools.PlayPoP();
						pref.setPoped(pref.getPoped() + 1);
						if(NextNumber == 0)
						{
							Win();
						}
						break;
					}
				break;
			case FAIL:
				
				break;
			case WIN:

				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		GetTouchedPosition(screenX, screenY);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		GetTouchedPosition(screenX, screenY);
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) {
		// The back key stops the music and clears MusicPlaying, so the next show() starts it
		// again.
		if (keycode == Keys.BACK) 
		{
			Tools.PopemAll.stop();
			game.setScreen(game.mainMenu);
			Tools.MusicPlaying = false;
		}
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}
}
