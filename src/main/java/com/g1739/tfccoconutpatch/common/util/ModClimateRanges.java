package com.g1739.tfccoconutpatch.common.util;

import com.g1739.tfccoconutpatch.TFCCoconutPatch;

import net.dries007.tfc.util.RegisteredDataManager;
import net.dries007.tfc.util.climate.ClimateRange;

/**
 * Climate ranges for this mod.
 *
 * Values are loaded from data files (`data/.../tfc/climate_range/`).
 */
public final class ModClimateRanges
{
    /**
     * Only a handle is registered here; the range itself comes from the data file under this id.
     */
    public static final RegisteredDataManager.Entry<ClimateRange> COCONUT_TREE = ClimateRange.MANAGER.register(TFCCoconutPatch.id("plant/coconut_tree"));

    private ModClimateRanges() {}
}
