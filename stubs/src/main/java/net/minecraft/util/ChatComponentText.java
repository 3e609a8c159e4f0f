/** Stand-in for Minecraft 1.8.9's ChatComponentText: only the members this mod calls. */
package net.minecraft.util;

public class ChatComponentText extends ChatComponentStyle {
    private final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }

    /** getChatComponentText_TextValue */
    public String func_150265_g() {
        return text;
    }

    @Override
    public String func_150261_e() {
        return text;
    }

    @Override
    public IChatComponent func_150259_f() {
        return copyRest(new ChatComponentText(text));
    }
}
