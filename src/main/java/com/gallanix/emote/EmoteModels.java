/*
 * Supplies a player model, an armor model and an armor layer whose posing step runs the superclass
 * pose first, then clears the z rotations EmotePoser sets and lays the emote pose on top for
 * entities EmoteManager reports as emoting. The layer installs two Armor models so worn armor
 * takes the same pose as the body, and Player also copies each posed limb and the body onto its
 * overlay part.
 */
package com.gallanix.emote;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.entity.RendererLivingEntity;
import net.minecraft.client.renderer.entity.layers.LayerBipedArmor;
import net.minecraft.entity.Entity;

/**
 * Model and armor subclasses that run the poser.
 */
public class EmoteModels {

    public static class Player extends ModelPlayer {
        /**
         * size and thinArms pass straight to the superclass.
         */
        public Player(float size, boolean thinArms) {
            super(size, thinArms);
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
                                 float netHeadYaw, float headPitch, float scaleFactor,
                                 Entity entity) {
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
            // This runs even with no emote, so z rotations an earlier emote left on body, head, hat
            // and legs are cleared once it stops.
            EmotePoser.reset(this);
            // Returning here skips the overlay copies, leaving the overlays as the superclass
            // posed them.
            if (!EmoteManager.isPlaying(entity)) return;
            EmotePoser.apply(this, entity);
            // keep the worn-part overlays in sync with what was just posed
            func_178685_a(this.field_178722_k, this.field_178733_c);
            func_178685_a(this.field_178721_j, this.field_178731_d);
            func_178685_a(this.field_178724_i, this.field_178734_a);
            func_178685_a(this.field_178723_h, this.field_178732_b);
            // The body is copied too, since MOONWALK, SHAKE and FLOSS tilt, twist or rock it.
            func_178685_a(this.field_78115_e, this.field_178730_v);
        }
    }

    public static class Armor extends ModelBiped {
        public Armor(float size) {
            super(size);
        }

        @Override
        public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks,
                                 float netHeadYaw, float headPitch, float scaleFactor,
                                 Entity entity) {
            super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
            // No isPlaying guard is needed here: reset always runs, and apply returns before
            // posing when no emote is active.
            EmotePoser.reset(this);
            EmotePoser.apply(this, entity);
        }
    }

    public static class ArmorLayer extends LayerBipedArmor {
        public ArmorLayer(RendererLivingEntity<?> renderer) {
            super(renderer);
        }

        @Override
        protected void func_177177_a() {
            // The two Armor models differ only in the size handed to ModelBiped, 0.5F and 1.0F;
            // both use the same reset-then-apply posing.
            this.field_177189_c = new Armor(0.5F);
            this.field_177186_d = new Armor(1.0F);
        }
    }
}
