/*
 * An enemy driven by its Brain. Each Live call measures delta since lastTime, and when the current
 * phase is done it takes the next Idea and switches state to Moving, Stopped, Waiting or Fading,
 * or leaves the level on Escape. While moving it steps toward destination, wraps across the
 * borders and may fire bullets through the Model. When Destroyed, it instead cools and scatters
 * its atoms until delta reaches 5000, then dies. The type number sets points, speed, shields and
 * massMultiplier.
 */
package peli;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.Sys;

public class Enemy extends Entity {

	
	private Point destination; //The point it is heading towards
	/**
	 * Length of the current fade, wait or dormant phase, compared against delta.
	 */
	private int timer;
	private int type; // For knowing which enemy this is
	private int points;
	/**
	 * A shot fires when rand.nextInt(10000) exceeds this value, so 9990 gives 9 chances in 10000
	 * per moving step and 9900 gives 99.
	 */
	int shot_freq;
	Random rand;
	/**
	 * Set when the current phase ends; Live clears it and fetches the next order.
	 */
	private boolean done;
	private Brain brain;
	Idea currentOrder;
	private int targeted;
	
	/**
	 * Leaves world, brain and destination unset, and keeps the enemy undrawn and out of collisions
	 * in the Dormant state.
	 */
	Enemy() //Dummy
	{
		currentOrder = new Idea();
		
		done = false;
		current = 0;
		state = "Dormant";
		super.type = "Enemy";
		rand = new Random();
		this.shot_freq = 9990;
		targeted = 0;
		tuleeSivusta = false;
		deadlyToPlayer = true;
		deadlyToEnemies = false;
		willBeDrawn = false;
		checkCollisions = false;
		isBullet = false;
		
		middle = new Point();
		
		delta = 0;
		lastTime = Sys.getTime();
	}
	
	public void setTimer(int t) {
		timer = t;
	}
	
	public void setBrain(Brain b) {
		brain = b;
	}
	
	Enemy(double x, double y, int timer, Brain brain, Model world, int type, ArrayList<ArrayList<Atom>> rows)
	{
		// rep is filled from rows, one picture per inner list.
		super(rows);
		
		this.world = world;
		this.brain = brain;
		rand = new Random();
		this.shot_freq = 9990;
		xborder = world.getXsize();
		yborder = world.getYsize();
		
		this.timer = timer;
		this.type = type;
		super.type = "Enemy";
		shields = 1000;
		
		// Any type not listed keeps points and speed at 0 and shields at 1000; only type 1 renames
		// the type string.
		if(type == 1) {
			super.type = "Havittaja";
			this.shot_freq = 9900;
			super.points = 10;
			speed = 1.0f;
		}
		if(type == 2) {
			super.points = 10;
			speed = 1.0f;
		}
		
		if (type == 3) {
			super.points = 15;
			speed = 0.6f;
			massMultiplier = 4;
		}
		
		if (type == 4) {
			super.points = 20;
			speed = 0.6f;
			shields = 2000;
			massMultiplier = 2;
		}
		
		if (type == 5) {
			super.points = 25;
			speed = 0.6f;
			this.shields = 3000;
			massMultiplier = 3;
		}
		
		if (type == 6) {
			super.points = 30;
			speed = 0.6f;
			shields = 1000;
			massMultiplier = 2;
		}
		
		if (type == 7) {
			super.points = 300;
			speed = 0.3f;
			shields = 5000;
			tuleeSivusta = true;
			massMultiplier = 5;
		}
		
		if (type == 8) {
			super.points = 300;
			speed = 0;
			shields = 5000;
			massMultiplier = 30;
		}
		
		if (type == 9) {
			super.points = 0;
			speed = 0;
			shields = 0;
		}
	
		// middle keeps the integer position, while xx and yy keep the exact position that moveIt
		// advances.
		middle = new Point((int)x, (int)y);
		xx=x;
		yy=y;
		
		delta = 0;
		lastTime = Sys.getTime();
	}
	
	public int getTypeInt() { return this.type; }
	
	public void beingTargeted(boolean b) {
		if (targeted < 100)
			targeted++;
		if (b)
			targeted = 101;
	}
	
	public void releaseTarget() {
		targeted = 0;
	}
	
	public int getTargeted() { return targeted; }
	
	public void setType(int t) {
		this.type = t;
	}
	
	public Brain getBrain() {
		return brain;
	}
	
	public int getPoints() {
		return super.points;
	}
	
	public Point getDestination() {
		return this.destination;
	}
	
	public void setDestinationToMiddle() {
		destination = (Point) middle.clone();
	}
	
