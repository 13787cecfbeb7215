/*
 * Homing missile that a player fires at an entity, starting from the player's middle and aimed at
 * the target. On each Live tick it leaves a residue atom every second tick, picks a new target
 * from the world when its own is gone, falls back to homing on its owner when the world offers
 * none, and steers by adding half of the direction to the target onto its velocity, which is
 * clamped on each axis to plus or minus speed.
 */
package peli;

import java.awt.Point;

public class Missile extends Bullet {
	private Entity target;
	public Entity getTarget(){
		return target;
	}
	private Player owner;
	private Model world;
	private Atom[] residue;
	private int tick;
	Missile(Player p, Entity t,Model w)
	{
		type = "Missile1";
		shields = 4000;
		if(p.type.matches("Player2"))	
		type = "Missile2";		
		owner = p;
		this.target = t;
		world = w;
		deadlyToEnemies = true;
		willBeDrawn = true;
		checkCollisions = true;
		isBullet = true;
		this.middle = new Point(p.middle.x,p.middle.y);
		state = "Moving";
		speed = 2.0f;
		tick = 0;
		xVector = this.target.middle.x -middle.x;
		yVector = this.target.middle.y-middle.y;
		xx = middle.x;
		yy = middle.y;
		length = (float) Math.sqrt(xVector*xVector+yVector*yVector);
		// Keeps the unit vector finite when the target starts at the same point.
		if(length==0) length = 0.0001f;
		xUnitVector = xVector/length;
		yUnitVector = yVector/length;
		rep = new Atom [1][1];
		rep[0][0] = new Atom(0.0f,0.0f,4);
	}
	@Override
	public void Live(){
		// A dead missile releases the enemy's lock; a missile homing on its owner has none.
		if(!alive && target != owner){
			
			((Enemy)target).releaseTarget();
		}
		// The counter resets after reaching 2, so residue appears on every second call.
		tick++;
		if(tick>1) {
			world.addToResidue(new Atom(middle.x,middle.y,7,0,0,1000));
			tick = 0;
		}
		// A missile that leaves its owner to pick a new target takes back the owner's extraMissile
		// count, which the fallback below added.
		if(target==null||target==owner||target.state=="Destroyed"||(xUnitVector==0&&yUnitVector==0)){
			if(target==owner) owner.extraMissile--;
			target = world.pickTarget();
		}
		if(target==null){
			target = owner;
			owner.extraMissile++;
		}
			if(target!=null){
			xVector= target.middle.x - middle.x;
			yVector= target.middle.y - middle.y;
			}
			length = (float) Math.sqrt(xVector*xVector+yVector*yVector);
			if(length==0){
				length = 0.0001f;
			}
			float xUnit= xVector/length;
			float yUnit= yVector/length;
			// Velocity builds up over ticks: aimed straight right, x velocity grows by 0.5 per
			// tick until it reaches the clamp of 2.0, so the diagonal speed can reach about 2.83.
			xUnitVector += xUnit/2;
			yUnitVector += yUnit/2;
			if(xUnitVector > speed) xUnitVector = speed;
			if(yUnitVector > speed) yUnitVector = speed;
			if(xUnitVector < -speed) xUnitVector = -speed;
			if(yUnitVector < -speed) yUnitVector = -speed;
			xx+=xUnitVector;
			yy+=yUnitVector;
			middle.setLocation(xx, yy);
	}
}
