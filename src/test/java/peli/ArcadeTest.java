/*
 * Drives the arcade side of the game through a Model that JUnit builds fresh for each test. Whole
 * games are stepped with Model.Live, enemies are made by Level and Wave, and a missile and an
 * enemy are also stepped on their own. Each test starts a game with newGame or builds a Level over
 * the model. It then reads the results back through getAll, getPlayer and getNumberOfEnemies.
 * Entities are killed by setting their alive field directly, so a single Live call shows how the
 * model reacts to an emptied field.
 */
package peli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.util.ArrayList;
import java.util.TreeSet;

import org.junit.Test;

/**
 * The arcade games through the real Model, Level, Wave and the project's own assets file.
 */
public class ArcadeTest {
	
	private Model model = new Model(800, 800, 4);
	
	/**
	 * True as soon as any entity in the model has the given type. The strings are compared with
	 * ==, as Idea types are, so the argument must be the same literal.
	 */
	private boolean hasEntity(String type) {
		for(Entity e : model.getAll())
			if(e.getType() == type) return true;
		return false;
	}
	
	@Test
	public void onePlayerGameShootsAndEndsTheLevelWhenItsEnemiesAreGone() {
		model.newGame("Game", 0);
		Player p = model.getPlayer(1);
		assertEquals("Player1", p.getType());
		// Four matches Wave.populateEnemies for level 1: types 1 and 2 start there with two each,
		// and every other type starts at level 2 or later.
		assertEquals(4, model.getNumberOfEnemies());
		// The shoot flag is set again on each of forty ticks, and the test expects at least one
		// Bullet1 to exist afterwards.
		for(int k = 0; k < 40; k++) {
			p.setShoot();
			model.Live();
		}
		assertTrue(hasEntity("Bullet1"));
		// Every enemy is killed by hand and the model is stepped once, which should move the game
		// to the break between levels.
		for(Entity e : model.getAll())
			if(e instanceof Enemy) e.alive = false;
		model.Live();
		assertEquals(0, model.getNumberOfEnemies());
		assertEquals("Between levels", model.getState());
	}
	
	@Test
	public void twoPlayerGameHasTwoShipsThatShootTheirOwnBullets() {
		model.newGame("twoPlayer", 0);
		Player p2 = model.getPlayer(2);
		assertNotSame(model.getPlayer(1), p2);
		assertEquals("Player2", p2.getType());
		for(int k = 0; k < 40; k++) {
			p2.setShoot();
			model.Live();
		}
		// Player 2's shots are Bullet3 and none are Bullet1, so the type tells which ship fired.
		assertTrue(hasEntity("Bullet3"));
		assertFalse(hasEntity("Bullet1"));
		// Starting a one-player game afterwards leaves no second player behind.
		model.newGame("Game", 0);
		assertNull(model.getPlayer(2));
	}
	
	@Test
	public void ninjaModeGivesTheGreyShip() {
		model.newGame("ninjaMode", 0);
		for(Atom a : model.getPlayer(1).getRep())
			assertEquals(6, a.material);
	}
	
	@Test
	public void assetsHoldEnemyTypesOneToEightAndFourEqualPlayerFrames() {
		TreeSet<Integer> types = new TreeSet<Integer>();
		for(int t : model.getTypesOfEnemies()) {
			types.add(t);
			Enemy e = model.getCopyOfEnemy(t, 0, 0, 0, new Brain());
			// Each of the eight types must draw something, with every atom less than 15 from the
			// centre horizontally.
			assertTrue(e.getRep().length > 0);
			for(Atom a : e.getRep())
				assertTrue(Math.abs(a.x_coord) < 15);
		}
		assertEquals("[1, 2, 3, 4, 5, 6, 7, 8]", types.toString());
		Player p = model.createNewPlayer(1);
		// The player ship has four frames, and atom k sits at the same x in each of them.
		assertEquals(4, p.rep.length);
		for(Atom[] frame : p.rep)
			for(int k = 0; k < frame.length; k++)
				assertEquals(p.rep[0][k].x_coord, frame[k].x_coord, 0);
	}
	
