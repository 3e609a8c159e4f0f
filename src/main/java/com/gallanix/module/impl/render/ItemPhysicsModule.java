/*
 * On enable, replaces the EntityItem entry in the private entityRenderMap of the render manager,
 * read by reflection under either field name, with a PhysicsRender. The displaced renderer is kept
 * and put back on disable. PhysicsRender lays flat items down and spins blocks about the vertical
 * while on the ground, and tumbles both in the air. It draws one to five copies depending on stack
 * size.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;

import java.util.Map;
import java.util.Random;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderEntityItem;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.resources.model.IBakedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.opengl.GL11;

public class ItemPhysicsModule extends Module {

    /**
     * The renderer that was replaced; null when there is nothing to restore.
     */
    private Render<? extends Entity> original;

    public ItemPhysicsModule() {
        super("Item Physics", "Dropped items lie flat on the ground", Category.RENDER, 0);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends Entity>, Render<? extends Entity>> renderMap() {
        return (Map<Class<? extends Entity>, Render<? extends Entity>>)
                ReflectionHelper.getPrivateValue(RenderManager.class, mc.func_175598_ae(),
                        "entityRenderMap", "field_78729_o");
    }

    @Override
    public void onEnable() {
        Map<Class<? extends Entity>, Render<? extends Entity>> map = renderMap();
        Render<? extends Entity> cur = map.get(EntityItem.class);
        // Returning early on a second enable keeps original from being overwritten by the
        // PhysicsRender itself.
        if (cur instanceof PhysicsRender) return;
        original = cur;
        map.put(EntityItem.class, new PhysicsRender(mc.func_175598_ae(), mc.func_175599_af()));
    }

    @Override
    public void onDisable() {
        // Restores only when onEnable actually stored a renderer.
        if (original != null) renderMap().put(EntityItem.class, original);
        original = null;
    }

    public static class PhysicsRender extends RenderEntityItem {
        private final RenderItem items;
        private final Random random = new Random();

        public PhysicsRender(RenderManager manager, RenderItem items) {
            super(manager, items);
            this.items = items;
        }

        private static int copies(ItemStack stack) {
            int n = stack.field_77994_a;
            // Stack sizes map 1 to 1 copy, 2 to 16 to 2, 17 to 32 to 3, 33 to 48 to 4, and above
            // 48 to 5; a stack of 20 draws 3.
            return n > 48 ? 5 : n > 32 ? 4 : n > 16 ? 3 : n > 1 ? 2 : 1;
        }

        @Override
        public void func_76986_a(EntityItem entity, double x, double y, double z, float entityYaw, float partialTicks) {
            ItemStack stack = entity.func_92059_d();
            if (stack == null || stack.func_77973_b() == null) return;
            IBakedModel model = items.func_175037_a().func_178089_a(stack);
            boolean block = model.func_177556_c();
            // seeded per entity so the spin stays the same every frame
            random.setSeed(entity.func_145782_y() * 7919L);
            float spin = random.nextFloat() * 360f;

            func_180548_c(entity);

            GlStateManager.func_179091_B();
            GlStateManager.func_179092_a(GL11.GL_GREATER, 0.1f);
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            GlStateManager.func_179094_E();
            GlStateManager.func_179109_b((float) x, (float) y, (float) z);

            // When field_70122_E is set, block models are lowered 0.06 and spun about the
            // vertical, while flat items are raised 0.02, turned 90 degrees about X to lie down
            // and spun about their own Z.
            if (entity.field_70122_E) {
                if (block) {
                    GlStateManager.func_179109_b(0f, -0.06f, 0f);
                    GlStateManager.func_179114_b(spin, 0f, 1f, 0f);
                } else {
                    GlStateManager.func_179109_b(0f, 0.02f, 0f);
                    GlStateManager.func_179114_b(90f, 1f, 0f, 0f);
                    GlStateManager.func_179114_b(spin, 0f, 0f, 1f);
                }
            } else {
                // Airborne, the angle grows 12 degrees per unit of func_174872_o plus partial
                // tick, about the (1,0,1) axis; at 10.5 it adds 126 degrees to the spin.
                float t = (entity.func_174872_o() + partialTicks) * 12f;
                GlStateManager.func_179109_b(0f, 0.15f, 0f);
                GlStateManager.func_179114_b(spin + t, 1f, 0f, 1f);
            }

            int n = copies(stack);
            for (int i = 0; i < n; i++) {
                GlStateManager.func_179094_E();
                if (block) {
                    // The first block copy sits at the center; later ones shift by up to 0.075
                    // either way horizontally and up to 0.10 upward.
                    if (i > 0) {
                        GlStateManager.func_179109_b(
                                (random.nextFloat() - 0.5f) * 0.15f,
                                random.nextFloat() * 0.10f,
                                (random.nextFloat() - 0.5f) * 0.15f);
                    }
                } else {
                    // After the 90 degree X turn on the ground, local -Z points up, so each flat
                    // copy sits 0.04 higher than the one before.
                    GlStateManager.func_179109_b(0, 0, -0.04f * i);
                }
                // The per-copy push and pop keep one copy's offset from adding to the next.
                IBakedModel m = ForgeHooksClient.handleCameraTransforms(model, ItemCameraTransforms.TransformType.GROUND);
                items.func_180454_a(stack, m);
                GlStateManager.func_179121_F();
            }
            // Pops the outer matrix pushed before positioning, then undoes the GL state set up at
            // the start.
            GlStateManager.func_179121_F();
            GlStateManager.func_179101_C();
            GlStateManager.func_179084_k();
        }
    }
}
