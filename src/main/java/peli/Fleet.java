/*
 * Models a fleet that either orbits a planet or flies between planets, moving a little on each
 * tick the universe gives it. liveIt is the tick that runs on mission flags: while in orbit it
 * moves the fleet around `current`, then runs each set mission (colonize, intercept, attack,
 * return to base), and with no flag set it scans other owners' planets and fleets to choose a new
 * mission. Live is a second tick that steers by `targetPlanet` and the universe's `fleetInTransit`
 * flag. leaveOrbit and arriveToOrbit switch between the orbit state (`current` set) and the flight
 * state (`current` null). Merging into another fleet or claiming a planet sets strength to 0, and
 * from then on both ticks return at once.
 */
package peli;

import java.util.ArrayList;
import java.util.Random;

public class Fleet {
	protected ArrayList<Ship> ships;
	protected float xLoc,yLoc;
	protected String owner;
	protected Planet current, targetPlanet;
	protected Fleet targetFleet;
	protected String mode;
	protected int strength;
	protected String orders;
	boolean retreat
	,inOrbit,inFlight;
	Universe maailma;
	
	/**
	 * Angle in radians, advanced by 0.02 on each orbiting tick.
	 */
	private float orbitAngle = 0;
	Random r = new Random();
	
	/**
	 * Mission flags read by liveIt and getMode; each mission method clears its own flag when the
	 * mission ends, and several of them then set returnBase.
	 */
	private boolean colonize; //mode
	private boolean intercept;
	private boolean attack;
	private boolean returnBase;
	
	/**
	 * Puts the fleet on the planet's position and registers it as that planet's orbiting fleet, so
	 * the merge checks in liveIt and Live find the fleet itself there.
	 */
	Fleet(Planet p, String o, Universe u){
		inOrbit = true;
		inFlight = false;
		this.maailma = u;
		owner = o;
		strength = 1;
		current = p;
		xLoc = p.getXPlace();
		yLoc = p.getYPlace();
		retreat = false;
		targetPlanet = null;
		current.setFleetInOrbit(this);
		
	}
	/**
	 * Ownerless fleet with no planet, universe or position set.
	 */
	Fleet(){
		strength = 1;
		retreat = false;
		owner = "None";
		
	}
	public int getStrength(){
		return strength;
	}
	/**
	 * True only when both coordinates differ by strictly less than 1, a 2-by-2 square window:
	 * (10,10) and (10.9,9.2) are close, while (11,10) is not.
	 */
	public boolean areTheyClose(float x1,float y1,float x2, float y2){
		if((x1+1>x2)&&(x1-1<x2)&&(y1+1>y2)&&(y1-1<y2)){
		return true;
		}
		return false;
	}
	/**
	 * Gives up if anyone already owns the target and heads back to the nearest own planet. Within
	 * the window it claims the still-unowned planet; otherwise it steps 1 unit toward it.
	 */
	public void Colonize(){
		if(!(targetPlanet.owner=="None")){
			colonize =false;
			targetPlanet = getNewbase();
			returnBase=true;
			return;
		}
		if(areTheyClose(xLoc,yLoc,targetPlanet.xPlace,targetPlanet.yPlace)){
			if(targetPlanet.owner=="None")
			Colonize(targetPlanet);
		}else{
			fleetGetCloserTo(targetPlanet.xPlace,targetPlanet.yPlace);
		}
	}
	/**
	 * Returns null for an empty list; the first planet seeds the search and only a strictly nearer
	 * one replaces it, so ties keep the earlier planet.
	 */
	private Planet getClosestPlanet(ArrayList<Planet> plist){
		Planet closest = null;
		for(Planet p:plist){
			if(closest == null){
			closest = p;
			
			}
			if(distance(p.xPlace,p.yPlace,xLoc,yLoc)
			< distance(closest.xPlace,closest.yPlace,xLoc,yLoc))
			closest = p;
		}
		return closest;
	}
	/**
	 * Returns null when the owner holds no planet; returnToBase then leaves the fleet where it is.
	 */
	private Planet getNewbase(){
		ArrayList<Planet> plist = new ArrayList<Planet>();
		for(Planet p:maailma.getPlanets()){
			if(p.owner==owner) plist.add(p);
		}
		return getClosestPlanet(plist);
	}
	
