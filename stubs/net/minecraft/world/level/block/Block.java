// Stand-in for Minecraft's Block: its states, its block entity, and the hooks the game calls on it.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class Block extends BlockBehaviour implements ItemLike
{
    public final Properties properties;
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private BlockState defaultState;

    public Block(Properties properties)
    {
        this.properties = properties;
        final StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>();
        m_7926_(builder);
        final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        builder.properties.forEach(property -> values.put(property, property.values.get(0)));
        defaultState = stateOf(values);
    }

    public BlockState stateOf(Map<Property<?>, Comparable<?>> values) { return states.computeIfAbsent(values, v -> new BlockState(this, v)); }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void m_49959_(BlockState state) { defaultState = state; }

    public final BlockState m_49966_() { return defaultState; }

    @Override
    public Item m_5456_() { return Item.byBlock(this); }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }

    /** Drops an item where the block was. */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack)
    {
        // Ignores the block-drops game rule, which Minecraft checks before spawning an item entity
        // near the position.
        if (!level.f_46443_ && !stack.isEmpty()) level.drops.add(new Level.Drop(pos, stack));
    }

    @Nullable
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return properties.blockEntity == null ? null : properties.blockEntity.get().create(pos, state); }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {}

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { m_213897_(state, level, pos, random); }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }

    /**
     * Always the outline shape; Minecraft gives an empty shape for a block made without collision.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {}

    /**
     * Empty here; Minecraft spawns the break particles and sends a block-destroy game event.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {}

    /** After a survival player broke the block: the drops of the given state's block fall where it was. */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool)
    {
        // Only drops; Minecraft also counts the statistic and adds exhaustion first, and gives the
        // block entity and tool to the loot table.
        state.getBlock().m_49635_(state, new LootParams.Builder(level)).forEach(stack -> m_49840_(level, pos, stack));
    }

    /** The stand-in host has no loot tables, so a block drops nothing unless it says otherwise. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { return List.of(); }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}

    @Override
    public String toString() { return String.valueOf(Registry.of(Registries.<Block>key("block")).getKey(this)); }
}
