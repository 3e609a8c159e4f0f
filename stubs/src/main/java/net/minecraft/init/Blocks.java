/**
 * Stand-in for Minecraft 1.8.9's Blocks: air, the few blocks a flat world is built of and two that give
 * light (glowstone 15, torch 14); each but air has its ItemBlock.
 */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.ItemBlock;

public class Blocks {
    public static final Block field_150350_a = new Block("air", "Air", Material.field_151579_a);
    public static final Block field_150348_b = withItem(new Block("stone", "Stone", Material.field_151576_e));
    public static final Block field_150349_c = withItem(new Block("grass", "Grass Block", Material.field_151577_b));
    public static final Block field_150346_d = withItem(new Block("dirt", "Dirt", Material.field_151578_c));
    public static final Block field_150357_h = withItem(new Block("bedrock", "Bedrock", Material.field_151576_e));
    public static final Block field_150426_aN = withItem(new Block("glowstone", "Glowstone", Material.field_151592_s, 15));
    public static final Block field_150478_aa = withItem(new Block("torch", "Torch", Material.field_151594_q, 14));

    private Blocks() {}

    private static Block withItem(Block block) {
        new ItemBlock(block);
        return block;
    }
}
