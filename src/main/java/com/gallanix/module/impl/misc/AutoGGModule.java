/*
 * When a chat line starting with a space contains any trigger phrase, a one-shot timer is armed,
 * and onUpdate sends the chosen message a second later, prefixed with /achat when that setting is
 * on. A sendAt of 0 means nothing is pending. lastSent enforces a 10-second cooldown, so several
 * podium lines from one game produce a single message.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ModeSetting;

import net.minecraftforge.client.event.ClientChatReceivedEvent;

import org.lwjgl.input.Keyboard;

/** Sends a "gg" in chat automatically a second after a game ends. Detects the
 * end by watching the server's win/podium lines. */
public class AutoGGModule extends Module {

    /**
     * Phrases are matched anywhere in the line, not only at its start.
     */
    private static final String[] TRIGGERS = {
            "1st Killer - ", "1st Place - ", "Winner: ", " - Damage Dealt - ",
            "Winning Team -", "1st - ", "Winners: ", "Winner - ", "Winners - ",
            "Sumo Duel - ", "Top Survivors"
    };

    private final ModeSetting text = new ModeSetting("Message", "What to say", "gg", "gg", "GG", "gg wp", "Good game");
    private final BooleanSetting allChat = new BooleanSetting("Hypixel All Chat", "Send with /achat (Hypixel)", true);

    private long sendAt = 0L;
    private long lastSent = 0L;

    public AutoGGModule() {
        super("Auto GG", "Says gg automatically when a game ends", Category.MISC, Keyboard.KEY_NONE);
        addSetting(text, allChat);
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String message) {
        if (event.type == 2) return; // ignore action bar
        if (!message.startsWith(" ")) return; // win lines start with a space
        // Triggers are ignored while a send is already pending or within 10 s of the last one.
        if (System.currentTimeMillis() - lastSent < 10000 || sendAt != 0) return;
        for (String t : TRIGGERS) {
            if (message.contains(t)) {
                sendAt = System.currentTimeMillis() + 1000; // a second after the game ends
                return;
            }
        }
    }

    @Override
    public void onUpdate() {
        // Clearing sendAt and stamping lastSent happen before the null check, so with no player
        // the message is dropped but the cooldown still starts.
        if (sendAt == 0 || System.currentTimeMillis() < sendAt) return;
        sendAt = 0;
        lastSent = System.currentTimeMillis();
        if (mc.field_71439_g != null) {
            mc.field_71439_g.func_71165_d((allChat.getValue() ? "/achat " : "") + text.getMode());
        }
    }
}
