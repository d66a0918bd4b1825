// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Player {
	String name;
	public Location location;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean allowFlight, flying;
	float exp;
	Vector velocity;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	public Location getLocation() { return location; }
	public float getExp() { return exp; }
	public void setExp(float exp) { this.exp = exp; }
	public GameMode getGameMode() { return gameMode; }
	public boolean isFlying() { return flying; }
	/**
	 * Unlike Bukkit, which throws when flying is enabled but not allowed, no check.
	 */
	public void setFlying(boolean flying) { this.flying = flying; }
	/**
	 * Unlike Bukkit, disallowing flight here leaves flying set.
	 */
	public void setAllowFlight(boolean allowFlight) { this.allowFlight = allowFlight; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public String toString() {
		return name + " exp=" + exp + " allowFlight=" + allowFlight + " flying=" + flying + " velocity=" + velocity;
	}
}
