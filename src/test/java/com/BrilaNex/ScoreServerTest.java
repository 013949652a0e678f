/*
 * Starts the score server once for the class and plays games that end in a submission, checking
 * that the score reaches the server's table, the saved preferences and the global scorecard, that
 * each other view sends it once, and that an empty field prompts and reopens the form.
 */
package com.BrilaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreServerTest {
	private static Process server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = Play.scoreServer();
	}

	@AfterClass
	public static void stopServer() {
		// scoreServer returns null when a server was already listening, so only a process this
		// class started is destroyed.
		if (server != null)
			server.destroy();
	}

	/** One heat won (100 points), then a free fall: game over. */
	private static View gameOver() {
		View view = Play.start(320);
		Play.toMenu(view, false);
		Play.gameOver(view, 1);
		assertEquals(21, Play.get(view, "introState"));
		return view;
	}

	@Test
	public void aSubmittedScoreReachesTheServerAndTheGlobalScorecard() throws Exception {
		View view = gameOver();
		Play.submit(view, "Ann Jumper", "ann@example.org");
		// The submission finishes on another thread, so the test polls until the game is back at
		// the menu, screen 2.
		Play.waitFor(() -> Play.get(view, "introState") == 2);
		// Each table entry is the name, a space, the score and then ~~.
		assertTrue(Play.scoreTable().contains("Ann Jumper 100~~"));
		SharedPreferences saved = Play.game(view).getSharedPreferences("BaseJumping2", 0);
		assertEquals("Ann Jumper", saved.getString("name", ""));
		assertEquals("ann@example.org", saved.getString("email", ""));

		Play.tapMenu(view, 4);
		assertEquals(14, Play.get(view, "introState"));
		Play.waitFor(() -> Arrays.asList((String[]) Play.field(view, "GString")).contains("Ann Jumper 100"));
	}

	@Test
	public void theOtherViewsSendASubmissionOnce() throws Exception {
		for (int height : new int[] { 480, 800, 854 }) {
			// Clearing the saved preferences keeps the previous height's name and e-mail out of
			// the form, so submit finds empty fields.
			RuntimeEnvironment.getApplication().getSharedPreferences("BaseJumping2", 0).edit().clear().commit();
			View view = Play.start(height);
			Play.toMenu(view, false);
			Play.gameOver(view, 0);
			Play.submit(view, "Once" + height, "once@example.org");
			Play.waitFor(() -> Play.get(view, "introState") == 2);
			// Splitting on the entry gives two parts only when it appears exactly once.
			assertEquals(height + " px", 2, Play.scoreTable().split("Once" + height + " 0~~", -1).length);
		}
	}

	@Test
	public void okWithAnEmptyFieldAsksToFillThemAndItsOkOpensTheDialogAgain() throws Exception {
		View view = gameOver();
		Play.submit(view, "Bo", "");
		assertEquals("Please fill the fields", shadowOf(Launcher.topDialog()).getTitle());
		Launcher.press("Ok");
		assertEquals("Please Enter", shadowOf(Launcher.topDialog()).getTitle());
		assertEquals(30, Play.get(view, "introState"));
	}
}
