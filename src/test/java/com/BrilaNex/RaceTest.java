/*
 * Plays jumper 0 on the 320 px view, tick by tick, and reads the view's fields: place lists jumper
 * indexes by rank, and manAct holds each jumper's state, such as 5 after a canopy landing, 6 after
 * a false start and 4 after a crash.
 */
package com.BrilaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The race on the 320 px view, as the player jumps and opens the canopy, tick by tick. */
@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	private IntroView320 race(boolean sound) {
		IntroView320 v = (IntroView320) Play.start(320);
		Play.toMenu(v, sound);
		Play.startRace(v, 0);
		assertEquals(1, v.ingame);
		return v;
	}

	@Test
	public void aJumpAtTheSignalAndATimelyCanopyLandFirstForPointsWithFullLife() {
		IntroView320 v = race(true);
		// At 320 px an opening at manY 440 is early enough to land first with full life.
		Play.heat(v, 440);
		assertEquals(0, v.place[0]);
		assertEquals(5, v.manAct[0]);
		assertEquals(100, v.score);
		assertEquals(100, v.yourLife);
		assertEquals(10, v.manScore[0]);
	}

	@Test
	public void aTapBeforeTheSignalIsAFalseStartInLastPlace() {
		IntroView320 v = race(true);
		Play.tapMiddle(v);
		assertEquals(6, v.manAct[0]);
		assertEquals(0, v.place[3]);
		Play.tickUntil(v, () -> v.overCount == 20);
		assertEquals(0, v.place[3]);
		assertEquals(1, v.manScore[0]);
		assertEquals(0, v.score);
	}

	@Test
	public void aLateCanopyCostsLifeByTheShortfallUnder140() {
		IntroView320 v = race(true);
		Play.heat(v, 520);
		assertEquals(5, v.manAct[0]);
		// Life drops by the shortfall of tempManY under 140, e.g. tempManY 120 costs 20 and leaves
		// 80.
		assertEquals(100 - (140 - v.tempManY), v.yourLife);
		assertTrue(v.yourLife < 100 && v.yourLife > 0);
	}

	@Test
	public void aFreeFallIsACrashWithItsSoundAndEndsTheGame() {
		IntroView320 v = race(true);
		Play.tickUntil(v, () -> v.isStart);
		// A jump with no canopy falls freely until the crash state 4.
		Play.tapMiddle(v);
		Play.tickUntil(v, () -> v.manAct[0] == 4);
		assertEquals(0, v.yourLife);
		assertTrue(Play.game(v).sound2.isPlaying());
		Play.tickUntil(v, () -> v.ingame == 0);
		assertEquals(21, v.introState);
		assertTrue(v.isStop);
	}

	@Test
	public void threeHeatsLostEndTheGameAndPlayAgainKeepsTheLevel() {
		IntroView320 v = race(false);
		for (int heat = 0; heat < 3; heat++) {
			// A tap before the signal is a false start, so each heat is lost at once and three of
			// them end the game.
			Play.tapMiddle(v);
			Play.tickUntil(v, () -> v.overCount == 20);
			Play.tapMiddle(v);
		}
		assertEquals(21, v.introState);
		assertEquals(0, v.ingame);
		// The right bottom button plays again: screen 25, with the level still 0.
		Play.tapBottom(v, false);
		assertEquals(25, v.introState);
		assertEquals(0, v.level);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void eachLevelWonShowsLevelUpAndTheFourthTheFinalScreen() {
		IntroView320 v = race(false);
		v.r = new Random(1);
		for (int level = 0; level < 4; level++) {
			for (int heat = 0; heat < 3; heat++) {
				// The opening point is npcOpen + 20 but at most 474, e.g. npcOpen 460 gives 474
				// rather than 480.
				Play.heat(v, Math.min(v.npcOpen + 20, 474));
				if (level == 3)
					assertTrue("the waterfall's spray cycles 0 to 7", v.levelCount < 8);
				Play.tapMiddle(v);
			}
			Play.tick(v);
			if (level < 3) {
				assertEquals("level " + level, 22, v.introState);
				assertEquals(level + 1, v.level);
				Play.tapMiddle(v);
				// the fourth level's ready screen, shown for ten frames
				for (int frame = 0; frame < 10 && v.level == 3; frame++)
					Launcher.frame(Play.game(v));
				Play.tapMiddle(v);
			}
		}
		// Screen 23 follows the fourth level; its left bottom button leads to the menu.
		assertEquals(23, v.introState);
		Play.tapBottom(v, true);
		assertEquals(2, v.introState);
	}
}
