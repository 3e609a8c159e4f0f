/*
 * Each render it checks the four armor stacks and the held stack against the Warn At percentage.
 * It collects a label with the remaining count for each low stack and, if any are found, draws one
 * blinking banner centred near the top of the screen. Labels come from SLOT using the same index
 * as field_70460_b, so looping from 3 down to 0 lists them from Helmet to Boots.
 */
package com.gallanix.module.impl.combat;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.font.CFont;
import com.gallanix.util.font.Fonts;
import com.gallanix.util.render.RenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.item.ItemStack;

/**
 * DurabilityAlertModule - warns you when your armor or the item in your hand
 * is about to break. On-screen alert, no sound.
 */
public class DurabilityAlertModule extends Module {

    /**
     * The order must match the indices of field_70460_b, because onRender picks each label with
     * the same i it uses for the armor stack.
     */
    private static final String[] SLOT = {"Boots", "Leggings", "Chestplate", "Helmet"};

    private final NumberSetting percent =
            new NumberSetting("Warn At", "Warn when durability is below this %", 10, 3, 50, 1);

    public DurabilityAlertModule() {
        super("Durability Alert", "Warns you when your gear is about to break", Category.COMBAT, 0);
        addSetting(percent);
    }

    /**
     * Returns false for null, for stacks failing func_77984_f, and when func_77958_k is zero or
     * less, which also keeps the division below from dividing by zero. Example: 25 left of 250
     * gives 0.1, which is 10%, and that triggers the default Warn At of 10 because the test is
     * inclusive.
     */
    private boolean low(ItemStack s) {
        if (s == null || !s.func_77984_f() || s.func_77958_k() <= 0) return false;
        float left = (float) (s.func_77958_k() - s.func_77952_i()) / s.func_77958_k();
        return left * 100 <= percent.getFloat();
    }

    @Override
    public void onRender() {
        if (mc.field_71439_g == null || mc.field_71474_y.field_74330_P) return;

        List<String> broken = new ArrayList<>();
        for (int i = 3; i >= 0; i--) { // helmet down to boots
            ItemStack armor = mc.field_71439_g.field_71071_by.field_70460_b[i];
            if (low(armor)) broken.add(SLOT[i] + " (" + (armor.func_77958_k() - armor.func_77952_i()) + ")");
        }
        ItemStack held = mc.field_71439_g.func_70694_bm();
        if (low(held)) broken.add(held.func_82833_r() + " (" + (held.func_77958_k() - held.func_77952_i()) + ")");

        if (broken.isEmpty()) return;
        // The quotient changes parity every 600 ms, so the banner is drawn for 600 ms and then
        // skipped for 600 ms. For example, it draws from 1200 to 1799 ms and skips from 1800 to
        // 2399 ms.
        if ((System.currentTimeMillis() / 600) % 2 == 1) return; // blink

        StringBuilder sb = new StringBuilder("Low durability: ");
        for (int i = 0; i < broken.size(); i++) {
            if (i > 0) sb.append(", ");
            sb.append(broken.get(i));
        }
        String text = sb.toString();

        ScaledResolution sr = new ScaledResolution(mc);
        CFont f = Fonts.bold(9);
        // The width is the text width plus 8 padding on each side, and x centres that width within
        // func_78326_a.
        float w = f.getWidth(text) + 16, x = (sr.func_78326_a() - w) / 2f, y = 30f;
        RenderUtil.roundedRect(x, y, w, 18, 5, 0xB37F1D1D);
        RenderUtil.roundedOutline(x, y, w, 18, 5, 1, 0xAAEF4444);
        // The text is centred vertically inside the 18-unit-tall box.
        f.drawString(text, x + 8, y + (18 - f.getHeight()) / 2f, 0xFFFFE4E4);
    }
}
