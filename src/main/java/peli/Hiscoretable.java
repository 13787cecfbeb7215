package peli;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The ten best scores with their names and medal strings, kept in step in ascending order of
 * score. View draws entry j at y = 600 - 20*j, so the best stands at the top of the screen.
 */
public class Hiscoretable implements Serializable {
	/**
	 * Index 0 holds the lowest score. On an empty table the size check ends the test before get(0)
	 * is reached, and a tie with the lowest is refused.
	 */
	private static final long serialVersionUID = 1L;
	private static final int KOKO = 10;
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<Integer> scores = new ArrayList<Integer>();
	private ArrayList<String> medals = new ArrayList<String>();
	
	public ArrayList<String> getNames() {
		return names;
	}
	
	public ArrayList<Integer> getScores() {
		return scores;
	}
	
	public String[] getMedals() {
		return medals.toArray(new String[medals.size()]);
	}
	
	/**
	 * A table with room takes any score; a full one only a score above its lowest.
	 */
	public boolean checkScores(int score) {
		return scores.size() < KOKO || score > scores.get(0);
	}
	
	/**
	 * The new entry goes below the equal scores already there, and a full table drops its lowest.
	 */
	public void putNewScore(int score, String name, String medal) {
		int paikka = 0;
		while(paikka < scores.size() && scores.get(paikka) < score)
			paikka++;
		scores.add(paikka, score);
		names.add(paikka, name);
		medals.add(paikka, medal);
		// All three lists shrink together at index 0, or names and medals would drift from their
		// scores.
		if(scores.size() > KOKO) {
			scores.remove(0);
			names.remove(0);
			medals.remove(0);
		}
	}
}
