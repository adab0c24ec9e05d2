/*
 * Runs a libGDX reward screen. A Box2D world holds a static ground box and a static cone, and ball
 * bodies are dropped one at a time from above until TOTAL_BALLS (taken from Tools.NbIce) exist.
 * Each ball body is paired with the sprite at the same index. show builds the world, sprites, two
 * cameras and the text boxes. render then spawns balls on a shrinking interval, draws the physics
 * objects through a 10-unit-wide camera and text through a 1200x800 one, and steps the world. A
 * touch or the back key starts the shared transition fading out and sets Tools.ScreenID, and
 * render switches screens once the transition reports DARK.
 */
package com.cyvafen.elitekidslearning;

import aurelienribon.bodyeditor.BodyEditorLoader;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.cyvafen.elitekidslearning.GameNumber.NumberState;
import com.cyvafen.elitekidslearning.GeneralText.GenTextBoxState;
import com.cyvafen.elitekidslearning.ImageText.ImageTextState;
import com.cyvafen.elitekidslearning.Transition.TransitionEffect;

import java.util.Random;

public class PopReward extends AbstractScreen {
	private SpriteBatch batch;
	private SpriteBatch batch2;
	private World world;
	private Body ballModel;
	/**
	 * Parallel to ballSprites: index i holds the body that ballSprites[i] follows, filled in order
	 * from 0 to ballCount-1.
	 */
	private Body[] ballModels;
	private Body coneModel;
	private Sprite[] ballSprites;
	private Sprite coneSprite;
	private Sprite background;
	private Sprite ToppingSprite;
	private Box2DDebugRenderer renderer;
	private OrthographicCamera camera;
	private OrthographicCamera camera2;
	private Sprite groundSprite;
	
	private ImageText Congrats;
	private ImageText Youreach;
	private GameNumber Number1;
	private GameNumber Number2;
	private Color NumberColor;	

	private static final float BALL_RADIUS = .383f;
	private static final float BALL_SHAPE = .17f;
	private static final float VIEWPORT_WIDTH = 10f;
	private static final float CONE_WIDTH = .975f;
	private static final float TOPPING_X_MOD = .04f;
	private static final float TOPPING_Y_MOD = .27f;

	private Vector2 coneModelOrigin;
	/**
	 * Static, so it is shared by every instance; it counts the bodies created so far and is also
	 * the next free index.
	 */
	private static int ballCount = 0;
	/**
	 * Replaced by Tools.NbIce in show before both arrays are sized from it.
	 */
	private int TOTAL_BALLS = 60;
	/**
	 * Seconds to wait between spawns; CreateBall recomputes it after each ball.
	 */
	private float Interval = 1;
	private float stateTime;
	/**
	 * Time since the text boxes last changed; after 3 seconds they are moved from PENDING to
	 * APPEAR.
	 */
	private float TextTime = 0;
	
	private final TweenManager tweenManager = new TweenManager();
	private final Random rand = new Random();
	
	private enum RewardState {
		PAUSE, RUNNING
	}

	private RewardState			mState;
	
	private GeneralText text;
	private GeneralText text2;

	public PopReward(FunWithMath game) {
		super(game);
	}

	/**
	 * Static box with half-extents 10 by 1 centred on the origin, so its top surface lies at y = 1
	 * and it spans x from -10 to 10.
	 */
	private void createGround() {
		BodyDef bd = new BodyDef();
		bd.position.set(0, 0);
		bd.type = BodyType.StaticBody;
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(10f, 1);

		FixtureDef fd = new FixtureDef();
		fd.density = 1;
		fd.friction = .5f;
		fd.restitution = 0f;
		fd.shape = shape;

		world.createBody(bd).createFixture(fd);
		shape.dispose();
	}

	private void createCone() {
		BodyEditorLoader loader = new BodyEditorLoader(
				Gdx.files.internal("Body/Cone.json"));

		BodyDef bd = new BodyDef();
		bd.type = BodyType.StaticBody;
		FixtureDef fd = new FixtureDef();
		fd.density = 1;
		fd.friction = .5f;
		fd.restitution = 0f;
		coneModel = world.createBody(bd);
		// Fixtures come from the Cone.json outline, scaled to CONE_WIDTH world units wide.
		loader.attachFixture(coneModel, "Name", fd, CONE_WIDTH);

		// The copy is kept for every frame: render subtracts it from the body position to get the
		// sprite's bottom-left corner.
		coneModelOrigin = loader.getOrigin("Name", CONE_WIDTH).cpy();
		// Puts the cone at (4.4, 0.5) in world units, near the ball drop point of x = 5.05.
		coneModel.setTransform(VIEWPORT_WIDTH * 0.44f, VIEWPORT_WIDTH * 0.05f, 0);
		coneModel.setLinearVelocity(0,0);
		coneModel.setAngularVelocity(0f);
	}

