/*
 * Each test enables a module in a fresh world, sets up positions, blocks or entities with TestGame
 * commands, and draws a frame. frame() returns the count of drawn vertices as the comments figure
 * them, and labels() lists the texts drawn in the world. Some modules also cancel the game's own
 * drawing, checked with cancelled(), or print to chat, checked with printed().
 */
package com.gallanix.module.impl.render;

import static com.gallanix.module.impl.Modules.cancelled;
import static com.gallanix.module.impl.Modules.frame;
import static com.gallanix.module.impl.Modules.labels;
import static com.gallanix.module.impl.Modules.on;
import static com.gallanix.module.impl.Modules.press;
import static com.gallanix.module.impl.Modules.printed;
import static com.gallanix.module.impl.Modules.set;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.module.Module;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Modules that draw lines, boxes and labels in the world. */
public class WorldDrawingTest {

    @Before
    public void start() {
        TestGame.reset();
        TestGame.run("world");
    }

    @Test
    public void blockOutlineReplacesTheGamesOutlineOfTheBlockAimedAt() {
        Module m = on(BlockOutlineModule.class);
        TestGame.run("aim 0 3 0");
        // Aiming at 0 3 0 draws the fill, 6 faces × 4 = 24, and the game's highlight is cancelled.
        assertEquals("the fill's 6 faces", 24, frame());
        assertEquals(asList("DrawBlockHighlightEvent"), cancelled());
        set(m, "Fill", false);
        // With Fill off frame() returns 0.
        assertEquals(0, frame());
    }

    @Test
    public void breadcrumbsTrailYourStepsAndStartAgainAfterATeleport() {
        on(BreadcrumbsModule.class);
        // 0.5, 1.5 and 2.5 each add a point; 1.7 is only 0.2 on from the last point and adds none.
        for (String x : new String[]{"0.5", "1.5", "1.7", "2.5"}) {
            TestGame.run("move " + x + " 4 0.5");
            TestGame.ticks(1);
        }
        assertEquals("a point each half block", 3, frame());
        // A jump of 37.5 blocks counts as a teleport and clears the trail.
        TestGame.run("move 40 4 0.5");
        assertEquals(0, frame());
    }

    @Test
    public void chunkBordersOutlineTheChunkYouAreIn() {
        on(ChunkBordersModule.class);
        // 12 posts of the chunks around, 36 of yours, and 6 rings of 4 lines within 16 blocks of you.
        assertEquals(2 * (12 + 36 + 6 * 4), frame());
    }

    @Test
    public void deathWaypointMarksWhereYouDiedUntilYouGetBackThere() {
        on(DeathWaypointModule.class);
        TestGame.run("move 100.5 4 0.5", "death");
        frame();   // on the death screen: health 0, not flagged dead yet
        TestGame.run("respawn");
        frame();
        // After the respawn the label shows 100m to the death spot.
        assertEquals(asList("Death (100m)"), labels());
        TestGame.run("move 98.5 4 0.5");
        frame();
        // Within 2 blocks of the spot the waypoint is gone.
        assertEquals(0, labels().size());
        // The chat line gives the whole-block position, 100, 4, 0.
        assertEquals(asList("\u00a79[Combo] \u00a77You died at \u00a7f100, 4, 0"), printed("[chat] "));
    }

    @Test
    public void waypointsAreAddedAndRemovedOnTheirKeysAndKeptInTheConfig() {
        Module m = on(WaypointsModule.class, "Add Key", "N", "Clear Key", "M");
        TestGame.run("move 10.5 4 0.5");
        press("N");
        TestGame.run("move 0.5 4 20.5");
        press("N");
        frame();
        // Waypoint 1 at 10.5, 0.5 is √(10² + 20²) ≈ 22.4 from the player at 0.5, 20.5, shown as
        // 22m.
        assertEquals(asList("Waypoint 1 (22m)", "Waypoint 2 (0m)"), labels());
        // Taken before clearing, so loadExtra can bring both waypoints back.
        JsonObject saved = m.saveExtra();
        press("M");
        frame();
        assertEquals(0, labels().size());
        m.loadExtra(saved);
        frame();
        assertEquals(2, labels().size());
        // Three chat lines: two adds and one clear.
        assertEquals(3, printed("[chat] ").size());
    }

    @Test
    public void lightOverlayMarksTheDarkSpotsAroundYou() {
        on(LightOverlayModule.class);
        TestGame.ticks(9);
        // The flat world's whole floor within 12 blocks: 25 x 25 crosses of 2 lines.
        assertEquals(25 * 25 * 4, frame());
        // Glowstone 6 blocks up lights the floor below it and its 4 neighbours to 9 and 8: not marked.
        TestGame.run("block 0 10 0 glowstone");
        TestGame.ticks(10);
        assertEquals((25 * 25 - 5) * 4, frame());
        TestGame.run("move 0.5 40 0.5");
        // 36 blocks above the floor nothing is within range, so nothing is marked.
        TestGame.ticks(9);
        assertEquals(0, frame());
    }

    @Test
    public void tntTimerShowsTheFuseOfNearbyTnt() {
        on(TntTimerModule.class);
        TestGame.run("tnt 3 4 0 30", "tnt 60 4 0 30");
        frame();
        // Only the TNT 3 blocks away is labelled; the one 60 blocks off gets none.
        assertEquals(asList("1.40s"), labels());
    }

    @Test
    public void nameTagsDrawTheirOwnTagsForOtherPlayers() {
        on(NameTagsModule.class);
        TestGame.run("player Bob");
        frame();
        // The game's own tag event is cancelled; the module draws Bob's name itself.
        assertEquals(asList("Pre"), cancelled());
        assertTrue(labels().contains("Bob"));
    }

    @Test
    public void selfNametagShowsYourNameInThirdPerson() {
        on(SelfNametagModule.class);
        frame();
        assertEquals(0, labels().size());
        TestGame.run("key F5");
        frame();
        assertTrue(labels().contains("Player"));
        // Cycles back to first person.
        TestGame.run("key F5", "key F5");
    }
}
