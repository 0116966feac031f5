/*
 * Drives the main screen of morse: default labels, a practice run with its recorded audio,
 * stopping a run, the six-mode cycle, clearing, the menu items and the state kept when the screen
 * is rebuilt. tones turns the buffers that ShadowBlockingAudioTrack recorded into a string of dots
 * and dashes by buffer length, so a run's text can be compared with what was sent to the audio
 * track.
 */
package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends MorseTestBase {
	static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	/**
	 * CODES[i] is the Morse code of LETTERS.charAt(i); both are used to map a played letter to its
	 * expected tone pattern.
	 */
	static final String[] CODES = { ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..",
			".---", "-.-", ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-",
			"...-", ".--", "-..-", "-.--", "--.." };

	@Test
	public void mainScreenOpensWithDefaults() {
		launch(20);
		assertEquals("5字符组模式", text(R.id.TextView04));
		assertEquals("12wpm  600Hz", text(R.id.TextView03).trim());
		assertEquals("0/20", text(R.id.TextView02));
	}

	@Test
	public void practiceRunPlaysGroupsAsTonesAndStopsAtTheLimit() throws Exception {
		launch(2);
		app.findViewById(R.id.Button01).performClick();
		// The clear button going disabled is the sign that the worker has started and locked the
		// controls.
		waitUntil(5000, () -> !app.findViewById(R.id.Button02).isEnabled());
		for (int id : new int[] { R.id.Button02, R.id.groupButton, R.id.charsetButton, R.id.modeButton }) {
			assertFalse(app.findViewById(id).isEnabled());
		}
		waitForEnd();

		String output = text(R.id.TextView01);
		assertTrue(output, output.matches("[A-Z]{5} [A-Z]{5}"));
		assertEquals("2/2", text(R.id.TextView02));
		assertTrue(app.findViewById(R.id.modeButton).isEnabled());
		// In an output like ABCDE FGHIJ, index 10 is the last letter played.
		char last = output.charAt(10);
		// After the run the status line gains the last character and its code, for example 12wpm
		// 600Hz  E  . for a final E.
		assertEquals("12wpm  600Hz  " + last + "  " + CODES[LETTERS.indexOf(last)], text(R.id.TextView03));

		// Every dot and dash of the output was written as a tone: 100 ms (2205 samples) a dot at
		// 12 wpm, three times that a dash.
		StringBuilder expected = new StringBuilder();
		// Spaces are removed because the gap between groups produces no tone.
		for (char c : output.replace(" ", "").toCharArray()) {
			expected.append(CODES[LETTERS.indexOf(c)]);
		}
		assertEquals(expected.toString(), tones());
	}

	@Test
	public void toggleStopsARunningPractice() throws Exception {
		launch(50);
		app.findViewById(R.id.Button01).performClick();
		// Waits for the first output so the stop lands during a running practice.
		waitUntil(5000, () -> !text(R.id.TextView01).isEmpty());
		click(R.id.Button01);
		waitForEnd();
		// The stop may take effect before or after the first group finishes, so a progress of 0 or
		// 1 is accepted.
		assertTrue(text(R.id.TextView02), text(R.id.TextView02).startsWith("0/")
				|| text(R.id.TextView02).startsWith("1/"));
	}

	@Test
	public void modeButtonCyclesTheSixModes() {
		launch(20);
		String[] labels = { "呼号模式", "QSO模式", "英文单词模式", "自定义文本", "电子书模式", "5字符组模式" };
		// The charset button is shown only in own-text, ebook and 5-group modes.
		int[] charset = { View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE };
		// Starting from the default 5-group mode, six presses go once round the cycle and end
		// where they began.
		for (int mode = 0; mode < 6; mode++) {
			click(R.id.modeButton);
			assertEquals(labels[mode], text(R.id.TextView04));
			assertEquals(charset[mode], app.findViewById(R.id.charsetButton).getVisibility());
		}
	}

	@Test
	public void clearEmptiesOutputAndProgress() throws Exception {
		launch(1);
		practice();
		assertEquals("1/1", text(R.id.TextView02));
		click(R.id.Button02);
		assertEquals("", text(R.id.TextView01));
		assertEquals("0/1", text(R.id.TextView02));
	}

	@Test
	public void aboutShowsTheVersion() {
		launch(20);
		menu(R.id.about);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertTrue(shadowOf(about).getMessage().toString().contains("1.68"));
	}

	@Test
	public void exitClosesTheApp() {
		launch(20);
		menu(R.id.exit);
		assertTrue(app.isFinishing());
	}

	@Test
	public void otherAppsOpensThePageFromTheAssets() throws Exception {
		launch(20);
		menu(R.id.other);
		ActivityController<help> page = open(help.class);
		WebView web = (WebView) page.get().findViewById(R.id.help1);
		String url = "file:///android_asset/otherapps/index.html";
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		// read returns -1 for an empty asset, so a positive first byte shows the page exists and
		// has content.
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("otherapps/index.html")) {
			assertTrue(in.read() > 0);
		}
	}

	@Test
	public void leavingAndComingBackKeepsOutputCountAndMode() throws Exception {
		launch(2);
		click(R.id.modeButton);
		click(R.id.modeButton);
		practice();
		String output = text(R.id.TextView01);
		// The activity is destroyed outright and the new one is built without a saved Bundle, so
		// output, progress and mode must come back from storage that outlives the instance.
		main.pause().stop().destroy();

		main = Robolectric.buildActivity(morse.class).setup();
		app = main.get();
		idle();
		// Trimmed on both sides, since only the items are compared, not surrounding spaces.
		assertEquals(output.trim(), text(R.id.TextView01).trim());
		assertEquals("2/2", text(R.id.TextView02));
		assertEquals("QSO模式", text(R.id.TextView04));
	}

	/** The dots and dashes written to the audio track, in order. */
	static String tones() {
		StringBuilder s = new StringBuilder();
		List<short[]> writes;
		synchronized (ShadowBlockingAudioTrack.writes) {
			// The worker thread may still be adding buffers, and iterating a synchronized list
			// needs its lock, so a copy is taken under the lock.
			writes = new ArrayList<>(ShadowBlockingAudioTrack.writes);
		}
		for (short[] w : writes) {
			boolean sound = false;
			for (short v : w) {
				// A buffer made only of zeros is a gap and is skipped; any non-zero sample marks a
				// tone.
				sound |= v != 0;
			}
			if (sound) {
				// At 12 wpm a dot lasts 1200/12 = 100 ms, which at 22050 samples per second is
				// 2205 samples, and a dash is three times that, 6615.
				assertTrue("tone of " + w.length + " samples", w.length == 2205 || w.length == 6615);
				s.append(w.length == 2205 ? '.' : '-');
			}
		}
		return s.toString();
	}
}
