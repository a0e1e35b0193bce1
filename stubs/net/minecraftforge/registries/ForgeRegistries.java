// Stand-in for Forge's ForgeRegistries: the registries the mod names.
package net.minecraftforge.registries;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Each entry gives only a registry key, not Forge's full registry.
 */
public final class ForgeRegistries
{
    public static final IForgeRegistry<Block> BLOCKS = () -> Registries.key("block");
    public static final IForgeRegistry<Item> ITEMS = () -> Registries.key("item");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = () -> Registries.key("block_entity_type");
}
