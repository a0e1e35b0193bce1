// Stand-in for Minecraft's FoodProperties and its builder.
package net.minecraft.world.food;

/**
 * Holds only nutrition and saturation; Minecraft's also has flags and effects.
 */
public record FoodProperties(int nutrition, float saturationModifier)
{
    public static class Builder
    {
        private int nutrition;
        private float saturationModifier;

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }

        public Builder m_38758_(float saturationModifier) { this.saturationModifier = saturationModifier; return this; }

        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier); }
    }
}
