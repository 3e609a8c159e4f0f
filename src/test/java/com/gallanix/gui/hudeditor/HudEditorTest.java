/*
 * Tests the HUD editor on the Clock module. Dragging moves the Clock and snaps it to the screen
 * edge, the corner handle and the wheel change its scale, and a right click hides it. Setup
 * enables Clock at (180, 4) with scale 1 before opening the panel, so each test can work out
 * coordinates from that known box. The editor is reached through the panel's HUD Editor button.
 */
package com.gallanix.gui.hudeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.gui.Ui;
import com.gallanix.gui.clickgui.ClickGui;
import com.gallanix.module.impl.hud.ClockModule;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/** The HUD editor, opened from the panel's "HUD Editor" button, with the Clock shown at (180, 4). */
public class HudEditorTest {
    private ClockModule clock;

    @Before
    public void openEditor() throws Exception {
        Ui.install();
        TestGame.reset();
        clock = TestGame.module(ClockModule.class);
        clock.setEnabled(true);
        clock.setX(180);
        clock.setY(4);
        clock.getScaleSetting().setValue(1);
        TestGame.run("world", "key RSHIFT");
        Ui.settle();
        Ui.click("HUD Editor");
        assertTrue(Ui.screen() instanceof HudEditor);
    }

    @Test
    public void dragMovesAndSnapsAndTheConfigKeepsIt() throws Exception {
        // The grab point is 3 px in from the Clock's corner. Releasing at (5, 103) therefore puts
        // the top at 100, which stays as it is, and the left edge at 2.
        TestGame.run("mousedown 183 7", "drag 100 50", "drag 5 103", "mouseup 5 103");   // left edge 2 px from 0
        TestGame.run("key ESCAPE");
        // The config file is read only after Escape has closed the editor.
        TestGame.ticks(1);
        assertNull(Ui.screen());
        JsonObject saved = new JsonParser().parse(new String(Files.readAllBytes(
                new File(TestGame.dir(), "GallaNix/config.json").toPath()), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("modules").getAsJsonObject("Clock");
        assertEquals(0, saved.get("x").getAsFloat(), 0);
        assertEquals(100, saved.get("y").getAsFloat(), 0);
    }

    @Test
    public void cornerAndWheelResize() throws Exception {
        float w = clock.getWidth(), h = clock.getHeight();
        // The press lands 2 px past the Clock's bottom-right corner, on the resize handle.
        // Dragging along the same row to 180 + 1.5w asks for 1.5 times the width.
        int y = Math.round(4 + h + 2);
        TestGame.run("mousedown " + Math.round(180 + w + 2) + " " + y, "drag " + Math.round(180 + 1.5f * w) + " " + y,
                "mouseup " + Math.round(180 + 1.5f * w) + " " + y);
        TestGame.ticks(1);
        assertEquals(1.5, clock.getScaleSetting().getValue(), 0.05);
        // Moves the pointer back over the Clock, then sends one wheel notch, which raises the
        // scale by about 0.1.
        TestGame.run("drag 185 8", "scroll 1");
        TestGame.ticks(1);
        assertEquals(1.6, clock.getScaleSetting().getValue(), 0.05);
    }

    @Test
    public void rightClickHidesAndPanelGoesBack() throws Exception {
        // (185, 8) lies inside the Clock's box, which starts at (180, 4) at scale 1.
        Ui.clickAt(185, 8, "right");
        assertFalse(clock.isEnabled());
        Ui.click("< Panel");
        assertTrue(Ui.screen() instanceof ClickGui);
    }
}
