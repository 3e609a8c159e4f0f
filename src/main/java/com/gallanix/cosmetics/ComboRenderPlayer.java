package com.gallanix.cosmetics;

import com.gallanix.emote.EmoteModels;
import com.gallanix.emote.EmotePoser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.client.renderer.entity.layers.LayerCape;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;

/**
 * Player renderer carrying Combo Client's cosmetics: the emote model, vanilla's
 * cape and armor layers replaced with the client's own, and an accessory layer.
 */
public class ComboRenderPlayer extends RenderPlayer {

    public ComboRenderPlayer(RenderManager manager, boolean slim) {
        super(manager, slim);
        //swap in the jointed emote model
        this.field_77045_g = new EmoteModels.Player(0f, slim);
        //drop vanilla's cape and armor layers; the replacements are added below
        List<LayerRenderer<AbstractClientPlayer>> copy = new ArrayList<LayerRenderer<AbstractClientPlayer>>(this.field_177097_h);
        for (Iterator<LayerRenderer<AbstractClientPlayer>> it = copy.iterator(); it.hasNext();) {
            Object layer = it.next();
            if (layer instanceof LayerCape || layer instanceof LayerBipedArmor) {
                this.field_177097_h.remove(layer);
            }
        }
        // Layers draw in the order they are added: armor, then cape, then accessories, after the
        // vanilla layers that remain.
        this.func_177094_a(new EmoteModels.ArmorLayer(this));
        this.func_177094_a(new CapeLayer(this));
        this.func_177094_a(new AccessoryLayer(this));
    }

    @Override
    protected void func_77041_b(AbstractClientPlayer player, float partialTicks) {
        // super runs first so the emote transform builds on vanilla's transforms instead of being
        // replaced by them.
        super.func_77041_b(player, partialTicks);
        //emote poses apply to the whole model right after vanilla's transforms
        EmotePoser.bodyTransform(player);
    }
}
