// Stand-in for Forge's event bus: an event reaches the listeners of its type, in the order they were added.
package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;

public interface IEventBus
{
    <T extends Event> void addListener(Consumer<T> listener);

    /**
     * Returns nothing, unlike Forge's post, which tells whether the event was cancelled.
     */
    void post(Event event);

    static IEventBus create()
    {
        final List<Class<?>> types = new ArrayList<>();
        final List<Consumer<Event>> listeners = new ArrayList<>();
        return new IEventBus()
        {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(Consumer<T> listener)
            {
                types.add(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()));
                listeners.add((Consumer<Event>) listener);
            }

            @Override
            public void post(Event event)
            {
                for (int i = 0; i < listeners.size(); i++)
                {
                    if (types.get(i).isInstance(event)) listeners.get(i).accept(event);
                }
            }
        };
    }
}