	@Override
	public void Live() { 
		delta = Sys.getTime() - lastTime;
		if (state == "Destroyed") {
			coolDown();
			disperseAtoms();
			return;
		}
		
		// In these states lastTime is not refreshed, so delta counts from the phase start until it
		// passes timer.
		if ( (state == "Fading in" || state == "Waiting" || state == "Fading out" || state == "Dormant") && delta > timer )
			done = true;
		
		if (done) {
			done = false;
			currentOrder = brain.getNewOrder();
			
			// The tuleeSivusta flag clears once the middle is more than 20 left of the right
			// border.
			if (tuleeSivusta == true && middle.x < xborder-20)
				tuleeSivusta = false;
			
			// Move values are offsets added to the current destination, so setDestinationToMiddle
			// must run before the first Move. A destination of (100,50) plus (0,30) becomes
			// (100,80).
			if(currentOrder.type == "Move") {
				checkCollisions=true;
				willBeDrawn = true;
				state = "Moving";
				destination.x += ((Point) currentOrder.value).x;
				destination.y += ((Point) currentOrder.value).y;
				refreshVectors();
			}
			if(currentOrder.type == "Stop") {
				checkCollisions=true;
				willBeDrawn = true;
				state = "Stopped";
				destination.x = 0;
				destination.y = 0;
			}
			// Wait and both fades restart the clock, so the order's value becomes the phase
			// length.
			if(currentOrder.type == "Wait") {
				checkCollisions = true;
				willBeDrawn = true;
				timer = (Integer) currentOrder.value;
				state = "Waiting";
				lastTime = Sys.getTime();
				delta = 0;
			}
			// Escape removes the enemy and marks the level as not cleared.
			if(currentOrder.type == "Escape") {
				willBeDrawn = false;
				alive = false;
				super.world.levelNotClear = true;
			}
			if(currentOrder.type == "Fade in") {
				timer = (Integer) currentOrder.value;
				state = "Fading in";
				willBeDrawn = true;
				checkCollisions = false;
				lastTime = Sys.getTime();
				delta = 0;
			}
			if(currentOrder.type == "Fade out") {
				checkCollisions = false;
				willBeDrawn = true;
				timer = (Integer) currentOrder.value;
				state = "Fading out";
				lastTime = Sys.getTime();
				delta = 0;
			}
		}
		
		if (state == "Waiting" && delta > timer) {
			done = true;
		}
		
		// The Hit state set by Entity.youWereHit lasts until delta passes 50, then returns to the
		// state of the current Move or Wait order.
		if (state == "Hit" && delta > 50) {
			if(currentOrder.type == "Move")
				state = "Moving";
			if(currentOrder.type == "Wait")
				state = "Waiting";
		}
		
		if(state == "Moving") {
			moveIt();
			// It only shoots while its middle is strictly inside the horizontal range.
			if ( rand.nextInt(10000) > shot_freq && middle.x > 0 && middle.x < xborder)
				world.addEnemyBullet(middle.x, middle.y, this.type);
			lastTime = Sys.getTime();
		}
	}
	
	/**
	 * Each step moves the atoms by their velocity and damps it by 0.92, so a velocity of 10
	 * becomes 9.2 and then 8.464.
	 */
	private void disperseAtoms() {
			if (delta < 5000) {
				for (Atom a : rep[current]) {
					a.x_coord += a.getXVector();
					a.y_coord += a.getYVector();
								
					a.setXVector((float) (a.getXVector() * 0.92));
					a.setYVector((float) (a.getYVector() * 0.92));
				}
			}
			else
				alive = false;
	}
	
	/**
	 * The direction is re-aimed from middle to destination; moveIt then advances along the unit
	 * vector times speed.
	 */
	public void refreshVectors() {
		xVector = destination.x - middle.x;
		yVector = destination.y - middle.y;
		length = xVector*xVector + yVector*yVector;
		length = (float) Math.sqrt(length);
		xUnitVector = xVector / length;
		yUnitVector = yVector / length;
	}
	
	@Override
	public void moveIt() {
		super.moveIt();
		// Wrap around the borders, keeping the destination relative to the new position
		if (middle.x >= xborder && xVector > 0) {
			middle.x -= xborder;
			xx = middle.x;
			destination.x -= xborder;
		}
		if (middle.x <= 0 && xVector < 0) {
			middle.x += xborder;
			xx = middle.x;
			destination.x += xborder;
		}
		
		// The bottom edge wraps to the top whatever the direction.
		if (middle.y >= yborder) {
			middle.y -= yborder;
			yy = middle.y;
			destination.y -= yborder;
		}
		
		// Within 2 units of the destination the vectors are re-aimed; the phase ends only when
		// middle exactly equals destination.
		if (destination.distance(xx, yy) < 2) {
			refreshVectors();
			if (middle.x == destination.getX() && middle.y == destination.getY())
				done = true;
		}
	}
	
	public boolean typeMatches(int t) {
		if(t == this.type)
			return true;
		else
			return false;
	}
	
	public void setPoints(int points) { super.points = points; }

}
