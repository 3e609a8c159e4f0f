/*
 * Runs a ComboServer for the whole class, started with port 0 and read back through server.port().
 * The client is pointed at that server through the ComboNetwork.PROPERTY system property before
 * any test starts the game. Tests act as a player would, through TestGame commands, and wait with
 * await because network answers arrive on another thread. post sends raw JSON as another client
 * would, and private screen state is read by reflection. One test stops the server and starts a
 * new one on the same port, updating the static field that stopServer later stops.
 */
package com.gallanix.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.cosmetics.CosmeticManager;
import com.gallanix.emote.Emote;
import com.gallanix.emote.EmoteManager;
import com.gallanix.gui.menu.RedeemScreen;
import com.gallanix.module.impl.player.CapeModule;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import combo.server.ComboServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.Callable;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.entity.player.EntityPlayer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game is started with the server setting, as a player points it at the Combo server. */
public class ComboNetworkTest {
    private static ComboServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ComboServer(0);
        // Set in @BeforeClass, before any setUp calls TestGame.mc().
        System.setProperty(ComboNetwork.PROPERTY, "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        TestGame.mc();
        TestGame.reset();
    }

    @Test
    public void onlineRedeemIsRefusedByTheServer() throws Exception {
        // Waits until the client reports itself online before using the redeem screen.
        await(ComboNetwork::isOnline);
        RedeemScreen screen = openRedeem();
        // An unknown code is typed and submitted; the refusal lands in the screen's status field.
        TestGame.run("type abcd-1234", "key RETURN");
        await(() -> !status(screen).isEmpty());
        assertEquals("This code is not valid.", status(screen));

        // Still online as far as the client knows, but nothing answers any more.
        int port = server.port();
        server.stop();
        TestGame.run("key RETURN");
        TestGame.ticks(1);   // the screen takes the key and clears the old answer
        await(() -> !status(screen).isEmpty());
        assertEquals("Could not reach the Combo server. Try again later.", status(screen));
        // Same port, because the client still holds that address; the field now points at the
        // server stopServer must stop.
        server = new ComboServer(port);
    }

    @Test
    public void profilesTravelBetweenClients() throws Exception {
        // Alex's profile goes straight to the server: a cape, two accessories in one comma list, a
        // colour, and an emote with a time in milliseconds.
        JsonObject alex = new JsonObject();
        alex.addProperty("name", "Alex");
        alex.addProperty("cape", "Flame");
        alex.addProperty("accessory", "Crown,Halo");
        alex.addProperty("color", 0xFF22C55E);
        alex.addProperty("emote", "CLAP");
        alex.addProperty("emoteMs", 1500);
        post("/profile", alex);

        CapeModule cape = TestGame.module(CapeModule.class);
        // This client's own cape, Gold, is what the lookup for selfName must return.
        cape.select(CapeModule.find("Gold"));
        cape.setEnabled(true);
        TestGame.run("world", "player Alex", "player Steve");
        // Waits until the client has fetched Alex's profile.
        await(() -> ComboNetwork.isUser("Alex"));

        AbstractClientPlayer other = (AbstractClientPlayer) player("Alex");
        assertNotNull(CosmeticManager.getCape(other));
        assertSame(CapeModule.find("Flame").get(), CosmeticManager.getCape(other));
        // The comma list comes back split into two names.
        assertEquals(Arrays.asList("Crown", "Halo"), CosmeticManager.getAccessories(other));
        assertEquals(0xFF22C55E, CosmeticManager.getAccessoryColor(other));
        assertEquals(Emote.CLAP, EmoteManager.emoteOf(other));
        // emoteMs 1500 is expected to show as a time of at least 1.5.
        assertTrue(EmoteManager.timeOf(other) >= 1.5f);
        // Steve has no profile on the server, so he is not a user.
        assertFalse(ComboNetwork.isUser("Steve"));

        // This client published its own cape the other way.
        JsonObject ask = new JsonObject();
        // The lookup body is {"names": [selfName]}; the answer's profiles object is keyed by those
        // names.
        ask.add("names", new JsonParser().parse("[\"" + ComboNetwork.selfName() + "\"]"));
        JsonObject mine = post("/lookup", ask).getAsJsonObject().getAsJsonObject("profiles")
                .getAsJsonObject(ComboNetwork.selfName());
        assertEquals("Gold", mine.get("cape").getAsString());
    }

    private static RedeemScreen openRedeem() {
        RedeemScreen screen = new RedeemScreen(null);
        TestGame.mc().func_147108_a(screen);
        return screen;
    }

    /** The line the screen shows under its button. */
    private static String status(RedeemScreen screen) throws Exception {
        // Reads the private field status; renaming it in RedeemScreen makes this throw
        // NoSuchFieldException.
        Field f = RedeemScreen.class.getDeclaredField("status");
        f.setAccessible(true);
        return (String) f.get(screen);
    }

    private static EntityPlayer player(String name) {
        // Searches the current world's player list by name and fails the test if none matches.
        for (EntityPlayer p : TestGame.mc().field_71441_e.field_73010_i)
            if (p.func_70005_c_().equals(name)) return p;
        throw new AssertionError("no player " + name);
    }

    /** Ticks the game until the condition holds; the network answers on its own thread. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // The 5-second limit is checked before each tick, so a condition never met fails with
        // "timed out" instead of hanging; the 20 ms sleep gives the network thread time to answer.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            TestGame.ticks(1);
            Thread.sleep(20);
        }
    }

    /** A plain POST, as another client would send it. */
    private static JsonElement post(String path, JsonObject body) throws Exception {
        // Uses server.port() at call time, so it follows a restarted server.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // For an error status getInputStream throws an IOException, so a rejected post fails the
        // test.
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
    }
}
