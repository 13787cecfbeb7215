/*
 * The ship one player flies. Input setters raise flags that last for one tick, and Live uses them
 * each tick. Live steps the animation frame, picks tactical targets, launches missiles, and speeds
 * up or slows down the ship. It then runs Chargings and chargeBattery, moves the ship and wraps it
 * around the world edges. Power is shared three ways: the thruster and weapon levels each cycle 1
 * to 3, and shields get whatever is left. checkForMedals turns the shot counters and level
 * clearance into medals and then resets the counters.
 */
package peli;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.Sys;

public class Player extends Entity{


	private boolean left;
	private boolean right;
	private boolean up;
	private boolean down;
	private boolean shot;
	private boolean shot2;
	protected boolean fire;
	protected int batteries;
	private ArrayList<String> medals;
	private ArrayList<String> newMedals;
	private String medalString;
	/**
	 * Goes up by one on each chargeBattery call; every whole thousand is one missile, so the
	 * starting 5000 gives 5.
	 */
	private int numberOfWarheads;
	int howManyFired, howManyHits;
	private int shot2amount;
	private int thrusterRecharge;
	private int weaponRecharge;
	private boolean weaponCharge;
	private boolean thrusterCharge;
	private int shieldRecharge;
	private boolean tacticalDisplay;
	private int score;
	private int ticks = 0;
	private boolean missile;
	public int extraMissile = 0;
	int acquiredTargets;



	/**
	 * The second flag only chooses the type name "Player2" over "Player1". Both power levels start
	 * at 1.
	 */
	public Player(int xx, int yy, Model world2, ArrayList<ArrayList<Atom>> atoms, boolean second) {

		super(atoms);

		current = 0;
		world = world2;
		speed = 0.01f;
		xVector = 0;
		yVector = 0;
		xsize = world.getXsize();
		ysize = world.getYsize();
		zoomlevel = world.getZoomLevel();
		xborder = xsize;
		yborder = ysize;
		shot2amount = 50;
		howManyHits = 0;
		howManyFired=0;
		medals = new ArrayList<String>();
		newMedals= new ArrayList<String>();
		medalString = new String();
		tacticalDisplay = false;

		tuleeSivusta = false;
		deadlyToPlayer = false;
		deadlyToEnemies = true;
		willBeDrawn = true;
		checkCollisions = true;
		isBullet = false;
		missile = false;

		middle = new Point(xx,yy);
		this.xx =xx;
		this.yy =yy;
		numberOfWarheads = 5000;


		if(!second){
			type = "Player1";
		}
		else{
			type = "Player2";
		}
		lastTime = Sys.getTime();
	    fire = true;
	    batteries=0;
	    shields = 15;
	    thrusterCharge = false;
	    weaponCharge = false;
	    down=false;
	    up=false;
	    right=false;
	    left=false;
	    state="Playing";
	    thrusterRecharge = 1;
	    weaponRecharge = 1;
	    fixMiddle();

	}

	public void setRight(){
		right = true;

	}

	public boolean getTacticalDisplay(){
		return tacticalDisplay;
	}

	/**
	 * Switching off goes through setTacticalDisplay so that enemies release their targets;
	 * switching on just sets the flag.
	 */
	public void flipTacticalDisplay(){

		if(tacticalDisplay){
			setTacticalDisplay(false);
		}
		else{tacticalDisplay = true;}
	}
	
	public void setTacticalDisplay(boolean td){
		tacticalDisplay = td;
		if(!td){
			for(Enemy e: world.getEnemies()){
						e.releaseTarget();
		}
		}
	}


	 /**
	  * Each atom moves by -1, 0 or +1 on each axis, because nextInt(2) gives 0 or 1. Live returns
	  * before lastTime is updated, so delta keeps growing from the last normal tick. The ship
	  * therefore breaks apart until 5000 Sys.getTime units have passed, and then the game ends.
	  */
	 private void disperseAtoms() {

		if(delta < 5000 ){
			Random r = new Random();

			for(Atom a : rep[current]){

				if(r.nextBoolean()){
					a.setX(a.getX() + r.nextInt(2));}
				else{
					a.setX(a.getX() - r.nextInt(2));
				}
				if(r.nextBoolean()){
					a.setY(a.getY() + r.nextInt(2));}
				else{
					a.setY(a.getY() - r.nextInt(2));
				}

			}
		}
		else{
			alive = false;
			world.setState("Game Over");
		}
	}

