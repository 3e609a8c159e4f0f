/** Stand-in for Minecraft 1.8.9's GuiContainer: only the members this mod calls (an inventory-style screen; Esc closes it). */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;

public class GuiContainer extends GuiScreen {

    public GuiContainer() {
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }
}
