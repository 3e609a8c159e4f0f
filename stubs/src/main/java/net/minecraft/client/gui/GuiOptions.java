/**
 * Stand-in for Minecraft 1.8.9's GuiOptions: only the members this mod calls, plus its
 * "Video Settings..." button (which opens GuiVideoSettings) and "Done" (saves, back to the parent).
 */
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    private final GuiScreen parent;
    private final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings) {
        this.parent = parent;
        this.settings = settings;
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(101, field_146294_l / 2 - 155, field_146295_m / 6 + 66, 150, 20, "Video Settings..."));
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        if (button.field_146127_k == 101) {
            settings.func_74303_b();
            field_146297_k.func_147108_a(new GuiVideoSettings(this, settings));
        } else if (button.field_146127_k == 200) {
            settings.func_74303_b();
            field_146297_k.func_147108_a(parent);
        }
    }
}
