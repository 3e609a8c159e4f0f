package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;

import org.lwjgl.input.Keyboard;

/** Collapses repeated messages into one line with a "(xN)" counter.
 * Each repeated message is replaced (not duplicated) so the chat stays clean. */
public class CompactChatModule extends Module {

    private static final int BASE_ID = 738918400; // chat lines we own start here
    private String last = null;
    private int count = 1;
    private int line = 0;

    public CompactChatModule() {
        super("Compact Chat", "Stacks repeated chat messages: (x2), (x3)...", Category.MISC, Keyboard.KEY_NONE);
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String message) {
        if (event.type == 2 || mc.field_71456_v == null) return;
        // A blank line ends the run, so a later repeat starts again at x1.
        if (message.trim().isEmpty()) { last = null; return; }

        IChatComponent toShow;
        if (message.equals(last)) {
            count++;
            // Re-use a copy of the original so colors/click-events are kept.
            toShow = event.message.func_150259_f();
            toShow.func_150257_a(new ChatComponentText(" \u00A77(x" + count + ")"));
        } else {
            last = message;
            count = 1;
            // Each distinct message gets its own id from a cycle of 1000. A repeat reuses the
            // current id, so the line is replaced instead of added.
            line = (line + 1) % 1000;
            toShow = event.message;
        }
        // Every message, including the first of a run, is cancelled and re-posted under an owned
        // id; that is what allows it to be replaced later.
        event.setCanceled(true);
        mc.field_71456_v.func_146158_b().func_146234_a(toShow, BASE_ID + line);
    }

    @Override
    public void onDisable() { last = null; count = 1; }
}
