package com.gallanix.module;

import com.gallanix.config.ConfigManager;
import com.gallanix.module.impl.misc.NotificationsModule;
import com.gallanix.setting.KeybindSetting;
import com.gallanix.setting.Setting;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.sound.PlaySoundEvent;

/**
 * Base of every module: name, category, enabled state, settings and the client hooks that
 * EventListener fans out. Hooks are empty by default.
 */
public abstract class Module {

    protected final Minecraft mc = Minecraft.func_71410_x();

    private final String name;
    private final String description;
    private final Category category;
    private final List<Setting> settings = new ArrayList<>();
    /** The toggle key lives in a setting, so the panel's key row binds it and the config saves it. */
    private final KeybindSetting keyBind;
    private boolean enabled;

    public Module(String name, String description, Category category, int defaultKey) {
        this.name = name;
        this.description = description;
        this.category = category;
        this.keyBind = new KeybindSetting("Keybind", "Key that toggles this module", defaultKey);
        addSetting(this.keyBind);
    }

    public String getName() { return name; }
    public String getDescription() { return description; }
    public Category getCategory() { return category; }
    public boolean isEnabled() { return enabled; }
    public int getKeyBind() { return keyBind.getKey(); }

    /**
     * Runs onEnable / onDisable only on a real change. A toast follows each change, except while
     * the config loads.
     */
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable(); else onDisable();
        if (ConfigManager.isReady()) NotificationsModule.moduleToggled(this);
    }

    public void toggle() { setEnabled(!isEnabled()); }

    /** Settings in the order they were added. */
    public List<Setting> getSettings() { return Collections.unmodifiableList(settings); }

    public Setting getSetting(String name) {
        for (Setting s : settings) {
            if (s.getName().equalsIgnoreCase(name)) return s;
        }
        return null;
    }

    protected void addSetting(Setting... added) {
        Collections.addAll(settings, added);
    }

    public void onEnable() {}
    public void onDisable() {}
    public void onUpdate() {}
    public void onRender() {}
    public void onRenderTickStart() {}
    public void onRenderTickEnd() {}
    public void onPlayerTickStart() {}
    public void onWorldRender(float partialTicks) {}
    public void onOverlayPre(RenderGameOverlayEvent.Pre event) {}
    public void onBlockHighlight(DrawBlockHighlightEvent event) {}
    public void onFov(FOVUpdateEvent event) {}
    public void onFog(EntityViewRenderEvent.RenderFogEvent event) {}
    public void onCameraSetup(EntityViewRenderEvent.CameraSetup event) {}
    public void onFogColors(EntityViewRenderEvent.FogColors event) {}
    public void onSound(PlaySoundEvent event) {}
    public void onChat(ClientChatReceivedEvent event, String raw) {}
    public void onAttack(Entity target) {}
    public void onGuiOpen(GuiOpenEvent event) {}
    public void onPlayerRendered(RenderPlayerEvent.Post event) {}
    public void onMouse(MouseEvent event) {}
    public void onNametagPre(RenderLivingEvent.Specials.Pre event) {}

    /** Module data beyond its settings; null means nothing to save. */
    public JsonObject saveExtra() { return null; }

    public void loadExtra(JsonObject extra) {}
}
