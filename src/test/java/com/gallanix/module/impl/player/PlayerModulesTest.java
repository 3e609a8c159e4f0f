/*
 * Plays the wave emote, checks it is still current after two ticks, then a one-tick jump must stop
 * it. After the jump, field_74320_O must be 0 again.
 */
package com.gallanix.module.impl.player;

import static com.gallanix.module.impl.Modules.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.gallanix.TestGame;
import com.gallanix.emote.Emote;
import com.gallanix.emote.EmoteManager;

import org.junit.Test;

public class PlayerModulesTest {

    @Test
    public void emotesStopWhenYouMoveAndGiveTheViewBack() {
        TestGame.reset();
        on(EmotesModule.class);
        TestGame.run("world");
        EmoteManager.play(Emote.WAVE, true);
        TestGame.ticks(2);
        assertEquals(Emote.WAVE, EmoteManager.current());
        // A jump counts as moving.
        TestGame.run("hold SPACE");
        TestGame.ticks(1);
        TestGame.run("release SPACE");
        TestGame.ticks(1);
        assertNull(EmoteManager.current());
        assertEquals(0, TestGame.mc().field_71474_y.field_74320_O);
    }
}
