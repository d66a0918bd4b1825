// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit extends PluginManager {
	static Bukkit server;
	Map<String, Material> blocks = new LinkedHashMap<>();
	Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	public Map<String, Player> players = new LinkedHashMap<>();
	long now;

	public Bukkit() { server = this; }

	public static Player[] getOnlinePlayers() { return server.players.values().toArray(new Player[0]); }
	public PluginManager getPluginManager() { return this; }
	public Bukkit getScheduler() { return this; }

	public void runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Keyed by the task, so scheduling the same Runnable again replaces its entry, where
		// Bukkit runs both; a delay of 0 never fires, since tick advances now before comparing.
		tasks.put(task, new long[] {now + delay, period});
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, new long[] {now + delay, 0});
	}

	public void tick(long ticks) {
		while (ticks-- > 0) {
			now++;
			for (Runnable task : tasks.keySet().toArray(new Runnable[0])) {
				long[] next = tasks.get(task);
				if (next[0] == now) {
					task.run();
					next[0] += next[1];
				}
			}
		}
	}

	public JavaPlugin load() throws Exception {
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
		return plugin;
	}

	public void run(String line) throws Exception {
		Scanner in = new Scanner(line);
		switch (in.next()) {
		case "block":
			blocks.put(in.nextInt() + " " + in.nextInt() + " " + in.nextInt(), Material.valueOf(in.next()));
			break;
		case "join":
			String name = in.next();
			players.put(name, new Player(name, new Location(in.nextDouble(), in.nextDouble(), in.nextDouble(), in.nextFloat())));
			break;
		case "tick":
			tick(in.nextLong());
			break;
		case "fly":
			Player p = players.get(in.next());
			if (p.allowFlight) {
				callEvent(new PlayerToggleFlightEvent(p));
			}
			break;
		case "move":
			p = players.get(in.next());
			Location to = new Location(in.nextDouble(), in.nextDouble(), in.nextDouble(), p.getLocation().getYaw());
			callEvent(new PlayerMoveEvent(p, to));
			// Set only after the listeners run, so getFrom still gives the old spot during the
			// event.
			p.location = to;
		}
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit();
		JavaPlugin plugin = server.load();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
			server.players.values().forEach(System.out::println);
		}
		plugin.onDisable();
	}
}
