// Stand-in for Minecraft's ItemStack: an item, a count and damage.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;

public final class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack(Items.f_41852_, 0);
    private final Item item;
    private int count, damage;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count)
    {
        this.item = item.m_5456_();
        this.count = count;
    }

    public Item getItem() { return isEmpty() ? Items.f_41852_ : item; }

    public int getCount() { return count; }

    public int getDamageValue() { return damage; }

    public boolean isEmpty() { return item == Items.f_41852_ || count <= 0; }

    public ItemStack copy()
    {
        final ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        return copy;
    }

    public void m_41774_(int amount) { count -= amount; }

    /** Damages a tool, except in creative; a tool worn out breaks and the callback is told. */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken)
    {
        if (item.maxDamage <= 0 || entity.level.f_46443_ || entity instanceof Player p && p.m_150110_().f_35937_)
        {
            return;
        }
        // Adds the full amount; Minecraft first lets Unbreaking cancel some of it.
        damage += amount;
        if (damage >= item.maxDamage)
        {
            onBroken.accept(entity);
            m_41774_(1);
            damage = 0;
        }
    }

    @Override
    public String toString() { return count + " " + item; }
}
