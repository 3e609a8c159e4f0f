/**
 * Stand-in for Minecraft 1.8.9's Block: only the members this mod calls. Every block is a full cube
 * with a single state, registered by name ("minecraft:stone") for func_149684_b, and gives the light
 * it was made with (0-15).
 */
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block {
    private static final Map<String, Block> REGISTRY = new HashMap<String, Block>();

    private final String name;
    private final String displayName;
    private final Material material;
    private final IBlockState defaultState;
    private final int lightValue;

    /** name is the registry name without domain ("stone"); displayName is the English name. */
    public Block(String name, String displayName, Material material) {
        this(name, displayName, material, 0);
    }

    /** A block that gives light: lightValue 1-15 at its own position. */
    public Block(String name, String displayName, Material material, int lightValue) {
        this.name = "minecraft:" + name;
        this.displayName = displayName;
        this.material = material;
        this.lightValue = lightValue;
        this.defaultState = new State(this);
        REGISTRY.put(this.name, this);
    }

    /** getBlockFromName: "minecraft:stone" or "stone"; null when unknown. */
    public static Block func_149684_b(String name) {
        if (Blocks.field_150350_a == null) return null; // loads the Blocks constants first
        return REGISTRY.get(name.indexOf(':') >= 0 ? name : "minecraft:" + name);
    }

    /** The registry name, e.g. "minecraft:stone". */
    public String getRegistryName() {
        return name;
    }

    /** The light this block gives (0 for most blocks). */
    public int getLightValue() {
        return lightValue;
    }

    /** getMaterial */
    public Material func_149688_o() {
        return material;
    }

    /** getLocalizedName */
    public String func_149732_F() {
        return displayName;
    }

    /** getMapColor: the material's colour. */
    public MapColor func_180659_g(IBlockState state) {
        return material.func_151565_r();
    }

    /** getDefaultState */
    public IBlockState func_176223_P() {
        return defaultState;
    }

    /** setBlockBoundsBasedOnState: every block is a full cube, so nothing changes. */
    public void func_180654_a(World world, BlockPos pos) {
    }

    /** getSelectedBoundingBox: the unit cube at pos. */
    public AxisAlignedBB func_180646_a(World world, BlockPos pos) {
        return new AxisAlignedBB(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    @Override
    public String toString() {
        return "Block{" + name + "}";
    }

    private static final class State implements IBlockState {
        private final Block block;

        State(Block block) {
            this.block = block;
        }

        @Override
        public Block func_177230_c() {
            return block;
        }

        @Override
        public String toString() {
            return block.name;
        }
    }
}
