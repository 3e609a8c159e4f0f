/**
 * Stand-in for Minecraft 1.8.9's ItemPotion: only the members this mod calls. A stack's effects come
 * from its damage value as the game numbers potions: bits 0-3 the kind (5 = healing, 2 = swiftness,
 * ...), bit 5 (32) level II, bit 6 (64) extended, bit 14 (16384) splash. So 16421 is a splash potion of
 * healing II and 8194 a potion of swiftness.
 */
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.potion.PotionEffect;

public class ItemPotion extends Item {

    /** Potion id per kind (damage & 15); 0 = no effect (water, mundane...). */
    private static final int[] KIND_TO_POTION = {
        0,  // 0  water
        10, // 1  regeneration
        1,  // 2  swiftness
        12, // 3  fire resistance
        19, // 4  poison
        6,  // 5  healing
        16, // 6  night vision
        0,  // 7
        18, // 8  weakness
        5,  // 9  strength
        2,  // 10 slowness
        8,  // 11 leaping
        7,  // 12 harming
        13, // 13 water breathing
        14, // 14 invisibility
        0,  // 15
    };

    public ItemPotion() {
        super("potion", "Potion", 0, EnumAction.DRINK);
    }

    /** isSplash: bit 14 of the damage value. */
    public static boolean func_77831_g(int meta) {
        return (meta & 16384) != 0;
    }

    /** getEffects: the effects the stack's damage value names, or null when it names none. */
    public List<PotionEffect> func_77832_l(ItemStack stack) {
        int meta = stack.func_77952_i();
        int id = KIND_TO_POTION[meta & 15];
        if (id == 0) return null;
        int amplifier = (meta & 32) != 0 ? 1 : 0;
        boolean instant = id == 6 || id == 7;
        int duration = instant ? 1 : ((meta & 64) != 0 ? 9600 : 3600);
        List<PotionEffect> list = new ArrayList<PotionEffect>();
        list.add(new PotionEffect(id, duration, amplifier));
        return list;
    }

    @Override
    public String func_77653_i(ItemStack stack) {
        return func_77831_g(stack.func_77952_i()) ? "Splash Potion" : "Potion";
    }
}
