/*
 * Checks the character keypad opened from charsetButton in 5-group mode. A key's state is read
 * from its text colour, black for chosen and white for not; group keys switch a whole set of keys
 * together, the chosen set limits the characters in the played groups, and the choice is shown
 * again when the keypad is reopened.
 */
package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class KeypadTest extends MorseTestBase {

	/**
	 * Text colour is the only state the test reads: black means the character is chosen, white
	 * that it is not.
	 */
	private int textColor(keypad k, int id) {
		return ((Button) k.findViewById(id)).getCurrentTextColor();
	}

	@Test
	public void chosenCharactersMakeTheGroups() throws Exception {
		launch(2);
		click(R.id.charsetButton);
		ActivityController<keypad> keys = open(keypad.class);
		keypad k = keys.get();
		k.findViewById(R.id.Button043).performClick(); // letters: first press all on
		k.findViewById(R.id.Button043).performClick(); // then all off
		k.findViewById(R.id.Button01).performClick(); // A back on
		k.findViewById(R.id.Button028).performClick(); // 1 on
		// Closing must finish the keypad before back returns to the main screen.
		k.findViewById(R.id.Button046).performClick(); // close
		assertTrue(k.isFinishing());
		back(keys);

		practice();
		String output = text(R.id.TextView01);
		// A limit of 2 gives two five-character groups joined by one space, each drawn only from A
		// and 1.
		assertTrue(output, output.matches("[A1]{5} [A1]{5}"));

		// The choice is shown again when the keypad opens.
		click(R.id.charsetButton);
		k = open(keypad.class).get();
		assertEquals(Color.BLACK, textColor(k, R.id.Button01));
		// Button02 was switched off with the other letters and not switched back, so it stays
		// white.
		assertEquals(Color.WHITE, textColor(k, R.id.Button02));
		assertEquals(Color.BLACK, textColor(k, R.id.Button028));
	}

	@Test
	public void groupKeysSwitchAllOnThenAllOff() {
		launch(2);
		click(R.id.charsetButton);
		keypad k = open(keypad.class).get();
		// Each row holds a group key followed by two keys of its set, used as samples of that set.
		int[][] groups = { { R.id.Button044, R.id.Button027, R.id.Button036 },
				{ R.id.Button045, R.id.Button037, R.id.Button057 } };
		for (int[] g : groups) {
			k.findViewById(g[0]).performClick();
			assertEquals(Color.BLACK, textColor(k, g[1]));
			assertEquals(Color.BLACK, textColor(k, g[2]));
			// The second press on the same group key switches the whole set off again.
			k.findViewById(g[0]).performClick();
			assertEquals(Color.WHITE, textColor(k, g[1]));
			assertEquals(Color.WHITE, textColor(k, g[2]));
		}
		// Letters start on, so the first letter-group press leaves them on.
		k.findViewById(R.id.Button043).performClick();
		// Button026 stays chosen after the press.
		assertEquals(Color.BLACK, textColor(k, R.id.Button026));
	}
}
