/*
 * Checks the state right after start-up. The main menu must be both the current screen and the
 * input processor. The digit, terrain, terrain object, colour and Pop assets must be loaded, and
 * Difficulty starts at 2.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Gdx;

import org.junit.Test;

public class StartTest extends GameHarness {

    @Test
    public void loadsEveryAssetAndOpensTheMainMenu() {
        onRender(() -> {
            assertSame(game.mainMenu, game.getScreen());
            assertSame(game.mainMenu, Gdx.input.getInputProcessor());
            assertEquals(10, Tools.number.length);
            for (int i = 0; i < 10; i++) {
                assertNotNull(Tools.number[i]);
            }
            // Each of the three terrains needs its own sprite plus a sprite for each of its twelve
            // scenery objects.
            for (int t = 0; t < 3; t++) {
                assertNotNull(Tools.terrain[t].GetSprite());
                for (int i = 0; i < 12; i++) {
                    assertNotNull(Tools.terrain[t].GetTerrainObject(i).GetSprite());
                }
            }
            assertEquals(11, Tools.GameColor.length);
            assertEquals(3, Tools.Pop.length);
            assertNotNull(Tools.MenuMusic);
            // The starting difficulty is 2, the middle of the levels 1 to 3.
            assertEquals(2, Tools.Difficulty);
            return null;
        });
    }
}
