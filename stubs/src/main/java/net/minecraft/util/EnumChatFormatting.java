/** Stand-in for Minecraft 1.8.9's EnumChatFormatting: the formatting codes, as "\u00A7" + code. */
package net.minecraft.util;

public enum EnumChatFormatting {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'),
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'),
    LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
    OBFUSCATED('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

    private final String text;

    EnumChatFormatting(char code) {
        this.text = "\u00A7" + code;
    }

    /** getColorIndex: 0-15 for the colours (BLACK to WHITE), -1 for the other codes. */
    public int func_175746_b() {
        return ordinal() < 16 ? ordinal() : -1;
    }

    @Override
    public String toString() {
        return text;
    }
}
