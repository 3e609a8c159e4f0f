/*
 * Routes Forge and FML client events to the modules in ModuleManager and to static helper classes.
 * Most handlers only call forEachEnabled with a label and a lambda. A few act directly: they
 * cancel the crosshair or fire overlay when a module's static isActive is true, swap the main menu
 * and video settings screens, redraw players through ComboRenderPlayer, and draw notifications and
 * nametag badges. On each client tick, background tasks always run, while module updates wait
 * until the player and world are set.
 */
package com.gallanix.core;

import com.gallanix.config.ConfigManager;
import com.gallanix.cosmetics.ComboRenderPlayer;
import com.gallanix.cosmetics.CosmeticManager;
import com.gallanix.emote.EmoteManager;
import com.gallanix.gui.clickgui.ClickGui;
import com.gallanix.gui.menu.ComboMainMenu;
import com.gallanix.gui.video.VideoPages;
import com.gallanix.module.ModuleManager;
import com.gallanix.module.impl.misc.NotificationsModule;
import com.gallanix.module.impl.render.CrosshairModule;
import com.gallanix.module.impl.render.ItemCustomizerModule;
import com.gallanix.module.impl.render.LowFireModule;
import com.gallanix.module.impl.render.OldAnimationsModule;
import com.gallanix.network.ComboNetwork;
import com.gallanix.social.ComboTabOverlay;
import com.gallanix.social.NametagRenderer;
import com.gallanix.util.ComboShaders;
import com.gallanix.util.CpsCounter;
import com.gallanix.util.HandRenderer;
import com.gallanix.util.NotificationManager;
import com.gallanix.util.VideoTweaks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiVideoSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Single catch-all Forge listener that fans events out to every enabled
 * module.
 */
public class EventListener {

    /**
     * Supplied by ClientCore; the listener reaches modules only through this manager.
     */
    private final ModuleManager moduleManager;
    /**
     * Captured once when the listener is constructed and reused by every handler.
     */
    private final Minecraft mc = Minecraft.func_71410_x();

    public EventListener(ModuleManager moduleManager) {
        this.moduleManager = moduleManager;
    }

    @SubscribeEvent
    public void onTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires at START and END of every tick; keeping only END runs this work
        // once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Always run background tasks so config, shaders and the
        // network stay live even before a world loads (e.g. on
        // the main menu).
        try {
            // The tasks share one try block, so an exception in one skips the tasks after it for
            // this tick only. The next tick calls all of them again, and module updates below
            // still run.
            ConfigManager.tick();
            ComboShaders.tick();
            // Called on every tick, not once.
            ComboTabOverlay.install();
            ComboNetwork.tick();
            VideoTweaks.tick();
        } catch (Throwable t) {
            t.printStackTrace();
        }

