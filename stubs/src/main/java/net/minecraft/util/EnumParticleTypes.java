/** Stand-in for Minecraft 1.8.9's EnumParticleTypes: the types this mod names, with their particle ids. */
package net.minecraft.util;

/**
 * Unlike Minecraft's, the ordinals here differ from the ids: TOWN_AURA is ordinal 20 and id 22.
 */
public enum EnumParticleTypes {
    EXPLOSION_NORMAL(0),
    EXPLOSION_LARGE(1),
    EXPLOSION_HUGE(2),
    FIREWORKS_SPARK(3),
    WATER_BUBBLE(4),
    WATER_SPLASH(5),
    WATER_WAKE(6),
    SUSPENDED(7),
    SUSPENDED_DEPTH(8),
    CRIT(9),
    CRIT_MAGIC(10),
    SMOKE_NORMAL(11),
    SMOKE_LARGE(12),
    SPELL(13),
    SPELL_INSTANT(14),
    SPELL_MOB(15),
    SPELL_MOB_AMBIENT(16),
    SPELL_WITCH(17),
    DRIP_WATER(18),
    DRIP_LAVA(19),
    TOWN_AURA(22),
    PORTAL(24),
    ENCHANTMENT_TABLE(25),
    FLAME(26),
    LAVA(27),
    REDSTONE(30),
    WATER_DROP(39);

    private final int id;

    EnumParticleTypes(int id) {
        this.id = id;
    }

    /** getParticleID */
    public int func_179348_c() {
        return id;
    }
}
