// Stand-in for Minecraft's BlockState: a block with one value for each of its properties; a value that does not change gives the same state back.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class BlockState
{
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values)
    {
        this.block = block;
        this.values = values;
    }

    public Block getBlock() { return block; }

    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property)
    {
        if (!m_61138_(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value)
    {
        if (m_61143_(property).equals(value)) return this;
        if (!property.values.contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value);
        final Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.stateOf(changed);
    }

    public boolean m_204336_(TagKey<Block> tag) { return tag.values.contains(block); }

    public boolean m_60795_() { return block.properties.air; }

    public boolean m_247087_() { return block.properties.replaceable; }

    /**
     * Reads only the occludes flag and ignores level and pos, where Minecraft looks at the block's
     * shape and fluid.
     */
    public boolean m_60631_(BlockGetter level, BlockPos pos) { return !block.properties.occludes; }

    @Override
    public String toString() { return block + values.toString(); }
}
