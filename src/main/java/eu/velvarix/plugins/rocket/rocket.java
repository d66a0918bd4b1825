/*
 * Logs a line when the plugin is enabled and disabled, and on enable registers the rocketEvent
 * listener that handles the double jump.
 */
package eu.velvarix.plugins.rocket;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class rocket extends JavaPlugin {
	
	public void onEnable() {
		getLogger().info("Ahh! It burns! Fire!");
		// Register Event
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new rocketEvent(this), this);
	}
	
	public void onDisable() {
		getLogger().info("Pew. It rains.");
	}
}
