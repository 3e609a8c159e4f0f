/*
 * Builds the cape catalog once in the constructor: a fixed run of built-in entries, one locked
 * entry, then the user's own images and frame folders, and turns their names into the options of
 * the Cape mode setting. The chosen cape is stored as an index in that setting, and it matches a
 * position in entries because both come from the same list in the same order. The static find and
 * findUnlock search the last constructed instance by name or by lock id, and getSelected hides
 * locked entries. The Wave mode maps to a movement factor, and Shine is passed through as a flag.
 */
package com.gallanix.module.impl.player;

import com.gallanix.cosmetics.CapeEntry;
import com.gallanix.module.Category;
import com.gallanix.module.Module;
import com.gallanix.setting.BooleanSetting;
import com.gallanix.setting.ModeSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CapeModule extends Module {
    private static CapeModule instance;

    /**
     * A cape's position in this list is its option index in the Cape setting, because both are
     * filled from the same loop at the end of the constructor.
     */
    private final List<CapeEntry> entries = new ArrayList<>();
    private final ModeSetting cape;
    private final ModeSetting wave =
            new ModeSetting("Wave", "How much the cape moves", "Normal", "Off", "Soft", "Normal", "Strong");
    private final BooleanSetting shine =
            new BooleanSetting("Shine", "Moving light on the cape", true);

    public CapeModule() {
        super("Cape", "Free 3D animated capes (F5 / Freelook)",
                Category.PLAYER, 0);

        // Static capes.
        entries.add(CapeEntry.builtin("Combo Blue", "combo_blue.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Midnight", "midnight.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Flame", "flame.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Aurora", "aurora.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Gold", "gold.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Emerald", "emerald.png", 1, 1, 0f));

        // Animated capes.
        entries.add(CapeEntry.builtin("Aurora Flow", "aurora_flow.png", 4, 4, 12f));
        entries.add(CapeEntry.builtin("Plasma", "plasma.png", 4, 4, 12f));
        entries.add(CapeEntry.builtin("Rainbow Flow", "rainbow_flow.png", 4, 4, 12f));
        entries.add(CapeEntry.builtin("Electric", "electric.png", 4, 4, 10f));
        entries.add(CapeEntry.builtin("Starfall", "starfall.png", 4, 4, 12f));

        // More static capes.
        entries.add(CapeEntry.builtin("Sakura", "sakura.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Frost", "frost.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Toxic", "toxic.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Galaxy", "galaxy.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Lava", "lava.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Thunder", "thunder.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Rainbow", "rainbow.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Swords", "swords.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Diamond", "diamond.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Void", "void.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Ocean", "ocean.png", 1, 1, 0f));
        entries.add(CapeEntry.builtin("Ender", "ender.png", 1, 1, 0f));

        // Locked content.
        entries.add(CapeEntry.builtin("Nexa", "nexa.png", 10, 8, 10f).locked("nexa"));

        // The user's own capes from <gameDir>/GallaNix/capes, after the built-in ones so saved
        // indexes keep their cape: each .png file is a still cape, each folder a set of frames.
        File[] own = new File(mc.field_71412_D, "GallaNix/capes").listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and then only the
        // built-in capes are offered.
        if (own != null) {
            // Sorting by path gives the same order on every run, so a user cape keeps its index as
            // long as no file is added or removed ahead of it.
            Arrays.sort(own);
            for (File f : own) {
                String n = f.getName();
                // Folders become frame-set capes. Among plain files only names ending in .png, in
                // any case, are used, and the last four characters are cut off, so Red.PNG becomes
                // Red. Any other file is skipped.
                if (f.isDirectory()) entries.add(CapeEntry.fromFolder(n, f));
                else if (n.toLowerCase().endsWith(".png")) entries.add(CapeEntry.fromFile(n.substring(0, n.length() - 4), f));
            }
        }

        // Names are copied in entries order so that option i of the Cape setting is
        // entries.get(i), with the first built-in cape as the default.
        String[] names = new String[entries.size()];
        for (int i = 0; i < names.length; i++) names[i] = entries.get(i).name;
        cape = new ModeSetting("Cape", "Choose your cape", names[0], names);

        addSetting(cape, wave, shine);
        instance = this;
    }

    public static CapeModule get() { return instance; }

    /** Looks up a cape by name, ignoring case. */
    public static CapeEntry find(String name) {
        // Returns null before any module exists. The first case-insensitive match wins, so a user
        // file gold.png can never be found over the built-in Gold.
        if (instance == null) return null;
        for (CapeEntry e : instance.entries) if (e.name.equalsIgnoreCase(name)) return e;
        return null;
    }

    /** Looks up the cape locked behind {@code item} (e.g. "nexa"), or null. */
    public static CapeEntry findUnlock(String item) {
        // The comparison calls item.equals, so an entry whose lock id is null never matches.
        if (instance == null || item == null) return null;
        for (CapeEntry e : instance.entries) if (item.equals(e.getLockId())) return e;
        return null;
    }

    public List<CapeEntry> getEntries() { return entries; }

    /** Unlocked only - what shows up in the cape list. */
    public List<CapeEntry> getVisibleEntries() {
        List<CapeEntry> list = new ArrayList<>();
        for (CapeEntry e : entries) if (!e.isLocked()) list.add(e);
        return list;
    }

    public int getIndex() { return cape.getIndex(); }

    public void select(int index) { cape.setIndex(index); }

    /**
     * An entry that is not in the list is ignored and the current choice stays as it is.
     */
    public void select(CapeEntry e) {
        int i = entries.indexOf(e);
        if (i >= 0) cape.setIndex(i);
    }

    public CapeEntry getSelected() {
        int i = cape.getIndex();
        // An out-of-range or locked index gives null instead of a cape, so a saved index that
        // points at a locked entry shows nothing.
        if (i < 0 || i >= entries.size() || entries.get(i).isLocked()) return null;
        return entries.get(i);
    }

    /** How much the cape moves - the Wave setting. */
    public float getWaveAmount() {
        // Off gives 0, Soft 0.5 and Strong 1.8. Normal, and any other mode, falls through to 1.0.
        if (wave.is("Off")) return 0f;
        if (wave.is("Soft")) return 0.5f;
        if (wave.is("Strong")) return 1.8f;
        return 1.0f;
    }

    public boolean isShine() { return shine.getValue(); }
}
