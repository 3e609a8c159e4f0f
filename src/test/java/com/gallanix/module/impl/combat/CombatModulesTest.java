/*
 * Checks combat modules against a test game that is reset before each test to a world with one
 * other player in it. Each test turns one module on through the shared helpers, attacks or watches
 * that player, and then reads a hook field, the particle list, printed sound lines or the vertices
 * of a frame.
 */
package com.gallanix.module.impl.combat;

import static com.gallanix.module.impl.Modules.frame;
import static com.gallanix.module.impl.Modules.on;
import static com.gallanix.module.impl.Modules.printed;
import static com.gallanix.module.impl.Modules.set;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.asm.Hooks;
import com.gallanix.module.Module;

import java.util.List;

import net.minecraft.client.particle.EntityFX;
import net.minecraft.util.EnumParticleTypes;

import org.junit.Before;
import org.junit.Test;

public class CombatModulesTest {

    @Before
    public void start() {
        TestGame.reset();
        TestGame.run("world", "player Bob");
    }

    @Test
    public void durabilityAlertShowsWhileTheHeldItemIsUnderItsLimit() throws Exception {
        Module m = on(DurabilityAlertModule.class);
        TestGame.run("give diamond_sword 1 1500", "slot 0");   // 61 of 1561 left: 3.9 %
        // The alert blinks: 600 ms shown, 600 ms hidden.
        while ((System.currentTimeMillis() / 600) % 2 == 1 || System.currentTimeMillis() % 600 > 400) Thread.sleep(5);
        // The wait leaves the clock in the first 400 ms of a shown 600 ms half, so this frame
        // draws the alert with at least 200 ms to spare.
        assertTrue(frame() > 0);
        set(m, "Warn At", 3);
        // With a limit of 3, the 3.9 % left is no longer under it, so nothing is drawn.
        assertEquals(0, frame());
    }

    @Test
    public void hitColorSetsTheHurtTintWhileOnAndResetsIt() {
        Module m = on(HitColorModule.class, "Opacity", 50);
        // The opacity reaches the hook as soon as the module is on, 50 giving 0.5, while the
        // colour change below needs a tick.
        assertEquals(0.5f, Hooks.hitA, 0f);
        set(m, "Color", 0x00FF00);
        TestGame.ticks(1);
        assertEquals("[0.0, 1.0, 0.0]", asList(Hooks.hitR, Hooks.hitG, Hooks.hitB).toString());
        m.setEnabled(false);
        // Turning the module off puts the hook back to red at 0.3 alpha.
        assertEquals("[1.0, 0.0, 0.0, 0.3]", asList(Hooks.hitR, Hooks.hitG, Hooks.hitB, Hooks.hitA).toString());
    }

    @Test
    public void hitParticlesBurstInTheirColourForThreeTicksAfterAHit() {
        on(HitParticlesModule.class, "Color Mode", "Custom");
        List<EntityFX> fx = TestGame.mc().field_71452_i.effects;
        TestGame.run("attack Bob");
        int first = fx.size();
        TestGame.ticks(2);
        int burst = fx.size();
        TestGame.ticks(3);
        assertTrue(first + " < " + burst, 0 < first && first < burst);
        // Three more ticks add no particles, so the burst has ended.
        assertEquals(burst, fx.size());
        for (EntityFX p : fx) {
            assertTrue(p.particleId == EnumParticleTypes.CRIT.func_179348_c()
                    || p.particleId == EnumParticleTypes.CRIT_MAGIC.func_179348_c());
            // The message names the chosen colour, and the check needs blue above green above red
            // on every particle.
            assertTrue("#3B82F6", p.particleBlue > p.particleGreen && p.particleGreen > p.particleRed);
        }
    }

    @Test
    public void hitSoundsPlayTheChosenSoundOnYourHits() {
        on(HitSoundsModule.class, "Sound", "Note", "Volume", 40);
        TestGame.run("attack Bob");
        // A single hit prints exactly one sound line: the note sound with a number after it.
        assertEquals(asList("note.pling 1.4"), printed("[sound] "));
    }

    @Test
    public void hitboxesAreDrawnForPlayersInRange() {
        on(HitboxModule.class, "Range", 16);
        TestGame.run("player Far 30 4 0");
        // Bob's look line; Far is out of range, your own box is hidden in first person.
        assertEquals(2, frame());
        TestGame.run("key F5");
        // In third person your own box is shown too, which adds two vertices.
        assertEquals(4, frame());
        // Two more presses cycle the camera back to first person.
        TestGame.run("key F5", "key F5");
    }
}
