package com.gallanix.asm;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

/**
 * The coremod entry, named by the jar manifest's FMLCorePlugin: it registers
 * {@link ComboTransformer}, which patches the render constants that Hooks reads.
 * The jar also holds the @Mod (FMLCorePluginContainsFMLMod), so FML still loads it as a mod.
 */
public class ComboLoadingPlugin implements IFMLLoadingPlugin {

    @Override
    public String[] getASMTransformerClass() {
        // By name: the launcher loads it through its transforming class loader.
        return new String[]{"com.gallanix.asm.ComboTransformer"};
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
