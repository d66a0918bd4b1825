// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;

public class JavaPlugin {
	public Bukkit server;

	/**
	 * Bukkit gives a plugin-prefixed logger; this names it by class.
	 */
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	public Bukkit getServer() { return server; }
	public void onEnable() {}
	public void onDisable() {}
}
