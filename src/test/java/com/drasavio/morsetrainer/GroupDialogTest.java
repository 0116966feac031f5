/*
 * Drives the group-limit dialog opened from groupButton: its field starts at the current limit,
 * plus and minus step it by one with a floor of 1, OK saves the typed limit to GROUP_MAX and
 * clears output and progress, while Cancel leaves the limit as it was.
 */
package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GroupDialogTest extends MorseTestBase {

	private Dialog openDialog() {
		click(R.id.groupButton);
		// getLatestDialog returns the most recently shown dialog, so it must be read after the
		// click.
		return ShadowDialog.getLatestDialog();
	}

	private String field(Dialog d) {
		return ((EditText) d.findViewById(R.id.EditText01)).getText().toString();
	}

	@Test
	public void okSetsTheTypedLimitAndClears() throws Exception {
		launch(1);
		practice();
		Dialog d = openDialog();
		assertEquals("1", field(d));
		d.findViewById(R.id.plusButton).performClick();
		d.findViewById(R.id.plusButton).performClick();
		assertEquals("3", field(d));
		((EditText) d.findViewById(R.id.EditText01)).setText("7");
		d.findViewById(R.id.okButton).performClick();
		idle();
		// The typed 7 wins over the 3 reached with plus, and progress restarts at 0.
		assertEquals("0/7", text(R.id.TextView02));
		assertEquals("", text(R.id.TextView01));
		assertEquals(7, prefs().getInt("GROUP_MAX", 0));
	}

	@Test
	public void cancelKeepsTheLimitAndMinusStopsAtOne() {
		launch(2);
		Dialog d = openDialog();
		for (int i = 0; i < 3; i++) {
			d.findViewById(R.id.minusButton).performClick();
		}
		// Starting from 2, the first minus gives 1 and the next two leave it at 1.
		assertEquals("1", field(d));
		d.findViewById(R.id.cancelButton).performClick();
		idle();
		assertEquals("0/2", text(R.id.TextView02));
	}
}
