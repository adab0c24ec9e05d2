package com.cyvafen.elitekidslearning;

import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;

/**
 * Starts the game as the desktop launcher does, in the real LWJGL backend (under Xvfb), once per
 * test class, and drives it on its render thread. Touches are screen coordinates of the 1200x800
 * window, y down.
 */
abstract class GameHarness {

    static FunWithMath game;

    @BeforeClass
    public static void startGame() {
        LwjglApplicationConfiguration config = DesktopLauncher.config();
        config.forceExit = false;
        game = new FunWithMath(0, null);
        new LwjglApplication(game, config);
        waitFor("the main menu", () -> game.getScreen() == game.mainMenu);
    }

    /** Runs the call on the render thread between two frames; its failure fails the test. */
    static <T> T onRender(Callable<T> call) {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable t) {
                result.completeExceptionally(t);
            }
        });
        try {
            return result.get(10, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            throw new AssertionError(e.getCause());
        } catch (Exception e) {
            throw new AssertionError("the render thread did not answer", e);
        }
    }

    static void waitFor(String what, Callable<Boolean> condition) {
        waitFor(what, condition, 30);
    }

    static void waitFor(String what, Callable<Boolean> condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!onRender(condition)) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static void touchDown(int x, int y) {
        onRender(() -> Gdx.input.getInputProcessor().touchDown(x, y, 0, 0));
    }

    static void touchUp(int x, int y) {
        onRender(() -> Gdx.input.getInputProcessor().touchUp(x, y, 0, 0));
    }

    static void tap(int x, int y) {
        touchDown(x, y);
        touchUp(x, y);
    }

    static void key(int keycode) {
        onRender(() -> Gdx.input.getInputProcessor().keyDown(keycode));
    }
}
