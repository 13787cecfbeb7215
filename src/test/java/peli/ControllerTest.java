/*
 * Feeds settings lines to Controller.processAsetukset, first the lines of the shipped config.txt
 * between its start and end markers, then lines typed by hand. Controller's settings are static
 * fields, so a value set by one test stays for the next in the same run.
 */
package peli;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class ControllerTest {
	
	@Test
	public void theShippedConfigGivesA200By200Field() throws Exception {
		List<String> rivit = Files.readAllLines(Paths.get("config.txt"));
		for(String rivi : rivit.subList(rivit.indexOf("Asetukset_alkaa") + 1, rivit.indexOf("Asetukset_loppuu")))
			Controller.processAsetukset(rivi);
		assertEquals(800, Controller.xkoko);
		assertEquals(800, Controller.ykoko);
		Model model = new Model(Controller.xkoko, Controller.ykoko, Controller.zoomlevel);
		assertEquals(200, model.getXsize());
		assertEquals(200, model.getYsize());
	}
	
	@Test
	public void linesWithoutAnEqualsSignAndUnknownKeysChangeNothing() {
		Controller.processAsetukset("zoomlevel = 2");
		Controller.processAsetukset("zoomlevel 5");
		Controller.processAsetukset("leveys=5");
		assertEquals(2, Controller.zoomlevel);
	}
}
