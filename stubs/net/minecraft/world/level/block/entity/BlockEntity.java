// Stand-in for Minecraft's BlockEntity: data kept at a block, saved to and loaded from a tag.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity
{
    public final BlockEntityType<?> type;
    private final BlockPos pos;
    protected Level f_58857_;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state)
    {
        if (!type.validBlocks.contains(state.getBlock())) throw new IllegalStateException("Invalid block entity " + type + " for " + state);
        this.type = type;
        this.pos = pos.m_7949_();
    }

    public void setLevel(Level level) { f_58857_ = level; }

    public BlockPos m_58899_() { return pos; }

    /** Marks the data as changed; the stand-in host saves only when asked. */
    public void m_6596_() {}

    protected void m_183515_(CompoundTag tag) {}

    public void load(CompoundTag tag) {}

    public CompoundTag saveWithoutMetadata()
    {
        final CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }
}