	private void CreateBall() {

		BodyDef ballBodyDef = new BodyDef();
		ballBodyDef.type = BodyDef.BodyType.DynamicBody;
		// With world gravity -10, a scale of 0.1 gives a pull of 1 unit/s², so balls fall slowly;
		// bullet turns on continuous collision so small bodies do not pass through others.
		ballBodyDef.gravityScale = 0.1f;
		ballBodyDef.bullet = true;

		PolygonShape shape = new PolygonShape();
		// The collision box is 0.34 units wide while the sprite is 0.766, so drawn balls overlap
		// their neighbours.
		shape.setAsBox(BALL_SHAPE, BALL_SHAPE);

		FixtureDef fd = new FixtureDef();
		fd.density = 0.2f;
		fd.friction = .5f;
		fd.restitution = 0f;
		fd.shape = shape;

		ballModel = world.createBody(ballBodyDef);
		ballModel.createFixture(fd);
		
		// Horizontal scatter grows with ballCount. At 0, temp is 0 and the ball drops at exactly x
		// = 5.05. At 50, 50^1.02 is about 54.07, so temp is about 4.07, and the random factor in
		// [-0.5, 0.5) gives an offset of at most about ±2.04. The % 5 keeps the sign and keeps the
		// size below 5.
		float temp = (float) Math.pow(ballCount, 1.02) - ballCount;
		float temprand = rand.nextFloat() - 0.5F;
		temp = (temp * temprand) % 5;
		float tx = (VIEWPORT_WIDTH) * 0.505f + temp;
		float ty = (VIEWPORT_WIDTH) * 0.8f;
		float angle = 0f;
	
		Vector2 vec = new Vector2();
		ballModel.setActive(true);
		ballModel.setLinearVelocity(vec.set(0, 0));
		ballModel.setAngularVelocity(0);
		ballModel.setTransform(vec.set(tx, ty), angle);
		ballModel.setAwake(true);
		// This must come before ballCount++, because both the body and CreateBallSprite use
		// ballCount as their index.
		ballModels[ballCount] = ballModel;
		shape.dispose();
		CreateBallSprite();
		ballCount++;
		// TOTAL_BALLS/(TOTAL_BALLS/5f) reduces to 5, so Interval = 1 - sqrt(ballCount)/5. After 4
		// balls it is 0.6 s, after 25 it is 0, and beyond that it is negative, so render then
		// spawns a ball every frame.
		Interval = 1 -  ((float) Math.sqrt(ballCount)/(TOTAL_BALLS/(TOTAL_BALLS/5f)));
	}

	/**
	 * Runs after the first CreateBall in show and replaces ballSprites with a new array, so slot 0
	 * is rebuilt here to match ballModels[0].
	 */
	private void createSprites() {
		coneSprite = new Sprite(Tools.GameObjectsSheet.createSprite("Cornet"));
		// Height follows the texture's aspect ratio, so the cone is CONE_WIDTH wide without
		// distortion.
		coneSprite.setSize(CONE_WIDTH, (coneSprite.getHeight() * CONE_WIDTH)
				/ (coneSprite.getWidth()));

		ballSprites = new Sprite[TOTAL_BALLS];
		ballSprites[0] = new Sprite(Tools.GameObjectsSheet.createSprite("CornetBouleFinal"));
		ballSprites[0].setSize(BALL_RADIUS * 2, BALL_RADIUS * 2);
		// Origin at the centre, so setRotation in render spins the sprite around the body's
		// position.
		ballSprites[0].setOrigin(BALL_RADIUS, BALL_RADIUS);
		ballSprites[0].setColor(Tools.RandomizeColor());
		
		groundSprite = new Sprite(Tools.GameObjectsSheet.createSprite("CornetBouleFinal"));
		groundSprite.setSize(VIEWPORT_WIDTH, 1f);
		groundSprite.setPosition(-VIEWPORT_WIDTH/2 , 0);
		groundSprite.setColor(Color.BLACK);
	}
	
