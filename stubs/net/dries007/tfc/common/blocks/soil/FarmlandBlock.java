// Stand-in for TFC's FarmlandBlock: hydration worked out from the world around a position, and its tooltip lines.
package net.dries007.tfc.common.blocks.soil;

import java.util.Locale;

import net.dries007.tfc.util.climate.Climate;
import net.dries007.tfc.util.climate.ClimateRange;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

public final class FarmlandBlock
{
    /** Hydration in percent: full with water within 4 blocks across, at or one above the position; else the rainfall, 500 mm being full. */
    public static int getHydration(Level level, BlockPos pos)
    {
        for (int dx = -4; dx <= 4; dx++)
            for (int dz = -4; dz <= 4; dz++)
                for (int dy = 0; dy <= 1; dy++)
                    if (level.m_8055_(pos.offset(dx, dy, dz)).getBlock() == Blocks.WATER) return 100;
        return (int) Math.max(0, Math.min(100, Climate.getRainfall(level, pos) / 5));
    }

    public static Component getHydrationTooltip(Level level, BlockPos pos, ClimateRange range, boolean allowWiggle, int hydration)
    {
        return Component.literal("Hydration: " + hydration + "%" + verdict(range.checkHydration(hydration, allowWiggle)));
    }

    public static Component getAverageTemperatureTooltip(Level level, BlockPos pos, ClimateRange range, boolean allowWiggle)
    {
        final float temperature = Climate.getAverageTemperature(level, pos);
        return Component.literal(String.format(Locale.ROOT, "Average temperature: %.1f °C", temperature) + verdict(range.checkTemperature(temperature, allowWiggle)));
    }

    private static String verdict(boolean valid) { return valid ? " (within range)" : " (out of range)"; }
}
