/** Stand-in for Minecraft 1.8.9's BiomeGenBase: a biome id and name; plains is the stand-in world's default. */
package net.minecraft.world.biome;

public class BiomeGenBase {
    public static final BiomeGenBase field_76772_c = new BiomeGenBase(1, "Plains");

    public final int field_76756_M;  // biomeID
    public String field_76791_y;     // biomeName

    public BiomeGenBase(int id, String name) {
        this.field_76756_M = id;
        this.field_76791_y = name;
    }

    @Override
    public String toString() {
        return field_76791_y;
    }
}
