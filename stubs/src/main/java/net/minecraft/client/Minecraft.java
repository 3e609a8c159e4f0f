/**
 * Stand-in for Minecraft 1.8.9's Minecraft: only the members this mod calls, plus a constructor that
 * builds the parts that exist without a world. The host sets thePlayer, theWorld, playerController,
 * netHandler, currentServerData and integratedServerIsRunning when it enters a world, and debugFPS
 * from its loop.
 */
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.ResourcePackRepository;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Session;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.BlockPos;
import net.minecraftforge.client.event.DrawBlockHighlightEvent;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.client.event.RenderBlockOverlayEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    private static Minecraft theMinecraft;

    /** Frames drawn in the last second, set by the host's loop. */
    public static int debugFPS;

    /** thePlayer, theWorld, playerController: null until the host enters a world. */
    public EntityPlayerSP field_71439_g;
    public WorldClient field_71441_e;
    public PlayerControllerMP field_71442_b;
    /** The connection while in a world (the game keeps it on the player). */
    public NetHandlerPlayClient netHandler;
    /** The server joined, or null in single player and in the menus. */
    public ServerData currentServerData;
    /** True while a single player world runs. */
    public boolean integratedServerIsRunning;
    /** The entity the camera follows; null means thePlayer. */
    public Entity renderViewEntity;
    /** False once shutdown was asked for. */
    public volatile boolean running = true;
    /** How often the resources were reloaded (F3+T, Clear Glass). */
    public int resourceReloads;

    /** gameSettings */
    public final GameSettings field_71474_y;
    /** currentScreen */
    public GuiScreen field_71462_r;
    /** objectMouseOver: what the crosshair points at, or null. */
    public MovingObjectPosition field_71476_x;
    /** fontRendererObj */
    public FontRenderer field_71466_p;
    /** ingameGUI */
    public GuiIngame field_71456_v;
    /** entityRenderer */
    public EntityRenderer field_71460_t;
    /** effectRenderer */
    public EffectRenderer field_71452_i;
    /** renderGlobal */
    public RenderGlobal field_71438_f;
    /** displayWidth, displayHeight */
    public int field_71443_c = 854;
    public int field_71440_d = 480;
    /** mouseHelper */
    public MouseHelper field_71417_B;
    /** inGameHasFocus: true while playing with no screen open. */
    public boolean field_71415_G;
    /** mcDataDir: the game directory. */
    public final File field_71412_D;

    private final Session session;
    private final List<IResourcePack> defaultResourcePacks = new ArrayList<IResourcePack>();
    private final IResourceManager resourceManager;
    private final ResourcePackRepository resourcePackRepository;
    private final TextureManager textureManager;
    private final TextureMap textureMapBlocks;
    private final RenderItem renderItem;
    private final RenderManager renderManager;
    private final ItemRenderer itemRenderer;
    private final SoundHandler soundHandler;

    public Minecraft(File gameDir, String username) {
        theMinecraft = this;
        this.field_71412_D = gameDir;
        this.session = new Session(username);
        this.field_71474_y = new GameSettings(gameDir);
        this.resourceManager = new SimpleReloadableResourceManager(defaultResourcePacks);
        this.resourcePackRepository = new ResourcePackRepository();
        this.textureManager = new TextureManager();
        this.textureMapBlocks = new TextureMap();
        this.field_71466_p = new FontRenderer();
        this.renderItem = new RenderItem();
        this.renderManager = new RenderManager(textureManager, renderItem);
        this.itemRenderer = new ItemRenderer();
        this.field_71460_t = new EntityRenderer();
        this.field_71452_i = new EffectRenderer();
        this.field_71438_f = new RenderGlobal();
        this.field_71417_B = new MouseHelper();
        this.soundHandler = new SoundHandler();
        this.field_71456_v = new GuiIngame(this);
    }

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    /** getDebugFPS */
    public static int func_175610_ah() {
        return debugFPS;
    }

    /** isGuiEnabled: false while F1 hides the HUD. */
    public static boolean func_71382_s() {
        return theMinecraft == null || !theMinecraft.field_71474_y.field_74319_N;
    }

    /**
     * displayGuiScreen: with no world, null means the main menu. Posts GuiOpenEvent (a listener may
     * swap the screen or cancel), closes the old screen, then sizes the new one.
     */
    public void func_147108_a(GuiScreen screen) {
        // Unlike the game, which also substitutes the game-over screen for null while the player's
        // health is 0 or less, this stub only substitutes the main menu.
        if (screen == null && field_71441_e == null) screen = new GuiMainMenu();
        GuiOpenEvent event = new GuiOpenEvent(screen);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        screen = event.gui;
        // Opening a screen lets go of every game key binding, as the game does.
        if (screen != null) KeyBinding.func_74506_a();
        GuiScreen old = field_71462_r;
        if (old != null && old != screen) old.func_146281_b();
        field_71462_r = screen;
        field_71415_G = screen == null && field_71441_e != null;
        if (screen == null) {
            System.out.println("[screen] none");
            return;
        }
        String name = screen.getClass().getSimpleName();
        System.out.println("[screen] " + (name.isEmpty() ? screen.getClass().getName() : name));
        ScaledResolution res = new ScaledResolution(this);
        screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
    }

    /** shutdown */
    public void func_71400_g() {
        System.out.println("[quit]");
        running = false;
    }

    /** scheduleResourcesRefresh: reloads now. Packs are read on every lookup, so this only counts. */
    public ListenableFuture<Object> func_175603_A() {
        resourceReloads++;
        return Futures.immediateFuture(null);
    }

    /** isIntegratedServerRunning */
    public boolean func_71387_A() {
        return integratedServerIsRunning;
    }

    /** isSingleplayer */
    public boolean func_71356_B() {
        return integratedServerIsRunning;
    }

    /** getNetHandler */
    public NetHandlerPlayClient func_147114_u() {
        return netHandler;
    }

    /** getCurrentServerData */
    public ServerData func_147104_D() {
        return currentServerData;
    }

    /** getSession */
    public Session func_110432_I() {
        return session;
    }

    /** getRenderViewEntity */
    public Entity func_175606_aa() {
        // The game returns the stored field as it is; this stub falls back to thePlayer when none
        // is set.
        return renderViewEntity != null ? renderViewEntity : field_71439_g;
    }

    /** getSoundHandler */
    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    /** getResourceManager */
    public IResourceManager func_110442_L() {
        return resourceManager;
    }

    /** getResourcePackRepository */
    public ResourcePackRepository func_110438_M() {
        return resourcePackRepository;
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** getTextureMapBlocks */
    public TextureMap func_147117_R() {
        return textureMapBlocks;
    }

    /** getRenderManager */
    public RenderManager func_175598_ae() {
        return renderManager;
    }

    /** getRenderItem */
    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** getItemRenderer */
    public ItemRenderer func_175597_ag() {
        return itemRenderer;
    }

    // ---------------------------------------------------------------
    // The host's loop: one tick and one frame, posting the events the mod listens to in the game's order.

    private int frames;
    private long fpsSecond = System.currentTimeMillis();

    private static boolean forge(Event e) {
        return MinecraftForge.EVENT_BUS.post(e);
    }

    private static void fml(Event e) {
        FMLCommonHandler.instance().bus().post(e);
    }

    /** One game tick: input to the open screen or the game, then the players and the world. */
    public void runTick() {
        fml(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) {
            try {
                field_71462_r.handleInput();
            } catch (IOException ignored) {
            }
            if (field_71462_r != null) field_71462_r.func_73876_c();
        }
        // Whatever the screen did not take goes to the game (none is left while a screen is open).
        while (Mouse.next()) {
            int button = Mouse.getEventButton();
            boolean down = Mouse.getEventButtonState();
            if (button >= 0) {
                KeyBinding.func_74510_a(button - 100, down);
            }
            if (forge(new MouseEvent(Mouse.getEventX(), Mouse.getEventY(), 0, 0, Mouse.getEventDWheel(), button, down))) continue;
            fml(new InputEvent.MouseInputEvent());
        }
        while (Keyboard.next()) {
            int key = Keyboard.getEventKey();
            boolean down = Keyboard.getEventKeyState();
            KeyBinding.func_74510_a(key, down);
            if (down) {
                if (key == Keyboard.KEY_F5) field_71474_y.field_74320_O = (field_71474_y.field_74320_O + 1) % 3;
                else if (key == Keyboard.KEY_F3) field_71474_y.field_74330_P = !field_74330_P();
                else if (field_71462_r == null && key == Keyboard.KEY_ESCAPE && field_71441_e != null) func_147108_a(new GuiIngameMenu());
                else if (field_71462_r == null && key == field_71474_y.field_74310_D.func_151463_i() && field_71441_e != null) func_147108_a(new GuiChat());
            }
            fml(new InputEvent.KeyInputEvent());
        }
        if (field_71441_e != null) {
            for (EntityPlayer p : new ArrayList<EntityPlayer>(field_71441_e.field_73010_i)) {
                fml(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, p));
                p.func_70071_h_();
                fml(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
            }
            for (Entity e : new ArrayList<Entity>(field_71441_e.field_72996_f)) {
                if (!(e instanceof EntityPlayer)) e.func_70071_h_();
                if (e.field_70128_L && e != field_71439_g) field_71441_e.func_72900_e(e);
            }
            field_71441_e.func_72877_b(field_71441_e.func_72820_D() + 1);
            field_71452_i.func_78868_a();
            textureMapBlocks.func_94245_a();
            itemRenderer.func_78441_a();
        }
        fml(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        Keyboard.releaseTapped();
    }

    private boolean field_74330_P() {
        return field_71474_y.field_74330_P;
    }

    /** One frame: the world and its render events, the HUD overlay, then the open screen. */
    public void renderFrame(float partialTicks) {
        fml(new TickEvent.RenderTickEvent(TickEvent.Phase.START, partialTicks));
        field_71417_B.func_74374_c();
        if (field_71415_G && field_71439_g != null) {
            // In game the mouse turns the player.
            field_71439_g.field_70177_z += field_71417_B.field_74377_a * 0.15F;
            field_71439_g.field_70125_A = Math.max(-90F, Math.min(90F, field_71439_g.field_70125_A - field_71417_B.field_74375_b * 0.15F));
        }
        if (field_71441_e != null && field_71439_g != null) {
            renderWorld(partialTicks);
            if (!field_71474_y.field_74319_N) renderGameOverlay(partialTicks);
        }
        if (field_71462_r != null) {
            ScaledResolution res = new ScaledResolution(this);
            int mx = Mouse.getX() * res.func_78326_a() / field_71443_c;
            int my = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
            GuiScreen screen = field_71462_r;
            screen.func_73863_a(mx, my, partialTicks);
            forge(new GuiScreenEvent.DrawScreenEvent.Post(screen, mx, my, partialTicks));
        }
        fml(new TickEvent.RenderTickEvent(TickEvent.Phase.END, partialTicks));
        frames++;
        long now = System.currentTimeMillis();
        if (now - fpsSecond >= 1000) {
            debugFPS = frames;
            frames = 0;
            fpsSecond = now;
        }
    }

    private void renderWorld(float pt) {
        Entity view = func_175606_aa();
        renderManager.func_180597_a(field_71441_e, field_71466_p, view,
                field_71476_x == null ? null : field_71476_x.field_72308_g, field_71474_y, pt);
        renderManager.func_178628_a(view.field_70169_q + (view.field_70165_t - view.field_70169_q) * pt,
                view.field_70167_r + (view.field_70163_u - view.field_70167_r) * pt,
                view.field_70166_s + (view.field_70161_v - view.field_70166_s) * pt);
        // The game works the modifier out from flying, the movement-speed attribute and bow
        // drawing; this stub covers sprinting only, with the game's value for plain sprinting,
        // (1.3 + 1) / 2 = 1.15.
        forge(new FOVUpdateEvent(field_71439_g, field_71439_g.func_70051_ag() ? 1.15F : 1.0F));
        net.minecraft.block.Block block = field_71441_e.func_180495_p(new BlockPos(view.field_70165_t,
                view.field_70163_u + view.func_70047_e(), view.field_70161_v)).func_177230_c();
        forge(new EntityViewRenderEvent.CameraSetup(view, block, view.field_70177_z, view.field_70125_A, 0F));
        // The game computes the fog colour from the sky, the weather and what the camera is in;
        // this stub always sends 0.7, 0.8, 1.0.
        forge(new EntityViewRenderEvent.FogColors(view, block, 0.7F, 0.8F, 1.0F));
        forge(new EntityViewRenderEvent.RenderFogEvent(view, block, field_71474_y.field_151451_c * 16F));
        if (field_71441_e.field_73011_w.getSkyRenderer() != null) {
            field_71441_e.field_73011_w.getSkyRenderer().render(pt, field_71441_e, this);
        }
        for (Entity e : new ArrayList<Entity>(field_71441_e.field_72996_f)) {
            // Your own player shows only in the third-person views.
            if (e != view || field_71474_y.field_74320_O != 0) renderManager.func_147937_a(e, pt);
        }
        if (field_71476_x != null && field_71476_x.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK) {
            forge(new DrawBlockHighlightEvent(field_71476_x, pt));
        }
        forge(new RenderWorldLastEvent(field_71438_f, pt));
        if (field_71474_y.field_74320_O == 0) {
            forge(new RenderHandEvent(pt, 2));
            if (field_71439_g.func_70027_ad()) forge(new RenderBlockOverlayEvent(RenderBlockOverlayEvent.OverlayType.FIRE));
        }
    }

    /** As Forge's in-game GUI: Pre / Post for the whole overlay and for each element. */
    private void renderGameOverlay(float pt) {
        ScaledResolution res = new ScaledResolution(this);
        if (forge(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL, pt, res))) return;
        // Forge's overlay posts many more elements (hotbar, health, food, experience, chat and
        // others); this stub posts only these four and the player list.
        List<RenderGameOverlayEvent.ElementType> elements = new ArrayList<RenderGameOverlayEvent.ElementType>();
        elements.add(RenderGameOverlayEvent.ElementType.HELMET);
        elements.add(RenderGameOverlayEvent.ElementType.PORTAL);
        elements.add(RenderGameOverlayEvent.ElementType.CROSSHAIRS);
        elements.add(RenderGameOverlayEvent.ElementType.BOSSHEALTH);
        // The game shows the player list only while the key is held and, in single player, when
        // there is more than one player or a list objective; this stub needs only the held key.
        if (field_71474_y.field_74321_H.func_151470_d()) elements.add(RenderGameOverlayEvent.ElementType.PLAYER_LIST);
        for (RenderGameOverlayEvent.ElementType type : elements) {
            if (forge(new RenderGameOverlayEvent.Pre(type, pt, res))) continue;
            if (type == RenderGameOverlayEvent.ElementType.PLAYER_LIST) {
                field_71456_v.func_175181_h().func_175249_a(res.func_78326_a(), field_71441_e.func_96441_U(),
                        field_71441_e.func_96441_U().func_96539_a(0));
            }
            forge(new RenderGameOverlayEvent.Post(type, pt, res));
        }
        forge(new RenderGameOverlayEvent.Post(RenderGameOverlayEvent.ElementType.ALL, pt, res));
    }
}
