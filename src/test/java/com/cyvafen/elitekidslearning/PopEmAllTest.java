/*
 * Plays PopEmAll end to end in the live game. It pops round 1's four balloons, waits for a
 * reward-screen ball to settle before the prompt flashes, then moves to round 2. There it lets
 * every balloon escape, then checks the return to the menu and the saved pop and best-round
 * counts. A second test wraps Gdx.input in a proxy to record setCatchBackKey, then presses BACK
 * during the game.
 */
package com.cyvafen.elitekidslearning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.cyvafen.elitekidslearning.CSParticles.State;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class PopEmAllTest extends GameHarness {

    /** A rising balloon on screen whose middle no balloon offered the touch before it covers. */
    static CSParticles balloonToPop() {
        // Reads the screen's private emitter; a null emitter yields an empty list, so the search
        // simply finds nothing.
        CSEmitter emitter = field(game.popBalloon, "GameEmitter");
        CSParticles[] balloons = emitter == null ? new CSParticles[0] : emitter.GetListParticles();
        for (int i = 0; i < balloons.length; i++) {
            CSParticles balloon = balloons[i];
            if (balloon == null || balloon.GetState() != State.RANDOM) {
                continue;
            }
            // The balloon's middle, using the same 52 and 75 offsets that touchBalloon adds for a
            // 105x150 box.
            float x = balloon.GetX() + 52, y = balloon.GetY() + 75;
            boolean covered = false;
            // Only balloons after index i are checked, since by the rule above those are offered
            // the touch first and could take it.
            for (int j = i + 1; j < balloons.length; j++) {
                covered |= balloons[j] != null && balloons[j].GetState() == State.RANDOM && x >= balloons[j].GetX()
                        && x < balloons[j].GetX() + 105 && y >= balloons[j].GetY() && y < balloons[j].GetY() + 150;
            }
            // The middle must also be inside the 1200x800 window, because a rising balloon can be
            // partly off screen.
            if (!covered && x > 0 && x < 1200 && y > 0 && y < 800) {
                return balloon;
            }
        }
        return null;
    }

    @Test
    public void winningARoundRewardsAndLeadsOnLosingReturnsToTheMenu() {
        // The saved counters are read first, so the final checks are relative to them.
        long popped = onRender(() -> new PreferencesHelper().getPoped());
        long best = onRender(() -> new PreferencesHelper().getMaxRound());
        open(POP_EM_ALL, game.popBalloon);
        // Round 1 starts with NbIce at 4, and four pops win it; round 2 raises it to 5.
        assertEquals(1, Tools.PopEmAllLevel);
        assertEquals(4, Tools.NbIce);
        for (int pop = 0; pop < 4; pop++) {
            waitFor("a balloon to pop", () -> balloonToPop() != null, 20);
            onRender(() -> {
                CSParticles balloon = balloonToPop();
                // The search and the touch run in one render call, so the balloon cannot move
                // between being found and being touched.
                touchBalloon(balloon.GetX(), balloon.GetY());
                assertEquals(State.DISMISSING, balloon.GetState());
                return null;
            });
        }
        waitFor("the reward", () -> game.getScreen() == game.popReward);
        assertFalse(Tools.GameOver);
        sleep(2000);
        // Two seconds in, the balls are still falling and the prompt must not yet flash.
        assertFalse("the prompt shows before the balls have fallen", onRender(() -> flashing(game.popReward, "text")));
        // The cone spans x 4.4 to 5.375 from y 0.5; a ball on the bare floor would rest at y 1.17.
        waitFor("the first ball to rest in the cone", () -> {
            Body ball = GameHarness.<Body[]>field(game.popReward, "ballModels")[0];
            Vector2 at = ball.getPosition();
            return ball.getLinearVelocity().len() < 0.01f && at.x > 4.4f && at.x < 5.375f && at.y > 1.3f && at.y < 2.45f;
        }, 20);
        waitFor("the prompt to flash", () -> flashing(game.popReward, "text"), 10);
        tap(600, 700);
        waitFor("round 2", () -> game.getScreen() == game.popBalloon, 10);
        assertEquals(2, Tools.PopEmAllLevel);
        assertEquals(5, Tools.NbIce);

        // Nothing is tapped in round 2, so the balloons escape. The loss also leads to the reward
        // screen, now with GameOver set and the level still 2.
        waitFor("every balloon to escape", () -> game.getScreen() == game.popReward, 60);
        assertTrue(Tools.GameOver);
        assertEquals(2, Tools.PopEmAllLevel);
        waitFor("the prompt to flash", () -> flashing(game.popReward, "text2"), 10);
        tap(600, 300);
        waitFor("the menu", () -> game.getScreen() == game.mainMenu, 10);
        onRender(() -> {
            assertEquals(1, Tools.PopEmAllLevel);
            // Four pops were added, and the best round becomes 2 unless it was already higher.
            assertEquals(popped + 4, new PreferencesHelper().getPoped());
            assertEquals(Math.max(best, 2), new PreferencesHelper().getMaxRound());
            return null;
        });
    }

    @Test
    public void backIsTakenFromThePlatformAndStopsTheMusicForTheMenu() {
        // An array, so the proxy's lambda can record into it.
        Boolean[] caught = {null};
        Input input = Gdx.input;
        onRender(() -> Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(),
                new Class<?>[] {Input.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setCatchBackKey")) {
                        caught[0] = (Boolean) args[0];
                    }
                    // Every call is forwarded to the real Input, so the game behaves as before.
                    return method.invoke(input, args);
                }));
        open(POP_EM_ALL, game.popBalloon);
        assertEquals("the platform would take the back key", Boolean.TRUE, caught[0]);
        // The back key is handled inside key()'s render call, so the menu is already showing when
        // it returns.
        key(Keys.BACK);
        assertSame(game.mainMenu, game.getScreen());
        assertFalse(Tools.PopemAll.isPlaying());
    }
}
