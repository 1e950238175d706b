/*
 * Checks that MiscUtils.isInList matches array entries regardless of letter case and returns false
 * for a value the array lacks.
 */
package me.krypton.rechat.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class MiscUtilsTest {

	@Test
	void isInListIgnoresCaseAndMissesWhatIsAbsent() {
		String[] colours = { "red", "blue", "gold" };

		assertTrue(MiscUtils.isInList(colours, "GOLD"));
		assertFalse(MiscUtils.isInList(colours, "green"));
	}
}
