/*
 * Holds a strength value that getStrength returns.
 */
package peli;

public class Ship {
	protected int strength;
	


	
	public int getStrength() {
		
		return strength;
	}
	
}
