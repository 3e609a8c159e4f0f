/*
 * Tests the emote wheel. It opens when '.' is held and released in a world with the Emotes module
 * on. A clicked sector or a number key plays an emote, and a click on the hub stops it. Setup
 * calls EmoteManager.stop() directly, since TestGame.reset does not clear the current emote.
 */
package com.gallanix.gui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.emote.Emote;
import com.gallanix.emote.EmoteManager;
import com.gallanix.gui.Ui;
import com.gallanix.module.impl.player.EmotesModule;

import org.junit.Before;
import org.junit.Test;

/** The emote wheel, opened with '.' in a world while Emotes is on. */
public class EmoteScreenTest {
    @Before
    public void openWheel() throws Exception {
        Ui.install();
        TestGame.reset();
        EmoteManager.stop();
        TestGame.module(EmotesModule.class).setEnabled(true);
        TestGame.run("world", "hold PERIOD");
        // The tick between hold and release lets the game see the key while it is down.
        TestGame.ticks(1);
        TestGame.run("release PERIOD");
        Ui.settle();
        assertTrue(Ui.screen() instanceof EmoteScreen);
    }

    @Test
    public void clickedSectorPlaysItsEmoteFacingTheCamera() throws Exception {
        Ui.click("Clap");
        assertNull(Ui.screen());
        assertEquals(Emote.CLAP, EmoteManager.current());
        assertEquals(2, TestGame.mc().field_71474_y.field_74320_O);   // front view
    }

    @Test
    public void numberKeyPlaysAndTheHubStops() throws Exception {
        // Key 2 picks the second emote, index 1 in Emote.values().
        TestGame.run("key 2");
        TestGame.ticks(1);
        assertEquals(Emote.values()[1], EmoteManager.current());
        TestGame.run("hold PERIOD");
        TestGame.ticks(1);
        TestGame.run("release PERIOD");
        // The wheel is opened again first. Half the screen's width and height is the hub's
        // position.
        Ui.clickAt(Ui.screen().field_146294_l / 2, Ui.screen().field_146295_m / 2);   // the hub in the middle
        assertNull(EmoteManager.current());
    }
}
