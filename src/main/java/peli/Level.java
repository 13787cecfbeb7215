/*
 * Holds the enemy waves of a stage and gathers enemies from them. The model-based constructor
 * builds one wave per enemy type the model reports; getEnemies asks each wave to populate itself
 * for a level number and joins the results, and getEnemiesAmount splits a requested count into
 * random batches drawn from random waves.
 */
package peli;

import java.util.ArrayList;
import java.util.Random;

public class Level {
	protected ArrayList<Wave> waves = new ArrayList<Wave>();
	Level(){}
	public void addWave(Wave w){
		waves.add(w);
	}
	Level(Model w){
		for(int type:w.getTypesOfEnemies()){
			waves.add(new Wave(w,type));
		}
	}
	/**
	 * Uses the first wave only, so at least one wave must exist.
	 */
	public Enemy getEnemy(int x,int y,int timer,Brain b, Model w, int type){
		return waves.get(0).returnEnemy(x, y, timer, b, w, type);
		
	}
	public ArrayList<Entity> getEnemies(int level){
		ArrayList<Entity> palautus = new ArrayList<Entity>();
		for (Wave w:waves){
			w.populateEnemies(level);
			for(Entity e: w.getEnemies(0, 0)){
				palautus.add(e);
			}
		}
		return palautus;
		
	}
	public Wave getWaveByType(int type){
		for (Wave w:waves){
			if(w.type == type) return w;
		}
		return null;
	}
	/**
	 * Each pass draws a batch of 1 to i-1 (a draw of 0 becomes 1, and i=1 gives 1) from a random
	 * wave, skipping waves of type 1. Because no batch exceeds the remaining count, i ends at
	 * exactly 0; for example i=5 with batches 3 and 2 ends after two passes. The count left after
	 * the batch is passed on to the wave as well.
	 */
	public ArrayList<Entity> getEnemiesAmount(int i){
		Random r = new Random();
		ArrayList<Entity> palautus= new ArrayList<Entity>();
		int amount =0;
		while (i>0){
			amount = r.nextInt(i);
			if(amount == 0) amount = 1;
			int aalto=r.nextInt(waves.size());
			if((amount > 0)&&!(waves.get(aalto).type==1)){
			i-=amount;
			palautus.addAll(waves.get(aalto).getEnemies(amount,i));
			}
		}
		return palautus;
	}
}
