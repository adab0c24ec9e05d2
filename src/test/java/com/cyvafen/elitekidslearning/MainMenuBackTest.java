/*
 * Checks that BACK on the main menu stops the menu music and ends the LWJGL loop thread. The
 * thread is found by name and joined for up to ten seconds.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import org.junit.Test;

public class MainMenuBackTest extends GameHarness {

    @Test
    public void backStopsTheMusicAndQuits() throws InterruptedException {
        Thread loop = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("LWJGL Application")).findFirst().get();
        assertTrue(onRender(() -> Tools.MenuMusic.isPlaying()));
        key(Keys.BACK);
        assertFalse(Tools.MenuMusic.isPlaying());
        loop.join(10000);
        assertFalse("the application still runs", loop.isAlive());
    }
}
