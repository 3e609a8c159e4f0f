/*
 * Builds the client's single list of modules and fans each lifecycle callback out to them. init
 * fills the list in a fixed order, and that order sets the iteration order of every dispatch and
 * decides which module each lookup finds first. onUpdate, onRender, onRenderTick and
 * onPlayerTickStart all pass through forEachEnabled, which skips disabled modules and keeps one
 * module's failure from reaching the rest. onKey instead walks every module, enabled or not, and
 * toggles the ones bound to the pressed key. getModules hands out the backing list itself, so
 * callers share and can change the same instance the dispatchers iterate.
 */
package com.gallanix.module;

import com.gallanix.module.impl.combat.DurabilityAlertModule;
import com.gallanix.module.impl.combat.HitColorModule;
import com.gallanix.module.impl.combat.HitParticlesModule;
import com.gallanix.module.impl.combat.HitSoundsModule;
import com.gallanix.module.impl.combat.HitboxModule;
import com.gallanix.module.impl.hud.ArmorStatusModule;
import com.gallanix.module.impl.hud.ArrowCounterModule;
import com.gallanix.module.impl.hud.BiomeModule;
import com.gallanix.module.impl.hud.BlockCounterModule;
import com.gallanix.module.impl.hud.BlockInfoModule;
import com.gallanix.module.impl.hud.BowChargeModule;
import com.gallanix.module.impl.hud.ChunkInfoModule;
import com.gallanix.module.impl.hud.ClockModule;
import com.gallanix.module.impl.hud.ComboModule;
import com.gallanix.module.impl.hud.CoordinatesModule;
import com.gallanix.module.impl.hud.CpsModule;
import com.gallanix.module.impl.hud.DateModule;
import com.gallanix.module.impl.hud.DirectionModule;
import com.gallanix.module.impl.hud.DistanceModule;
import com.gallanix.module.impl.hud.EnchantDisplayModule;
import com.gallanix.module.impl.hud.EntityCountModule;
import com.gallanix.module.impl.hud.FpsGraphModule;
import com.gallanix.module.impl.hud.FpsModule;
import com.gallanix.module.impl.hud.FrameTimeModule;
import com.gallanix.module.impl.hud.FreeSlotsModule;
import com.gallanix.module.impl.hud.GappleCounterModule;
import com.gallanix.module.impl.hud.HealthModule;
import com.gallanix.module.impl.hud.HeldItemModule;
import com.gallanix.module.impl.hud.HorseStatsModule;
import com.gallanix.module.impl.hud.HungerModule;
import com.gallanix.module.impl.hud.KeystrokesModule;
import com.gallanix.module.impl.hud.LightLevelModule;
import com.gallanix.module.impl.hud.MemoryModule;
import com.gallanix.module.impl.hud.MinimapModule;
import com.gallanix.module.impl.hud.MouseStrokesModule;
import com.gallanix.module.impl.hud.MovementStatusModule;
import com.gallanix.module.impl.hud.NetherCoordsModule;
import com.gallanix.module.impl.hud.PackDisplayModule;
import com.gallanix.module.impl.hud.PearlCounterModule;
import com.gallanix.module.impl.hud.PingModule;
import com.gallanix.module.impl.hud.PlayersModule;
import com.gallanix.module.impl.hud.PotCounterModule;
import com.gallanix.module.impl.hud.PotionEffectsModule;
import com.gallanix.module.impl.hud.ReachModule;
import com.gallanix.module.impl.hud.ResourceCounterModule;
import com.gallanix.module.impl.hud.RotationModule;
import com.gallanix.module.impl.hud.SaturationModule;
import com.gallanix.module.impl.hud.ScoreboardModule;
import com.gallanix.module.impl.hud.ServerInfoModule;
import com.gallanix.module.impl.hud.SessionModule;
import com.gallanix.module.impl.hud.SoupCounterModule;
import com.gallanix.module.impl.hud.SpeedModule;
import com.gallanix.module.impl.hud.StopwatchModule;
import com.gallanix.module.impl.hud.TargetHudModule;
import com.gallanix.module.impl.hud.WatermarkModule;
import com.gallanix.module.impl.hud.WorldTimeModule;
import com.gallanix.module.impl.hud.XpLevelModule;
import com.gallanix.module.impl.misc.AmbientMuteModule;
import com.gallanix.module.impl.misc.AutoFriendModule;
import com.gallanix.module.impl.misc.AutoGGModule;
import com.gallanix.module.impl.misc.AutoTipModule;
import com.gallanix.module.impl.misc.BackgroundFpsModule;
import com.gallanix.module.impl.misc.ChatTimestampsModule;
import com.gallanix.module.impl.misc.CompactChatModule;
import com.gallanix.module.impl.misc.FpsBoostModule;
import com.gallanix.module.impl.misc.HotkeyCommandsModule;
import com.gallanix.module.impl.misc.NameMentionModule;
import com.gallanix.module.impl.misc.NotificationsModule;
import com.gallanix.module.impl.misc.QuickplayModule;
import com.gallanix.module.impl.misc.TabPingModule;
import com.gallanix.module.impl.misc.ToggleChatModule;
import com.gallanix.module.impl.movement.SmoothSneakModule;
import com.gallanix.module.impl.movement.ToggleSneakModule;
import com.gallanix.module.impl.movement.ToggleSprint;
import com.gallanix.module.impl.player.AccessoriesModule;
import com.gallanix.module.impl.player.CapeModule;
import com.gallanix.module.impl.player.EmotesModule;
import com.gallanix.module.impl.player.NickHiderModule;
import com.gallanix.module.impl.render.BlockOutlineModule;
import com.gallanix.module.impl.render.BreadcrumbsModule;
import com.gallanix.module.impl.render.ChunkBordersModule;
import com.gallanix.module.impl.render.ClearGlassModule;
import com.gallanix.module.impl.render.ColorSaturationModule;
import com.gallanix.module.impl.render.CrosshairModule;
import com.gallanix.module.impl.render.DeathWaypointModule;
import com.gallanix.module.impl.render.EnchantGlintModule;
import com.gallanix.module.impl.render.FovChangerModule;
import com.gallanix.module.impl.render.FreelookModule;
import com.gallanix.module.impl.render.Fullbright;
import com.gallanix.module.impl.render.ItemCustomizerModule;
import com.gallanix.module.impl.render.ItemPhysicsModule;
import com.gallanix.module.impl.render.LightOverlayModule;
import com.gallanix.module.impl.render.LowFireModule;
import com.gallanix.module.impl.render.LowHealthWarningModule;
import com.gallanix.module.impl.render.MenuBlurModule;
import com.gallanix.module.impl.render.MotionBlurModule;
import com.gallanix.module.impl.render.NameTagsModule;
import com.gallanix.module.impl.render.NoBossBarModule;
import com.gallanix.module.impl.render.NoFogModule;
import com.gallanix.module.impl.render.NoHurtCamModule;
import com.gallanix.module.impl.render.NoPortalOverlayModule;
import com.gallanix.module.impl.render.NoPumpkinModule;
import com.gallanix.module.impl.render.OldAnimationsModule;
import com.gallanix.module.impl.render.SelfNametagModule;
import com.gallanix.module.impl.render.SkyChangerModule;
import com.gallanix.module.impl.render.SnaplookModule;
import com.gallanix.module.impl.render.TimeChangerModule;
import com.gallanix.module.impl.render.TntTimerModule;
import com.gallanix.module.impl.render.VideoSettingsModule;
import com.gallanix.module.impl.render.WaypointsModule;
import com.gallanix.module.impl.render.WeatherChangerModule;
import com.gallanix.module.impl.render.ZoomModule;

