/*
 * Shows a single logo image while the game's asset manager loads every atlas, music track and
 * sound the game needs, then fills the shared Tools fields and moves to the main menu. show()
 * loads the logo's atlas synchronously, builds a stage holding just that image, and queues the
 * remaining assets without blocking. render() polls the manager each frame and draws the logo
 * until every queued asset reports loaded. FinishLoading() then copies the assets into Tools,
 * builds digit sprites, scaling animations, medals, three terrains and a color table, and switches
 * screens. hide() releases the loading atlas and stage, so show() must run before render(),
 * resize() or hide().
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class LoadingScreen extends AbstractScreen {

    /**
     * Only passes the game up; the stage, logo and atlas stay null until show() runs.
     */
    public LoadingScreen(FunWithMath game) {
        super(game);

    }

    /**
     * Holds only the logo image; it is created in show() and disposed in hide().
     */
    private Stage stage;
    /**
     * The one actor on the stage, so render() reaches it as actor index 0 and moves it each frame.
     */
    private Image logo;
    /**
     * Atlas from the loading pack, fetched from the manager once finishLoading() has completed it.
     */
    private TextureAtlas atlas;

    @Override
    public void show() {
                                                                        
        // Queued first and on its own, so the blocking finishLoading() below only has this pack to
        // wait for before the logo can be built.
        game.manager.load("Sheets/Loading/Loading.pack", TextureAtlas.class);

        //forces the game to wait until the logo is completely loaded before continuing..
        game.manager.finishLoading();

        stage = new Stage();
        // get() works here only because finishLoading() has already completed this pack; the
        // manager will not hand out an asset that has not finished loading.
        atlas = game.manager.get("Sheets/Loading/Loading.pack", TextureAtlas.class);

        // Uses the region named "fond" from the loading atlas; its placement is overridden in
        // resize() and again in render().
        logo = new Image(atlas.findRegion("fond"));
        stage.addActor(logo);

        //load everything else...
        game.manager.load("Sheets/BackGround1/Background1Pack.pack", TextureAtlas.class);
        // These loads only queue work; the files are read as update() is called in render(), and
        // each key here must match the isLoaded() and get() calls made later.
        game.manager.load("Sheets/BackGround2/Background2Pack.pack", TextureAtlas.class);
        game.manager.load("Sheets/BackGround3/Background3Pack.pack", TextureAtlas.class);
        game.manager.load("Sheets/GameObjects/GameObjects.pack", TextureAtlas.class);
        
        //load the background music
        game.manager.load("Level1Music.ogg", Music.class);
        game.manager.load("Level2Music.ogg", Music.class);
        game.manager.load("Level3Music.ogg", Music.class);
        game.manager.load("MenuSong.ogg", Music.class);
        game.manager.load("PopEmAll.ogg", Music.class);
        
        //load the sound effects
        game.manager.load("confetis.ogg", Sound.class);
		// Effects are queued as Sound rather than Music, so FinishLoading() must request the same
		// type for each of these keys.
		game.manager.load("goodanswer.ogg", Sound.class);
		game.manager.load("miss.ogg", Sound.class);
		game.manager.load("pop1.ogg", Sound.class);
		game.manager.load("pop2.ogg", Sound.class);
		game.manager.load("pop3.ogg", Sound.class);
    }

    @Override
    public void hide() {
        // Releases the loading pack and its atlas, then the stage that showed the logo; render()
        // and resize() must not run again after this without a new show().
        game.manager.unload("Sheets/Loading/Loading.pack");
        atlas.dispose();
        stage.dispose();
    }

    @Override
    public void resize(int width, int height) {


                // Three-argument Stage viewport: the stage keeps a fixed 1200 by 800 world and,
                // with keepAspectRatio false, stretches it to fill the window.
                stage.setViewport(1200, 800, false);
                // Resets the logo to the origin, but render() moves it to (400, 155) on every
                // frame, so this position only lasts until the next frame.
                logo.setX(0);
                logo.setY(0);
    }

    @Override
    public void render(float delta) {

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); //wipe the screen

        // update() advances the queued loads and returns true once the manager's queue is done;
        // because && short-circuits, the isLoaded() checks only run after that. Each key checked
        // here is one that FinishLoading() fetches, so a key added to show() must also be added
        // here.
        if (game.manager.update() && game.manager.isLoaded("Sheets/BackGround1/Background1Pack.pack") && game.manager.isLoaded("Sheets/BackGround2/Background2Pack.pack")
        		&& game.manager.isLoaded("Sheets/BackGround3/Background3Pack.pack") && game.manager.isLoaded("Sheets/GameObjects/GameObjects.pack") 
        		&& game.manager.isLoaded("Level1Music.ogg") && game.manager.isLoaded("Level2Music.ogg") && game.manager.isLoaded("Level3Music.ogg") && game.manager.isLoaded("MenuSong.ogg") && game.manager.isLoaded("PopEmAll.ogg")
        		&& game.manager.isLoaded("confetis.ogg") && game.manager.isLoaded("goodanswer.ogg") && game.manager.isLoaded("miss.ogg")
        		&& game.manager.isLoaded("pop1.ogg") && game.manager.isLoaded("pop2.ogg") && game.manager.isLoaded("pop3.ogg"))
        {
            //if everything has completed loading...
        	
        	FinishLoading();
        	// Stops the frame right after switching screens, so the stage is not acted on or drawn
        	// once FinishLoading() has handed control to the main menu.
        	return;
        }
        
        // Advances the stage using the graphics delta time; the delta passed to render() is not
        // forwarded.
        stage.act();

        	// The logo is the only actor added, so index 0 is it; it is set to (400, 155) in the
        	// 1200 by 800 stage world every frame, overriding the (0, 0) set in resize().
        	stage.getActors().items[0].setPosition(400, 155);
        	
        stage.draw();
    }

    /**
     * Runs once all assets are loaded: publishes them through static Tools fields, builds derived
     * sprites and tables, then switches to the main menu. LoadNumber() and LoadTerrains() read the
     * sheet fields assigned at the top, so those assignments must stay first.
     */
    private void FinishLoading() {
    	
    	// Three slots, filled below from pop1, pop2 and pop3 in that order.
    	Tools.Pop = new Sound[3];
    	
    	Tools.GameObjectsSheet = game.manager.get("Sheets/GameObjects/GameObjects.pack" , TextureAtlas.class);
    	Tools.Background1Sheet = game.manager.get("Sheets/BackGround1/Background1Pack.pack" , TextureAtlas.class);
    	Tools.Background2Sheet = game.manager.get("Sheets/BackGround2/Background2Pack.pack" , TextureAtlas.class);
    	Tools.Background3Sheet = game.manager.get("Sheets/BackGround3/Background3Pack.pack" , TextureAtlas.class);
    	
    	Tools.Lvl1 = game.manager.get("Level1Music.ogg",Music.class);
    	Tools.Lvl2 = game.manager.get("Level2Music.ogg",Music.class);
    	Tools.Lvl3 = game.manager.get("Level3Music.ogg",Music.class);
    	Tools.MenuMusic = game.manager.get("MenuSong.ogg",Music.class);
    	Tools.PopemAll = game.manager.get("PopEmAll.ogg",Music.class);
    	
    	Tools.Pop[0] = game.manager.get("pop1.ogg",Sound.class);
    	Tools.Pop[1] = game.manager.get("pop2.ogg",Sound.class);
    	Tools.Pop[2] = game.manager.get("pop3.ogg",Sound.class);
    	Tools.GoodAnswer = game.manager.get("goodanswer.ogg",Sound.class);
    	// Bravo takes the sound queued under the confetis key; GoodAnswer and Miss take their
    	// matching keys.
    	Tools.Bravo = game.manager.get("confetis.ogg",Sound.class);
    	Tools.Miss = game.manager.get("miss.ogg",Sound.class);
    	
    	// Twenty opacity steps falling by 0.05: Vanish[i] equals 1 - 0.05 * i, so Vanish[0] is 1
    	// and Vanish[19] is 0.05; zero is never reached.
    	Tools.Vanish = new float[20];
    	
    	Tools.Vanish[0] = 1;
    	Tools.Vanish[1] = 0.95F;
    	Tools.Vanish[2] = 0.9F;
    	Tools.Vanish[3] = 0.85F;
    	Tools.Vanish[4] = 0.8F;
    	Tools.Vanish[5] = 0.75F;
    	Tools.Vanish[6] = 0.7F;
    	Tools.Vanish[7] = 0.65F;
    	Tools.Vanish[8] = 0.6F;
    	Tools.Vanish[9] = 0.55F;
    	Tools.Vanish[10] = 0.5F;
    	Tools.Vanish[11] = 0.45F;
    	Tools.Vanish[12] = 0.4F;
    	Tools.Vanish[13] = 0.35F;
    	Tools.Vanish[14] = 0.3F;
    	Tools.Vanish[15] = 0.25F;
    	Tools.Vanish[16] = 0.2F;
    	Tools.Vanish[17] = 0.15F;
    	Tools.Vanish[18] = 0.1F;
    	Tools.Vanish[19] = 0.05F;
    	
    	// The reverse ramp: Appear[i] equals 0.05 * (i + 1), so Appear[i] matches Vanish[19 - i];
    	// for example Appear[4] and Vanish[15] are both 0.25.
    	Tools.Appear = new float[20];
    	
    	Tools.Appear[0] = 0.05F;
    	Tools.Appear[1] = 0.1F;
    	Tools.Appear[2] = 0.15F;
    	Tools.Appear[3] = 0.2F;
    	Tools.Appear[4] = 0.25F;
    	Tools.Appear[5] = 0.3F;
    	Tools.Appear[6] = 0.35F;
    	Tools.Appear[7] = 0.4F;
    	Tools.Appear[8] = 0.45F;
    	Tools.Appear[9] = 0.5F;
    	Tools.Appear[10] = 0.55F;
    	Tools.Appear[11] = 0.6F;
    	Tools.Appear[12] = 0.65F;
    	Tools.Appear[13] = 0.7F;
    	Tools.Appear[14] = 0.75F;
    	Tools.Appear[15] = 0.8F;
    	Tools.Appear[16] = 0.85F;
    	Tools.Appear[17] = 0.9F;
    	Tools.Appear[18] = 0.95F;
    	Tools.Appear[19] = 1;
    	
    	// These three read the sheet fields set above, so they must run after those assignments;
    	// LoadTerrains() also writes into Tools.terrain and Tools.transition, which must already
    	// exist since they are not created here.
    	LoadNumber();
    	LoadTerrains();
    	LoadColor();
    	
    	// The starting difficulty is set only after every asset and table is ready.
    	Tools.Difficulty = 2;
    	
    	// The screen switch comes last so the menu finds every Tools field filled; render()
    	// returns right after this method.
    	game.setScreen(game.mainMenu);
    	game.showads();
    	
    }

    /**
     * Builds the digit sprites, the balloon, operator and min/max sprites, plus scale-up
     * animations for the POP sprite and the three medals, all from the game objects sheet.
     */
    private void LoadNumber() {
    	
    	// Indexed by digit value: number[d] comes from the region named by the digit d, so
    	// number[7] shows region "7".
    	Tools.number = new Sprite[10];
    	
    	// Each createSprite() result is wrapped in a new Sprite, giving each slot its own
    	// position, size and color.
    	Tools.number[0] = new Sprite(Tools.GameObjectsSheet.createSprite("0"));
    	Tools.number[1] = new Sprite(Tools.GameObjectsSheet.createSprite("1"));
    	Tools.number[2] = new Sprite(Tools.GameObjectsSheet.createSprite("2"));
    	Tools.number[3] = new Sprite(Tools.GameObjectsSheet.createSprite("3"));
    	Tools.number[4] = new Sprite(Tools.GameObjectsSheet.createSprite("4"));
    	Tools.number[5] = new Sprite(Tools.GameObjectsSheet.createSprite("5"));
    	Tools.number[6] = new Sprite(Tools.GameObjectsSheet.createSprite("6"));
    	Tools.number[7] = new Sprite(Tools.GameObjectsSheet.createSprite("7"));
    	Tools.number[8] = new Sprite(Tools.GameObjectsSheet.createSprite("8"));
    	Tools.number[9] = new Sprite(Tools.GameObjectsSheet.createSprite("9"));
    	
    	// These are taken straight from createSprite(), which returns a new Sprite on every call.
    	Tools.blankballoon = Tools.GameObjectsSheet.createSprite("WhiteBaloon");
    	Tools.transparentballoon = Tools.GameObjectsSheet.createSprite("TransparentBaloon");
    	
    	Tools.OperationEqual = Tools.GameObjectsSheet.createSprite("Equal");
    	Tools.OperationPlus = Tools.GameObjectsSheet.createSprite("Plus");
    	Tools.OperationMinus = Tools.GameObjectsSheet.createSprite("Minus");
    	
    	Tools.blankMin = Tools.GameObjectsSheet.createSprite("Min");
    	Tools.transparentMin = Tools.GameObjectsSheet.createSprite("Min_Ombre");
    	Tools.blankMax = Tools.GameObjectsSheet.createSprite("Max");
    	Tools.transparentMax = Tools.GameObjectsSheet.createSprite("Max_Ombre");
    	
    	
    	// Twenty copies of the POP sprite scaled up from nothing: frame i is scaled by i / 20, so
    	// frame 0 is size zero, frame 10 is half size and frame 19 is 95 percent; full size is
    	// never reached.
    	Sprite[] temp = new Sprite[20]; 

        for (int i = 0; i < temp.length; i++) {
        	temp[i] = Tools.GameObjectsSheet.createSprite("POP");
        	float percent = i / (float)temp.length;
        	temp[i].setSize(temp[i].getWidth() * percent, temp[i].getHeight() * percent);
        }

        // Animation takes TextureRegion frames; Sprite extends TextureRegion, so each scaled
        // sprite can be copied in directly.
        TextureRegion[] frames = new TextureRegion[temp.length];

        for (int i = 0; i < frames.length; i++) {
            frames[i] = temp[i];
        }

        // At 0.007 seconds per frame the 20 frames take 0.14 seconds; NORMAL mode plays them once
        // and then holds the last frame.
        Tools.dismiss = new Animation(0.007f, frames); 
        Tools.dismiss.setPlayMode(Animation.NORMAL);
        
        // Each medal repeats the scale-up with 40 frames: frame i is i / 40 of full size, so frame
        // 20 is half size; at 0.03 seconds each, one pass lasts 1.2 seconds.
        temp = new Sprite[40];


        for (int i = 0; i < temp.length; i++) {
        	
        	temp[i] = Tools.GameObjectsSheet.createSprite("BronzeMedal");
        	
        	float percent = i / (float)temp.length;
        	temp[i].setSize(temp[i].getWidth() * percent, temp[i].getHeight() * percent);
        }

        frames = new TextureRegion[40];

        for (int i = 0; i < frames.length; i++) {
            frames[i] = temp[i];
        }
        
        // Each Medal gets its own animation; play mode is then set on the object GetAnimation()
        // returns.
        Tools.Bronze = new Medal();
        Tools.Bronze.SetAnimation(0.03f, frames);
        Tools.Bronze.GetAnimation().setPlayMode(Animation.NORMAL);
        
        temp = new Sprite[40];


        for (int i = 0; i < temp.length; i++) {
        	
        	temp[i] = Tools.GameObjectsSheet.createSprite("SilverMedal");
        	
        	float percent = i / (float)temp.length;
        	temp[i].setSize(temp[i].getWidth() * percent, temp[i].getHeight() * percent);
        }

        frames = new TextureRegion[40];

        for (int i = 0; i < frames.length; i++) {
            frames[i] = temp[i];
        }

        Tools.Silver = new Medal();
        Tools.Silver.SetAnimation(0.03f, frames);
        Tools.Silver.GetAnimation().setPlayMode(Animation.NORMAL);
        
        temp = new Sprite[40];


        for (int i = 0; i < temp.length; i++) {
        	
        	temp[i] = Tools.GameObjectsSheet.createSprite("GoldMedal");
        	
        	float percent = i / (float)temp.length;
        	temp[i].setSize(temp[i].getWidth() * percent, temp[i].getHeight() * percent);
        }

        frames = new TextureRegion[40];

        for (int i = 0; i < frames.length; i++) {
            frames[i] = temp[i];
        }

        Tools.Gold = new Medal();
        Tools.Gold.SetAnimation(0.03f, frames);
        Tools.Gold.GetAnimation().setPlayMode(Animation.NORMAL);
    	
    }
    
    /**
     * Builds three terrains from their background sheets, each with a background sprite and twelve
     * objects at indices 0 to 11 that get a sprite, a position and, for some, a frame animation;
     * it relies on new Terrain() already holding those twelve objects. It ends by placing the
     * Congrats sprite.
     */
    private void LoadTerrains(){
    	
    	// Only the sprite of the shared transition object is set here.
    	Tools.transition.SetSprite(Tools.GameObjectsSheet.createSprite("dark"));
    	
    	Tools.terrain[0] = new Terrain();
    	
    	Tools.terrain[0].SetSprite(Tools.Background1Sheet.createSprite("Background1"));
    	Tools.terrain[0].GetTerrainObject(0).SetSprite(Tools.Background1Sheet.createSprite("HugeCow0"));
    	Tools.terrain[0].GetTerrainObject(1).SetSprite(Tools.Background1Sheet.createSprite("Farm"));
    	Tools.terrain[0].GetTerrainObject(2).SetSprite(Tools.Background1Sheet.createSprite("Road"));
    	Tools.terrain[0].GetTerrainObject(3).SetSprite(Tools.Background1Sheet.createSprite("Cloture"));
    	Tools.terrain[0].GetTerrainObject(4).SetSprite(Tools.Background1Sheet.createSprite("Bird0"));
    	Tools.terrain[0].GetTerrainObject(5).SetSprite(Tools.Background1Sheet.createSprite("SmallCow0"));
    	Tools.terrain[0].GetTerrainObject(6).SetSprite(Tools.Background1Sheet.createSprite("TreeLeft"));
    	Tools.terrain[0].GetTerrainObject(7).SetSprite(Tools.Background1Sheet.createSprite("TreeRight0"));
    	Tools.terrain[0].GetTerrainObject(8).SetSprite(Tools.Background1Sheet.createSprite("Windmill0"));
    	Tools.terrain[0].GetTerrainObject(9).SetSprite(Tools.Background1Sheet.createSprite("Puit"));
    	Tools.terrain[0].GetTerrainObject(10).SetSprite(Tools.Background1Sheet.createSprite("Mountains"));
    	Tools.terrain[0].GetTerrainObject(11).SetSprite(Tools.Background1Sheet.createSprite("Fruits"));
    	
    	// Windmill frames come from regions numbered 1 to 4, while region 0 serves as the object's
    	// plain sprite and first sprite; findRegion() returns null for a name the sheet lacks,
    	// which would leave a null frame.
    	TextureRegion[] frames = new TextureRegion[4];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background1Sheet.findRegion("Windmill" + (i + 1));
        }
    	Tools.terrain[0].GetTerrainObject(8).SetFirstSprite(Tools.Background1Sheet.createSprite("Windmill0"));
    	// 0.09 seconds for each of four frames makes one pass 0.36 seconds; a loop count of 5 is
    	// handed to the object.
    	Tools.terrain[0].GetTerrainObject(8).ObjectAnimation = new Animation(0.09f, frames);
    	Tools.terrain[0].GetTerrainObject(8).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[0].GetTerrainObject(8).SetIsAnimate(true);
    	Tools.terrain[0].GetTerrainObject(8).SetNbLoop(5);
    	
    	// TreeRight runs from region 0 to 9, so its first sprite is also frame 0; ten frames at
    	// 0.12 seconds take 1.2 seconds per pass.
    	frames = new TextureRegion[10];
    	
    	for (int i = 0; i < frames.length; i++) {
    		
            frames[i] = Tools.Background1Sheet.findRegion("TreeRight" + i);
            
            
        }
    	
    	Tools.terrain[0].GetTerrainObject(7).SetFirstSprite(Tools.Background1Sheet.createSprite("TreeRight0"));
    	Tools.terrain[0].GetTerrainObject(7).ObjectAnimation = new Animation(0.12f, frames);
    	Tools.terrain[0].GetTerrainObject(7).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[0].GetTerrainObject(7).SetIsAnimate(true);
    	Tools.terrain[0].GetTerrainObject(7).SetNbLoop(2);
    	
    	// HugeCow frames are regions 1 to 5, and the first sprite set below is region 5, the last
    	// frame, while the object's plain sprite stays region 0.
    	frames = new TextureRegion[5];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background1Sheet.findRegion("HugeCow" + (i + 1));
        }
    	
    	Tools.terrain[0].GetTerrainObject(0).SetFirstSprite(Tools.Background1Sheet.createSprite("HugeCow5"));
    	Tools.terrain[0].GetTerrainObject(0).ObjectAnimation = new Animation(0.165f, frames);
    	Tools.terrain[0].GetTerrainObject(0).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[0].GetTerrainObject(0).SetNbLoop(3);
    	Tools.terrain[0].GetTerrainObject(0).SetIsAnimate(true);
    	
    	// SmallCow follows the same pattern: frames are regions 1 to 4, the first sprite is region
    	// 4 and the plain sprite is region 0.
    	frames = new TextureRegion[4];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background1Sheet.findRegion("SmallCow" + (i + 1));
        }
    	
    	Tools.terrain[0].GetTerrainObject(5).SetFirstSprite(Tools.Background1Sheet.createSprite("SmallCow4"));
    	Tools.terrain[0].GetTerrainObject(5).ObjectAnimation = new Animation(0.1f, frames);
    	Tools.terrain[0].GetTerrainObject(5).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[0].GetTerrainObject(5).SetIsAnimate(true);
    	Tools.terrain[0].GetTerrainObject(5).SetNbLoop(4);
    	
    	// Bird uses regions 0 to 11; unlike the other animated objects it gets no first sprite or
    	// loop count here.
    	frames = new TextureRegion[12];
    	
    	for (int i = 0; i < frames.length; i++) {
    		
            frames[i] = Tools.Background1Sheet.findRegion("Bird" + i);
            
        }
    	
    	Tools.terrain[0].GetTerrainObject(4).ObjectAnimation = new Animation(0.1f, frames);
    	Tools.terrain[0].GetTerrainObject(4).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[0].GetTerrainObject(4).SetIsAnimate(true);
    	
    	// Every object index from 0 to 11 gets a fixed position, animated or not.
    	Tools.terrain[0].GetTerrainObject(0).SetPosition(304, 84);
    	Tools.terrain[0].GetTerrainObject(1).SetPosition(517, 324);
    	Tools.terrain[0].GetTerrainObject(2).SetPosition(452, 104);
    	Tools.terrain[0].GetTerrainObject(3).SetPosition(586, 1);
    	Tools.terrain[0].GetTerrainObject(4).SetPosition(927, 156);
    	Tools.terrain[0].GetTerrainObject(5).SetPosition(426, 68);
    	Tools.terrain[0].GetTerrainObject(6).SetPosition(0, 0);
    	Tools.terrain[0].GetTerrainObject(7).SetPosition(797, 209);
    	Tools.terrain[0].GetTerrainObject(8).SetPosition(275, 273);
    	Tools.terrain[0].GetTerrainObject(9).SetPosition(795, 265);
    	Tools.terrain[0].GetTerrainObject(10).SetPosition(574, 355);
    	Tools.terrain[0].GetTerrainObject(11).SetPosition(115, 578);
    	
    	
    	// The second terrain uses the second sheet; objects 0, 6, 7 and 10 are animated and the
    	// rest only get a sprite and a position.
    	Tools.terrain[1] = new Terrain();
    	
    	Tools.terrain[1].SetSprite(Tools.Background2Sheet.createSprite("Background2"));
    	Tools.terrain[1].GetTerrainObject(0).SetSprite(Tools.Background2Sheet.createSprite("Pieuvre0"));
    	Tools.terrain[1].GetTerrainObject(1).SetSprite(Tools.Background2Sheet.createSprite("Bateau"));
    	Tools.terrain[1].GetTerrainObject(2).SetSprite(Tools.Background2Sheet.createSprite("CoffrePirate"));
    	Tools.terrain[1].GetTerrainObject(3).SetSprite(Tools.Background2Sheet.createSprite("Mouette"));
    	Tools.terrain[1].GetTerrainObject(4).SetSprite(Tools.Background2Sheet.createSprite("Tortue"));
    	Tools.terrain[1].GetTerrainObject(5).SetSprite(Tools.Background2Sheet.createSprite("Ile"));
    	Tools.terrain[1].GetTerrainObject(6).SetSprite(Tools.Background2Sheet.createSprite("Huitre0"));
    	Tools.terrain[1].GetTerrainObject(7).SetSprite(Tools.Background2Sheet.createSprite("Palmier0"));
    	Tools.terrain[1].GetTerrainObject(8).SetSprite(Tools.Background2Sheet.createSprite("EtoileMer"));
    	Tools.terrain[1].GetTerrainObject(9).SetSprite(Tools.Background2Sheet.createSprite("Dauphin"));
    	Tools.terrain[1].GetTerrainObject(10).SetSprite(Tools.Background2Sheet.createSprite("Bouteille0"));
    	Tools.terrain[1].GetTerrainObject(11).SetSprite(Tools.Background2Sheet.createSprite("Crab"));
    	
    	// Huitre uses regions 0 to 13 at 0.17 seconds each, about 2.38 seconds per pass, and like
    	// Bird gets no first sprite or loop count.
    	frames = new TextureRegion[14];
    	
    	for (int i = 0; i < frames.length; i++) {
    		
            frames[i] = Tools.Background2Sheet.findRegion("Huitre" + i);
            
        }
    	
    	Tools.terrain[1].GetTerrainObject(6).ObjectAnimation = new Animation(0.17f, frames);
    	Tools.terrain[1].GetTerrainObject(6).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[1].GetTerrainObject(6).SetIsAnimate(true);

    	// Pieuvre, Bouteille and Palmier each use regions 0 to 7, with region 0 also set as the
    	// first sprite.
    	frames = new TextureRegion[8];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background2Sheet.findRegion("Pieuvre" + i);
        }
    	
    	Tools.terrain[1].GetTerrainObject(0).SetFirstSprite(Tools.Background2Sheet.createSprite("Pieuvre0"));
    	Tools.terrain[1].GetTerrainObject(0).ObjectAnimation = new Animation(0.08f, frames);
    	Tools.terrain[1].GetTerrainObject(0).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[1].GetTerrainObject(0).SetIsAnimate(true);
    	Tools.terrain[1].GetTerrainObject(0).SetNbLoop(2);
    	
    	frames = new TextureRegion[8];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background2Sheet.findRegion("Bouteille" + i);
        }
    	
    	Tools.terrain[1].GetTerrainObject(10).SetFirstSprite(Tools.Background2Sheet.createSprite("Bouteille0"));
    	Tools.terrain[1].GetTerrainObject(10).ObjectAnimation = new Animation(0.165f, frames);
    	Tools.terrain[1].GetTerrainObject(10).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[1].GetTerrainObject(10).SetIsAnimate(true);
    	Tools.terrain[1].GetTerrainObject(10).SetNbLoop(3);
    	
    	frames = new TextureRegion[8];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background2Sheet.findRegion("Palmier" + i);
        }
    	
    	Tools.terrain[1].GetTerrainObject(7).SetFirstSprite(Tools.Background2Sheet.createSprite("Palmier0"));
    	Tools.terrain[1].GetTerrainObject(7).ObjectAnimation = new Animation(0.1f, frames);
    	Tools.terrain[1].GetTerrainObject(7).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[1].GetTerrainObject(7).SetIsAnimate(true);
    	Tools.terrain[1].GetTerrainObject(7).SetNbLoop(3);
    	
    	Tools.terrain[1].GetTerrainObject(0).SetPosition(567, 94);
    	Tools.terrain[1].GetTerrainObject(1).SetPosition(72, 455);
    	Tools.terrain[1].GetTerrainObject(2).SetPosition(446, 0);
    	Tools.terrain[1].GetTerrainObject(3).SetPosition(332, 474);
    	Tools.terrain[1].GetTerrainObject(4).SetPosition(4, 113);
    	Tools.terrain[1].GetTerrainObject(5).SetPosition(772, 408);
    	Tools.terrain[1].GetTerrainObject(6).SetPosition(0, 88);
    	Tools.terrain[1].GetTerrainObject(7).SetPosition(794, 460);
    	Tools.terrain[1].GetTerrainObject(8).SetPosition(988, 0);
    	Tools.terrain[1].GetTerrainObject(9).SetPosition(137, 0);
    	Tools.terrain[1].GetTerrainObject(10).SetPosition(737, 388);
    	Tools.terrain[1].GetTerrainObject(11).SetPosition(922, 180);
    	
    	// The third terrain animates objects 2, 6, 9 and 10; Horse takes frames from regions 1 to
    	// 5 with region 0 as first sprite, while Water, Flower and Rose start their frames at
    	// region 0.
    	Tools.terrain[2] = new Terrain();
    	
    	Tools.terrain[2].SetSprite(Tools.Background3Sheet.createSprite("Background3"));
    	Tools.terrain[2].GetTerrainObject(0).SetSprite(Tools.Background3Sheet.createSprite("Moon"));
    	Tools.terrain[2].GetTerrainObject(1).SetSprite(Tools.Background3Sheet.createSprite("Island"));
    	Tools.terrain[2].GetTerrainObject(2).SetSprite(Tools.Background3Sheet.createSprite("Horse0"));
    	Tools.terrain[2].GetTerrainObject(3).SetSprite(Tools.Background3Sheet.createSprite("Fairy"));
    	Tools.terrain[2].GetTerrainObject(4).SetSprite(Tools.Background3Sheet.createSprite("Castle"));
    	Tools.terrain[2].GetTerrainObject(5).SetSprite(Tools.Background3Sheet.createSprite("Tree"));
    	Tools.terrain[2].GetTerrainObject(6).SetSprite(Tools.Background3Sheet.createSprite("Water0"));
    	Tools.terrain[2].GetTerrainObject(7).SetSprite(Tools.Background3Sheet.createSprite("Mushroom"));
    	Tools.terrain[2].GetTerrainObject(8).SetSprite(Tools.Background3Sheet.createSprite("TreeLight"));
    	Tools.terrain[2].GetTerrainObject(9).SetSprite(Tools.Background3Sheet.createSprite("Flower0"));
    	Tools.terrain[2].GetTerrainObject(10).SetSprite(Tools.Background3Sheet.createSprite("Rose0"));
    	Tools.terrain[2].GetTerrainObject(11).SetSprite(Tools.Background3Sheet.createSprite("Temple"));
    	
    	frames = new TextureRegion[5];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background3Sheet.findRegion("Horse" + (i + 1));
        }
    	
    	Tools.terrain[2].GetTerrainObject(2).SetFirstSprite(Tools.Background3Sheet.createSprite("Horse0"));
    	Tools.terrain[2].GetTerrainObject(2).ObjectAnimation = new Animation(0.09f, frames);
    	Tools.terrain[2].GetTerrainObject(2).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[2].GetTerrainObject(2).SetIsAnimate(true);
    	Tools.terrain[2].GetTerrainObject(2).SetNbLoop(4);
    	
    	frames = new TextureRegion[3];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background3Sheet.findRegion("Water" + i);
        }
    	
    	Tools.terrain[2].GetTerrainObject(6).SetFirstSprite(Tools.Background3Sheet.createSprite("Water0"));
    	// Three frames at 0.2 seconds give 0.6 seconds per pass, with a loop count of 6 handed to
    	// the object.
    	Tools.terrain[2].GetTerrainObject(6).ObjectAnimation = new Animation(0.2f, frames);
    	Tools.terrain[2].GetTerrainObject(6).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[2].GetTerrainObject(6).SetIsAnimate(true);
    	Tools.terrain[2].GetTerrainObject(6).SetNbLoop(6);
    	
    	frames = new TextureRegion[5];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background3Sheet.findRegion("Flower" + i);
        }
    	
    	Tools.terrain[2].GetTerrainObject(9).SetFirstSprite(Tools.Background3Sheet.createSprite("Flower0"));
    	Tools.terrain[2].GetTerrainObject(9).ObjectAnimation = new Animation(0.165f, frames);
    	Tools.terrain[2].GetTerrainObject(9).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[2].GetTerrainObject(9).SetIsAnimate(true);
    	Tools.terrain[2].GetTerrainObject(9).SetNbLoop(2);
    	
    	frames = new TextureRegion[5];
    	
    	for (int i = 0; i < frames.length; i++) {
            frames[i] = Tools.Background3Sheet.findRegion("Rose" + i);
        }
    	
    	Tools.terrain[2].GetTerrainObject(10).SetFirstSprite(Tools.Background3Sheet.createSprite("Rose0"));
    	Tools.terrain[2].GetTerrainObject(10).ObjectAnimation = new Animation(0.1f, frames);
    	Tools.terrain[2].GetTerrainObject(10).ObjectAnimation.setPlayMode(Animation.NORMAL);
    	Tools.terrain[2].GetTerrainObject(10).SetIsAnimate(true);
    	Tools.terrain[2].GetTerrainObject(10).SetNbLoop(3);
    	
    	Tools.terrain[2].GetTerrainObject(0).SetPosition(399, 158);
    	Tools.terrain[2].GetTerrainObject(1).SetPosition(570, 110);
    	Tools.terrain[2].GetTerrainObject(2).SetPosition(0, 324);
    	Tools.terrain[2].GetTerrainObject(3).SetPosition(163, 14);
    	Tools.terrain[2].GetTerrainObject(4).SetPosition(752, 307);
    	Tools.terrain[2].GetTerrainObject(5).SetPosition(503, 356);
    	Tools.terrain[2].GetTerrainObject(6).SetPosition(654, 60);
    	Tools.terrain[2].GetTerrainObject(7).SetPosition(21, 41);
    	// Placed at the same point as object 5.
    	Tools.terrain[2].GetTerrainObject(8).SetPosition(503, 356);
    	Tools.terrain[2].GetTerrainObject(9).SetPosition(774, 0);
    	Tools.terrain[2].GetTerrainObject(10).SetPosition(322, 137);
    	Tools.terrain[2].GetTerrainObject(11).SetPosition(957, 334);
    	
    	// Congrats is centered horizontally on x = 600, half the 1200 width set in resize(): a
    	// sprite 300 wide gets X = 600 - 150 = 450, and Y is fixed at 400.
    	Tools.Congrats = new ImageText(0,0);
    	Tools.Congrats.SetSprite(Tools.GameObjectsSheet.createSprite("Congrats"));
    	Tools.Congrats.SetX(600 - Tools.Congrats.GetSprite().getWidth()/2);
    	Tools.Congrats.SetY(400);
    }
    
    /**
     * Fills an eleven-entry table, indices 0 to 10, with opaque colors; every alpha is 1 and every
     * channel lies in the 0 to 1 range Color takes.
     */
    private void LoadColor() {
    	
    	Tools.GameColor = new Color[11];
    	Tools.GameColor[0] = new Color(1, 0.325F, 0.325F, 1); //red
    	Tools.GameColor[1] = new Color(0.922F, 0.988F, 0.106F, 1); //yellow
    	Tools.GameColor[2] = new Color(0.153F, 0.937F, 0.192F, 1); //green
    	Tools.GameColor[3] = new Color(0.09F, 1, 0.953F, 1); //lightblue
    	Tools.GameColor[4] = new Color(0.953F, 0.33F, 0.91F, 1); //pink
    	Tools.GameColor[5] = new Color(0.8F, 0.282F, 0.294F, 1); //lightred
    	Tools.GameColor[6] = new Color(0.424F, 0.87F, 0.58F, 1); //lightgreen
    	Tools.GameColor[7] = new Color(0.624F, 0.443F, 0.851F, 1); //lightpurple
    	Tools.GameColor[8] = new Color(0.596F, 0.945F, 0.337F, 1); //greenyellow
    	Tools.GameColor[9] = new Color(0.286F, 0.573F, 0.996F, 1); //lightblue2
    	Tools.GameColor[10] = new Color(0.294F, 0.922F, 0.404F, 1); //lightgreen2
    	
    }

}
