/** Stand-in for Minecraft 1.8.9's GuiSelectWorld: only the members this mod calls (opened from the menu; Esc closes it). */
package net.minecraft.client.gui;

public class GuiSelectWorld extends GuiScreen {
    private final GuiScreen parent;

    public GuiSelectWorld(GuiScreen parent) {
        this.parent = parent;
    }
}
