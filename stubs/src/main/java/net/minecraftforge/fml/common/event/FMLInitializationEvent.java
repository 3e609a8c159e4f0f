/** Stand-in for FML 1.8.9's FMLInitializationEvent: only the members this mod calls. */
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
    public FMLInitializationEvent() {
    }
}
