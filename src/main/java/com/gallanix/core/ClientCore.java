/*
 * Sets up the client once through a singleton: init builds and initialises the ModuleManager,
 * appends a ClearGlassPack to Minecraft's default resource pack list by reflection, then registers
 * one EventListener on both the Forge and FML event buses. Every event that listener receives
 * reaches the same manager instance. getModuleManager returns null until init has run, and each
 * call to init builds a new manager and registers another listener.
 */
package com.gallanix.core;

import com.gallanix.cosmetics.ClearGlassPack;
import com.gallanix.module.ModuleManager;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.IResourcePack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

/**
 * Central hub. On client init it constructs every module, adds the bundled
 * resource pack and registers the event listener with Forge.
 */
public class ClientCore {

    /**
     * Created eagerly at class load; the private constructor leaves this as the only instance.
     */
    private static final ClientCore INSTANCE = new ClientCore();

    /**
     * Set by init; read by getModuleManager.
     */
    private ModuleManager moduleManager;

    private ClientCore() {
    }

    public static ClientCore getInstance() {
        return INSTANCE;
    }

    public void init() {


        System.out.println("[GallaNix] Starting...");

        moduleManager = new ModuleManager();
        // The manager is initialised before the listener exists, so no event can reach a manager
        // that has not been set up.
        moduleManager.init();

        // Register the bundled Clear Glass texture pack.
        try {
            // ReflectionHelper tries each listed field name in turn, so both the readable name and
            // the SRG name are covered. Catching Throwable means a failed lookup or cast only
            // skips the pack, and init goes on to register the listener.
            @SuppressWarnings("unchecked")
            List<IResourcePack> packs =
                    (List<IResourcePack>)
                            ReflectionHelper.getPrivateValue(
                                    Minecraft.class,
                                    Minecraft.func_71410_x(),
                                    "defaultResourcePacks", "field_110449_ao");
            packs.add(new ClearGlassPack());
        } catch (Throwable t) {
            System.err.println("[GallaNix] Clear Glass pack not added: " + t);
        }

        EventListener listener = new EventListener(moduleManager);
        MinecraftForge.EVENT_BUS.register(listener);
        // The same listener goes on both buses: the Forge bus carries the render, GUI, chat and
        // sound events, and the FML bus carries the tick and input events.
        FMLCommonHandler.instance().bus().register(listener);

        System.out.println("[GallaNix] Loaded " + moduleManager.getModules().size() + " module(s).");
    }

    public ModuleManager getModuleManager() {
        return moduleManager;
    }
}
