// Stand-in for Minecraft's Feature: something world generation places.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Feature<FC>
{
    /**
     * Ignores the codec, which Minecraft keeps.
     */
    protected Feature(Codec<FC> codec) {}

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    protected void m_5974_(WorldGenLevel level, BlockPos pos, BlockState state) { level.m_7731_(pos, state, 3); }
}
