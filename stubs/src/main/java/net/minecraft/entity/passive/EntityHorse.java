/** Stand-in for Minecraft 1.8.9's EntityHorse: only the members this mod calls. */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class EntityHorse extends EntityLivingBase {

    /** What func_110215_cj reports. */
    public double jumpStrength = 0.7D;

    public EntityHorse(World world) {
        super(world);
        this.field_70130_N = 1.4F;
        this.field_70131_O = 1.6F;
        func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(22.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.225D);
        func_70606_j(func_110138_aP());
    }

    /**
     * This reads a plain field, while the game reads the horse's jump-strength attribute.
     */
    public double func_110215_cj() { return jumpStrength; }
}
