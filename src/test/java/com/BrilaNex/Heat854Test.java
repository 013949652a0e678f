/*
 * Plays each jumper on each level of the 854 px view, three heats each, opening the canopy once
 * manY reaches npcOpen, and checks after every heat that place holds no -1, so every racer got a
 * rank.
 */
package com.BrilaNex;

import static org.junit.Assert.assertFalse;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Heat854Test {
	@Test
	public void everyHeatOfEveryLevelEndsWithAllFourPlacedWhicheverJumperThePlayerChose() {
		for (int jumper = 0; jumper < 4; jumper++)
			for (int level = 0; level < 4; level++) {
				View view = Play.start(854);
				Play.toMenu(view, false);
				Play.tapMenu(view, 0);
				Play.tap(view, Play.array(view, "playerx")[jumper] + 5, Play.array(view, "playery")[jumper] + 5);
				// Setting level by reflection skips winning the earlier levels.
				Play.set(view, "level", level);
				Play.tapMiddle(view);
				for (int heat = 0; heat < 3; heat++) {
					Play.heat(view, Play.get(view, "npcOpen"));
					assertFalse("jumper " + jumper + ", level " + level + ", heat " + heat,
							Arrays.stream(Play.array(view, "place")).anyMatch(p -> p == -1));
					Play.tapMiddle(view);
				}
			}
	}
}