	/**
	 * A null target fleet ends the mission. In range, only a win ends it and sends the fleet home;
	 * after any other result intercept stays set.
	 */
	public void Intercept(){
		if(!(targetFleet==null)){
			if(areTheyClose(xLoc,yLoc,targetFleet.xLoc,targetFleet.yLoc)){
			if (maailma.battleItOut(this,targetFleet)==this)
			{
				intercept = false;
				targetPlanet = getNewbase();
				returnBase=true;
				return; 
			}
			
		}else{
		fleetGetCloserTo(targetFleet.xLoc,targetFleet.yLoc);
		}
		}else{
			intercept = false;
		}
		
		
	}
	/**
	 * Ends the mission if the target already belongs to this owner. In range, it goes through
	 * these steps in order: a planet the player orbits is handed to the universe's attack mode, an
	 * enemy orbiting fleet is fought and a win claims the planet, an own orbiting fleet absorbs
	 * this fleet, and an empty orbit is claimed.
	 */
	public void Attack(){
		if(!(targetPlanet.owner==owner))
			if(areTheyClose(xLoc,yLoc,targetPlanet.xPlace,targetPlanet.yPlace)){
			if(targetPlanet == maailma.getPlayerOrbitingPlanet()){
				maailma.initiateAttackMode(this);
				return;
			}
			if(!(targetPlanet.fleetInOrbit==null)){
				if(!(targetPlanet.fleetInOrbit.owner==owner)){
					if (maailma.battleItOut(this, targetPlanet.fleetInOrbit)==this){
					Colonize(targetPlanet); 
					}
				}
				}
			if(!(targetPlanet.fleetInOrbit==null))
			if(targetPlanet.fleetInOrbit.owner==owner){
				targetPlanet.fleetInOrbit.strength+=strength;
				strength = 0;
				
				
				return;
			}
			if(targetPlanet.fleetInOrbit==null){Colonize(targetPlanet);}
		}else{
			fleetGetCloserTo(targetPlanet.xPlace,targetPlanet.yPlace);
		}
		else attack = false;
	}
	/**
	 * Strength 0 marks a merged or spent fleet, which takes no further action.
	 */
	public void liveIt(){
		if(strength == 0)return;
		if(inOrbit){
			orbitAngle+=0.02;
			if(orbitAngle>=6.28) orbitAngle = 0;
			// Orbit radius is 25 units around the planet; orbitAngle is in radians, and 6.28
			// is about one full turn, after which it wraps to 0.
			xLoc=(float) (current.xPlace+25*(Math.sin(orbitAngle)));
			yLoc=(float) (current.yPlace+25*(Math.cos(orbitAngle)));
			// Another fleet has become the planet's registered orbiter, so this fleet adds its
			// strength to that one and goes inert.
			if(current.fleetInOrbit!=this&&current.fleetInOrbit!=null){
				current.fleetInOrbit.strength+=strength;
				strength = 0;
				
				return;
			}
			}
		// Missions run in this order in one tick, so a mission that ends by setting returnBase
		// starts moving home in the same call.
		if(colonize) Colonize();
		if(intercept) Intercept();
		if(attack) Attack();
		if(returnBase) returnToBase();
		if(!(attack||intercept||colonize||returnBase)){
			// A mission that ended in flight leaves no current planet to scan from, so the fleet
			// heads for its nearest own planet.
			if(current == null){
				targetPlanet = getNewbase();
				returnBase = true;
				return;
			}
			// Scans planets of other owners for the nearest unowned planet and a candidate enemy
			// planet, measured from `current`.
			Planet closestWithoutOwner=null;
			Planet closestPotentialEnemyPlanet=null;
			for (Planet p:scanForTargets())
			{
				if(p.owner=="None"){
					if(closestWithoutOwner==null) closestWithoutOwner = p;
					if(distance(closestWithoutOwner.xPlace,closestWithoutOwner.yPlace,current.xPlace,current.yPlace)
					>distance(p.xPlace,p.yPlace,current.xPlace,current.yPlace)){
						closestWithoutOwner=p;
					}
				}
				if(!(p.owner == owner||p.owner=="None")){
					if(closestPotentialEnemyPlanet ==null) closestPotentialEnemyPlanet =p;
				// The test reads the current candidate, not p: a nearer p replaces it only while
				// the candidate has no orbiting fleet and produces under 80% of its potential
				// (production 7 against potential 10 is below 8, so it can be replaced).
				if(closestPotentialEnemyPlanet.getFleetInOrbit()==null&&
				(closestPotentialEnemyPlanet.actualProduction<closestPotentialEnemyPlanet.productionPotential*0.8))
				if	(distance(closestPotentialEnemyPlanet.xPlace,closestPotentialEnemyPlanet.yPlace,current.xPlace,current.yPlace)
					>distance(p.xPlace,p.yPlace,current.xPlace,current.yPlace)){
						closestPotentialEnemyPlanet = p;
					}
				}
			}
			Fleet closestPotentialTarget=null;
			for(Fleet f: scanForFleets()){
				// Only fleets within 10% of this strength qualify: at strength 100 these are 91 to
				// 109.
				if(f.strength<strength*1.10 && f.strength>strength * 0.90){
					if (closestPotentialTarget == null) closestPotentialTarget = f;
					if(distance(closestPotentialTarget.xLoc,closestPotentialTarget.yLoc,xLoc,yLoc)
					>distance(f.xLoc,f.yLoc,xLoc,yLoc)) closestPotentialTarget = f;
				}
			}
			// Priority is colonize (strength over 50), then intercept (over 10, and only a fleet
			// heading for this planet), then attack (over 50); the first match leaves orbit, and
			// with no match the fleet stays.
			if(closestWithoutOwner != null && strength>50){
				colonize = true;
				targetPlanet = closestWithoutOwner;
				leaveOrbit();
				return;
			}
			
			if(!(closestPotentialTarget==null) && strength > 10 && closestPotentialTarget.targetPlanet==current){
				intercept = true;
				targetFleet = closestPotentialTarget;
				leaveOrbit();
				return;
			}
			if(!(closestPotentialEnemyPlanet == null) && strength > 50){
				attack = true;
				targetPlanet = closestPotentialEnemyPlanet;
				leaveOrbit();
				return;
			}
			
		}
	
	}
	/**
	 * Docks only at a planet still owned by this owner.
	 */
	private void returnToBase(){
		// If the base changed owner on the way, or the owner holds no planet, the fleet stops
		// without moving and keeps returnBase set.
		if(targetPlanet != null && targetPlanet.owner==owner){
		if(areTheyClose(xLoc,yLoc,targetPlanet.xPlace,targetPlanet.yPlace)){
			arriveToOrbit(targetPlanet);
			returnBase = false;
		}else{
			fleetGetCloserTo(targetPlanet.xPlace,targetPlanet.yPlace);
		}
		}
	}
	/**
	 * Straight-line Euclidean distance.
	 */
	private double distance(float x1,float y1,float x2, float y2){
		return Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	/**
	 * Second tick: in orbit it may pick a target and depart, and in flight it flies to
	 * `targetPlanet` and settles the arrival.
	 */
	public void Live()
	{
		if(strength == 0)return;
		ArrayList<Planet> targets = scanForTargets(); 
		if(inOrbit){
		if(!(current.fleetInOrbit==this)){
			current.fleetInOrbit.strength+=strength;
			strength = 0;
			return;
		}}
		// Departures wait until no fleet is in transit anywhere, because leaveOrbit sets that
		// universe-wide flag.
		if(inOrbit&&(!maailma.fleetInTransit)){
			if(maailma.homeBase == current && !(owner=="Player1")){
				maailma.initiateAttackMode(this);
				return;
			}
			// Starts from the current planet and keeps any target whose orbiting fleet is weaker.
			Planet weakest = current;
			if(weakest == null) weakest = targets.get(0);
			for (Planet p:targets)
			{
				if(!(p.owner == "None"))
				if(!(p.getFleetInOrbit()==null))
				if(p.getFleetInOrbit().strength<weakest.getFleetInOrbit().strength) weakest = p;
			}
			
			// Leaving needs a weaker defender and a random draw over 20, so a fleet under strength
			// 22 never goes this way.
			if(weakest.getFleetInOrbit().strength <strength&&r.nextInt(strength)>20){
				setTarget(weakest);
				leaveOrbit();
			}
			// If no target was set above, a fleet over strength 10 may head for the first unowned
			// planet in scan order.
			if(r.nextInt(strength)>10&&strength>10&&targetPlanet==null)
			for(Planet p:targets){
				if(p.owner=="None"){
				setTarget(p);
				leaveOrbit();
				break;
				}
			}
		}
		if(inOrbit){
			orbitAngle+=0.02;
			if(orbitAngle>=6.28) orbitAngle = 0;
			xLoc=(float) (current.xPlace+25*(Math.sin(orbitAngle)));
			yLoc=(float) (current.yPlace+25*(Math.cos(orbitAngle)));
			}
		if(!inOrbit){
			// Same 2-unit square arrival window as areTheyClose.
			if(targetPlanet.xPlace + 1 > xLoc
				&& targetPlanet.yPlace + 1 > yLoc
				&& targetPlanet.xPlace -1 < xLoc
				&& targetPlanet.yPlace -1 < yLoc){
		// A non-Player1 fleet reaching a foreign planet where the player orbits registers itself
		// as the universe's current target and waits.
		if(!(owner=="Player1"||targetPlanet.owner == owner)&& maailma.isPlayerInOrbit(targetPlanet)){
			maailma.setCurrentTarget(this);
			return;
		}
		if(!(targetPlanet.fleetInOrbit==null)){
			if(!(targetPlanet.fleetInOrbit.owner==owner)){
				// The winner claims the planet, but a non-Player1 fleet only does so when the
				// player is not orbiting it.
				if (maailma.battleItOut(this, targetPlanet.fleetInOrbit)==this){
					if(!(owner=="Player1"))
						if(!(maailma.isPlayerInOrbit(targetPlanet)))
							Colonize(targetPlanet); 
				if(owner=="Player1")
					Colonize(targetPlanet);
				}
				
			}
			}
		// An unguarded foreign planet is claimed outright.
		if(!(targetPlanet.owner == owner))
			if(strength > 0){
				if(targetPlanet.fleetInOrbit==null){
					
					Colonize(targetPlanet);
				}
			}
		// Merges into an own fleet already in orbit.
		if(!(targetPlanet.fleetInOrbit==null))
		if(targetPlanet.fleetInOrbit.owner==owner){
			targetPlanet.fleetInOrbit.strength+=strength;
			strength = 0;
		}
		// A planet claimed above now matches the owner, so the spent fleet (strength 0) is
		// registered as its orbiting fleet.
		if(targetPlanet.fleetInOrbit==null){
			if(targetPlanet.owner==owner)
				arriveToOrbit(targetPlanet);
		}
		}else{
			fleetGetCloserTo(targetPlanet.xPlace,targetPlanet.yPlace);
		}
		}
	}
	/**
	 * Moves exactly 1 unit along the unit vector, so from (0,0) toward (3,4) it goes to (0.6,0.8).
	 * Callers step only when the target is outside the window, which puts it at least 1 unit away,
	 * so a step never overshoots.
	 */
	private void fleetGetCloserTo(float x,float y){
		double length= Math.sqrt((x-xLoc)*(x-xLoc)+(y-yLoc)*(y-yLoc)); 
		double unitX = (x-xLoc)/length;
		double unitY = (y-yLoc)/length;
		xLoc+=unitX*1;
		yLoc +=unitY*1;
	}
	/**
	 * Tells the planet the fleet has left before dropping `current`.
	 */
	private void leaveOrbit(){
		current.currentFleetLeftOrbit();
		current = null;
		inOrbit = false;
		maailma.fleetInTransit = true;
	}
	/**
	 * Clearing `targetPlanet` lets Live choose a new target on a later tick.
	 */
	private void arriveToOrbit(Planet p){
		current = p;
		current.fleetInOrbit = this;
		targetPlanet = null;
		inOrbit = true;
	}
	public void setTarget(Planet p){
		targetPlanet = p;
	}
	public void setTargetFleet(Fleet f){
		targetFleet = f;
	}
	public Fleet getTargetFleet(){
		return targetFleet;
	}
	public void setMode(String m){
		mode = m;
	}
	public void addToStrength(int a){
		strength +=a;
	}
	/**
	 * Sets the planet's production to 5% of the fleet's strength (strength 60 gives 3.0), gives
	 * the planet this owner, and spends the whole fleet.
	 */
	public void Colonize(Planet p){ 
		p.actualProduction = 0.05f * strength;
		p.owner = owner;
		p.mode = 1;
		strength = 0;
	}

	public void lessenStrength(){
		strength--;
	}
	/**
	 * Every planet not owned by this owner, unowned ones included.
	 */
	private ArrayList<Planet> scanForTargets(){
		ArrayList<Planet> palautus = new ArrayList<Planet>();
		for(Planet p: maailma.getPlanets()){
			if(!(p.owner == owner))
				palautus.add(p);
		}
		return palautus;
	}
	/**
	 * Every fleet of another owner.
	 */
	private ArrayList<Fleet> scanForFleets(){
		ArrayList<Fleet> palautus = new ArrayList<Fleet>();
		for(Fleet f: maailma.getFleets()){
			if(!(f.owner== owner))
				palautus.add(f);
		}
		return palautus;
	}
	public String getCurrentName(){
		if(current != null) return current.getName();
		return "No Current";
	}
	/**
	 * Reports the first set flag, in the same order liveIt runs them.
	 */
	public String getMode(){
		if(colonize) return "Colonize";
		if(intercept) return "Intercept";
		if(attack)return "Attack";
		if(returnBase)return "Return to Base";
		return "No Mode";
	}
	public String getTargetPlanet(){
		if(targetPlanet!=null) return targetPlanet.getName();
		return "No Target Planet";
	}
}
