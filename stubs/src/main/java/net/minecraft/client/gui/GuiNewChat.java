/**
 * Stand-in for Minecraft 1.8.9's GuiNewChat: only the members this mod calls.
 * Keeps the shown lines with their ids; each line shown prints "[chat] <unformatted text>".
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;

public class GuiNewChat extends Gui {
    private final Minecraft mc;
    private final List<Line> lines = new ArrayList<Line>();

    private static final class Line {
        final IChatComponent text;
        final int id;

        Line(IChatComponent text, int id) {
            this.text = text;
            this.id = id;
        }
    }

    public GuiNewChat(Minecraft mc) {
        this.mc = mc;
    }

    /** printChatMessage */
    public void func_146227_a(IChatComponent message) {
        func_146234_a(message, 0);
    }

    /** printChatMessageWithOptionalDeletion: a non-zero id replaces the earlier line with that id. */
    public void func_146234_a(IChatComponent message, int id) {
        if (id != 0) func_146242_c(id);
        lines.add(0, new Line(message, id));
        System.out.println("[chat] " + message.func_150260_c());
    }

    /** The unformatted text of the lines shown, newest first, for checks. */
    public List<String> shownLines() {
        List<String> out = new ArrayList<String>();
        for (Line l : lines) out.add(l.text.func_150260_c());
        return out;
    }

    /** deleteChatLine */
    public void func_146242_c(int id) {
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).id == id) lines.remove(i);
        }
    }
}
