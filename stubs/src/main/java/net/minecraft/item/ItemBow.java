/** Stand-in for Minecraft 1.8.9's ItemBow: a bow, 384 uses, drawn with "use". */
package net.minecraft.item;

public class ItemBow extends Item {
    public ItemBow() {
        super("bow", "Bow", 384, EnumAction.BOW);
    }
}
