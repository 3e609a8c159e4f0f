/** Stand-in for Minecraft 1.8.9's EnumDyeColor: the sixteen dyes, with their names and map colours. */
package net.minecraft.item;

import net.minecraft.block.material.MapColor;

public enum EnumDyeColor {
    WHITE("white", 0xFFFFFF),
    ORANGE("orange", 0xD87F33),
    MAGENTA("magenta", 0xB24CD8),
    LIGHT_BLUE("light_blue", 0x6699D8),
    YELLOW("yellow", 0xE5E533),
    LIME("lime", 0x7FCC19),
    PINK("pink", 0xF27FA5),
    GRAY("gray", 0x4C4C4C),
    SILVER("silver", 0x999999),
    CYAN("cyan", 0x4C7F99),
    PURPLE("purple", 0x7F3FB2),
    BLUE("blue", 0x334CB2),
    BROWN("brown", 0x664C33),
    GREEN("green", 0x667F33),
    RED("red", 0x993333),
    BLACK("black", 0x191919);

    private final String name;
    private final MapColor mapColor;

    EnumDyeColor(String name, int rgb) {
        this.name = name;
        this.mapColor = new MapColor(rgb);
    }

    /** getMapColor */
    public MapColor func_176768_e() {
        return mapColor;
    }

    /** getName, as in texture names ("light_blue") */
    public String func_176610_l() {
        return name;
    }
}
