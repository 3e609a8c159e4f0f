package com.gallanix.emote;

import com.gallanix.network.ComboNetwork;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Tracks this player's active emote and who has one on. Remote players get
 * theirs from the network profiles.
 */
public class EmoteManager {

    private static Emote current = null;
    private static long start = 0L;
    private static boolean changedCamera = false;
    private static int prevView = 0;

    public static void play(Emote emote, boolean frontCamera) {
        Minecraft mc = Minecraft.func_71410_x();
        // The view is saved only when no emote is playing yet. Switching emotes mid-play keeps the
        // original view for stop to restore.
        if (current == null && frontCamera) {
            prevView = mc.field_71474_y.field_74320_O;
            mc.field_71474_y.field_74320_O = 2; // front third person
            changedCamera = true;
        }
        current = emote;
        start = System.currentTimeMillis();
    }

    public static void stop() {
        if (current == null) return;
        current = null;
        // The view is restored only if play changed it.
        if (changedCamera) Minecraft.func_71410_x().field_71474_y.field_74320_O = prevView;
        changedCamera = false;
    }

    public static Emote current() { return current; }

    /** Seconds the local emote has been playing. */
    public static float time() {
        return (System.currentTimeMillis() - start) / 1000F;
    }

    /** The emote an entity is currently doing, or null. */
    public static Emote emoteOf(Entity entity) {
        if (entity == null) return null;
        // The local player uses local state, never its network profile.
        if (entity == Minecraft.func_71410_x().field_71439_g) return current;
        if (!(entity instanceof EntityPlayer)) return null;
        ComboNetwork.Profile p = ComboNetwork.profile(entity.func_70005_c_());
        // A remote emote expires once the profile has not been seen for more than 20000 ms.
        // Unknown emote names give null instead of throwing.
        if (p == null || p.emote == null || System.currentTimeMillis() - p.seen > 20000) return null;
        try { return Emote.valueOf(p.emote); } catch (IllegalArgumentException ignored) { return null; }
    }

    /** Seconds an entity's emote has been playing. */
    public static float timeOf(Entity entity) {
        if (entity == Minecraft.func_71410_x().field_71439_g) return time();
        ComboNetwork.Profile p = entity == null ? null : ComboNetwork.profile(entity.func_70005_c_());
        // Clamped at 0, so an emoteStart ahead of the local clock never yields negative time.
        return p == null ? 0 : Math.max(0, (System.currentTimeMillis() - p.emoteStart) / 1000F);
    }

    public static boolean isPlaying(Entity entity) {
        return emoteOf(entity) != null;
    }
}
