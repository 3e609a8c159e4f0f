/*
 * Tests the HUD elements that read the client: frame rate, clicks, memory, clock, date, session
 * time and a key-driven stopwatch. It also checks two rules across every HudModule the module
 * manager holds. Each single-element test starts from Hud.on, which resets the game and enables
 * that one element. Values come from getValue, some only after a tick, and private state comes
 * through Hud.field.
 */
package com.gallanix.module.impl.hud;

import static com.gallanix.module.impl.hud.Hud.field;
import static com.gallanix.module.impl.hud.Hud.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.core.ClientCore;
import com.gallanix.hud.HudModule;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ModeSetting;
import com.gallanix.setting.NumberSetting;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.util.Locale;

import net.minecraft.client.Minecraft;

import org.junit.Test;

/** The elements that read the client (frames, clicks, memory, clock, keys), and the rules every element keeps. */
public class HudClientTest {

    /** Lets the loop run past a second of frames, so the game has counted its FPS. */
    private static int fps() {
        // The game publishes its frame count once a second, so ticking for 1.1 s of real time lets
        // at least one count be published before it is read.
        long end = System.currentTimeMillis() + 1100;
        while (System.currentTimeMillis() < end) TestGame.ticks(1);
        assertTrue(Minecraft.func_175610_ah() > 0);
        return Minecraft.func_175610_ah();
    }

    @Test
    public void fpsShowsTheFramesOfTheLastSecond() {
        FpsModule m = on(FpsModule.class);
        assertEquals(String.valueOf(fps()), m.getValue());
    }

    @Test
    public void frameTimeIsTheFrameInMilliseconds() {
        FrameTimeModule m = on(FrameTimeModule.class);
        // At 50 FPS, for example, this expects "20.0 ms"; Locale.US keeps the decimal point a dot.
        assertEquals(String.format(Locale.US, "%.1f ms", 1000f / fps()), m.getValue());
    }

    @Test
    public void fpsGraphSamplesTheFps() {
        FpsGraphModule m = on(FpsGraphModule.class);
        fps();
        while ((Integer) field(m, "tick") % 5 != 4) TestGame.ticks(1);
        TestGame.mc().runTick(); // the fifth update samples; no frame recounts the FPS before the check
        int[] hist = (int[]) field(m, "hist");
        // count is the number of samples held, so hist[count - 1] is the sample just taken.
        assertEquals(Minecraft.func_175610_ah(), hist[(Integer) field(m, "count") - 1]);
    }

    @Test
    public void cpsCountsEachButtonsClicks() {
        // The three left and two right clicks are queued before the setting is turned on; the tick
        // then lets the value show both buttons.
        CpsModule m = on(CpsModule.class, "click 10 10", "click 10 10", "click 10 10", "click 10 10 right",
                "click 10 10 right");
        ((BooleanSetting) m.getSetting("Show RMB")).setValue(true);
        TestGame.ticks(1);
        assertEquals("3 | 2", m.getValue());
    }

    @Test
    public void memoryShowsEachFormat() {
        MemoryModule m = on(MemoryModule.class);
        ModeSetting format = (ModeSetting) m.getSetting("Format");
        format.setMode("Used / Max");
        // The maximum is the JVM's maxMemory divided by 1048576, in whole megabytes.
        assertTrue(m.getValue().matches("\\d+ / " + Runtime.getRuntime().maxMemory() / 1048576 + " MB"));
        format.setMode("Used");
        assertTrue(m.getValue().matches("\\d+ MB"));
        format.setMode("Percent");
        // One or two digits, so used memory is expected to stay below 100 %.
        assertTrue(m.getValue().matches("\\d{1,2}%"));
    }

    @Test
    public void clockShowsComputerTimeIn12Or24Hours() {
        ClockModule m = on(ClockModule.class);
        ((BooleanSetting) m.getSetting("Seconds")).setValue(true);
        // The element starts in 24-hour form, checked here with seconds turned on.
        assertTrue(m.getValue(), m.getValue().matches("([01]\\d|2[0-3]):[0-5]\\d:[0-5]\\d"));
        ((BooleanSetting) m.getSetting("24 Hour")).setValue(false);
        ((BooleanSetting) m.getSetting("Seconds")).setValue(false);
        assertTrue(m.getValue(), m.getValue().matches("(0\\d|1[0-2]):[0-5]\\d (AM|PM)"));
    }

