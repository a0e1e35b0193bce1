// Stand-in for Minecraft's BlockPos and its mutable form: a block position, packed into one long for saving.
package net.minecraft.core;

public class BlockPos
{
    protected int x, y, z;

    public BlockPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int m_123341_() { return x; }

    public int m_123342_() { return y; }

    public int m_123343_() { return z; }

    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos m_6630_(int n) { return offset(0, n, 0); }

    public BlockPos m_7494_() { return m_6630_(1); }

    public BlockPos m_7495_() { return m_6630_(-1); }

    public BlockPos m_7949_() { return this; }

    public MutableBlockPos m_122032_() { return new MutableBlockPos().m_122190_(this); }

    /** 26 bits of x, 26 of z and 12 of y. */
    public long m_121878_() { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF; }

    public static BlockPos m_122022_(long packed) { return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38)); }

    @Override
    public boolean equals(Object o) { return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z; }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Prints [x, y, z], where Minecraft prints the class name with named coordinates, as
     * BlockPos{x=1, y=2, z=3}.
     */
    @Override
    public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }

    public static class MutableBlockPos extends BlockPos
    {
        public MutableBlockPos() { super(0, 0, 0); }

        public MutableBlockPos m_122190_(BlockPos p) { x = p.x; y = p.y; z = p.z; return this; }

        public MutableBlockPos m_122184_(int dx, int dy, int dz) { x += dx; y += dy; z += dz; return this; }

        public MutableBlockPos m_122173_(Direction d) { return m_122184_(d.x, d.y, d.z); }

        public MutableBlockPos m_142448_(int y) { this.y = y; return this; }

        @Override
        public BlockPos m_7949_() { return new BlockPos(x, y, z); }
    }
}
