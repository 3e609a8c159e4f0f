/** Stand-in for Minecraft 1.8.9's ChatStyle: a colour and bold/italic flags; null means "not set". */
package net.minecraft.util;

public class ChatStyle {
    private EnumChatFormatting color;
    private Boolean bold;
    private Boolean italic;

    /** setColor */
    public ChatStyle func_150238_a(EnumChatFormatting color) { this.color = color; return this; }

    /** setBold */
    public ChatStyle func_150227_a(Boolean bold) { this.bold = bold; return this; }

    /** setItalic */
    public ChatStyle func_150217_b(Boolean italic) { this.italic = italic; return this; }

    /** getColor */
    public EnumChatFormatting func_150215_a() { return color; }

    /** createShallowCopy */
    public ChatStyle func_150232_l() {
        ChatStyle s = new ChatStyle();
        s.color = color;
        s.bold = bold;
        s.italic = italic;
        return s;
    }

    /** getFormattingCode: the codes that draw this style, "" when nothing is set. */
    public String func_150218_j() {
        StringBuilder sb = new StringBuilder();
        if (color != null) sb.append(color);
        if (Boolean.TRUE.equals(bold)) sb.append(EnumChatFormatting.BOLD);
        if (Boolean.TRUE.equals(italic)) sb.append(EnumChatFormatting.ITALIC);
        return sb.toString();
    }
}
