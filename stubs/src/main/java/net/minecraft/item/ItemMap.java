/** Stand-in for Minecraft 1.8.9's ItemMap: the filled map (held maps draw differently in first person). */
package net.minecraft.item;

public class ItemMap extends Item {
    public ItemMap() {
        super("filled_map", "Map", 0, EnumAction.NONE);
    }
}
