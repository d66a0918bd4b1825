// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	double x, y, z;
	float yaw;

	public Location(double x, double y, double z, float yaw) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	public Location subtract(double x, double y, double z) {
		return new Location(this.x - x, this.y - y, this.z - z, yaw);
	}

	public Block getBlock() {
		// Reads the stub's block map with no world; unset spots are AIR.
		return new Block(Bukkit.server.blocks.getOrDefault((int) Math.floor(x) + " " + getBlockY() + " " + (int) Math.floor(z), Material.AIR));
	}

	public int getBlockY() { return (int) Math.floor(y); }
	public float getYaw() { return yaw; }
}
