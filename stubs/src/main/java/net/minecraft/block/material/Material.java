/** Stand-in for Minecraft 1.8.9's Material: only the members this mod calls, plus the materials of the stand-in blocks. */
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(MapColor.field_151660_b, false); // air
    public static final Material field_151577_b = new Material(MapColor.field_151661_c, true);  // grass
    public static final Material field_151578_c = new Material(MapColor.field_151664_l, true);  // ground
    public static final Material field_151576_e = new Material(MapColor.field_151665_m, true);  // rock
    public static final Material field_151592_s = new Material(MapColor.field_151660_b, true);  // glass
    public static final Material field_151594_q = new Material(MapColor.field_151660_b, false); // circuits

    private final MapColor mapColor;
    private final boolean solid;

    public Material(MapColor mapColor, boolean solid) {
        this.mapColor = mapColor;
        this.solid = solid;
    }

    /** isSolid */
    public boolean func_76220_a() {
        return solid;
    }

    /** getMaterialMapColor */
    public MapColor func_151565_r() {
        return mapColor;
    }
}