import java.util.ArrayList;
import java.util.List;

public class ModuleManager {

    /**
     * Registration order is kept as-is, and both lookups are linear scans over this list, so the
     * first registered match always wins.
     */
    private final List<Module> modules = new ArrayList<>();

    /**
     * Each call builds fresh instances and appends them with no duplicate check, so calling init
     * twice would leave two instances of every module, both dispatched, with lookups returning the
     * earlier copy.
     */
    public void init() {
        // HUD elements come first, so in every dispatch, onRender included, they run before the
        // gameplay and render modules registered below.
        register(new FpsModule());
        register(new CpsModule());
        register(new PingModule());
        register(new CoordinatesModule());
        register(new ComboModule());
        register(new MemoryModule());
        register(new ClockModule());
        register(new DirectionModule());
        register(new KeystrokesModule());
        register(new ArmorStatusModule());
        register(new ServerInfoModule());
        register(new SpeedModule());
        register(new BiomeModule());
        register(new WorldTimeModule());
        register(new ReachModule());
        register(new PlayersModule());
        register(new SessionModule());
        register(new ArrowCounterModule());
        register(new GappleCounterModule());
        register(new PotCounterModule());
        register(new PotionEffectsModule());
        register(new FpsGraphModule());
        register(new TargetHudModule());
        register(new HealthModule());
        register(new HungerModule());
        register(new SaturationModule());
        register(new XpLevelModule());
        register(new HeldItemModule());
        register(new BlockCounterModule());
        register(new PearlCounterModule());
        register(new SoupCounterModule());
        register(new FreeSlotsModule());
        register(new BowChargeModule());
        register(new LightLevelModule());
        register(new ChunkInfoModule());
        register(new NetherCoordsModule());
        register(new RotationModule());
        register(new BlockInfoModule());
        register(new EntityCountModule());
        register(new MovementStatusModule());
        register(new DistanceModule());
        register(new StopwatchModule());
        register(new DateModule());
        register(new FrameTimeModule());
        register(new PackDisplayModule());
        register(new WatermarkModule());
        register(new MinimapModule());
        register(new ScoreboardModule());
        register(new MouseStrokesModule());
        register(new HorseStatsModule());
        register(new ResourceCounterModule());
        register(new EnchantDisplayModule());
        // Movement modules start here; the grouping only affects dispatch order and the order
        // getModules exposes.
        register(new ToggleSprint());
        register(new ToggleSneakModule());
        register(new SmoothSneakModule());
        register(new Fullbright());
        register(new FreelookModule());
        register(new ZoomModule());
        register(new CrosshairModule());
        register(new NoHurtCamModule());
        register(new LowFireModule());
        register(new TimeChangerModule());
        register(new WeatherChangerModule());
        register(new BlockOutlineModule());
        register(new ChunkBordersModule());
        register(new NoPumpkinModule());
        register(new NoPortalOverlayModule());
        register(new NoBossBarModule());
        register(new NoFogModule());
        register(new MotionBlurModule());
        register(new FovChangerModule());
        register(new LowHealthWarningModule());
        register(new SelfNametagModule());
        register(new MenuBlurModule());
        register(new DeathWaypointModule());
        register(new WaypointsModule());
        register(new SnaplookModule());
        register(new TntTimerModule());
        register(new BreadcrumbsModule());
        register(new LightOverlayModule());
        register(new SkyChangerModule());
        register(new ItemCustomizerModule());
        register(new ItemPhysicsModule());
        register(new OldAnimationsModule());
        register(new NameTagsModule());
        register(new ClearGlassModule());
        register(new ColorSaturationModule());
        register(new EnchantGlintModule());
        register(new VideoSettingsModule());
        // Combat modules are registered between the render group and the player group, which
        // places their callbacks after every render module's in each pass.
        register(new HitboxModule());
        register(new HitParticlesModule());
        register(new HitColorModule());
        register(new HitSoundsModule());
        register(new DurabilityAlertModule());
        // Player and then misc modules close the list, so their callbacks run last in each
        // forEachEnabled pass.
        register(new CapeModule());
        register(new AccessoriesModule());
        register(new NickHiderModule());
        register(new EmotesModule());
        register(new FpsBoostModule());
        register(new BackgroundFpsModule());
        register(new TabPingModule());
        register(new AmbientMuteModule());
        register(new HotkeyCommandsModule());
        register(new QuickplayModule());
        register(new AutoFriendModule());
        register(new AutoTipModule());
        register(new NotificationsModule());
        register(new ToggleChatModule());
        register(new AutoGGModule());
        register(new NameMentionModule());
        register(new ChatTimestampsModule());
        register(new CompactChatModule());
    }

