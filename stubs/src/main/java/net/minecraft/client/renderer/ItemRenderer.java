/** Stand-in for Minecraft 1.8.9's ItemRenderer: only the members this mod calls (some by reflection). */
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/**
 * The first-person hand. updateEquippedItem (once a tick) takes the held stack; the hand transforms
 * do nothing; the item itself goes through RenderItem.
 */
public class ItemRenderer {
    /** itemToRender */
    private ItemStack field_78453_b;
    /** equippedProgress, prevEquippedProgress */
    private float field_78454_c;
    private float field_78451_d;

    /** updateEquippedItem: the held stack, fully raised. */
    public void func_78441_a() {
        field_78451_d = field_78454_c;
        EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
        field_78453_b = player == null ? null : player.func_70694_bm();
        field_78454_c = 1.0F;
    }

    /** renderItemInFirstPerson */
    public void func_78440_a(float partialTicks) {
        Minecraft mc = Minecraft.func_71410_x();
        if (field_78453_b != null && mc.field_71439_g != null) {
            func_178099_a(mc.field_71439_g, field_78453_b, ItemCameraTransforms.TransformType.FIRST_PERSON);
        }
    }

    /** renderItem */
    public void func_178099_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform) {
        if (stack == null) return;
        RenderItem items = Minecraft.func_71410_x().func_175599_af();
        items.func_180454_a(stack, items.func_175037_a().func_178089_a(stack));
    }

    /** renderOverlays: fire, water and suffocation overlays. */
    public void func_78447_b(float partialTicks) {}

    /** rotateArroundXAndY */
    private void func_178101_a(float angle, float angleY) {}

    /** setLightMapFromPlayer */
    private void func_178109_a(AbstractClientPlayer player) {}

    /** rotateWithPlayerRotations */
    private void func_178110_a(EntityPlayerSP player, float partialTicks) {}

    /** renderItemMap */
    private void func_178097_a(AbstractClientPlayer player, float pitch, float equipmentProgress, float swingProgress) {}

    /** renderPlayerArm */
    private void func_178095_a(AbstractClientPlayer player, float equipProgress, float swingProgress) {}

    /** doItemUsedTransformations */
    private void func_178105_d(float swingProgress) {}

    /** performDrinking */
    private void func_178104_a(AbstractClientPlayer player, float partialTicks) {}

    /** transformFirstPersonItem */
    private void func_178096_b(float equipProgress, float swingProgress) {}

    /** doBowTransformations */
    private void func_178098_a(float partialTicks, AbstractClientPlayer player) {}

    /** doBlockTransformations */
    private void func_178103_d() {}
}
