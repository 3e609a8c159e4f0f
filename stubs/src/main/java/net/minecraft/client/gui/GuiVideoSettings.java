/**
 * Stand-in for Minecraft 1.8.9's GuiVideoSettings: only the members this mod calls (the mod reads
 * the parent by reflection and swaps in its own screen), plus "Done" (saves, back to the parent).
 */
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.settings.GameSettings;

public class GuiVideoSettings extends GuiScreen {
    /** parentGuiScreen */
    private GuiScreen field_146498_f;
    private final GameSettings settings;

    public GuiVideoSettings(GuiScreen parent, GameSettings settings) {
        this.field_146498_f = parent;
        this.settings = settings;
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m - 27, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 200) {
            settings.func_74303_b();
            field_146297_k.func_147108_a(field_146498_f);
        }
    }
}
