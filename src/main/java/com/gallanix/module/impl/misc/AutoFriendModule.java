/*
 * Chat lines that match the request pattern push the captured name onto a FIFO queue, and onUpdate
 * sends one accept command per 1.5 s. The queue holds no duplicates and at most 10 names; lines
 * that arrive while it is full are dropped.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.client.event.ClientChatReceivedEvent;

import org.lwjgl.input.Keyboard;

/** Automatically accepts Hypixel friend requests. Watches the chat for the
 * "Friend request from X" line and replies with "/friend accept X", spaced so
 * you don't get throttled. */
public class AutoFriendModule extends Module {

    /**
     * Allows an optional bracketed prefix before the name and captures 1–16 letters, digits or
     * underscores, so "Friend request from [MVP+] Some_Name" yields "Some_Name".
     */
    private static final Pattern REQUEST =
            Pattern.compile("Friend request from (?:\\[[^\\]]+\\] )?([A-Za-z0-9_]{1,16})");

    private final LinkedList<String> queue = new LinkedList<String>();
    private long nextSend = 0L;

    public AutoFriendModule() {
        super("Auto Friend", "Accepts friend requests automatically (Hypixel)",
                Category.MISC, Keyboard.KEY_NONE);
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String message) {
        Matcher m = REQUEST.matcher(message);
        // A name already waiting is not queued again, and an 11th pending name is discarded.
        if (m.find() && !queue.contains(m.group(1)) && queue.size() < 10) {
            queue.add(m.group(1));
        }
    }

    @Override
    public void onUpdate() {
        if (queue.isEmpty() || mc.field_71439_g == null) return;
        if (System.currentTimeMillis() < nextSend) return;
        // The next slot is set before sending, so each name waits at least 1.5 s after the
        // previous one.
        nextSend = System.currentTimeMillis() + 1500;
        mc.field_71439_g.func_71165_d("/friend accept " + queue.removeFirst());
    }
}
