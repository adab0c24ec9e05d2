/*
 * Runs one round of play on one of three terrains, chosen by Tools.CurrentTerrain, with most state
 * held in static Tools fields. show() builds the question, the terrain music, the particle effect,
 * the ambient sounds and the medal counters. Each running frame, render() advances the timers,
 * updates every object and then draws it inside one sprite batch. Touches are turned into camera
 * coordinates and stored in Tools for the question objects to read. Once the "Touch To Continue"
 * prompt flashes, a touch fades the screen out, and render() then opens the main menu. hide()
 * stops, resets and releases what show() set up.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.cyvafen.elitekidslearning.GeneralText.GenTextBoxState;
import com.cyvafen.elitekidslearning.ImageText.ImageTextState;
import com.cyvafen.elitekidslearning.Medal.MedState;
import com.cyvafen.elitekidslearning.Question.QuestionState;
import com.cyvafen.elitekidslearning.QuestionObject.QObjState;
import com.cyvafen.elitekidslearning.TerrainObject.ObjState;
import com.cyvafen.elitekidslearning.Transition.TransitionEffect;

public class GameScreen extends AbstractScreen
{

	/**
	 * While PAUSE, render() skips all updating and drawing; only the transition check after the
	 * switch still runs.
	 */
	private enum GameState
	{
		PAUSE, RUNNING
	};

	/**
	 * Seconds since the terrain particle effect was last restarted; PrintEffect restarts it once
	 * this passes 8.
	 */
	private float effectTime = 0;
	private float adtime;

	/**
	 * Medal icons drawn at one third of their atlas size beside the counters.
	 */
	private Sprite bronzeMedal;
	private Sprite goldMedal;
	private Sprite silverMedal;

	private GeneralText nbGold;
	private GeneralText nbSilver;
	private GeneralText nbBronze;
	/**
	 * The "Touch To Continue" prompt: PENDING until 4 s into the bravo sequence, then APPEAR, then
	 * FLASHING once it reaches NORMAL; only a touch while FLASHING leaves the screen.
	 */
	private GeneralText text;

	private GameState gamestate;
	private SpriteBatch spriteBatch;
	/**
	 * Counter colour, set per terrain in show().
	 */
	private Color colText;

	/**
	 * Seconds counted while Tools.bravoEffect exists; it drives the bravo sound at 1.8 s and the
	 * prompt at 4 s.
	 */
	private float textTime = 0;
	/**
	 * Makes the bravo sound play once per visit; hide() clears it.
	 */
	private boolean soundPlaying = false;
	private boolean adloaded = false;

	/**
	 * Only stores the game; the batch, texts and sprites are built in show() because hide()
	 * disposes them.
	 */
	public GameScreen(FunWithMath g)
	{
		super(g);
	}

	/**
	 * Rebuilds the shared camera at the fixed CamWidth by CamHeight size, centred so (0,0) is the
	 * bottom-left corner; width and height are ignored, so the scene stretches to the window. It
	 * uses spriteBatch, which libGDX's Game.setScreen creates first by calling show() before
	 * resize().
	 */
	@Override
	public void resize(int width, int height)
	{
		Tools.camera = new OrthographicCamera(Tools.CamWidth, Tools.CamHeight);
		Tools.camera.position.set(Tools.CamWidth / 2f, Tools.CamHeight / 2f, 0);
		Tools.camera.update();
		spriteBatch.setProjectionMatrix(Tools.camera.combined);
	}

	@Override
	public void pause()
	{
		// PAUSE stops updates and drawing in render(); a fullscreen ad is shown as well.
		gamestate = GameState.PAUSE;
		game.showadsfullscreen();
	}

	@Override
	public void resume()
	{
		gamestate = GameState.RUNNING;
		game.loadadsfullscreen();
	}

	@Override
	public void dispose()
	{

	}

	@Override
	public void render(float delta)
	{
		switch (gamestate)
		{
		case RUNNING:
			Tools.GameTime += delta;

			// When a bravo effect exists (it is created outside this screen), a timeline runs: for
			// example at textTime 1.9 the sound plays once, and at 4.1 the pending prompt is told
			// to appear.
			if (Tools.bravoEffect != null)
			{
				textTime += delta;

				if (!soundPlaying && textTime > 1.8f)
				{
					Tools.Bravo.play();
					soundPlaying = true;

				}

				if (text.getState() == GenTextBoxState.PENDING && textTime > 4.0f)
				{
					text.setState(GenTextBoxState.APPEAR);
				}
			}

			effectTime += delta;

			Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			// Actions and updates run before drawing, so each frame shows the state of that same
			// frame.
			Tools.CheckAction();
			UpdateObjects(delta);

			// The three terrains differ only in whether the particle effects go under or over the
			// balloons; on terrain 1 they are drawn first, beneath them. The transition overlay is
			// drawn after the scene, and the prompt after that, so the prompt stays visible as the
			// screen darkens. Any other terrain value draws nothing.
			switch (Tools.CurrentTerrain)
			{
			case 0:
				spriteBatch.begin();

				PrintSequence(delta);
				PrintBalloon();
				PrintEffect(delta);
				PrintDark();
				text.draw(spriteBatch);

				spriteBatch.end();

				break;

			case 1:
				spriteBatch.begin();

				PrintSequence(delta);
				PrintEffect(delta);
				PrintBalloon();
				PrintDark();
				text.draw(spriteBatch);

				spriteBatch.end();
				break;

			case 2:
				spriteBatch.begin();

				PrintSequence(delta);
				PrintBalloon();
				PrintEffect(delta);
				PrintDark();
				text.draw(spriteBatch);

				spriteBatch.end();
				break;
			}

			// The fade advances after drawing, so the next frame shows the new overlay.
			Tools.transition.update(delta);
			break;
		}

		// This is checked even while paused. ScreenID 0, which touchDown sets, sends the player to
		// the main menu once the fade has fully darkened.
		if (Tools.transition.getState() == TransitionEffect.DARK)
		{
			if (Tools.ScreenID == 0)
			{
				game.setScreen(game.mainMenu);
			}
		}
	}

	@Override
	public void show()
	{
		Tools.randomrange = 50;
		// Catching the back key lets keyDown receive BACK instead of the system handling it.
		Gdx.input.setCatchBackKey(true);
		spriteBatch = new SpriteBatch();
		Gdx.input.setInputProcessor(this);
		gamestate = GameState.RUNNING;
		// Fades the scene in from the start of the visit.
		Tools.transition.setState(TransitionEffect.APPEAR);
		// Indices are reset before a new Question is built and initialised for this visit.
		Tools.currentQuestion = 0;
		Tools.CurrentObject = 0;
		Tools.question = new Question();
		Tools.question.InitQuestion();

		text = new GeneralText();
		// PENDING keeps the prompt hidden and not updated until the bravo timeline moves it on.
		text.SetContent(28, 0, 25, 1200, 200, "Touch To Continue", GenTextBoxState.PENDING, 1);

		// Each terrain loops its own music and loads its own particle file, with images looked up
		// in the internal "effects" folder, then places the emitter for that scene.
		switch (Tools.CurrentTerrain)
		{
		case 0:
			Tools.Lvl1.play();
			Tools.Lvl1.setLooping(true);
			Tools.terrain[0].GetEffect().load(Gdx.files.internal("effects/Feuilles.p"), Gdx.files.internal("effects"));
			Tools.terrain[0].GetEffect().setPosition(-50, 450);
			break;
		case 1:
			Tools.Lvl2.play();
			Tools.Lvl2.setLooping(true);
			Tools.terrain[1].GetEffect().load(Gdx.files.internal("effects/Bulles.p"), Gdx.files.internal("effects"));
			Tools.terrain[1].GetEffect().setPosition(200, -10);
			break;
		case 2:
			Tools.Lvl3.play();
			Tools.Lvl3.setLooping(true);
			Tools.terrain[2].GetEffect().load(Gdx.files.internal("effects/Lucioles.p"), Gdx.files.internal("effects"));
			Tools.terrain[2].GetEffect().setPosition(600, 100);
			break;
		}

		// Sizes are divided by 3, so an image 150 units wide in the atlas is drawn 50 wide.
		bronzeMedal = new Sprite(Tools.GameObjectsSheet.createSprite("BronzeMedal"));
		bronzeMedal.setSize(bronzeMedal.getWidth() / 3f, bronzeMedal.getHeight() / 3f);

		silverMedal = new Sprite(Tools.GameObjectsSheet.createSprite("SilverMedal"));
		silverMedal.setSize(silverMedal.getWidth() / 3f, silverMedal.getHeight() / 3f);

		goldMedal = new Sprite(Tools.GameObjectsSheet.createSprite("GoldMedal"));
		goldMedal.setSize(goldMedal.getWidth() / 3f, goldMedal.getHeight() / 3f);

		if (Tools.CurrentTerrain == 0)
		{
			colText = new Color(0.18f, 0.24f, 1f, 1f);
		}
		else if (Tools.CurrentTerrain == 1)
		{
			colText = new Color(0.86f, 0, 0.83f, 1f);
		}
		else
		{
			colText = new Color(1f, 0, 0f, 1f);
		}

		// Counters sit at y 730, 630 and 530, beside the bronze, silver and gold icons drawn at y
		// 700, 600 and 500.
		nbBronze = new GeneralText();
		nbBronze.SetContent(40, 10, 730, 200, 200, "0", GenTextBoxState.NORMAL, 0);
		nbBronze.SetCustomColor(colText);

		nbSilver = new GeneralText();
		nbSilver.SetContent(40, 10, 630, 200, 200, "0", GenTextBoxState.NORMAL, 0);
		nbSilver.SetCustomColor(colText);

		nbGold = new GeneralText();
		nbGold.SetContent(40, 10, 530, 200, 200, "0", GenTextBoxState.NORMAL, 0);
		nbGold.SetCustomColor(colText);

		// Cleared so the first restart of the effect comes 8 s after show().
		effectTime = 0f;
		LoadTerrainSound();

		game.loadadsfullscreen();
	}

	/**
	 * Undoes show() so the next visit starts fresh, whichever terrain it uses.
	 */
	@Override
	public void hide()
	{
		Tools.Bravo.stop();
		Tools.GoodAnswer.stop();

		nbBronze.ClearGeneralText();
		nbSilver.ClearGeneralText();
		nbGold.ClearGeneralText();
		text.ClearGeneralText();

		// Only a visit that reached the bravo effect disposes it and shows a fullscreen ad;
		// setting it to null keeps the next visit from starting the bravo timeline at once.
		if (Tools.bravoEffect != null)
		{
			Tools.bravoEffect.dispose();
			Tools.bravoEffect = null;
			game.showadsfullscreen();
		}

		// The batch is disposed here and rebuilt by the next show().
		spriteBatch.dispose();
		textTime = 0;
		effectTime = 0;
		soundPlaying = false;

		Tools.LastSet = false;

		// Deactivate Terrain Object
		for (int i = 0; i < 12; i++)
		{
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(i).setState(ObjState.INVISIBLE);
		}

		Tools.Congrats.SetState(ImageTextState.INVISIBLE);

		Tools.nbBronze = 0;
		Tools.nbSilver = 0;
		Tools.nbGold = 0;

		Tools.Gold.SetState(MedState.INVISIBLE);
		Tools.Silver.SetState(MedState.INVISIBLE);
		Tools.Bronze.SetState(MedState.INVISIBLE);

		// Must run while CurrentTerrain still names the terrain loaded in show(), because it picks
		// the music, effect and sounds by that value.
		UnloadTerrain();
	}

	/**
	 * Updates the prompt, question, balloons, the 12 terrain objects, the medals and the
	 * congratulation image, then copies the medal counts into the counter texts. An exception ends
	 * the rest of this frame's updates and is printed to stderr, and drawing still goes ahead.
	 */
	private void UpdateObjects(float delta)
	{
		try
		{
			switch (gamestate)
			{
			case RUNNING:

				// A PENDING prompt is not updated, so it stays hidden until render() sets APPEAR.
				if (text.getState() != GenTextBoxState.PENDING)
				{
					text.update(delta);
				}
				// NORMAL means the appear animation has finished; switching straight to FLASHING
				// is what makes touchDown accept the prompt.
				if (text.getState() == GenTextBoxState.NORMAL)
				{
					text.setState(GenTextBoxState.FLASHING);
				}

				if (Tools.question.GetState() != QuestionState.INVISIBLE)
				{
					Tools.question.update(delta);
				}

				// Question objects in STANDBY are neither updated here nor drawn in PrintBalloon.
				for (int i = 0; i < Tools.question.GetQuestionObject().length; i++)
				{
					if (Tools.question.GetQuestionObject(i).GetState() != QObjState.STANDBY)
					{
						Tools.question.GetQuestionObject(i).update(delta);
					}
				}

				for (int i = 0; i < 12; i++)
				{
					Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(i).update(delta);
				}

				Tools.Bronze.update(delta);
				Tools.Silver.update(delta);
				Tools.Gold.update(delta);
				Tools.Congrats.update(delta);

				// Counters are refreshed every frame, so any change to Tools.nbBronze, nbSilver or
				// nbGold shows on the next frame.
				nbBronze.getText().Text.setText(String.valueOf(Tools.nbBronze));
				nbSilver.getText().Text.setText(String.valueOf(Tools.nbSilver));
				nbGold.getText().Text.setText(String.valueOf(Tools.nbGold));

				break;
			}
		}
		catch (Exception ex)
		{
			System.err.println("Error Updating Objects " + ex.getMessage());
		}
	}

	/**
	 * Maps window pixels, with the origin at the top left, to camera units with the origin at the
	 * bottom left. For example, with a 1920 by 1080 window and a 1280 by 720 camera, a touch at
	 * (960, 270) gives touch_X 640 and touch_Y 720 - 180 = 540.
	 */
	private void GetTouchedPosition(int screenx, int screeny)
	{
		float tempX = (float) screenx / Gdx.graphics.getWidth() * Tools.CamWidth;
		float tempY = (float) screeny / Gdx.graphics.getHeight() * Tools.CamHeight;
		Tools.touch_X = (int) tempX;
		Tools.touch_Y = Tools.CamHeight - (int) tempY;
	}

	/**
	 * Draws back to front: terrain, terrain objects, question, medals, then the counter icons at x
	 * 15 with their numbers, then the congratulation image. An exception skips whatever remains of
	 * this sequence for the frame.
	 */
	private void PrintSequence(float delta)
	{
		try
		{
			PrintBackground();
			PrintObjects();
			PrintQuestion();
			PrintMedal();

			spriteBatch.draw(bronzeMedal, 15, 700, bronzeMedal.getWidth(), bronzeMedal.getHeight());
			nbBronze.draw(spriteBatch);

			spriteBatch.draw(silverMedal, 15, 600, silverMedal.getWidth(), silverMedal.getHeight());
			nbSilver.draw(spriteBatch);

			spriteBatch.draw(goldMedal, 15, 500, goldMedal.getWidth(), goldMedal.getHeight());
			nbGold.draw(spriteBatch);

			Tools.Congrats.draw(spriteBatch);
		}
		catch (Exception ex)
		{
			System.err.println("Error during the printing sequence: " + ex.getMessage());
		}
	}

	private void PrintBackground()
	{
		Tools.terrain[Tools.CurrentTerrain].draw(spriteBatch);
	}

	/**
	 * Each terrain draws all 12 objects, indices 0 to 11, exactly once, in an order that sets
	 * which one overlaps another.
	 */
	private void PrintObjects()
	{
		// Draw order of the terrain objects, back to front
		switch (Tools.CurrentTerrain)
		{
		case 0: // Easy
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(10).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(2).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(1).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(9).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(8).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(7).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(6).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(0).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(5).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(3).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(11).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(4).draw(spriteBatch);
			break;

		case 1: // Medium
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(8).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(2).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(9).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(6).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(11).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(0).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(4).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(3).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(1).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(5).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(10).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(7).draw(spriteBatch);
			break;

		case 2: // Hard

			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(0).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(5).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(8).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(1).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(4).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(6).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(2).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(7).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(3).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(10).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(9).draw(spriteBatch);
			Tools.terrain[Tools.CurrentTerrain].GetTerrainObject(11).draw(spriteBatch);
			break;
		}
	}

	/**
	 * Draws the transition overlay after the scene so the fade covers it.
	 */
	private void PrintDark()
	{
		Tools.transition.draw(spriteBatch);
	}

	private void PrintQuestion()
	{
		if (Tools.question.GetState() != QuestionState.INVISIBLE)
		{
			Tools.question.draw(spriteBatch);
		}
	}

	/**
	 * Walks from the last index down, so index 0 is drawn on top; touchDown tests from index 0
	 * upward, so the balloon drawn on top is the one that takes a touch.
	 */
	private void PrintBalloon()
	{
		for (int i = Tools.question.GetQuestionObject().length - 1; i >= 0; i--)
		{
			if (Tools.question.GetQuestionObject(i).GetState() != QObjState.STANDBY)
			{
				Tools.question.GetQuestionObject(i).draw(spriteBatch);
			}
		}
	}

	/**
	 * Medals in the INVISIBLE state are skipped.
	 */
	private void PrintMedal()
	{
		if (Tools.Bronze.GetState() != MedState.INVISIBLE)
		{
			Tools.Bronze.draw(spriteBatch);
		}

		if (Tools.Silver.GetState() != MedState.INVISIBLE)
		{
			Tools.Silver.draw(spriteBatch);
		}

		if (Tools.Gold.GetState() != MedState.INVISIBLE)
		{
			Tools.Gold.draw(spriteBatch);
		}
	}

	/**
	 * draw(batch, delta) both advances and draws the particles. The bravo effect is disposed once
	 * it completes. The terrain effect is drawn every frame and restarted each time effectTime
	 * passes 8, for example at 8.01, after which the timer goes back to 0.
	 */
	private void PrintEffect(float delta)
	{
		if (Tools.bravoEffect != null)
		{
			Tools.bravoEffect.draw(spriteBatch, delta);
			if (Tools.bravoEffect.isComplete())
			{
				Tools.bravoEffect.dispose();
			}
		}
		Tools.terrain[Tools.CurrentTerrain].GetEffect().draw(spriteBatch, delta);
		if (effectTime > 8.0F)
		{
			Tools.terrain[Tools.CurrentTerrain].GetEffect().start();
			effectTime = 0;
		}
	}

	/**
	 * Attaches ambient sounds to chosen objects of the current terrain. UnloadTerrain disposes the
	 * same indices, so the two lists must be changed together.
	 */
	private void LoadTerrainSound()
	{
		switch (Tools.CurrentTerrain)
		{
		case 0:
			Tools.terrain[0].GetTerrainObject(8).SetSound("easy/windmill.ogg");
			Tools.terrain[0].GetTerrainObject(7).SetSound("easy/wind.ogg");
			Tools.terrain[0].GetTerrainObject(0).SetSound("easy/cowgrass.ogg");
			Tools.terrain[0].GetTerrainObject(5).SetSound("easy/cowbells.ogg");
			Tools.terrain[0].GetTerrainObject(4).SetSound("easy/bird.ogg");
			break;

		case 1:
			Tools.terrain[1].GetTerrainObject(6).SetSound("medium/huitre.ogg");
			Tools.terrain[1].GetTerrainObject(0).SetSound("medium/octopus.ogg");
			Tools.terrain[1].GetTerrainObject(10).SetSound("medium/bottle.ogg");
			Tools.terrain[1].GetTerrainObject(7).SetSound("medium/wind.ogg");

			break;

		case 2:
			Tools.terrain[2].GetTerrainObject(2).SetSound("hard/unicorn.ogg");
			Tools.terrain[2].GetTerrainObject(6).SetSound("hard/waterfall.ogg");
			Tools.terrain[2].GetTerrainObject(9).SetSound("hard/wind3.ogg");
			Tools.terrain[2].GetTerrainObject(10).SetSound("hard/wind4.ogg");

			break;
		}
	}

	/**
	 * Stops the terrain music, disposes the particle effect and frees the sounds that
	 * LoadTerrainSound attached.
	 */
	private void UnloadTerrain()
	{
		switch (Tools.CurrentTerrain)
		{
		case 0:
			Tools.Lvl1.stop();
			Tools.terrain[0].GetEffect().dispose();
			Tools.terrain[0].GetTerrainObject(8).DisposeSound();
			Tools.terrain[0].GetTerrainObject(7).DisposeSound();
			Tools.terrain[0].GetTerrainObject(0).DisposeSound();
			Tools.terrain[0].GetTerrainObject(5).DisposeSound();
			Tools.terrain[0].GetTerrainObject(4).DisposeSound();
			break;

		case 1:
			Tools.Lvl2.stop();
			Tools.terrain[1].GetEffect().dispose();
			Tools.terrain[1].GetTerrainObject(6).DisposeSound();
			Tools.terrain[1].GetTerrainObject(0).DisposeSound();
			Tools.terrain[1].GetTerrainObject(10).DisposeSound();
			Tools.terrain[1].GetTerrainObject(7).DisposeSound();
			break;

		case 2:
			Tools.Lvl3.stop();
			Tools.terrain[2].GetEffect().dispose();
			Tools.terrain[2].GetTerrainObject(2).DisposeSound();
			Tools.terrain[2].GetTerrainObject(6).DisposeSound();
			Tools.terrain[2].GetTerrainObject(9).DisposeSound();
			Tools.terrain[2].GetTerrainObject(10).DisposeSound();
			break;
		}
	}

	/**
	 * The position is stored first because handleActionDown takes no arguments and the objects
	 * read the touch from Tools. The loop stops at the first object that handles it, so one touch
	 * acts on only one balloon.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		GetTouchedPosition(screenX, screenY);

		for (int i = 0; i < Tools.question.GetQuestionObject().length; i++)
		{
			if (Tools.question.GetQuestionObject(i).handleActionDown())
			{
				break;
			}
		}

		// A touch on the flashing prompt starts the fade-out; render() switches to the main menu
		// once the fade reaches DARK.
		if (text.getState() == GenTextBoxState.FLASHING)
		{
			Tools.ScreenID = 0;
			Tools.transition.setState(TransitionEffect.VANISH);
			text.setState(GenTextBoxState.VANISH);

		}
		return true;
	}

	/**
	 * Keeps the shared touch position current while dragging, but reports the event as unhandled.
	 */
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer)
	{
		GetTouchedPosition(screenX, screenY);
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button)
	{
		// Records where the touch was released so the shared position matches the last contact.
		GetTouchedPosition(screenX, screenY);

		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY)
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode)
	{
		return false;
	}

	@Override
	public boolean keyTyped(char character)
	{
		return false;
	}

	/**
	 * BACK opens the main menu at once, with no fade and without the ScreenID step.
	 */
	@Override
	public boolean keyDown(int keycode)
	{
		if (keycode == Keys.BACK)
		{
			game.setScreen(game.mainMenu);
		}
		return false;
	}

	@Override
	public boolean scrolled(int amount)
	{
		return false;
	}
}
