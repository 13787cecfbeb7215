/*
 * Checks the ordering of Hiscoretable, its ten-entry limit, and that it survives Java
 * serialization intact.
 */
package peli;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class HiscoretableTest {
	
	private Hiscoretable taulu = new Hiscoretable();
	
	@Test
	public void aSavedScoreComesBackFromTheObjectStreamInOrder() throws Exception {
		// The scores go in out of order and come back ascending, with each name and medal moved
		// along with its score.
		taulu.putNewScore(40, "raah", "!");
		taulu.putNewScore(90, "eka", "#$");
		taulu.putNewScore(10, "vika", "");
		ByteArrayOutputStream tiedosto = new ByteArrayOutputStream();
		new ObjectOutputStream(tiedosto).writeObject(taulu);
		Hiscoretable luettu = (Hiscoretable) new ObjectInputStream(
				new ByteArrayInputStream(tiedosto.toByteArray())).readObject();
		assertEquals(Arrays.asList("vika", "raah", "eka"), luettu.getNames());
		assertEquals(Arrays.asList(10, 40, 90), luettu.getScores());
		assertArrayEquals(new String[] {"", "!", "#$"}, luettu.getMedals());
	}
	
	@Test
	public void aFullTableTakesOnlyBetterScoresAndDropsItsLowest() {
		for(int k = 1; k <= 10; k++) {
			assertTrue(taulu.checkScores(0));
			taulu.putNewScore(k * 10, "n" + k, "");
		}
		// The table is full with 10 to 100, so a score of 10 only ties the lowest and is refused,
		// while 11 beats it.
		assertFalse(taulu.checkScores(10));
		assertTrue(taulu.checkScores(11));
		// The insertion loop stops at index 4, the existing 50, so the new 50 goes in below it.
		// That makes eleven entries, so the 10 is dropped and "uusi" moves to index 3.
		taulu.putNewScore(50, "uusi", "");
		assertEquals(10, taulu.getScores().size());
		assertEquals(Arrays.asList(20, 30, 40, 50, 50, 60, 70, 80, 90, 100), taulu.getScores());
		assertEquals("uusi", taulu.getNames().get(3));
		assertEquals(10, taulu.getMedals().length);
	}
}
