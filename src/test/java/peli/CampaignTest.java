package peli;

import static org.junit.Assert.assertEquals;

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
		for(int k = 0; k < 30; k++)
			maailma.Live();
		Fleet fleet = maailma.getFleets().get(0);
		maailma.clickedCoordinates((int) fleet.xLoc, (int) fleet.yLoc);
		for(int k = 0; k < 5000 && maailma.getMode() != "Attack"; k++)
			maailma.Live();
		assertEquals("Attack", maailma.getMode());
		assertEquals(fleet.getStrength(), model.getNumberOfEnemies());
		
		model.setPlayer(1, maailma.getPlayer());
		model.allEntities.add(maailma.getPlayer());
		for(Entity e : model.getAll())
			if(e instanceof Enemy) e.alive = false;
		model.Live();
		assertEquals("Campaign Over", model.getState());
		maailma.afterMath(model.getPlayer(1).alive, model.getNumberOfEnemies());
		assertEquals("Campaign", maailma.getMode());
		assertEquals(0, fleet.getStrength());
	}
	
	@Test
	public void theCampaignIsWonWithNoEnemyPlanetsAndLostWithNoOwnPlanets() {
		maailma.setPlayer(model.createNewPlayer(1));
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
}
