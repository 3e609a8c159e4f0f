/** Stand-in for Minecraft 1.8.9's GuiMainMenu: only the members this mod calls (the mod replaces it with its own menu). */
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {

    public GuiMainMenu() {
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