    @Test
    public void dateIsToday() {
        assertEquals(LocalDate.now().toString(), on(DateModule.class).getValue());
    }

    @Test
    public void sessionCountsSinceTheStart() {
        // Zero hours and under ten minutes, since the session was counted from a reset moments
        // ago.
        assertTrue(on(SessionModule.class).getValue().matches("00:0\\d:[0-5]\\d"));
    }

    @Test
    public void stopwatchStartsStopsAndResetsOnItsKeys() throws InterruptedException {
        StopwatchModule m = on(StopwatchModule.class);
        // The first J starts the watch and the second stops it.
        press("J");
        Thread.sleep(300);
        press("J");
        String stopped = m.getValue();
        // After 300 ms the stopped value compares at or above "00:00.3" as a string and is still
        // under ten seconds.
        assertTrue(stopped, stopped.compareTo("00:00.3") >= 0 && stopped.startsWith("00:0"));
        Thread.sleep(200);
        // Once stopped, the value holds through 200 more ms.
        assertEquals(stopped, m.getValue());
        press("K");
        // K clears the watch to zero.
        assertEquals("00:00.0", m.getValue());
    }

    /** A key held for two ticks, as a hand presses it. */
    private static void press(String key) {
        // Unlike Modules.press, the key is held for two ticks before it is released.
        TestGame.run("hold " + key);
        TestGame.ticks(2);
        TestGame.run("release " + key);
        TestGame.ticks(1);
    }

    @Test
    public void everyElementScalesItsBox() {
        TestGame.reset();
        for (Module mod : ClientCore.getInstance().getModuleManager().getModules()) {
            if (!(mod instanceof HudModule)) continue;
            HudModule m = (HudModule) mod;
            NumberSetting scale = m.getScaleSetting();
            // Each element is measured at scale 1 and then at 1.5, where width and height must
            // grow 1.5 times within 0.01; the scale goes back to 1 before the next element.
            scale.setValue(1.0);
            float w = m.getWidth(), h = m.getHeight();
            scale.setValue(1.5);
            assertEquals(m.getName(), w * 1.5f, m.getWidth(), 0.01);
            assertEquals(m.getName(), h * 1.5f, m.getHeight(), 0.01);
            scale.setValue(1.0);
        }
    }

    @Test
    public void everyElementDrawsOnTheOverlayButNotUnderF3() {
        TestGame.reset();
        // The setup gives every element something to show: another player, a horse, an effect, a
        // score and worn armour.
        TestGame.run("world", "player Alex", "horse 2 4 0", "effect speed 60", "score Kills Alex 3", "wear diamond_helmet");
        PrintStream err = System.err;
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // Anything an element writes to System.err is captured and must be empty at the end, so an
        // element that logs an exception fails even if it draws.
        System.setErr(new PrintStream(errors, true));
        try {
            TestGame.ticks(1);
            // The vertices of a frame with no element on are the baseline that each element is
            // compared with.
            int world = Hud.drawn();
            for (Module mod : ClientCore.getInstance().getModuleManager().getModules()) {
                if (!(mod instanceof HudModule)) continue;
                mod.setEnabled(true);
                TestGame.run("attack Alex", "target Horse"); // a fight for Target HUD, a horse for Horse Stats
                TestGame.ticks(1);
                assertTrue(mod.getName(), Hud.drawn() > world);
                TestGame.run("key F3");
                // With the debug screen open the count falls back to the baseline; the second F3
                // closes the screen, and the element is turned off before the next one.
                assertEquals(mod.getName(), world, Hud.drawn());
                TestGame.run("key F3");
                mod.setEnabled(false);
            }
        } finally {
            // System.err is restored even when an assertion fails.
            System.setErr(err);
        }
        assertEquals("", errors.toString());
    }
}
