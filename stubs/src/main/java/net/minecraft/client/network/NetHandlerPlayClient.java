/**
 * Stand-in for Minecraft 1.8.9's NetHandlerPlayClient: the connection while in a world; only the
 * members this mod calls. The host fills {@code playerInfoMap} (the tab list) in join order.
 */
package net.minecraft.client.network;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.NetworkManager;

public class NetHandlerPlayClient {
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<UUID, NetworkPlayerInfo>();
    private final NetworkManager netManager;

    public NetHandlerPlayClient(NetworkManager netManager) {
        this.netManager = netManager;
    }

    /** getNetworkManager */
    public NetworkManager func_147298_b() {
        return netManager;
    }

    /** getPlayerInfoMap: the tab list rows. */
    public Collection<NetworkPlayerInfo> func_175106_d() {
        return playerInfoMap.values();
    }

    /** getPlayerInfo by UUID; null when the player is not in the tab list. */
    public NetworkPlayerInfo func_175102_a(UUID id) {
        return playerInfoMap.get(id);
    }
}
