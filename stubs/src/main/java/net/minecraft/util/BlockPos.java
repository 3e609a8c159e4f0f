/** Stand-in for Minecraft 1.8.9's BlockPos: only the members this mod calls. */
package net.minecraft.util;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Each coordinate is floored, so -0.5 gives -1. */
    public BlockPos(double x, double y, double z) {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public int func_177958_n() { return x; } // getX
    public int func_177956_o() { return y; } // getY
    public int func_177952_p() { return z; } // getZ

    /** down */
    public BlockPos func_177977_b() { return new BlockPos(x, y - 1, z); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Minecraft's equals accepts any Vec3i with the same coordinates, but this stub accepts
        // only another BlockPos.
        if (!(o instanceof BlockPos)) return false;
        BlockPos p = (BlockPos) o;
        return x == p.x && y == p.y && z == p.z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}
