/** Stand-in for Minecraft 1.8.9's GuiMultiplayer: only the members this mod calls (opened from the menu; Esc closes it). */
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen {
    private final GuiScreen parent;

    public GuiMultiplayer(GuiScreen parent) {
        this.parent = parent;
    }
}
