// Stand-in for TFC's SeasonalPlantBlock: a plant with a growth stage and a lifecycle, picked while fruiting.
package net.dries007.tfc.common.blocks.plant.fruit;

import java.util.function.Supplier;

import net.dries007.tfc.common.blockentities.TickCounterBlockEntity;
import net.dries007.tfc.common.blocks.ExtendedProperties;
import net.dries007.tfc.util.calendar.Calendar;
import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.items.ItemHandlerHelper;

/** Its lifecycles by month serve TFC's seasons, which the coconut plant replaces with its own updates, so they are not kept. */
public class SeasonalPlantBlock extends Block
{
    public static final IntegerProperty STAGE = new IntegerProperty("stage", 0, 2);
    public static final EnumProperty<Lifecycle> LIFECYCLE = new EnumProperty<>("lifecycle", Lifecycle.class);

    protected final Supplier<ClimateRange> climateRange;
    protected final Supplier<? extends Item> productItem;

    public SeasonalPlantBlock(ExtendedProperties properties, Supplier<ClimateRange> climateRange, Supplier<? extends Item> productItem, Lifecycle[] stages)
    {
        super(properties.properties());
        this.climateRange = climateRange;
        this.productItem = productItem;
    }

    public ItemStack getProductItem(RandomSource random) { return new ItemStack(productItem.get()); }

    public BlockState stateAfterPicking(BlockState state) { return state; }

    /** A fruiting plant gives its product to the player who uses it. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        if (state.m_61143_(LIFECYCLE) != Lifecycle.FRUITING)
        {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_)
        {
            ItemHandlerHelper.giveItemToPlayer(player, getProductItem(level.f_46441_));
            level.m_46597_(pos, stateAfterPicking(state));
        }
        return InteractionResult.SUCCESS;
    }

    /** Removes the block once its tick counter shows more than the given days. */
    public void randomDestroyTick(Level level, BlockPos pos, int days)
    {
        if (level.m_7702_(pos) instanceof TickCounterBlockEntity counter && counter.getTicksSinceUpdate() > days * Calendar.TICKS_IN_DAY)
        {
            level.removeBlock(pos);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(STAGE, LIFECYCLE); }
}
