/** Stand-in for Minecraft 1.8.9's GuiGameOver: only the members this mod calls. */
package net.minecraft.client.gui;

public class GuiGameOver extends GuiScreen {

    public GuiGameOver() {
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
