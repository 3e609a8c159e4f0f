/** Stand-in for Minecraft 1.8.9's ChatStyle: nothing here sets a colour or format, so every style is empty. */
package net.minecraft.util;

public class ChatStyle {

    /** createShallowCopy */
    public ChatStyle func_150232_l() {
        return new ChatStyle();
    }
}
