/*
 * Holds the game's shared state as static fields: the current question, progress counters,
 * terrain, sprites, sounds, music and medals. It also runs a small answer state machine over that
 * state. InitGoodAnswer or InitBadAnswer records the outcome of an answer and moves actionState to
 * GOOD or BAD. CheckAction then acts on that state by moving to the next question, revealing an
 * object or removing one, and returns to STANDARD. While in STANDARD, CheckAction now and then
 * starts a random animation on a visible terrain object. The question, terrain and sound fields
 * are used without null checks, so they must be set before these methods run.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.Random;

public class Tools {

    public enum QuestionType {
        ADDITION, SUBSTRACT, MIN, MAX}

    public enum DisplayType {VERTICAL, CIRCLE, ELLIPSE, SINUS, SINUSVERT, VERTRAND,FREEUP}

    public static Question question;
    /**
     * Count of correct answers toward currentObjective. A good answer raises it and a bad one
     * lowers it, so it can drop below zero, which CheckAction treats as losing the last revealed
     * object.
     */
    public static int currentQuestion;
    /**
     * Number of correct answers needed to reveal the next object. InitObjective sets it, and
     * CheckAction compares it for exact equality with the int currentQuestion.
     */
    public static double currentObjective;
    public static QuestionType questionType;
    public static DisplayType displayType;
    public static OrthographicCamera camera;

    public static float ScreenWidth = 1200;
    public static float ScreenHeight = 800;

    public static float CamWidth = 1200;
    public static float CamHeight = 800;
    public static float Brightness = 0;

    public static float touch_X = 0;
    public static float touch_Y = 0;

    /**
     * Index into terrain. The random-animation switch in CheckAction handles the values 0, 1 and
     * 2.
     */
    public static int CurrentTerrain = 1;
    /** 1 Easy, 2 Medium, 3 Hard: sets the number ranges, balloon count and balloon speed. */
    public static int Difficulty;
    public static Terrain[] terrain = new Terrain[3];
    /**
     * Index of the next terrain object to reveal. After index 11 is shown it becomes 12 and
     * LastSet is raised.
     */
    public static int CurrentObject = 0;
    public static int NbIce = 0;
    public static Transition transition = new Transition();
    public static Sprite blankballoon = new Sprite();
    public static Sprite transparentballoon = new Sprite();
    public static Sprite OperationPlus=new Sprite();
    public static Sprite OperationMinus=new Sprite();
    public static Sprite OperationEqual=new Sprite();
    public static Sprite blankMin=new Sprite();
    public static Sprite transparentMin=new Sprite();
    public static Sprite blankMax=new Sprite();
    public static Sprite transparentMax=new Sprite();
    public static boolean ObjectAppeared = false;
    /**
     * True once the final object (index 11) has appeared. The next completed objective then shows
     * Congrats instead of another object.
     */
    public static boolean LastSet = false;
    public static boolean RandomAnimate = false;
    /**
     * Counts CheckAction calls made in STANDARD state; it is compared against randomfact to space
     * out random animations.
     */
    private static int cptrandom = 0;
    private static int randomfact = 30;
    /**
     * Exclusive upper bound for the random roll in CheckAction. Only rolls 0 to 4 (or 0 to 3,
     * depending on terrain) trigger an animation. At 50 that gives a chance of about 4 or 5 in 50,
     * and after Congrats it is lowered to 10.
     */
    public static int randomrange = 50;
    public static  int ScreenID = 0;
    public static boolean Sound = true;
    public static boolean GameOver = false;
    public static int PopEmAllLevel=1;
    public static float GameTime=0;
    public static int nbBronze=0;
    public static int nbSilver=0;
    public static int nbGold=0;

    public static Sprite[] number;
    public static ImageText Congrats;
    public static TextureAtlas GameObjectsSheet;
    public static TextureAtlas Background1Sheet;
    public static TextureAtlas Background2Sheet;
    public static TextureAtlas Background3Sheet;
   

    public static Sound Bravo;
    public static Sound GoodAnswer;
    public static Sound Miss;
    public static Medal Gold;
    public static Medal Silver;
    public static Medal Bronze;
    public static  ParticleEffect bravoEffect;
    public static Sound Pop[];
    public static float[] Appear;
    public static float[] Vanish;
    public static Color[] GameColor;
    public static Music Lvl1;
    public static Music Lvl2;
    public static Music Lvl3;
    public static Music MenuMusic;
    public static Music PopemAll;
    public static boolean MusicPlaying = false;

    
    public static Animation dismiss;

    // Define the state of the statemachine
    private static ActionState actionState = ActionState.STANDARD;

    /**
     * STANDARD is idle. GOOD and BAD mark an answer outcome that CheckAction has not yet handled.
     */
    public enum ActionState {
        STANDARD ,
        GOOD ,
        BAD
    }

    /**
     * Picks one of GameColor's first 11 entries at random, so GameColor must hold at least 11
     * colors.
     */
    public static Color RandomizeBeautifulColor()
    {
        Random r = new Random();
        int col = r.nextInt(11);
        return GameColor[col];
    }
    
    /**
     * Sets one randomly chosen channel to full intensity and the other two to nextInt(255)/255,
     * which is 0 to 254/255 and never exactly 1. Alpha is always 1.
     */
    public static Color RandomizeColor()
    {
        float r = 0;
        float g = 0;
        float b = 0;
        
        Random t = new Random();
        int rgbChoice = t.nextInt(3);
        if(rgbChoice == 0)
        {
            t = new Random();
            r = 1f;
            g = (t.nextInt(255)/255f);
            b = (t.nextInt(255)/255f);
        }
        else if(rgbChoice == 1)
        {
            r = (t.nextInt(255)/255f);
            g = 1f;
            b = (t.nextInt(255)/255f);
        }
        else if(rgbChoice == 2)
        {
            r = (t.nextInt(255)/255f);
            g = (t.nextInt(255)/255f);
            b = 1f;
        }
 
        Color col = new Color(r,g,b,1);
        return col;        
    }
    
    /**
     * Marks the question as passed and counts one step toward the objective. The visible effect
     * waits until CheckAction sees GOOD.
     */
    public static void InitGoodAnswer() {
        question.SetSuccess(true);
        actionState = ActionState.GOOD;
        currentQuestion++;
    }

    /**
     * Marks the question as failed and removes one step, possibly going negative. CheckAction
     * decides what follows.
     */
    public static void InitBadAnswer() {
        question.SetSuccess(false);
        actionState = ActionState.BAD;
        currentQuestion--;
    }

    /**
     * Dispatches on actionState. GOOD and BAD wait until the question's success flag (and for
     * GOOD, its visibility) allow it, then act and return to STANDARD. Until then the state stays
     * pending across calls.
     */
    public static void CheckAction() {

        // Get the current state of statemachine
        switch (actionState) {
            case STANDARD:
                // The counter is checked before it is incremented. Starting from 0, the first
                // trigger comes on the 31st call, and after that on every 30th call, because a
                // reset to 0 is followed at once by ++ to 1.
                if (cptrandom == randomfact) {
                    Random rand = new Random();
                    int temp = rand.nextInt(randomrange);
                    switch (CurrentTerrain) {
                        case 0:
                            // Each case picks a fixed terrain object. It only changes that object
                            // if it is currently VISIBLE, so objects that are appearing or
                            // vanishing are left alone. Rolls with no case do nothing.
                            switch (temp) {
                                case 0:
                                    if (terrain[CurrentTerrain].GetTerrainObject(0).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(0).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                case 1:
                                    if (terrain[CurrentTerrain].GetTerrainObject(5).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(5).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                case 2:
                                    if (terrain[CurrentTerrain].GetTerrainObject(4).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(4).setState(TerrainObject.ObjState.RANDOMANIMATE);
                                    }
                                    
                                    break;
                                case 3:
                                    if (terrain[CurrentTerrain].GetTerrainObject(7).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(7).setState(TerrainObject.ObjState.RANDOMANIMATE);
                                    }
                                    break;
                                case 4:
                                    if (terrain[CurrentTerrain].GetTerrainObject(8).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(8).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 1:
                            switch (temp) {
                                case 0:
                                    if (terrain[CurrentTerrain].GetTerrainObject(0).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(0).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                case 1:
                                    if (terrain[CurrentTerrain].GetTerrainObject(6).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(6).setState(TerrainObject.ObjState.RANDOMANIMATE);
                                    }
                                    break;
                                case 2:
                                    if (terrain[CurrentTerrain].GetTerrainObject(7).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(7).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                case 3:
                                    if (terrain[CurrentTerrain].GetTerrainObject(10).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(10).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 2:
                            switch (temp) {
                                case 0:
                                    if (terrain[CurrentTerrain].GetTerrainObject(2).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(2).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                case 1:
                                    if (terrain[CurrentTerrain].GetTerrainObject(6).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(6).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                case 2:
                                    if (terrain[CurrentTerrain].GetTerrainObject(9).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(9).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                case 3:
                                    if (terrain[CurrentTerrain].GetTerrainObject(10).getState() == TerrainObject.ObjState.VISIBLE) {
                                        terrain[CurrentTerrain].GetTerrainObject(10).setState(TerrainObject.ObjState.RANDOMCONTROLLEDANIMATE);
                                    }
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                    cptrandom = 0;

                }
                cptrandom++;
                break;
            case GOOD:
                // Waits for the question to report success and be hidden, and for no object reveal
                // to be pending.
                if (question.GetSuccess() && !ObjectAppeared && !question.GetQuestionVisible()) {
                    if (currentQuestion == currentObjective) {

                        // All objects are already shown. Congrats appears, and shrinking
                        // randomrange makes the idle animations fire far more often.
                        if(LastSet)
                        {
                               Congrats.SetState(ImageText.ImageTextState.APPEAR);
                               randomrange = 10;
                        }
                        else
                        {
                            terrain[CurrentTerrain].GetTerrainObject(CurrentObject).setState(TerrainObject.ObjState.APPEAR);
                            ObjectAppeared = true;

                            // Reaching index 11 means the final object is now showing. Both
                            // branches still advance CurrentObject, so it ends at 12.
                            if (CurrentObject == 11) {
                                LastSet = true;
                                CurrentObject++;
                            } else {
                                CurrentObject++;
                            }
                            // Progress restarts for the next object. NextQuestion is not called on
                            // this path.
                            currentQuestion=0;
                        }
                    } else {
                        NextQuestion();
                    }
                    actionState = ActionState.STANDARD;
                }
                break;
            case BAD:
                if (!question.GetSuccess()) {
                    // With no object revealed there is nothing to take away, so the count is
                    // clamped at 0 rather than going negative.
                    if (CurrentObject == 0) {
                        currentQuestion = 0;
                    } else if (currentQuestion < 0) {
                        Miss.play();
                        CurrentObject--;
                        LastSet = false;
                        terrain[CurrentTerrain].GetTerrainObject(CurrentObject).setState(TerrainObject.ObjState.VANISH);
                        InitObjective();       
                        currentQuestion=(int)currentObjective-1;
                    }
                    actionState = ActionState.STANDARD;
                }
                break;
        }
    }
    
    /**
     * Clears ObjectAppeared and replaces question with a freshly initialized Question. The new
     * instance starts with its own success and visibility state.
     */
    public static void NextQuestion()
    {
        ObjectAppeared = false;
        question = null;
        question = new Question();
        question.InitQuestion();        
    }
    
    /**
     * Objects are earned in groups of three with growing cost. Indices 0 to 2 need 1 answer, 3 to
     * 5 need 2, 6 to 8 need 3 and 9 to 11 need 4; for example, CurrentObject 6 gives ceil(7/3) =
     * 3. After the last set the value stays at 4.
     */
    public static void InitObjective()
    {
        if(LastSet)
        {
            currentObjective=4;
        }
        else
        {
            currentObjective=Math.ceil((CurrentObject+1.0)/3);
        }
    }

    public static void Next()
    {
        
    }
    public static void Previous()
    {
        
    }     
    
    /**
     * Plays the sound chosen on the previous call, starting with Pop[0], then picks the next one
     * from indices 0 to 2. Pop must therefore hold at least three sounds.
     */
    public static void PlayPoP()
    {
        Pop[indexpop].play();
        indexpop = rand.nextInt(3);
    }
    /**
     * Declared below PlayPoP but initialized when the class loads, so both fields are ready before
     * the first call.
     */
    private static int indexpop=0;
    private static  Random rand = new Random();      
}
