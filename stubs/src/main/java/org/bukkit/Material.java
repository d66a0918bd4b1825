// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	AIR, STONE, LADDER, VINE;

	/**
	 * Ladders and vines count as solid here, unlike Bukkit, where they are not.
	 */
	public boolean isSolid() { return this != AIR; }
}
