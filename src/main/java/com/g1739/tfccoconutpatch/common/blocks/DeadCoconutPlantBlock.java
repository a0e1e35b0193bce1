/*
 * Makes the dead coconut plant: a CoconutPlantBlock with no fruit item, twelve HEALTHY lifecycle
 * entries and no player interaction. It registers the inherited LIFECYCLE, STAGE and MATURE state
 * properties. On ticks it only sometimes calls randomDestroyTick.
 */
package com.g1739.tfccoconutpatch.common.blocks;

import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.common.blocks.plant.fruit.Lifecycle;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

public class DeadCoconutPlantBlock extends CoconutPlantBlock {

    public DeadCoconutPlantBlock(ExtendedProperties properties) {
        // Twelve entries, all HEALTHY, matching COCONUT_STAGES in ModBlocks.
        super(properties, () -> Items.f_41852_, //"Fruit" is nothing for dead trees
                new Lifecycle[]{Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY,
                        Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY,
                        Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY, Lifecycle.HEALTHY});
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS; // Dead leaves have no interaction
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the three state properties the parent class defines; the sapling block
        // registers none.
        builder.m_61104_(LIFECYCLE, STAGE, MATURE);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Only ticks where m_188503_(5) returns zero reach randomDestroyTick, and the 8 is passed
        // to it unchanged.
        if (random.m_188503_(5) == 0) {
            randomDestroyTick(level, pos, 8);
        }
    }
}