    /**
     * Accepts any reference, including null or one already in the list; a null entry would fail on
     * the first isEnabled or getName call made on it.
     */
    private void register(Module module) { modules.add(module); }
    /**
     * Returns the live ArrayList; adding or removing entries while forEachEnabled or onKey is
     * looping makes the iterator's next step throw ConcurrentModificationException, and that
     * happens outside the per-module try, so it escapes the dispatch.
     */
    public List<Module> getModules() { return modules; }

    /**
     * Matches names without regard to case, so "zoom" and "ZOOM" find the same module; it returns
     * the first match in registration order, and null when nothing matches or when name is null,
     * because equalsIgnoreCase(null) is false.
     */
    public Module getByName(String name) {
        for (Module m : modules) {
            if (m.getName().equalsIgnoreCase(name)) {
                return m;
            }
        }
        return null;
    }

    /**
     * Uses isInstance, so a module whose class extends cls also matches; passing Module.class
     * returns the first registered module. It returns null when no module fits, including before
     * init runs.
     */
    public Module get(Class<? extends Module> cls) {
        for (Module m : modules) {
            if (cls.isInstance(m)) {
                return m;
            }
        }
        return null;
    }

    /** Run {@code action} over all enabled modules; one bad module's exception must not stop the rest. */
    public void forEachEnabled(String what, ModuleAction action) {
        // The enabled check is made for each module as the loop reaches it, so an action that
        // toggles a module later in the list changes whether that module runs in the same pass.
        for (Module m : modules) {
            if (!m.isEnabled()) continue;
            // Catching Throwable also stops Errors such as StackOverflowError or
            // NoClassDefFoundError at this module; the loop then goes on with the next module.
            try { action.run(m); }
            catch (Throwable t) {
                // The label "what" exists only for this log line. The failing module stays
                // enabled, so it fails again and is logged again on every later dispatch of the
                // same hook.
                System.err.println("[GallaNix] Error in " + what + " of " + m.getName());
                t.printStackTrace();
            }
        }
    }

