/** Stand-in for Minecraft 1.8.9's Potion: the potion list (ids and names) and the members this mod calls. */
package net.minecraft.potion;

public class Potion {

    /** Every potion by id. */
    public static final Potion[] field_76425_a = new Potion[32];

    public static final Potion field_76432_h = new Potion(6, "potion.heal");
    public static final Potion field_76440_q = new Potion(15, "potion.blindness");

    static {
        new Potion(1, "potion.moveSpeed");
        new Potion(2, "potion.moveSlowdown");
        new Potion(3, "potion.digSpeed");
        new Potion(4, "potion.digSlowDown");
        new Potion(5, "potion.damageBoost");
        new Potion(7, "potion.harm");
        new Potion(8, "potion.jump");
        new Potion(9, "potion.confusion");
        new Potion(10, "potion.regeneration");
        new Potion(11, "potion.resistance");
        new Potion(12, "potion.fireResistance");
        new Potion(13, "potion.waterBreathing");
        new Potion(14, "potion.invisibility");
        new Potion(16, "potion.nightVision");
        new Potion(17, "potion.hunger");
        new Potion(18, "potion.weakness");
        new Potion(19, "potion.poison");
        new Potion(20, "potion.wither");
        new Potion(21, "potion.healthBoost");
        new Potion(22, "potion.absorption");
        new Potion(23, "potion.saturation");
    }

    public final int field_76415_H;
    private final String name;

    protected Potion(int id, String name) {
        this.field_76415_H = id;
        this.name = name;
        field_76425_a[id] = this;
    }

    /** The translation key, e.g. "potion.moveSpeed". */
    public String func_76393_a() { return name; }

    /** The time left as m:ss. */
    public static String func_76389_a(PotionEffect effect) {
        // Minecraft shows **:** for an effect flagged as of maximum duration, but this stub always
        // formats the ticks left. For example, 1250 ticks gives 62 s, shown as 1:02.
        int seconds = effect.func_76459_b() / 20;
        int s = seconds % 60;
        return seconds / 60 + ":" + (s < 10 ? "0" : "") + s;
    }
}
