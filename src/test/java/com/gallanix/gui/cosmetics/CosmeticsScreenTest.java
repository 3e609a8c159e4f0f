/*
 * Tests the cosmetics screen opened from the module panel. Cape tiles equip and remove the cape
 * module, and its wave and shine buttons change its settings. The accessories tab toggles worn
 * items, holds at most three, and sets their colour and animation. Each test resets the game,
 * enters a world, opens the panel, clicks the Cosmetics button and waits for the animations before
 * checking which screen is open.
 */
package com.gallanix.gui.cosmetics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.cosmetics.CapeEntry;
import com.gallanix.gui.Ui;
import com.gallanix.module.impl.player.AccessoriesModule;
import com.gallanix.module.impl.player.CapeModule;
import com.gallanix.setting.ModeSetting;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** The cosmetics screen, opened from the panel's "Cosmetics" button in a world (427 x 240 GUI). */
public class CosmeticsScreenTest {
    @Before
    public void openCosmetics() throws Exception {
        Ui.install();
        TestGame.reset();
        TestGame.run("world", "key RSHIFT");
        Ui.settle();
        Ui.click("Cosmetics");
        Ui.settle();
        assertTrue(Ui.screen() instanceof CosmeticsScreen);
    }

    @Test
    public void capeTileEquipsAndNoneTakesItOff() throws Exception {
        CapeModule cape = TestGame.module(CapeModule.class);
        Ui.click("Gold");
        // Clicking a cape tile both selects that entry and enables the module; clicking None
        // disables it.
        assertTrue(cape.isEnabled());
        assertEquals("Gold", cape.getSelected().name);
        // Checks that every entry's art loads, not just the cape that was clicked.
        for (CapeEntry e : cape.getEntries()) assertTrue(e.name, e.get() != null);   // every cape's art loads
        Ui.click("None");
        assertFalse(cape.isEnabled());
    }

    @Test
    public void waveAndShineButtons() throws Exception {
        CapeModule cape = TestGame.module(CapeModule.class);
        // Buttons are found by their full label, which includes the current value, so each label
        // must match the state before the click.
        Ui.click("Wave: Normal");
        assertEquals("Strong", ((ModeSetting) cape.getSetting("Wave")).getMode());
        Ui.click("Shine: ON");
        assertFalse(cape.isShine());
    }

    @Test
    public void accessoriesToggleAndKeepAtMostThree() throws Exception {
        Ui.click("Accessories");
        // Four clicks against a limit of three: Halo, worn first, is dropped, and the list keeps
        // the order items were put on.
        for (String name : new String[]{"Halo", "Crown", "Top Hat", "Cat Ears"}) Ui.click(name);
        assertEquals(Arrays.asList("Crown", "Top Hat", "Cat Ears"), AccessoriesModule.get().getWorn());
        // Clicking an item that is worn takes it off and keeps the rest in order.
        Ui.click("Crown");
        assertEquals(Arrays.asList("Top Hat", "Cat Ears"), AccessoriesModule.get().getWorn());
    }

    @Test
    public void colourRowIsLabelledOnceAndSwatchesAndAnimationChange() throws Exception {
        Ui.click("Accessories");
        float[] label = Ui.at("Wearing 0/3  -  Color");
        assertFalse(Ui.texts.contains("Color"));   // drawn once, not again on top
        // x 250 falls in the third column, 204 + 2 × 18.25 = 240.5 up to 258.75. y is 20 px below
        // the top of the label.
        Ui.clickAt(250, label[1] + 20);   // swatch columns 18.25 wide from x 204: the third is green
        assertEquals(0x22C55E, AccessoriesModule.get().getColor() & 0xFFFFFF);
        Ui.click("Animation: ON");
        assertFalse(AccessoriesModule.get().isAnimated());
    }
}
