/*
 * Takes over the block highlight event. For a targeted block it cancels the vanilla box, then
 * draws its own slightly enlarged selection box with an optional see-through fill and a colored
 * outline. Box coordinates are made camera-relative before drawing, and begin and end bracket
 * every draw call.
 */
package com.gallanix.module.impl.render;

import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ColorSetting;
import com.gallanix.setting.NumberSetting;
import com.gallanix.util.render.WorldRenderUtil;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;

/** Replaces the vanilla block outline with a custom color, thickness and light fill. */
public class BlockOutlineModule extends Module {

    private final ColorSetting color = new ColorSetting("Color", "Outline color", 0x3B82F6);
    private final NumberSetting thickness = new NumberSetting("Thickness", "Line thickness", 2.5, 1, 6, 0.5);
    private final BooleanSetting fill = new BooleanSetting("Fill", "Fill the block with a light color", true);
    private final NumberSetting fillAlpha = new NumberSetting("Fill Opacity", "How strong the fill is (%)", 15, 5, 60, 5);

    public BlockOutlineModule() {
        super("Block Outline", "Custom color and size for the block you look at",
                Category.RENDER, 0);
        addSetting(color, thickness, fill, fillAlpha);
    }

    @Override
    public void onBlockHighlight(DrawBlockHighlightEvent event) {
        MovingObjectPosition mop = event.target;
        if (mop == null || mop.field_72313_a != MovingObjectPosition.MovingObjectType.BLOCK || mc.field_71441_e == null) return;

        // The cancel runs before the air and world-border checks, so targets that fail those
        // checks get no box at all.
        event.setCanceled(true); // The vanilla box stays invisible, we draw our own.
        BlockPos pos = mop.func_178782_a();
        Block block = mc.field_71441_e.func_180495_p(pos).func_177230_c();
        if (block.func_149688_o() == Material.field_151579_a || !mc.field_71441_e.func_175723_af().func_177746_a(pos)) return;

        // Updates the block's bounds for this position before the selection box is read below.
        block.func_180654_a(mc.field_71441_e, pos);
        double[] cam = WorldRenderUtil.camera(event.partialTicks);
        // Grows the box by 0.002 on each side so the lines sit just outside the faces, then moves
        // it by the camera position into view space.
        AxisAlignedBB box = block.func_180646_a(mc.field_71441_e, pos)
                .func_72314_b(0.002, 0.002, 0.002).func_72317_d(-cam[0], -cam[1], -cam[2]);

        WorldRenderUtil.begin(thickness.getFloat(), false);
        if (fill.getValue()) {
            // Turns the percent into an alpha byte: the default 15% gives (int)(0.15 * 255) = 38,
            // and the 60% maximum gives 153.
            int alpha = (int) (fillAlpha.getValue() / 100.0 * 255.0);
            // Alpha goes in the top byte and the setting's RGB in the low 24 bits.
            WorldRenderUtil.filledBox(box, (alpha << 24) | (color.getColor() & 0xFFFFFF));
        }
        WorldRenderUtil.color(color.getColor());
        RenderGlobal.func_181561_a(box);
        WorldRenderUtil.end();
    }
}
