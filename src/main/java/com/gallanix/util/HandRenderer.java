/*
 * Draws the first-person hand pass in place of the event's default pass, using private renderer
 * members that are looked up by reflection. render builds the projection and modelview matrices.
 * Inside one pushed matrix it applies the hurt and bobbing effects and the item customizer
 * transform, then draws through renderFirstPerson. After that it repeats the effects outside the
 * matrix and cancels the event. renderFirstPerson either calls the renderer's own method or, with
 * old animations on, replays the item transforms step by step. Any failure during lookup or
 * rendering sets failed, after which init always returns false and the event is left uncanceled.
 */
package com.gallanix.util;

import com.gallanix.module.impl.render.ItemCustomizerModule;
import com.gallanix.module.impl.render.OldAnimationsModule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemMap;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

/**
 * Re-creates first-person hand rendering by hand so the Item Customizer
 * position can transform the hand. Called instead of vanilla's renderHand() from
 * RenderHandEvent.
 *
 * Render members are resolved lazily through Forge's ReflectionHelper (MCP name
 * first, SRG name as fallback).
 */
public class HandRenderer {

    /**
     * Captured once when the class loads, and every renderer field is read through this instance.
     */
    private static final Minecraft mc = Minecraft.func_71410_x();

    /**
     * ready and failed are never both true: init sets exactly one of them, and a failure in render
     * sets failed and clears ready.
     */
    private static boolean ready = false;
    private static boolean failed = false;

    // reflected members
    private static Method getFov, hurtCamera, viewBobbing;
    private static Field farPlane;
    private static Method rotateXY, lightMap, rotateWithPlayer, renderMap, renderArm;
    private static Method itemUsed, drinking, transform, bow, block;
    private static Field equipped, prevEquipped, itemToRender;

    /**
     * Passes both names to ReflectionHelper so whichever exists at runtime is found. A failed
     * lookup throws, and init catches that throw.
     */
    private static Method findMethod(Class<?> c, Object o, String mcp, String srg, Class<?>... args) {
        return ReflectionHelper.findMethod((Class) c, o, new String[]{mcp, srg}, args);
    }

    /**
     * Resolves every member inside one try, so a single missing member marks the class failed and
     * no handle is used half-initialised.
     */
    private static boolean init() {
        if (ready) return true;
        if (failed) return false;
        try {
            EntityRenderer er = mc.field_71460_t;
            ItemRenderer ir = mc.func_175597_ag();
            getFov = findMethod(EntityRenderer.class, er, "getFOVModifier", "func_78481_a", float.class, boolean.class);
            hurtCamera = findMethod(EntityRenderer.class, er, "hurtCameraEffect", "func_78482_e", float.class);
            viewBobbing = findMethod(EntityRenderer.class, er, "setupViewBobbing", "func_78475_f", float.class);
            farPlane = ReflectionHelper.findField(EntityRenderer.class, "farPlaneDistance", "field_78530_s");

            rotateXY = findMethod(ItemRenderer.class, ir, "rotateArroundXAndY", "func_178101_a", float.class, float.class);
            lightMap = findMethod(ItemRenderer.class, ir, "setLightMapFromPlayer", "func_178109_a", AbstractClientPlayer.class);
            rotateWithPlayer = findMethod(ItemRenderer.class, ir, "rotateWithPlayerRotations", "func_178110_a", EntityPlayerSP.class, float.class);
            renderMap = findMethod(ItemRenderer.class, ir, "renderItemMap", "func_178097_a", AbstractClientPlayer.class, float.class, float.class, float.class);
            renderArm = findMethod(ItemRenderer.class, ir, "renderPlayerArm", "func_178095_a", AbstractClientPlayer.class, float.class, float.class);
            itemUsed = findMethod(ItemRenderer.class, ir, "doItemUsedTransformations", "func_178105_d", float.class);
            drinking = findMethod(ItemRenderer.class, ir, "performDrinking", "func_178104_a", AbstractClientPlayer.class, float.class);
            transform = findMethod(ItemRenderer.class, ir, "transformFirstPersonItem", "func_178096_b", float.class, float.class);
            bow = findMethod(ItemRenderer.class, ir, "doBowTransformations", "func_178098_a", float.class, AbstractClientPlayer.class);
            // This lookup passes no argument classes because the method takes no parameters.
            block = findMethod(ItemRenderer.class, ir, "doBlockTransformations", "func_178103_d");

            equipped = ReflectionHelper.findField(ItemRenderer.class, "equippedProgress", "field_78454_c");
            prevEquipped = ReflectionHelper.findField(ItemRenderer.class, "prevEquippedProgress", "field_78451_d");
            itemToRender = ReflectionHelper.findField(ItemRenderer.class, "itemToRender", "field_78453_b");

            ready = true;
            return true;
        } catch (Throwable t) {
            failed = true;
            System.err.println("[GallaNix] Hand renderer can not work: " + t);
            return false;
        }
    }

