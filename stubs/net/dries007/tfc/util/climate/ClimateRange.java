// Stand-in for TFC's ClimateRange: the hydration and temperature a plant accepts, read from its data file.
package net.dries007.tfc.util.climate;

import net.dries007.tfc.util.RegisteredDataManager;

public final class ClimateRange
{
    public static final RegisteredDataManager<ClimateRange> MANAGER = new RegisteredDataManager<>(ClimateRange.class, "climate_range");

    /**
     * Nothing in this stub assigns these, so any hydration from 0 to 100 and any temperature pass,
     * with no wiggle; TFC reads them from data.
     */
    private int minHydration = 0, maxHydration = 100, hydrationWiggleRange;
    private float minTemperature = -Float.MAX_VALUE, maxTemperature = Float.MAX_VALUE, temperatureWiggleRange;

    public boolean checkHydration(int hydration, boolean allowWiggle)
    {
        final int wiggle = allowWiggle ? hydrationWiggleRange : 0;
        return hydration >= minHydration - wiggle && hydration <= maxHydration + wiggle;
    }

    public boolean checkTemperature(float temperature, boolean allowWiggle)
    {
        final float wiggle = allowWiggle ? temperatureWiggleRange : 0;
        return temperature >= minTemperature - wiggle && temperature <= maxTemperature + wiggle;
    }

    public boolean checkBoth(int hydration, float temperature, boolean allowWiggle)
    {
        return checkHydration(hydration, allowWiggle) && checkTemperature(temperature, allowWiggle);
    }
}
