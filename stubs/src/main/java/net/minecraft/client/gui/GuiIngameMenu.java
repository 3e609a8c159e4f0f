/**
 * Stand-in for Minecraft 1.8.9's GuiIngameMenu (the Esc menu): only the members this mod calls,
 * plus its "Back to Game" and "Options..." buttons so the options can be reached in game.
 */
package net.minecraft.client.gui;

import java.io.IOException;

public class GuiIngameMenu extends GuiScreen {

    public GuiIngameMenu() {
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(4, field_146294_l / 2 - 100, field_146295_m / 4 + 8, "Back to Game"));
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 - 100, field_146295_m / 4 + 80, "Options..."));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 4) field_146297_k.func_147108_a(null);
        else if (button.field_146127_k == 0) field_146297_k.func_147108_a(new GuiOptions(this, field_146297_k.field_71474_y));
    }
}
