/**
 * Stand-in for Minecraft 1.8.9's ResourcePackRepository: only the members this mod calls.
 * The host puts the packs the player selected into {@code repositoryEntries} (bottom to top).
 */
package net.minecraft.client.resources;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResourcePackRepository {
    public final List<Entry> repositoryEntries = new ArrayList<Entry>();

    /** getRepositoryEntries: the selected packs, bottom to top. */
    public List<Entry> func_110613_c() {
        return Collections.unmodifiableList(new ArrayList<Entry>(repositoryEntries));
    }

    /** One selected pack, known by its file name (e.g. "Faithful.zip"). */
    public static class Entry {
        private final String name;

        public Entry(String name) {
            this.name = name;
        }

        /** getResourcePackName */
        public String func_110515_d() {
            return name;
        }
    }
}
