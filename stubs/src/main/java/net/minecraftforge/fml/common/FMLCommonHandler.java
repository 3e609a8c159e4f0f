/** Stand-in for FML 1.8.9's FMLCommonHandler: only the members this mod calls. */
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    /** FML's own bus, separate from MinecraftForge.EVENT_BUS: ticks and input go here. */
    private final EventBus eventBus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return eventBus;
    }
}
