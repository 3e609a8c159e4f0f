/*
 * Rewrites each non-action-bar chat event so the message is prefixed with the current local time
 * in grey brackets, in one of three formats.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.ModeSetting;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.minecraft.util.ChatComponentText;
import net.minecraftforge.client.event.ClientChatReceivedEvent;

import org.lwjgl.input.Keyboard;

/** Prepends the local time to every chat message. */
public class ChatTimestampsModule extends Module {

    private final ModeSetting format = new ModeSetting("Format", "Clock format", "24h", "24h", "12h", "Seconds");

    public ChatTimestampsModule() {
        super("Chat Timestamps", "Shows the time in front of chat messages", Category.MISC, Keyboard.KEY_NONE);
        addSetting(format);
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String message) {
        if (event.type == 2) return; // skip action-bar messages
        // "Seconds" is a 24-hour clock with seconds; at 14:05:09 the formats give "14:05", "2:05
        // PM" (AM/PM text from the default locale) and "14:05:09".
        String pattern = format.is("12h") ? "h:mm a" : format.is("Seconds") ? "HH:mm:ss" : "HH:mm";
        // A new formatter is built per message, using the default locale and time zone.
        String time = new SimpleDateFormat(pattern).format(new Date());
        // The original component is attached after the prefix, so its own styling and click events
        // are kept; the reset code stops the grey colour from carrying over.
        event.message = new ChatComponentText("\u00A77[" + time + "] \u00A7r").func_150257_a(event.message);
    }
}
