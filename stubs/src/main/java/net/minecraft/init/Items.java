/**
 * Stand-in for Minecraft 1.8.9's Items: the items this mod names, plus a bow, a diamond sword, the
 * diamond armour and a filled map for the host to hand out. Each registers under its game name.
 */
package net.minecraft.init;

import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemPotion;

public class Items {
    /**
     * These are plain Item objects here, while the game uses ItemEnderPearl, ItemAppleGold and
     * ItemSoup, so type checks against those classes fail.
     */
    public static final Item field_151079_bi = new Item("ender_pearl", "Ender Pearl", 0, EnumAction.NONE);
    public static final Item field_151032_g = new Item("arrow", "Arrow");
    public static final Item field_151153_ao = new Item("golden_apple", "Golden Apple", 0, EnumAction.EAT);
    public static final Item field_151009_A = new Item("mushroom_stew", "Mushroom Stew", 0, EnumAction.EAT);
    public static final ItemPotion field_151068_bn = new ItemPotion();
    public static final Item field_151042_j = new Item("iron_ingot", "Iron Ingot");
    public static final Item field_151043_k = new Item("gold_ingot", "Gold Ingot");
    public static final Item field_151045_i = new Item("diamond", "Diamond");
    public static final Item field_151166_bC = new Item("emerald", "Emerald");

    public static final ItemBow field_151031_f = new ItemBow();
    /**
     * These are plain Items too, while the game's sword and armour are ItemSword and ItemArmor.
     */
    public static final Item field_151048_u = new Item("diamond_sword", "Diamond Sword", 1561, EnumAction.BLOCK);
    public static final Item field_151161_ac = new Item("diamond_helmet", "Diamond Helmet", 363, EnumAction.NONE);
    public static final Item field_151163_ad = new Item("diamond_chestplate", "Diamond Chestplate", 528, EnumAction.NONE);
    public static final Item field_151173_ae = new Item("diamond_leggings", "Diamond Leggings", 495, EnumAction.NONE);
    public static final Item field_151175_af = new Item("diamond_boots", "Diamond Boots", 429, EnumAction.NONE);
    public static final ItemMap field_151098_aY = new ItemMap();

    private Items() {}
}
