package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Starts the game in a 1200x800 desktop window. There is no ad handler on the desktop, so the
 * game's ad calls do nothing.
 */
public class DesktopLauncher {

    static LwjglApplicationConfiguration config() {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = 1200;
        config.height = 800;
        return config;
    }

    public static void main(String[] args) {
        new LwjglApplication(new FunWithMath(0, null), config());
    }
}
