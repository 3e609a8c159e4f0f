/*
 * Each test enables one overlay module in a fresh world and draws a frame. It then compares the
 * cancelled events, or the count frame() returns, with what the module should hide or draw. Going
 * by the tests' own messages, the count is four per drawn quad.
 */
package com.gallanix.module.impl.render;

import static com.gallanix.module.impl.Modules.cancelled;
import static com.gallanix.module.impl.Modules.frame;
import static com.gallanix.module.impl.Modules.on;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.gallanix.TestGame;

import org.junit.Before;
import org.junit.Test;

/** Modules that hide or replace part of the screen overlay. */
public class OverlayModulesTest {

    @Before
    public void start() {
        TestGame.reset();
        TestGame.run("world");
    }

    @Test
    public void noPumpkinHidesTheHelmetOverlay() {
        on(NoPumpkinModule.class);
        frame();
        assertEquals(asList("HELMET"), cancelled());
    }

    @Test
    public void noPortalOverlayHidesThePortalOverlay() {
        on(NoPortalOverlayModule.class);
        frame();
        assertEquals(asList("PORTAL"), cancelled());
    }

    @Test
    public void noBossBarHidesTheBossBar() {
        on(NoBossBarModule.class);
        frame();
        assertEquals(asList("BOSSHEALTH"), cancelled());
    }

    @Test
    public void crosshairReplacesTheGamesInFirstPersonOnly() {
        on(CrosshairModule.class, "Dot", true);
        // Five shapes, each with an outline, four vertices apiece: 5 × 2 × 4 = 40.
        assertEquals("4 arms and the dot, each with an outline", 40, frame());
        assertEquals(asList("CROSSHAIRS"), cancelled());
        // In the F5 view the module draws nothing.
        TestGame.run("key F5");
        assertEquals(0, frame());
        // Two more presses cycle the view back to first person.
        TestGame.run("key F5", "key F5");
    }

    @Test
    public void lowFireHidesTheFireOverlayWhileBurning() {
        on(LowFireModule.class);
        TestGame.run("burn 3");
        frame();
        assertEquals(asList("RenderBlockOverlayEvent"), cancelled());
    }

    @Test
    public void lowHealthWarningRedsTheEdgesAtItsHealth() {
        on(LowHealthWarningModule.class, "Hearts", 3);
        // 20 − 13 leaves 7 health, 3.5 hearts, above the 3-heart threshold, so nothing is drawn.
        TestGame.run("damage 13");   // 7 health: 3.5 hearts
        assertEquals(0, frame());
        TestGame.run("damage 1");
        // One more point leaves 3 hearts: four edge quads, 4 × 4 = 16.
        assertEquals("4 edges", 16, frame());
    }
}
