/*
 * Shows, as the "Pack" HUD value, the name of the last entry in the client's resource pack
 * repository list. It falls back to "Default" when that list is null or empty, and strips a
 * trailing .zip and formatting codes from the name.
 */
package com.gallanix.module.impl.hud;

import com.gallanix.hud.HudModule;

import java.util.List;

import net.minecraft.client.resources.ResourcePackRepository;

public class PackDisplayModule extends HudModule {

    public PackDisplayModule() {
        super("Pack Display", "Shows your active resource pack", 530, 244);
    }

    @Override
    protected String getLabel() {
        return "Pack";
    }

    @Override
    protected String getValue() {
        List<ResourcePackRepository.Entry> packs = mc.func_110438_M().func_110613_c();
        if (packs == null || packs.isEmpty()) return "Default";
        String name = packs.get(packs.size() - 1).func_110515_d();
        // The check ignores case, so "MyPack.ZIP" also loses its last four characters and becomes
        // "MyPack".
        if (name.toLowerCase().endsWith(".zip")) name = name.substring(0, name.length() - 4);
        // Removes each § together with the character after it, so "§aMyPack" becomes "MyPack".
        return name.replaceAll("§.", "");
    }
}
