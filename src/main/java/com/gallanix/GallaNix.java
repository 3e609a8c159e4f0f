/*
 * Registers the mod with Forge for Minecraft 1.8.9 only, and during the initialization event
 * passes control to the shared ClientCore instance, whose init does the client's startup work.
 */
package com.gallanix;

import com.gallanix.core.ClientCore;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;

@Mod(modid = GallaNix.MODID, name = GallaNix.NAME, version = GallaNix.VERSION, acceptedMinecraftVersions = "[1.8.9]")
public class GallaNix {
    public static final String MODID = "gallanix";
    public static final String NAME = "Combo Client";
    public static final String VERSION = "1.0";

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        ClientCore.getInstance().init();
    }
}