    public static void render(RenderHandEvent event) {
        if (!init()) return; // fall back to vanilla
        EntityRenderer er = mc.field_71460_t;
        // pushed tracks whether the modelview push below is still unmatched, so the catch pops
        // exactly once on failure.
        boolean pushed = false;
        try {
            float pt = event.partialTicks;

            // Clears depth so the hand draws over the already rendered world.
            GlStateManager.func_179086_m(GL11.GL_DEPTH_BUFFER_BIT);
            GlStateManager.func_179128_n(GL11.GL_PROJECTION);
            GlStateManager.func_179096_D();
            // With this option set, the projection shifts by +0.07 for renderPass 0 and -0.07 for
            // renderPass 1. The modelview shift further down is -0.1 for pass 0 and +0.1 for pass
            // 1.
            if (mc.field_71474_y.field_74337_g) {
                GlStateManager.func_179109_b(-(event.renderPass * 2 - 1) * 0.07F, 0.0F, 0.0F);
            }
            float fov = (Float) getFov.invoke(er, pt, false);
            // The near plane is fixed at 0.05 and the far plane is twice farPlane, so a farPlane
            // of 128 gives a hand projection spanning 0.05 to 256.
            Project.gluPerspective(fov, (float) mc.field_71443_c / mc.field_71440_d, 0.05F, farPlane.getFloat(er) * 2.0F);
            GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
            GlStateManager.func_179096_D();
            if (mc.field_71474_y.field_74337_g) {
                GlStateManager.func_179109_b((event.renderPass * 2 - 1) * 0.1F, 0.0F, 0.0F);
            }

            // Everything up to the matching pop applies only to the hand: the hurt effect,
            // optional bobbing and the customizer offset are undone afterwards.
            GlStateManager.func_179094_E();
            pushed = true;

            hurtCamera.invoke(er, pt);
            if (mc.field_71474_y.field_74336_f) viewBobbing.invoke(er, pt);

            // The customizer transform comes after the camera effects and before any item
            // transform, so it offsets everything renderFirstPerson draws.
            if (ItemCustomizerModule.isActive()) ItemCustomizerModule.applyTransform();

            Entity view = mc.func_175606_aa();
            boolean sleeping = view instanceof EntityLivingBase && ((EntityLivingBase) view).func_70608_bn();
            boolean empty = mc.field_71439_g != null && mc.field_71439_g.func_70694_bm() == null;
            // empty is false when field_71439_g is null, so hideEmptyHand can only hide the hand
            // while a player exists and holds nothing.
            boolean drawHand = mc.field_71474_y.field_74320_O == 0 && !sleeping && !mc.field_71474_y.field_74319_N
                    && !mc.field_71442_b.func_78747_a()
                    && !(empty && ItemCustomizerModule.hideEmptyHand());

            if (drawHand) {
                er.func_180436_i();
                renderFirstPerson(pt);
                er.func_175072_h();
            }

            // pushed is cleared right after the pop, so a later exception does not pop a second
            // time.
            GlStateManager.func_179121_F();
            pushed = false;

            // leave the GL matrices as the vanilla hand pass would
            if (mc.field_71474_y.field_74320_O == 0 && !sleeping) {
                // These use only the setting and sleeping checks, not the other drawHand
                // conditions, so they run even when the hand itself was hidden.
                mc.func_175597_ag().func_78447_b(pt);
                hurtCamera.invoke(er, pt);
            }
            if (mc.field_71474_y.field_74336_f) viewBobbing.invoke(er, pt);

            // Canceling is the last step, so any throwable before it leaves the event uncanceled
            // and the default hand pass still runs this frame.
            event.setCanceled(true);
        } catch (Throwable t) {
            if (pushed) GlStateManager.func_179121_F();
            // Setting failed makes every later init call return false, so the class stays off
            // after one runtime error.
            failed = true;
            ready = false;
            System.err.println("[GallaNix] Hand renderer stopped: " + t);
        }
    }

