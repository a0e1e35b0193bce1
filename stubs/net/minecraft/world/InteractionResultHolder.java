// Stand-in for Minecraft's InteractionResultHolder: a result with the item stack it leaves in hand.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult result, T object)
{
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide)
    {
        return new InteractionResultHolder<>(clientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME, object);
    }
}