	@Test
	public void wavesGiveTheSameGrowingCountForALevelAndEveryTypeByLevelTen() {
		Level taso = new Level(model);
		TreeSet<Integer> seen = new TreeSet<Integer>();
		int previous = 1;
		// Two calls for one level give the same count because populateEnemies uses nothing random.
		// Counts never drop, since (level - start) / 2 only grows with the level.
		for(int level = 1; level <= 10; level++) {
			ArrayList<Entity> enemies = taso.getEnemies(level);
			assertEquals(enemies.size(), taso.getEnemies(level).size());
			assertTrue(enemies.size() >= previous);
			previous = enemies.size();
			for(Entity e : enemies) {
				seen.add(((Enemy) e).getTypeInt());
				assertEquals("Dormant", e.getState());
			}
		}
		// Type 8 is the last to appear, from level 7 (start max(1, 8 - 1)), so all eight types
		// have been seen by level 10.
		assertEquals(8, seen.size());
		assertEquals(7, taso.getEnemiesAmount(7).size());
		// A Level with one type 3 wave still hands out exactly the amount asked for, because
		// Wave.getEnemies makes that many new enemies whenever amount is above zero.
		Level yksi = new Level();
		yksi.addWave(new Wave(model, 3));
		assertEquals(2, yksi.getEnemiesAmount(2).size());
	}
	
	@Test
	public void onlyBonusLevelEnemiesEscapeAndAnEscapeLeavesTheLevelNotClear() throws InterruptedException {
		Level taso = new Level(model);
		// Level 5 is a bonus level (5 % 5 == 0), so every brain ends with Fade out and then
		// Escape. Level 4 is not, and no brain there holds an Escape.
		for(Entity e : taso.getEnemies(5)) {
			ArrayList<Idea> orders = ((Enemy) e).getBrain().orders;
			assertTrue(orders.get(orders.size() - 2).type == "Fade out");
			assertTrue(orders.get(orders.size() - 1).type == "Escape");
		}
		for(Entity e : taso.getEnemies(4))
			for(Idea i : ((Enemy) e).getBrain().orders)
				assertFalse(i.type == "Escape");
		// An enemy whose only order is Escape should end up dead and set the model's levelNotClear
		// flag.
		Enemy e = taso.getEnemy(50, 50, 0, new Brain(new Idea("Escape", null)), model, 2);
		Thread.sleep(5);
		e.Live();
		assertFalse(e.isAlive());
		assertTrue(model.levelNotClear);
	}
	
	@Test
	public void anEnemyMadeWithTheFullConstructorMovesAndSeldomFires() {
		model.newGame("Game", 0);
		// Clearing allEntities removes the new game's player and enemies, so only the hand-built
		// enemy is left in the model.
		model.allEntities.clear();
		ArrayList<ArrayList<Atom>> rows = new ArrayList<ArrayList<Atom>>();
		rows.add(new ArrayList<Atom>());
		rows.get(0).add(new Atom(0, 0, 1));
		// The enemy has timer -1, a single Move of (0, 100) and a one-atom shape. After thirty
		// ticks it should be Moving and have fired fewer than five bullets.
		Enemy e = new Enemy(100, 20, -1, new Brain(new Idea("Move", new Point(0, 100))), model, 3, rows);
		e.setState("Dormant");
		e.setDestinationToMiddle();
		model.allEntities.add(e);
		for(int k = 0; k < 30; k++)
			model.Live();
		assertEquals("Moving", e.getState());
		int bullets = 0;
		for(Entity b : model.getAll())
			if(b.isBullet) bullets++;
		assertTrue(bullets < 5);
	}
	
	@Test
	public void aMissileBackOnItsOwnerDiesWithoutReleasingAnEnemy() {
		model.newGame("Game", 0);
		Player p = model.getPlayer(1);
		Enemy target = model.getEnemies().get(0);
		// Once its target is destroyed, the missile's first Live turns it back onto its owner. The
		// dead missile's Live must then return without throwing.
		Missile m = new Missile(p, target, model);
		target.setState("Destroyed");
		m.Live();
		assertSame(p, m.getTarget());
		m.alive = false;
		m.Live();
	}
}
