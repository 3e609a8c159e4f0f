/** Stand-in for Minecraft 1.8.9's WorldBorder: the default square around 0, 0, 60,000,000 blocks wide. */
package net.minecraft.world.border;

import net.minecraft.util.BlockPos;

public class WorldBorder {
    private static final double HALF = 3.0E7D;

    /** contains: whether the block at pos lies (at least partly) inside the border. */
    public boolean func_177746_a(BlockPos pos) {
        return pos.func_177958_n() + 1 > -HALF && pos.func_177958_n() < HALF
                && pos.func_177952_p() + 1 > -HALF && pos.func_177952_p() < HALF;
    }
}