	@Override
	public void Live() {
		if(!alive){return;}

		delta = Sys.getTime() - lastTime;
		ticks+=delta;

		// Frames change once more than 200 units have built up, and wrap back to 0 at rep.length.
		if(ticks > 200){
			ticks = 0;
			current++;
				if(current == rep.length){current = 0;}
		}

		if(state =="Destroyed"){
			disperseAtoms();
			return; // if destroyed, only this matters.
		}


		// Marks up to numberOfWarheads/1000 + extraMissile moving enemies whose shields are 4000
		// or less, for example up to 5 at 5000 warheads. The loop stops early right after marking
		// an enemy whose getTargeted() is below 100.
		if(tacticalDisplay){
			acquiredTargets=0;
			for(Enemy e: world.getEnemies()){
				if(acquiredTargets < (numberOfWarheads/1000)+extraMissile && e.state == "Moving" && e.shields <=4000){
						e.beingTargeted(false);
						acquiredTargets++;
					if(e.getTargeted() < 100){break;}
				}
		}
		}
	



		if(state=="Hit"){state = "Playing";}

		if(missile){
			// With 5400 warheads this asks for 5 missiles; whatever createMissile returns is taken
			// off the warhead count.
			int numberOfMissiles = numberOfWarheads/1000;
			numberOfWarheads-=world.createMissile(this,numberOfMissiles);
			missile = false;
			}

		if(left){
			// Thrust adds speed*2 only while the speed is still under 10, so one step can go
			// slightly past 10.
			if(xVector > -10){
			xVector-=speed*2;
			}
		}
		if(right){
			if(xVector < 10){
			xVector+=speed*2;
			}

		}
		if(up){
			if(yVector > -10){
			yVector-= speed*2;
			}
		}
		if(down){
			if(yVector < 10){
			yVector+=speed*2;
			}
		}
		// Without input, horizontal speed falls by speed*zoomlevel each tick but vertical speed
		// only by speed. Either one becomes zero once it is within 0.02.
		if(!left && !right){

			if(xVector>0){
				xVector-=(speed*zoomlevel);
				if(xVector<0.02){xVector=0;}
			}
			if(xVector<0){
				xVector+=(speed*zoomlevel);
				if(xVector>-0.02){xVector=0;}
			}
		}

		if(!up && !down){
			if(yVector>0){
				yVector-=speed;
				if(yVector<0.02){yVector=0;}
			}
			if(yVector<0){
				yVector+=speed;
				if(yVector>-0.02){yVector=0;}
			}
		}


		// The flags are cleared here, so the input setters must be called on every tick for thrust
		// to keep going.
		down = false;
		up = false;
		right = false;
		left = false;

		// Chargings runs first so that this tick's new rates apply before charging and moving.
		Chargings();
		chargeBattery();
		super.moveIt();
		// Wraps around the edges: with xborder 800, a middle x of 805 becomes 5, and xx moves by
		// the same amount.
		if(middle.getX() >= xborder){middle.x -= xborder; xx -=xborder;}
		if(middle.getX() <=0){middle.x += xborder; xx += xborder;}
		if(middle.getY() >= yborder){middle.y -= yborder; yy -=yborder;}
		if(middle.getY() <=0){middle.y += yborder; yy += yborder;}

		lastTime = Sys.getTime();

	}


	public int getShieldRecharge(){
		return shieldRecharge;
	}

	@Override
	public double getSpeed() {

		return speed;
	}

	public void setShoot(){
		shot = true;
	}

	public int getWeaponRecharge(){
		return weaponRecharge;
	}

	public int thrusterRecharge(){
		return thrusterRecharge;
	}

	public void addShot2Amount(){
		shot2amount++;
	}

	/**
	 * Batteries fill by weaponRecharge and can fire once they pass 30. At level 3 they reach 33
	 * after 11 ticks from empty. The main shot is checked first and empties the batteries, so on a
	 * tick with both shots requested only the main one fires. The second shot also uses one of
	 * shot2amount. Shields gain shieldRecharge up to a cap of 6000.
	 */
	public void chargeBattery() {
		numberOfWarheads++;
			if(batteries <=30){
				batteries+=weaponRecharge;
			}
			if(shot && batteries>30){
				batteries=0;
				world.addBullet(1,this);
				howManyFired++;
			}
			if(shot2 && shot2amount > 0 && batteries>30){
				shot2amount--;
				batteries=0;
				world.addBullet(2,this);

			}
			if(shot){shot = false;}
			if(shot2){shot2 = false;}

			shields+=shieldRecharge;
			if(shields>6000){shields = 6000;}

			if(shields<=0){thrusterRecharge =1;}
	}

