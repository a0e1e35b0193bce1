// Stand-in for Minecraft's Item: properties, food, durability, use and tooltips.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike
{
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    @Nullable
    public final FoodProperties food;
    public final int maxDamage;

    public Item(Properties properties)
    {
        this.food = properties.food;
        this.maxDamage = properties.maxDamage;
    }

    public static Item byBlock(Block block) { return BY_BLOCK.getOrDefault(block, Items.f_41852_); }

    @Override
    public Item m_5456_() { return this; }

    @Override
    public String toString() { return String.valueOf(Registry.of(Registries.<Item>key("item")).getKey(this)); }

    /** Use in the air: food is eaten, anything else passes. */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        final ItemStack stack = player.m_21120_(hand);
        if (food == null)
        {
            return new InteractionResultHolder<>(InteractionResult.PASS, stack);
        }
        // Eaten at once and even when full; Minecraft fails unless the player can eat, then starts
        // using the item and eats it only when the use time ends.
        player.foodLevel = Math.min(20, player.foodLevel + food.nutrition());
        player.saturation = Math.min(player.foodLevel, player.saturation + food.nutrition() * food.saturationModifier() * 2);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return new InteractionResultHolder<>(InteractionResult.CONSUME, stack);
    }

    /** Use on the top of a block, once the block has passed. */
    public InteractionResult useOn(Level level, Player player, InteractionHand hand, BlockPos clicked) { return InteractionResult.PASS; }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltips, TooltipFlag flag) {}

    public static class Properties
    {
        private FoodProperties food;
        private int maxDamage;

        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }

        public Properties durability(int maxDamage) { this.maxDamage = maxDamage; return this; }
    }
}
