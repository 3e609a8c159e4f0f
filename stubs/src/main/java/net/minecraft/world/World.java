/**
 * Stand-in for Minecraft 1.8.9's World: only the members this mod calls, over a plain flat world.
 * Blocks: a map of set positions over flat layers (bedrock at y 0, dirt at 1-2, grass at 3), air
 * elsewhere. Light: sky 15 at or above a column's top block and 0 below it; block light is the brightest
 * placed source's light less its distance in whole blocks (x, y and z steps added, through any block),
 * never below 0. One biome
 * for the whole world. Nothing is simulated: time, weather and entities change only when something
 * sets them.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.BlockPos;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraft.world.border.WorldBorder;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;

public class World {
    public final List<Entity> field_72996_f = new ArrayList<Entity>();        // loadedEntityList
    public final List<EntityPlayer> field_73010_i = new ArrayList<EntityPlayer>(); // playerEntities
    public final WorldProvider field_73011_w = new WorldProvider();          // provider
    public final WorldInfo field_72986_A = new WorldInfo();                  // worldInfo
    public float field_73003_n; // prevRainingStrength
    public float field_73004_o; // rainingStrength
    public float field_73018_p; // prevThunderingStrength
    public float field_73017_q; // thunderingStrength

    private final Block[] layers = {Blocks.field_150357_h, Blocks.field_150346_d, Blocks.field_150346_d, Blocks.field_150349_c};
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();
    private final Scoreboard scoreboard = new Scoreboard();
    private final WorldBorder worldBorder = new WorldBorder();
    private BiomeGenBase biome = BiomeGenBase.field_76772_c;
    /** The highest y that may hold a block other than air. */
    private int topY = layers.length - 1;

    /** A flat overworld: bedrock, two dirt, grass (top block at y 3), plains, time 0, clear weather. */
    public World() {
    }

    // ---- blocks ----

    /** getBlockState: a set block, else the flat layer, else air. */
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState s = blocks.get(pos);
        if (s != null) return s;
        int y = pos.func_177956_o();
        if (y >= 0 && y < layers.length) return layers[y].func_176223_P();
        return Blocks.field_150350_a.func_176223_P();
    }

    /** setBlockState: false (and nothing changes) outside y 0-255. */
    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        if (!func_175667_e(pos)) return false;
        blocks.put(pos, state);
        topY = Math.max(topY, pos.func_177956_o());
        return true;
    }

    /** isAirBlock */
    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c().func_149688_o() == Material.field_151579_a;
    }

    /** doesBlockHaveSolidTopSurface: the block's material is solid. */
    public static boolean func_175683_a(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c().func_149688_o().func_76220_a();
    }

    /** isBlockLoaded: every position with y 0-255 inside the 30,000,000 limit counts as loaded. */
    public boolean func_175667_e(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256
                && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
    }

    /** getHeight: the position just above the column's top non-air block (y 0 for an empty column). */
    public BlockPos func_175645_m(BlockPos pos) {
        int x = pos.func_177958_n(), z = pos.func_177952_p();
        for (int y = topY; y >= 0; y--) {
            if (!func_175623_d(new BlockPos(x, y, z))) return new BlockPos(x, y + 1, z);
        }
        return new BlockPos(x, 0, z);
    }

    /** getChunkFromBlockCoords */
    public Chunk func_175726_f(BlockPos pos) {
        int cx = pos.func_177958_n() >> 4, cz = pos.func_177952_p() >> 4;
        Long key = ((long) cx << 32) ^ (cz & 0xFFFFFFFFL);
        Chunk c = chunks.get(key);
        if (c == null) {
            c = new Chunk(this, cx, cz);
            chunks.put(key, c);
        }
        return c;
    }

    /** getBiomeGenForCoords: the one biome of this world. */
    public BiomeGenBase func_180494_b(BlockPos pos) {
        return biome;
    }

    /** Sets the biome of the whole world. */
    public void setBiome(BiomeGenBase biome) {
        this.biome = biome;
    }

    // ---- light ----

    /** getLightFor: sky 15 at or above the column's top block and 0 below; block from the placed blocks that give light. */
    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        if (type == EnumSkyBlock.BLOCK) {
            int best = 0;
            for (Map.Entry<BlockPos, IBlockState> placed : blocks.entrySet()) {
                BlockPos at = placed.getKey();
                int steps = Math.abs(at.func_177958_n() - pos.func_177958_n()) + Math.abs(at.func_177956_o() - pos.func_177956_o())
                        + Math.abs(at.func_177952_p() - pos.func_177952_p());
                best = Math.max(best, placed.getValue().func_177230_c().getLightValue() - steps);
            }
            return best;
        }
        return pos.func_177956_o() >= func_175645_m(pos).func_177956_o() ? 15 : 0;
    }

    // ---- time and weather ----

    /** getWorldTime */
    public long func_72820_D() {
        return field_72986_A.func_76073_f();
    }

    /** setWorldTime */
    public void func_72877_b(long time) {
        field_72986_A.func_76068_b(time);
    }

    /** getRainStrength: between the previous and current tick's value. */
    public float func_72867_j(float partialTicks) {
        return field_73003_n + (field_73004_o - field_73003_n) * partialTicks;
    }

    /** setRainStrength: both the previous and current value. */
    public void func_72894_k(float strength) {
        field_73003_n = strength;
        field_73004_o = strength;
    }

    /** getThunderStrength: thunder scaled by rain, between the previous and current tick's value. */
    public float func_72819_i(float partialTicks) {
        return (field_73018_p + (field_73017_q - field_73018_p) * partialTicks) * func_72867_j(partialTicks);
    }

    /** setThunderStrength: both the previous and current value. */
    public void func_147442_i(float strength) {
        field_73018_p = strength;
        field_73017_q = strength;
    }

    /** isRaining */
    public boolean func_72896_J() {
        return func_72867_j(1.0F) > 0.2F;
    }

    /** isThundering */
    public boolean func_72911_I() {
        return func_72819_i(1.0F) > 0.9F;
    }

    // ---- entities and the rest ----

    /** spawnEntityInWorld: adds the entity to the loaded list (and a player to the player list). */
    public boolean func_72838_d(Entity entity) {
        if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
        if (entity instanceof EntityPlayer && !field_73010_i.contains(entity)) field_73010_i.add((EntityPlayer) entity);
        return true;
    }

    /** removeEntity: takes the entity out of both lists. */
    public void func_72900_e(Entity entity) {
        field_72996_f.remove(entity);
        field_73010_i.remove(entity);
    }

    /** getScoreboard */
    public Scoreboard func_96441_U() {
        return scoreboard;
    }

    /** getWorldBorder */
    public WorldBorder func_175723_af() {
        return worldBorder;
    }

    /** playSound at a position: only the client's world has sound. */
    public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
    }
}
