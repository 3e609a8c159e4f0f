/** Stand-in for Minecraft 1.8.9's IBlockState: only the members this mod calls. */
package net.minecraft.block.state;

import net.minecraft.block.Block;

public interface IBlockState {
    /** getBlock */
    Block func_177230_c();
}
