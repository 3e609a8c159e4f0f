/*
 * Redeems cosmetic codes and keeps the player's unlocked item ids in unlocks.json. redeem
 * normalizes the code, then either posts it to the server on a background thread or, when
 * ComboNetwork reports offline, hashes it and looks it up in OFFLINE_CODES on the caller's thread;
 * both paths end in unlock and report through Callback. unlocked and usedCodes are shared static
 * sets, filled once by load on first use and rewritten whole by save after each change. The
 * working flag makes redeem ignore calls while another is in progress.
 */
package com.gallanix.cosmetics;

import com.gallanix.network.ComboNetwork;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;

/**
 * Verifies cosmetic codes. Two modes:
 *
 * - Online: sends the code to the server, which decides whether it is valid.
 * - Offline fallback: checks the code locally against a hardcoded set of
 *   SHA-256 hashes.
 *
 * Unlocked items and used offline codes are stored in unlocks.json.
 */
public class UnlockManager {

    /** SHA-256 hashes of offline codes, mapped to the item they unlock. */
    private static final Map<String, String> OFFLINE_CODES = new HashMap<>();
    static {
        // Keys must be lowercase hex digests of the trimmed, upper-cased code, because redeem
        // hashes that normalized form; several keys may map to one item.
        OFFLINE_CODES.put("ed64ce2169685cd855dea0d508654d62b7387c910a9aa73a47e62518dabe683a", "nexa");
        OFFLINE_CODES.put("e606175e3fedd2cec17331de48b30bdbada350c30c1955459eed9b96e5a82548", "nexa");
        OFFLINE_CODES.put("336a2b841b7be953922c39dda6a592cd2ef945b54c82024652a6e41680ac01c5", "nexa");
        OFFLINE_CODES.put("9a2ffb062262edc9f385d34530a01f1f6c9bbda321e5f9edc0fa8d80d2ee349f", "nexa");
        OFFLINE_CODES.put("df4c2264fb83a1bd28fbad0fa5236823f370fd0e8735fcf7c136a3ecf9e90ee8", "nexa");
        OFFLINE_CODES.put("8925a3c8de4b2474de03ea45799b230799a8643003809c99f6c2e8aad025aadf", "nexa");
    }

