/*
 * Hands out an enemy's script of orders in a repeating cycle, swapping any order of type "Random"
 * for a randomly picked entry of randomOrders.
 */
package peli;

import java.util.ArrayList;
import java.util.Random;

public class Brain {
	
	public ArrayList<Idea> orders = new ArrayList<Idea>();
	public ArrayList<Idea> randomOrders = new ArrayList<Idea>();
	
	/**
	 * Starts at -1 so the first call returns orders[0].
	 */
	private int orderIndex = -1;
	private Random rand = new Random();
	
	Brain() {
		
	}
	
	Brain(Idea i) {
		this.addOrder(i);
	}
	
	public void addOrder(Idea i) {
		orders.add(i);
	}
	
	public void addRandomOrder(Idea i) {
		randomOrders.add(i);
	}
	
	/**
	 * orders must be non-empty; with three orders the index runs 0, 1, 2, then wraps back to 0.
	 */
	public Idea getNewOrder() {
		orderIndex++;
		
		if (orderIndex ==orders.size()) {
				orderIndex = 0;
		}
		
		Idea palautus;
		
		if (orders.get(orderIndex).type == "Random") {
			// randomOrders must be non-empty here, since nextInt(0) throws.
			int o = rand.nextInt(randomOrders.size());
			palautus = randomOrders.get(o);
		}
		else {
			palautus = orders.get(orderIndex);
		}
		return palautus;
	}
}
