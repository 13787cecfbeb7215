package peli;

import java.awt.Point;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

import org.lwjgl.Sys;

/**
 * Public methods are callable from classes outside of the package.
 * 
 * Asset files are read and assets are acquired.
 * Most of the methods calculate the logics of the game and the ways in which Entities interact with each other.
 *
 */

@SuppressWarnings("static-access")
public class Model {
	/**
	 * Four frame lists for the player sprite; acquireAssets fills them and processAssets writes
	 * frames 0 to 3 into them by index.
	 */
	private ArrayList<ArrayList<Atom>> players;
	private ArrayList<ArrayList<Atom>> enemy;
	private ArrayList<Enemy> enemyBluePrints;
	private ArrayList<Enemy> enemiesList;
	private ArrayList<Entity> additions;
	ArrayList<Entity> allEntities;
	private ArrayList<Atom> residue;
	private Player player1;
	private Player player2;
	private int numberOfEnemies, level;
	private String state;
	private Level taso;
	private long lastTime;
	private long delta;
	long time;
	private boolean entityEnd, waveEnd;
	private String mode;
	private Random rand;
	private String creature;
	int rivi;
	private int xsize,ysize,zoomlevel;
	private boolean pause;
	public boolean levelNotClear;
	double laskuri = 0;
	long deltat;
	
	Model(int x, int y, int zoom){
		
		enemyBluePrints = new ArrayList<Enemy>();
		enemiesList = new ArrayList<Enemy>();
		entityEnd = false;
		waveEnd = false;
		creature = new String();
		rand = new Random();
		pause = false;
		deltat = 0;
		additions = new ArrayList<Entity>();
		allEntities = new ArrayList<Entity>();
		residue = new ArrayList<Atom>();
		// The play field is measured in zoomed units, so a 800 wide window at zoom 4 gives an
		// xsize of 200.
		xsize = x/zoom;
		ysize = y/zoom;
		zoomlevel = zoom;
		
		// acquireAssets creates the players lists, so it must run before they are trimmed.
		acquireAssets();
		players.get(0).trimToSize();
		players.get(1).trimToSize();
		players.get(2).trimToSize();
		players.get(3).trimToSize();
	
		mode = new String();
		
		state = "Playing";
		lastTime = Sys.getTime();
		taso = new Level(this);
	}
	
	/**
	 * 
	 * @return list of all enemies
	 */
	public ArrayList<Enemy> getEnemies(){
		return enemiesList;
	}
		
	/**
	 * 
	 * @return list of all material whether stationary or not
	 */
	public ArrayList<Atom> getResidue(){
		return residue;
	}
	public ArrayList<Entity> getBullets(){
		return null;
	}
	public int getLevel(){
		return level;
	}
	/**
	 * A method for getting the player1 or 2
	 * @param p wanted player, anything other than 1 is considered as the second
	 * @return the wanted player
	 */
	public Player getPlayer(int p){
		if(p == 1)
			return player1;
		
		return player2;
	}
	public int getNumberOfEnemies(){
		return numberOfEnemies;
	}
	/**
	 * toggle the pause mode on and off
	 */
	public void togglePause(){
		if(pause)
			pause = false;
		else
			pause = true;
		for(Entity e : allEntities)
			e.togglePause();
	}
	public ArrayList<Entity> getAll(){
		return allEntities;
	}
	public String getMode(){
		return mode;
	}
	/**
	 * adds material to residue list
	 * @param a
	 */
	public void addToResidue(Atom a){
		residue.add(a);
	}
	/**
	 * Initializes a new game and sets the level 1
	 * @param mode For example normal game or campaign mode
	 * @param amount Amount of enemies, only matters when in campaign mode
	 */
	public void newGame(String mode, int amount){
		this.mode = mode;
		pause = false;
		allEntities.clear();
		enemiesList.clear();
		additions.clear();
		level = 1;
		if(mode == "Game" || mode == "twoPlayer")
			player1 = createNewPlayer(1);
		if(mode == "ninjaMode")
			player1 = createNewPlayer(2);
		if(mode == "twoPlayer")
			player2 = createNewPlayer(0);
		else
			player2 = null;
		if(mode == "Campaign"){
			allEntities.addAll(taso.getEnemiesAmount(amount));
			numberOfEnemies = amount;
		}
		else{
			numberOfEnemies = taso.getEnemies(level).size();
			allEntities.addAll(taso.getEnemies(level));
		}
		state = "Playing";
		lastTime = Sys.getTime();
	}
	/**
	 * A enemy, which bluePrint contains multiple layer of Atoms, becomes a single enemy with single layer.
	 * E.g. when the enemy gets destroyed. Does not actually erase the enemy from the list of actual enemies.
	 * @param e A certain enemy
	 * @return New enemy with type 9.
	 */
	public Enemy addMassToExplosion(Entity e){
		Random r = new Random();
		ArrayList<ArrayList<Atom>> aa = new ArrayList<ArrayList<Atom>>();
		aa.add(new ArrayList<Atom>());
		for(int j = 0;j < e.massMultiplier;j++)
			for(Atom a : e.rep[e.current])
				aa.get(0).add(new Atom(a.x_coord+r.nextFloat(), a.y_coord+r.nextFloat(), 1));
		
		Enemy addition = new Enemy(e.middle.x,e.middle.y, 0, null, this, 9, aa);
		addition.alive = false;
		addition.setState("Destroyed");
		addition.Explode();
		addition.delta = e.delta;
		return addition;
	}
	/**
	 * when an enemy hits something and dies
	 */
	public void decreaseEnemyCount(){
		numberOfEnemies--;
	}
	/**
	 * for setting the player1 or 2
	 * @param p specifies the player number
	 * @param pl player
	 */
	public void setPlayer(int p,Player pl){
		if(p == 1)
			player1 = pl;
		else
			player2 = pl;
	}
	
