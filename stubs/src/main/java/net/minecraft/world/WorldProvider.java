/** Stand-in for Minecraft 1.8.9's WorldProvider (with Forge's renderer slots): only the members this mod calls. */
package net.minecraft.world;

import net.minecraftforge.client.IRenderHandler;

public class WorldProvider {
    private IRenderHandler skyRenderer;
    private IRenderHandler weatherRenderer;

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