        // Module updates run only when the local player and the world are set, which is why the
        // background tasks above come first.
        if (mc.field_71439_g == null || mc.field_71441_e == null) {
            return;
        }
        moduleManager.onUpdate();
    }

    /** START-of-tick update for the local player. */
    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) {
            return;
        }
        // PlayerTickEvent fires for every player entity. Only the local player drives the
        // start-of-tick update.
        if (event.player != mc.field_71439_g || mc.field_71439_g == null) {
            return;
        }
        moduleManager.onPlayerTickStart();
    }

    @SubscribeEvent
    public void onRenderTick(TickEvent.RenderTickEvent event) {
        // Both phases are forwarded. START passes true, and END passes false.
        moduleManager.onRenderTick(event.phase == TickEvent.Phase.START);
    }

    @SubscribeEvent
    public void onOverlayPre(RenderGameOverlayEvent.Pre event) {
        if (event.type == RenderGameOverlayEvent.ElementType.ALL) {
            // Let VideoTweaks prepare before any HUD element is drawn.
            VideoTweaks.beforeHud();
        }
        // Cancelling the Pre event hides the vanilla crosshair. The return also keeps modules from
        // seeing onOverlayPre for this element, while every other element is still forwarded.
        if (event.type == RenderGameOverlayEvent.ElementType.CROSSHAIRS
                && CrosshairModule.isActive()) {
            event.setCanceled(true);
            return;
        }
        moduleManager.forEachEnabled("onOverlayPre", m -> m.onOverlayPre(event));
    }

    @SubscribeEvent
    public void onRender(RenderGameOverlayEvent.Post event) {
        // Post fires once per HUD element. Keeping only ALL makes modules draw once per frame,
        // after the whole HUD.
        if (event.type != RenderGameOverlayEvent.ElementType.ALL) {
            return;
        }
        // Modules draw before the notifications, so the notifications land on top.
        moduleManager.onRender();
        // Skipped while a GUI is open; onDrawScreen draws them there.
        if (mc.field_71462_r == null && NotificationsModule.isActive()) {
            NotificationManager.render();
        }
    }

    @SubscribeEvent
    public void onWorldRender(RenderWorldLastEvent event) {
        // partialTicks is the fraction of the current tick that has elapsed, used for
        // interpolating positions.
        moduleManager.forEachEnabled("onWorldRender", m -> m.onWorldRender(event.partialTicks));
    }

    @SubscribeEvent
    public void onBlockOverlay(RenderBlockOverlayEvent event) {
        // Only the fire overlay is suppressed; other overlay types are left alone, and no module
        // hook runs for this event.
        if (event.overlayType == RenderBlockOverlayEvent.OverlayType.FIRE
                && LowFireModule.isActive()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onBlockHighlight(DrawBlockHighlightEvent event) {
        moduleManager.forEachEnabled("onBlockHighlight", m -> m.onBlockHighlight(event));
    }

    @SubscribeEvent
    public void onFov(FOVUpdateEvent event) {
        moduleManager.forEachEnabled("onFov", m -> m.onFov(event));
    }

    @SubscribeEvent
    public void onFog(EntityViewRenderEvent.RenderFogEvent event) {
        moduleManager.forEachEnabled("onFog", m -> m.onFog(event));
    }

    @SubscribeEvent
    public void onRenderHand(RenderHandEvent event) {
        // Hand rendering is handed to HandRenderer while Item Customizer
        // or Old Animations is active.
        if (ItemCustomizerModule.isActive()
                || OldAnimationsModule.isActive()) {
            // The event is not cancelled here, so whether the vanilla hand still draws is left to
            // HandRenderer. Any exception is printed instead of reaching the event bus.
            try { HandRenderer.render(event); }
            catch (Throwable t) { t.printStackTrace(); }
        }
    }

    @SubscribeEvent
    public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {
        moduleManager.forEachEnabled("onCameraSetup", m -> m.onCameraSetup(event));
    }

    @SubscribeEvent
    public void onFogColors(EntityViewRenderEvent.FogColors event) {
        moduleManager.forEachEnabled("onFogColors", m -> m.onFogColors(event));
    }

    @SubscribeEvent
    public void onSound(PlaySoundEvent event) {
        moduleManager.forEachEnabled("onSound", m -> m.onSound(event));
    }

    /**
     * LOW priority runs this after normal-priority handlers, so a cancel by one of them shows up
     * in isCanceled below.
     */
    @SubscribeEvent(priority = EventPriority.LOW)
    public void onChat(ClientChatReceivedEvent event) {
        if (event.message == null) {
            return;
        }
        // The plain text is extracted once. If a module replaces event.message, later modules
        // still receive this earlier text.
        String raw = event.message.func_150260_c();
        moduleManager.forEachEnabled("onChat", m -> {
            // Once any module cancels the event or sets message to null, the remaining modules are
            // skipped.
            if (event.isCanceled() || event.message == null) {
                return;
            }
            m.onChat(event, raw);
        });
    }

    @SubscribeEvent
    public void onAttack(AttackEntityEvent event) {
        // Only attacks by the local player reach modules, and a null target is dropped.
        if (event.entityPlayer != mc.field_71439_g || event.target == null) {
            return;
        }
        moduleManager.forEachEnabled("onAttack", m -> m.onAttack(event.target));
    }

    @SubscribeEvent
    public void onKey(InputEvent.KeyInputEvent event) {
        // Don't process module toggles while a GUI is open.
        if (mc.field_71462_r != null) {
            return;
        }
        // Key releases are ignored; only presses reach the code below.
        if (!Keyboard.getEventKeyState()) {
            return;
        }
        int key = Keyboard.getEventKey();
        // Right Shift always opens ClickGui and returns, so a module bound to that key is never
        // toggled here.
        if (key == Keyboard.KEY_RSHIFT) {
            mc.func_147108_a(new ClickGui());
            return;
        }
        moduleManager.onKey(key);
    }

    @SubscribeEvent
    public void onMouse(InputEvent.MouseInputEvent event) {
        // Feed the per-button counter for CPS.
        if (Mouse.getEventButtonState()) {
            CpsCounter.onClick(Mouse.getEventButton());
        }
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        // The instanceof test also replaces subclasses of GuiMainMenu.
        if (event.gui instanceof GuiMainMenu) {
            event.gui = new ComboMainMenu();
        } else if (event.gui instanceof GuiVideoSettings
                && !VideoTweaks.isOptifineInstalled()) {
            // Swap in the paged video settings screen.
            try {
                // The parent screen is read by reflection with both names, so VideoPages can
                // return to whichever screen opened video settings. If that fails, the stack trace
                // is printed and the original screen stays.
                GuiScreen parent = (GuiScreen)
                        ReflectionHelper.getPrivateValue(
                                GuiVideoSettings.class,
                                (GuiVideoSettings) event.gui,
                                "parentGuiScreen", "field_146498_f");
                event.gui = VideoPages.open(parent);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // Modules see event.gui after any swap above. For example, a main menu request reaches
        // them as a ComboMainMenu.
        moduleManager.forEachEnabled("onGuiOpen", m -> m.onGuiOpen(event));
    }

    /**
     * For players with cosmetics or a playing emote (self or other), draw
     * with the ComboRenderPlayer from CosmeticManager instead.
     */
    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // Events fired by our own renderer pass through so it doesn't recurse.
        if (event.renderer instanceof ComboRenderPlayer) {
            return;
        }
        // Non-client players are left to the vanilla renderer.
        if (!(event.entityPlayer instanceof AbstractClientPlayer)) {
            return;
        }
        AbstractClientPlayer p = (AbstractClientPlayer) event.entityPlayer;
        // A player with neither cosmetics nor a playing emote is drawn by the vanilla renderer.
        if (!CosmeticManager.hasCosmetics(p) && !EmoteManager.isPlaying(p)) {
            return;
        }
        ComboRenderPlayer renderer = CosmeticManager.getRenderer(p);
        // The vanilla draw is cancelled first, and then the renderer is called with the event's
        // position and partial tick.
        event.setCanceled(true);
        renderer.func_76986_a(p, event.x, event.y, event.z, p.field_70177_z, event.partialRenderTick);
    }

    @SubscribeEvent
    public void onRenderPlayerPost(RenderPlayerEvent.Post event) {
        moduleManager.forEachEnabled("onPlayerRendered", m -> m.onPlayerRendered(event));
    }

    /** Render toasts during pause menu / inventory / any GUI, too. */
    @SubscribeEvent
    public void onDrawScreen(GuiScreenEvent.DrawScreenEvent.Post event) {
        // This fires after any GuiScreen draws. onRender only draws when no screen is open, so
        // notifications are drawn once per frame either way.
        if (NotificationsModule.isActive()) {
            NotificationManager.render();
        }
    }

    /** Forward raw mouse events to enabled modules. */
    @SubscribeEvent
    public void onMouseEvent(MouseEvent event) {
        // This is the raw mouse event, separate from MouseInputEvent above, which only feeds
        // CpsCounter.
        moduleManager.forEachEnabled("onMouse", m -> m.onMouse(event));
    }

    /**
     * Let modules cancel nametag-family renders; once one cancels, the
     * remaining modules are skipped.
     */
    @SubscribeEvent
    public void onNametagPre(RenderLivingEvent.Specials.Pre event) {
        // The cancel check runs before each module, so every module after the first cancel is
        // passed over.
        moduleManager.forEachEnabled("onNametagPre", m -> {
            if (!event.isCanceled()) {
                m.onNametagPre(event);
            }
        });
    }

    /** Draw the client badge after a player's nametag specials. */
    @SubscribeEvent
    public void onNametag(RenderLivingEvent.Specials.Post event) {
        // Non-player living entities get no badge.
        if (!(event.entity instanceof EntityPlayer)) {
            return;
        }
        // Exceptions are printed, so a failed badge draw does not propagate out of the handler.
        try {
            NametagRenderer.renderBadge(
                    (EntityPlayer) event.entity,
                    event.x, event.y, event.z);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
