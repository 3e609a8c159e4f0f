/*
 * Tests the HUD elements that read the player's own state. Each element is set up by commands
 * passed to Hud.on and is mostly checked through getValue after a tick. frames(n) pauses 20 ms
 * after each tick so that time-driven animations advance. Private fields read through Hud.field
 * expose the target, the animations and the mouse offsets.
 */
package com.gallanix.module.impl.hud;

import static com.gallanix.module.impl.hud.Hud.field;
import static com.gallanix.module.impl.hud.Hud.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.util.animation.Animation;

import net.minecraft.entity.Entity;

import org.junit.Test;

/** The elements that show the player's own state: position, rotation, health, food, effects, movement, fights. */
public class HudPlayerTest {

    /**
     * Each frame is one tick followed by 20 ms of wall time, which gives animations time to move
     * between ticks.
     */
    private static void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            TestGame.ticks(1);
            Thread.sleep(20);
        }
    }

    @Test
    public void coordinatesRoundEachAxisDown() {
        CoordinatesModule m = on(CoordinatesModule.class, "move -0.5 64.2 1000.9");
        TestGame.ticks(1);
        // Each axis is floored: -0.5 becomes -1, 64.2 becomes 64 and 1000.9 becomes 1000.
        assertEquals("-1, 64, 1000", m.getValue());
    }

    @Test
    public void directionNamesTheCompassPoint() {
        DirectionModule m = on(DirectionModule.class, "look 90 0");
        TestGame.ticks(1);
        assertEquals("W (90)", m.getValue());
        TestGame.run("look -135 0");
        // A yaw of -135 is shown as -135 + 360 = 225, which falls in the NE sector.
        assertEquals("NE (225)", m.getValue());
    }

    @Test
    public void rotationWrapsTheYaw() {
        RotationModule m = on(RotationModule.class, "look 190 -30.5");
        TestGame.ticks(1);
        // A yaw of 190 wraps to 190 - 360 = -170, and the pitch is shown as given.
        assertEquals("-170.0 / -30.5", m.getValue());
    }

    @Test
    public void chunkInfoGivesChunkAndOffset() {
        ChunkInfoModule m = on(ChunkInfoModule.class, "move -1.5 4 35.2");
        TestGame.ticks(1);
        // x -1.5 floors to -2, which is chunk -2 >> 4 = -1 at offset -2 & 15 = 14; z 35.2 floors
        // to 35, which is chunk 2 at offset 3.
        assertEquals("-1, 2  (14, 3)", m.getValue());
    }

    @Test
    public void netherCoordsConvertBothWays() {
        NetherCoordsModule m = on(NetherCoordsModule.class, "move 100 4 -20");
        TestGame.ticks(1);
        // In the overworld the nether point is x / 8 floored: 100 / 8 = 12.5 gives 12, and -20 / 8
        // = -2.5 gives -3.
        assertEquals("Nether 12, -3", m.getLabel() + " " + m.getValue());
        TestGame.run("dimension -1");
        // In the nether the coordinates are multiplied by 8 instead, giving 800 and -160.
        assertEquals("Overworld 800, -160", m.getLabel() + " " + m.getValue());
    }

    @Test
    public void healthFollowsDamage() {
        HealthModule m = on(HealthModule.class, "damage 3.5");
        TestGame.ticks(1);
        // 20 health less 3.5 damage.
        assertEquals("16.5", m.getValue());
    }

    @Test
    public void hungerShowsTheFoodLevel() {
        HungerModule m = on(HungerModule.class, "food 7 2.5");
        TestGame.ticks(1);
        assertEquals("7", m.getValue());
    }

    @Test
    public void saturationShowsTheHiddenValue() {
        SaturationModule m = on(SaturationModule.class, "food 7 2.5");
        TestGame.ticks(1);
        // This is the same food command as the hunger test, but here the saturation 2.5 is shown.
        assertEquals("2.5", m.getValue());
    }

    @Test
    public void xpShowsLevelAndProgress() {
        XpLevelModule m = on(XpLevelModule.class, "xp 12 0.456");
        TestGame.ticks(1);
        // Progress 0.456 is shown as 45 %, cut rather than rounded.
        assertEquals("12 (45%)", m.getValue());
    }

    @Test
    public void potionEffectsGrowARowPerEffect() {
        PotionEffectsModule m = on(PotionEffectsModule.class);
        assertEquals(0, Hud.drawn());
        TestGame.run("effect speed 90 1", "effect strength 30");
        assertTrue(Hud.drawn() > 0);
        // Two rows of 12 plus 6, that is 30.
        assertEquals(2 * 12 + 6, m.getHeight(), 0.001);
    }

    @Test
    public void movementStatusPutsSneakBeforeSprintBeforeWalk() {
        MovementStatusModule m = on(MovementStatusModule.class);
        TestGame.ticks(1);
        assertEquals("Standing", m.getValue());
        TestGame.run("hold W");
        TestGame.ticks(1);
        assertEquals("Walking", m.getValue());
        TestGame.run("hold LCONTROL");
        TestGame.ticks(1);
        assertEquals("Sprinting", m.getValue());
        TestGame.run("hold LSHIFT");
        TestGame.ticks(1);
        // Sneaking wins while the sprint and walk keys are still held.
        assertEquals("Sneaking", m.getValue());
    }

    @Test
    public void speedIsBlocksPerSecond() {
        SpeedModule m = on(SpeedModule.class, "look 45 0", "hold W");
        TestGame.ticks(2);
        assertEquals("4.3 b/s", m.getValue());
        TestGame.run("hold LCONTROL");
        TestGame.ticks(1);
        assertEquals("5.6 b/s", m.getValue());
    }

    @Test
    public void distanceAddsUpTheWalk() {
        DistanceModule m = on(DistanceModule.class, "hold D");
        TestGame.ticks(20);
        assertEquals("4 m", m.getValue());
    }

    @Test
    public void comboCountsHitsUntilYouAreHit() {
        ComboModule m = on(ComboModule.class, "player Alex", "target Alex");
        TestGame.ticks(1);
        TestGame.run("attack Alex");
        TestGame.ticks(10);
        TestGame.run("attack Alex");
        TestGame.ticks(1);
        // Two hits, ten ticks apart, count 2.
        assertEquals("2", m.getValue());
        TestGame.run("damage 1");
        TestGame.ticks(1);
        // Taking any damage resets the count to 0.
        assertEquals("0", m.getValue());
    }

    @Test
    public void targetHudFollowsTheHitPlayerUntilFarAway() throws InterruptedException {
        TargetHudModule m = on(TargetHudModule.class, "player Alex 3.5 4 0.5", "attack Alex 6");
        frames(30);
        assertEquals("Alex", ((Entity) field(m, "target")).func_70005_c_());
        // After thirty frames the bar has settled at 14 of 20, or 0.7, following the hit of 6.
        assertEquals(0.7f, ((Animation) field(m, "bar")).get(), 0.01f);
        TestGame.run("move 30 4 0.5");
        TestGame.ticks(1);
        // Moving 30 blocks away clears the target.
        assertNull(field(m, "target"));
    }

    @Test
    public void reachMeasuresFromTheEyes() {
        ReachModule m = on(ReachModule.class, "player Alex 3.5 4 4.5", "target Alex");
        TestGame.ticks(1);
        assertEquals("5.26", m.getValue());
    }

    @Test
    public void keystrokesLightTheHeldKeys() throws InterruptedException {
        KeystrokesModule m = on(KeystrokesModule.class, "hold W", "hold SPACE");
        frames(10);
        Animation[] keys = (Animation[]) field(m, "anims");
        // Slots 0 and 4 belong to the held W and space keys; after ten frames they are nearly lit,
        // while the other four stay at exactly 0.
        assertTrue(keys[0].get() > 0.9f && keys[4].get() > 0.9f);
        assertEquals(0f, keys[1].get() + keys[2].get() + keys[3].get() + keys[5].get(), 0f);
    }

    @Test
    public void mouseStrokesFollowTheMouseWithinTheBox() {
        MouseStrokesModule m = on(MouseStrokesModule.class);
        TestGame.ticks(1);
        TestGame.run("turn 100 -20");
        TestGame.ticks(1);
        // 0.35 of the move, at most 15, then eased back by at most a third in one frame.
        float dx = (Float) field(m, "dx"), dy = (Float) field(m, "dy");
        // For the 100 by -20 turn: 100 * 0.35 = 35 is capped at 15 and eased to above 9.5, while
        // -20 * 0.35 = -7 eases to between -7 and -4.4.
        assertTrue(dx + " " + dy, dx > 9.5f && dx <= 15f && dy >= -7f && dy < -4.4f);
    }

    @Test
    public void bowChargeEasesUpToFull() {
        BowChargeModule m = on(BowChargeModule.class, "give bow", "use");
        TestGame.ticks(10);
        // The vanilla bow power for 10 ticks is f = 0.5, then (0.25 + 1) / 3 = 0.4167, shown as 41
        // %.
        assertEquals("41%", m.getValue());
        TestGame.ticks(20);
        // After 30 ticks the draw is past 20 ticks, so the power is capped at full.
        assertEquals("100%", m.getValue());
    }
}