	public void Live(){
		if(pause)
			return;
		delta = Sys.getTime() - lastTime;
		if(state == "Playing"){
			for(int p = 0;p < residue.size();p++){
				// A residue atom is dropped once its temperature reaches exactly 0; p-- makes the
				// loop revisit the index the next element shifted into.
				if(residue.get(p).temperature == 0)
					residue.remove(p--);
				else
					residue.get(p).temperature -= 5;
			}
			// New entities go into additions and are merged after the loop, because adding to
			// allEntities inside this for-each would break the iteration.
			for(Entity b: allEntities){
				b.Live();
				if(b.state == "About to be destroyed"){
					// The explosion debris counts as an enemy until it is removed, which keeps
					// numberOfEnemies above zero while it is on screen.
					additions.add(addMassToExplosion(b));
					numberOfEnemies++;
					b.setState("Destroyed");
				}
			}
			if(additions.size() > 0){
				allEntities.addAll(additions);
				additions.clear();
			}
			checkAllCollisions();
			lastTime = Sys.getTime();
		}
		// Campaign ends on the first frame with no enemies left or a dead player1, before the
		// between-levels check can run.
		if(mode == "Campaign" && (numberOfEnemies == 0 || !player1.alive))
			state = "Campaign Over";
		if(numberOfEnemies == 0 && state == "Playing"){
			state = "Between levels";
			player1.checkForMedals();
			if(mode == "twoPlayer")
				player2.checkForMedals();
		}
		if(state == "Between levels"){
			player1.Live();
			if(mode == "twoPlayer")
				player2.Live();
		}
		// delta is measured from the last lastTime reset, so the pause between levels lasts about
		// 5000 time units after the last played frame.
		if(state == "Between levels" && delta > 5000){
			levelNotClear = false;
			state = "Playing";
			level++;
			numberOfEnemies = taso.getEnemies(level).size();
			allEntities.addAll(taso.getEnemies(level));
			lastTime = Sys.getTime();
		}
		if(state == "Game Over"){
			if(player1.alive)
				state = "Playing";
			if(mode == "twoPlayer" && player2.alive)
				state = "Playing";
		}
	}
	public void startPlay(){
		level = 1;
		state = "Playing";
	}
	public String getState(){
		return state;
	}
	public void setState(String s){
		state = s;
	}
	/**
	 * creates a enemy bullet. In ninjaMode target is random point and otherwise it is the player
	 * @param x Starting x-coordinate
	 * @param y Starting y-coordinate
	 * @param t Bullet type
	 */
	public void addEnemyBullet(int x, int y,int t){
		Point m;
		if(mode == "ninjaMode")
			m = new Point(rand.nextInt(20)-10+x,rand.nextInt(20)-10+y);
		else
			m = choosePlayer().middle;
		
		if(t == 3){
			Bullet eb = new Bullet(x, y, "Enemy Bullet1", m,xsize,ysize);
			additions.add(eb);
		}
		if(t == 4){
			Bullet eb = new Bullet(x, y, "Enemy Bullet2", m,xsize,ysize);
			additions.add(eb);
		}
		if(t == 5){
			int px = choosePlayer().middle.x;
			int py = choosePlayer().middle.y;
			for(int j = 0;j < 3;j++){
				// The three points are the player position scaled by 0, 1 and 2, so the shots
				// spread along the line from the origin through the player.
				Bullet eb = new Bullet(x, y, "Enemy Bullet1", new Point(px*j,py*j),xsize,ysize);
				additions.add(eb);
			}
		}
		if(t == 6){
			Bullet eb = new Bullet(x, y, "Enemy Bullet3", m,xsize,ysize);
			additions.add(eb);
		}
		// Type 7 spawns an enemy instead of a bullet.
		if(t == 7)
			makeEnemy(x, y, 10);
	}
	/**
	 * 
	 * @return player2 when it exists, is alive and delta is even. Otherwise the default player1
	 */
	private Player choosePlayer(){
		// The odd or even parity of delta decides the target, so in two player mode enemy shots
		// alternate between the players more or less at random.
		if(player2 != null && delta%2 == 0 && player2.alive)
			return player2;
	
		return player1;
	}
	/**
	 * add a bullet to the list of entities
	 * @param b specifies the type, 1 is for single-shot and 2 for double-shot gun
	 * @param p from here the bullet gets its middle location
	 */
	public void addBullet(int b,Player p){
		
		if(b == 1){
			Bullet bullet;
			if(p.type == "Player1")
				bullet = new Bullet(p.middle.x-3, p.middle.y, "Bullet1", new Point(p.middle.x,0),xsize,ysize);
			else
				bullet = new Bullet(p.middle.x-3, p.middle.y, "Bullet3", new Point(p.middle.x,0),xsize,ysize); 
			additions.add(bullet);
		}
		
		if(b == 2){
			Bullet bullet;
			if(p.type == "Player1")
				bullet = new Bullet(p.middle.x-1, p.middle.y, "Bullet2", new Point(p.middle.x,0),xsize,ysize);
			else
				bullet = new Bullet(p.middle.x-1, p.middle.y, "Bullet4", new Point(p.middle.x,0),xsize,ysize);
			additions.add(bullet);
		}
	}
	/**
	 * some things don't need to be checked if they collide or not when they can't and this method does just that
	 * @param e
	 * @param ee
	 * @return
	 */
	public boolean allIsWell(Entity e,Entity ee){
		
		// Only pairs that are both active, no more than 30 units apart, on opposite sides and both
		// checking collisions are tested atom by atom.
		if(e.state != "Destroyed" && e.state != "Dormant") {
			if(ee.state != "Destroyed" && ee.state != "Dormant" ) {
				if(ee.middle.distance(e.middle) > 30)
					return false;

				if(ee.deadlyToEnemies && e.deadlyToEnemies)
					return false;
				if(ee.deadlyToPlayer && e.deadlyToPlayer)
					return false;
				if(ee.isBullet && ee.deadlyToPlayer == true && e.isBullet && e.deadlyToEnemies == true)
					return false;
				if(e.isBullet && e.deadlyToPlayer == true && ee.isBullet && ee.deadlyToEnemies == true)
					return false;
				if(e.checkCollisions && ee.checkCollisions)
					return true;
				return false;
			}
			return false;
		}
		return false;
	}
	/**
	 * In addition to Atom coordinates, the onscreen location of the atoms have to be checked.
	 * That is done here with all the collision checking.
	 */
	public void checkAllCollisions(){
		Entity e,ee;
		Atom[] atoms;
		
		// Entities that are no longer alive and are not players are removed here; --k keeps the
		// loop from skipping the element that moves into the freed index.
		for(int k = 0;k < allEntities.size();k++){
			e = allEntities.get(k);
			if(e.isAlive() || e.type == "Player1" || e.type == "Player2"){
				// Each pair is tested once, because j starts after k.
				for(int j = k+1;j < allEntities.size();j++){
					ee = allEntities.get(j);
					if(allIsWell(e, ee)){
						atoms = ee.getRep();
						for(Atom a:atoms){
							// Scanning a representation stops at the first atom with material 0.
							if(a.material == 0)
								break;
							// Atom coordinates are relative to the entity's middle, so they are
							// shifted to field coordinates before the hit test.
							if(e.didItHit(a.getX()+ee.middle.x, a.getY()+ee.middle.y)){
								e.youWereHit(ee,true);
								ee.youWereHit(e,false);
								if(e.type == "Bullet1" || ee.type == "Bullet1"){
									player1.addShot2Amount();
									player1.howManyHits++;	
								}
								if(e.type == "Bullet3" || ee.type == "Bullet3"){
									player2.addShot2Amount();
									player2.howManyHits++;
								}
								// One hit per pair per frame is enough, so the rest of the atoms
								// are skipped.
								break;
							}
						}
					}
				}
			}
			else{
				if(e.type == "Enemy" || e.type == "Havittaja"){
					numberOfEnemies--;
					enemiesList.remove(e);
				}
				if(e.type == "Missile1" || e.type== "Missile2")
					removeTargetStatus(e);
				allEntities.remove(e);
				--k;
			}
		}
	}
	/**
	 * make a new enemy and add it to the list of all entities
	 * @param x
	 * @param y
	 * @param type the enemy type
	 */
	public void makeEnemy(int x, int y,int type){
		// Only type 10 spawns, and only when the new enemy, placed 10 units to the right, stays
		// inside the field width.
		if(type == 10 && x > 0 && x < xsize-20){
			additions.add(taso.getEnemy(x+10,y+5,1000,new Brain(new Idea("Move", new Point(0,100))),this, 1));
			numberOfEnemies++;
		}
	}
	
