/*
 * Reacts to received chat lines that contain the name from mc.func_110432_I().func_111285_a(),
 * ignoring case and skipping lines shaped like that name's own chat. On a match it can play a
 * sound and prefix the shown message, each switched by its own setting.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;

import java.util.regex.Pattern;

import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.event.ClientChatReceivedEvent;

public class NameMentionModule extends Module {

    private final BooleanSetting sound = new BooleanSetting("Sound", "Play a sound", true);
    private final BooleanSetting highlight = new BooleanSetting("Highlight", "Mark the message with a yellow arrow", true);

    public NameMentionModule() {
        super("Name Mention", "Alerts you when someone writes your name", Category.MISC, 0);
        addSetting(sound, highlight);
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String raw) {
        // Events of type 2 are skipped, as are calls where mc.field_71439_g or mc.func_110432_I()
        // is null, since both are used below.
        if (event.type == 2 || mc.field_71439_g == null || mc.func_110432_I() == null) return;
        String name = mc.func_110432_I().func_111285_a();
        // Names under three characters are ignored.
        if (name == null || name.length() < 3) return;
        String lower = raw.toLowerCase();
        // This is a lowercase substring test, so with the name "Steve" the line "hey steve!"
        // passes.
        if (lower.indexOf(name.toLowerCase()) < 0) return;
        // Our own chat lines, shaped like "<name> ..." or "[tag] name: ...", such as
        // "[vip] steve: hi", end here.
        if (lower.startsWith("<" + name.toLowerCase() + ">")
                || lower.matches("^(\\[[^\\]]*\\] )?" + Pattern.quote(name.toLowerCase()) + ":.*")) {
            return;
        }
        if (sound.getValue()) {
            mc.field_71441_e.func_72980_b(mc.field_71439_g.field_70165_t, mc.field_71439_g.field_70163_u, mc.field_71439_g.field_70161_v, "random.orb", 0.8F, 1.6F, false);
        }
        if (highlight.getValue()) {
            // A new component is built from the fixed prefix text, and the original message is
            // passed to its func_150257_a. The result replaces event.message, which changes what
            // is shown.
            event.message = new ChatComponentText("\u00a7e\u00a7l\u00bb \u00a7r").func_150257_a(event.message);
        }
    }
}
