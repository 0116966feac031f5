/*
 * Exercises the settings screen reached from the menu. row builds a preference's list row through
 * the list adapter, find locates a view of a given type inside it, and drag imitates a held touch
 * on a SeekBarPreference by calling its tracking callbacks around a progress change. The tests
 * check that new speed, frequency, fade and waveform reach a run and its samples, that a short
 * touch leaves the bar unchanged, that choice rows follow their dependency, and that the reset row
 * restores the defaults.
 */
package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends MorseTestBase {
	/**
	 * Set by openSettings and read by row and drag, so openSettings must run first.
	 */
	private ActivityController<settings> screen;

	private settings openSettings() {
		menu(R.id.einstellungen);
		screen = open(settings.class);
		return screen.get();
	}

	/** The row of a setting, as the settings list shows it. */
	private View row(String key) {
		// Views are built on demand from the adapter rather than taken from the screen, so each
		// call returns a fresh row.
		ListView list = screen.get().getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (key.equals(((Preference) adapter.getItem(i)).getKey())) {
				return adapter.getView(i, null, list);
			}
		}
		// A key not present in the list fails the test at once.
		throw new AssertionError(key);
	}

	/**
	 * Searches depth-first for the index-th view of the given type, counting matches among the
	 * direct children of each group.
	 */
	private <T extends View> T find(View view, Class<T> type, int index) {
		if (type.isInstance(view) && index == 0) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			int skip = 0;
			// Only direct children of the type raise skip, so matches nested deeper in an earlier
			// sibling are not counted; for a row holding a title and a value TextView, index 1
			// returns the value.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View child = ((ViewGroup) view).getChildAt(i);
				T found = find(child, type, index - skip);
				if (found != null) {
					return found;
				}
				if (type.isInstance(child)) {
					skip++;
				}
			}
		}
		return null;
	}

	/** Drags a bar to progress, holding it for the given time. */
	private void drag(String key, int progress, long millis) {
		SeekBar bar = find(row(key), SeekBar.class, 0);
		SeekBarPreference pref = (SeekBarPreference) screen.get().findPreference(key);
		// The preference's own tracking callbacks are called around setProgress, so the time
		// between them is the hold it judges.
		pref.onStartTrackingTouch(bar);
		bar.setProgress(progress);
		SystemClock.sleep(millis);
		pref.onStopTrackingTouch(bar);
	}

	@Test
	public void newSpeedFrequencyAndWaveformTakeEffect() throws Exception {
		launch(1);
		openSettings();
		// The speed row shows the speed that morse uses.
		assertEquals("12 wpm", find(row("SPEED"), TextView.class, 1).getText().toString());
		// Progress 18 reaches the main screen as 20 wpm, two above the progress, just as the
		// default progress of 10 shows as 12 wpm.
		drag("SPEED", 18, 600);
		drag("FREQUENCY", 600, 600);
		drag("FADE", 0, 600);
		// The second radio button of the waveform row is expected to store WAVEFORM as false.
		find(row("WAVEFORM"), RadioButton.class, 1).performClick();
		back(screen);

		practice();
		assertTrue(text(R.id.TextView03), text(R.id.TextView03).startsWith("20wpm  800Hz"));
		// At 20 wpm a dot lasts 60 ms: 1323 samples, sounding at once with no fade.
		boolean dot = false;
		for (short[] w : ShadowBlockingAudioTrack.writes) {
			dot |= w.length == 1323 && w[1] != 0;
		}
		// Fails unless at least one buffer had the length of a 20 wpm dot and sounded from its
		// start.
		assertTrue(dot);

		openSettings();
		assertTrue(find(row("WAVEFORM"), RadioButton.class, 1).isChecked());
		assertFalse(prefs().getBoolean("WAVEFORM", true));
	}

	@Test
	public void shortTouchPutsTheBarBack() {
		launch(1);
		openSettings();
		drag("SPEED", 30, 300);
		// A 300 ms hold is too short, so both the bar and the stored value stay at 10, while the
		// 600 ms drags elsewhere are accepted.
		assertEquals(10, find(row("SPEED"), SeekBar.class, 0).getProgress());
		assertEquals(10, prefs().getInt("SPEED", 0));
	}

	@Test
	public void shownChoiceRowsFollowTheSettingTheyDependOn() {
		launch(1);
		openSettings();
		Preference waveform = screen.get().findPreference("WAVEFORM");
		for (String key : new String[] {"SCREEN", "THEME"}) {
			RadioButton first = find(row(key), RadioButton.class, 0);
			// Once dependent on WAVEFORM, the row's radio buttons are expected to follow its
			// enabled state both ways.
			screen.get().findPreference(key).setDependency("WAVEFORM");
			waveform.setEnabled(false);
			assertFalse(key, first.isEnabled());
			waveform.setEnabled(true);
			assertTrue(key, first.isEnabled());
		}
	}

	@Test
	public void resetRestoresTheDefaults() {
		launch(1);
		openSettings();
		drag("SPEED", 30, 600);
		drag("FADE", 40, 600);
		assertEquals(30, prefs().getInt("SPEED", 0));

		ListView list = screen.get().getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if ("customPref".equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				// Clicking the customPref row is what triggers the reset.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			}
		}
		idle();
		assertEquals(10, prefs().getInt("SPEED", 0));
		// The reset puts FADE back to 8 and SPEED back to 10, shown as 12 wpm.
		assertEquals(8, prefs().getInt("FADE", 0));
		assertEquals("12 wpm", find(row("SPEED"), TextView.class, 1).getText().toString());
		assertEquals("8 %", find(row("FADE"), TextView.class, 1).getText().toString());
	}
}
