// Stand-in for Minecraft's Screen: only the keyboard's shift state, which the host sets.
package net.minecraft.client.gui.screens;

public final class Screen
{
    public static boolean shiftDown;

    public static boolean hasShiftDown() { return shiftDown; }
}