	/**
	 * Writes slot ballCount, so it must run before ballCount is incremented.
	 */
	private void CreateBallSprite(){
		ballSprites[ballCount] = new Sprite(Tools.GameObjectsSheet.createSprite("CornetBouleFinal"));
		ballSprites[ballCount].setSize(BALL_RADIUS * 2, BALL_RADIUS * 2);
		ballSprites[ballCount].setOrigin(BALL_RADIUS, BALL_RADIUS);
		ballSprites[ballCount].setColor(Tools.RandomizeColor());
	}
	

	@Override
	public void pause() 
	{
	    // render does nothing in PAUSE, so physics, spawning and drawing all stop.
	    mState = RewardState.PAUSE;		
	    Tools.PopemAll.pause();
	}

	@Override
	public void resume() 
	{
		game.manager.update();
		mState = RewardState.RUNNING;
		Tools.PopemAll.play();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		mState = RewardState.RUNNING;
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setInputProcessor(this);
		renderer = new Box2DDebugRenderer();
		TOTAL_BALLS = Tools.NbIce;
		// Reset because ballCount is static and would otherwise carry over from an earlier visit.
		ballCount = 0;
		stateTime = 0f;	
		TextTime = 0f;	

		text = new GeneralText();
		// text sits low and text2 higher up in the 1200x800 space; render draws text when GameOver
		// is false and text2 when it is true.
		text.SetContent(28, 0, 25, 1200, 200 , "Touch To Continue", GenTextBoxState.PENDING, 1);
		text2 = new GeneralText();
		text2.SetContent(28, 0, 500, 1200, 200, "Touch To Continue", GenTextBoxState.PENDING, 1);

		// The world must exist before createGround, createCone and CreateBall, which all add
		// bodies to it.
		world = new World(new Vector2(0, -10), true);
		background = new Sprite(Tools.GameObjectsSheet.createSprite("CornetFond"));
		ToppingSprite = new Sprite(Tools.GameObjectsSheet.createSprite("CornetTopping"));
		
		Congrats = new ImageText(0, 0);
		Congrats.SetSprite(Tools.GameObjectsSheet.createSprite("Congrats"));
		
		Youreach = new ImageText(0, 0);
		Youreach.SetSprite(Tools.GameObjectsSheet.createSprite("You_Reached"));
		
		// Centres each image on x = 600, the middle of camera2's 1200-unit width.
		Congrats.SetX(600f - (Congrats.GetSprite().getWidth()/2));
		Congrats.SetY(550f);
		Youreach.SetX(600f - (Youreach.GetSprite().getWidth()/2));
		Youreach.SetY(300f);
		
		ToppingSprite.setSize(0.67f, 0.87f);
		
		ballModels = new Body[TOTAL_BALLS];
		ballSprites = new Sprite[TOTAL_BALLS];

		createGround();
		createCone();			
		CreateBall();		
		
		batch = new SpriteBatch();
		batch2 = new SpriteBatch();
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		// Keeps the screen's aspect ratio: on a 1280x800 display the view is 10 by 6.25 world
		// units. Centring the camera this way puts world (0,0) at the bottom-left corner.
		camera = new OrthographicCamera(VIEWPORT_WIDTH, VIEWPORT_WIDTH * h / w);
		camera.position.set(VIEWPORT_WIDTH / 2, camera.viewportHeight / 2, 0);
		camera.update();
		
		// A fixed 1200x800 space for text and images, whatever the screen resolution.
		camera2 = new OrthographicCamera(1200f, 800f);
		camera2.position.set(600f, 400f, 0);
		camera2.update();
		
		createSprites();

		// Fills index ballCount, which is 1 after the first CreateBall; the next CreateBall
		// overwrites it.
		CreateBallSprite();
		
		
		if (Tools.GameOver == true)
		{
			// Splits the level into digits: level 37 gives 3 and 7, and any hundreds are dropped
			// by % 100.
			Number1 = new GameNumber(Tools.PopEmAllLevel % 100 / 10);
			Number2 = new GameNumber(Tools.PopEmAllLevel % 10);
			
			NumberColor = Tools.RandomizeBeautifulColor();
			
			Number1.SetColor(NumberColor);
			Number2.SetColor(NumberColor);
			Number1.SetState(NumberState.APPEAR);
			Number2.SetState(NumberState.APPEAR);

			Congrats.SetState(ImageTextState.APPEAR);
			Youreach.SetState(ImageTextState.APPEAR);
			
			game.showads();
		}
		
		Tools.transition.setState(TransitionEffect.APPEAR);
		
	}

