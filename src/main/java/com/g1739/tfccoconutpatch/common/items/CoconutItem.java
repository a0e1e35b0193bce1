/*
 * Turns a whole coconut into two open coconuts when the opposite hand holds an item tagged as a
 * chisel, and adds three translated hint lines to the coconut's tooltip. Without a chisel in the
 * other hand, the interaction falls through to the base item behaviour.
 */
package com.g1739.tfccoconutpatch.common.items;

import java.util.List;

import net.dries007.tfc.common.TFCTags;
import net.dries007.tfc.util.Helpers;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Whole coconut item.
 *
 * Right-click interaction:
 * - if the other hand holds a valid chisel, open the coconut into 2 open coconut items
 */
public class CoconutItem extends Item
{
    public CoconutItem(Properties properties)
    {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand)
    {
        final ItemStack coconutStack = player.m_21120_(hand);
        // This picks the hand the coconut is not in: MAIN_HAND maps to OFF_HAND and anything else
        // maps to MAIN_HAND, so the chisel may sit in either hand.
        final InteractionHand otherHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        final ItemStack otherHandStack = player.m_21120_(otherHand);

        if (Helpers.isItem(otherHandStack, TFCTags.Items.CHISELS))
        {
            // Inventory changes happen only when f_46443_ is false, while the sound below and the
            // returned result run in both cases.
            if (!level.f_46443_)
            {
                // When the player's f_35937_ ability flag is set, no coconut or chisel wear is
                // taken, yet the two open coconuts are still given.
                if (!player.m_150110_().f_35937_)
                {
                    coconutStack.m_41774_(1);
                    otherHandStack.m_41622_(1, player, user -> user.m_21190_(otherHand));
                }
                // ItemHandlerHelper puts the stack into the inventory and drops what does not fit,
                // so the two open coconuts are not lost on a full inventory.
                ItemHandlerHelper.giveItemToPlayer(player, new ItemStack(ModItems.OPEN_COCONUT.get(), 2));
            }
            level.m_5594_(player, player.m_20183_(), SoundEvents.f_11688_, SoundSource.PLAYERS, 0.8F, 1.1F);
            return InteractionResultHolder.m_19092_(coconutStack, level.f_46443_);
        }

        return super.m_7203_(level, player, hand);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltips, TooltipFlag tooltipFlag)
    {
        super.m_7373_(stack, level, tooltips, tooltipFlag);
        tooltips.add(Component.m_237115_("tooltip.tfc_coconut_patch.whole_coconut.sapling").m_130940_(ChatFormatting.GRAY));
        tooltips.add(Component.m_237115_("tooltip.tfc_coconut_patch.whole_coconut.open_hand").m_130940_(ChatFormatting.DARK_GRAY));
        tooltips.add(Component.m_237115_("tooltip.tfc_coconut_patch.whole_coconut.open_crafting").m_130940_(ChatFormatting.DARK_GRAY));
    }
}
