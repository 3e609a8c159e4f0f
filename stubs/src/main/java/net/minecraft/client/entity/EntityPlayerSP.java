/** Stand-in for Minecraft 1.8.9's EntityPlayerSP: only the members this mod calls. */
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class EntityPlayerSP extends AbstractClientPlayer {

    /** A still input until the game puts a MovementInputFromOptions here. */
    public MovementInput field_71158_b = new MovementInput();

    public EntityPlayerSP(World world, String name) {
        super(world, name);
    }

    public void func_71165_d(String message) {
        System.out.println("[send] " + message);
    }

    public void func_145747_a(IChatComponent component) {
        System.out.println("[chat] " + component.func_150260_c());
    }

    /**
     * One tick: the input is read, sneaking follows it, the sprint key starts a sprint while moving
     * forward, and sprinting stops once the player no longer moves forward or walks into a wall.
     * Then the player walks along the input on flat ground: 0.216 blocks a tick (4.3 b/s), 1.3 times
     * that sprinting, 0.3 times sneaking.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71158_b.func_78898_a();
        func_70095_a(field_71158_b.field_78899_d);
        float forward = field_71158_b.field_78900_b, strafe = field_71158_b.field_78902_a;
        if (forward > 0.0F && !func_70093_af() && Minecraft.func_71410_x() != null
                && Minecraft.func_71410_x().field_71474_y.field_151444_V.func_151470_d()) {
            func_70031_b(true);
        }
        if (func_70051_ag() && (forward <= 0.0F || field_70123_F || func_70093_af())) {
            func_70031_b(false);
        }
        if (forward == 0.0F && strafe == 0.0F) return;
        double step = 0.21585D * (func_70093_af() ? 0.3D : func_70051_ag() ? 1.3D : 1.0D)
                / Math.sqrt(forward * forward + strafe * strafe);
        double yaw = Math.toRadians(field_70177_z);
        field_70165_t += (strafe * Math.cos(yaw) - forward * Math.sin(yaw)) * step;
        field_70161_v += (forward * Math.cos(yaw) + strafe * Math.sin(yaw)) * step;
    }
}
