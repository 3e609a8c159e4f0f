/*
 * Each test enables a view module in a fresh world and usually checks two readings. midFrame reads
 * what the game sees while a frame is drawn; a direct read afterwards shows the value the game
 * keeps. Most modules are expected to change a value only during drawing and leave the option,
 * player or world value as it was. Enable-then-disable checks confirm that values come back. Tests
 * that change VideoSettingsModule put its setting back in a finally block, so it is restored even
 * when an assertion fails.
 */
package com.gallanix.module.impl.render;

import static com.gallanix.module.impl.Modules.fov;
import static com.gallanix.module.impl.Modules.frame;
import static com.gallanix.module.impl.Modules.midFrame;
import static com.gallanix.module.impl.Modules.on;
import static com.gallanix.module.impl.Modules.set;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.gallanix.TestGame;
import com.gallanix.module.Module;
import com.gallanix.module.impl.movement.ToggleSprint;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.GameSettings;

import org.junit.Before;
import org.junit.Test;

/** Modules that change what you see and give the game its own values back. */
public class ViewModulesTest {
    private final Minecraft mc = TestGame.mc();
    private final GameSettings gs = mc.field_71474_y;
    private EntityPlayerSP p;
    private WorldClient w;

    @Before
    public void start() {
        TestGame.reset();
        TestGame.run("world");
        p = mc.field_71439_g;
        w = mc.field_71441_e;
    }

    @Test
    public void fullbrightHoldsTheGammaAtMaximumAndGivesItBack() {
        // 0.5 is the value to give back.
        gs.field_74333_Y = 0.5f;
        Module m = on(Fullbright.class);
        gs.field_74333_Y = 0.2f;   // the options slider
        TestGame.ticks(1);
        // The 0.2 written after enabling is overwritten by 1000 within one tick.
        assertEquals(1000f, gs.field_74333_Y, 0f);
        m.setEnabled(false);
        // Disabling restores 0.5, the value from before enabling, not the later 0.2.
        assertEquals(0.5f, gs.field_74333_Y, 0f);
    }

    @Test
    public void freelookTurnsTheCameraNotThePlayerWhileItsKeyIsHeld() {
        on(FreelookModule.class);
        float yaw = p.field_70177_z;
        // With LMENU held, the turn shows as +15 on p.field_70177_z only during the frame;
        // afterwards it is back at yaw and field_74320_O reads 1.
        TestGame.run("hold LMENU", "turn 100 0");
        assertEquals(yaw + 15, midFrame(() -> p.field_70177_z), 1e-3f);
        assertEquals(asList(yaw, 1f), asList(p.field_70177_z, (float) gs.field_74320_O));
        TestGame.run("release LMENU");
        frame();
        TestGame.run("turn 100 0");
        frame();
        // After release the same turn rotates the player itself by 15, and field_74320_O is 0.
        assertEquals(yaw + 15, p.field_70177_z, 1e-3f);
        assertEquals(0, gs.field_74320_O);
    }

    @Test
    public void snaplookShowsYourFrontWhileItsKeyIsHeld() {
        on(SnaplookModule.class);
        TestGame.run("key F5", "hold V");   // from the back view
        frame();
        // Holding V moves field_74320_O from 1 to 2; release brings back 1.
        assertEquals(2, gs.field_74320_O);
        TestGame.run("release V");
        frame();
        assertEquals(1, gs.field_74320_O);
        // Two more presses bring the view back to first person.
        TestGame.run("key F5", "key F5");
        frame();
    }

    @Test
    public void zoomNarrowsTheViewWhileItsKeyIsHeld() {
        gs.field_74334_X = 80f;
        on(ZoomModule.class, "Zoom Key", "Z", "Zoom", 5);
        TestGame.run("hold Z");
        // Zoom 5 divides 80 by 5: 16 during the frame, while the option itself stays at 80.
        assertEquals(16f, midFrame(() -> gs.field_74334_X), 0f);
        assertEquals(80f, gs.field_74334_X, 0f);
        TestGame.run("release Z");
        assertEquals(80f, midFrame(() -> gs.field_74334_X), 0f);
    }

