/** Stand-in for Minecraft 1.8.9's RenderGlobal: only the members this mod calls. Drawing does nothing. */
package net.minecraft.client.renderer;

import net.minecraft.util.AxisAlignedBB;

public class RenderGlobal {
    /** How often the chunk renderers were rebuilt (the game rebuilds them after some option changes). */
    public int reloads;

    /** loadRenderers */
    public void func_72712_a() {
        reloads++;
    }

    /** drawSelectionBoundingBox */
    public static void func_181561_a(AxisAlignedBB box) {}

    /** drawOutlinedBoundingBox */
    public static void func_181563_a(AxisAlignedBB box, int red, int green, int blue, int alpha) {}
}
