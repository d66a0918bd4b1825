// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
	/**
	 * Keeps only text; Bukkit's Vector holds readable coordinates.
	 */
	String xyz;

	public Vector(double x, double y, double z) {
		xyz = x + "," + y + "," + z;
	}

	public String toString() { return xyz; }
}
