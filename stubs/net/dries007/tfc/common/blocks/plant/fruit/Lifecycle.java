// Stand-in for TFC's Lifecycle: the yearly cycle of a fruiting plant.
package net.dries007.tfc.common.blocks.plant.fruit;

public enum Lifecycle
{
    DORMANT, HEALTHY, FLOWERING, FRUITING;

    public boolean active() { return this != DORMANT; }

    /** One step along the cycle (dormant, healthy, flowering, fruiting, dormant) toward the target. */
    public Lifecycle advanceTowards(Lifecycle target) { return this == target ? this : values()[(ordinal() + 1) % values().length]; }
}
