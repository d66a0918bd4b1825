/*
 * Drives the plugin named in plugin.yml through the stub server's text commands and reads its
 * effect on player a through Player.toString and allowFlight. Before each test stone is placed at
 * 0 61 0 and a joins at 0 64 0, and only then is the plugin loaded. jump sets exp and allowFlight
 * and fires a flight toggle, and fall moves the player from y 64 to 63 and returns allowFlight,
 * which the tests read as whether a landing was seen.
 */
package eu.velvarix.plugins.rocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class RocketTest {
	Bukkit server = new Bukkit();
	Player p;

	@Before
	public void load() throws Exception {
		server.run("block 0 61 0 STONE");
		server.run("join a 0 64 0 0");
		p = server.players.get("a");
		server.load();
	}

	void jump(float exp) throws Exception {
		p.setExp(exp);
		p.setAllowFlight(true);
		// The stub server fires the toggle event only while allowFlight is true, so jump sets it
		// first.
		server.run("fly a");
	}

	boolean fall() throws Exception {
		server.run("move a 0 64 0");
		server.run("move a 0 63 0");
		return p.allowFlight;
	}

	@Test
	public void rechargeOnSolidGround() throws Exception {
		server.run("block 0 63 0 STONE");
		p.setAllowFlight(true);
		p.setFlying(true);
		server.tick(10);
		assertEquals("a exp=0.5 allowFlight=false flying=false velocity=null", p.toString());
		server.tick(20);
		assertTrue(p.allowFlight);
		p.setExp(0.7F);
		server.tick(20);
		assertTrue(p.allowFlight);
	}

	@Test
	public void doubleJump() throws Exception {
		p.setFlying(true);
		jump(1);
		assertEquals("a exp=0.0 allowFlight=false flying=false velocity=0.0,2.0,0.0", p.toString());
	}

	@Test
	public void landing() throws Exception {
		jump(1);
		assertTrue(fall());
	}

	@Test
	public void noJumpInCreativeOrOverfull() throws Exception {
		p.setFlying(true);
		jump(1.2F);
		p.gameMode = GameMode.CREATIVE;
		server.tick(10);
		jump(1);
		assertEquals("a exp=1.0 allowFlight=true flying=true velocity=null", p.toString());
	}

	@Test
	public void noLandingUnmarkedOrOnLadderOrVine() throws Exception {
		assertFalse(fall());
		for (String m : new String[] {"LADDER", "VINE"}) {
			server.run("block 0 61 0 " + m);
			jump(1);
			assertFalse(fall());
		}
	}

	@Test
	public void markEndsOnGroundOrAfter80Ticks() throws Exception {
		jump(1);
		server.run("block 0 63 0 STONE");
		server.run("move a 0 64 0");
		server.run("block 0 63 0 AIR");
		assertFalse(fall());
		server.tick(80);
		jump(1);
		server.tick(80);
		assertFalse(fall());
		jump(1);
		// One tick short of 80, so the mark from this jump still holds and fall should return
		// true.
		server.tick(79);
		assertTrue(fall());
	}
}
