package com.cyvafen.elitekidslearning;

import static org.junit.Assert.fail;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.BufferUtils;
import java.nio.ByteBuffer;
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

    /**
     * On the render thread: draws one more frame and tells whether it shows the colour (RGB) at
     * (x, y), y up, give or take the rounding of blending.
     */
    static boolean shows(int x, int y, int colour) {
        game.render();
        ByteBuffer rgba = BufferUtils.newByteBuffer(4);
        Gdx.gl.glReadPixels(x, y, 1, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, rgba);
        for (int channel = 0; channel < 3; channel++) {
            int wanted = colour >> (16 - 8 * channel) & 0xff;
            if (Math.abs((rgba.get(channel) & 0xff) - wanted) > 2) {
                return false;
            }
        }
        return true;
    }

    /** The flat colour of a placeholder region of the game objects sheet, as RGB. */
    static int colourOf(String region) {
        return onRender(() -> {
            TextureRegion found = Tools.GameObjectsSheet.findRegion(region);
            TextureData data = found.getTexture().getTextureData();
            data.prepare();
            Pixmap page = data.consumePixmap();
            int rgba = page.getPixel(found.getRegionX(), found.getRegionY());
            page.dispose();
            return rgba >>> 8;
        });
    }

    static void touchDown(int x, int y) {
        onRender(() -> Gdx.input.getInputProcessor().touchDown(x, y, 0, 0));
    }

    static void touchUp(int x, int y) {
        onRender(() -> Gdx.input.getInputProcessor().touchUp(x, y, 0, 0));
    }

    /** On the render thread: touches the middle of a 105x150 balloon whose corner is (x, y), y up. */
    static boolean touchBalloon(float x, float y) {
        return Gdx.input.getInputProcessor().touchDown((int) x + 52, 800 - (int) y - 75, 0, 0);
    }

    static void tap(int x, int y) {
        touchDown(x, y);
        touchUp(x, y);
    }

    /** Screen points inside the menu's Easy, Medium, Hard and PopEmAll hit boxes. */
    static final int[][] EASY_MEDIUM_HARD = {{450, 300}, {230, 470}, {470, 610}};
    static final int[] POP_EM_ALL = {780, 470};

    /** From the idle main menu, taps a button and waits for the screen it fades to. */
    static void open(int[] button, Object screen) {
        waitFor("the menu", () -> game.getScreen() == game.mainMenu
                && Tools.transition.getState() == Transition.TransitionEffect.LIGHT);
        tap(button[0], button[1]);
        waitFor("the next screen", () -> game.getScreen() == screen);
    }

    /** Reads a private field of a screen: what the player sees there that no accessor gives. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean flashing(Object screen, String prompt) {
        return GameHarness.<GeneralText>field(screen, prompt).getState() == GeneralText.GenTextBoxState.FLASHING;
    }

    static void key(int keycode) {
        onRender(() -> Gdx.input.getInputProcessor().keyDown(keycode));
    }
}
