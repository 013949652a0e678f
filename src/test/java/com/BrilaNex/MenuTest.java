/*
 * Tests the main menu on the 320 px view, reading screens as introState numbers with 2 the menu:
 * each item's screen and both ways back, sound and music across pauses, the 854 px label area, No
 * at the prompt, and Exit.
 */
package com.BrilaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * sound picks Yes or No at the sound prompt, the left or the right bottom button.
	 */
	private IntroView320 menu(boolean sound) {
		IntroView320 v = (IntroView320) Play.start(320);
		Play.toMenu(v, sound);
		return v;
	}

	@Test
	public void eachItemOpensItsScreenAndBothBackButtonAndBackKeyReturn() {
		IntroView320 v = menu(true);
		// Rows 1, 3, 4 and 5 open screens 11, 13, 14 and 15; rows 0, 2 and 6 act differently and
		// are tested apart.
		int[] rows = { 1, 3, 4, 5 };
		int[] screens = { 11, 13, 14, 15 };
		for (int i = 0; i < rows.length; i++) {
			Play.tapMenu(v, rows[i]);
			assertEquals(screens[i], v.introState);
			Play.tapBottom(v, true);
			assertEquals(2, v.introState);
			Play.tapMenu(v, rows[i]);
			Launcher.back(Play.game(v));
			assertEquals(2, v.introState);
		}
		// Start Game leads to screen 20 and a middle tap to 25, and the back key steps back one
		// screen at a time, 25 to 20 to 2.
		Play.tapMenu(v, 0);
		assertEquals(20, v.introState);
		Play.tapMiddle(v);
		assertEquals(25, v.introState);
		Launcher.back(Play.game(v));
		assertEquals(20, v.introState);
		Launcher.back(Play.game(v));
		assertEquals(2, v.introState);
	}

	@Test
	public void soundTogglesTheLabelAndTheMusic() {
		IntroView320 v = menu(true);
		assertTrue(Play.game(v).sound1.isPlaying());
		Play.tapMenu(v, 2);
		assertEquals("Sound OFF", v.menuItems[2]);
		assertFalse(Play.game(v).sound1.isPlaying());
		Play.tapMenu(v, 2);
		assertEquals("Sound ON", v.menuItems[2]);
		assertTrue(Play.game(v).sound1.isPlaying());
	}

	@Test
	public void musicStoppedByLeavingTheGamePlaysAgainOnReturn() {
		ActivityController<ParaPants> phone = Launcher.launch(320);
		Play.toMenu(Play.view(phone.get()), true);
		// Pausing and stopping the activity must stop the music, and restart, start and resume
		// must play it again.
		phone.pause().stop();
		assertFalse(phone.get().sound1.isPlaying());
		phone.restart().start().resume();
		assertTrue(phone.get().sound1.isPlaying());
	}

	@Test
	public void afterAPauseWithoutAStopSoundOffSilencesTheMusic() {
		ActivityController<ParaPants> phone = Launcher.launch(320);
		IntroView320 v = (IntroView320) Play.view(phone.get());
		Play.toMenu(v, true);
		// The player is kept because a pause and resume may replace sound1; the old one and the
		// current one must both be silent.
		MediaPlayer before = phone.get().sound1;
		phone.pause().resume();
		Play.tapMenu(v, 2);
		assertEquals("Sound OFF", v.menuItems[2]);
		assertFalse(before.isPlaying());
		assertFalse(phone.get().sound1.isPlaying());
	}

	@Test
	public void onThe854ScreenATapOnTheMiddleOfALabelOpensThatItem() {
		View v = Play.start(854);
		Play.toMenu(v, true);
		// "Instructions" on row 1, 35 px below the row's top: its baseline lies 15 + fontsize (45) below
		Play.tap(v, 240, Play.get(v, "menusy") + Play.get(v, "menuspace") + 35);
		assertEquals(11, Play.get(v, "introState"));
	}

	@Test
	public void noAtTheSoundPromptTurnsSoundOff() {
		IntroView320 v = menu(false);
		assertEquals("Sound OFF", v.menuItems[2]);
		assertFalse(Play.game(v).sound1.isPlaying());
	}

	@Test
	public void exitEndsTheApp() {
		IntroView320 v = menu(true);
		// exitStatus turns the System.exit call into a returned 0, so the test JVM keeps running.
		assertEquals(Integer.valueOf(0), Play.exitStatus(() -> Play.tapMenu(v, 6)));
	}
}
