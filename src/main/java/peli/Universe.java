/*
 * The campaign map: planets set on a grid, fleets, and the player's position on the map. Each Live
 * call runs the fleets and planets, counts who owns each planet, moves the player and decides a
 * win or a loss. When the player meets a hostile fleet, the mode becomes Attack through
 * Model.newGame, and afterMath brings the campaign back after that battle. Pause and the two
 * campaign-end modes stop Live completely.
 */
package peli;

import java.util.ArrayList;
import java.util.Random;

public class Universe {

	protected ArrayList<Planet> planets;
	protected ArrayList<Fleet> fleets;
	protected int xSize;
	protected int ySize;
	protected String mode;
	protected Model kentta;
	protected Fleet targetFleet;
	protected Planet targetPlanet;
	protected float playerX;
	protected float playerY;
	protected float playerXvector;
	protected float playerYvector;
	protected Planet homeBase;
	protected boolean pause = false;
	boolean fleetInTransit;
	private Player p;
	private int enemyPlanets;
	private int ownPlanets;
	private int neutralPlanets;
	private boolean playerInOrbit;
	Random r; 
	private double orbitAngle;


	public String getMode() {
		return mode;
	}

	public boolean isPlayerInOrbit(Planet p){
		if(playerX == p.xPlace && playerY == p.yPlace ){return true;}
		else{return false;}
	}

	public void setPlayer(Player pl){
		this.p = pl;
	}

	public Player getPlayer(){
		return p;
	}

	/**
	 * Fills each cell of a 5x5 grid with a planet half of the time, at x=k*100+50 and y=j*100+80.
	 * The last planet kept becomes the enemy with production 100, and the first becomes the
	 * player's home with production 5. If only one planet is kept, the home settings are applied
	 * last and win.
	 */
	Universe(Model model){
		playerYvector = 0;
		playerXvector= 0;
		playerInOrbit = true;
		fleetInTransit = false;
		targetFleet = null;
		targetPlanet = null;
		kentta = model;
		mode = "Campaign";
		planets = new ArrayList<Planet>();
		fleets = new ArrayList<Fleet>();
		r = new Random();
		for(int j = 0; j <5;j++){
			for(int k = 0; k <5;k++){
				Planet newPlanet = new Planet(k*100+50,j*100+80,"Planet #" + j + k, this);
				if(r.nextBoolean()){planets.add(newPlanet);}
			}
		}
		planets.get(planets.size()-1).setOwner("Enemy");
		planets.get(planets.size()-1).setActualProduction(100);
		playerX = planets.get(0).xPlace;
		playerY = planets.get(0).yPlace;
		targetPlanet = homeBase = planets.get(0);
		planets.get(0).setOwner("Player1");
		planets.get(0).setActualProduction(5);

	}

	/**
	 * Returns counts from the last Live call; any name other than the two owners gets the neutral
	 * count.
	 */
	public int getPlanets(String which){
		if(which == "Player1"){
			return ownPlanets;
		}
		else if(which == "Enemy"){
			return enemyPlanets;
		}
		else{
			return neutralPlanets;
		}
	}

	public void Live(){

		if(pause){return;}
		if(mode == "Campaign Won!"){return;}
		if(mode == "Campaign Lost!"){return;}
		enemyPlanets =0;
		ownPlanets=0;
		neutralPlanets=0;
		fleetInTransit = false;
		for(Fleet f: fleets){
			if(!f.inOrbit){fleetInTransit = true;}
		}

		// The j-- keeps the loop from skipping the next fleet after a removal; the removed fleet
		// still gets liveIt on this pass.
		for(int j = 0; j <fleets.size();j++){
			Fleet f = fleets.get(j);
			if(f.strength == 0 && f != null){
				fleets.remove(j);
				j--;
			}f.liveIt();
		}
		for(Planet p: planets){
			p.Live();
			if(p.owner == "Player1"){ownPlanets++;}
			if(p.owner == "Enemy"){enemyPlanets++;}
			if(p.owner == "None"){neutralPlanets++;}
		}

		playerLive();

		// Lost is checked before won, so when both counts are zero the result is Campaign Won!.
		if(ownPlanets == 0){
			mode= "Campaign Lost!";
		}
		if(enemyPlanets == 0){
			mode= "Campaign Won!";
		}
	}

	/**
	 * True only when both axes are within 1 unit, strictly, which makes a square rather than a
	 * circle.
	 */
	public boolean areTheyClose(float x1, float y1, float x2, float y2) {
		if((x1+1 > x2 && x1-1< x2) && (y1+1 > y2&& y1-1< y2)){	return true;}
		else{return false;}

	}

	public void togglePause() {
		if(pause == true){pause = false;}else{pause =true;}
	}

