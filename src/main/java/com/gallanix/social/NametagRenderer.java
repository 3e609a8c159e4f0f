/*
 * Draws name labels and a blue circular badge above players in world space. renderBadge and
 * renderCustom first filter by viewer, team rule and distance, then work out a label height.
 * renderCustom draws through label, which adds a faint copy that shows through walls when the
 * player is not sneaking. Drawing is always wrapped in begin and end, and badge draws the mark
 * inside that frame.
 */
package com.gallanix.social;

import com.gallanix.module.impl.player.NickHiderModule;
import com.gallanix.network.ComboNetwork;
import com.gallanix.util.render.RenderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Team;

import org.lwjgl.opengl.GL11;

/**
 * Draws player name tags, with a blue Combo badge in front of the names of Combo users.
 */
public class NametagRenderer {

    private static final Minecraft mc = Minecraft.func_71410_x();

    private static final float SCALE = 0.02666667F;
    public static final int BLUE = 0x3B82F6;

    /**
     * Returns false when there is no local player. Another player who is on a team is decided by
     * the team's rule alone. The local player, or a player with no team, must instead pass the
     * closing check on GUI state, the viewing entity, func_98034_c and field_70153_n.
     */
    private static boolean canRenderName(EntityPlayer p) {
        EntityPlayerSP me = mc.field_71439_g;
        if (me == null) return false;
        if (p != me) {
            Team team = p.func_96124_cp();
            Team myTeam = me.func_96124_cp();
            if (team != null) {
                switch (team.func_178770_i()) {
                case NEVER:
                    return false;
                case HIDE_FOR_OTHER_TEAMS:
                    // A viewer with no team always sees the name; otherwise the two cases test
                    // func_142054_a with opposite sense.
                    return myTeam == null || team.func_142054_a(myTeam);
                case HIDE_FOR_OWN_TEAM:
                    return myTeam == null || !team.func_142054_a(myTeam);
                default:
                    return true;
                }
            }
        }
        return Minecraft.func_71382_s() && p != mc.func_175598_ae().field_78734_h
                && !p.func_98034_c(me) && p.field_70153_n == null;
    }

    /** Vanilla-style see-through name tag with a blue badge in front of the name. */
    public static void renderBadge(EntityPlayer p, double x, double y, double z) {
        RenderManager rm = mc.func_175598_ae();
        // The own player is excluded here, because renderSelf draws that tag.
        if (rm.field_78734_h == null || p == mc.field_71439_g) return;
        // Only Combo users get this tag, and they must still pass canRenderName.
        if (!ComboNetwork.isUser(p.func_70005_c_()) || !canRenderName(p)) return;

        double distSq = p.func_70068_e(rm.field_78734_h);
        boolean sneaking = p.func_70093_af();
        float max = sneaking ? 32.0F : 64.0F;
        // Squared values are compared: 64 gives 4096, and 32 while sneaking gives 1024.
        if (distSq >= max * max) return;

        // The label sits half a unit above field_70131_O, and drops by half of that when
        // func_70631_g_ holds.
        double labelY = y + p.field_70131_O + 0.5D - (p.func_70631_g_() ? p.field_70131_O / 2.0D : 0.0D);
        // Within squared distance 100, when not sneaking and an objective sits in slot 2, the
        // badge rises one scaled line, matching the shift renderCustom gives the name.
        if (!sneaking && distSq < 100.0D) {
            ScoreObjective objective = p.func_96123_co().func_96539_a(2);
            if (objective != null) {
                labelY += (mc.field_71466_p.field_78288_b * 1.15 * SCALE);
            }
        }

        String text = p.func_145748_c_().func_150254_d();
        // The text is only measured here, never drawn, and its half width places the badge left of
        // the name.
        int width = mc.field_71466_p.func_78256_a(text) / 2;
        begin(x, labelY, z, sneaking);

        // Faint pass visible through walls, then the solid badge.
        float cx = -width - 7.5F;
        // The badge centre is 7.5 left of the text start, so with radius 4.5 its edge clears the
        // text by 3 units.
        if (!sneaking) {
            GlStateManager.func_179097_i();
            badge(cx, 3.5F, 4.5F, 80);
            GlStateManager.func_179126_j();
        }
        GlStateManager.func_179132_a(true);
        badge(cx, 3.5F, 4.5F, 255);
        end();
    }

    /**
     * Name tag with a configurable background, shadow and scale. Shows the
     * below-name scoreboard line and the blue badge for Combo users.
     */
    public static void renderCustom(EntityPlayer p, double x, double y, double z, int bgAlpha,
            boolean shadow, float nameScale) {
        RenderManager rm = mc.func_175598_ae();
        // Unlike renderBadge, any player who passes canRenderName gets a tag here, and the badge
        // is added only for Combo users.
        if (rm.field_78734_h == null || !canRenderName(p)) return;

        double distSq = p.func_70068_e(rm.field_78734_h);
        boolean sneaking = p.func_70093_af();
        float max = sneaking ? 32.0F : 64.0F;
        if (distSq >= max * max) return;

        double labelY = y + p.field_70131_O + 0.5D - (p.func_70631_g_() ? p.field_70131_O / 2.0D : 0.0D);
        if (!sneaking && distSq < 100.0D) {
            ScoreObjective objective = p.func_96123_co().func_96539_a(2);
            if (objective != null) {
                // The score is looked up by the player's name under the same objective and drawn
                // as its own label, with no badge.
                int score = p.func_96123_co().func_96529_a(p.func_70005_c_(), objective).func_96652_c();
                label(score + " " + objective.func_96678_d(), x, labelY, z, false, bgAlpha, shadow, nameScale, false);
                // The line height is multiplied by nameScale because label scales its text by that
                // factor.
                labelY += (mc.field_71466_p.field_78288_b * 1.15 * SCALE) * nameScale;
            }
        }
        label(p.func_145748_c_().func_150254_d(), x, labelY, z, sneaking, bgAlpha, shadow, nameScale,
                ComboNetwork.isUser(p.func_70005_c_()));
    }

