/*
 * Serves as the game entry point: it builds every screen once in create, starts on the loading
 * screen, and forwards advertising requests to a platform handler when one is supplied.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

public class FunWithMath extends Game
{
    
    LoadingScreen loadingScreen;
    GameScreen gameScreen;
    MainMenu mainMenu;
    PopBalloon popBalloon;
    PopReward popReward;
    public AssetManager manager = new AssetManager();
    
    ActionResolver actionResolver;
    public static IReqHandler ExternalHandler;
    
    
    /**
     * obj must implement ActionResolver in both cases. When valid is 1 it must also implement
     * IReqHandler, and it becomes the static handler shared by the ad methods.
     */
    public FunWithMath(int valid, Object obj )
    {
    
     if(valid==1)
     {
         ExternalHandler=(IReqHandler)obj;
         actionResolver=(ActionResolver)obj;
     }
     else
     {
         
         actionResolver =(ActionResolver)obj;
     } 
         
        }
    
    
	@Override
	public void create()
	{
		loadingScreen = new LoadingScreen(this);
		mainMenu = new MainMenu(this);
		gameScreen = new GameScreen(this);
                popBalloon= new PopBalloon(this);
                popReward = new PopReward(this);
		this.setScreen(loadingScreen);
                
	}
        /**
         * Each ad method passes a flag to the handler and does nothing when no handler was given.
         */
        public void hideads()
            {
             if(ExternalHandler!=null)
             ExternalHandler.showAds(false);
            }
        public void showads()
            {
             if(ExternalHandler!=null)
             ExternalHandler.showAds(true);
            }
        public void showadsfullscreen()
            {
             if(ExternalHandler!=null)
             ExternalHandler.showAds2(true);
            }
        public void loadadsfullscreen()
            {
             if(ExternalHandler!=null)
             ExternalHandler.showAds2(false);
            }
}