    private static void renderFirstPerson(float pt) throws Exception {
        ItemRenderer ir = mc.func_175597_ag();

        // Without old animations the renderer's own method does all the work, and none of the
        // reflected item steps below run.
        if (!OldAnimationsModule.isActive()) {
            ir.func_78440_a(pt);
            return;
        }

        float prev = prevEquipped.getFloat(ir);
        // This is 1 minus the interpolated equip progress. With prev 0.2, current 0.6 and pt 0.5,
        // progress is 0.4 and unequipped is 0.6.
        float unequipped = 1.0F - (prev + (equipped.getFloat(ir) - prev) * pt);

        AbstractClientPlayer p = mc.field_71439_g;
        float swing = p.func_70678_g(pt);
        // Pitch and yaw are interpolated like the equip progress; previous 10, current 20 and pt
        // 0.25 give 12.5.
        float pitch = p.field_70127_C + (p.field_70125_A - p.field_70127_C) * pt;
        float yaw = p.field_70126_B + (p.field_70177_z - p.field_70126_B) * pt;

        rotateXY.invoke(ir, pitch, yaw);
        lightMap.invoke(ir, p);
        rotateWithPlayer.invoke(ir, p, pt);
        // This call is paired with func_179101_C after the pop, and the push with the pop at the
        // end, so every branch below shares one matrix scope.
        GlStateManager.func_179091_B();
        GlStateManager.func_179094_E();

        // A null stack draws the bare arm unless func_82150_aj is true. A map takes its own path
        // before the use check.
        ItemStack stack = (ItemStack) itemToRender.get(ir);
        if (stack != null) {
            if (stack.func_77973_b() instanceof ItemMap) {
                renderMap.invoke(ir, p, pitch, unequipped, swing);
            } else if (p.func_71052_bv() > 0) {
                EnumAction action = stack.func_77975_n();
                // When keepSwing is false, the eat, drink and bow branches pass 0 instead of
                // swing, so no swing offset is applied while using.
                boolean keepSwing = OldAnimationsModule.swingWhileUsing();
                switch (action) {
                    case EAT:
                    case DRINK:
                        drinking.invoke(ir, p, pt);
                        transform.invoke(ir, unequipped, keepSwing ? swing : 0.0F);
                        break;
                    case BLOCK:
                        // block hit: replay the swing while blocking when enabled
                        transform.invoke(ir, unequipped, OldAnimationsModule.blockHit() ? swing : 0.0F);
                        block.invoke(ir);
                        break;
                    case BOW:
                        transform.invoke(ir, unequipped, keepSwing ? swing : 0.0F);
                        bow.invoke(ir, pt, p);
                        break;
                    // Any other action gets the unequip offset with a zero swing.
                    default:
                        transform.invoke(ir, unequipped, 0.0F);
                }
            } else {
                itemUsed.invoke(ir, swing);
                transform.invoke(ir, unequipped, swing);
            }
            // Each non-null stack path ends in this single draw with the first-person transform
            // type, after its own transforms above.
            ir.func_178099_a(p, stack, ItemCameraTransforms.TransformType.FIRST_PERSON);
        } else if (!p.func_82150_aj()) {
            renderArm.invoke(ir, p, unequipped, swing);
        }

        // These undo the push and the state call made before the branch, and they run on every
        // path, even when nothing was drawn.
        GlStateManager.func_179121_F();
        GlStateManager.func_179101_C();
        RenderHelper.func_74518_a();
    }
}