	public int getBatteries() {
		return batteries;
	}

	@Override
	public int getShields() {
		return shields;
	}
	public void emptyBatteries(){
		batteries=0;

	}

	public void setUp(){
		up = true;
		}

	public void setShoot2() {
		shot2 = true;
	}

	public void setDown(){
		down = true;

		}
	public void setLeft(){

		left=true;

		}
	public int getShot2Amount(){
		return shot2amount;
	}

	/**
	 * Each adjust request raises that level by one, going from 3 back to 1. Shields get 4 minus
	 * the sum of the two levels: both at 1 gives +2, and both at 3 gives -2, which drains the
	 * shields.
	 */
	public void Chargings() {
		if(weaponCharge){weaponRecharge++;}
		if(weaponRecharge >3){weaponRecharge =1;}
		if(thrusterCharge){thrusterRecharge++;}
		if(thrusterRecharge >3){thrusterRecharge =1;}
		shieldRecharge = 4-(thrusterRecharge + weaponRecharge);
		thrusterCharge = false;
		weaponCharge = false;

		if(thrusterRecharge ==1){speed = 0.006f;}
		if(thrusterRecharge ==2){speed = 0.014f;}
		if(thrusterRecharge ==3){speed = 0.03f;}

	}

	public void adjustWeaponCharge() {
		weaponCharge=true;

	}
	public void adjustThrusterCharge() {
		thrusterCharge=true;

	}

	public int getThrusterRecharge(){
		return thrusterRecharge;
	}

	public int getScore() {

		return score;
	}

	public void AddScore(int points) {
		score+=points;

	}

	/**
	 * A hit rate from 0.9 to 1 earns Awesome Accuracy, and a rate above 1 earns Impossible
	 * Accuracy. Every fifth level that is cleared earns Bonus Clearance. newMedals keeps only this
	 * call's awards, while medalString is rebuilt with one symbol for every medal held.
	 */
	public void checkForMedals() {
		newMedals.clear();
		if(howManyFired>0){
			if((float)howManyHits/howManyFired >= 0.90f && (float)howManyHits/howManyFired <= 1){
				newMedals.add("Awesome Accuracy!");
				AddMedal("Awesome Accuracy!");

			}
			if((float)howManyHits/howManyFired>1){
				newMedals.add("Impossible Accuracy!");
				AddMedal("Impossible Accuracy!");
			}
		}
		if(world.getLevel() % 5 == 0 && !world.levelNotClear){
			newMedals.add("Bonus Clearance");
			AddMedal("Bonus Clearance");
		}
		medalString= new String();
		for(String s:medals){
			if(s == "Awesome Accuracy!"){
				medalString+="!";
			}
			if(s == "Bonus Clearance"){
				medalString+="#";
			}if(s == "Impossible Accuracy!"){
				medalString+="$";
			}
		}
		howManyHits = 0;
		howManyFired =0;

	}
	/**
	 * Puts a repeated medal in front of its first equal entry, compared with ==, so equal medals
	 * stay grouped; a new kind goes at the end.
	 */
	private void AddMedal(String string) {
		if(!medals.isEmpty()){
			// keep medals of the same type next to each other
		for(int k=0;k<medals.size();k++){
			if(medals.get(k)==string){medals.add(k,string);return;}
		}
		}
		medals.add(string);
		return;

	}

	public ArrayList<String> getMedals(){
		return medals;
	}

	public String getMedalString(){
		return medalString;
	}

	/**
	 * Run-length summary of the grouped list. [A,A,B] gives "A * 2" and "B"; [A,B,B] gives "A * 1"
	 * and "B * 2", because only the last run drops a count of one.
	 */
	public ArrayList<String> getMedalsDigest(){
		ArrayList<String> palautus = new ArrayList<String>();
		String pal = new String();
		if(medals.size() >0){
			String medal = medals.get(0);
			int k = 0;
			for(String s:medals){
				if(s==medal){k++;}
				if(s!=medal){ pal = medal + " * " + k;palautus.add(pal);medal=s;k=1;}
			}if(k>1){
				pal = medal + " * " + k;
			}
			else{
				pal = medal;
			}
			palautus.add(pal);
			return palautus;

		}
		return palautus;
	}
	public int getNumberOfWarheads(){
		return numberOfWarheads;
	}
	
	public  ArrayList<String> getNewMedals(){
		return newMedals;
	}

	public void setShootMissile() {
		missile = true;

	}





}
