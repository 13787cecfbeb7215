package peli;

import java.awt.Point;
import java.util.ArrayList;

/**
 * The enemies of one blueprint type. populateEnemies makes this type's share of a level and
 * getEnemies(0, 0) hands it out; getEnemies(amount, i) makes amount more for a campaign battle.
 */
public class Wave {
	int type;
	private Model world;
	private ArrayList<Enemy> enemies = new ArrayList<Enemy>();
	
	Wave(Model w, int type) {
		world = w;
		this.type = type;
	}
	
	/**
	 * The Model makes the copy, so it is listed in Model.getEnemies().
	 */
	public Enemy returnEnemy(int x, int y, int timer, Brain b, Model w, int type) {
		return w.getCopyOfEnemy(type, x, y, timer, b);
	}
	
	/**
	 * Types 1 and 2 come from level 1 on, two of each; type t from level t-1 on, one. Every
	 * second level adds one of each. Nothing is random, so two calls for a level give one count.
	 */
	public void populateEnemies(int level) {
		// Types 1 and 2 both start at level 1. Type 5 starts at level 4, and at level 8 it gets (8
		// - 4) / 2 + 1 = 3 enemies.
		int alku = Math.max(1, type - 1);
		int maara = 0;
		if(level >= alku)
			maara = (level - alku) / 2 + (type <= 2 ? 2 : 1);
		enemies = makeEnemies(maara, 0, level);
	}
	
	public ArrayList<Enemy> getEnemies(int amount, int i) {
		if(amount > 0)
			return makeEnemies(amount, i, 1);
		return enemies;
	}
	
	/**
	 * Enemies wait "Dormant" near the top, the k:th woken 400 ms after the one before it; type 7
	 * waits beyond the right edge and moves in from there.
	 */
	private ArrayList<Enemy> makeEnemies(int maara, int alku, int level) {
		ArrayList<Enemy> palautus = new ArrayList<Enemy>();
		int xsize = world.getXsize();
		for(int k = alku; k < alku + maara; k++) {
			// x stays within 10 to xsize - 11. With xsize 200, type 3 and k 2 it is 10 + 81 % 180
			// = 91.
			int x = 10 + (k * 30 + type * 7) % (xsize - 20);
			if(type == 7)
				x = xsize + 20;
			// Four rows, at y = 10, 22, 34 or 46.
			int y = 10 + ((type + k) % 4) * 12;
			palautus.add(returnEnemy(x, y, 1000 + k * 400, makeBrain(level), world, type));
		}
		return palautus;
	}
	
	/**
	 * Each move is followed by a random wait. The moves of types 1 and 2 add up to one field
	 * height, a dive that wraps back to the start; type 7 sweeps left round the field; types 3 to 6
	 * sway in place; type 8 only waits. On a bonus level the enemies fade in, go through their
	 * moves three times, then fade out and escape.
	 */
	private Brain makeBrain(int level) {
		Brain b = new Brain();
		b.addRandomOrder(new Idea("Wait", 300));
		b.addRandomOrder(new Idea("Wait", 1200));
		// Levels 5, 10, 15 and so on are bonus levels.
		boolean bonus = level % 5 == 0;
		if(bonus)
			b.addOrder(new Idea("Fade in", 3000));
		for(int kierros = 0; kierros < (bonus ? 3 : 1); kierros++) {
			if(type <= 2) {
				b.addOrder(new Idea("Move", new Point(30, 30)));
				b.addOrder(new Idea("Random", null));
				b.addOrder(new Idea("Move", new Point(-30, world.getYsize() - 30)));
			}
			else if(type == 7)
				b.addOrder(new Idea("Move", new Point(-50, 0)));
			else if(type == 8)
				b.addOrder(new Idea("Wait", 3000));
			else {
				b.addOrder(new Idea("Move", new Point(40, 0)));
				b.addOrder(new Idea("Random", null));
				b.addOrder(new Idea("Move", new Point(-40, 0)));
			}
			b.addOrder(new Idea("Random", null));
		}
		if(bonus) {
			b.addOrder(new Idea("Fade out", 3000));
			b.addOrder(new Idea("Escape", null));
		}
		return b;
	}
}
