/*
 * A projectile entity. The constructor uses the type string to pick the sprite, shields, speed and
 * which side the bullet harms, then aims from its start point toward d. Each Live call moves it
 * speed units along the unit vector. It is marked dead once its middle reaches or passes any edge
 * of the xborder by yborder area.
 */
package peli;

import java.awt.Point;

import org.lwjgl.Sys;

//Represents a bullet fired by the player or an enemy
public class Bullet extends Entity
{
	boolean player;
	
	
	
	Bullet()
	{
		
	}
	
	Bullet(int x, int y, String type, Point d, int xborder, int yborder)
	{
		this.xborder=xborder;
		this.yborder=yborder;
		this.type=type;
		willBeDrawn = true;
		checkCollisions = true;
		isBullet = true;
		middle = new Point(x,y);
		// The aim vector runs from the start to the target; the player bullet types below zero its
		// x part, so they fly straight along y.
		xVector = d.x - middle.x;
		yVector = d.y - middle.y;
		if(type == "Bullet1" || type == "Bullet3")
		{
			deadlyToPlayer = false;
			deadlyToEnemies = true;
			// shields is also the damage dealt, because Entity.youWereHit subtracts the attacker's
			// shields from the victim's.
			shields = 1000;
			xVector = 0;
			int[][] r = new int[][]{{1,1,0,0,0,1,1}};
			// The one row is sized to the count of non-zero cells, so toArray fills it exactly;
			// {1,1,0,0,0,1,1} gives 4 atoms.
			rep = new Atom[1][howManyNonZeros(r) ];
			this.makeRepresentation(r).toArray(rep[0]);
			speed = 1.0f;
		}
		if(type == "Bullet2" || type == "Bullet4")
		{
			xVector = 0;
			shields = 3000;
			deadlyToPlayer = false;
			deadlyToEnemies = true;
			int[][] r = new int[][]{{0,3,0},{3,4,3},{3,4,3},{0,3,0}};
			rep = new Atom[1][howManyNonZeros(r) ];
			this.makeRepresentation(r).toArray(rep[0]);
			speed = 2.0f;
		}
		if(type == "Enemy Bullet1")
		{
			deadlyToPlayer = true;
			deadlyToEnemies = false;
			shields = 1000;
			
			int[][] r = new int[][] {{5,5},{5,5}};
			
			rep = new Atom[1][howManyNonZeros(r) ];
			this.makeRepresentation(r).toArray(rep[0]);
			speed = 0.5f;
		}
		if(type == "Enemy Bullet2")
		{
			deadlyToPlayer = true;
			deadlyToEnemies = false;
			shields = 1500;
			
			int[][] r = new int[][] {{0,5,5,0},{5,5,5,5},{5,5,5,5},{0,5,5,0}};
			
			rep = new Atom[1][howManyNonZeros(r) ];
			this.makeRepresentation(r).toArray(rep[0]);
			speed = 0.7f;
		}
		if(type == "Enemy Bullet3")
		{
			shields = 1500;
			deadlyToPlayer = true;
			deadlyToEnemies = false;
			
			int[][] r = new int[][] {{0,5,5,0},{5,2,2,5},{5,2,5,5},{0,5,5,0}};
			
			rep = new Atom[1][howManyNonZeros(r) ];
			this.makeRepresentation(r).toArray(rep[0]);
			speed = 0.7f;
		}
		xx = middle.x;
		yy = middle.y;
		// This normalises the aim so that speed alone sets the distance per step; a vector (0,-10)
		// gives length 10 and unit (0,-1).
		length = xVector*xVector + yVector*yVector;
		length = (float) Math.sqrt(length);
		xUnitVector = xVector / length;
		yUnitVector = yVector / length;
		lastTime = Sys.getTime();
	}
	
	public void move(double x, double y)
	{
		middle.setLocation(middle.getX()+x, middle.getY()+y);
	}
	
	@Override
	public void Live()
	{
		// Missile types are neither moved nor border-checked here.
		if(type == "Missile1" || type == "Missile2")
		{
			return;
		}
		delta = Sys.getTime() - lastTime;
		this.moveIt();
		// Touching 0 or the border value on either axis already ends the bullet.
		if(middle.x >= xborder)
		{
			alive = false;
		}
		if(middle.x <= 0)
		{
			alive = false;
		}
		if(middle.y >= yborder)
		{
			alive = false;
		}
		if(middle.y <= 0)
		{
			alive = false;
		}
		lastTime = Sys.getTime();
	}

	/**
	 * Any hit through this overload kills the bullet outright, without the shield exchange of
	 * Entity.youWereHit.
	 */
	public void youWereHit(int material)
	{
		alive = false;
	}
}
