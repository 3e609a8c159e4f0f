/**
 * The stand-in's devices and world: one input line is one action, as typed on the started game's
 * standard input (the README lists them). Keyboard and mouse lines feed LWJGL's event queues, which
 * the next tick hands to the open screen or the game; the other lines do what the server or the
 * world would. Tests drive the game through the same lines.
 */
package net.minecraft.client.main;

import java.util.Locale;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiGameOver;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.MovementInputFromOptions;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.util.Vec3;
import net.minecraft.world.biome.BiomeGenBase;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public final class Commands {
    private Commands() {}

    /** Runs one line; an unknown or malformed line throws IllegalArgumentException. */
    public static void run(String line) {
        line = line.trim();
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] a = line.split("\\s+");
        String rest = line.substring(a[0].length()).trim();
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerSP p = mc.field_71439_g;
        try {
            switch (a[0].toLowerCase(Locale.ROOT)) {
                case "key": Keyboard.tap(key(a[1]), character(a[1])); break;
                case "hold": Keyboard.press(key(a[1]), character(a[1])); break;
                case "release": Keyboard.release(key(a[1])); break;
                case "type":
                    for (char c : rest.toCharArray()) {
                        int k = Keyboard.getKeyIndex(keyName(c));
                        Keyboard.press(k, c);
                        Keyboard.release(k);
                    }
                    break;
                case "click": point(mc, a[1], a[2]); Mouse.press(button(a, 3)); Mouse.release(button(a, 3)); break;
                case "mousedown": point(mc, a[1], a[2]); Mouse.press(button(a, 3)); break;
                case "drag": point(mc, a[1], a[2]); break;
                case "mouseup": point(mc, a[1], a[2]); Mouse.release(button(a, 3)); break;
                case "scroll": Mouse.scroll(Integer.parseInt(a[1]) * 120); break;
                case "turn": Mouse.moveTo(Mouse.getX() + Integer.parseInt(a[1]), Mouse.getY() + Integer.parseInt(a[2])); break;
                case "world": enter(mc, null); break;
                case "server": {
                    String name = rest.substring(a[1].length()).trim();
                    enter(mc, new ServerData(name.isEmpty() ? a[1] : name, a[1]));
                    break;
                }
                case "leave": leave(mc); break;
                // The text after "chat " as typed: leading spaces stay (centred server lines start with them).
                case "chat": incomingChat(line.substring(a[0].length() + 1).replace('&', '\u00a7')); break;
                case "player": addPlayer(mc, a); break;
                case "give": give(p, a); break;
                case "slot": p.field_71071_by.field_70461_c = Integer.parseInt(a[1]); break;
                case "wear": wear(p, a[1]); break;
                case "effect": effect(p, a); break;
                case "damage":
                    p.func_70606_j(p.func_110143_aJ() - Float.parseFloat(a[1]));
                    p.field_70737_aN = 10;
                    if (p.func_110143_aJ() <= 0) mc.func_147108_a(new GuiGameOver());
                    break;
                case "death": p.func_70606_j(0); mc.func_147108_a(new GuiGameOver()); break;
                // Unlike the game, which replaces the player entity with a new one on respawn, the
                // same entity is kept here: its health is refilled, its dead flag cleared, it is
                // put back at the world's start point and the death screen is closed.
                case "respawn":
                    p.func_70606_j(p.func_110138_aP());
                    p.field_70128_L = false;
                    p.func_70012_b(0.5, 4, 0.5, 0, 0);
                    mc.func_147108_a(null);
                    break;
                case "burn": p.fire = Integer.parseInt(a[1]) * 20; break;
                case "use": p.func_71008_a(p.func_70694_bm(), a.length > 1 ? Integer.parseInt(a[1]) : 72000); break;
                case "drop": {
                    EntityItem item = new EntityItem(mc.field_71441_e, p.field_70165_t + 1, p.field_70163_u, p.field_70161_v,
                            new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
                    item.field_70122_E = true;
                    mc.field_71441_e.func_72838_d(item);
                    break;
                }
                case "tnt": {
                    EntityTNTPrimed tnt = new EntityTNTPrimed(mc.field_71441_e, Double.parseDouble(a[1]),
                            Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    if (a.length > 4) tnt.field_70516_a = Integer.parseInt(a[4]);
                    mc.field_71441_e.func_72838_d(tnt);
                    break;
                }
                case "move":
                    p.field_70165_t = Double.parseDouble(a[1]);
                    p.field_70163_u = Double.parseDouble(a[2]);
                    p.field_70161_v = Double.parseDouble(a[3]);
                    break;
                case "look": p.field_70177_z = Float.parseFloat(a[1]); p.field_70125_A = Float.parseFloat(a[2]); break;
                case "time": mc.field_71441_e.func_72877_b(Long.parseLong(a[1])); break;
                case "weather":
                    mc.field_71441_e.func_72894_k(a[1].equals("clear") ? 0 : 1);
                    mc.field_71441_e.func_147442_i(a[1].equals("thunder") ? 1 : 0);
                    break;
                case "block":
                    mc.field_71441_e.func_175656_a(pos(a, 1), Block.func_149684_b(a[4]).func_176223_P());
                    break;
                case "aim": {
                    BlockPos b = pos(a, 1);
                    mc.field_71476_x = new MovingObjectPosition(new Vec3(b.func_177958_n() + 0.5, b.func_177956_o() + 1,
                            b.func_177952_p() + 0.5), EnumFacing.UP, b);
                    break;
                }
                case "target": mc.field_71476_x = new MovingObjectPosition(entity(mc, a[1])); break;
                case "attack": {
                    EntityPlayer target = player(mc, a[1]);
                    mc.field_71476_x = new MovingObjectPosition(target);
                    if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(p, target))) break;
                    // The server's answer to a hit: the target's hurt time starts, and it loses DAMAGE health.
                    target.field_70737_aN = 10;
                    if (a.length > 2) target.func_70606_j(target.func_110143_aJ() - Float.parseFloat(a[2]));
                    break;
                }
                case "sound":
                    mc.func_147118_V().func_147682_a(new PositionedSoundRecord(new ResourceLocation(a[1]),
                            a.length > 2 ? Float.parseFloat(a[2]) : 1F));
                    break;
                case "particle":
                    mc.field_71452_i.func_178927_a(EnumParticleTypes.valueOf(a[1].toUpperCase(Locale.ROOT)).func_179348_c(),
                            p.field_70165_t, p.field_70163_u + 1, p.field_70161_v, 0, 0, 0);
                    break;
                case "focus": org.lwjgl.opengl.Display.setActive(a[1].equals("on")); break;
                case "tick": // the started game's launcher holds the next lines back instead (Main)
                    for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
                        mc.runTick();
                        mc.renderFrame(1f);
                    }
                    break;
                case "food":
                    p.func_71024_bL().func_75114_a(Integer.parseInt(a[1]));
                    if (a.length > 2) p.func_71024_bL().func_75119_b(Float.parseFloat(a[2]));
                    break;
                case "xp": p.field_71068_ca = Integer.parseInt(a[1]); p.field_71106_cc = a.length > 2 ? Float.parseFloat(a[2]) : 0F; break;
                case "enchant": enchant(p.func_70694_bm(), a[1], Integer.parseInt(a[2])); break;
                case "dimension": p.field_71093_bK = Integer.parseInt(a[1]); break;
                case "biome": mc.field_71441_e.setBiome(new BiomeGenBase(-1, rest)); break; // the mod reads only the name
                case "horse": {
                    EntityHorse horse = new EntityHorse(mc.field_71441_e);
                    horse.func_70012_b(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0, 0);
                    mc.field_71441_e.func_72838_d(horse);
                    break;
                }
                case "score": score(mc.field_71441_e.func_96441_U(), a[1].replace('&', '\u00a7'), a[2], Integer.parseInt(a[3])); break;
                case "pack": // no name: only the default pack
                    if (rest.isEmpty()) mc.func_110438_M().repositoryEntries.clear();
                    else mc.func_110438_M().repositoryEntries.add(new ResourcePackRepository.Entry(rest.replace('&', '\u00a7')));
                    break;
                case "ping":
                    mc.netHandler.func_175102_a((a.length > 2 ? player(mc, a[2]) : p).func_110124_au()).responseTime = Integer.parseInt(a[1]);
                    break;
                case "quit": mc.func_71400_g(); break;
                default: throw new IllegalArgumentException("unknown line: " + line);
            }
        } catch (RuntimeException e) {
            if (e instanceof IllegalArgumentException) throw e;
            throw new IllegalArgumentException("can't run \"" + line + "\": " + e, e);
        }
    }

    private static int key(String name) {
        int k = name.matches("\\d+") ? Integer.parseInt(name) : Keyboard.getKeyIndex(name.toUpperCase(Locale.ROOT));
        if (k == Keyboard.KEY_NONE) throw new IllegalArgumentException("unknown key " + name);
        return k;
    }

    /** The character a tapped key types: a letter, digit or the named punctuation, else none. */
    private static char character(String name) {
        if (name.length() == 1) return name.toLowerCase(Locale.ROOT).charAt(0);
        switch (name.toUpperCase(Locale.ROOT)) {
            case "SPACE": return ' ';
            case "PERIOD": return '.';
            case "MINUS": return '-';
            case "RETURN": return '\r';
            case "BACK": return '\b';
            default: return Keyboard.CHAR_NONE;
        }
    }

    /** LWJGL's key name for a typed character. */
    private static String keyName(char c) {
        if (Character.isLetterOrDigit(c) && c < 128) return String.valueOf(Character.toUpperCase(c));
        switch (c) {
            case ' ': return "SPACE";
            case '.': return "PERIOD";
            case '-': return "MINUS";
            case '/': return "SLASH";
            case ',': return "COMMA";
            default: return "NONE";
        }
    }

    private static int button(String[] a, int i) {
        if (a.length <= i || a[i].equals("left")) return 0;
        return a[i].equals("right") ? 1 : 2;
    }

    /** Moves the mouse to a GUI point, in framebuffer pixels with y from the bottom. */
    private static void point(Minecraft mc, String x, String y) {
        int scale = new ScaledResolution(mc).func_78325_e();
        Mouse.moveTo(Integer.parseInt(x) * scale, mc.field_71440_d - Integer.parseInt(y) * scale - 1);
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    /** Enters a flat world: single player when server is null, else that server. */
    private static void enter(Minecraft mc, ServerData server) {
        WorldClient world = new WorldClient();
        EntityPlayerSP p = new EntityPlayerSP(world, mc.func_110432_I().func_111285_a());
        p.field_71158_b = new MovementInputFromOptions(mc.field_71474_y);
        p.func_70012_b(0.5, 4, 0.5, 0, 0);
        world.func_72838_d(p);
        mc.field_71441_e = world;
        mc.field_71439_g = p;
        mc.field_71442_b = new PlayerControllerMP();
        mc.netHandler = new NetHandlerPlayClient(new NetworkManager(server != null));
        mc.currentServerData = server;
        mc.integratedServerIsRunning = server == null;
        tabEntry(mc, p);
        mc.func_147108_a(null);
    }

    private static void leave(Minecraft mc) {
        mc.field_71441_e = null;
        mc.field_71439_g = null;
        mc.field_71442_b = null;
        mc.netHandler = null;
        mc.currentServerData = null;
        mc.integratedServerIsRunning = false;
        mc.field_71476_x = null;
        mc.func_147108_a(null);
    }

    private static void tabEntry(Minecraft mc, EntityPlayer p) {
        UUID id = p.func_110124_au();
        // Each tab entry starts with a fixed ping of 42, where the game takes it from the server's
        // player-list packets; the ping line is the only way to change it afterwards.
        mc.netHandler.playerInfoMap.put(id, new NetworkPlayerInfo(new GameProfile(p.func_70005_c_()), 42));
    }

    /** As the client's connection handles a chat packet: the event first, then the chat shows it. */
    private static void incomingChat(String text) {
        // Type 0 is the ordinary chat type of Forge's event, not a system or action-bar message; a
        // cancelled event, or a handler that sets the message to null, keeps the line out of the
        // chat.
        ClientChatReceivedEvent event = new ClientChatReceivedEvent((byte) 0, new ChatComponentText(text));
        if (MinecraftForge.EVENT_BUS.post(event) || event.message == null) return;
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146227_a(event.message);
    }

    private static void addPlayer(Minecraft mc, String[] a) {
        AbstractClientPlayer other = new AbstractClientPlayer(mc.field_71441_e, a[1]);
        EntityPlayerSP p = mc.field_71439_g;
        if (a.length > 4) other.func_70012_b(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
        else other.func_70012_b(p.field_70165_t + 3, p.field_70163_u, p.field_70161_v, 180, 0);
        mc.field_71441_e.func_72838_d(other);
        tabEntry(mc, other);
    }

    private static EntityPlayer player(Minecraft mc, String name) {
        for (EntityPlayer e : mc.field_71441_e.field_73010_i) {
            if (e.func_70005_c_().equals(name)) return e;
        }
        throw new IllegalArgumentException("no player " + name);
    }

    /** Any entity in the world by name: a player's name, or "Horse" ... */
    private static Entity entity(Minecraft mc, String name) {
        for (Entity e : mc.field_71441_e.field_72996_f) {
            if (e.func_70005_c_().equals(name)) return e;
        }
        throw new IllegalArgumentException("no entity " + name);
    }

    /** The sidebar objective (made and shown in slot 1 unless the sidebar already shows it) gives NAME the VALUE. */
    private static void score(Scoreboard board, String objective, String name, int value) {
        ScoreObjective shown = board.func_96539_a(1);
        if (shown == null || !shown.func_96678_d().equals(objective)) {
            shown = new ScoreObjective(board, objective);
            board.func_96530_a(1, shown);
        }
        board.func_96529_a(name, shown).func_96647_c(value);
    }

    /** Enchants the held item by enchantment id or English name ("sharpness", "fire_aspect"). */
    private static void enchant(ItemStack stack, String name, int level) {
        for (int id = 0; id < 256; id++) {
            Enchantment e = Enchantment.func_180306_c(id);
            if (e == null) continue;
            String english = e.func_77316_c(1); // "Sharpness I"
            english = english.substring(0, english.length() - 2).replace(' ', '_');
            if (name.equals(String.valueOf(id)) || english.equalsIgnoreCase(name)) {
                stack.addEnchantment(id, level);
                return;
            }
        }
        throw new IllegalArgumentException("unknown enchantment " + name);
    }

    private static Item item(String name) {
        Item item = Item.func_111206_d(name);
        if (item == null) throw new IllegalArgumentException("unknown item " + name);
        return item;
    }

    private static void give(EntityPlayerSP p, String[] a) {
        ItemStack stack = new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1,
                a.length > 3 ? Integer.parseInt(a[3]) : 0);
        ItemStack[] inv = p.field_71071_by.field_70462_a;
        // The stack goes into the first empty slot of the main inventory and never tops up a
        // matching partial stack, unlike the game's own inventory add, which fills matching stacks
        // first; a full inventory throws here rather than dropping the item.
        for (int i = 0; i < inv.length; i++) {
            if (inv[i] == null) {
                inv[i] = stack;
                return;
            }
        }
        throw new IllegalArgumentException("the inventory is full");
    }

    /** Armour slots count from the boots (0) to the helmet (3), as the game's do. */
    private static void wear(EntityPlayerSP p, String name) {
        String[] kinds = {"boots", "leggings", "chestplate", "helmet"};
        for (int i = 0; i < kinds.length; i++) {
            if (name.endsWith(kinds[i])) {
                p.field_71071_by.field_70460_b[i] = new ItemStack(item(name));
                return;
            }
        }
        throw new IllegalArgumentException("not armour: " + name);
    }

    /** A potion by id, its name after "potion." (moveSpeed) or its English name (speed, fire_resistance). */
    private static void effect(EntityPlayerSP p, String[] a) {
        int id = -1;
        if (a[1].matches("\\d+")) id = Integer.parseInt(a[1]);
        for (Potion potion : Potion.field_76425_a) {
            if (potion != null && (potion.func_76393_a().equalsIgnoreCase("potion." + a[1])
                    || StatCollector.func_74838_a(potion.func_76393_a()).replace(' ', '_').equalsIgnoreCase(a[1]))) id = potion.field_76415_H;
        }
        if (id < 0 || Potion.field_76425_a[id] == null) throw new IllegalArgumentException("unknown effect " + a[1]);
        p.func_70690_d(new PotionEffect(id, Integer.parseInt(a[2]) * 20, a.length > 3 ? Integer.parseInt(a[3]) : 0));
    }
}
