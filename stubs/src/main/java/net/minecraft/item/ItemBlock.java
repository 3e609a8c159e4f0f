/** Stand-in for Minecraft 1.8.9's ItemBlock: the item form of a block, registered under the block's name. */
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    protected final Block field_150939_a; // block

    public ItemBlock(Block block) {
        super(block.getRegistryName(), block.func_149732_F());
        this.field_150939_a = block;
    }

    /** getBlock */
    public Block func_179223_d() {
        return field_150939_a;
    }
}
