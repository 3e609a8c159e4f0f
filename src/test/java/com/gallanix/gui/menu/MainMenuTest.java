/*
 * Checks the mod's main menu: each labelled button opens its paired screen, Quit Game stops the
 * game, and the Redeem Code screen checks typed codes. Buttons are found by their drawn labels, so
 * the labels array and the screens array must stay index-matched.
 */
package com.gallanix.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.gui.Ui;

import net.minecraft.client.gui.GuiMultiplayer;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiSelectWorld;
import net.minecraftforge.fml.client.GuiModList;

import org.junit.Test;

public class MainMenuTest {
    @Test
    public void buttonsOpenTheirScreensAndQuitStopsTheGame() throws Exception {
        Ui.install();
        String[] labels = {"Singleplayer", "Multiplayer", "Options", "Mods", "Redeem Code"};
        Class<?>[] screens = {GuiSelectWorld.class, GuiMultiplayer.class, GuiOptions.class, GuiModList.class, RedeemScreen.class};
        // Resetting before each click brings back the menu, so every button is tried from the menu
        // rather than from the last screen.
        for (int i = 0; i < labels.length; i++) {
            TestGame.reset();
            assertTrue(Ui.screen() instanceof ComboMainMenu);
            Ui.click(labels[i]);
            assertEquals(labels[i], screens[i], Ui.screen().getClass());
        }
        TestGame.reset();
        Ui.click("Quit Game");
        // Quitting is checked in two ways: the printed marker and the game's running flag.
        assertTrue(TestGame.printed().contains("[quit]"));
        assertFalse(TestGame.mc().running);
    }

    /** Without the server setting the game is offline: the code is checked against the mod's own list. */
    @Test
    public void offlineRedeemChecksTheTypedCode() throws Exception {
        Ui.install();
        TestGame.reset();
        Ui.click("Redeem Code");
        // Enter on the empty field gives the prompt for a code; a made-up code then gives the
        // invalid message.
        TestGame.run("key RETURN");
        Ui.at("Please enter a code.");
        TestGame.run("type abcd-1234", "key RETURN");
        Ui.at("This code is not valid.");
    }
}
