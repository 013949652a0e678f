/*
 * Runs a script against the game through Robolectric and supplies the input and drawing helpers
 * the other tests reuse. main hands height and script to play through system properties; play
 * starts the activity, runs each command and then draws a frame, so the main looper's pending work
 * has run before the next line. Dialogs are found through Robolectric's shown list and drawn from
 * their own windows.
 */
package com.BrilaNex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The phone, played here by Robolectric. It starts ParaPants at a screen height of 320, 480, 800
 * or 854 px, redraws the game view every 60 ms as a display would, and replays a script, one
 * command a line: wait MS, tap X Y (on the view), back (the back key), type TEXT (into the next
 * empty field of the dialog on top), press LABEL (that dialog's button or view) and shot FILE
 * (the view, or the dialog on top, as PNG). Lines starting with # are skipped.
 * Run: mvn -q test-compile exec:exec -Dheight=320 -Dscript=README.script
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	public static void main(String[] args) {
		// System properties carry the arguments because JUnitCore creates the test class itself
		// and gives play no parameters.
		System.setProperty("launcher.height", args[0]);
		System.setProperty("launcher.script", args[1]);
		Result result = new JUnitCore().run(Launcher.class);
		for (Failure failure : result.getFailures())
			System.err.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		ParaPants game = start(Integer.parseInt(System.getProperty("launcher.height")));
		View view = gameView(game);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("launcher.script")))) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			System.out.println(line);
			// At most two parts, so an argument keeps its spaces and type or press can take text
			// that contains spaces.
			String[] word = line.split(" ", 2);
			switch (word[0]) {
			case "wait":
				// Wall-clock time bounds the loop while the looper advances in 60 ms steps, so
				// wait 1000 runs about 17 steps and fires the timers due in that span.
				for (long end = System.currentTimeMillis() + Long.parseLong(word[1]); System.currentTimeMillis() < end;) {
					Thread.sleep(60);
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
					frame(game);
				}
				break;
			case "tap":
				String[] xy = word[1].split(" ");
				tap(view, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				break;
			case "back":
				back(game);
				break;
			case "type":
				type(word[1]);
				break;
			case "press":
				press(word[1]);
				break;
			case "shot":
				File file = new File(word[1]);
				file.getAbsoluteFile().getParentFile().mkdirs();
				Dialog dialog = topDialog();
				// A showing dialog is drawn from its window's decor view, since the game view's
				// bitmap holds no dialogs.
				Bitmap shot = dialog == null ? frame(game) : draw(dialog.getWindow().getDecorView());
				try (FileOutputStream out = new FileOutputStream(file)) {
					shot.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				break;
			default:
				throw new IllegalArgumentException("unknown command: " + line);
			}
			// The frame after each command idles the looper, so a command's posted effects have
			// run before the next line.
			frame(game);
		}
	}

	/** Sets the screen and the media the host provides, then creates the activity. */
	static ParaPants start(int height) {
		return launch(height).get();
	}

	/** The same, keeping the activity's life cycle at hand. */
	static ActivityController<ParaPants> launch(int height) {
		// 320 and 480 map to widths 240 and 320 dp, every other height to 480; mdpi makes a dp one
		// px, so 854 gives w480dp-h854dp-mdpi.
		RuntimeEnvironment.setQualifiers("w" + (height == 320 ? 240 : height == 480 ? 320 : 480) + "dp-h" + height + "dp-mdpi");
		// Every media source gets a 1000 ms length and no preparation delay, so the game's players
		// prepare without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		return Robolectric.buildActivity(ParaPants.class).setup();
	}

	static View gameView(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** One display refresh: the game view drawn at the screen's size. */
	static Bitmap frame(ParaPants game) {
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(game.w, game.h, Bitmap.Config.ARGB_8888);
		gameView(game).draw(new Canvas(bitmap));
		return bitmap;
	}

	static Bitmap draw(View view) {
		// A decor view that was never laid out has width 0, so it is first measured within 480 by
		// 854 px and laid out at that size.
		if (view.getWidth() == 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST),
					View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.AT_MOST));
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		}
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	static void tap(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and up at one point, with event times 50 ms apart, form a short tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void back(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The newest dialog still showing, or null. */
	static Dialog topDialog() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		// Walking from the end finds the newest; dismissed dialogs can remain in the shown list,
		// hence the isShowing check.
		for (int i = shown.size() - 1; i >= 0; i--)
			if (shown.get(i).isShowing())
				return shown.get(i);
		return null;
	}

	/**
	 * Fills the first empty field of the top dialog, so two calls fill two fields in order; it
	 * needs a showing dialog with an empty field.
	 */
	static void type(String text) {
		((EditText) find(topDialog().getWindow().getDecorView(), null)).setText(text);
	}

	/** Clicks the view with that label, or the nearest of its parents that takes clicks. */
	static void press(String label) {
		View view = find(topDialog().getWindow().getDecorView(), label);
		// The label is often a child of the view holding the listener, as with InputView's label,
		// so the search climbs parents until one has a listener.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first text view showing label, or with a null label the first empty field. */
	private static View find(View view, String label) {
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString();
			if (label == null ? view instanceof EditText && text.isEmpty() : text.equals(label))
				return view;
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null)
					return found;
			}
		return null;
	}
}
