/** Stand-in for Minecraft 1.8.9's LayerCape: only the members this mod calls. */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.util.ResourceLocation;

/** The game's cape: the player's cape texture on the model's cape part. */
public class LayerCape implements LayerRenderer<AbstractClientPlayer> {
    private final RenderPlayer playerRenderer;

    public LayerCape(RenderPlayer playerRenderer) {
        this.playerRenderer = playerRenderer;
    }

    public void func_177141_a(AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTicks,
                              float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        ResourceLocation cape = player.func_110303_q();
        if (cape == null || player.func_82150_aj()) return;
        playerRenderer.func_110776_a(cape);
        playerRenderer.func_177087_b().func_178728_c(0.0625F);
    }

    public boolean func_177142_b() {
        return false;
    }
}
