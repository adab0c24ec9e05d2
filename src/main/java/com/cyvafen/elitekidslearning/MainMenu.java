/*
 * Runs the game's main menu screen in libGDX. It draws a background, two scrolling rainbow copies,
 * a balloon particle effect and menu buttons in a fixed 1200x800 camera space, and can slide a
 * score board down and back up. Touch handlers convert window pixels into shared
 * Tools.touch_X/touch_Y and then call each button's HandleActionDown. On release, a pushed button
 * sets the shared Tools fields and starts the VANISH transition, and render switches screens once
 * the transition reports DARK. show creates the resources and hide disposes them, while render
 * depends on resize having built cam.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MainMenu extends AbstractScreen
{
	MainMenu(final FunWithMath _game)
	{
		super(_game);
	}

	/**
	 * Returns the opening flag, which starts out false.
	 */
	public boolean GetOpening()
	{
		return opening;
	}

	@Override
	public void pause()
	{
		menustate = MenuState.PAUSE;
		// The menu music is paused rather than stopped, so resume can carry on playing it.
		Tools.MenuMusic.pause();
	}

	@Override
	public void resume()
	{
		// The asset manager gets an update step before the menu goes back to drawing and the music
		// restarts.
		game.manager.update();
		menustate = MenuState.RUNNING;
		Tools.MenuMusic.play();
	}

	/**
	 * In RUNNING the full menu is drawn, in CREDITS only the credits image is drawn, and in PAUSE
	 * render draws nothing.
	 */
	private enum MenuState
	{
		PAUSE, RUNNING, CREDITS
	}

	@Override
	public void render(float delta)
	{
		switch (menustate)
		{
			case RUNNING:
			{
				Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
				Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

				Tools.transition.update(delta);
				
				// ScoreTime grows each frame and sets the slide step, so the board speeds up as it
				// moves; one second into a slide it moves 25 units per frame.
				ScoreTime += delta;
				
				if (ScoreDown)
				{
					// The board moves down until its bottom edge reaches 400 minus half its
					// height, which centres it vertically.
					if (scoreY > cam.viewportHeight / 2 - ScoreBoardFull.getHeight() / 2 )
					{
						scoreY -= (25 * ScoreTime);
					}
					else
					{
						// Once the board is resting, ScorePrinted makes the next touch send it
						// back up instead of pressing buttons.
						ScorePrinted = true;
						ScoreDown = false;
						ScoreUp = false;
					}
				}
				
				if (ScoreUp)
				{
					// 850 is the off-screen start position set in resize. Once the board passes
					// it, every score flag and the timer are reset.
					if (scoreY < 850)
					{
						scoreY += (25 * ScoreTime);
					}
					else
					{
						ScoreTime = 0;
						ScorePrinted = false;
						ScoreDown = false;
						ScoreUp = false;
					}
				}

				spriteBatch.begin();

				spriteBatch.draw(sprite, 0, 0,
						1200, 800);
				
				spriteBatch.draw(Rainbow,RbowX1,456);
				spriteBatch.draw(Rainbow,RbowX2,456);
				spriteBatch.draw(Title,0,450);
				
				// Each rainbow copy moves 3 units per frame. Once a copy passes x 818 it is placed
				// behind the other copy, so the band keeps scrolling without a gap. For example,
				// RbowX2 at 819 moves to RbowX1 minus 818.
				if (RbowX1 > 818)
				{
					RbowX1 = RbowX2 - 813;
				}
				else
				{
					RbowX1 += 3;
				}
				
				if (RbowX2 > 818)
				{
					RbowX2 = RbowX1 - 818;
				}
				else
				{
					RbowX2 += 3;
				}

				fxBalloon.draw(spriteBatch, delta);
				PopGame.draw(spriteBatch);
				Easy.draw(spriteBatch);
				Medium.draw(spriteBatch);
				Hard.draw(spriteBatch);
				MyScore.draw(spriteBatch);
				Credits.draw(spriteBatch);
				
				// The board is only drawn once it is at or below 805, so at its start position of
				// 850 it is not drawn.
				if (scoreY <= 805)
				{
					spriteBatch.draw(ScoreBoardFull, scoreX,
						scoreY,ScoreBoardFull.getWidth(),ScoreBoardFull.getHeight());
					
					// Every text position adds scoreY, so the numbers move along with the board.
					font.drawMultiLine(spriteBatch, String.valueOf(pref.getBronze()), 415, 378+scoreY);
					font.drawMultiLine(spriteBatch, String.valueOf(pref.getSilver()), 415, 283+scoreY);
					font.drawMultiLine(spriteBatch, String.valueOf(pref.getGold()), 415, 188+scoreY);
					
					
					font.drawMultiLine(spriteBatch,  String.valueOf(pref.getMaxRound()), 623, 245+scoreY);
					// Counts above 999999 show a two-line label instead of a number. Six-digit
					// counts are drawn 15 units further left than shorter ones.
					if (pref.getPoped()>999999)
					{
						font.drawMultiLine(spriteBatch,  "Pop", 755, 255+scoreY);
						font.drawMultiLine(spriteBatch,  "Master", 736, 218+scoreY);
					}
					else if (pref.getPoped()>99999)
					{
						font.drawMultiLine(spriteBatch,  String.valueOf(pref.getPoped()), 730, 245+scoreY);
					}
					else
					{
						font.drawMultiLine(spriteBatch,  String.valueOf(pref.getPoped()), 745, 245+scoreY);
					}
					
				}

				Tools.transition.draw(spriteBatch);

				spriteBatch.end();
				
				// Screen changes are deferred until the fade-out reaches DARK. A ScreenID of 1
				// opens the math game, 2 opens the balloon game, and any other value stays here.
				if (Tools.transition.getState() == Transition.TransitionEffect.DARK)
				{
					if (Tools.ScreenID == 1)
					{
						game.setScreen(game.gameScreen);
					}
					else if (Tools.ScreenID == 2)
					{
						game.setScreen(game.popBalloon);
					}
				}

			}
				break;
			case CREDITS:
			{
				Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1f);
				Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

				spriteBatch.begin();
				spriteBatch.draw(cred, 0, 0,
						1200, 800);
				spriteBatch.end();
			}
				break;
		}
	}

	@Override
	public void resize(int width, int height)
	{
		// A new camera is built on every resize with the same 1200x800 world size, whatever the
		// window size, and the batch is re-projected to match.
		cam = new OrthographicCamera(1200, 800);
		cam.position.set(600, 400, 0);
		cam.update();

		scoreX = cam.viewportWidth / 2 - ScoreBoardFull.getWidth() / 2;
		// Each resize puts the score board back above the top of the screen.
		scoreY = 850;
		
		spriteBatch.setProjectionMatrix(cam.combined);
	}

	private MenuState menustate;
	private ParticleEffect fxBalloon;
	private SpriteBatch spriteBatch;
	private Sprite sprite;
	private Sprite Title;
	private Sprite Rainbow;
	private ButtonMenu PopGame;
	private ButtonMenu Easy;
	private ButtonMenu Medium;
	private ButtonMenu Hard;
	private ButtonMenu MyScore;
	private ButtonMenu MoreGames;
	private ButtonMenu Credits;
	private Sprite cred;
	private boolean opening = false;
	/**
	 * The rainbow copies start 818 units apart, with one fully left of the other.
	 */
	private int RbowX1 = -818, RbowX2 = 0;
	private Camera cam;
	private Sprite ScoreBoardFull;
	private float scoreX = 0, scoreY = 0;
	/**
	 * The score board is either sliding down (ScoreDown), resting (ScorePrinted), sliding up
	 * (ScoreUp), or hidden when all three are false.
	 */
	private boolean ScoreDown = false, ScorePrinted = false, ScoreUp = false;
	private float ScoreTime = 0f;
	private PreferencesHelper pref;
	private BitmapFont font;
	private FileHandle file;

	@Override
	public void show()
	{
		menustate = MenuState.RUNNING;
		Tools.MenuMusic.play();
		Tools.MenuMusic.setVolume(0.4f);
		Tools.MenuMusic.setLooping(true);
		pref = new PreferencesHelper();
		
		// Catching the back key sends BACK to keyDown instead of letting the system close the app.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(this);

		spriteBatch = new SpriteBatch();

		sprite = Tools.GameObjectsSheet.createSprite("Mainmenu");
		sprite.setSize(1200, 800);

		// Starts a fade-in. Touch input is ignored until the transition reaches LIGHT.
		Tools.transition.setState(Transition.TransitionEffect.APPEAR);

		Title = Tools.GameObjectsSheet.createSprite("ManHole");

		Rainbow = Tools.GameObjectsSheet.createSprite("Rainbow");

		fxBalloon = new ParticleEffect();
		fxBalloon.load(Gdx.files.internal("effects/MenuBalloon.p"),
				Gdx.files.internal("effects"));
		fxBalloon.setPosition(600, 300);
		fxBalloon.start();

		PopGame = new ButtonMenu(645, 245, 20, -20, 50, -10);
		PopGame.SetNormalSprite(Tools.GameObjectsSheet
				.createSprite("POPemAll"));
		PopGame.SetPushedSprite(Tools.GameObjectsSheet
				.createSprite("POPemAlPRESSEDl"));

		Easy = new ButtonMenu(310, 415, 20, -20, 50, -10);
		Easy.SetNormalSprite(Tools.GameObjectsSheet
				.createSprite("ButtonEasy"));
		Easy.SetPushedSprite(Tools.GameObjectsSheet
				.createSprite("ButtonEasyPressed"));

		Medium = new ButtonMenu(92, 245, 20, -20, 50, -10);
		Medium.SetNormalSprite(Tools.GameObjectsSheet
				.createSprite("ButtonMedium"));
		Medium.SetPushedSprite(Tools.GameObjectsSheet
				.createSprite("ButtonMediumPressed"));

		Hard = new ButtonMenu(330, 95, 20, -20, 50, -10);
		Hard.SetNormalSprite(Tools.GameObjectsSheet
				.createSprite("ButtonHard"));
		Hard.SetPushedSprite(Tools.GameObjectsSheet
				.createSprite("ButtonHardPressed"));

		MyScore = new ButtonMenu(890, 600, 10, -10, 20, 0);
		MyScore.SetNormalSprite(Tools.GameObjectsSheet
				.createSprite("ScoreBoard"));
		MyScore.SetPushedSprite(Tools.GameObjectsSheet
				.createSprite("ScoreBoardPressed"));

		Credits = new ButtonMenu(970, 10, 0, -10, 0, 0);
		Credits.SetNormalSprite(Tools.GameObjectsSheet
				.createSprite("Credits"));
		Credits.SetPushedSprite(Tools.GameObjectsSheet
				.createSprite("Credits"));
		
		MoreGames = new ButtonMenu(15, 10, 0, -10, 0, 0);
		MoreGames.SetNormalSprite(Tools.GameObjectsSheet
				.createSprite("moregames"));
		MoreGames.SetPushedSprite(Tools.GameObjectsSheet
				.createSprite("moregames"));

		// Copies the atlas region into its own Sprite so it can be drawn full screen.
		cred = new Sprite(Tools.GameObjectsSheet
				.createSprite("fondcredits"));
		
		ScoreBoardFull = Tools.GameObjectsSheet.createSprite("ScoreBoardFull");
		
		file = Gdx.files.internal("Fonts/baby44.fnt");
		font = new BitmapFont(file, false);
		
		game.showads();
		
	}

	@Override
	public void hide()
	{
		// Disposes the batch, particle effect and font that show created. show builds new ones
		// every time the screen is shown again.
		game.hideads();
		spriteBatch.dispose();
		spriteBatch = null;
		fxBalloon.dispose();
		font.dispose();
		Tools.MenuMusic.stop();
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// Touches are only accepted while the transition is fully LIGHT, so taps during a fade do
		// nothing.
		if (Tools.transition.getState() == Transition.TransitionEffect.LIGHT)
		{

			GetTouchedPosition(screenX, screenY);

			if (menustate != MenuState.CREDITS)
			{
				// Buttons react only while the score board is hidden and still. A touch while it
				// is resting starts the upward slide and restarts its timer.
				if ((!ScorePrinted)&&(!ScoreDown)&&(!ScoreUp))
				{
					PopGame.HandleActionDown();
					Easy.HandleActionDown();
					Medium.HandleActionDown();
					Hard.HandleActionDown();
					MyScore.HandleActionDown();
					Credits.HandleActionDown();
					MoreGames.HandleActionDown();
					
				}
				else if (ScorePrinted)
				{
					ScoreUp = true;
					ScorePrinted = false;
					ScoreTime=0;
				}
				
			}

		}
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		if (Tools.transition.getState() == Transition.TransitionEffect.LIGHT)
		{

			GetTouchedPosition(screenX, screenY);

			// Dragging calls the same press handling again, so the press can follow the finger
			// across buttons.
			if ((menustate != MenuState.CREDITS)&&(!ScorePrinted)&&(!ScoreDown)&&(!ScoreUp))
			{
				PopGame.HandleActionDown();
				Easy.HandleActionDown();
				Medium.HandleActionDown();
				Hard.HandleActionDown();
				MyScore.HandleActionDown();
				Credits.HandleActionDown();
				MoreGames.HandleActionDown();
				
			}
		}
		// Returns false, unlike touchDown and touchUp, which both return true.
		return false;
	}
	

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		if (Tools.transition.getState() == Transition.TransitionEffect.LIGHT)
		{

			GetTouchedPosition(screenX, screenY);
			
			// Releases are ignored while the score board is shown or moving. While credits are
			// shown, any release goes back to the menu.
			if ((!ScorePrinted)&&(!ScoreDown)&&(!ScoreUp))
			{
				if (menustate == MenuState.CREDITS)
				{
					menustate = MenuState.RUNNING;
				}
				else
				{
					// Each pushed button is set back to NORMAL before its action runs.
					if (PopGame.GetState() == ButtonMenu.ButtonState.PUSHED)
					{
						Tools.MenuMusic.stop();
						PopGame.SetState(ButtonMenu.ButtonState.NORMAL);
						Tools.ScreenID = 2;
						Tools.transition.setState(Transition.TransitionEffect.VANISH);
					}
					
					if (Easy.GetState() == ButtonMenu.ButtonState.PUSHED)
					{
						Tools.MenuMusic.stop();
						Easy.SetState(ButtonMenu.ButtonState.NORMAL);
						// Easy, Medium and Hard set Difficulty to 1, 2 and 3 and CurrentTerrain to
						// 0, 1 and 2, and all of them target ScreenID 1.
						Tools.Difficulty = 1;
						Tools.CurrentTerrain = 0;
						Tools.ScreenID = 1;
						Tools.transition.setState(Transition.TransitionEffect.VANISH);
						
					}
					if (Medium.GetState() == ButtonMenu.ButtonState.PUSHED)
					{
						Tools.MenuMusic.stop();
						Medium.SetState(ButtonMenu.ButtonState.NORMAL);
						Tools.Difficulty = 2;
						Tools.CurrentTerrain = 1;
						Tools.ScreenID = 1;
						Tools.transition.setState(Transition.TransitionEffect.VANISH);
					}
	
					if (Hard.GetState() == ButtonMenu.ButtonState.PUSHED)
					{
						Tools.MenuMusic.stop();
						Hard.SetState(ButtonMenu.ButtonState.NORMAL);
						Tools.Difficulty = 3;
						Tools.CurrentTerrain = 2;
						Tools.ScreenID = 1;
						Tools.transition.setState(Transition.TransitionEffect.VANISH);
					}
	
					if (MyScore.GetState() == ButtonMenu.ButtonState.PUSHED)
					{
						// Resets the slide timer so the board starts its descent slowly.
						ScoreTime = 0;
						MyScore.SetState(ButtonMenu.ButtonState.NORMAL);
						ScoreDown = true;
					}
	
					if (menustate == MenuState.CREDITS)
					{
						menustate = MenuState.RUNNING;
					}
					else
					{
						if (Credits.GetState() == ButtonMenu.ButtonState.PUSHED)
						{
							Credits.SetState(ButtonMenu.ButtonState.NORMAL);
							menustate = MenuState.CREDITS;
							
						}
						if (MoreGames.GetState() == ButtonMenu.ButtonState.PUSHED)
						{
							
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean keyDown(int keycode)
	{
		// BACK stops the music and exits the app from the menu.
		if (keycode == Keys.BACK)
		{
			Tools.MenuMusic.stop();
			Gdx.app.exit();
		}
		return false;
	}

	/**
	 * Scales window pixels to camera units and flips Y, because touch origin is top-left while the
	 * camera origin is bottom-left. For example, with an 800x600 window and a 1200x800 camera, a
	 * touch at (400,150) gives touch_X 600 and touch_Y 800-200=600.
	 */
	private void GetTouchedPosition(int screenx, int screeny)
	{
		float tempX = screenx / (float) Gdx.graphics.getWidth()
				* Tools.CamWidth;
		float tempY = screeny / (float) Gdx.graphics.getHeight()
				* Tools.CamHeight;
		Tools.touch_X = (int) tempX;
		Tools.touch_Y = Tools.CamHeight - (int) tempY;
	}
}
