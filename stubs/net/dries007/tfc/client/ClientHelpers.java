// Stand-in for TFC's ClientHelpers: the host's keyboard.
package net.dries007.tfc.client;

import net.minecraft.client.gui.screens.Screen;

public final class ClientHelpers
{
    public static boolean hasShiftDown() { return Screen.hasShiftDown(); }
}
