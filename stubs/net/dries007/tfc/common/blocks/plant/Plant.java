// Stand-in for TFC's Plant: the plant the mod names.
package net.dries007.tfc.common.blocks.plant;

public enum Plant { DEAD_BUSH }
