/*
 * Checks the four text modes reached with the mode button: callsigns and English words are played
 * two to a line with fixed padding, QSO texts follow the shape of a contact, and own text is
 * edited in the text screen and then played upper-cased with uncoded characters dropped.
 */
package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

public class ModesTest extends MorseTestBase {

	/**
	 * Presses the mode button n times from the default 5-group mode: 1 gives callsigns, 2 QSO, 3
	 * words, 4 own text.
	 */
	private void mode(int mode) {
		for (int i = 0; i < mode; i++) {
			click(R.id.modeButton);
		}
	}

	/** The two items of an output line, with the padding that pairs them (modes 1 and 3) checked. */
	private String[] pairs(String output) {
		// Splits on runs of spaces, so the padding between the two items does not produce empty
		// items.
		String[] items = output.trim().split(" +");
		assertEquals(output, 2, items.length);
		// For a first item of 10 or fewer characters, the second must start at column 11: for
		// example K1ABC (5 characters) followed by 6 spaces.
		if (items[0].length() <= 10) {
			assertEquals(output, 11, output.indexOf(items[1], items[0].length()));
		}
		return items;
	}

	@Test
	public void callsignModePlaysTwoCallsignsToALine() throws Exception {
		launch(2);
		mode(1);
		practice();
		List<String> list = Arrays.asList(new calls().call);
		for (String item : pairs(text(R.id.TextView01))) {
			// A callsign may carry a /P, /QRP or /M suffix, which is stripped before it is looked
			// up in the list.
			assertTrue(item, list.contains(item.replaceAll("/(P|QRP|M)$", "")));
		}
	}

	@Test
	public void qsoModePlaysQsoTexts() throws Exception {
		launch(1);
		mode(2);
		practice();
		String output = text(R.id.TextView01);
		// The line must open with CQ CQ CQ or a callsign, contain DE and a callsign, and close
		// with K or with * for SK.
		assertTrue(output, output.matches("(CQ CQ CQ|[A-Z0-9]+) DE [A-Z0-9]+ .*(K|\\*)"));
	}

	@Test
	public void wordModePlaysTwoEnglishWordsToALine() throws Exception {
		launch(2);
		mode(3);
		practice();
		List<String> list = Arrays.asList(new words().list);
		for (String item : pairs(text(R.id.TextView01))) {
			// Items are played in upper case, so they are lowered before the lookup.
			assertTrue(item, list.contains(item.toLowerCase()));
		}
	}

	@Test
	public void ownTextIsEditedThenPlayedSkippingWhatHasNoCode() throws Exception {
		launch(1);
		mode(4);
		click(R.id.charsetButton);
		ActivityController<text> editor = open(text.class);
		EditText field = (EditText) editor.get().findViewById(R.id.EditText01);
		// The editor is expected to show the same default text that the main screen uses.
		assertEquals("this is a test", field.getText().toString());
		field.setText("cq de-k1abc");
		editor.get().findViewById(R.id.okButton).performClick();
		back(editor);

		practice();
		// Input cq de-k1abc is expected to come out as CQ DEK1ABC: letters upper-cased, the hyphen
		// dropped as having no code.
		assertEquals("CQ DEK1ABC", text(R.id.TextView01));
	}
}
