/** Stand-in for Minecraft 1.8.9's WorldInfo: only the members this mod calls (the world time). */
package net.minecraft.world.storage;

public class WorldInfo {
    private long worldTime;

    public WorldInfo() {
    }

    /** getWorldTime: ticks; 0 is sunrise, 6000 noon, 18000 midnight, 24000 the next day. */
    public long func_76073_f() {
        return worldTime;
    }

    /** setWorldTime */
    public void func_76068_b(long time) {
        this.worldTime = time;
    }
}
