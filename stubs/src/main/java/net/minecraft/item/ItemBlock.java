/** Stand-in for Minecraft 1.8.9's ItemBlock: the item form of a block, registered under the block's name. */
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    public ItemBlock(Block block) {
        super(block.getRegistryName(), block.func_149732_F());
    }
}
