// Stand-in for Minecraft's BlockItem: places its block on the clicked block's top where the block can stay.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item
{
    private final Block block;

    public BlockItem(Block block, Properties properties)
    {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockPos clicked)
    {
        // Always the block above, where Minecraft places beside the clicked face.
        final BlockPos pos = level.m_8055_(clicked).m_247087_() ? clicked : clicked.m_7494_();
        final BlockState state = block.m_49966_();
        if (!level.m_8055_(pos).m_247087_() || !block.m_7898_(state, level, pos))
        {
            return InteractionResult.FAIL;
        }
        final ItemStack stack = player.m_21120_(hand);
        level.m_46597_(pos, state);
        block.m_6402_(level, pos, state, player, stack);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        // Always SUCCESS; Minecraft gives CONSUME on the server.
        return InteractionResult.SUCCESS;
    }
}
