package com.gallanix.emote;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;

/**
 * Poses a biped model for an emote. Runs at the end of func_78087_a on the
 * model classes in EmoteModels. The animation time comes from EmoteManager,
 * which figures out who is doing what.
 */
public class EmotePoser {

    private static final float PI = 3.1415927F;
    private static float sin(float x) { return (float) Math.sin(x); }

    /** Clears the z rotations the emotes put on body, head, hat and legs. */
    public static void reset(ModelBiped model) {
        model.field_78115_e.field_78808_h = 0;
        model.field_78116_c.field_78808_h = 0;
        model.field_178720_f.field_78808_h = 0;
        model.field_178721_j.field_78808_h = 0;
        model.field_178722_k.field_78808_h = 0;
    }

    public static void apply(ModelBiped m, Entity entity) {
        if (!EmoteManager.isPlaying(entity)) return;
        Emote emote = EmoteManager.emoteOf(entity);
        if (emote == null) return;
        float t = EmoteManager.timeOf(entity);

        switch (emote) {
            case MOONWALK: {
                // The glide comes from bodyTransform; the quick leg swing
                // sells the backwards motion.
                float p = t * 2F * PI / 1.2F;
                m.field_178721_j.field_78795_f = sin(p) * 0.55F;   // legs swing opposite
                m.field_178722_k.field_78795_f = -sin(p) * 0.55F;
                m.field_178723_h.field_78795_f = -sin(p) * 0.35F;  // arms pump too
                m.field_178724_i.field_78795_f = sin(p) * 0.35F;
                m.field_178723_h.field_78808_h = 0.1F;
                m.field_178724_i.field_78808_h = -0.1F;
                m.field_78115_e.field_78795_f = -0.08F;            // slight lean back
                m.field_78116_c.field_78795_f = -0.1F;
                m.field_78116_c.field_78796_g = 0F;
                break;
            }
            case SHAKE: {
                // Arms raised to the sides and wiggling with the beat, torso
                // twisting side to side, legs splayed slightly.
                float p = t * 2F * PI / 0.5F;
                m.field_178723_h.field_78795_f = 0F;
                m.field_178724_i.field_78795_f = 0F;
                m.field_178723_h.field_78808_h = 2.3F + sin(p) * 0.35F;
                m.field_178724_i.field_78808_h = -2.3F + sin(p) * 0.35F;
                m.field_78115_e.field_78796_g = sin(p) * 0.25F;
                m.field_78116_c.field_78808_h = sin(p) * 0.15F;
                m.field_78116_c.field_78795_f = 0F;
                m.field_178721_j.field_78808_h = 0.1F + sin(p) * 0.08F;  // slight splay
                m.field_178722_k.field_78808_h = -0.1F + sin(p) * 0.08F;
                break;
            }
            case JUMP: {
                // Arms thrown up at the top of each jump.
                float h = sin((t % 0.9F) / 0.9F * PI);
                m.field_178723_h.field_78795_f = -2.9F * h;
                m.field_178724_i.field_78795_f = -2.9F * h;
                m.field_178723_h.field_78808_h = 0.4F * h;    // arms out wide
                m.field_178724_i.field_78808_h = -0.4F * h;
                m.field_178721_j.field_78795_f = 0F;
                m.field_178722_k.field_78795_f = 0F;
                m.field_178721_j.field_78808_h = 0.35F * h;   // legs spring
                m.field_178722_k.field_78808_h = -0.35F * h;
                break;
            }
            case CLAP: {
                // Arms straight forward; the y rotation brings the hands
                // together and apart.
                float claps = t * 2F * PI / 0.45F;
                // open runs from 0 to 1. armYaw then runs from 0.5 (hands together) to 0.1 (hands
                // apart), with one clap every 0.45 s.
                float open = (sin(claps) + 1F) / 2F;
                float armYaw = 0.1F + 0.4F * (1F - open);
                m.field_178723_h.field_78795_f = -1.35F;
                m.field_178724_i.field_78795_f = -1.35F;
                m.field_178723_h.field_78796_g = -armYaw;
                m.field_178724_i.field_78796_g = armYaw;
                m.field_178723_h.field_78808_h = 0F;
                m.field_178724_i.field_78808_h = 0F;
                break;
            }
            case WAVE: {
                // Classic wave: one arm up, waving side to side; the head
                // tilts a little toward it.
                float p = t * 2F * PI / 0.6F;
                m.field_178723_h.field_78795_f = -2.7F;           // arm up
                m.field_178723_h.field_78796_g = 0F;
                m.field_178723_h.field_78808_h = -0.2F + sin(p) * 0.45F;
                m.field_78116_c.field_78808_h = 0.08F;            // tilt toward the wave
                break;
            }
            case FLOSS: {
                // Both arms swing side to side together, one in front and
                // one behind, with a slight body rock.
                float s = sin(t * 2F * PI / 0.7F);
                float amplitude = 0.55F;
                m.field_178723_h.field_78808_h = s * amplitude;
                m.field_178724_i.field_78808_h = s * amplitude;
                m.field_178723_h.field_78795_f = -0.35F * s;
                m.field_178724_i.field_78795_f = 0.35F * s;
                m.field_78115_e.field_78808_h = -s * 0.1F; // body rock
                break;
            }
            default:
                break;
        }
        // The hat copies the head's final rotation, so it follows the head tilts set above.
        ModelBiped.func_178685_a(m.field_78116_c, m.field_178720_f);
    }

    /** Whole-body moves applied before the model draws. */
    public static void bodyTransform(Entity entity) {
        if (!EmoteManager.isPlaying(entity)) return;
        Emote emote = EmoteManager.emoteOf(entity);
        if (emote == null) return;
        float t = EmoteManager.timeOf(entity);
        switch (emote) {
            case MOONWALK:
                // glide back and forth close to the spot
                GlStateManager.func_179109_b(0F, 0F, 0.3F * sin(t * 2F * PI / 2.4F));
                break;
            case SHAKE: {
                // small dip and side-to-side roll on each beat
                float beat = t * 2F * PI / 0.5F;
                // abs(sin) dips twice per 0.5 s beat by up to 0.06. The roll reaches ±6 degrees
                // about z.
                GlStateManager.func_179109_b(0F, Math.abs(sin(beat)) * 0.06F, 0F);
                GlStateManager.func_179114_b(sin(beat) * 6F, 0F, 0F, 1F);
                break;
            }
            case JUMP: {
                // bounce up on each jump
                float h = sin((t % 0.9F) / 0.9F * PI);
                GlStateManager.func_179109_b(0F, -h * 0.7F, 0F);
                break;
            }
            case FLOSS:
                // whole-body lean with each swing
                GlStateManager.func_179114_b(-sin(t * 2F * PI / 0.7F) * 7F, 0F, 0F, 1F);
                break;
            default:
                break;
        }
    }
}
