/*
 * Tests the Quickplay menu. With the module on and a server address set, holding and releasing U
 * opens the menu. Clicking a game row sends that game's command and closes the menu. The command
 * is read as the last printed line, so nothing may print after the click.
 */
package com.gallanix.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.gui.Ui;
import com.gallanix.module.impl.misc.QuickplayModule;

import org.junit.Test;

public class QuickplayScreenTest {
    @Test
    public void uOpensTheMenuAndAClickSendsThatGamesCommand() throws Exception {
        Ui.install();
        TestGame.reset();
        TestGame.module(QuickplayModule.class).setEnabled(true);
        TestGame.run("server mc.hypixel.net", "hold U");
        TestGame.ticks(1);
        TestGame.run("release U");
        Ui.settle();
        assertTrue(Ui.screen() instanceof QuickplayScreen);
        // The last Duels row (Boxing) lies past the panel and isn't drawn, so a click there does nothing.
        Ui.clickAt(Ui.at("Sumo")[0], 232);
        assertTrue(Ui.screen() instanceof QuickplayScreen);
        Ui.click("Sumo");
        assertNull(Ui.screen());
        assertEquals("[send] /play duels_sumo_duel", TestGame.printed().get(TestGame.printed().size() - 1));
    }
}
