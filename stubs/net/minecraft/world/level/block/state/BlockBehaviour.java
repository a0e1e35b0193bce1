// Stand-in for Minecraft's BlockBehaviour: its Properties, with the flags the stand-in world reads.
package net.minecraft.world.level.block.state;

import java.util.function.Supplier;

import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;

public abstract class BlockBehaviour
{
    public static class Properties
    {
        public boolean air, replaceable, occludes = true, randomTicks;
        /** A block entity and its server ticker, as TFC's extended properties give them. */
        public Supplier<? extends BlockEntityType<?>> blockEntity;
        public BlockEntityTicker<?> serverTicker;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60966_() { return this; }

        public Properties m_60955_() { occludes = false; return this; }

        public Properties air() { air = replaceable = true; return m_60955_(); }

        public Properties replaceable() { replaceable = true; return m_60955_(); }
    }
}
