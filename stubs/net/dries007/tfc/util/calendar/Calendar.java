// Stand-in for TFC's calendar: ticks that run with the server and can be skipped ahead, as TFC's time command does.
package net.dries007.tfc.util.calendar;

import net.minecraft.network.chat.Component;

public final class Calendar
{
    public static final long TICKS_IN_DAY = 24_000;
    private long ticks;

    public long getTicks() { return ticks; }

    public void skip(long amount) { ticks += amount; }

    /** A length of time as days and hours, e.g. 144,000 ticks as "6 days". */
    public Component getTimeDelta(long amount)
    {
        final long days = amount / TICKS_IN_DAY, hours = amount % TICKS_IN_DAY / 1000;
        return Component.literal(days + (days == 1 ? " day" : " days") + (hours > 0 ? " " + hours + " h" : ""));
    }
}
