/*
 * Seeds the saved top five, then plays two games: 100 does not beat the lowest 100, while 200 does
 * and is inserted in order, dropping 100; the high score screen, 13, shows the saved list.
 */
package com.BrilaNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopScoreTest {
	@Test
	public void aGamesScoreEntersTheSavedTopFiveOnlyWhenItBeatsTheLowestInOrder() {
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("BaseJumping2", 0);
		// Scores are saved as one string joined by |, highest first.
		saved.edit().putString("top5score", "500|400|300|150|100").commit();
		IntroView320 v = (IntroView320) Play.start(320);
		Play.toMenu(v, false);
		Play.gameOver(v, 1);
		assertEquals(100, v.score);
		assertEquals("500|400|300|150|100", saved.getString("top5score", ""));
		// Menu and then No at the submit prompt return to the main menu for the next game.
		Play.tapBottom(v, true);
		Play.tapBottom(v, false);
		Play.gameOver(v, 2);
		assertEquals(200, v.score);
		assertEquals("500|400|300|200|150", saved.getString("top5score", ""));
		Play.tapBottom(v, true);
		Play.tapBottom(v, false);
		Play.tapMenu(v, 3);
		assertEquals(13, v.introState);
		assertArrayEquals(new String[] { "500", "400", "300", "200", "150" }, Play.game(v).topscore1);
	}
}
