package com.drasavio.morsetrainer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowBlockingAudioTrack.class)
public class MainScreenTest {

	@Test
	public void mainScreenOpensWithDefaults() {
		morse m = Robolectric.buildActivity(morse.class).setup().get();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("5字符组模式", ((TextView) m.findViewById(R.id.TextView04)).getText().toString());
		assertEquals("12wpm  600Hz", ((TextView) m.findViewById(R.id.TextView03)).getText().toString().trim());
		assertEquals("0/20", ((TextView) m.findViewById(R.id.TextView02)).getText().toString());
	}
}
