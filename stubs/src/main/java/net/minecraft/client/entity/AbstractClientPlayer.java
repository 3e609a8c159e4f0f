/** Stand-in for Minecraft 1.8.9's AbstractClientPlayer: only the members this mod calls. */
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class AbstractClientPlayer extends EntityPlayer {

    /** "default" (wide arms) or "slim". */
    public String skinType = "default";
    public ResourceLocation locationSkin = new ResourceLocation("textures/entity/steve.png");
    /** No cape unless one is set. */
    public ResourceLocation locationCape;

    public AbstractClientPlayer(World world, String name) {
        super(world, name);
    }

    /** Every player here has a tab-list entry. */
    public boolean func_152122_n() { return true; }

    public ResourceLocation func_110306_p() { return locationSkin; }

    public ResourceLocation func_110303_q() { return locationCape; }

    public String func_175154_l() { return skinType; }
}
