package peli;

/**
 * One order of a Brain. type names it ("Move", "Wait", "Fade in", "Fade out", "Stop", "Escape" or
 * "Random") and is compared with ==, so it is always one of these literals. value is the order's
 * argument: a Point offset for Move, an Integer time in milliseconds for Wait and the fades.
 */
public class Idea {
	public String type;
	/**
	 * Null for orders without an argument, such as Random and Escape.
	 */
	public Object value;
	
	Idea() {
		
	}
	
	Idea(String type, Object value) {
		this.type = type;
		this.value = value;
	}
}
