package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

import java.util.function.BooleanSupplier;

/** Drives the app from its main screen, as a user does. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBlockingAudioTrack.class)
public abstract class MorseTestBase {
	ActivityController<morse> main;
	morse app;
	private Intent request;

	@Before
	public void clearSamples() {
		ShadowBlockingAudioTrack.writes.clear();
	}

	SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Starts the main screen; runs are kept short with a limit of groups. */
	void launch(int groups) {
		prefs().edit().putInt("GROUP_MAX", groups).commit();
		main = Robolectric.buildActivity(morse.class).setup();
		app = main.get();
		idle();
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	String text(int id) {
		return ((TextView) app.findViewById(id)).getText().toString();
	}

	void click(int id) {
		app.findViewById(id).performClick();
		idle();
	}

	void menu(int id) {
		Menu menu = new RoboMenu(app);
		app.onCreateOptionsMenu(menu);
		app.onOptionsItemSelected(menu.findItem(id));
		idle();
	}

	/** Starts a practice run with the toggle and waits until it has stopped itself. */
	void practice() throws InterruptedException {
		app.findViewById(R.id.Button01).performClick();
		waitForEnd();
	}

	void waitForEnd() throws InterruptedException {
		ToggleButton toggle = (ToggleButton) app.findViewById(R.id.Button01);
		waitUntil(60000, () -> !toggle.isChecked() && app.findViewById(R.id.Button02).isEnabled());
		assertFalse("run did not end", toggle.isChecked());
	}

	/** Lets the worker run, handling its messages, until done or after about that many ms. */
	void waitUntil(int millis, BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < millis && !done.getAsBoolean(); i++) {
			Thread.sleep(1);
			idle();
		}
	}

	/** Opens the screen that the main screen asked for; the main screen is stopped meanwhile. */
	<T extends Activity> ActivityController<T> open(Class<T> screen) {
		request = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), request.getComponent().getClassName());
		main.pause().stop();
		return Robolectric.buildActivity(screen, request).setup();
	}

	/** Leaves the screen and returns to the main screen with its result. */
	void back(ActivityController<? extends Activity> screen) {
		screen.pause().stop().destroy();
		main.restart();
		shadowOf(app).receiveResult(request, Activity.RESULT_CANCELED, null);
		main.resume();
		idle();
	}
}
