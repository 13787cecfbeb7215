/*
 * Drives View's inner Optiot class directly, built from a throwaway View, by highlighting a key
 * box and typing a key as the options views do.
 */
package peli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * The key options pages, as the Options views drive them.
 */
public class OptiotTest {
	
	private View.Optiot valinnat = new View(800, 800, 4).new Optiot(800, 800);
	
	@Test
	public void aTypedKeyRebindsTheHighlightedBox() {
		View.Optio normalShot = valinnat.optiot.get(0);
		normalShot.box.highlight = true;
		// Q is free on page 1, so the highlighted normal-shot box takes it and loses its
		// highlight.
		assertFalse(valinnat.checkCollisions("Q", 1));
		valinnat.changeHighlightedOption("Q");
		assertEquals(Keyboard.KEY_Q, valinnat.NORMALSHOT);
		assertEquals("Q", normalShot.box.nimi);
		assertFalse(normalShot.box.highlight);
	}
	
	@Test
	public void aKeyInUseIsFoundOnlyOnItsOwnPage() {
		valinnat.twoploptiot.get(0).box.highlight = true;
		// Collisions are checked only on the page asked for. Z clashes on page 1, yet from page 2
		// it is still given to player 1's normal shot.
		assertTrue(valinnat.checkCollisions("r", 2));
		assertFalse(valinnat.checkCollisions("Z", 2));
		assertTrue(valinnat.checkCollisions("Z", 1));
		valinnat.changeHighlightedOption("Z");
		assertEquals(Keyboard.KEY_Z, valinnat.PL1NORMALSHOT);
		assertEquals(Keyboard.KEY_Z, valinnat.NORMALSHOT);
	}
}