    /**
     * Each dispatcher binds one Module hook as a method reference and passes its own name as the
     * label, so a log line shows which hook failed.
     */
    public void onUpdate()           { forEachEnabled("onUpdate",           Module::onUpdate); }
    public void onRender()           { forEachEnabled("onRender",           Module::onRender); }
    /**
     * The start flag picks between two separate module hooks, and each has its own label, so start
     * and end failures can be told apart in the log.
     */
    public void onRenderTick(boolean start) {
        if (start) forEachEnabled("onRenderTickStart", Module::onRenderTickStart);
        else       forEachEnabled("onRenderTickEnd",   Module::onRenderTickEnd);
    }
    /**
     * This goes through the same enabled filter and error isolation as the other dispatchers.
     */
    public void onPlayerTickStart()  { forEachEnabled("onPlayerTickStart",  Module::onPlayerTickStart); }
    /**
     * Unlike the other dispatchers, this one has no try/catch: an exception from one toggle stops
     * the loop, and modules after it are not checked for that key.
     */
    public void onKey(int key) {
        for (Module m : modules) {
            // Key 0 means unbound, so pressing key code 0 toggles nothing. Disabled modules are
            // checked too, which lets a key turn a module on, and every module sharing the key
            // toggles at once.
            if (m.getKeyBind() != 0 && m.getKeyBind() == key) m.toggle();
        }
    }

    /** One step of a per-module action; may throw any {@link Exception}. */
    public interface ModuleAction {
        /**
         * Declaring throws Exception lets any hook be passed as a method reference even if it
         * throws checked exceptions, which java.util.function.Consumer would not allow;
         * forEachEnabled catches them per module.
         */
        void run(Module module) throws Exception;
    }
}
