/** Stand-in for Minecraft 1.8.9's MapColor: only the members this mod calls, plus the colours of the stand-in blocks. */
package net.minecraft.block.material;

public class MapColor {
    public static final MapColor field_151660_b = new MapColor(0);         // air
    public static final MapColor field_151661_c = new MapColor(0x7FB238);  // grass
    public static final MapColor field_151664_l = new MapColor(0x976D4D);  // dirt
    public static final MapColor field_151665_m = new MapColor(0x707070);  // stone

    public final int field_76291_p; // colorValue, 0xRRGGBB

    public MapColor(int colorValue) {
        this.field_76291_p = colorValue;
    }
}
