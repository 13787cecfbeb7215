/*
 * A planet's production cycle runs through repeated Live calls. An unowned planet (mode 0) does
 * nothing until setOwner moves it to mode 1, where production grows toward productionPotential.
 * Mode 2 then randomly adds strength to the fleet in orbit, creating that fleet and registering it
 * in the universe's fleet list when none is present. Random checks switch the planet between modes
 * 1 and 2, and the text getters report the production ratio and the current mode.
 */
package peli;

import java.util.ArrayList;
import java.util.Random;

public class Planet {
	protected int productionPotential;
	protected float actualProduction;
	protected String owner;
	protected int mode;
	protected Fleet fleetInOrbit;
	protected boolean underAttack; 
	protected Planet currentTarget;
	protected int xPlace,yPlace;
	protected String nimi;
	protected Universe maailma;
	protected int fleets;
	protected Random r = new Random();
	
	Planet(){
		productionPotential = r.nextInt(100);
		owner = "None";
		mode = 0;
	}
	Planet(int x, int y, String name,Universe u){
		productionPotential = 100;
		owner = "None";
		xPlace = x;
		yPlace = y;
		mode = 0;
		nimi = name;
		maailma = u;
	}
	public Fleet getFleetInOrbit(){
		return fleetInOrbit;
	}
	
	public void currentFleetLeftOrbit(){
		fleetInOrbit = null;
	}
	public void setFleetInOrbit(Fleet f){
		this.fleetInOrbit = f;
		f.xLoc = xPlace;
		f.yLoc = yPlace;
		f.inOrbit = true;
	}
	public void setActualProduction(float p){
		actualProduction = p;
	}
	public void setOwner(String o){
		this.owner = o;
		mode = 1;
		actualProduction = 1;
	}
	public String getName(){
		return nimi;
	}
	/**
	 * Planet lives in two phases.
	 * 1) Producing factories
	 * 2) Producing fleets
	 */
	public void Live(){
		
		// Dropping a fleet whose strength has reached zero lets addToFleets create a fresh one on
		// the next mode 2 step.
		if(fleetInOrbit != null && fleetInOrbit.strength == 0)
			fleetInOrbit = null;
		
		if(mode == 0)
			return;
		if(mode == 1){
			// productionPotential/1000 is integer division and gives 0 below 1000, so with the
			// default potential of 100, growth comes only from actualProduction/5000; at 1.0 a
			// call adds 0.0002.
			actualProduction += (actualProduction/5000)+(productionPotential/1000);
			if(actualProduction >= productionPotential || r.nextInt((int)actualProduction/10+1) > productionPotential)
				mode = 2;
		}
		if(mode == 2){
			addToFleets();
			if(actualProduction < productionPotential && r.nextInt((int)actualProduction) > 0.8*productionPotential)
				mode = 1;
		}
	}
	/**
	 * @return all planets of the universe
	 */
	private ArrayList<Planet> scanForTargets(){
		return maailma.getPlanets();
	}
	/**
	 * If there is no stationed fleet in the planet, one is created. 
	 * The new fleet is added into maailma.fleets
	 * The actual production of the planet affects how fast the fleet grows.
	 */
	private void addToFleets(){
		if(fleetInOrbit == null){
			fleetInOrbit = new Fleet(this,owner,maailma);
			maailma.fleets.add(fleetInOrbit);
		}
		// Each call grows the fleet with chance actualProduction/30000; at 100, that is about once
		// per 300 calls.
		if(r.nextInt(30000) < actualProduction)
			fleetInOrbit.addToStrength(1);
			
	}
	public String getOwner(){
		return owner;
	}
	public int getXPlace(){
		return xPlace;
	}
	public int getYPlace(){
		return yPlace;
	}
	public String getActualProductionInText(){
		// The division is in float because actualProduction is a float, so the ratio is
		// fractional; exactly zero yields empty text.
		if(actualProduction/productionPotential == 0)
			return "";
		else if(actualProduction/productionPotential < 0.2)
			return "Very Low";
		else if(actualProduction/productionPotential < 0.4)
			return "Low";
		else if(actualProduction/productionPotential < 0.6)
			return "Medium";
		else if(actualProduction/productionPotential < 0.7)
			return "Good";
		else if(actualProduction/productionPotential < 0.9)
			return "Very Good";
		else
			return "Full";
	}
	public String getProductionInText(){
		if(mode == 0)
			return "";
		if(mode == 1)
			return "Building: Factories";
		else
			return "Building: Fleets";
	}
	
}
