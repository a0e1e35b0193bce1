// Stand-in for TFC's EnvironmentHelpers: what world generation may build over.
package net.dries007.tfc.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public final class EnvironmentHelpers
{
    public static boolean isWorldgenReplaceable(LevelReader level, BlockPos pos)
    {
        final BlockState state = level.m_8055_(pos);
        return state.m_60795_() || state.m_247087_();
    }
}