	public int getXsize(){
		return xsize;
	}
	public int getYsize(){
		return ysize;
	}
	public int getZoomLevel(){
		return zoomlevel;
	}
	/**
	 * This is for getting the Atom coordinates for all entities. The coordinates are scanned from the asset -file.
	 */
	@SuppressWarnings("resource")
	public void acquireAssets() {
		try {
			String s;
			// The asset file is read from the working directory; a missing file only prints a
			// stack trace and leaves players and the blueprints empty.
			rivi = 0;
			
			players = new ArrayList<ArrayList<Atom>>();
			players.add(new ArrayList<Atom>());
			players.add(new ArrayList<Atom>());
			players.add(new ArrayList<Atom>());
			players.add(new ArrayList<Atom>());
	
			enemy = new ArrayList<ArrayList<Atom>>();
			enemy.add(new ArrayList<Atom>());
			Scanner scanner = new Scanner(new FileReader("assets"));
			
				while(scanner.hasNextLine()){	
					s = scanner.nextLine();
					if(s.equals("Assets begin")){
						s = scanner.nextLine();	
						while(!s.equals("Assets end")){
							processAssets(s);
							s = scanner.nextLine();	
							
							// Each completed non-player block becomes one blueprint whose type is
							// the number in its header line, so a header after "#" must parse as
							// an int.
							if(creature != "Player1" && entityEnd){
								Enemy e = new Enemy(
										0.0, 0.0, 0, new Brain(), this, Integer.parseInt(creature), copyArrayList(enemy,1));
								enemyBluePrints.add(e);
								entityEnd = false;
								enemy.clear();
								enemy.add(new ArrayList<Atom>());
							}
						}
						// Row counting restarts for every asset block.
						rivi = 0;
					}
				}
				scanner.close();
				} 
	
		catch (FileNotFoundException e) {
				e.printStackTrace();
			}	
	}
	
