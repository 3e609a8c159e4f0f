/** Stand-in for Minecraft 1.8.9's GuiChat: the chat screen T opens (the mod only tells it apart); it does not pause the game. */
package net.minecraft.client.gui;

public class GuiChat extends GuiScreen {
    @Override
    public boolean func_73868_f() {
        return false;
    }
}
