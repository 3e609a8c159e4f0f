/** Stand-in for Minecraft 1.8.9's EntityLivingBase: only the members this mod calls. */
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {

    private final Map<IAttribute, IAttributeInstance> attributes = new HashMap<IAttribute, IAttributeInstance>();
    private final Map<Integer, PotionEffect> activePotions = new LinkedHashMap<Integer, PotionEffect>();
    private float health;

    public int field_70737_aN;
    public float field_70761_aq, field_70760_ar;
    public float field_70759_as, field_70758_at;
    public boolean field_82175_bq;
    public int field_110158_av;

    public EntityLivingBase(World world) {
        super(world);
        this.health = func_110138_aP();
    }

    /** Attributes are made on first use with their default value. */
    public IAttributeInstance func_110148_a(IAttribute attribute) {
        IAttributeInstance instance = attributes.get(attribute);
        // An attribute is created with its default on first request, while the game returns null
        // for an attribute the entity never registered.
        if (instance == null) {
            instance = new ModifiableAttributeInstance(attribute);
            attributes.put(attribute, instance);
        }
        return instance;
    }

    public float func_110138_aP() {
        return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    public float func_110143_aJ() { return health; }

    /** Kept between 0 and the max health. */
    public void func_70606_j(float health) {
        this.health = Math.max(0.0F, Math.min(health, func_110138_aP()));
    }

    /** No absorption here. */
    public float func_110139_bj() { return 0.0F; }

    public Collection<PotionEffect> func_70651_bq() { return activePotions.values(); }

    public boolean func_70644_a(Potion potion) { return activePotions.containsKey(potion.field_76415_H); }

    /** Replaces any effect of the same potion. */
    public void func_70690_d(PotionEffect effect) { activePotions.put(effect.func_76456_a(), effect); }

    public ItemStack func_70694_bm() { return null; }

    public ItemStack func_82169_q(int slot) { return null; }

    public boolean func_70608_bn() { return false; }

    public boolean func_70631_g_() { return false; }

    /** 0 to 1 through a 6-tick arm swing. */
    public float func_70678_g(float partialTicks) {
        if (!field_82175_bq) return 0.0F;
        // The swing always lasts 6 ticks here, while the game lengthens or shortens it with Haste
        // and Mining Fatigue.
        return Math.max(0.0F, Math.min(1.0F, (field_110158_av + partialTicks) / 6.0F));
    }

    /**
     * One tick: hurt time and effect durations count down, a running swing advances, and body
     * and head turn to the view yaw.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_70760_ar = field_70761_aq;
        field_70758_at = field_70759_as;
        // Body and head snap straight to the view yaw, while the game turns the body gradually.
        field_70761_aq = field_70177_z;
        field_70759_as = field_70177_z;
        if (field_70737_aN > 0) field_70737_aN--;
        if (field_82175_bq && ++field_110158_av >= 6) {
            field_110158_av = 0;
            field_82175_bq = false;
        }
        for (PotionEffect e : new ArrayList<PotionEffect>(activePotions.values())) {
            if (e.func_76459_b() <= 1) activePotions.remove(e.func_76456_a());
            else activePotions.put(e.func_76456_a(), new PotionEffect(e.func_76456_a(), e.func_76459_b() - 1, e.func_76458_c()));
        }
    }
}