	public void processAssets(String s){
		
		// Header lines start with "#" and the name begins at the fourth character, so the first
		// three characters are skipped.
		if(s.matches("^#.*")){
			entityEnd = false;
			if(s.substring(3).matches("Player1"))
				creature = "Player1";
			else{
				creature = s.substring(3);
				rivi = 0;
			}
		}
			
		else{
			if(!s.matches("end")){
			
				int frame = 0;
				int maxXsize = 0;
				
				// Each row holds all animation frames side by side, separated by commas; every
				// other character is one digit, the atom material, with 0 meaning empty.
				for(int k = 0;k < s.length();k++) {
					
					// k skips past the comma, and the width of one frame, comma included, is fixed
					// by the first comma. In "0110,0220" the first comma gives maxXsize 5, so the
					// digit at index 6 lands at x 1 of frame 1.
					if(s.substring(k,k+1).matches(",")) {
						frame++;
						k++;
						if(maxXsize == 0)
							maxXsize = k;
					}
					int p = Integer.parseInt(s.substring(k,k+1));
					if(p > 0) {
						if(creature.matches("Player1"))
							players.get(frame).add(new Atom((k-(maxXsize*frame)),rivi,p));
						else
							enemy.get(frame).add(new Atom((k-(maxXsize*frame)),rivi,p));
					}
				}
				
				rivi++;
			}
			else
				entityEnd = true;
		}
	}
	/**
	 * Copies the Atom layers, optionally changing their material
	 * @param al ArrayList in question
	 * @param mode 0 changes Atom material to 6, 2 changes to 1 and 1 leaves it as it was
	 * @return
	 */
	public ArrayList<ArrayList<Atom>> copyArrayList(ArrayList<ArrayList<Atom>> al, int mode){
		ArrayList<ArrayList<Atom>> palautus = new ArrayList<ArrayList<Atom>>();
		
		for(ArrayList<Atom> a : al){
			ArrayList<Atom> apu = new ArrayList<Atom>();
			
			for(Atom am : a){
				if(mode == 0)
					apu.add(new Atom((int)am.x_coord,(int)am.y_coord,6));
				
				if(mode == 2)
					apu.add(new Atom((int)am.x_coord, (int)am.y_coord, 1));
				
				if(mode == 1)
					apu.add(new Atom((int)am.x_coord, (int)am.y_coord, am.material));
			}
			palautus.add(apu);
		}
		return palautus;
	}
	
