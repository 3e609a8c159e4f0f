/** Stand-in for Minecraft 1.8.9's Enchantment: the enchantment list (ids and names) and the members this mod calls. */
package net.minecraft.enchantment;

import net.minecraft.util.StatCollector;

public class Enchantment {

    private static final Enchantment[] LIST = new Enchantment[256];

    static {
        new Enchantment(0, "protect.all");
        new Enchantment(1, "protect.fire");
        new Enchantment(2, "protect.fall");
        new Enchantment(3, "protect.explosion");
        new Enchantment(4, "protect.projectile");
        new Enchantment(5, "oxygen");
        new Enchantment(6, "waterWorker");
        new Enchantment(7, "thorns");
        new Enchantment(8, "waterWalker");
        new Enchantment(16, "damage.all");
        new Enchantment(17, "damage.undead");
        new Enchantment(18, "damage.arthropods");
        new Enchantment(19, "knockback");
        new Enchantment(20, "fire");
        new Enchantment(21, "lootBonus");
        new Enchantment(32, "digging");
        new Enchantment(33, "untouching");
        new Enchantment(34, "durability");
        new Enchantment(35, "lootBonusDigger");
        new Enchantment(48, "arrowDamage");
        new Enchantment(49, "arrowKnockback");
        new Enchantment(50, "arrowFire");
        new Enchantment(51, "arrowInfinite");
        new Enchantment(61, "lootBonusFishing");
        new Enchantment(62, "fishingSpeed");
    }

    private final String name;

    protected Enchantment(int id, String name) {
        this.name = "enchantment." + name;
        // A later enchantment with the same id replaces the earlier one here, while the game's
        // constructor throws on a duplicate id.
        LIST[id] = this;
    }

    /** Null for an unknown id. */
    public static Enchantment func_180306_c(int id) {
        return id >= 0 && id < LIST.length ? LIST[id] : null;
    }

    /** Translated name and level, e.g. "Sharpness II". */
    public String func_77316_c(int level) {
        return StatCollector.func_74838_a(name) + " " + StatCollector.func_74838_a("enchantment.level." + level);
    }
}
