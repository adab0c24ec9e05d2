/*
 * Lets one object act as both a libGDX Screen and an InputProcessor, so a concrete screen
 * overrides only the callbacks it uses.
 */
package com.cyvafen.elitekidslearning;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;

/**
 * Base of every screen: holds the game, and answers each Screen and InputProcessor call that a
 * screen does not override with nothing (input events report false, not handled).
 */
public abstract class AbstractScreen implements Screen, InputProcessor {

    /**
     * Set once in the constructor and never replaced; subclasses reach the shared game through it.
     */
    protected final FunWithMath game;

    public AbstractScreen(FunWithMath game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean keyDown(int keycode) {
        // Returning false tells the libGDX input system that the key was not handled; a subclass
        // returns true once it acts on an event.
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        // This is the older InputProcessor signature, which passes a single int scroll amount.
        return false;
    }
}
