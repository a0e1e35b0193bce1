// Stand-in for Minecraft's RenderType: the named render layers, no renderer behind them.
package net.minecraft.client.renderer;

public final class RenderType
{
    private static final RenderType CUTOUT_MIPPED = new RenderType("cutout_mipped");
    private static final RenderType CUTOUT = new RenderType("cutout");
    private final String name;

    private RenderType(String name) { this.name = name; }

    public static RenderType m_110457_() { return CUTOUT_MIPPED; }

    public static RenderType m_110463_() { return CUTOUT; }

    @Override
    public String toString() { return name; }
}
