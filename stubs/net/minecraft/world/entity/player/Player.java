// Stand-in for Minecraft's Player: creative or survival, an inventory, food, and the game's actions of using and breaking.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class Player extends LivingEntity
{
    private final Abilities abilities = new Abilities();
    private final boolean creative;
    public final List<ItemStack> inventory = new ArrayList<>();
    public int foodLevel = 10;
    public float saturation;

    public Player(Level level, boolean creative)
    {
        super(level);
        this.creative = creative;
        abilities.f_35937_ = creative;
    }

    public Abilities m_150110_() { return abilities; }

    public boolean m_7500_() { return creative; }

    /** Counts an item across the inventory. */
    public int count(net.minecraft.world.item.Item item)
    {
        return inventory.stream().filter(s -> s.getItem() == item).mapToInt(ItemStack::getCount).sum();
    }

    /** Uses the item in a hand in the air. */
    public InteractionResult useItem(InteractionHand hand)
    {
        final InteractionResultHolder<ItemStack> result = m_21120_(hand).getItem().m_7203_(level, this, hand);
        setItemInHand(hand, result.object());
        return result.result();
    }

    /** Uses the item in a hand on the top of a block: the block answers first, then the item. */
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand)
    {
        final BlockState state = level.m_8055_(pos);
        final InteractionResult result = state.getBlock().m_6227_(state, level, pos, this, hand, new BlockHitResult(pos));
        return result.m_19077_() ? result : m_21120_(hand).getItem().useOn(level, this, hand, pos);
    }

    /** Breaks a block as the game does: the block's warning, its removal, then its drops for a survival player. */
    public void breakBlock(BlockPos pos)
    {
        final BlockState state = level.m_8055_(pos);
        final Block block = state.getBlock();
        final BlockEntity blockEntity = level.m_7702_(pos);
        block.m_5707_(level, pos, state, this);
        if (level.removeBlock(pos) && !creative)
        {
            block.m_6240_(level, this, pos, state, blockEntity, m_21120_(InteractionHand.MAIN_HAND).copy());
        }
    }
}
