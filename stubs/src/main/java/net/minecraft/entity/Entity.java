/** Stand-in for Minecraft 1.8.9's Entity: only the members this mod calls. */
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {

    private static int nextEntityId = 0;

    private final int entityId = nextEntityId++;
    private final UUID uniqueId = UUID.randomUUID();
    private boolean sneaking, sprinting;

    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70169_q, field_70167_r, field_70166_s;
    public double field_70142_S, field_70137_T, field_70136_U;
    public float field_70177_z, field_70125_A;
    public float field_70126_B, field_70127_C;
    public float field_70140_Q, field_70141_P;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public boolean field_70122_E;
    public boolean field_70123_F;
    public boolean field_70128_L;
    public int field_71093_bK;
    public Entity field_70153_n;
    public Entity field_70154_o;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    /** Places the entity with its previous and last-tick positions and rotations equal. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = field_70169_q = field_70142_S = x;
        field_70163_u = field_70167_r = field_70137_T = y;
        field_70161_v = field_70166_s = field_70136_U = z;
        field_70177_z = field_70126_B = yaw;
        field_70125_A = field_70127_C = pitch;
    }

    /** One tick: the current position and rotation become the previous ones (no physics). */
    public void func_70071_h_() {
        field_70169_q = field_70142_S = field_70165_t;
        field_70167_r = field_70137_T = field_70163_u;
        field_70166_s = field_70136_U = field_70161_v;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        field_70141_P = field_70140_Q;
    }

    public int func_145782_y() { return entityId; }

    public UUID func_110124_au() { return uniqueId; }

    public String func_70005_c_() {
        // The name comes from the class name with a leading "Entity" removed, so EntityZombie
        // gives "Zombie". The game prefers a custom name and otherwise translates the entity's
        // registered name.
        return getClass().getSimpleName().replaceFirst("^Entity", "");
    }

    public IChatComponent func_145748_c_() {
        return new ChatComponentText(func_70005_c_());
    }

    public AxisAlignedBB func_174813_aQ() {
        double r = field_70130_N / 2.0D;
        return new AxisAlignedBB(field_70165_t - r, field_70163_u, field_70161_v - r,
                field_70165_t + r, field_70163_u + field_70131_O, field_70161_v + r);
    }

    public float func_70047_e() { return field_70131_O * 0.85F; }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity other) {
        return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v);
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt(func_70068_e(other));
    }

    /** Unit vector of the view direction, from the rotation blended by partialTicks. */
    public Vec3 func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(field_70126_B + (field_70177_z - field_70126_B) * partialTicks);
        double pitch = Math.toRadians(field_70127_C + (field_70125_A - field_70127_C) * partialTicks);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Eye position, blended between the previous and current position by partialTicks. */
    public Vec3 func_174824_e(float partialTicks) {
        return new Vec3(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
                field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e(),
                field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
    }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_70051_ag() { return sprinting; }

    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    /** No entity is invisible here. */
    public boolean func_82150_aj() { return false; }

    /**
     * The player is ignored here. In the game, a spectator sees every entity, so this returns
     * false for one.
     */
    public boolean func_98034_c(EntityPlayer player) { return func_82150_aj(); }

    /** Ticks left burning; the host sets it. */
    public int fire;

    /** isBurning */
    public boolean func_70027_ad() { return fire > 0; }

    public void func_70106_y() { field_70128_L = true; }
}
