/** Stand-in for Minecraft 1.8.9's RenderManager: only the members this mod calls, plus the viewer the host sets. */
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Picks the renderer of an entity: players by skin type ("default" / "slim"), anything else by its
 * class or nearest superclass in entityRenderMap (dropped items, and a plain biped for other living
 * entities).
 */
public class RenderManager {
    /** entityRenderMap */
    private final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o =
            new HashMap<Class<? extends Entity>, Render<? extends Entity>>();
    private final Map<String, RenderPlayer> skinMap = new HashMap<String, RenderPlayer>();
    private final RenderPlayer playerRenderer;
    /** renderEngine */
    public TextureManager field_78724_e;
    /** livingPlayer: the entity the camera is on. */
    public Entity field_78734_h;
    /** pointedEntity */
    public Entity field_147941_i;
    /** playerViewY, playerViewX: the camera's yaw and pitch in degrees. */
    public float field_78735_i;
    public float field_78732_j;
    /** viewerPosX, viewerPosY, viewerPosZ */
    public double field_78730_l;
    public double field_78731_m;
    public double field_78728_n;
    private double renderPosX;
    private double renderPosY;
    private double renderPosZ;

    /** Takes the texture manager and item renderer from the Minecraft instance, so build those first. */
    public RenderManager() {
        this(Minecraft.func_71410_x().func_110434_K(), Minecraft.func_71410_x().func_175599_af());
    }

    public RenderManager(TextureManager renderEngine, RenderItem itemRenderer) {
        this.field_78724_e = renderEngine;
        this.playerRenderer = new RenderPlayer(this);
        skinMap.put("default", playerRenderer);
        skinMap.put("slim", new RenderPlayer(this, true));
        field_78729_o.put(EntityItem.class, new RenderEntityItem(this, itemRenderer));
        field_78729_o.put(EntityLivingBase.class, new RendererLivingEntity<EntityLivingBase>(this, new ModelBiped(0.0F), 0.5F) {
            @Override
            protected ResourceLocation func_110775_a(EntityLivingBase entity) {
                return null;
            }
        });
    }

    /** getEntityRenderObject */
    @SuppressWarnings("unchecked")
    public <T extends Entity> Render<T> func_78713_a(Entity entity) {
        if (entity instanceof AbstractClientPlayer) {
            RenderPlayer r = skinMap.get(((AbstractClientPlayer) entity).func_175154_l());
            return (Render<T>) (Render<?>) (r != null ? r : playerRenderer);
        }
        for (Class<?> c = entity.getClass(); c != null; c = c.getSuperclass()) {
            Render<? extends Entity> r = field_78729_o.get(c);
            if (r != null) return (Render<T>) r;
        }
        return null;
    }

    /** renderEntityWithPosYaw: false when no renderer takes the entity. */
    public boolean func_147940_a(Entity entity, double x, double y, double z, float entityYaw, float partialTicks) {
        Render<Entity> render = func_78713_a(entity);
        if (render == null) return false;
        render.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
        return true;
    }

    /** renderEntitySimple: at the entity's interpolated position, relative to the render position. */
    public boolean func_147937_a(Entity entity, float partialTicks) {
        double x = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
        double y = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
        double z = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
        float yaw = entity.field_70126_B + (entity.field_70177_z - entity.field_70126_B) * partialTicks;
        return func_147940_a(entity, x - renderPosX, y - renderPosY, z - renderPosZ, yaw, partialTicks);
    }

    /** cacheActiveRenderInfo: the camera entity, its view angles and position for this frame. */
    public void func_180597_a(World world, FontRenderer fontRenderer, Entity livingPlayer, Entity pointedEntity,
                              GameSettings options, float partialTicks) {
        this.field_78734_h = livingPlayer;
        this.field_147941_i = pointedEntity;
        this.field_78735_i = livingPlayer.field_70126_B + (livingPlayer.field_70177_z - livingPlayer.field_70126_B) * partialTicks;
        this.field_78732_j = livingPlayer.field_70127_C + (livingPlayer.field_70125_A - livingPlayer.field_70127_C) * partialTicks;
        // The front third-person view looks back at the player.
        if (options != null && options.field_74320_O == 2) this.field_78735_i += 180.0F;
        this.field_78730_l = livingPlayer.field_70142_S + (livingPlayer.field_70165_t - livingPlayer.field_70142_S) * partialTicks;
        this.field_78731_m = livingPlayer.field_70137_T + (livingPlayer.field_70163_u - livingPlayer.field_70137_T) * partialTicks;
        this.field_78728_n = livingPlayer.field_70136_U + (livingPlayer.field_70161_v - livingPlayer.field_70136_U) * partialTicks;
    }

    /** setRenderPosition */
    public void func_178628_a(double x, double y, double z) {
        this.renderPosX = x;
        this.renderPosY = y;
        this.renderPosZ = z;
    }

    /** setPlayerViewY */
    public void func_178631_a(float playerViewY) {
        this.field_78735_i = playerViewY;
    }

    /** setRenderShadow: nothing draws shadows here. */
    public void func_178633_a(boolean renderShadow) {
    }

    /** setDebugBoundingBox: nothing draws hitboxes here. */
    public void func_178629_b(boolean debugBoundingBox) {
    }
}
