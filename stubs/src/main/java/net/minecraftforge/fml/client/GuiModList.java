/** Stand-in for FML 1.8.9's GuiModList: only the members this mod calls. It lists nothing. */
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.GuiScreen;

public class GuiModList extends GuiScreen {
    public GuiModList(GuiScreen mainMenu) {
    }
}
