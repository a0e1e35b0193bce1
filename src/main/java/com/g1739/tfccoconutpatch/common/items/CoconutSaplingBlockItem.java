/*
 * Block item for the coconut sapling that carries a supplied climate range and growth period.
 * While shift is held, it appends the palm's growing conditions to its tooltip. The thresholds
 * come from CoconutTreeHelpers constants and the durations from CoconutPlantBlock tick constants,
 * so the tooltip follows those constants rather than the supplied values.
 */
package com.g1739.tfccoconutpatch.common.items;

import java.util.List;
import java.util.Locale;
import java.util.function.LongSupplier;
import java.util.function.Supplier;

import com.g1739.tfccoconutpatch.common.blocks.CoconutPlantBlock;
import com.g1739.tfccoconutpatch.common.util.CoconutTreeHelpers;

import net.dries007.tfc.client.ClientHelpers;
import net.dries007.tfc.util.calendar.Calendars;
import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/**
 * Item form for custom coconut sapling.
 *
 * Notes:
 * - Shows the coconut growth conditions in the tooltip while shift is held.
 */
public class CoconutSaplingBlockItem extends BlockItem
{
    /**
     * Both values are kept as suppliers and read on each getter call, so they reflect whatever the
     * supplier returns at that moment rather than at construction.
     */
    private final Supplier<ClimateRange> climateRange;
    private final LongSupplier growTicks;

    public CoconutSaplingBlockItem(Block block, Supplier<ClimateRange> climateRange, LongSupplier growTicks)
    {
        super(block, new Item.Properties());
        this.climateRange = climateRange;
        this.growTicks = growTicks;
    }

    /** Returns climate range information. */
    @Nullable
    public ClimateRange getClimateRangeInfo()
    {
        return climateRange.get();
    }

    /** Returns configured growth period in ticks. */
    public int getGrowthTimeInfo()
    {
        // The long from the supplier is narrowed to int by a plain cast.
        return (int) growTicks.getAsLong();
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltips, TooltipFlag tooltipFlag)
    {
        super.m_7373_(stack, level, tooltips, tooltipFlag);
        // Nothing beyond the superclass lines is added unless shift is down.
        if (ClientHelpers.hasShiftDown())
        {
            tooltips.add(Component.m_237119_());
            // Temperatures are printed with no decimals in Locale.ROOT, so 5F becomes "5" whatever
            // the client locale; this line pairs it with survival hydration 18, and the next pairs
            // 20 with 40.
            tooltips.add(Component.m_237110_(
                    "tooltip.tfc_coconut_patch.coconut_shift.summary1",
                    String.format(Locale.ROOT, "%.0f", CoconutTreeHelpers.SURVIVAL_MIN_TEMPERATURE),
                    CoconutTreeHelpers.SURVIVAL_MIN_HYDRATION
            ).m_130940_(ChatFormatting.GRAY));
            tooltips.add(Component.m_237110_(
                    "tooltip.tfc_coconut_patch.coconut_shift.summary2",
                    String.format(Locale.ROOT, "%.0f", CoconutTreeHelpers.FRUITING_MIN_TEMPERATURE),
                    CoconutTreeHelpers.FRUITING_MIN_HYDRATION
            ).m_130940_(ChatFormatting.GRAY));
            // These tick counts are the palm's own and do not follow growTicks.
            tooltips.add(Component.m_237110_(
                    "tooltip.tfc_coconut_patch.coconut_shift.summary3",
                    Calendars.CLIENT.getTimeDelta(CoconutPlantBlock.SAPLING_GROWTH_TICKS),
                    Calendars.CLIENT.getTimeDelta(CoconutPlantBlock.FRUITING_DELAY_TICKS),
                    Calendars.CLIENT.getTimeDelta(CoconutPlantBlock.FRUIT_RIPENING_TICKS)
            ).m_130940_(ChatFormatting.GRAY));
        }
    }
}
