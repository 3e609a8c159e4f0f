package com.gallanix.network;

import com.gallanix.cosmetics.CapeEntry;
import com.gallanix.cosmetics.UnlockManager;
import com.gallanix.emote.Emote;
import com.gallanix.emote.EmoteManager;
import com.gallanix.module.impl.player.AccessoriesModule;
import com.gallanix.module.impl.player.CapeModule;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.entity.player.EntityPlayer;

/**
 * Talks to the Combo server: publishes this player's cape, accessories, colour and
 * emote, and fetches the same for the players around, so every Combo user sees the
 * others' cosmetics and badge.
 *
 * The server address is the JVM property {@code gallanix.server}
 * (e.g. {@code -Dgallanix.server=http://127.0.0.1:25599}); without it the client is
 * offline. The protocol is JSON over HTTP POST:
 * <pre>
 * /profile {name, cape, accessory, color, emote, emoteMs}  -> {ok, items:[...]}
 * /lookup  {names:[...]}  -> {profiles:{name:{cape, accessory, color, emote, emoteMs, age}}}
 * /redeem  {code, name}   -> {ok, item} or {ok:false, error}
 * </pre>
 * Times travel as durations (emoteMs: how long the emote has played, age: ms since the
 * server last heard from that player), so clocks of different machines never need to agree.
 */
public final class ComboNetwork {

    static final String PROPERTY = "gallanix.server";
    /** Read once: the game is started with the address, or offline without it. */
    private static final String SERVER = System.getProperty(PROPERTY);
    /** Peers drop a profile's emote after 20 s without news, so republish well before. */
    private static final long HEARTBEAT_MS = 8000;
    private static final long LOOKUP_MS = 3000;
    private static final int CONNECT_TIMEOUT_MS = 2000;
    private static final int READ_TIMEOUT_MS = 4000;
    private static final int DEFAULT_COLOR = 0xFFFACC15;

    /** What another player wears, as last fetched. */
    public static final class Profile {
        public String cape;
        public String accessory;
        public int color = DEFAULT_COLOR;
        public String emote;
        public long emoteStart;
        /** Local time the server last heard from this player. */
        public long seen;
    }

    /** One thread for all traffic, so a slow server never stalls the game loop. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "GallaNix-Network");
        t.setDaemon(true);
        return t;
    });

    /** Replaced as a whole by the worker; the game thread only reads it. */
    private static volatile Map<String, Profile> profiles = Collections.emptyMap();
    private static volatile boolean online = false;
    private static volatile boolean busy = false;

    // Game-thread state.
    private static String lastPublished = null;
    private static long lastPublishedStart = 0L;
    private static long lastPublish = 0L;
    private static long lastLookup = 0L;
    private static Set<String> lastAsked = Collections.emptySet();

    private ComboNetwork() {}

    public static boolean isOnline() { return online; }