    private static void label(String text, double x, double y, double z, boolean sneaking,
            int bgAlpha, boolean shadow, float nameScale, boolean badge) {
        FontRenderer fr = mc.field_71466_p;
        // With text 80 wide, width is 40, so the text spans -40 to 40 and the box spans -41 to 41.
        int width = fr.func_78256_a(text) / 2;
        begin(x, y, z, sneaking);

        // Apply the name scale on top of the label's base scale.
        GlStateManager.func_179152_a(nameScale, nameScale, nameScale);

        // Not sneaking: a faint copy at alpha 0x20 and a faint badge are drawn before
        // func_179126_j, and then the full white text is drawn, with a shadow if one is asked for.
        if (!sneaking) {
            GlStateManager.func_179097_i();
            if (bgAlpha > 0) {
                // Only the alpha byte is set: bgAlpha 0x40 gives 0x40000000, which is black at
                // quarter strength.
                RenderUtil.rect(-width - 1, -1, width * 2 + 2, 9, bgAlpha << 24);
            }
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            fr.func_175065_a(text, -width, 0, 0x20FFFFFF, false);
            if (badge) badge(-width - 7.5F, 3.5F, 4.5F, 0x50);
            GlStateManager.func_179126_j();
            GlStateManager.func_179132_a(true);
            GlStateManager.func_179147_l();
            fr.func_175065_a(text, -width, 0, -1, shadow);
        } else {
            if (bgAlpha > 0) {
                RenderUtil.rect(-width - 1, -1, width * 2 + 2, 9, bgAlpha << 24);
            }
            GlStateManager.func_179147_l();
            GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
            fr.func_175065_a(text, -width, 0, 0x80FFFFFF, shadow);
        }
        if (badge) badge(-width - 7.5F, 3.5F, 4.5F, 0xFF);
        end();
    }

    /** Own name tag, drawn while the GUI is enabled and the player isn't invisible. */
    public static void renderSelf(EntityPlayer p, double x, double y, double z) {
        // The own tag skips the team, distance and Combo checks, so only GUI state and
        // func_82150_aj can stop it.
        if (!Minecraft.func_71382_s() || p.func_82150_aj()) return;
        FontRenderer fr = mc.field_71466_p;
        // Only this method passes the name through NickHiderModule.
        String text = NickHiderModule.apply(p.func_145748_c_().func_150254_d());
        int width = fr.func_78256_a(text) / 2;
        double labelY = y + p.field_70131_O + 0.5D;

        begin(x, labelY, z, p.func_70093_af());
        GlStateManager.func_179132_a(true);
        RenderUtil.rect(-width - 1, -1, width * 2 + 2, 9, 0x40000000);
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        fr.func_78276_b(text, -width, 0, p.func_70093_af() ? 0x80FFFFFF : -1);
        // The badge is drawn whether or not ComboNetwork lists this player.
        badge(-width - 7.5F, 3.5F, 4.5F, 0xFF);
        end();
    }

    /**
     * Must be paired with end, because the func_179094_E call here is undone by the func_179121_F
     * call there.
     */
    private static void begin(double x, double y, double z, boolean sneaking) {
        RenderManager rm = mc.func_175598_ae();
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b((float) x, (float) y, (float) z);
        GL11.glNormal3f(0, 1, 0);
        GlStateManager.func_179114_b(-rm.field_78735_i, 0, 1, 0);
        GlStateManager.func_179114_b(rm.field_78732_j, 1, 0, 0);
        // The negative x and y let font units, whose y grows downward, read upright, and SCALE
        // shrinks them to world size.
        GlStateManager.func_179152_a(-SCALE, -SCALE, SCALE);
        // Because y is flipped, this positive shift moves sneaking tags down.
        if (sneaking) GlStateManager.func_179109_b(0, 9.374999F, 0);
        GlStateManager.func_179140_f();
        GlStateManager.func_179132_a(false);
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
    }

    private static void end() {
        GlStateManager.func_179126_j();
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179145_e();
        GlStateManager.func_179084_k();
        GlStateManager.func_179131_c(1, 1, 1, 1);
        GlStateManager.func_179121_F();
    }

    /** Blue circle with white "C". */
    public static void badge(float cx, float cy, float r, int alpha) {
        // BLUE carries no alpha, so the shift supplies it: alpha 80 gives 0x503B82F6.
        RenderUtil.circle(cx, cy, r, (alpha << 24) | BLUE);
        // The white rim uses two thirds of the alpha: 255 gives 170, and 80 gives 53.
        RenderUtil.roundedOutline(cx - r, cy - r, r * 2, r * 2, r, 0.7F, ((alpha * 2 / 3) << 24) | 0xFFFFFF);

        FontRenderer fr = mc.field_71466_p;
        // The letter scales with the radius: 4.5 gives 0.85, and 3.8 gives about 0.72.
        float scale = (r / 4.5F) * 0.85F;
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(cx, cy, 0);
        GlStateManager.func_179152_a(scale, scale, 1.0F);
        GlStateManager.func_179147_l();
        GlStateManager.func_179120_a(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
        // The letter is centred on the badge with a half-unit nudge, and its alpha is held at 5 or
        // more.
        fr.func_175065_a("C", -fr.func_78256_a("C") / 2.0F + 0.5F, -3.5F, (Math.max(alpha, 5) << 24) | 0xFFFFFF, false);
        GlStateManager.func_179121_F();
    }
}