	public void updatePoints(int player,int points){
		if(player == 1)
			player1.AddScore(points);
		else
			player2.AddScore(points);
	}
	/**
	 * Picks the first enemy that is not yet targeted and marks it as targeted
	 * @return
	 */
	public Entity pickTarget(){
		for(Enemy e : getEnemies()){
			// A targeted value of 100 marks an enemy that no missile is aimed at yet.
			if(e.state != "Destroyed" && e.getTargeted() == 100 && e.state != "Dormant"){
				e.beingTargeted(true);
				return e;
			}
		}
		return null;
	}
	/**
	 * Creates request amount of missiles for specific player
	 * @param player
	 * @param number
	 * @return 
	 */
	public int createMissile(Player player,int number){
		Entity e;
		for(int k = 0;k < number;k++){
			e = pickTarget();
			// When no untargeted enemy is left, only the missiles created so far are counted.
			// Asking for 3 with 2 free targets returns 2000.
			if(e == null)
				return k*1000;
			additions.add(new Missile(player,e,this));
		}
		return number*1000;
	}
	/**
	 * removes the "being targeted" status from enemy
	 * @param entity
	 */
	public void removeTargetStatus(Entity entity){
		// Missiles aimed at a player have no enemy target to release.
		if(((Missile)entity).getTarget().type != "Player1" && ((Missile)entity).getTarget().type != "Player2")
			((Enemy)((Missile)entity).getTarget()).releaseTarget();
	}
	public Enemy getCopyOfEnemy(int t,int x,int y,int timer,Brain b){
		Enemy palautus = new Enemy();
		
		// Every matching blueprint adds a copy to enemiesList, but only the copy of the last match
		// is returned.
		for(Enemy e : enemyBluePrints){
			if(e.typeMatches(t)){
				int currentIndex = 0;
				int currentArray = 0;
				// Fresh atoms are made for each copy so moving or damaging one enemy leaves the
				// blueprint untouched.
				Atom uusi[][] = new Atom[e.rep.length][e.rep[0].length];
				for(Atom[] aa : e.rep){
					for(Atom a : aa){
						uusi[currentIndex][currentArray] = new Atom(a.x_coord,a.y_coord,a.material);
						currentArray++;
					}
					currentArray = 0;
					currentIndex++;
				}
			
				palautus.tuleeSivusta = e.tuleeSivusta;
				palautus.setType(t);
				palautus.speed = e.speed;
				palautus.setPoints(e.getPoints());
				palautus.rep = uusi;
				palautus.setBrain(b);
				palautus.setTimer(timer);
				palautus.middle.x = x;
				palautus.middle.y = y;
				palautus.xborder = e.xborder;
				palautus.yborder = e.yborder;
				palautus.xx = x;
				palautus.yy = y;
				palautus.world = this;
				palautus.massMultiplier = e.massMultiplier;
				palautus.shields = e.shields;
				// middle is set before fixMiddle and the destination, which are derived from it.
				palautus.fixMiddle();
				palautus.setDestinationToMiddle();
				enemiesList.add(palautus);	
			}
		}
		return palautus;
	}
	public Player createNewPlayer(int i){
		Player palautus;
		// Copy mode 1 keeps the asset materials, mode 0 turns every atom into material 6 and mode
		// 2 into material 1; only that last one passes true to Player.
		if(i == 1)
			palautus = new Player(xsize/2-20,ysize-30,this,copyArrayList(players,1),false);
		else if(i ==2)
			palautus = new Player(xsize/2-20,ysize-30,this,copyArrayList(players,0),false);
		else
			palautus = new Player(xsize/2-20, ysize-30, this, copyArrayList(players, 2), true);
		// The player is registered as an entity so it is updated and collision checked with the
		// rest.
		allEntities.add(palautus);
		return palautus;
	}
	public int[] getTypesOfEnemies(){
		int[] palautus = new int[enemyBluePrints.size()];
		int p = 0;
		for(Enemy e : enemyBluePrints){
			palautus[p] = e.getTypeInt();
			p++;
		}
		return palautus;
	}
	
	
}
