// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent {
	Player player;
	Location to;

	public PlayerMoveEvent(Player player, Location to) {
		this.player = player;
		this.to = to;
	}

	public Player getPlayer() { return player; }
	/**
	 * Live player location, unlike Bukkit's stored from.
	 */
	public Location getFrom() { return player.getLocation(); }
	public Location getTo() { return to; }
}
