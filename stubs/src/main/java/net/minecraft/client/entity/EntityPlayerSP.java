/** Stand-in for Minecraft 1.8.9's EntityPlayerSP: only the members this mod calls. */
package net.minecraft.client.entity;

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
     * One tick: the input is read, sneaking follows it, and sprinting stops once the player no
     * longer moves forward or walks into a wall.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        field_71158_b.func_78898_a();
        func_70095_a(field_71158_b.field_78899_d);
        if (func_70051_ag() && (field_71158_b.field_78900_b <= 0.0F || field_70123_F || func_70093_af())) {
            func_70031_b(false);
        }
    }
}
