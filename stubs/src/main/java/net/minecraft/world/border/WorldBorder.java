/** Stand-in for Minecraft 1.8.9's WorldBorder: a square around a centre, 60,000,000 blocks wide by default. */
package net.minecraft.world.border;

import net.minecraft.util.BlockPos;

public class WorldBorder {
    private double centerX;
    private double centerZ;
    private double size = 6.0E7D;

    /** setCenter */
    public void func_177739_c(double x, double z) {
        this.centerX = x;
        this.centerZ = z;
    }

    /** setTransition: the new width, at once. */
    public void func_177750_a(double newSize) {
        this.size = newSize;
    }

    /** contains: whether the block at pos lies (at least partly) inside the border. */
    public boolean func_177746_a(BlockPos pos) {
        double half = size / 2.0D;
        return pos.func_177958_n() + 1 > centerX - half && pos.func_177958_n() < centerX + half
                && pos.func_177952_p() + 1 > centerZ - half && pos.func_177952_p() < centerZ + half;
    }
}