    @Test
    public void fovChangerKeepsTheFovStillWhenSprintingButNotWhenDrawingABow() {
        on(FovChangerModule.class);
        on(ToggleSprint.class);
        TestGame.run("hold W", "give bow", "slot 0");
        frame();
        // Sprinting with the module on leaves fov() at 1.
        assertEquals(1f, fov(), 0f);
        TestGame.run("use");
        frame();
        // Drawing the bow still raises it to 1.15.
        assertEquals(1.15f, fov(), 0f);
        TestGame.run("release W");
        frame();
    }

    @Test
    public void noHurtCamHidesTheHurtTimeFromTheCamera() {
        on(NoHurtCamModule.class);
        TestGame.run("damage 2");
        // During the frame the hurt time reads 0; outside it the value 9 stays after the damage.
        assertEquals(0, (int) midFrame(() -> p.field_70737_aN));
        assertEquals(9, p.field_70737_aN);
    }

    @Test
    public void noFogPushesTheFogFarOutUnlessYouAreBlind() {
        on(NoFogModule.class);
        frame();
        // The fog end is field_151451_c × 16 × 12; with field_151451_c at 8 that is 1536.
        assertEquals(gs.field_151451_c * 16 * 12f, GlStateManager.fogEnd, 0f);
        TestGame.run("effect blindness 5");
        // Zeroed first so a value left from the last frame cannot pass; with blindness the module
        // must leave it at 0.
        GlStateManager.fogEnd = 0;
        frame();
        assertEquals(0f, GlStateManager.fogEnd, 0f);
    }

    @Test
    public void timeChangerShowsItsTimeAndKeepsTheWorlds() {
        on(TimeChangerModule.class, "Time", "Night");
        TestGame.run("time 30000");
        // 30000 lies in the second day (24000 to 48000), so Night shows 24000 + 14500; the world's
        // own time reads 30001 afterwards.
        assertEquals(24000 + 14500L, (long) midFrame(() -> w.func_72820_D()));
        assertEquals(30001L, w.func_72820_D());
    }

    @Test
    public void weatherChangerShowsItsWeatherAndKeepsTheWorlds() {
        on(WeatherChangerModule.class, "Weather", "Thunder");
        TestGame.run("weather clear");
        assertEquals(asList(true, true), midFrame(() -> asList(w.func_72896_J(), w.func_72911_I())));
        // Outside the frame the clear world's values stay at 0.
        assertEquals(asList(0f, 0f), asList(w.func_72867_j(1), w.func_72819_i(1)));
        set(TestGame.module(WeatherChangerModule.class), "Weather", "Clear");
        TestGame.run("weather rain");
        // Clear over rain gives false, false during the frame, while func_72867_j keeps 1 outside
        // it.
        assertEquals(asList(false, false), midFrame(() -> asList(w.func_72896_J(), w.func_72911_I())));
        assertEquals(1f, w.func_72867_j(1), 0f);
    }

    @Test
    public void customSkyDrawsItsSkyEvenWithTheSkyTurnedOff() {
        set(TestGame.module(VideoSettingsModule.class), "Sky", false);
        // With Sky off, the world's sky renderer after one tick is the object the module must hand
        // back.
        try {
            TestGame.ticks(1);
            Object noSky = w.field_73011_w.getSkyRenderer();
            Module sky = on(SkyChangerModule.class, "Sky", "Night");
            frame();
            // The module swaps in its own renderer even with the sky turned off.
            assertNotSame(noSky, w.field_73011_w.getSkyRenderer());
            // A box of 5 faces at 4 vertices each: 20.
            assertEquals("the box's 5 faces", 20, Tessellator.func_178181_a().func_178180_c().func_178989_h());
            sky.setEnabled(false);
            TestGame.ticks(1);
            // One tick after disabling, the very same renderer object is back.
            assertSame(noSky, w.field_73011_w.getSkyRenderer());
        } finally {
            set(TestGame.module(VideoSettingsModule.class), "Sky", true);
        }
    }

    @Test
    public void videoSettingsHideTheParticleGroupsTurnedOff() {
        set(TestGame.module(VideoSettingsModule.class), "Explosions Particles", false);
        // fx is read before the particles spawn; with explosions off, only the smoke is expected
        // in it.
        List<?> fx = mc.field_71452_i.effects;
        try {
            TestGame.run("particle explosion_normal", "particle smoke_normal");
            assertEquals(1, fx.size());
        } finally {
            set(TestGame.module(VideoSettingsModule.class), "Explosions Particles", true);
        }
    }
}