    /** The session's user name; there is a session from the start, world or not. */
    public static String selfName() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.func_110432_I() == null) return null;
        return mc.func_110432_I().func_111285_a();
    }

    /** Whether this name belongs to a Combo user (one the server holds a profile for). */
    public static boolean isUser(String name) {
        return name != null && profiles.containsKey(name);
    }

    public static Profile profile(String name) {
        return name == null ? null : profiles.get(name);
    }

    /** Runs every client tick, menus included. Hands work to the worker and returns at once. */
    public static void tick() {
        try {
            tickInner();
        } catch (Throwable t) {
            // A network hiccup or a half-loaded world must never break the game's tick.
        }
    }

    private static void tickInner() {
        if (SERVER == null || busy) return;

        long now = System.currentTimeMillis();
        String self = selfName();

        // The own profile is read here on the game thread; the worker only sends it.
        JsonObject publish = null;
        if (self != null) {
            JsonObject own = ownProfile(self);
            String key = own.toString();
            Emote e = EmoteManager.current();
            long start = e == null ? 0L : now - (long) (EmoteManager.time() * 1000f);
            // A replayed emote has the same name but a new start.
            boolean restarted = e != null && Math.abs(start - lastPublishedStart) > 500;
            if (!key.equals(lastPublished) || restarted || now - lastPublish >= HEARTBEAT_MS) {
                own.addProperty("emoteMs", e == null ? 0L : now - start);
                publish = own;
                lastPublished = key;
                lastPublishedStart = start;
                lastPublish = now;
            }
        }

        // Ask again on a timer, or at once when someone new shows up.
        Set<String> names = namesAround(self);
        JsonObject lookup = null;
        if (!names.isEmpty() && (now - lastLookup >= LOOKUP_MS || !lastAsked.containsAll(names))) {
            lookup = new JsonObject();
            JsonArray arr = new JsonArray();
            for (String n : names) arr.add(new JsonPrimitive(n));
            lookup.add("names", arr);
            lastLookup = now;
            lastAsked = names;
        }

        if (publish == null && lookup == null) return;
        final JsonObject pub = publish, look = lookup;
        busy = true;
        WORKER.execute(() -> {
            try {
                runBatch(pub, look);
            } catch (Throwable ignored) {
                // Bad replies are dropped; the next batch tries again.
            } finally {
                busy = false;
            }
        });
    }

    /** On the worker: send the own profile, then fetch the others'. */
    private static void runBatch(JsonObject pub, JsonObject look) {
        boolean answered = true;
        if (pub != null) {
            JsonElement res = request("/profile", pub);
            answered = res != null;
            if (res != null && res.isJsonObject() && res.getAsJsonObject().has("items")) {
                for (JsonElement item : res.getAsJsonObject().getAsJsonArray("items"))
                    UnlockManager.grantFromServer(item.getAsString());
            }
        }
        if (look != null && answered) {
            JsonElement res = request("/lookup", look);
            answered = res != null;
            if (res != null && res.isJsonObject()) profiles = readProfiles(res.getAsJsonObject());
        }
        online = answered;
    }

    private static Map<String, Profile> readProfiles(JsonObject res) {
        Map<String, Profile> out = new HashMap<>();
        JsonObject all = res.has("profiles") ? res.getAsJsonObject("profiles") : new JsonObject();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> en : all.entrySet()) {
            if (!en.getValue().isJsonObject()) continue;
            JsonObject o = en.getValue().getAsJsonObject();
            Profile p = new Profile();
            p.cape = string(o, "cape");
            p.accessory = string(o, "accessory");
            if (o.has("color")) p.color = o.get("color").getAsInt();
            p.emote = string(o, "emote");
            p.emoteStart = now - (o.has("emoteMs") ? o.get("emoteMs").getAsLong() : 0L);
            p.seen = now - (o.has("age") ? o.get("age").getAsLong() : 0L);
            out.put(en.getKey(), p);
        }
        return out;
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** What this player wears right now; absent fields mean nothing worn. */
    private static JsonObject ownProfile(String self) {
        JsonObject o = new JsonObject();
        o.addProperty("name", self);
        CapeModule cape = CapeModule.get();
        CapeEntry e = cape != null && cape.isEnabled() ? cape.getSelected() : null;
        if (e != null) o.addProperty("cape", e.name);
        AccessoriesModule acc = AccessoriesModule.get();
        if (acc != null && !acc.getWorn().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String n : acc.getWorn()) sb.append(sb.length() == 0 ? "" : ",").append(n);
            o.addProperty("accessory", sb.toString());
        }
        o.addProperty("color", acc == null ? DEFAULT_COLOR : acc.getColor());
        Emote emote = EmoteManager.current();
        if (emote != null) o.addProperty("emote", emote.name());
        return o;
    }

    /** The other players in the world and in the tab list. */
    private static Set<String> namesAround(String self) {
        Set<String> names = new LinkedHashSet<>();
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e != null) {
            for (EntityPlayer p : mc.field_71441_e.field_73010_i) names.add(p.func_70005_c_());
        }
        NetHandlerPlayClient nh = mc.func_147114_u();
        if (nh != null) {
            for (NetworkPlayerInfo info : nh.func_175106_d()) {
                if (info.func_178845_a() != null) names.add(info.func_178845_a().getName());
            }
        }
        names.remove(null);
        names.remove(self);
        return names;
    }

    /**
     * Blocking JSON POST to the server; null when offline, unreachable or not answering
     * 2xx with JSON. Never call it on the game thread.
     */
    public static JsonElement request(String path, JsonObject body) {
        if (SERVER == null) return null;
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(SERVER + path).openConnection();
            c.setConnectTimeout(CONNECT_TIMEOUT_MS);
            c.setReadTimeout(READ_TIMEOUT_MS);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream os = c.getOutputStream()) {
                os.write(out);
            }
            if (c.getResponseCode() / 100 != 2) return null;
            try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(r);
            }
        } catch (Throwable t) {
            return null;
        } finally {
            if (c != null) c.disconnect();
        }
    }
}
