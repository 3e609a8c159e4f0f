/**
 * Stand-in for the Combo server: keeps the profiles players post (in memory), answers
 * lookups from them, and refuses every redeem code like a licence server would.
 * Start: java -cp "stubs/target/host-stubs-1.0.jar:stubs/target/lib/*" combo.server.ComboServer PORT
 * (0 = any free port, see port()). Loopback only. Protocol: see the mod's ComboNetwork.
 */
package combo.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ComboServer {
    private final HttpServer http;
    /** Name -> its last posted profile. A name is a Combo user once it posted one. */
    private final Map<String, Stored> profiles = new HashMap<String, Stored>();

    private static class Stored {
        JsonObject fields;   // cape, accessory, color, emote
        long postedAt;       // server clock
        long emoteStart;     // server clock
    }

    public ComboServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("[combo-server] listening on 127.0.0.1:" + port());
    }

    /** The bound port (the real one when started on port 0). */
    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"POST".equals(ex.getRequestMethod())) { reply(ex, 405, null); return; }
            JsonObject in;
            try {
                in = new JsonParser().parse(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException bad) {
                reply(ex, 400, null);
                return;
            }
            String path = ex.getRequestURI().getPath();
            if (path.equals("/profile")) reply(ex, 200, profile(in));
            else if (path.equals("/lookup")) reply(ex, 200, lookup(in));
            else if (path.equals("/redeem")) reply(ex, 200, error("invalid"));
            else reply(ex, 404, null);
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject profile(JsonObject in) {
        if (!in.has("name")) return error("name");
        long now = System.currentTimeMillis();
        Stored s = new Stored();
        s.fields = new JsonObject();
        for (String k : new String[]{"cape", "accessory", "color", "emote"}) {
            if (in.has(k)) s.fields.add(k, in.get(k));
        }
        s.postedAt = now;
        s.emoteStart = now - (in.has("emoteMs") ? in.get("emoteMs").getAsLong() : 0L);
        profiles.put(in.get("name").getAsString(), s);
        JsonObject out = new JsonObject();
        out.addProperty("ok", true);
        out.add("items", new JsonArray());   // the stand-in sells nothing
        return out;
    }

    private synchronized JsonObject lookup(JsonObject in) {
        long now = System.currentTimeMillis();
        JsonObject found = new JsonObject();
        if (in.has("names")) {
            for (JsonElement n : in.getAsJsonArray("names")) {
                Stored s = profiles.get(n.getAsString());
                if (s == null) continue;
                JsonObject p = new JsonObject();
                for (Map.Entry<String, JsonElement> e : s.fields.entrySet()) p.add(e.getKey(), e.getValue());
                if (s.fields.has("emote")) p.addProperty("emoteMs", now - s.emoteStart);
                p.addProperty("age", now - s.postedAt);
                found.add(n.getAsString(), p);
            }
        }
        JsonObject out = new JsonObject();
        out.add("profiles", found);
        return out;
    }

    private static JsonObject error(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("ok", false);
        o.addProperty("error", error);
        return o;
    }

    private static void reply(HttpExchange ex, int code, JsonObject body) throws IOException {
        byte[] b = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    public static void main(String[] args) throws IOException {
        new ComboServer(args.length > 0 ? Integer.parseInt(args[0]) : 25599);
    }
}
