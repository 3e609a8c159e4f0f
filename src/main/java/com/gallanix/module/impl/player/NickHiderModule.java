/*
 * Replaces the session user name with a chosen nick, both in strings passed to apply and in
 * incoming chat, while the module is enabled. The static apply works through the instance set by
 * the constructor. onChat changes the event's message only when the raw text contains the real
 * name.
 */
package com.gallanix.module.impl.player;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ModeSetting;
import com.gallanix.util.ChatUtil;

import java.util.Random;

import net.minecraftforge.client.event.ClientChatReceivedEvent;

/** Hides the player name on screen by replacing it with a nick. */
public class NickHiderModule extends Module {

    private static NickHiderModule instance;

    private final ModeSetting nick = new ModeSetting("Nick", "The name shown instead of yours",
            "ComboUser", "ComboUser", "Player", "You", "Hidden", "Anonymous", "Random");
    /**
     * Picked once per instance from 1000 to 9999, so Random shows the same nick, for example
     * Player4821, for the whole session.
     */
    private final String random = "Player" + (1000 + new Random().nextInt(9000));

    public NickHiderModule() {
        super("Nick Hider", "Hides your name on your screen (chat, tab, nametag)",
                Category.PLAYER, 0);
        addSetting(nick);
        instance = this;
    }

    public static boolean isActive() { return instance != null && instance.isEnabled(); }

    /** Your real name from the session, or null without one. */
    public String getRealName() {
        return mc.func_110432_I() == null ? null : mc.func_110432_I().func_111285_a();
    }

    public String getFakeName() { return nick.is("Random") ? random : nick.getMode(); }

    /** Swaps your name in a string. */
    public static String apply(String text) {
        if (!isActive() || text == null) return text;
        String real = instance.getRealName();
        // An empty name is skipped because String.replace with an empty target would insert the
        // nick between every character.
        if (real == null || real.isEmpty()) return text;
        // String.replace swaps every occurrence but is case-sensitive, so a differently cased
        // spelling of the name is left unchanged.
        return text.replace(real, instance.getFakeName());
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String raw) {
        String real = getRealName();
        if (real == null || real.isEmpty() || !raw.contains(real)) return;
        event.message = ChatUtil.replace(event.message, real, getFakeName());
    }
}
