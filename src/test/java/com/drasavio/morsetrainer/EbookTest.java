/*
 * Covers ebook mode end to end: a text file written to emulated external storage shows up in the
 * file browser, picking it stores its letters under EBOOK and closes the browser, and a run with a
 * group limit of 1 plays that text. A second test checks the two messages the browser shows when
 * storage is unmounted or the folder is absent.
 */
package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;

public class EbookTest extends MorseTestBase {

	@Test
	public void pickedFileIsPlayedInEbookMode() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File folder = new File(Environment.getExternalStorageDirectory(), "MorseTrainer");
		folder.mkdirs();
		try (FileWriter w = new FileWriter(new File(folder, "book.txt"))) {
			// The newline is expected to disappear and the letters to become upper case, giving
			// HELLOWORLD.
			w.write("hello\nworld");
		}
		launch(1);
		// From the default 5-group mode, five presses reach ebook mode, following the cycle
		// checked in MainScreenTest.
		for (int i = 0; i < 5; i++) {
			click(R.id.modeButton);
		}
		click(R.id.charsetButton);
		ActivityController<browser> files = open(browser.class);
		ListView list = (ListView) files.get().findViewById(R.id.ListView01);
		assertEquals("book.txt", list.getItemAtPosition(0));
		list.performItemClick(null, 0, 0);
		assertTrue(files.get().isFinishing());
		assertEquals("HELLOWORLD", prefs().getString("EBOOK", ""));
		back(files);

		assertEquals("电子书模式", text(R.id.TextView04));
		// With a limit of 1 and no run yet, progress reads 0 of 1.
		assertEquals("0/1", text(R.id.TextView02));
		practice();
		assertEquals("HELLOWORLD", text(R.id.TextView01));
	}

	@Test
	public void browserSaysWhenStorageOrFolderIsMissing() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		browser b = Robolectric.buildActivity(browser.class).setup().get();
		assertEquals("can't access SD Card", ((TextView) b.findViewById(R.id.textView1)).getText().toString());

		// Storage is now mounted, but no MorseTrainer folder was created in this test, so the
		// second message is expected.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		b = Robolectric.buildActivity(browser.class).setup().get();
		assertEquals("no files on SD Card", ((TextView) b.findViewById(R.id.textView1)).getText().toString());
	}
}
