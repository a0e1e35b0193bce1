// Stand-in for TFC's Climate: each level's average temperature and rainfall, set by the host; until then a temperate world.
package net.dries007.tfc.util.climate;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class Climate
{
    private static final Map<Level, float[]> CLIMATES = new WeakHashMap<>();
    private static final float[] TEMPERATE = {10F, 250F};

    public static void set(Level level, float averageTemperature, float rainfall) { CLIMATES.put(level, new float[] {averageTemperature, rainfall}); }

    public static float getAverageTemperature(Level level, BlockPos pos) { return CLIMATES.getOrDefault(level, TEMPERATE)[0]; }

    public static float getRainfall(Level level, BlockPos pos) { return CLIMATES.getOrDefault(level, TEMPERATE)[1]; }
}
