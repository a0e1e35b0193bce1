package com.g1739.tfccoconutpatch.common.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/**
 * Greenhouse compat for coconut trees.
 *
 * Notes:
 * - No greenhouse mod is a dependency of this mod, so none is known here: the natural values hold, the fallback
 *   temperature and never a controlled greenhouse.
 */
public final class GreenhouseCompat
{
    private GreenhouseCompat() {}

    /** Returns the fallback, the natural temperature, as no controlled greenhouse is known. */
    public static float getControlledTemperature(Level level, BlockPos pos, float fallback)
    {
        return fallback;
    }

    /** No position counts as a controlled greenhouse while no greenhouse mod is known. */
    public static boolean isControlledGreenhouse(Level level, BlockPos pos)
    {
        return false;
    }
}