	public void initiateAttackMode(Fleet targ) {
		if(!p.alive){return;}
		targetFleet = targ;
		mode="Attack";
		kentta.newGame("Campaign",targ.strength);

	}
	/**
	 * Order of priority: any hostile fleet in reach starts a battle at once, then the ship chases
	 * targetFleet, then it checks arrival at targetPlanet. Arriving at an owned planet makes it
	 * the home base. Arriving at another planet either starts a battle with a hostile fleet in
	 * orbit or sends the player back home.
	 */
	private void playerLive(){
		if(!p.alive){return;}
		for(Fleet f: fleets){
			if(f.owner!= "Player1"){
				if(areTheyClose(f.xLoc,f.yLoc,playerX,playerY)){
					initiateAttackMode(f);
					return;
				}
			}
		}
		if(targetFleet!=null){
			if(areTheyClose(targetFleet.xLoc,targetFleet.yLoc,playerX,playerY)){
				initiateAttackMode(targetFleet);
			}
			else{
					playerGetCloserTo(targetFleet.xLoc,targetFleet.yLoc);
			}
		}

		if(targetPlanet!=null){
			if(areTheyClose(targetPlanet.xPlace,targetPlanet.yPlace,playerX,playerY) && !playerInOrbit){
				playerInOrbit=true;
					if(targetPlanet.owner=="Player1"){homeBase = targetPlanet;}
						else{if(targetPlanet.getFleetInOrbit()!= null && targetPlanet.getFleetInOrbit().owner != "Player1"){
							initiateAttackMode(targetPlanet.getFleetInOrbit());
						}
						else{targetPlanet = homeBase;playerInOrbit=false;}



					}
			}
			else if(!playerInOrbit){
					playerGetCloserTo(targetPlanet.xPlace,targetPlanet.yPlace);
			}
		}





		if(playerInOrbit){

			// The angle grows by 0.025 each tick, so one lap of radius 25 takes about 251 ticks.
			orbitAngle +=0.025;
			if(orbitAngle >= 6.28 ){orbitAngle =0;}
			playerX= (float) (targetPlanet.xPlace + 25 * Math.sin(orbitAngle));
			playerY= (float) (targetPlanet.yPlace + 25 * Math.cos(orbitAngle));
		}
	}

	/**
	 * Moves the player one unit along the unit vector toward the point.
	 */
	private void playerGetCloserTo(float x, float y) {
		double length = Math.sqrt((x-playerX)*(x-playerX)+(y-playerY)*(y-playerY));
		double unitX = (x-playerX)/length;
		double unitY = (y-playerY)/length;
		playerX=(float) (playerX+unitX*1);
		playerY=(float) (playerY+unitY*1);

	}

	public ArrayList<Planet> getPlanets() {

		return planets;
	}

	/**
	 * Returns the home base only while it is the target and the player is orbiting it.
	 */
	public Planet getPlayerOrbitingPlanet() {
		if(targetPlanet == homeBase && playerInOrbit){return homeBase;}
		return null;
		
		
		
	}

	/**
	 * If the player survived, the remaining force is written back to the fleet fought and the
	 * player heads home. Otherwise the mode becomes Game Over and all targets are cleared.
	 */
	public void afterMath(boolean playerAlive,int remainingForce) {
		if(playerAlive){
			mode = "Campaign";
			targetFleet.strength = remainingForce;
			targetPlanet = homeBase;
			targetFleet = null;
			playerInOrbit = false;
		}else{
			mode = "Game Over";
			targetPlanet= null;
			homeBase = null;
			targetFleet = null;
			
		}
	}
	
	/**
	 * Each round removes one unit from one side; eka loses with chance ts/(es+ts), so at 3 against
	 * 1 that chance is 1/4. The winner is returned, or eka if both start at zero.
	 */
	public Fleet battleItOut(Fleet eka, Fleet toka){
		int es = eka.getStrength();
		int ts = toka.getStrength();
	
		
		while(es > 0 && ts > 0){
			if(r.nextInt(es+ts)<ts){
				es--;
			}
			else{ts--;}
		}
		eka.strength = es;
		toka.strength = ts;
		
		if(es == 0 && ts>0){return toka;}
		if(ts == 0 && es>0){return eka;}
		
		
		return eka;
	}

	public void setCurrentTarget(Fleet target) {
		targetFleet = target;		
	}

	/**
	 * A click counts within 10 units on each axis. Fleets are checked after planets, so a click on
	 * a hostile fleet replaces a planet target, and the last match found wins.
	 */
	public void clickedCoordinates(int x, int y) {
		for(Planet p: planets){
			if(p.xPlace-10 < x && p.xPlace+10 > x  && p.yPlace-10 < y && p.yPlace+10 > y ){targetPlanet=p; targetFleet=null; playerInOrbit = false;}
		}
		for(Fleet f: fleets){
			if(f.xLoc-10 < x && f.xLoc+10 > x  && f.yLoc-10 < y && f.yLoc+10 > y && f.owner !="Player1"){setCurrentTarget(f); targetPlanet=null; playerInOrbit = false;}
		}

		
	}

	public ArrayList<Fleet> getFleets() {
		
		return fleets;
	}

	public class campaignPlayer{}

}
