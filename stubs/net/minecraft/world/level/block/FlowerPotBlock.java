// Stand-in for Minecraft's FlowerPotBlock with Forge's constructor: the empty pot knows which plant makes which potted block.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Puts a known plant into an empty pot; unlike Minecraft, a filled pot never gives its plant back.
 */
public class FlowerPotBlock extends Block
{
    public final Map<ResourceLocation, Supplier<? extends Block>> fullPots = new HashMap<>();
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;

    /**
     * The plant argument is ignored, unlike Forge, which keeps it as the pot's contents.
     */
    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, Properties properties)
    {
        super(properties);
        this.emptyPot = emptyPot;
    }

    public void addPlant(ResourceLocation plantId, Supplier<? extends Block> potted) { fullPots.put(plantId, potted); }

    /** An empty pot used with a plant that it knows becomes that plant's potted block. */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit)
    {
        final ItemStack stack = player.m_21120_(hand);
        if (emptyPot != null || !(stack.getItem() instanceof BlockItem item))
        {
            return InteractionResult.PASS;
        }
        final Supplier<? extends Block> potted = fullPots.get(Registry.of(Registries.<Block>key("block")).getKey(item.getBlock()));
        if (potted == null)
        {
            return InteractionResult.CONSUME;
        }
        level.m_7731_(pos, potted.get().m_49966_(), 3);
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
