/** Stand-in for Minecraft 1.8.9's Chunk: a 16x16 column of its world, position and light only. */
package net.minecraft.world.chunk;

import net.minecraft.util.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

public class Chunk {
    public final World field_76637_e; // worldObj
    public final int field_76635_g;   // xPosition
    public final int field_76647_h;   // zPosition

    public Chunk(World world, int x, int z) {
        this.field_76637_e = world;
        this.field_76635_g = x;
        this.field_76647_h = z;
    }

    /** getLightFor: the world's light of that type at pos. */
    public int func_177413_a(EnumSkyBlock type, BlockPos pos) {
        return field_76637_e.func_175642_b(type, pos);
    }
}
