// Stand-in for TFC's ExtendedProperties: block properties that also give the block its block entity and server ticker.
package net.dries007.tfc.common.blocks;

import java.util.function.Supplier;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/** Hardness, sounds, map colour, collision and fire have no part in the stand-in world, so those settings are taken and not kept. */
public class ExtendedProperties
{
    private final BlockBehaviour.Properties properties;

    private ExtendedProperties(BlockBehaviour.Properties properties) { this.properties = properties; }

    public static ExtendedProperties of(MapColor color) { return new ExtendedProperties(BlockBehaviour.Properties.m_284310_()); }

    public BlockBehaviour.Properties properties() { return properties; }

    public ExtendedProperties strength(float strength) { return this; }

    public ExtendedProperties sound(SoundType sound) { return this; }

    public ExtendedProperties forceSolidOn() { return this; }

    public ExtendedProperties flammableLikeLeaves() { return this; }

    public ExtendedProperties flammable(int flammability, int fireSpreadSpeed) { return this; }

    public ExtendedProperties randomTicks()
    {
        properties.randomTicks = true;
        return this;
    }

    public ExtendedProperties noOcclusion()
    {
        properties.m_60955_();
        return this;
    }

    public ExtendedProperties noCollission() { return noOcclusion(); }

    public <T extends BlockEntity> WithBlockEntity<T> blockEntity(Supplier<BlockEntityType<T>> type)
    {
        properties.blockEntity = type;
        return new WithBlockEntity<>(properties);
    }

    /** The same properties, typed by their block entity so that a ticker can be given for it. */
    public static final class WithBlockEntity<T extends BlockEntity> extends ExtendedProperties
    {
        private WithBlockEntity(BlockBehaviour.Properties properties) { super(properties); }

        public ExtendedProperties serverTicks(BlockEntityTicker<T> ticker)
        {
            properties().serverTicker = ticker;
            return this;
        }
    }
}
