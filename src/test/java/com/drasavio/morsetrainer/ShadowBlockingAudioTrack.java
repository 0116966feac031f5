package com.drasavio.morsetrainer;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Test-only AudioTrack: Robolectric leaves the short[] write unshadowed, so it returns at once
 * and the worker would race past the group limit. This one keeps the samples and blocks for a
 * while, as a device's write does (about ten times faster than real time).
 */
@Implements(AudioTrack.class)
public class ShadowBlockingAudioTrack extends ShadowAudioTrack {
	static final List<short[]> writes = Collections.synchronizedList(new ArrayList<short[]>());

	@Implementation
	protected int write(short[] audioData, int offsetInShorts, int sizeInShorts) {
		writes.add(Arrays.copyOfRange(audioData, offsetInShorts, offsetInShorts + sizeInShorts));
		try {
			Thread.sleep(1 + sizeInShorts / 500);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return sizeInShorts;
	}
}
