/** Stand-in for Minecraft 1.8.9's MovingObjectPosition: only the members this mod calls. */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition {

    public enum MovingObjectType { MISS, BLOCK, ENTITY }

    public MovingObjectType field_72313_a; // typeOfHit
    public EnumFacing field_178784_b;      // sideHit
    public Vec3 field_72307_f;             // hitVec
    public Entity field_72308_g;           // entityHit
    private final BlockPos blockPos;

    /** A block hit at hitVec on the given side of pos. */
    public MovingObjectPosition(Vec3 hitVec, EnumFacing side, BlockPos pos) {
        this(MovingObjectType.BLOCK, hitVec, side, pos);
    }

    /** Any hit type; a MISS keeps the position it was aimed at. */
    public MovingObjectPosition(MovingObjectType type, Vec3 hitVec, EnumFacing side, BlockPos pos) {
        field_72313_a = type;
        field_72307_f = hitVec;
        field_178784_b = side;
        blockPos = pos;
    }

    /** An entity hit, the hit point being the entity's position. */
    public MovingObjectPosition(Entity entity) {
        this(entity, new Vec3(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
    }

    /** An entity hit at the given point. */
    public MovingObjectPosition(Entity entity, Vec3 hitVec) {
        field_72313_a = MovingObjectType.ENTITY;
        field_72308_g = entity;
        field_72307_f = hitVec;
        blockPos = null;
    }

    /** getBlockPos: null for an entity hit. */
    public BlockPos func_178782_a() {
        return blockPos;
    }

    @Override
    public String toString() {
        return "HitResult{type=" + field_72313_a + ", blockpos=" + blockPos + ", f=" + field_178784_b
                + ", pos=" + field_72307_f + ", entity=" + field_72308_g + "}";
    }
}
