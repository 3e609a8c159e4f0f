/*
 * Hides received chat lines by cancelling the event when an enabled filter matches the trimmed
 * text. The filters run in a fixed order, and the first match cancels and returns. Type 2 events
 * are never filtered.
 */
package com.gallanix.module.impl.misc;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;

import java.util.regex.Pattern;

import net.minecraftforge.client.event.ClientChatReceivedEvent;

public class ToggleChatModule extends Module {

    /**
     * Both join/leave patterns must match the whole line, with a name of 1 to 16 letters, digits
     * or underscores and a final period, for example "Friend > Steve_1 joined.".
     */
    private static final Pattern FRIEND = Pattern.compile("^Friend > [A-Za-z0-9_]{1,16} (joined|left)\\.$");
    private static final Pattern GUILD = Pattern.compile("^Guild > [A-Za-z0-9_]{1,16} (joined|left)\\.$");
    /**
     * The leading and trailing .* let the phrase sit anywhere in the line.
     */
    private static final Pattern LOBBY = Pattern.compile(".*(joined|slid into|spooked into|sled into|fell into) the lobby!.*");
    /**
     * Matches "[VIP] Alex: hi" (an optional bracket tag, then a name, a colon and a space) or
     * "<Alex> hi". A colon with no space after it fails.
     */
    private static final Pattern PLAYER = Pattern.compile("^(\\[[^\\]]+\\] )?[A-Za-z0-9_]{1,16}: .*|^<[A-Za-z0-9_]{1,16}> .*");

    private final BooleanSetting lobby = new BooleanSetting("Lobby Joins", "\"... joined the lobby!\"", true);
    private final BooleanSetting friends = new BooleanSetting("Friend Join/Leave", "\"Friend > X joined.\"", false);
    private final BooleanSetting guild = new BooleanSetting("Guild Join/Leave", "\"Guild > X joined.\"", false);
    private final BooleanSetting party = new BooleanSetting("Party Invites", "Party invite messages", false);
    private final BooleanSetting boxes = new BooleanSetting("Mystery Boxes", "Mystery box messages", true);
    private final BooleanSetting players = new BooleanSetting("Player Chat", "ALL messages from players", false);

    public ToggleChatModule() {
        super("Toggle Chat", "Hide chat messages you don't want", Category.MISC, 0);
        addSetting(lobby, friends, guild, party, boxes, players);
    }

    @Override
    public void onChat(ClientChatReceivedEvent event, String raw) {
        if (event.type == 2) return;
        String s = raw.trim();
        if (lobby.getValue() && LOBBY.matcher(s).matches()) { event.setCanceled(true); return; }
        if (friends.getValue() && FRIEND.matcher(s).matches()) { event.setCanceled(true); return; }
        if (guild.getValue() && GUILD.matcher(s).matches()) { event.setCanceled(true); return; }
        // The party and box checks are case-sensitive substring tests.
        if (party.getValue() && s.contains("invited you to join their party")) { event.setCanceled(true); return; }
        if (boxes.getValue() && s.contains("Mystery Box")) { event.setCanceled(true); return; }
        if (players.getValue() && PLAYER.matcher(s).matches()) { event.setCanceled(true); return; }
    }
}
