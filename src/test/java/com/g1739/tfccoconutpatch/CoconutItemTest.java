/*
 * Uses the mod's items as a player would. A coconut is opened with a chisel in the other hand and
 * an open coconut is eaten. The tooltips of the coconut and the sapling item are read, and the
 * sapling's text must match its growth time and climate range.
 */
package com.g1739.tfccoconutpatch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import com.g1739.tfccoconutpatch.common.items.CoconutSaplingBlockItem;
import com.g1739.tfccoconutpatch.common.items.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.Test;

/** The items in a player's hands. */
class CoconutItemTest extends Play
{
    private static final Item COCONUT = ModItems.COCONUT.get();

    @Test
    void aChiselInTheOtherHandOpensACoconut()
    {
        // Chisel in the main hand and coconuts in the off hand. Opening gives 2 open coconuts,
        // uses 1 of the 5 coconuts and costs the chisel 1 durability.
        final ItemStack coconuts = stack(COCONUT, 5), chisel = new ItemStack(CHISEL);
        final Player player = player(tropics(), false, chisel, coconuts);
        assertEquals(InteractionResult.CONSUME, player.useItem(InteractionHand.OFF_HAND));
        assertEquals(2, player.count(ModItems.OPEN_COCONUT.get()));
        assertEquals(4, coconuts.getCount());
        assertEquals(1, chisel.getDamageValue());

        // The hands are swapped here, so the chisel may be in either hand. In creative no coconut
        // is used up and the chisel takes no damage.
        final ItemStack creativeCoconuts = stack(COCONUT, 5), creativeChisel = new ItemStack(CHISEL);
        final Player creative = player(tropics(), true, creativeCoconuts, creativeChisel);
        creative.useItem(InteractionHand.MAIN_HAND);
        assertEquals(2, creative.count(ModItems.OPEN_COCONUT.get()));
        assertEquals(5, creativeCoconuts.getCount());
        assertEquals(0, creativeChisel.getDamageValue());

        // Without a chisel the use passes, nothing is added to the inventory and the stack stays
        // at 5.
        final ItemStack kept = stack(COCONUT, 5);
        final Player noChisel = player(tropics(), false, kept, stack(STONE.m_5456_(), 1));
        assertEquals(InteractionResult.PASS, noChisel.useItem(InteractionHand.MAIN_HAND));
        assertTrue(noChisel.inventory.isEmpty());
        assertEquals(5, kept.getCount());
    }

    @Test
    void anOpenCoconutIsFood()
    {
        final Player player = player(tropics(), false, stack(ModItems.OPEN_COCONUT.get(), 1), ItemStack.EMPTY);
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals(14, player.foodLevel);
        // Saturation is nutrition 4 times the 0.3 modifier times 2, which is 2.4.
        assertEquals(4 * 0.3F * 2, player.saturation, 1e-6);
    }

    @Test
    void tooltipsExplainTheItems()
    {
        final List<Component> coconut = new ArrayList<>();
        COCONUT.m_7373_(new ItemStack(COCONUT), null, coconut, TooltipFlag.NORMAL);
        // The coconut has three tooltip lines, gray then two dark gray. None may still read as a
        // raw translation key.
        assertEquals(List.of(ChatFormatting.GRAY, ChatFormatting.DARK_GRAY, ChatFormatting.DARK_GRAY), coconut.stream().map(c -> c.style).toList());
        assertTrue(text(coconut).stream().noneMatch(line -> line.startsWith("tooltip.")), "readable text");

        final CoconutSaplingBlockItem sapling = (CoconutSaplingBlockItem) sapling().m_5456_();
        final List<Component> lines = new ArrayList<>();
        // The sapling's details show only while shift is held. The flag is cleared afterwards so
        // later tests start unshifted.
        Screen.shiftDown = false;
        sapling.m_7373_(new ItemStack(sapling), null, lines, TooltipFlag.NORMAL);
        assertTrue(lines.isEmpty());
        Screen.shiftDown = true;
        sapling.m_7373_(new ItemStack(sapling), null, lines, TooltipFlag.NORMAL);
        Screen.shiftDown = false;
        assertEquals(List.of("", "Survives from 5 °C and 18% hydration", "Fruits from 20 °C and 40% hydration",
                "Grows in 6 days, flowers 8 days after it can fruit, ripens 8 days later"), text(lines));

        // 144,000 ticks is the 6 days the tooltip names. The climate check passes at exactly 18%
        // hydration and 5 °C and fails just below either.
        assertEquals(144_000, sapling.getGrowthTimeInfo());
        assertTrue(sapling.getClimateRangeInfo().checkBoth(18, 5, false));
        assertTrue(!sapling.getClimateRangeInfo().checkBoth(17, 5, false) && !sapling.getClimateRangeInfo().checkBoth(18, 4.9F, false));
    }
}
