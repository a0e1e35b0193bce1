// Stand-in for Minecraft's RandomSource: a seeded random.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource
{
    private final Random random;

    public RandomSource(long seed) { this.random = new Random(seed); }

    public int m_188503_(int bound) { return random.nextInt(bound); }

    /** From min, inclusive, to max, exclusive. */
    public int m_216339_(int min, int max) { return min + random.nextInt(max - min); }
}
