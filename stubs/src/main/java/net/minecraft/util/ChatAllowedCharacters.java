/** Stand-in for Minecraft 1.8.9's ChatAllowedCharacters: only the members this mod calls. */
package net.minecraft.util;

public class ChatAllowedCharacters {

    private ChatAllowedCharacters() {}

    /** isAllowedCharacter: printable and not the formatting sign (section sign) or DEL. */
    public static boolean func_71566_a(char c) {
        return c != '\u00A7' && c >= ' ' && c != 127;
    }
}
