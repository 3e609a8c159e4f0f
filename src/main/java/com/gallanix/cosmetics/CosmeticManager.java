package com.gallanix.cosmetics;

import com.gallanix.module.impl.player.AccessoriesModule;
import com.gallanix.module.impl.player.CapeModule;
import com.gallanix.network.ComboNetwork;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;

/**
 * Resolves the cosmetics each player wears. The local player's come from the
 * cape and accessories modules (or an active preview); other players' come
 * from their network profile.
 *
 * A cape resolves to a {@link CapeTexture}; renderers don't care whether that
 * cape is a flat jar strip or an animated set of frames, the texture does the
 * frame work.
 */
public class CosmeticManager {

    /**
     * Built on first use and then shared by every player with the same arm type.
     */
    private static ComboRenderPlayer defaultRenderer;
    private static ComboRenderPlayer slimRenderer;

    private static boolean isSelf(AbstractClientPlayer player) {
        return player == Minecraft.func_71410_x().field_71439_g;
    }

    // preview overrides: while a preview is active, only the LOCAL player's
    // worn state yields to the preview; everyone else keeps their network profile
    private static boolean overrideCape = false;
    private static CapeEntry previewCape = null;
    private static boolean overrideAccessory = false;
    private static List<String> previewAccessories = Collections.emptyList();

    public static void previewCape(CapeEntry e) { overrideCape = true; previewCape = e; }
    public static void previewAccessories(List<String> list) { overrideAccessory = true; previewAccessories = list; }
    /**
     * Clears only the flags; the stored preview values stay until the next preview replaces them.
     */
    public static void endPreview() { overrideCape = false; overrideAccessory = false; }

    public static CapeTexture getCape(AbstractClientPlayer player) {
        // A preview wins even while CapeModule is disabled, and previewing null shows no cape.
        if (isSelf(player) && overrideCape) return previewCape == null ? null : previewCape.get();
        if (isSelf(player)) {
        CapeModule m = CapeModule.get();
        if (m == null || !m.isEnabled()) return null;
        CapeEntry e = m.getSelected();
        return e == null ? null : e.get();
        }
        ComboNetwork.Profile p = ComboNetwork.profile(player.func_70005_c_());
        if (p == null || p.cape == null) return null;
        // A missing profile, no cape, or a cape name that find() doesn't know all give null.
        CapeEntry e = CapeModule.find(p.cape);
        return e == null ? null : e.get();
    }

    /**
     * The accessory names this player wears. For remote players this is the
     * comma-separated profile list, keeping only known names, without
     * duplicates and at most three.
     */
    public static List<String> getAccessories(AbstractClientPlayer player) {
        if (!isSelf(player)) {
            ComboNetwork.Profile p = ComboNetwork.profile(player.func_70005_c_());
            if (p == null || p.accessory == null) return Collections.emptyList();
            List<String> known = Arrays.asList(AccessoriesModule.NAMES);
            List<String> out = new ArrayList<String>();
            String[] parts = p.accessory.split(",");
            for (int i = 0; i < parts.length; i++) {
                String n = parts[i].trim();
                // The cap of three applies after the filter, so unknown or repeated names don't
                // take up slots. With "a" and "b" known and "x" not, "x, a,b,a" gives [a, b].
                if (known.contains(n) && !out.contains(n) && out.size() < 3) out.add(n);
            }
            return out;
        }
        // The preview list is returned as is, without the filtering or the cap applied to remote
        // players.
        if (overrideAccessory) return previewAccessories;
        AccessoriesModule m = AccessoriesModule.get();
        return m == null ? Collections.<String>emptyList() : m.getWorn();
    }

    /** Packed ARGB accessory color of this player. */
    public static int getAccessoryColor(AbstractClientPlayer player) {
        if (!isSelf(player)) {
            ComboNetwork.Profile p = ComboNetwork.profile(player.func_70005_c_());
            // Local and remote players fall back to the same opaque default color.
            return p == null ? 0xFFFACC15 : p.color;
        }
        AccessoriesModule m = AccessoriesModule.get();
        return m == null ? 0xFFFACC15 : m.getColor();
    }

    /** Remote players are always treated as animated. */
    public static boolean isAccessoryAnimated(AbstractClientPlayer player) {
        if (!isSelf(player)) return true;
        AccessoriesModule m = AccessoriesModule.get();
        return m == null || m.isAnimated();
    }

    /** True if this player has anything modern to render a model for. */
    public static boolean hasCosmetics(AbstractClientPlayer player) {
        // getCape may trigger the first texture load for this player's cape.
        return getCape(player) != null || !getAccessories(player).isEmpty();
    }

    /**
     * The renderer to draw this player with. Slim-arm skins get the slim-arm
     * renderer so their cosmetics line up with their arms; each variant is
     * built once on first use.
     */
    public static ComboRenderPlayer getRenderer(AbstractClientPlayer player) {
        // Only the model name "slim" selects the slim-arm renderer; any other value, including
        // null, gets the default one.
        boolean slim = "slim".equals(player.func_175154_l());
        if (slim) {
            if (slimRenderer == null) {
                slimRenderer = new ComboRenderPlayer(Minecraft.func_71410_x().func_175598_ae(), true);
            }
            return slimRenderer;
        }
        if (defaultRenderer == null) {
            defaultRenderer = new ComboRenderPlayer(Minecraft.func_71410_x().func_175598_ae(), false);
        }
        return defaultRenderer;
    }
}
