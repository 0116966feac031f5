/*
 * Runs a Morse code trainer screen. It picks text by mode: random five-character groups, items
 * from the calls, qso1 and words classes, the stored own text, or the ebook text. A background
 * thread plays that text on an audio device as dot, dash and gap sample buffers, while the screen
 * shows the played text and the progress. Settings and run state live in the default
 * SharedPreferences: updateFromPreferences turns stored integers into timings and sample arrays,
 * and updatePreferences writes them back with the offsets reversed. The worker and the main thread
 * share running, sb and the counters, and the worker reaches views only by sending numbered
 * messages to handler.
 */
package com.drasavio.morsetrainer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Random;

public class morse extends Activity {

	// Sub-Activities:
	private final int SHOW_PREFERENCES = 1;
	private final int SHOW_CHARSELECTION = 2;
	private final int TEXT = 3;
	private final int BROWSER = 4;
	private final int OTHER = 5;

	// Application Settings:
	private AndroidAudioDevice device;
	/**
	 * fs is true when the next item in modes 1 and 3 starts a line: such items are laid out two
	 * per line.
	 */
	private boolean waveform, theme, fs;
	private float frequency, dot_dash_ratio, speed, fade, spacing,
			spacing_letter, spacing_word;
	private String text, ebook, callsign;
	/**
	 * Sample buffers built in updateFromPreferences and written to the device by playMorse on the
	 * worker thread.
	 */
	private double[] dash, dot, space, space_letter, space_word;
	private int mode;
	/**
	 * Flags stored under LETTER, NUMBER, EXTRA and CUSTOM; here they are only loaded and saved.
	 */
	private boolean[] statestemp;

	// Application Variables:

	public static final int THREAD_PRIORITY_DEFAULT = -17;
	/**
	 * group_counter counts finished items out of group_max; qsolastchar is the position of the
	 * next character in callsign, and 0 means a new item must be fetched.
	 */
	private int group_counter, group_max, qsolastchar;
	/**
	 * sb collects the played text; sb1 is pointed at the same builder so handler message 3 shows
	 * the live buffer.
	 */
	private StringBuilder sb, sb1;
	private Boolean running, screen;
	/**
	 * threadFinished is set false at the start of each worker iteration and true at its end;
	 * onStop waits on it and the start button requires it.
	 */
	private boolean threadFinished, threadFinished1;
	/**
	 * Records whether wl is held, so the worker acquires it once per run and releases it only if
	 * held.
	 */
	volatile boolean wakelock;
	/**
	 * lastchar1 and lastcharmorse hold the last played character and its dot-dash form for the
	 * header line.
	 */
	private String lastchar1, lastcharmorse, Version, dialogheader,
			groupbuttontext,outputBuffer;
	private PowerManager pm;
	private PowerManager.WakeLock wl;
	/**
	 * Time of the last save, compared in changeTheme to decide whether to resume a run.
	 */
	private long time;
	LinearLayout outside;
	LinearLayout inside;
	int x;

	// User objects:
	private ToggleButton button1;
	private ProgressBar mProgress;
	private Button button2, groupbutton, charsetbutton, modebutton;
	private TextView output, header, progress_number, modeview;

	// Constructor
	public morse() {
		// Character array
		this.characters = new char[] { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
				'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
				'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5',
				'6', '7', '8', '9', '.', ',', '/', '?', '=', ' ' };

		// Morse String word array
		this.wordchar = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.,/?=+*@!(): ";

		// Morse code array
		this.morsecode = new String[] { "01", "1000", "1010", "100", "0",
				"0010", "110", "0000", "00", "0111", "101", "0100", "11",
				"10", "111", "0110", "1101", "010", "000", "1", "001", "0001",
				"011", "1001", "1011", "1100", "11111", "01111", "00111",
				"00011", "00001", "00000", "10000", "11000", "11100", "11110",
				"010101", "110011", "10010", "001100", "10001", "01010",
				"000101", "011010", "101011", "10110", "101101", "111000" };

		// group_max, mode, fs, qsolastchar and group_counter are later overwritten from stored
		// values by updateFromPreferences.
		this.group_counter = 0;
		this.group_max = 10;
		this.statestemp = new boolean[] { true, false, false, false };
		Version = "1.68";
		running = false;
		fs = true;
		mode = 0;
		qsolastchar = 0;
		lastchar1 = "";
		lastcharmorse = "";
		screen = false;

		threadFinished = false;
		threadFinished1 = false;
		time = 0;
	}

