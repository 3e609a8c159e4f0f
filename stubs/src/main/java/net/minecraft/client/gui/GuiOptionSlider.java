/**
 * Stand-in for Minecraft 1.8.9's GuiOptionSlider: only the members this mod calls.
 * A 150 x 20 slider for a float option: a press sets the option from the mouse x (0..1 across the
 * track), dragging (checked while the screen draws its buttons) follows the mouse, a release ends it.
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

public class GuiOptionSlider extends GuiButton {
    private final GameSettings.Options option;
    private boolean dragging;

    public GuiOptionSlider(int id, int x, int y, GameSettings.Options option) {
        super(id, x, y, 150, 20, Minecraft.func_71410_x().field_71474_y.func_74297_c(option));
        this.option = option;
    }

    private void setFromMouse(Minecraft mc, int mouseX) {
        float v = (float) (mouseX - (field_146128_h + 4)) / (float) (field_146120_f - 8);
        v = Math.max(0.0F, Math.min(1.0F, v));
        mc.field_71474_y.func_74304_a(option, option.func_148262_d(v));
        field_146126_j = mc.field_71474_y.func_74297_c(option);
    }

    @Override
    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
        if (dragging) setFromMouse(mc, mouseX);
    }

    @Override
    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        if (!super.func_146116_c(mc, mouseX, mouseY)) return false;
        setFromMouse(mc, mouseX);
        dragging = true;
        return true;
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY) {
        dragging = false;
    }
}
