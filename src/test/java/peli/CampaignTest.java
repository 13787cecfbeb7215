/*
 * Plays the campaign the way View runs it, with a Universe built over the same Model. A click on a
 * fleet, stepped through Universe.Live, becomes a battle fought in the Model, and afterMath feeds
 * the battle's outcome back to the map. The other tests set planet owners and fleet fields by hand
 * to reach the win, loss, orbit and return cases directly.
 */
package peli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/**
 * The campaign as View runs it: map, a click, the battle in the Model, back to the map.
 */
public class CampaignTest {
	
	private Model model = new Model(800, 800, 4);
	private Universe maailma = new Universe(model);
	
	@Test
	public void clickingAnEnemyFleetLeadsToABattleWithTheFleetsStrength() {
		model.newGame("Campaign", 0);
		maailma.setPlayer(model.createNewPlayer(1));
		// Thirty ticks run before a fleet's position is read and clicked. Up to 5000 more ticks
		// then wait for the mode to turn to Attack.
		for(int k = 0; k < 30; k++)
			maailma.Live();
		Fleet fleet = maailma.getFleets().get(0);
		maailma.clickedCoordinates((int) fleet.xLoc, (int) fleet.yLoc);
		for(int k = 0; k < 5000 && maailma.getMode() != "Attack"; k++)
			maailma.Live();
		assertEquals("Attack", maailma.getMode());
		// The battle holds as many enemies as the clicked fleet is strong.
		assertEquals(fleet.getStrength(), model.getNumberOfEnemies());
		
		// The campaign player is given to the Model and added to its entities by hand, so
		// afterMath reads a living player 1 after the enemies are killed.
		model.setPlayer(1, maailma.getPlayer());
		model.allEntities.add(maailma.getPlayer());
		for(Entity e : model.getAll())
			if(e instanceof Enemy) e.alive = false;
		model.Live();
		assertEquals("Campaign Over", model.getState());
		maailma.afterMath(model.getPlayer(1).alive, model.getNumberOfEnemies());
		assertEquals("Campaign", maailma.getMode());
		// A won battle leaves the fleet with no strength and the map back in Campaign mode.
		assertEquals(0, fleet.getStrength());
	}
	
	@Test
	public void theCampaignIsWonWithNoEnemyPlanetsAndLostWithNoOwnPlanets() {
		maailma.setPlayer(model.createNewPlayer(1));
		// Handing every enemy planet to no one wins on the next tick. In a fresh Universe, giving
		// planet 0 to the enemy loses.
		for(Planet p : maailma.getPlanets())
			if(p.getOwner() == "Enemy") p.owner = "None";
		maailma.Live();
		assertEquals("Campaign Won!", maailma.getMode());
		
		maailma = new Universe(model);
		maailma.setPlayer(model.createNewPlayer(1));
		maailma.getPlanets().get(0).owner = "Enemy";
		maailma.Live();
		assertEquals("Campaign Lost!", maailma.getMode());
	}
	
	@Test
	public void aFleetArrivingAtAnOwnPlanetWithNoFleetTakesItsOrbit() {
		Planet koti = maailma.getPlanets().get(0);
		Fleet f = new Fleet(koti, "Player1", maailma);
		// The home planet's fleet leaves orbit, and f is set flying with no current planet. Two
		// ticks should then bring f into the empty orbit at strength 1.
		koti.currentFleetLeftOrbit();
		f.current = null;
		f.inOrbit = false;
		f.setTarget(koti);
		f.Live();
		f.Live();
		assertSame(f, koti.getFleetInOrbit());
		assertEquals(1, f.getStrength());
	}
	
	@Test
	public void aFleetWhoseMissionEndsInFlightReturnsToItsNearestPlanetOrWaitsWithoutOne() {
		ArrayList<Planet> planets = maailma.getPlanets();
		planets.clear();
		Planet koti = new Planet(50, 80, "A", maailma);
		Planet kohde = new Planet(450, 480, "B", maailma);
		Planet vapaa = new Planet(250, 280, "C", maailma);
		koti.setOwner("Enemy");
		kohde.setOwner("Player1");
		planets.add(koti);
		planets.add(kohde);
		Fleet f = new Fleet(koti, "Enemy", maailma);
		// Strength 59 is added here, and the last check expects 60 once the fleet has returned.
		f.addToStrength(59);
		f.liveIt();
		assertEquals("Attack", f.getMode());
		// The target becomes an enemy planet mid-flight and a free planet is added. The fleet is
		// then expected to reach Colonize near its home.
		kohde.owner = "Enemy";
		planets.add(vapaa);
		for(int k = 0; k < 100 && f.getMode() != "Colonize"; k++)
			f.liveIt();
		assertTrue(f.areTheyClose(f.xLoc, f.yLoc, koti.xPlace, koti.yPlace));
		// With every planet owned by the player, the next tick should send the fleet to Return to
		// Base.
		vapaa.owner = koti.owner = kohde.owner = "Player1";
		f.liveIt();
		assertEquals("Return to Base", f.getMode());
		assertEquals(60, f.getStrength());
	}
}
