/** Stand-in for Minecraft 1.8.9's EntityPlayer: only the members this mod calls. */
package net.minecraft.entity.player;

import java.nio.charset.Charset;
import java.util.EnumSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.FoodStats;
import net.minecraft.util.IChatComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {

    private final String name;
    private final UUID uniqueId;
    private final FoodStats foodStats = new FoodStats();
    private final Set<EnumPlayerModelParts> modelParts = EnumSet.allOf(EnumPlayerModelParts.class);
    private ItemStack itemInUse;
    private int itemInUseCount;
    private int itemInUseMax;

    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public int field_71068_ca;
    public float field_71106_cc;
    public double field_71091_bM, field_71096_bN, field_71097_bO;
    public double field_71094_bP, field_71095_bQ, field_71085_bR;
    public float field_71107_bF, field_71109_bG;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        // Offline-mode id: the same name always gives the same UUID.
        this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(Charset.forName("UTF-8")));
        this.field_70130_N = 0.6F;
        this.field_70131_O = 1.8F;
    }

    /** Also puts the cape's chasing position on the player. */
    @Override
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        super.func_70012_b(x, y, z, yaw, pitch);
        field_71091_bM = field_71094_bP = x;
        field_71096_bN = field_71095_bQ = y;
        field_71097_bO = field_71085_bR = z;
    }

    @Override public String func_70005_c_() { return name; }

    @Override public UUID func_110124_au() { return uniqueId; }

    /** The name with its team's prefix and suffix. */
    @Override
    public IChatComponent func_145748_c_() {
        return new ChatComponentText(ScorePlayerTeam.func_96667_a(func_96124_cp(), name));
    }

    public Scoreboard func_96123_co() {
        return field_70170_p == null ? null : field_70170_p.func_96441_U();
    }

    public Team func_96124_cp() {
        Scoreboard scoreboard = func_96123_co();
        return scoreboard == null ? null : scoreboard.func_96509_i(name);
    }

    @Override
    public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

    /** The stack in the selected hotbar slot. */
    @Override
    public ItemStack func_70694_bm() {
        int slot = field_71071_by.field_70461_c;
        return slot >= 0 && slot < 9 ? field_71071_by.field_70462_a[slot] : null;
    }

    @Override
    public ItemStack func_82169_q(int slot) { return field_71071_by.field_70460_b[slot]; }

    public FoodStats func_71024_bL() { return foodStats; }

    public boolean func_175148_a(EnumPlayerModelParts part) { return modelParts.contains(part); }

    /** Starts using the stack (eating, drawing a bow ...) for at most maxDuration ticks. */
    public void func_71008_a(ItemStack stack, int maxDuration) {
        itemInUse = stack;
        itemInUseCount = maxDuration;
        itemInUseMax = maxDuration;
    }

    public void func_71041_bz() {
        itemInUse = null;
        itemInUseCount = 0;
        itemInUseMax = 0;
    }

    public boolean func_71039_bw() { return itemInUse != null; }

    public ItemStack func_71011_bu() { return itemInUse; }

    /** Ticks left of the use. */
    public int func_71052_bv() { return itemInUseCount; }

    /** Ticks the stack has been in use. */
    public int func_71057_bx() { return func_71039_bw() ? itemInUseMax - itemInUseCount : 0; }

    /**
     * One tick: the item use counts down, and the cape's chasing position moves a quarter of the
     * way to the player (snapping when more than 10 blocks behind).
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (itemInUse != null && --itemInUseCount <= 0) func_71041_bz();
        field_71091_bM = field_71094_bP;
        field_71096_bN = field_71095_bQ;
        field_71097_bO = field_71085_bR;
        if (Math.abs(field_70165_t - field_71094_bP) > 10 || Math.abs(field_70163_u - field_71095_bQ) > 10
                || Math.abs(field_70161_v - field_71085_bR) > 10) {
            field_71091_bM = field_71094_bP = field_70165_t;
            field_71096_bN = field_71095_bQ = field_70163_u;
            field_71097_bO = field_71085_bR = field_70161_v;
        } else {
            field_71094_bP += (field_70165_t - field_71094_bP) * 0.25D;
            field_71095_bQ += (field_70163_u - field_71095_bQ) * 0.25D;
            field_71085_bR += (field_70161_v - field_71085_bR) * 0.25D;
        }
        field_71107_bF = field_71109_bG;
    }
}
