// Stand-in for TFC's RegistrationHelpers: registers a block entity type bound to one block.
package net.dries007.tfc.util.registry;

import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class RegistrationHelpers
{
    public static <T extends BlockEntity> RegistryObject<BlockEntityType<T>> register(DeferredRegister<BlockEntityType<?>> register, String name, BlockEntityType.BlockEntitySupplier<T> factory, Supplier<? extends Block> block)
    {
        return register.register(name, () -> new BlockEntityType<>(factory, Set.of(block.get())));
    }
}
