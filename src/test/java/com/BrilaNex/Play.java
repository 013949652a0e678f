/*
 * Test helpers on top of Launcher that make the game's timing deterministic: view cancels the
 * running repaint timers, after which only tick advances the game, on the test thread. View fields
 * are read and written by reflection, and taps and ticks are composed into steps such as reaching
 * the menu, a race, a heat or a game over. Every step needs the timers cancelled first, or
 * background ticks would run alongside the test's own.
 */
package com.BrilaNex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.TimerTask;
import java.util.function.BooleanSupplier;

/**
 * Plays the game in the tests as a player does: touches and keys through the launcher, and the
 * views' 60 ms ticks run by the test itself, one at a time, once the timers are stopped.
 */
final class Play {
	/** Starts the game at that height and returns its view, with the timers stopped. */
	static View start(int height) {
		return view(Launcher.start(height));
	}

	/** The activity's game view, with the timers stopped. */
	static View view(Activity game) {
		View view = Launcher.gameView(game);
		// Timer threads are found by class name and their task heap read by reflection, since
		// Timer cannot list its tasks; only tasks of a class named RepaintTask are cancelled.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getName().equals("java.util.TimerThread")) {
				Object queue = field(thread, "queue");
				// The timer thread takes the same lock, so the array cannot change while it is
				// walked.
				synchronized (queue) {
					for (Object task : (Object[]) field(queue, "queue"))
						if (task != null && task.getClass().getSimpleName().equals("RepaintTask"))
							((TimerTask) task).cancel();
				}
			}
		return view;
	}

	private static Field declared(Object owner, String name) throws NoSuchFieldException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}

	static Object field(Object owner, String name) {
		try {
			return declared(owner, name).get(owner);
		} catch (ReflectiveOperationException e) {
			// A misspelt field name becomes an unchecked exception, so tests need no throws
			// clause.
			throw new IllegalStateException(e);
		}
	}

	static int get(View view, String name) {
		return (Integer) field(view, name);
	}

	static int[] array(View view, String name) {
		return (int[]) field(view, name);
	}

	static void set(View view, String name, Object value) {
		try {
			declared(view, name).set(view, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	static ParaPants game(View view) {
		return (ParaPants) view.getContext();
	}

	/** One tick of the view's timer. */
	static void tick(View view) {
		// A fresh RepaintTask of the view's own inner class, made through the constructor that
		// takes the view, runs one tick on the test thread.
		try {
			((TimerTask) Class.forName(view.getClass().getName() + "$RepaintTask")
					.getDeclaredConstructor(view.getClass()).newInstance(view)).run();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Ticks until the condition holds, at most 2000 times. */
	static void tickUntil(View view, BooleanSupplier condition) {
		// 2000 ticks are two minutes of 60 ms game time; the assert fails the test if the
		// condition never holds.
		for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++)
			tick(view);
		assertTrue("the game never got there", condition.getAsBoolean());
	}

	static void tap(View view, int x, int y) {
		Launcher.tap(view, x, y);
	}

	/** A tap on a button of the bottom row: left or right. */
	static void tapBottom(View view, boolean left) {
		ParaPants game = game(view);
		tap(view, left ? 5 : game.w - 5, game.h - 5);
	}

	/** Splash, sound prompt (Yes or No), intro and story: the main menu. */
	static void toMenu(View view, boolean sound) {
		// Up to 60 frames let the splash move introState off 0; Yes is the left bottom button, No
		// the right.
		for (int i = 0; i < 60 && get(view, "introState") == 0; i++)
			Launcher.frame(game(view));
		tapBottom(view, sound);
		tapMiddle(view);
		tapMiddle(view);
	}

	/** A tap on row i of the main or pause menu. */
	static void tapMenu(View view, int row) {
		// Row i starts at menusy plus menuspace times i, and 5 px below keeps the tap inside it:
		// with menusy 100 and menuspace 40, row 2 is tapped at y 185.
		tap(view, game(view).w / 2, get(view, "menusy") + get(view, "menuspace") * row + 5);
	}

	/** From the main menu: Start Game, that jumper, and the ready screen; the race is on. */
	static void startRace(View view, int jumper) {
		tapMenu(view, 0);
		// The tap lands 5 px past the jumper's playerx and playery position.
		tap(view, array(view, "playerx")[jumper] + 5, array(view, "playery")[jumper] + 5);
		tapMiddle(view);
	}

	/**
	 * One heat as the player: jumps at the start signal and opens the canopy once past openAt,
	 * or never when openAt is 0; ticks until the ranking shows or the game has left the race.
	 */
	static void heat(View view, int openAt) {
		int you = get(view, "yourNum");
		tickUntil(view, () -> (Boolean) field(view, "isStart"));
		tapMiddle(view);
		if (openAt > 0) {
			tickUntil(view, () -> array(view, "manY")[you] >= openAt);
			tapMiddle(view);
		}
		tickUntil(view, () -> get(view, "overCount") == 20 || get(view, "ingame") == 0);
	}

	/** From the main menu: the first jumper wins that many heats, then falls freely: game over. */
	static void gameOver(View view, int heatsWon) {
		startRace(view, 0);
		for (int i = 0; i < heatsWon; i++) {
			// openAt is npcOpen plus twice manSpeed[0], e.g. 440 + 2 x 10 = 460.
			heat(view, get(view, "npcOpen") + 2 * array(view, "manSpeed")[0]);
			tapMiddle(view);
		}
		heat(view, 0);
	}

	static void tapMiddle(View view) {
		tap(view, game(view).w / 2, game(view).h / 2);
	}

	/** From the game-over screen: Menu, Yes, then name and e-mail typed into the dialog and Ok. */
	static void submit(View view, String name, String email) {
		tapBottom(view, true);
		tapBottom(view, true);
		Launcher.type(name);
		Launcher.type(email);
		Launcher.press("Ok");
	}

	/** Waits up to 10 s for what another thread does. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(100);
		assertTrue("it never happened", condition.getAsBoolean());
	}

	/** The status the action passes to System.exit, which is kept from ending the JVM; or null. */
	static Integer exitStatus(Runnable action) {
		// Exit carries the status out of checkExit, which must throw a SecurityException to stop
		// System.exit.
		class Exit extends SecurityException {
			final int status;

			Exit(int status) {
				this.status = status;
			}
		}
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new Exit(status);
			}
		});
		try {
			action.run();
			return null;
		} catch (Exit exit) {
			return exit.status;
		} finally {
			// finally restores normal exits whatever the action throws.
			System.setSecurityManager(null);
		}
	}

	/** Starts the score server stand-in, unless one already answers on port 80. */
	static Process scoreServer() throws Exception {
		Process server = null;
		for (int i = 0; i < 100; i++) {
			// A connection on port 80 means a server is up; the process starts once and the port
			// is polled every 200 ms for up to 20 s, returning null when another server was
			// already there.
			try (Socket socket = new Socket("127.0.0.1", 80)) {
				return server;
			} catch (IOException e) {
				// The server is one Java source file run by this JVM's java binary, with its
				// output on the test console.
				if (server == null)
					server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ScoreServer.java")
							.inheritIO().start();
				Thread.sleep(200);
			}
		}
		throw new IllegalStateException("the score server did not start");
	}

	/** The stand-in's table for the game. */
	static String scoreTable() throws Exception {
		try (InputStream in = new URL("http://127.0.0.1/backend/globalhighscore1.asp?game=Basejumping2").openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
