/*
 * Starts the game at each supported height, checks the view class chosen for it, and walks by
 * touch to the main menu, screen 2.
 */
package com.BrilaNex;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void eachScreenHeightStartsItsViewAndReachesTheMainMenuByTouch() {
		int[] heights = { 320, 480, 800, 854 };
		// Heights and view classes pair by index.
		Class<?>[] views = { IntroView320.class, IntroView480.class, IntroView800.class, IntroView854.class };
		for (int i = 0; i < 4; i++) {
			View view = Play.start(heights[i]);
			assertEquals(views[i], view.getClass());
			Play.toMenu(view, true);
			assertEquals(2, Play.get(view, "introState"));
		}
	}
}
