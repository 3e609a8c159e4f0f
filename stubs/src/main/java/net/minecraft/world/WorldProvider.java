/** Stand-in for Minecraft 1.8.9's WorldProvider (with Forge's renderer slots): only the members this mod calls. */
package net.minecraft.world;

import net.minecraftforge.client.IRenderHandler;

public class WorldProvider {
    public int field_76574_g; // dimensionId: 0 overworld, -1 nether, 1 end
    private IRenderHandler skyRenderer;
    private IRenderHandler weatherRenderer;

    /** An overworld provider (dimension 0); set field_76574_g for another dimension. */
    public WorldProvider() {
    }

    /** getDimensionId */
    public int func_177502_q() {
        return field_76574_g;
    }

    /** Forge: the custom sky renderer, null for the game's own sky. */
    public IRenderHandler getSkyRenderer() {
        return skyRenderer;
    }

    public void setSkyRenderer(IRenderHandler renderer) {
        this.skyRenderer = renderer;
    }

    /** Forge: the custom rain/snow renderer, null for the game's own. */
    public IRenderHandler getWeatherRenderer() {
        return weatherRenderer;
    }

    public void setWeatherRenderer(IRenderHandler renderer) {
        this.weatherRenderer = renderer;
    }
}