    /** Display names for unlockable items. */
    private static final Map<String, String> ITEM_NAMES = new HashMap<>();
    static {
        ITEM_NAMES.put("nexa", "Nexa cape");
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Both sets are changed only inside the class-locked methods and stay empty until load runs.
     */
    private static final Set<String> unlocked = new HashSet<>();
    /**
     * Hashes of offline codes already redeemed; server-side redeems never add here.
     */
    private static final Set<String> usedCodes = new HashSet<>();
    /**
     * Set before the file is read, so a failed read is not retried during this run.
     */
    private static boolean loaded = false;
    /**
     * Volatile because the redeem thread clears it while other threads poll isWorking.
     */
    private static volatile boolean working = false;
    /**
     * Written by unlock, possibly on the redeem thread, and read elsewhere without the lock.
     */
    private static volatile String lastUnlocked = null;

    public static String lastUnlocked() { return lastUnlocked; }

    public static String itemName(String item) {
        String n = ITEM_NAMES.get(item);
        return n != null ? n : item;
    }

    public static synchronized boolean isUnlocked(String item) {
        load();
        return unlocked.contains(item);
    }

    public static boolean isWorking() { return working; }

    /** Reports the result through the callback: success + message. */
    public static void redeem(String raw, Callback cb) {
        // Normalizing first makes " abc " and "ABC" the same code for both the server and the
        // offline hash; null counts as empty.
        final String code = raw == null ? "" : raw.trim().toUpperCase();
        if (code.isEmpty()) { cb.done(false, "Please enter a code."); return; }

        // A call made while another redeem is in progress returns without invoking the callback at
        // all.
        if (working) return;
        working = true;

        if (ComboNetwork.isOnline()) {
            // The callback fires on the "GallaNix-Redeem" thread, not on the caller's thread.
            Thread t = new Thread(() -> {
                try {
                    JsonObject req = new JsonObject();
                    req.addProperty("code", code);
                    req.addProperty("name", ComboNetwork.selfName());
                    JsonElement res = ComboNetwork.request("/redeem", req);
                    if (res == null || !res.isJsonObject()) {
                        cb.done(false, "Could not reach the Combo server. Try again later.");
                        return;
                    }
                    JsonObject o = res.getAsJsonObject();
                    // A missing ok field counts as failure; on success the item is recorded with
                    // no hash, since server codes are not tracked in usedCodes.
                    if (o.has("ok") && o.get("ok").getAsBoolean()) {
                        String itemId = o.get("item").getAsString();
                        unlock(itemId, null);
                        cb.done(true, "Unlocked: " + itemName(itemId) + "!");
                    } else {
                        // A missing error defaults to "invalid"; message turns any unknown error,
                        // for example "banned", into the generic text.
                        String err = o.has("error") ? o.get("error").getAsString() : "invalid";
                        cb.done(false, message(err));
                    }
                } catch (Throwable ignored) {
                    // Any exception, including a reply with ok but no item, ends here with a
                    // generic message.
                    cb.done(false, "Something went wrong. Try again.");
                } finally {
                    working = false;
                }
            }, "GallaNix-Redeem");
            t.setDaemon(true);
            t.start();
        } else {
            try {
                // This path runs on the caller's thread, so the callback fires before redeem
                // returns.
                String hash = sha256(code);
                String item = OFFLINE_CODES.get(hash);
                // Unknown codes are rejected before the used check, so a wrong code always reads
                // as not valid.
                if (item == null) { cb.done(false, message("invalid")); return; }
                if (usedCodes.contains(hash)) { cb.done(false, message("used")); return; }
                unlock(item, hash);
                cb.done(true, "Unlocked: " + itemName(item) + "!");
            } finally {
                working = false;
            }
        }
    }

    /**
     * Only "used" and "limit" get their own text; every other value, including null, becomes the
     * not-valid message.
     */
    private static String message(String err) {
        if ("used".equals(err)) return "This code was already used.";
        if ("limit".equals(err)) return "Too many tries. Wait a minute.";
        return "This code is not valid.";
    }

    /** Marks an item granted by the server as unlocked locally. */
    public static synchronized void grantFromServer(String item) {
        load();
        // Saves only when the item is new, so repeated grants of an owned item don't rewrite the
        // file.
        if (unlocked.add(item)) save();
    }

    private static synchronized void unlock(String item, String usedHash) {
        load();
        unlocked.add(item);
        if (usedHash != null) usedCodes.add(usedHash);
        // Set before save, so it reflects the grant even if writing the file fails.
        lastUnlocked = item;
        save();
    }

    private static File file() {
        // This creates the GallaNix folder on every call where it is missing.
        File dir = new File(Minecraft.func_71410_x().field_71412_D, "GallaNix");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, "unlocks.json");
    }

    private static synchronized void load() {
        if (loaded) return;
        loaded = true;
        File f = file();
        // No file means nothing unlocked yet; save creates it on the first change.
        if (!f.exists()) return;
        try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
            JsonObject o = GSON.fromJson(r, JsonObject.class);
            // Gson returns null for an empty file, which is treated like a missing file.
            if (o == null) return;
            if (o.has("items")) for (JsonElement el : o.getAsJsonArray("items")) unlocked.add(el.getAsString());
            if (o.has("usedCodes")) for (JsonElement el : o.getAsJsonArray("usedCodes")) usedCodes.add(el.getAsString());
        } catch (Throwable t) {
            // Entries added before the failure stay in the sets; the error is only logged.
            System.err.println("[GallaNix] Could not read unlocks.json: " + t);
        }
    }

    private static synchronized void save() {
        JsonObject o = new JsonObject();
        JsonArray items = new JsonArray();
        for (String s : unlocked) items.add(new JsonPrimitive(s));
        JsonArray used = new JsonArray();
        for (String s : usedCodes) used.add(new JsonPrimitive(s));
        // Both arrays are always written, even when empty, in HashSet iteration order.
        o.add("items", items);
        o.add("usedCodes", used);
        try (Writer w = new OutputStreamWriter(new FileOutputStream(file()), StandardCharsets.UTF_8)) {
            GSON.toJson(o, w);
        } catch (Throwable t) {
            System.err.println("[GallaNix] Could not save unlocks.json: " + t);
        }
    }

    private static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each byte becomes two lowercase hex digits, so the 32-byte digest gives the
            // 64-character form used as OFFLINE_CODES keys.
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { return ""; }
    }

    /** Receives the redeem result + message. */
    public interface Callback { void done(boolean success, String message); }
}
