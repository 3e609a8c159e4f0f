/** Stand-in for FML 1.8.9's IFMLLoadingPlugin, the coremod entry named by a jar manifest's FMLCorePlugin. */
package net.minecraftforge.fml.relauncher;

import java.util.Map;

public interface IFMLLoadingPlugin {
    /** Class names of the IClassTransformers to register. */
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
