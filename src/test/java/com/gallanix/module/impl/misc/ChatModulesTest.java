/*
 * Drives the chat modules through TestGame's scripted commands. Each test turns one module on with
 * Modules.on, feeds server lines with "chat ..." commands and advances ticks. It then reads back
 * what the game printed, filtered by a prefix: "[send] " for outgoing messages, "[chat] " for
 * shown lines and "[sound] " for sounds. Every test starts after TestGame.reset() and the same
 * server join. The timing tests sleep real time between ticks, so their delays are wall-clock
 * seconds, not tick counts.
 */
package com.gallanix.module.impl.misc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.gallanix.module.impl.Modules.on;
import static com.gallanix.module.impl.Modules.printed;
import static com.gallanix.module.impl.Modules.set;

import com.gallanix.TestGame;
import com.gallanix.module.Module;
import com.gallanix.module.impl.player.NickHiderModule;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The chat modules, on incoming chat lines as a server sends them. */
public class ChatModulesTest {

    @Before
    public void start() {
        TestGame.reset();
        TestGame.run("server mc.hypixel.net");
    }

    @Test
    public void autoGgSaysGgOnceASecondAfterTheWinLinesThenWaitsItsCooldown() throws Exception {
        on(AutoGGModule.class);
        TestGame.run("chat 1st Killer - Bob", "chat    1st Killer - Bob", "chat          Winner: Red");
        // A tick straight after the win lines must send nothing; the message is only expected once
        // a second has passed.
        TestGame.ticks(1);
        assertEquals(0, printed("[send] ").size());
        Thread.sleep(1000);
        TestGame.ticks(1);
        assertEquals(asList("/achat gg"), printed("[send] "));
        // Another winner-style line inside the cooldown: a second later the count of sent messages
        // is still one.
        TestGame.run("chat   1st Place - Bob");
        Thread.sleep(1000);
        TestGame.ticks(1);
        assertEquals(1, printed("[send] ").size());
    }

    @Test
    public void autoFriendAcceptsEachRequestOneAndAHalfSecondsApart() throws Exception {
        on(AutoFriendModule.class);
        // The expected command keeps only the name after the bracketed rank, "Alex_1".
        TestGame.run("chat Friend request from [MVP+] Alex_1", "chat Friend request from Bob");
        // Two ticks accept the first request only; the second waits out the 1.5-second gap.
        TestGame.ticks(2);
        assertEquals(asList("/friend accept Alex_1"), printed("[send] "));
        Thread.sleep(1500);
        TestGame.ticks(1);
        assertEquals(asList("/friend accept Alex_1", "/friend accept Bob"), printed("[send] "));
    }

    @Test
    public void timestampsGoInFrontOfEachLine() {
        on(ChatTimestampsModule.class);
        TestGame.run("chat &ehello");
        String line = printed("[chat] ").get(0);
        // "&e" in the input is printed as the section-sign code; the pattern accepts any
        // two-digit-colon-two-digit time, so the check does not depend on the clock.
        assertTrue(line, line.matches("\u00a77\\[\\d\\d:\\d\\d] \u00a7r\u00a7ehello"));
    }

    @Test
    public void compactChatReplacesARepeatWithItsCount() {
        on(CompactChatModule.class);
        TestGame.run("chat hi", "chat hi", "chat hi", "chat other", "chat hi");
        List<String> shown = TestGame.mc().field_71456_v.func_146158_b().shownLines();
        // shownLines is newest first: the last "hi" heads the list, and the three earlier repeats
        // collapse into one line with "(x3)" after "other".
        assertEquals(asList("hi", "other", "hi \u00a77(x3)"), shown.subList(0, 3));
    }

    @Test
    public void nameMentionAlertsOnOthersLinesOnly() {
        on(NameMentionModule.class);
        TestGame.run("chat Bob: hi player!", "chat <Player> hi Bob");
        // Lowercase "player" in Bob's line still counts as a mention and gets the prefix and one
        // orb sound at 1.6; the player's own "<Player>" line is left plain.
        assertEquals(asList("\u00a7e\u00a7l\u00bb \u00a7rBob: hi player!", "<Player> hi Bob"), printed("[chat] "));
        assertEquals(asList("random.orb 1.6"), printed("[sound] "));
    }

    @Test
    public void toggleChatHidesWhatItsTogglesName() {
        Module m = on(ToggleChatModule.class);
        TestGame.run("chat Alex joined the lobby!", "chat &6You found a &bMystery Box&6!", "chat Friend > Alex joined.");
        // Only the friend line is shown: the join and mystery-box lines are hidden with the
        // toggles as they start.
        assertEquals(asList("Friend > Alex joined."), printed("[chat] "));
        set(m, "Friend Join/Leave", true);
        // With "Friend Join/Leave" set to true this friend line is hidden too, so the count stays
        // at one.
        TestGame.run("chat Friend > Alex left.");
        assertEquals(1, printed("[chat] ").size());
    }

    @Test
    public void nickHiderReplacesYourNameInChat() {
        on(NickHiderModule.class);
        TestGame.run("chat Player was slain by &cBob");
        // "Player" is the test game's own name; it is replaced and "&c" becomes the section-sign
        // code.
        assertEquals(asList("ComboUser was slain by \u00a7cBob"), printed("[chat] "));
    }
}
