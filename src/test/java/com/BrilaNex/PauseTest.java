/*
 * Starts a race on the 320 px view and checks the pause menu: introState 3 with ingame 0 and
 * Continue Game on row 0, then rows 1 to 3 as new game, main menu and exit.
 */
package com.BrilaNex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	private IntroView320 race() {
		IntroView320 v = (IntroView320) Play.start(320);
		Play.toMenu(v, true);
		Play.startRace(v, 0);
		return v;
	}

	private void assertPaused(IntroView320 v) {
		assertEquals(3, v.introState);
		assertEquals(0, v.ingame);
		assertEquals("Continue Game", v.menuItems[0]);
	}

	@Test
	public void thePauseIconAndTheBackKeyOpenThePauseMenuWhoseContinueResumes() {
		IntroView320 v = race();
		Play.tap(v, 10, v.h - 10);
		assertPaused(v);
		Play.tapMenu(v, 0);
		assertEquals(1, v.ingame);
		Launcher.back(Play.game(v));
		assertPaused(v);
		Play.tapMenu(v, 0);
		assertEquals(1, v.ingame);
	}

	@Test
	public void newGameMainMenuAndExitDoWhatTheySay() {
		IntroView320 v = race();
		Launcher.back(Play.game(v));
		Play.tapMenu(v, 1);
		assertEquals(20, v.introState);
		// Two middle taps go on from screen 20 into the race again, which the back key then
		// pauses.
		Play.tapMiddle(v);
		Play.tapMiddle(v);
		Launcher.back(Play.game(v));
		Play.tapMenu(v, 2);
		assertEquals(2, v.introState);
		Play.tapMenu(v, 0);
		assertEquals(1, v.ingame);
		Launcher.back(Play.game(v));
		// Row 3 of the pause menu calls System.exit(0), which exitStatus catches.
		assertEquals(Integer.valueOf(0), Play.exitStatus(() -> Play.tapMenu(v, 3)));
	}
}
