/*
 * Tests the HUD elements that read the world, the connection and the resource packs. Each element
 * is set up through Hud.on with test game commands and checked after a tick. The checks use
 * getValue, vertex counts, the element's size or its private map texture.
 */
package com.gallanix.module.impl.hud;

import static com.gallanix.module.impl.hud.Hud.field;
import static com.gallanix.module.impl.hud.Hud.on;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gallanix.TestGame;
import com.gallanix.setting.BooleanSetting;

import net.minecraft.client.renderer.texture.DynamicTexture;

import org.junit.Test;

/** The elements that read the world, the server and the client's packs. */
public class HudWorldTest {

    @Test
    public void biomeNamesTheBiomeYouStandIn() {
        BiomeModule m = on(BiomeModule.class, "biome Extreme Hills");
        TestGame.ticks(1);
        assertEquals("Extreme Hills", m.getValue());
    }

    @Test
    public void worldTimeGivesDayAndClock() {
        WorldTimeModule m = on(WorldTimeModule.class, "time 42500");
        TestGame.ticks(1);
        // Day 42500 / 24000 + 1 = 2; the remaining 18500 ticks are 18.5 hours after the 06:00 that
        // time 0 stands for, which gives 00:30.
        assertEquals("2  00:30", m.getValue());
    }

    @Test
    public void lightLevelShowsBlockLightNotDaylight() {
        LightLevelModule m = on(LightLevelModule.class);   // outdoors: sky light 15
        TestGame.ticks(1);
        // Sky light is left out, so standing under open sky reads 0.
        assertEquals("0", m.getValue());
        TestGame.run("block 2 4 0 glowstone");              // two blocks from the feet at 0 4 0
        // Glowstone gives 15, less one per block over the two blocks, so 13; the value changes
        // without a tick.
        assertEquals("13", m.getValue());
    }

    @Test
    public void blockInfoNamesTheBlockOrEntityInTheCrosshair() {
        BlockInfoModule m = on(BlockInfoModule.class, "block 2 4 0 stone", "aim 2 4 0");
        TestGame.ticks(1);
        assertEquals("Stone", m.getValue());
        TestGame.run("player Alex", "target Alex");
        // Once a player is targeted, the entity is named instead of the block.
        assertEquals("Alex", m.getValue());
    }

    @Test
    public void entityCountCountsLoadedEntities() {
        EntityCountModule m = on(EntityCountModule.class, "player Alex", "player Steve", "horse 2 4 0");
        TestGame.ticks(1);
        // Three spawned entities plus your own player.
        assertEquals("4", m.getValue());
    }

    @Test
    public void horseStatsShowTheHorseLookedAt() {
        HorseStatsModule m = on(HorseStatsModule.class, "horse 2 4 0");
        // Nothing is drawn until a horse is looked at.
        assertEquals(0, Hud.drawn());
        TestGame.run("target Horse");
        assertTrue(Hud.drawn() > 0);
        assertEquals("9.7 b/s | 2.9 jump | 11 hearts", m.getValue());
    }

    @Test
    public void minimapShadesTheTopBlocks() {
        MinimapModule m = on(MinimapModule.class, "block 5 3 0 stone", "block -4 5 2 stone");
        TestGame.ticks(5);
        int[] map = ((DynamicTexture) field(m, "texture")).func_110565_c();
        // The texture is 64 pixels wide, so the index row * 64 + column picks one pixel.
        assertEquals(0xFF707070, map[32 * 64 + 37]); // stone level with the grass north of it
        assertEquals(0xFF7D7D7D, map[34 * 64 + 28]); // the pillar, higher: brighter
        assertEquals(0xFF68912D, map[35 * 64 + 28]); // grass south of the pillar, lower: darker
        assertEquals(0xFF7FB238, map[0]);
    }

    @Test
    public void scoreboardIsMeasuredWithOrWithoutNumbersAndGivenBack() {
        ScoreboardModule m = on(ScoreboardModule.class, "score Kills Alex 3", "score Kills Steve 15");
        ((BooleanSetting) m.getSetting("Show Numbers")).setValue(false);
        // The tick draws the overlay, and the final check confirms the game's sidebar objective is
        // back in place afterwards.
        TestGame.ticks(1);
        assertEquals(5 * 6 + 6, m.getWidth(), 0.001);  // "Kills" / "Steve", 6 px a letter, 3 each side
        assertEquals(3 * 9 + 2, m.getHeight(), 0.001); // title and two lines
        ((BooleanSetting) m.getSetting("Show Numbers")).setValue(true);
        TestGame.ticks(1);
        assertEquals((5 + 3) * 6 + 6, m.getWidth(), 0.001); // "Steve 15"
        // Hidden from the game's own sidebar only while the overlay draws.
        assertEquals("Kills", TestGame.mc().field_71441_e.func_96441_U().func_96539_a(1).func_96678_d());
    }

    @Test
    public void serverInfoShowsTheAddress() {
        ServerInfoModule m = on(ServerInfoModule.class);
        TestGame.ticks(1);
        assertEquals("Singleplayer", m.getValue());
        TestGame.run("leave", "server play.example.net Example");
        // The value is "Singleplayer" until the test joins a server; after that it is the address
        // alone, without the server's name.
        assertEquals("play.example.net", m.getValue());
    }

    @Test
    public void pingIsYourOwnRow() {
        PingModule m = on(PingModule.class, "leave", "server play.example.net", "player Alex", "ping 150 Alex", "ping 87");
        TestGame.ticks(1);
        // Your own tab row's 87 ms is shown, not the other player's 150.
        assertEquals("87 ms", m.getValue());
    }

    @Test
    public void playersCountTheTabList() {
        PlayersModule m = on(PlayersModule.class, "player Alex", "player Steve");
        TestGame.ticks(1);
        // Two added players plus yourself.
        assertEquals("3", m.getValue());
    }

    @Test
    public void packDisplayNamesTheTopPack() {
        PackDisplayModule m = on(PackDisplayModule.class, "pack Base.zip", "pack &6Faithful 32x.ZIP");
        TestGame.ticks(1);
        // The last pack added is on top; its colour code and ".ZIP" ending are stripped.
        assertEquals("Faithful 32x", m.getValue());
        TestGame.run("pack");
        // With no packs loaded, the element shows "Default".
        assertEquals("Default", m.getValue());
    }
}
