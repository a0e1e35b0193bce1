// Stand-in for Minecraft's PipeBlock: its connection property for each side.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class PipeBlock
{
    /**
     * This map stays writable, unlike Minecraft's immutable copy.
     */
    public static final Map<Direction, BooleanProperty> f_55154_ = new EnumMap<>(Direction.class);

    static
    {
        for (Direction direction : Direction.values()) f_55154_.put(direction, BooleanProperty.m_61465_(direction.name().toLowerCase()));
    }
}
