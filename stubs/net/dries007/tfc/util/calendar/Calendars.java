// Stand-in for TFC's Calendars: the server's calendar and the client's.
package net.dries007.tfc.util.calendar;

import net.minecraft.world.level.Level;

public final class Calendars
{
    public static final Calendar SERVER = new Calendar(), CLIENT = new Calendar();

    public static Calendar get(Level level) { return level.f_46443_ ? CLIENT : SERVER; }
}
