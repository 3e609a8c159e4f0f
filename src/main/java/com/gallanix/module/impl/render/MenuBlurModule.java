/*
 * Turns GuiBlur on whenever a container or the in-game menu screen opens, and turns it off when
 * any other screen, or a null gui, opens afterwards. The applied flag records whether this module
 * enabled the blur, so GuiBlur.disable is only called after a matching enable, both here and when
 * the module is disabled.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.util.GuiBlur;

import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraftforge.client.event.GuiOpenEvent;

public class MenuBlurModule extends Module {

    private boolean applied = false;

    public MenuBlurModule() {
        super("Menu Blur", "Blurs the background of inventories and menus", Category.RENDER, 0);
    }

    @Override
    public void onGuiOpen(GuiOpenEvent event) {
        GuiScreen screen = event.gui;
        boolean menu = screen instanceof GuiContainer || screen instanceof GuiIngameMenu;
        if (menu) {
            GuiBlur.enable();
            applied = true;
        } else if (applied) {
            GuiBlur.disable();
            applied = false;
        }
    }

    @Override
    public void onDisable() {
        if (applied) GuiBlur.disable();
        applied = false;
    }
}