	@Override
	public void hide() {
		
		if (Tools.GameOver == true)
		{
			game.hideads();
		}
		
		text.ClearGeneralText();
		text2.ClearGeneralText();
		// Cleared so the next show starts without the game-over overlay.
		Tools.GameOver = false;
		// Releases the world, the debug renderer and both batches; show recreates all of them.
		world.dispose();
		renderer.dispose();
		batch.dispose();
		batch2.dispose();
	}

	@Override
	public void dispose() {
		batch.dispose();
		world.dispose();
	}

	@Override
	public void render(float delta) 
	{
		// (1) Update the game data and the game objects
		switch (mState) 
		{
		case RUNNING:		

			if (Tools.GameOver == true)
			{
				Number1.update(delta);
				Number2.update(delta);
				Congrats.update(delta);
				Youreach.update(delta);
			}
			
			float w = Gdx.graphics.getWidth();
			float h = Gdx.graphics.getHeight();
			Tools.transition.update(delta);
			// A box in PENDING is not updated. Once its animation reaches NORMAL it is switched to
			// FLASHING, the state that touchDown waits for.
			if (text.getState() != GeneralText.GenTextBoxState.PENDING)
			{
				text.update(delta);
			}
			if (text.getState() == GeneralText.GenTextBoxState.NORMAL)
			{
				text.setState(GeneralText.GenTextBoxState.FLASHING);
			}
			
			if (text2.getState() != GeneralText.GenTextBoxState.PENDING)
			{
				text2.update(delta);
			}
			if (text2.getState() == GeneralText.GenTextBoxState.NORMAL)
			{
				text2.setState(GeneralText.GenTextBoxState.FLASHING);
			}
			
			stateTime += delta;		
			TextTime += delta;
			// Spawns at most one ball per frame, and only while free slots remain.
			if (stateTime >= Interval && ballCount < TOTAL_BALLS) {
				CreateBall();
				stateTime = 0f;
			}
			
			// After 3 seconds both boxes start appearing together, whichever one is drawn.
			if ((TextTime >= 3) && ((text.getState() == GeneralText.GenTextBoxState.PENDING) || (text2.getState() == GeneralText.GenTextBoxState.PENDING)))
			{
				text.setState(GeneralText.GenTextBoxState.APPEAR);
				text2.setState(GeneralText.GenTextBoxState.APPEAR);
				TextTime = 0f;
			}
			

			// The sprite's own origin is set to the loaded offset, so rotation pivots on the
			// body's position.
			Vector2 conePos = coneModel.getPosition().sub(coneModelOrigin);
			coneSprite.setPosition(conePos.x, conePos.y);
			coneSprite.setOrigin(coneModelOrigin.x, coneModelOrigin.y);
			
			for (int i = 0; i < ballCount; i++) {
				Vector2 ballPos = ballModels[i].getPosition();
				// Centres the sprite on the body: a body at (5.05, 8) puts the 0.766-wide sprite's
				// corner at (4.667, 7.617).
				ballSprites[i].setPosition(ballPos.x - ballSprites[i].getWidth() / 2,
						ballPos.y - ballSprites[i].getHeight() / 2);
				ballSprites[i].setRotation(ballModels[i].getAngle() * MathUtils.radiansToDegrees);	
			}

			Gdx.gl.glClearColor(.1f, .1f, .1f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			
			// Background covers 10 by 6.67 units from the world origin, a 3:2 area.
			batch.draw(background, 0, 0, VIEWPORT_WIDTH, 6.666666f);
			coneSprite.draw(batch);
			for (int i = 0; i < ballCount; i++) 
			{
				ballSprites[i].draw(batch);
			}
			
			// The topping appears only once every ball exists; it is placed on the last ball with
			// the TOPPING offsets and turned with it.
			if (ballCount == TOTAL_BALLS)
			{
				ToppingSprite.setOrigin(0.343f, BALL_RADIUS - TOPPING_Y_MOD);
				ToppingSprite.setPosition(ballModels[ballCount - 1].getPosition().x - (ballSprites[ballCount - 1].getWidth() / 2) + TOPPING_X_MOD,
						ballModels[ballCount - 1].getPosition().y - (ballSprites[ballCount - 1].getHeight() / 2) + TOPPING_Y_MOD);
				ToppingSprite.setRotation(ballModels[ballCount - 1].getAngle() * MathUtils.radiansToDegrees);	
				ToppingSprite.draw(batch);
			}
			// Drawn last in the world batch, so the fade lies over the background, cone and balls
			// but not the text batch.
			Tools.transition.draw(batch);
			batch.end();
			
		
			batch2.setProjectionMatrix(camera2.combined);
			batch2.begin();
			
			if (Tools.GameOver == true)
			{
				text2.draw(batch2);
			}
			else
			{
				text.draw(batch2);
			}
			
			if (Tools.GameOver == true)
			{			
				Congrats.draw(batch2);
				Youreach.draw(batch2);
				// Shows two digits for levels 10 and up, the units digit alone for 1 to 9, and
				// none for 0 or below.
				if (Tools.PopEmAllLevel > 9 )
				{			
					Number1.draw(batch2, 630, 280, 90, 120);		
					Number2.draw(batch2, 716, 280, 90, 120);	
				}
				else if (Tools.PopEmAllLevel > 0)
				{			
					Number2.draw(batch2, 640, 280, 90, 120);	
				}
			}
			
			batch2.end();
			
			tweenManager.update(1 / 30f);
			// The world advances a fixed 1/60 s per frame whatever delta is, and after drawing, so
			// each frame shows the previous step's positions.
			world.step(1 / 60f, 10, 10);
			
			// Switches only when the fade-out has finished: ScreenID 2 leads to popBalloon and 1
			// to mainMenu, as set by touchDown or keyDown.
			if (Tools.transition.getState() == TransitionEffect.DARK)
			{			
				if (Tools.ScreenID == 2)
				{
					game.setScreen(game.popBalloon);
				}
				else if (Tools.ScreenID == 1)
				{
					game.setScreen(game.mainMenu);
				}		
			}

			break;
		default:
			break;
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Acts only once a text box is FLASHING, so touches during the first 3 seconds and the
		// appear animation are ignored.
		if ((text.getState() == GenTextBoxState.FLASHING) || (text2.getState() == GenTextBoxState.FLASHING))
		{
			// After game over it stops the music, targets the main menu and resets the level to 1;
			// otherwise it targets popBalloon.
			if (Tools.GameOver == true)
			{
				Tools.PopemAll.stop();
				Tools.ScreenID = 1;
				Number1.SetState(NumberState.VANISH);
				Number2.SetState(NumberState.VANISH);
				Congrats.SetState(ImageTextState.VANISH);
				Youreach.SetState(ImageTextState.VANISH);
				Tools.transition.setState(TransitionEffect.VANISH);
				
				Tools.PopEmAllLevel = 1;
				Tools.MusicPlaying = false;
			}
			else
			{
				Tools.ScreenID = 2;
				Tools.transition.setState(TransitionEffect.VANISH);
			}
			
			text.setState(GeneralText.GenTextBoxState.VANISH);
			if (Tools.GameOver == true)
			{
				text2.setState(GeneralText.GenTextBoxState.VANISH);
			}
		}
		
		// Always reports the touch as handled.
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
	      if( keycode == Input.Keys.BACK)
		  { 
			  // The back key acts only while the transition is LIGHT, and then does what a touch
			  // does without waiting for the text to flash.
			  if (Tools.transition.getState() == TransitionEffect.LIGHT)
			  {
				  
					if (Tools.GameOver == true)
					{
						Tools.PopemAll.stop();
						Tools.ScreenID = 1;
						Number1.SetState(NumberState.VANISH);
						Number2.SetState(NumberState.VANISH);
						Congrats.SetState(ImageTextState.VANISH);
						Youreach.SetState(ImageTextState.VANISH);
						Tools.transition.setState(TransitionEffect.VANISH);
						
						Tools.PopEmAllLevel = 1;
						Tools.MusicPlaying = false;
					}
					else
					{
						Tools.ScreenID = 2;
						Tools.transition.setState(TransitionEffect.VANISH);
					}
					
				  // Boxes still in PENDING are left in that state.
				  if (text.getState() != GeneralText.GenTextBoxState.PENDING)
				  {	
					  text.setState(GeneralText.GenTextBoxState.VANISH);
				  }
				  if ((text2.getState() != GeneralText.GenTextBoxState.PENDING) && (Tools.GameOver == true))
				  {	
					  text2.setState(GeneralText.GenTextBoxState.VANISH);
				  }
			  }
				  
		  }			  
		// Returns false, so the key is reported as not handled.
		return false;
	}
}
