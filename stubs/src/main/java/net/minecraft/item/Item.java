/**
 * Stand-in for Minecraft 1.8.9's Item: only the members this mod calls. Each item registers itself by
 * name ("minecraft:ender_pearl") for func_111206_d, and carries its English name, max damage and use
 * action as plain values.
 */
package net.minecraft.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;

public class Item {
    private static final Map<String, Item> REGISTRY = new LinkedHashMap<String, Item>();

    private final String name;
    private final String displayName;
    private final int maxDamage;
    private final EnumAction useAction;

    /** A plain item: no damage, no use action. */
    public Item(String name, String displayName) {
        this(name, displayName, 0, EnumAction.NONE);
    }

    /** name is the registry name, "ender_pearl" or "minecraft:ender_pearl". */
    public Item(String name, String displayName, int maxDamage, EnumAction useAction) {
        this.name = name.indexOf(':') >= 0 ? name : "minecraft:" + name;
        this.displayName = displayName;
        this.maxDamage = maxDamage;
        this.useAction = useAction;
        REGISTRY.put(this.name, this);
    }

    /** getByNameOrId (by name only): "minecraft:arrow" or "arrow"; null when unknown. */
    public static Item func_111206_d(String id) {
        if (Items.field_151032_g == null || Blocks.field_150350_a == null) return null; // loads both constant classes
        return REGISTRY.get(id.indexOf(':') >= 0 ? id : "minecraft:" + id);
    }

    /** getMaxDamage */
    public int func_77612_l() {
        return maxDamage;
    }

    /** getItemUseAction */
    public EnumAction func_77661_b(ItemStack stack) {
        return useAction;
    }

    /** getItemStackDisplayName */
    public String func_77653_i(ItemStack stack) {
        return displayName;
    }

    @Override
    public String toString() {
        return name;
    }
}
