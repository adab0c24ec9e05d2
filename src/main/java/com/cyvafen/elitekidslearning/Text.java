/*
 * Wraps a word-wrapped libGDX Label, sized to given bounds, whose BitmapFont is loaded from
 * Fonts/baby plus the id plus .fnt. The constructor builds the font, style and label, draw renders
 * the label at full alpha, and Dispose frees the font and drops the references.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class Text extends Actor {

    private FileHandle file;
    private BitmapFont font;
    public Label.LabelStyle Style = new Label.LabelStyle();
    public Label Text;
    
 	/**
 	 * A scale of 0 leaves the font at its loaded size. If loading fails, the error is printed and
 	 * the Text label stays null.
 	 */
 	public Text(int id,String mText, float x, float y, float Width, float Height, float scale)
	{
		// load font 
 		try
		{
        file = Gdx.files.internal("Fonts/baby" + id + ".fnt");
        font = new BitmapFont(file, false);
        Style.font = font;
        if(scale != 0.0)
        	Style.font.scale(scale);
        
        Text = new Label(mText, Style);
        Text.setBounds(x, y, Width, Height);
        Text.setWrap(true);
        
  		}
		catch(Exception ex)
		{
			System.err.println("Error creating the Text " + ex.getMessage());
		}
	}
 	
    /**
     * Only the font holds native resources here. With Text nulled, any later draw call throws a
     * NullPointerException.
     */
    public void Dispose()
    {
        try
        {
            font.dispose();
           
            Text = null;
            file = null;
            Style = null;
        }
        catch (Exception e)
        {
        	System.err.println("Error disposing of the Text " + e.getMessage());
        }


    }
    
    // Draw
    public void draw (SpriteBatch spriteBatch) {
    	    
    	Text.draw(spriteBatch, 1);
    }

}
