/*
 * Drives the module panel with typed input lines and with clicks placed by drawn text, and checks
 * that each control changes the module state it names. Before each test the game is reset, a world
 * is opened, the panel is opened with Right Shift and its animations are allowed to finish.
 * settingsOf narrows the list by search text, then clicks the "..." entry to reach that module's
 * settings page. Assertions read module settings directly; the slider test also reads the saved
 * config file.
 */
package com.gallanix.gui.clickgui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.gui.Ui;
import com.gallanix.module.impl.combat.HitColorModule;
import com.gallanix.module.impl.hud.ClockModule;
import com.gallanix.module.impl.misc.ChatTimestampsModule;
import com.gallanix.module.impl.render.Fullbright;
import com.gallanix.module.impl.render.NameTagsModule;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.ModeSetting;
import com.gallanix.setting.NumberSetting;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

/** The Right Shift panel on the 427 x 240 GUI: its content column spans x 145..402, its list y 57..187. */
public class ClickGuiTest {
    /**
     * Ui.install returns early once fonts are already recording, so only the first call swaps
     * them. reset must come before the input lines, so that modules or a world left by an earlier
     * test do not carry over.
     */
    @Before
    public void openPanel() throws Exception {
        Ui.install();
        TestGame.reset();
        TestGame.run("world", "key RSHIFT");
        Ui.settle();
        assertTrue(Ui.screen() instanceof ClickGui);
    }

    /** Opens the settings page of the one module the search finds. */
    private static void settingsOf(String search) throws Exception {
        TestGame.run("type " + search);
        // Ui.at takes the first matching text drawn in the frame, so the search must leave the
        // wanted module as the first match.
        Ui.click("...");
    }

    @Test
    public void searchFindsAModuleItsTileTogglesItAndEscCloses() throws Exception {
        TestGame.run("type fullbright");
        Ui.click("Fullbright");
        assertTrue(TestGame.module(Fullbright.class).isEnabled());
        // Escape closes the whole panel here because no key capture is active. In the capture
        // test, Escape only ends the capture.
        TestGame.run("key ESCAPE");
        Ui.settle();
        assertNull(Ui.screen());
    }

    @Test
    public void categoriesFilterTheTilesAndTheWheelScrolls() throws Exception {
        Ui.click("Combat");
        Ui.settle();   // the new tiles pop in one by one
        Ui.click("Hit Color");
        assertTrue(TestGame.module(HitColorModule.class).isEnabled());
        Ui.click("All Modules");
        // Each wheel line scrolls the tile list one step; settle lets the scroll animation finish
        // before Ui.click looks for the label.
        TestGame.run("scroll -1", "scroll -1", "scroll -1");   // Clock, the 7th tile, comes into view
        Ui.settle();
        Ui.click("Clock");
        assertTrue(TestGame.module(ClockModule.class).isEnabled());
    }

    @Test
    public void sliderStopsOnTheStepAndTheConfigSavesIt() throws Exception {
        settingsOf("name tags");
        float[] label = Ui.at("Background");   // 0..100 in steps of 5; the track runs 19 px below the label, from its x
        float[] value = Ui.at("25");           // the value ends where the track ends
        // The target x is 61.5% of the way from the track start (the label's x) to its end (the
        // value text's right edge). On a 0..100 range that is about 61.5, which the step of 5
        // brings to 60. y is the label top plus 20, one pixel inside a track that begins 19 px
        // below.
        int x = Math.round(label[0] + 0.615f * (value[0] + value[2] - label[0])), y = Math.round(label[1] + 20);
        // Press, drag and release are sent as separate lines, so the panel sees a held button
        // moving along the track.
        TestGame.run("mousedown " + Math.round(label[0]) + " " + y, "drag " + x + " " + y, "mouseup " + x + " " + y);
        TestGame.run("key ESCAPE");
        Ui.settle();   // the panel saves the settings as it closes
        assertEquals(60, ((NumberSetting) TestGame.module(NameTagsModule.class).getSetting("Background")).getValue(), 0);
        // Reads the saved file back. Each module is stored under "modules" by its display name,
        // with its values under "settings".
        JsonObject saved = new JsonParser().parse(new String(Files.readAllBytes(
                new File(TestGame.dir(), "GallaNix/config.json").toPath()), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("modules").getAsJsonObject("Name Tags");
        assertEquals(60, saved.getAsJsonObject("settings").get("Background").getAsDouble(), 0);
    }

    @Test
    public void modeButtonCycles() throws Exception {
        settingsOf("timestamps");
        // The mode button is found by its current label, so the mode is 24h before the click; one
        // click moves it to the next mode.
        Ui.click("24h");
        assertEquals("12h", ((ModeSetting) TestGame.module(ChatTimestampsModule.class).getSetting("Format")).getMode());
    }

    @Test
    public void swatchPicksTheColour() throws Exception {
        settingsOf("clock");
        float[] label = Ui.at("Color");
        // 287 is the first swatch's centre, 280 plus half of 14. Two more steps of 14 reach the
        // third swatch. y is the label's vertical middle, so the swatch row sits on the label's
        // line.
        Ui.clickAt(287 + 2 * 14, label[1] + label[3] / 2);   // swatches from x 280, 14 px apart: the third is red
        // The mask drops the alpha byte, so only RGB is compared.
        assertEquals(0xEF4444, ((ColorSetting) TestGame.module(ClockModule.class).getSetting("Color")).getColor() & 0xFFFFFF);
    }

    @Test
    public void keyCaptureBindsTheNextKey() throws Exception {
        settingsOf("fullbright");
        KeybindSetting bind = (KeybindSetting) TestGame.module(Fullbright.class).getSetting("Keybind");
        // Before capture, the key button shows the name of the key currently bound, so that name
        // is what gets clicked.
        Ui.click(bind.getKeyName());
        TestGame.run("key G");
        // The extra tick lets the queued key reach the capturing button before the check.
        TestGame.ticks(1);
        assertEquals(Keyboard.KEY_G, bind.getKey());
    }

    @Test
    public void escCancelsTheKeyCaptureAndKeepsThePanel() throws Exception {
        settingsOf("clock");
        KeybindSetting bind = (KeybindSetting) TestGame.module(ClockModule.class).getSetting("Keybind");
        int before = bind.getKey();
        Ui.click(bind.getKeyName());
        // Ui.at fails the test if the prompt is missing, so capture is proved to be on before
        // Escape is sent.
        Ui.at("Press a key...");   // capturing
        TestGame.run("key ESCAPE");
        Ui.settle();
        assertEquals(before, bind.getKey());
        // The capture takes the Escape: the bind keeps its old key and the panel stays open.
        assertTrue(Ui.screen() instanceof ClickGui);
    }
}
