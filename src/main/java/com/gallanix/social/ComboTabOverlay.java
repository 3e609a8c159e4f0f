package com.gallanix.social;

import com.gallanix.module.impl.misc.TabPingModule;
import com.gallanix.module.impl.player.NickHiderModule;
import com.gallanix.network.ComboNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiPlayerTabOverlay;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Our own player-list (tab) overlay. It does three things the vanilla overlay can't:
 *
 * <ul>
 *   <li>draws the <b>blue C badge</b> in front of every name that belongs to a Combo user,</li>
 *   <li>shows the numeric <b>ping value in place of the signal bars</b> when the
 *       {@code TabPing} module is enabled,</li>
 *   <li>and runs every name through {@link NickHiderModule} so a renamed player shows
 *       their alias in the tab list too.</li>
 * </ul>
 *
 * We pad the name with spaces to make room for the badge, and draw it ourselves.
 */
public class ComboTabOverlay extends GuiPlayerTabOverlay {
    private static final String BADGE_SPACE = "   ";
    /**
     * Set after one failed attempt, so install() never retries the reflection on later calls.
     */
    private static boolean failed = false;

    private final Minecraft mc;

    public ComboTabOverlay(Minecraft mc, GuiIngame gui) {
        super(mc, gui);
        this.mc = mc;
    }

    /** Puts a Combo overlay in place inside the current GUI, if it is safe to do so. */
    public static void install() {
        Minecraft mc = Minecraft.func_71410_x();
        // Returns early when there is no in-game GUI yet or our overlay is already installed, so
        // repeated calls never stack new instances.
        if (failed || mc.field_71456_v == null || mc.field_71456_v.func_175181_h() instanceof ComboTabOverlay) {
            return;
        }
        try {
            // The field is private. ReflectionHelper tries each listed name in turn.
            ReflectionHelper.setPrivateValue(GuiIngame.class, mc.field_71456_v,
                    new ComboTabOverlay(mc, mc.field_71456_v), "overlayPlayerList", "field_175196_v");
        } catch (Throwable t) {
            failed = true;
            System.err.println("[GallaNix] Could not install the tab list: " + t);
        }
    }

    private static String nameOf(NetworkPlayerInfo info) {
        return info.func_178845_a() == null ? null : info.func_178845_a().getName();
    }

    @Override
    public String func_175243_a(NetworkPlayerInfo info) {
        // The alias is applied before any padding, so NickHiderModule never sees the added spaces.
        String s = NickHiderModule.apply(super.func_175243_a(info));
        // The three leading spaces make room for the badge, which is drawn over them later.
        if (ComboNetwork.isUser(nameOf(info))) s = BADGE_SPACE + s;
        // Trailing spaces widen the row so the numeric ping fits where the bars would be.
        if (TabPingModule.isActive()) s = s + "    ";
        return s;
    }

    @Override
    protected void func_175245_a(int width, int x, int y, NetworkPlayerInfo info) {
        FontRenderer fr = mc.field_71466_p;
        if (TabPingModule.isActive()) {
            int ping = info.func_178853_c();
            // Bands are below 75, below 150, below 300, and everything else, all at full alpha.
            int color = ping < 75 ? 0xff22c55e : ping < 150 ? 0xfffacc15 : ping < 300 ? 0xfff97316 : 0xffef4444;
            String s = String.valueOf(ping);
            // Right-aligned so the number ends one pixel short of x + width.
            fr.func_175063_a(s, x + width - fr.func_78256_a(s) - 1, y, color);
        } else {
            super.func_175245_a(width, x, y, info);
        }

        if (ComboNetwork.isUser(nameOf(info))) {
            // When this is true, the badge moves 9 pixels right. For example, x = 10 centres it at
            // 24 instead of 15.
            boolean heads = mc.func_71387_A()
                    || (mc.func_147114_u() != null && mc.func_147114_u().func_147298_b().func_179292_f());
            float nx = x + (heads ? 9 : 0);
            NametagRenderer.badge(nx + 5, y + 4, 3.8f, 0xff);
        }
    }
}
