/** Stand-in for Minecraft 1.8.9's PotionEffect: only the members this mod calls. */
package net.minecraft.potion;

public class PotionEffect {
    private final int potionId;
    private final int duration;
    private final int amplifier;

    public PotionEffect(int potionId, int duration, int amplifier) {
        this.potionId = potionId;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int func_76456_a() { return potionId; }

    /** Ticks left. */
    public int func_76459_b() { return duration; }

    /** 0 for level I. */
    public int func_76458_c() { return amplifier; }

    public String func_76453_d() { return Potion.field_76425_a[potionId].func_76393_a(); }
}
