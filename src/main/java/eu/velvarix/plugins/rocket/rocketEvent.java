/*
 * Implements a double jump that costs one full exp bar. A repeating task refills exp while a
 * player stands on solid ground and allows flight once the bar is full. The flight toggle is then
 * caught and turned into an upward launch. The rocketPlayer list, keyed by player name, marks
 * launched players. The mark is cleared on landing, on touching solid ground, or after four
 * seconds.
 */
package eu.velvarix.plugins.rocket;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.util.Vector;

public class rocketEvent implements Listener {
	
	/**
	 * Holds player names. A name is removed before it is re-added, so each launch leaves one
	 * entry.
	 */
	List<String> rocketPlayer = new ArrayList<String>();
	/**
	 * Horizontal push per axis used by getDoubleJumpVelocity.
	 */
	static int jumpPushSpeed = 0;
	
	private rocket plugin;
	
	public rocketEvent(rocket instance) {
		this.plugin = instance;
		// Recharge exp on solid ground and allow the double jump once the bar is full
		plugin.getServer().getScheduler().runTaskTimer(this.plugin, new Runnable() {
			public void run() {
				Player[] all = Bukkit.getOnlinePlayers();
				for(int i = 0; i < all.length; i++) {
					Player p = all[i];
					Material m = p.getLocation().subtract(0, 1, 0).getBlock().getType();
					if(m.isSolid() && p.getExp() < 1) {
						// Two runs on solid ground fill an empty bar, 0 to 0.5 to 1, and Math.min
						// stops it above 1.
						p.setExp(Math.min(p.getExp() + 0.5F, 1));
					}
					// Exp is capped at 1, so it lands exactly on 1 and the float
					// equality check holds.
					if((p.getExp() == 1) && (!p.getGameMode().equals(GameMode.CREATIVE))) {
						p.setAllowFlight(true);
					} else {
						// Creative players are skipped, so their own flight permission is left as
						// is.
						if(!p.getGameMode().equals(GameMode.CREATIVE)) {
							p.setAllowFlight(false);
							p.setFlying(false);
						}
					}
				}
			}
		}, 10, 20);
	}
	
	//Add the eventhandler
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		
		// Checks the blocks three, two and one below the player's current position.
		Material mTo = p.getLocation().subtract(0, 3, 0).getBlock().getType();
		Material mWay2 = p.getLocation().subtract(0, 2, 0).getBlock().getType();
		Material mWay3 = p.getLocation().subtract(0, 1, 0).getBlock().getType();
		
		// Matches a launched player who is falling with two air blocks beneath and a solid landing
		// block under them that is not a ladder or vine.
		if((e.getTo().getBlockY() < e.getFrom().getBlockY()) && !p.isFlying() && rocketPlayer.contains(p.getName()) && mTo.isSolid() && (mWay2.equals(Material.AIR) && mWay3.equals(Material.AIR)) && !mTo.equals(Material.AIR) && !mTo.equals(Material.LADDER) && !mTo.equals(Material.VINE)) {
			p.setAllowFlight(true);
			removeRocketPlayer(p);
		} else {
			// Otherwise, standing directly on a solid block ends the launch.
			if(mWay3.isSolid()) {
				removeRocketPlayer(p);
			}
		}
	}
	
	@EventHandler
	public void onToggleFlight(PlayerToggleFlightEvent e) {
		Player p = e.getPlayer();
		// Only a full bar, at least 1 and below 1.2, turns the toggle into a launch.
		if(p.getExp() >= 1 && p.getExp() < 1.2 && !p.getGameMode().equals(GameMode.CREATIVE)) {
			removeRocketPlayer(p);
			rocketPlayer.add(p.getName());
			p.setVelocity(this.getDoubleJumpVelocity(p));
			// Spending the bar drops exp below 1, so the timer keeps flight disabled until the bar
			// refills.
			p.setExp(p.getExp() - 1);
			p.setFlying(false);
			p.setAllowFlight(false);
			// Clears the mark after 4*20 = 80 ticks even if no landing was detected.
			plugin.getServer().getScheduler().scheduleSyncDelayedTask(this.plugin, new Runnable() {
				public void run() {
					removeRocketPlayer(p);
				}
			}, 4*20);
		}
	}
	
	/**
	 * Removes one occurrence by name and ignores names that are not in the list.
	 */
	public void removeRocketPlayer(Player p) {
		if(rocketPlayer.contains(p.getName())) {
			rocketPlayer.remove(rocketPlayer.indexOf(p.getName()));
		}
	}
	
	private Vector getDoubleJumpVelocity(Player p) {
		int xMod = 0;
		int zMod = 0;
		
		// Yaw 0 gives (0 - 90) % 360 = -90, then +360 = 270. That is in the 247.5 to 292.5 sector,
		// so only z gets jumpPushSpeed.
		double rotation = (p.getLocation().getYaw() - 90) % 360;
	
	    if (rotation < 0) {
	        rotation += 360;
	    }
	    if (0 <= rotation && rotation < 22.5) {
	            xMod = -jumpPushSpeed;
	    } else if (22.5 <= rotation && rotation < 67.5) {
	            xMod = -jumpPushSpeed;
	            zMod = -jumpPushSpeed;
	    } else if (67.5 <= rotation && rotation < 112.5) {
	            zMod = -jumpPushSpeed;
	    } else if (112.5 <= rotation && rotation < 157.5) {
	            xMod = jumpPushSpeed;
	            zMod = -jumpPushSpeed;
	    } else if (157.5 <= rotation && rotation < 202.5) {
	            xMod = jumpPushSpeed;
	    } else if (202.5 <= rotation && rotation < 247.5) {
	            xMod = jumpPushSpeed;
	            zMod = jumpPushSpeed;
	    } else if (247.5 <= rotation && rotation < 292.5) {
	            zMod = jumpPushSpeed;
	    } else if (292.5 <= rotation && rotation < 337.5) {
	            xMod = -jumpPushSpeed;
	            zMod = jumpPushSpeed;
	    } else if (337.5 <= rotation && rotation < 360.0) {
	            xMod = -jumpPushSpeed;
	    } else {
	            return null;
	    }
	
	    // Vertical speed is always 2, and the horizontal pair follows one of eight 45-degree
	    // sectors.
	    return new Vector(xMod, 2, zMod); 
	}

}
