/** Stand-in for Minecraft 1.8.9's RenderItem: only the members this mod calls. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.ItemModelMesher;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;

/**
 * Renders item models. Enchanted stacks get the glint in colour 0xFF8040CC (the value the mod's coremod
 * rewrites).
 */
public class RenderItem {
    private final ItemModelMesher itemModelMesher = new ItemModelMesher();
    /** The glint colour (ARGB) used last, for checks; 0 before any glint. */
    public int lastGlintColor;

    /** getItemModelMesher */
    public ItemModelMesher func_175037_a() {
        return itemModelMesher;
    }

    /** renderItem */
    public void func_180454_a(ItemStack stack, IBakedModel model) {
        if (stack == null) return;
        GlStateManager.func_179094_E();
        func_175035_a(model, -1);
        if (!EnchantmentHelper.func_82781_a(stack).isEmpty()) func_180451_a(model);
        GlStateManager.func_179121_F();
    }

    /** renderEffect: the glint pass. */
    private void func_180451_a(IBakedModel model) {
        int color = 0xFF8040CC;
        lastGlintColor = color;
        func_175035_a(model, color);
    }

    /** renderModel in one colour (ARGB; -1 is untinted). */
    private void func_175035_a(IBakedModel model, int color) {}

    /** renderItemAndEffectIntoGUI */
    public void func_180450_b(ItemStack stack, int x, int y) {
        if (stack == null) return;
        func_180454_a(stack, itemModelMesher.func_178089_a(stack));
    }

    /** renderItemOverlays: the stack size and damage bar, which draw nothing here. */
    public void func_175030_a(FontRenderer fontRenderer, ItemStack stack, int x, int y) {}
}
