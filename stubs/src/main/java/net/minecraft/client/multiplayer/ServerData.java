/** Stand-in for Minecraft 1.8.9's ServerData: only the members this mod calls. */
package net.minecraft.client.multiplayer;

public class ServerData {
    /** serverName */
    public String field_78847_a;
    /** serverIP: the address, e.g. "mc.hypixel.net" */
    public String field_78845_b;

    public ServerData(String name, String address) {
        this.field_78847_a = name;
        this.field_78845_b = address;
    }
}
