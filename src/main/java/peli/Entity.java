/*
 * Shared base for players, enemies and bullets. It holds a picture as rows of Atoms, with current
 * selecting the row in use, along with a rounded middle point, an exact xx/yy position, movement
 * vectors, and shields serving as both health and damage. Subclasses override Live and moveIt.
 * youWereHit trades shields between the two sides and, on destruction, calls Explode and credits
 * points to player 1 or 2 through the Model. Explode, NovaExplode and coolDown set the atom
 * velocities and temperatures used for the destruction effect.
 */
package peli;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.Sys;

public class Entity {
	protected Atom[][] rep;
	protected int[][] repInt;
	protected String type;
	protected float speed;
	protected int shields; // Basically health
	protected boolean alive = true;
	protected Point middle;
	protected long delta;
	protected long lastTime;
	protected int points;
	protected float xVector;
	protected float yVector;
	protected String state;
	protected long timer;
	protected float xUnitVector; // Basically xVector and yVector divided by length. This negates the differences in different length vectors, so every IF something can't move faster diagonally than by going left or right
	protected float yUnitVector;
	protected float length; // Length of the actual Vector
	protected double xx; // For using exact movement and not int accuracy
	protected double yy;
	protected boolean hasFired;
	protected Model world;
	protected int xsize;
	protected int ysize;
	protected int zoomlevel;
	boolean deadlyToPlayer;
	boolean deadlyToEnemies;
	boolean willBeDrawn;
	boolean checkCollisions;
	boolean isBullet;
	boolean tuleeSivusta; //set for enemy type 7, cleared once the enemy has moved in from the right edge
	boolean pause;
	
	protected int xborder;
	protected int yborder;
	
	/**
	 * Row of rep used for drawing, hit tests and explosions.
	 */
	protected int current; //currently used index
	protected int massMultiplier;
	
	public int explosionType;
	
	/**
	 * Every row is sized from the first list, so a shorter list leaves trailing nulls, which
	 * fixMiddle stops at. An empty outer list makes get(0) throw.
	 */
	Entity(ArrayList<ArrayList<Atom>> rows) {
		rep = new Atom[rows.size()][rows.get(0).size()];
		int rowIndex = 0;
		for(ArrayList<Atom> a : rows) {
			a.toArray(rep[rowIndex]);
			rowIndex++;
		}
	}
	
	Entity() {
		
	}
	
	/**
	 * Each non-zero cell becomes an atom with x as the column, y as the row and the cell value as
	 * material, so {{0,3},{4,0}} gives atoms (1,0,3) and (0,1,4).
	 */
	public ArrayList<Atom> makeRepresentation(int[][] r) {
		
		ArrayList<Atom> palautus = new ArrayList<Atom>();
		
		for(int k = 0; k < r.length; k++) {
			for(int j = 0; j < r[k].length; j++) {
				if(r[k][j] != 0) {
					palautus.add(new Atom(j,k,r[k][j]));
				}
			}
		}
		
		return palautus;
	}
	
	
	/**
	 * Matches by exact float equality of atom plus middle against (x,y). Wrapped positions add or
	 * subtract xsize/ysize; wrappedX/wrappedY start at twice the size so an in-area point cannot
	 * match them.
	 */
	public boolean didItHit(float x, float y) {
		int wrappedX, wrappedY;
		
		for (Atom a : rep[current]) {
			// Positions wrapped around the edges of the area are checked too
			wrappedX = xsize*2;
			wrappedY = ysize*2;
			
			// With xsize 640, an atom at offset 5 on middle 638 sits at 643, which wraps to 3.
			if (a.x_coord + middle.x > xsize)
				wrappedX = (int)(a.x_coord + middle.x - xsize);
			if (a.y_coord + middle.y > ysize)
				wrappedY = (int)(a.y_coord + middle.y - ysize);
			if (a.x_coord + middle.x < 0)
				wrappedX = (int)(a.x_coord + middle.x + xsize);
			if (a.y_coord + middle.y < 0)
				wrappedY = (int)(a.y_coord + middle.y + ysize);

			if((wrappedX == x) && (wrappedY == y))
			{
				return true;
			}
			if((a.x_coord + middle.x == x) && (a.y_coord + middle.y == y))
			{
				return true;
			}
		}

		return false;
	}
	
	/**
	 * With firstHit, each side loses the other's pre-hit shields: a victim with 1000 hit by a 1500
	 * bullet ends at -500 and the bullet at 500. Without firstHit, only the state and death check
	 * apply.
	 */
	public void youWereHit(Entity e, boolean firstHit) { //this = victim, e = attacker
		int apu;
		if (firstHit) {
			apu = shields;
			shields -= e.getShields();
			e.shields -= apu;
		}

		state = "Hit";
		
		if(isBullet) {
			if(type == "Missile1" || type == "Missile2") //Missiles are always destroyed when they hit something
				shields = 0;
			if(shields <= 0) {
				alive = false;
			}
			return;
		}
		if (shields <= 0) {
			Explode();
			// Points go to the player whose ship or shot dealt the blow; any other attacker gives
			// none.
			if(e.type == "Player1" || e.type == "Bullet1" || e.type == "Bullet2" || e.type == "Missile1")
				world.updatePoints(1, points);
			if(e.type == "Player2" || e.type == "Bullet3" || e.type == "Bullet4" || e.type == "Missile2")
				world.updatePoints(2, points);
			state = "About to be destroyed";
			// Turning collisions off keeps the wreck from being hit again.
			checkCollisions = false;
		}
	}
	
