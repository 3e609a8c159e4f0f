/*
 * Covers modules that act on hotkeys, the server address, window focus, video options and sounds,
 * each test starting from TestGame.reset(). The mc and gs fields are taken when JUnit builds the
 * test instance, before the @Before reset runs, so they require reset to keep the same Minecraft
 * and GameSettings objects. Several tests write gs fields directly to get known starting values.
 * They then check that the module changed those values and that disabling the module puts them
 * back.
 */
package com.gallanix.module.impl.misc;

import static com.gallanix.module.impl.Modules.on;
import static com.gallanix.module.impl.Modules.printed;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.module.Module;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.opengl.Display;

public class MiscModulesTest {
    private final Minecraft mc = TestGame.mc();
    private final GameSettings gs = mc.field_71474_y;

    @Before
    public void start() {
        TestGame.reset();
    }

    @Test
    public void hotkeysSendTheirMessageOncePerPressAtMostOnceASecond() throws Exception {
        // Key 1 keeps its default message, which the first assertion expects to be "/lobby"; Key 2
        // sends "/spawn".
        on(HotkeyCommandsModule.class, "Key 1", "H", "Key 2", "J", "Message 2", "/spawn");
        TestGame.run("world", "hold H");
        // Three ticks of a held H send once: holding counts as a single press.
        TestGame.ticks(3);
        TestGame.run("release H", "hold J");
        // J goes down within a second of the H message, so the cooldown holds it back.
        TestGame.ticks(1);
        assertEquals(asList("/lobby"), printed("[send] "));
        Thread.sleep(1000);
        TestGame.ticks(1);   // J went down during the cooldown: no new press, nothing sent
        TestGame.run("release J");
        TestGame.ticks(1);
        // A fresh press after the second is up sends "/spawn".
        TestGame.run("hold J");
        TestGame.ticks(1);
        TestGame.run("release J");
        assertEquals(asList("/lobby", "/spawn"), printed("[send] "));
    }

    @Test
    public void autoTipTipsOnAServerWhoseAddressNamesHypixel() throws Exception {
        Module tip = on(AutoTipModule.class);
        // An address without the server's name is ignored even with the timer due.
        TestGame.run("server play.example.net");
        due(tip);
        TestGame.ticks(1);
        // The address check ignores letter case.
        TestGame.run("leave", "server MC.HyPixel.net");
        TestGame.ticks(1);   // joining starts a minute of grace
        assertEquals(0, printed("[send] ").size());
        due(tip);
        TestGame.ticks(2);   // the next is 15 minutes away
        assertEquals(asList("/tip all"), printed("[send] "));
    }

    /** As if the timer had run out. */
    private static void due(Module tip) throws Exception {
        // Sets the private long field next to 1 by reflection, a value this test relies on as
        // already due; renaming or retyping next in AutoTipModule makes this helper throw instead.
        Field next = AutoTipModule.class.getDeclaredField("next");
        next.setAccessible(true);
        next.setLong(tip, 1L);
    }

    @Test
    public void backgroundFpsCapsTheFramerateOnlyWhileUnfocused() {
        // 144 is the value the module must give back whenever focus returns or it is disabled.
        gs.field_74350_i = 144;
        Module m = on(BackgroundFpsModule.class, "Background FPS", 15);
        TestGame.run("world", "focus off");
        TestGame.ticks(1);
        assertEquals(15, gs.field_74350_i);
        TestGame.run("focus on");
        TestGame.ticks(1);
        assertEquals(144, gs.field_74350_i);
        TestGame.run("focus off");
        TestGame.ticks(1);
        // Disabled while the cap of 15 is in place; 144 is expected once focus is back.
        m.setEnabled(false);
        TestGame.run("focus on");
        assertEquals(144, gs.field_74350_i);
    }

    @Test
    public void fpsBoostLowersTheOptionsKeepsThemLowAndGivesThemBack() {
        // Known starting values, so each can be seen lowered on enable and restored on disable.
        gs.field_74347_j = true;
        gs.field_74348_k = 2;
        gs.field_74362_aa = 0;
        gs.field_74350_i = 120;
        gs.field_74352_v = true;
        Display.setVSyncEnabled(true);
        // The reloads counter of mc.field_71438_f: enabling is expected to add one and disabling
        // another.
        int reloads = mc.field_71438_f.reloads;
        Module m = on(FpsBoostModule.class);
        assertFalse(gs.field_74347_j || gs.field_74352_v || Display.isVSyncEnabled());
        // Enabling sets field_74348_k to 0, field_74350_i to 260 and raises the counter by one.
        assertEquals("[0, 260, " + (reloads + 1) + "]", asList(gs.field_74348_k, gs.field_74350_i, mc.field_71438_f.reloads).toString());
        TestGame.run("world");
        // A value changed behind the module's back is pushed back to 2 within 20 ticks.
        gs.field_74362_aa = 0;   // set back in the options
        TestGame.ticks(20);
        assertEquals(2, gs.field_74362_aa);
        m.setEnabled(false);
        assertTrue(gs.field_74347_j && gs.field_74352_v && Display.isVSyncEnabled());
        // Disabling returns 2, 0 and 120, the values before enabling, and adds the second reload.
        assertEquals("[2, 0, 120, " + (reloads + 2) + "]",
                asList(gs.field_74348_k, gs.field_74362_aa, gs.field_74350_i, mc.field_71438_f.reloads).toString());
    }

    @Test
    public void ambientMuteSilencesTheSoundsItsTogglesName() {
        // With Thunder off the thunder sound plays; rain and cave are muted by the other toggles
        // as they start, and the click passes untouched.
        on(AmbientMuteModule.class, "Thunder", false);
        TestGame.run("world", "sound ambient.weather.rain", "sound ambient.cave.cave", "sound ambient.weather.thunder",
                "sound random.click");
        assertEquals(asList("ambient.weather.thunder 1.0", "random.click 1.0"), printed("[sound] "));
    }
}
