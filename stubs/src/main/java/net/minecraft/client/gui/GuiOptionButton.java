/** Stand-in for Minecraft 1.8.9's GuiOptionButton: only the members this mod calls (a 150 x 20 button for one option). */
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptionButton extends GuiButton {
    private final GameSettings.Options option;

    public GuiOptionButton(int id, int x, int y, GameSettings.Options option, String text) {
        super(id, x, y, 150, 20, text);
        this.option = option;
    }
}