	/**
	 * Subtracts the half-extent from getRealMiddle from the atoms in every row and from middle; an
	 * extent of 10 by 6 gives a shift of (5,3). The extent comes from rep[current] only, and a
	 * null atom ends its row.
	 */
	public void fixMiddle() {
		int xxx = this.getRealMiddle().x;
		int yyy = this.getRealMiddle().y;
		for(int o = 0; o < rep.length; o++) {
			for (Atom a : rep[o]) {
				if (a != null ) {
					a.x_coord -= xxx;
					a.y_coord -= yyy;
				}
				else
					break;
			}
		}
		xxx = middle.x - xxx;
		yyy = middle.y - yyy;
		middle = new Point(xxx,yyy);
		xx = middle.x;
		yy = middle.y;
	}
	
	public void setFired() {
		hasFired = true;
	}
	
	/**
	 * Half of the largest x and y among the current atoms, starting from 0 so negative offsets
	 * never count; a largest x of 9.7 truncates to 9 and gives 4.
	 */
	public Point getRealMiddle() {
		int xIsoin = 0;
		int yIsoin = 0;
		
		for(Atom a : rep[current]) {
			if(a.x_coord > xIsoin)
				xIsoin = (int) a.x_coord;
			if(a.y_coord > yIsoin)
				yIsoin = (int) a.y_coord;					
		}
		
		return new Point(xIsoin/2, yIsoin/2);
	}
	
	public int howManyNonZeros(int[][] r) {
		int palautus = 0;
		
		for (int[] k : r)
			for (int p : k)
				if(p != 0)
					palautus++;
		return palautus;
	}
	
	/**
	 * This takes effect only about half the time. An atom 5 units from the centre gets temperature
	 * 5000/6 = 833 and flies outward at its offset times a factor from 1 to 3.5.
	 */
	public void NovaExplode() {
		int xMiddle = getRealMiddle().x;
		int yMiddle = getRealMiddle().y;
		float multiplier;
		Random rand = new Random();
		
		if(rand.nextFloat() > 0.5) {
			for (Atom a : rep[current]) {
				a.temperature = 5000 / ( 1 + (int) Math.sqrt((a.x_coord - xMiddle)*(a.x_coord - xMiddle) + (a.y_coord - yMiddle)*(a.y_coord - yMiddle)) );
				multiplier = (rand.nextFloat() * 2.5f) + 1;
				a.setXVector((a.x_coord - xMiddle)*multiplier);	
				a.setYVector((a.y_coord - yMiddle)*multiplier);
			}
		}
	}
	
	/**
	 * On resume, lastTime is set back by the delta measured before the pause, so the paused span
	 * is not counted.
	 */
	public void togglePause() {
		if(pause) {
			pause = false;
			lastTime = Sys.getTime() - delta;
		}
		else
			pause = true;
	}
	
	public void Explode() {
		
		float divisor;
		int xDivisor, yDivisor;
		Random rand = new Random();
		
		for (Atom a : rep[current]) {
			// An atom at (6,8) gets 3000/(1+10) = 272. It then flies outward along its own offset,
			// divided either per axis by 10 to 59 or by one shared value from 1.5 to 11.5.
			a.temperature = 3000 / ( 1 + (int) Math.sqrt(a.x_coord*a.x_coord + a.y_coord*a.y_coord) );
			if(rand.nextBoolean() == true) {
				xDivisor = rand.nextInt(50)+10;
				yDivisor = rand.nextInt(50)+10;
				a.setXVector(a.x_coord / xDivisor);
				a.setYVector(a.y_coord / yDivisor);
			}		
			else {
				divisor = (rand.nextFloat() * 10) + 1.5f;
				a.setXVector(a.x_coord / divisor);	
				a.setYVector(a.y_coord / divisor);
			}
		}
	}
	
	/**
	 * Each call lowers temperatures above 6 by 5, so those values settle between 2 and 6.
	 */
	public void coolDown() {
		for(Atom a : rep[current]) {
			if(a.temperature > 6 ) {
				a.temperature = a.temperature - 5;
			}
		}
	}
	
	
	
	public Atom[] getRep() {
		return rep[current];
	}
	
	public void setRep(Atom[] a) {
		rep[current] = a;
	}

	public String getState() {
		return state;
	}
	
	public void setState(String s) {
		state = s;
	}
	
	public double getSpeed()
	{
		return speed;
	}
	
	public boolean isAlive()
	{
		return alive;
	}
	
	/**
	 * Players move by their raw vector on each call, and everything else moves speed units along
	 * the unit vector. Point.setLocation rounds xx and yy to the nearest integer for middle.
	 */
	public void moveIt() {
		
		if (type == "Player1" || type == "Player2") {
			xx += xVector;
			yy += yVector;
		}
		else {
			xx += xUnitVector*speed;
			yy += yUnitVector*speed;
		}
		
		middle.setLocation(xx,yy);
	}
	
	/**
	 * A dead entity keeps its old timing; otherwise delta and lastTime are refreshed on every
	 * call.
	 */
	public void Live()
	{
		if(alive == false)
		{
			return;
		}
		delta = Sys.getTime() - lastTime;
		lastTime = Sys.getTime();
	}
	
	public int getShields() {
		return this.shields;
	}
	
	public String getType() {return this.type; }
	
	public long getTimer() {
		return timer;
	}
	
	public void setTimer(long l) {
		timer = l;
	}
		
		

}