	// Characters array
	char[] characters;

	// Word chars string
	private String wordchar;

	// Morse code array
	private String[] morsecode;
	/**
	 * Indexed from 1: charstates[i] enables wordchar index i-1 for five-character groups. Only
	 * slots 1 to 48 are filled, so A is slot 1 and ':' is slot 48.
	 */
	private boolean[] charstates;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		outside = (LinearLayout) findViewById(R.id.linearLayout6);

		sb = new StringBuilder();
		sb1 = new StringBuilder();
		// Must exist before changeTheme, because updateFromPreferences writes into it.
		charstates=new boolean[50];

		// Reset the element spacing on every start
		Context context = getApplicationContext();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		// A stored 0 loads as a spacing of 1 dot unit.
		editor.putInt("SPACING", 0);
		editor.commit();

		// Main activity

		device = new AndroidAudioDevice();

		super.onCreate(savedInstanceState);
		// From here on, sb1 and sb are the same builder.
		sb1 = sb;
		// Queued messages run on the main looper after onCreate returns, so changeTheme has bound
		// the views and loaded speed and frequency by then.
		handler.sendEmptyMessage(3);
		handler.sendEmptyMessage(1);
		// Loads preferences, binds views, restores the output and may resume a run.
		changeTheme();
	}

	// Main Thread
	// starts and ends the morse thread
   	public void startmorseThread() {

		new Thread() {

			int x;

			public void run() {
				int character;

				// Message 4 disables the mode, group, charset and clear buttons while the worker
				// runs; message 5 at the end enables them again.
				handler.sendEmptyMessage(4);
				// The device is started before any writeSamples call and ended after the loop.
				device.Start();

				// running is checked only between characters, so a stop takes effect once the
				// current character or gap has been written.
				while (running) {

					// Any Throwable from one step is caught so the loop goes on; threadFinished is
					// still set afterwards.
					try {
						threadFinished = false;
						if (wakelock==false)
                        {
                                wl.acquire();
                                wakelock=true;
                                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
                        }

						// Get character
						if (qsolastchar == 0) {
							// A new item is fetched here. getText1 appends '#' as its end marker;
							// '#' is not in wordchar, so its index lookup gives -1 and the branch
							// below handles it.
							callsign = getText1(mode);
						}

						// Index of actual Char in wordchar array
						character = wordchar.indexOf(callsign
								.charAt(qsolastchar), 0);

						// New line/space handling:
						if (callsign.charAt(qsolastchar) == '#') {
							// Example: for the item "ABCDE#" (length 6), the first item on a line
							// gets 12 - 6 = 6 spaces of padding, and the next item ends the line.
							if ((mode == 3) || (mode == 1)) {
								if (fs) {
									fs = false;

									for (x = 0; x < 12 - callsign.length(); x++)
										sb.append(" ");
								} else {
									sb.append("\n");
									fs = true;
								}
							} else {
								sb.append(" ");
							}

							// Each '#' completes one item. On reaching group_max, message 0 clears
							// running and message 2 unchecks the toggle, so the loop exits after
							// this word gap.
							group_counter++;
							handler.sendEmptyMessage(1);
							if (group_counter >= group_max) {
								handler.sendEmptyMessage(0);
								handler.sendEmptyMessage(2);
							}

							// Resetting to 0 makes the next iteration fetch a new item.
							qsolastchar = 0;

							// In modes 2 and 4, every item also starts a new line.
							if ((mode == 2) || (mode == 4) || (mode==4)) {
								sb.append("\n");
							}

							// Send Codes to Device
							playMorse(100);
						} else {
							// The position advances before the lookup result is used. If the
							// character is not in wordchar, substring throws, and the loop then
							// continues with the following character.
							qsolastchar++;
							sb.append(wordchar.substring(character,
									character + 1));
							// Index 48 is the trailing space of wordchar. morsecode has entries
							// only for 0 to 47, so a space plays just a word gap.
							if (character == 48) {
								playMorse(100);
							} else
								playMorse(character);
						}
					}

					catch (Throwable t) {
					}
					// Marks an iteration boundary for onStop and the start button.
					threadFinished = true;
				}
				// Releases the wake lock only if this run acquired it.
				if (wakelock)
	            {
				wl.release();
	            wakelock=false;
	            }
				device.End();
				handler.sendEmptyMessage(5);

			}

		}.start();
	}

	// Handler to process messages from threads
	// -----------------------------------------------------------
	private volatile Handler handler = new Handler() {

		// Message codes: 0 stops the run, 1 updates the progress, 2 unchecks the toggle, 3
		// refreshes the output and header, 4 disables the controls, 5 enables them. All of them
		// run on the main thread that created the handler.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case (1):
				// Integer percentage, e.g. 3 of 20 items gives 15.
				mProgress.setProgress(group_counter * 100 / group_max);
				progress_number.setText(Integer.toString(group_counter) + "/"
						+ Integer.toString(group_max));
				break;

			case 2:
				button1.setChecked(false);
				break;

			case 3:
				output.setText(sb1);
				// Only the integer parts of speed and frequency are shown, followed by the last
				// character and its dot-dash form.
				header.setText((int) speed + "wpm  " + (int) frequency + "Hz  "
						+ lastchar1 + "  " + lastcharmorse);
				break;

			case 0:
				// The worker sees this at its next loop check.
				running = false;
				break;
			case 4:
				button2.setEnabled(false);
				groupbutton.setEnabled(false);
				charsetbutton.setEnabled(false);
				modebutton.setEnabled(false);
				break;
			case 5:
				button2.setEnabled(true);
				groupbutton.setEnabled(true);
				charsetbutton.setEnabled(true);
				modebutton.setEnabled(true);
				break;
			}

		}

	};


	// -----------------------------------------------------------

    @Override
    public void onPause() {
            super.onPause();
            outputBuffer=output.getText().toString();
    }   
	
    @Override
    public void onStop() {
            super.onStop();
            button1.setChecked(false);
            // Preferences are saved before running is cleared, so RUNNING is stored as true if
            // playback was active, together with TIME. changeTheme uses both to resume within 2000
            // ms.
            updatePreferences();
            running=false;
            // Blocks the main thread in 1 ms steps until the worker finishes its current
            // iteration.
            while (threadFinished==false)
            {
                     SystemClock.sleep(1);
            }
    }


	@Override
	public void onResume() {
		super.onResume();
        // Lets the start button accept a press after returning to this screen.
        threadFinished=true;
	
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		if (outside != null) {
			// Padding scales with the layout, e.g. a width of 1220 px gives 100 px left and right.
			int plr = (int) (outside.getWidth() / 12.2f);
			int ptb = (int) (outside.getHeight() / 11.2f);

			outside.setPadding(plr, ptb, plr, ptb);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Empty overload with no parameter; the system calls only the boolean version above.
	 */
	public void onWindowFocusChanged() {
	}

	private String getFive() {
		char temp;
		StringBuilder sb1 = new StringBuilder();
		Random randomizer = new Random(System.currentTimeMillis());

		for (int x = 0; x < 5; x++) {
			do {
				// nextInt(48) gives 0 to 47, exactly the indices that have a morsecode entry, and
				// charstates[temp+1] checks the matching 1-based flag. At least one of slots 1 to
				// 48 must be true, or the do-while never ends.
				temp = (char) randomizer.nextInt(48);
			} while (charstates[temp+1] == false);
			sb1.append(wordchar.substring(temp, temp + 1));
		}

		return sb1.toString();
	}

	/**
	 * Chooses by the mode field. A mode above 5 yields just "#", which counts as an empty item.
	 */
	private String getText1(int modeval) {
		String tx="";

		if (mode == 0) {
			tx = getFive();
		} else if (mode == 1) {
			calls call = new calls();
			tx=call.getcall().toUpperCase();
		} else if (mode == 2) {
			qso1 qso = new qso1();
			tx=qso.getcall().toUpperCase();
		} else if (mode == 3) {
			words word = new words();
			tx=word.getword().toUpperCase();
		} else if (mode == 4) {
			tx=(text.toUpperCase());
		} else if (mode == 5) {
			// Ebook text is not upper-cased, so lowercase letters are not found in wordchar.
			tx=(ebook);
		}

		return tx + "#";
	}

	private void playMorse(int number) {
		threadFinished1 = false;
		int count, length;
		char element;
		// Any value outside 0 to 100 is treated as 100, a word gap.
		if (number < 0 || number > 100) {
			number = 100;
		}

		if (number != 100) {
			lastchar1 = wordchar.substring(number, number + 1);
			lastcharmorse = convertdotdash(morsecode[number]).toString();

			length = morsecode[number].length();
			// Each element is followed by one element gap, the last one included. For example, A
			// ("01") writes dot, gap, dash, gap.
			for (count = 0; count <= length - 1; count++) {
				element = morsecode[number].charAt(count);
				if (element == '0') {
					device.writeSamples(dot);
				} else if (element == '1') {
					device.writeSamples(dash);
				}
				device.writeSamples(space);
			}
			// The letter gap is written in two halves around the screen refresh, so the output and
			// header update while the gap sounds.
			device.writeSamples(space_letter);

			sb1 = sb;
			handler.sendEmptyMessage(3);

			device.writeSamples(space_letter);
			threadFinished1 = true;
		} else {
			device.writeSamples(space_word);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.einstellungen:
			// Playback is stopped and settings saved before the settings screen opens; its result
			// reloads them in onActivityResult.
			running = false;
			updatePreferences();
			Intent i = new Intent(this, settings.class);
			startActivityForResult(i, SHOW_PREFERENCES);
			return true;
		case R.id.other:
		 Intent myIntent=new Intent(this,help.class);
		    // Opens the help activity on a page bundled in the app assets.
		    myIntent.putExtra("URL", "file:///android_asset/otherapps/index.html" );
		    startActivityForResult(myIntent,OTHER);
			return true;

		case R.id.about:
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			// The about dialog shows the Version string.
			ab.setTitle("关于");
			ab.setMessage(Html
					.fromHtml("Morse Trainer <<BR>版本号 "
							+ Version
							+ "<BR>版权所有(c) 2010-2012 Example Apps LLC<BR>问题或建议请联系 info@trainer.example<BR><BR>汉化版本由 N0CALL 提供。汉化作者不拥有该软件的版权，不对汉化后的软件作出任何明确或暗示的保证，使用者应自行承担使用风险。<BR><BR>汉化版本号：2013.0808.1620<BR>汉化问题请登录 www.hellocq.net 论坛 CW 版发帖，或联系 n0call@mail.example"));
			ab.setPositiveButton("确认", null);
			ab.show();
			return true;

		case R.id.exit:
		

			finish();
			return true;
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == SHOW_PREFERENCES) {
			running = false;
			updateFromPreferences();
		}

		if (requestCode == SHOW_CHARSELECTION) {
			updateFromPreferences();
			// The character selection applies to five-character groups, so the mode returns to 0.
			mode = 0;
		}

		if (requestCode == TEXT) {
			updateFromPreferences();
		}
		// After the ebook browser, settings (including EBOOK) are reloaded, the output is cleared,
		// and mode 5 is saved.
		if (requestCode == BROWSER) {
			running = false;
			updateFromPreferences();
			clear();
			mode = 5;
			updatePreferences();
			clear();
		
		}

		
	}

	private void updateFromPreferences() {

		Context context = getApplicationContext();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);

		mode = prefs.getInt("MODE", 0);
		// Integer division rounds down to a multiple of 10 before adding 200, e.g. a stored 437
		// gives 630 Hz.
		frequency = prefs.getInt("FREQUENCY", 400) / 10 * 10 + 200;
		waveform = prefs.getBoolean("WAVEFORM", true);
		theme = prefs.getBoolean("THEME", false);
		fade = prefs.getInt("FADE", 10);
		// Stored values are offsets: speed is stored + 2 wpm, and the defaults give 12 wpm, a
		// ratio of 3, spacing 1, a letter spacing of 3 and a word spacing of 7 units.
		speed = prefs.getInt("SPEED", 10) + 2;
		dot_dash_ratio = prefs.getInt("DOT_DASH_RATIO", 1) + 2;
		spacing = prefs.getInt("SPACING", 0) + 1;
		spacing_letter = prefs.getInt("LETTER_SPACING", 1) + 2;
		spacing_word = prefs.getInt("WORD_SPACING", 5) + 2;
		statestemp[0] = prefs.getBoolean("LETTER", true);
		statestemp[1] = prefs.getBoolean("NUMBER", true);
		statestemp[2] = prefs.getBoolean("EXTRA", true);
		statestemp[3] = prefs.getBoolean("CUSTOM", false);
		group_max = prefs.getInt("GROUP_MAX", 20);
		// 1200 / speed is the usual dot length in milliseconds at that wpm. At 12 wpm it gives a
		// 100 ms dot, a 300 ms dash, a 100 ms element gap, two 150 ms letter halves and a 700 ms
		// word gap. Silence uses frequency 0 and fade 1.
		dash = device.generateSound(frequency, 1200.0f / speed * dot_dash_ratio,
				fade, waveform);
		space = device.generateSound(0, 1200.0f / speed * spacing, 1, waveform);
		space_letter = device.generateSound(0, 1200.0f / speed
				* (spacing_letter / 2), 1, waveform);
		space_word = device.generateSound(0, 1200.0f / speed * spacing_word, 1,
				waveform);
		dot = device.generateSound(frequency, 1200.0f / speed, fade, waveform);

		// Letters default to enabled, while digits and signs default to disabled.
		charstates[1] = prefs.getBoolean("A", true);
		charstates[2] = prefs.getBoolean("B", true);
		charstates[3] = prefs.getBoolean("C", true);
		charstates[4] = prefs.getBoolean("D", true);
		charstates[5] = prefs.getBoolean("E", true);
		charstates[6] = prefs.getBoolean("F", true);
		charstates[7] = prefs.getBoolean("G", true);
		charstates[8] = prefs.getBoolean("H", true);
		charstates[9] = prefs.getBoolean("I", true);
		charstates[10] = prefs.getBoolean("J", true);
		charstates[11] = prefs.getBoolean("K", true);
		charstates[12] = prefs.getBoolean("L", true);
		charstates[13] = prefs.getBoolean("M", true);
		charstates[14] = prefs.getBoolean("N", true);
		charstates[15] = prefs.getBoolean("O", true);
		charstates[16] = prefs.getBoolean("P", true);
		charstates[17] = prefs.getBoolean("Q", true);
		charstates[18] = prefs.getBoolean("R1", true);
		charstates[19] = prefs.getBoolean("S", true);
		charstates[20] = prefs.getBoolean("T", true);
		charstates[21] = prefs.getBoolean("U", true);
		charstates[22] = prefs.getBoolean("V", true);
		charstates[23] = prefs.getBoolean("W", true);
		charstates[24] = prefs.getBoolean("X", true);
		charstates[25] = prefs.getBoolean("Y", true);
		charstates[26] = prefs.getBoolean("Z", true);
		charstates[27] = prefs.getBoolean("ZERO", false);
		charstates[28] = prefs.getBoolean("ONE", false);
		charstates[29] = prefs.getBoolean("TWO", false);
		charstates[30] = prefs.getBoolean("THREE", false);
		charstates[31] = prefs.getBoolean("FOUR", false);
		charstates[32] = prefs.getBoolean("FIVE", false);
		charstates[33] = prefs.getBoolean("SIX", false);
		charstates[34] = prefs.getBoolean("SEVEN", false);
		charstates[35] = prefs.getBoolean("EIGHT", false);
		charstates[36] = prefs.getBoolean("NINE", false);
		charstates[37] = prefs.getBoolean("DOT", false);
		charstates[38] = prefs.getBoolean("COMMA", false);
		charstates[39] = prefs.getBoolean("SLASH", false);
		charstates[40] = prefs.getBoolean("QUESTIONMARK", false);
		charstates[41] = prefs.getBoolean("EQUAL", false);
		charstates[42] = prefs.getBoolean("AR", false);
		charstates[43] = prefs.getBoolean("SK", false);
		charstates[44] = prefs.getBoolean("AC", false);
		charstates[45] = prefs.getBoolean("EXC", false);
		charstates[46] = prefs.getBoolean("OPEN", false);
		charstates[47] = prefs.getBoolean("CLOSE", false);
		charstates[48] = prefs.getBoolean("COLON", false);
		
		fs = prefs.getBoolean("FS", true);
		screen = prefs.getBoolean("SCREEN", true);
		// RUNNING and TIME from the last save let changeTheme decide whether to resume.
		running = prefs.getBoolean("RUNNING", false);
		outputBuffer =  prefs.getString("OUTPUT", "");
		group_counter = prefs.getInt("GROUPCOUNTER", 0);
		qsolastchar = prefs.getInt("QSOLASTCHAR", 0);
		time = prefs.getLong("TIME", 0);
		text = prefs.getString("TEXT", "this is a test");
		callsign = prefs.getString("CALLSIGN", "");
		ebook = prefs.getString("EBOOK", "");

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

		// The screen setting chooses a lock that keeps the screen dimly on or only the CPU awake.
		if (screen) {
			wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
		} else {
			wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "My Tag");
		}

	}

	private void updatePreferences() {

		Context context = getApplicationContext();
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("VERSION", Version);

		// These are the inverses of the load offsets, so values round-trip, e.g. 630 Hz is stored
		// as 430 and reloads as 630.
		editor.putInt("FREQUENCY", (int) frequency - 200);
		editor.putInt("FADE", (int) fade);
		editor.putInt("SPEED", (int) speed - 2);
		editor.putInt("SPACING", (int) spacing - 1);
		editor.putInt("DOT_DASH_RATIO", (int) dot_dash_ratio - 2);
		editor.putInt("LETTER_SPACING", (int) spacing_letter - 2);
		editor.putInt("WORD_SPACING", (int) spacing_word - 2);
		editor.putInt("MODE", 0);
		editor.putBoolean("LETTER", statestemp[0]);
		editor.putBoolean("NUMBER", statestemp[1]);
		editor.putBoolean("EXTRA", statestemp[2]);
		editor.putBoolean("CUSTOM", statestemp[3]);
		editor.putInt("GROUP_MAX", group_max);
		// The MODE written last holds the current mode.
		editor.putInt("MODE", mode);
		editor.putBoolean("THEME", theme);
		editor.putBoolean("SCREEN", screen);
		editor.putBoolean("RUNNING", running);
		// The played text is saved so the next changeTheme can restore it.
		editor.putString("OUTPUT", sb.toString());
		editor.putInt("GROUPCOUNTER", group_counter);
		editor.putInt("QSOLASTCHAR", qsolastchar);
		editor.putString("CALLSIGN", callsign);
		editor.putString("EBOOK", ebook);
		editor.putBoolean("FS", fs);
		editor.putLong("TIME", SystemClock.elapsedRealtime());

		editor.commit();

	}

	/**
	 * Resets a run to its start. group_max must be nonzero for the progress division.
	 */
	private void clear() {
		output.setText("");
		sb.delete(0, sb.length());
		callsign = "";
		fs = true;
		group_counter = 0;
		qsolastchar = 0;
		progress_number.setText(Integer.toString(group_counter) + "/"
				+ Integer.toString(group_max));
		mProgress.setProgress(group_counter * 100 / group_max);

	}

	private void setMode(int modeval) {
		switch (modeval) {
		// Case 0 leaves the charset button visibility as it was; when cycling 5 to 0, it stays
		// visible from case 5.
		case 0:
			dialogheader = "字符组数";
			groupbuttontext = " groups ";
			modeview.setText("5字符组模式");
			break;

		case 1:
			// The charset button's click does nothing in modes 1 to 3, so it is hidden there.
			charsetbutton.setVisibility(View.GONE);
			dialogheader = "呼号数";
			groupbuttontext = " callsigns";
			modeview.setText("呼号模式");
			break;

		case 2:
			charsetbutton.setVisibility(View.GONE);
			dialogheader = "QSO数";
			groupbuttontext = " qso texts";
			modeview.setText("QSO模式");
			break;

		case 3:
			charsetbutton.setVisibility(View.GONE);
			dialogheader = "单词数";
			groupbuttontext = " english words";
			modeview.setText("英文单词模式");
			break;

		case 4:
			charsetbutton.setVisibility(View.VISIBLE);
			dialogheader = "文本数";
			groupbuttontext = " own text";
			modeview.setText("自定义文本");
			break;
			
		case 5:
			charsetbutton.setVisibility(View.VISIBLE);
			dialogheader = "重复次数";
			groupbuttontext = " ebook";
			modeview.setText("电子书模式");
			break;
		

		}

	}

	/**
	 * Maps '0' to '.' and '1' to '-' and skips anything else, e.g. "0110" gives ".--.".
	 */
	private StringBuilder convertdotdash(String bin) {

		StringBuilder temp = new StringBuilder();

		for (int a = 0; a < bin.length(); a++) {
			if (bin.charAt(a) == '0') {
				temp.append(".");
			} else if (bin.charAt(a) == '1') {
				temp.append("-");
			}
		}
		return temp;
	}

	private void changeTheme() {
		// Preferences must be loaded first, because the progress text, setMode and the output
		// restore use group_max, mode and outputBuffer.
		updateFromPreferences();
		// theme is forced off after loading and passed on to GroupDialog.
		theme=false;
		button1 = ((ToggleButton) findViewById(R.id.Button01));
		button2 = ((Button) findViewById(R.id.Button02));

		groupbutton = ((Button) findViewById(R.id.groupButton));
		charsetbutton = ((Button) findViewById(R.id.charsetButton));
		mProgress = ((ProgressBar) findViewById(R.id.ProgressBar01));
		output = ((TextView) findViewById(R.id.TextView01));
		header = ((TextView) findViewById(R.id.TextView03));
		modeview = ((TextView) findViewById(R.id.TextView04));

		progress_number = ((TextView) findViewById(R.id.TextView02));
		progress_number.setText("0/" + Integer.toString(group_max));

		button1.setChecked(false);
		output.setMovementMethod(ScrollingMovementMethod.getInstance());

		modebutton = ((Button) findViewById(R.id.modeButton));

		// setMode changes views, so it runs after they are bound.
		setMode(mode);
		handler.sendEmptyMessage(3);

		button1.setChecked(false);

		// Replaces the buffer with the saved OUTPUT text.
		sb.delete(0, sb.length());
		if (outputBuffer.length()>0) {sb.append(outputBuffer);}
		output.setText(sb);

		// A run is resumed only if it was running when saved and less than 2000 ms have passed
		// since then. The worker starts once the output above is restored.
		if ((running == true)
				&& ((SystemClock.elapsedRealtime() - time) < 2000)) {
			startmorseThread();
			button1.setChecked(true);
		} else {
			running = false;
		}

		button1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// A start is accepted only when no run is active and the previous worker has
				// finished; otherwise the press stops the run. If the run had reached group_max,
				// it is cleared first; if not, it continues mid-item from qsolastchar.
				if ((running == false) && (threadFinished == true)) {
					if (group_counter >= group_max) {
						clear();
					}
					running = true;
					startmorseThread();
				} else {
					running = false;
					button1.setChecked(false);
				}
			}
		});

		button2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				clear();
			}
		});

		groupbutton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// The dialog starts with the current group_max, and playback stops while it is
				// open; OnReadyListener may restart it.
				GroupDialog d = new GroupDialog(morse.this, "", "",
						new OnReadyListener(), group_max, dialogheader, theme);
				d.show();
				running = false;

			}
		});

		charsetbutton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Each of modes 0, 4 and 5 opens its own selection screen, which reports back
				// through onActivityResult.
				if (mode == 0) {
					Intent myIntent = new Intent(morse.this, keypad.class);
					startActivityForResult(myIntent, SHOW_CHARSELECTION);
				} else if (mode == 4) {
					Intent myIntent = new Intent(morse.this, text.class);
					startActivityForResult(myIntent, TEXT);
				}
				else if (mode == 5) {
					   Intent myIntent = new Intent(morse.this, browser.class);
					startActivityForResult(myIntent, BROWSER);
				}
				
				
			}
		});

		modebutton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Cycles 0, 1, ... 5, 0 and clears the output on each step.
				mode++;
				if (mode > 5)
					mode = 0;
				clear();
				setMode(mode);

			}
		});

	}


	
	/**
	 * Shows a dialog containing the Version string.
	 */
	private void Dialog() {
		AlertDialog.Builder ab = new AlertDialog.Builder(this);
		ab.setTitle("Welcome to Morsetrainer");
		ab.setMessage(Html.fromHtml("Thank you for buying Morsetrainer Version "
				+ Version
				+ "<BR><BR>Changed theme to fit on tablets and added landscape view. <BR>Added ebook mode to play text files from SD card.<BR><BR>If you like Morsetrainer please give us a feedback on Market<BR>For feedback or suggestions email us at: info@trainer.example"));
		ab.setPositiveButton("ok", null);
		ab.show();
	}

	private class OnReadyListener implements GroupDialog.ReadyListener {
		public void ready(String groups) {
			// Integer.parseInt throws NumberFormatException on non-numeric text.
			int temp = Integer.parseInt(groups);
			// Zero or a negative number leaves group_max unchanged; a valid count resets the run
			// and saves it.
			if (temp > 0) {
				group_max = temp;
				progress_number.setText(Integer.toString(group_counter) + "/"
						+ Integer.toString(group_max));
				clear();
				updatePreferences();
			}
			// If the toggle is still checked, playback starts again with the new count.
			if (button1.isChecked()) {
				startmorseThread();
				running = true;
			}
		}
	}
}
