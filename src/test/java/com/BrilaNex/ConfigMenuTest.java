/*
 * Drives the config dialog through Launcher: before each test the stored choice is reset to -1 and
 * the game started at 320 px, so the dialog is open; each test then types and presses, and checks
 * the choice and the top dialog.
 */
package com.BrilaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigMenuTest {
	@Before
	public void noEntryChosen() {
		Preferences.setSelected(-1);
		// Starting after the reset makes the dialog open in every test.
		Play.start(320);
	}

	@Test
	public void theStartReadsCfgAndOpensTheMenu() {
		assertEquals("1", ConfigManager.getVersion());
		assertEquals("2", ConfigManager.getSmsKeyVersion());
		assertNotNull(Launcher.topDialog());
	}

	@Test
	public void anEntrysNumberSelectsItAndClosesTheMenuForTheNextStartsToo() {
		Launcher.type("1");
		Launcher.press("Select entry");
		assertEquals(1, Preferences.getSelected());
		assertNull(Launcher.topDialog());
		// A second start in the same process sees choice 1 and opens no dialog.
		Play.start(320);
		assertNull(Launcher.topDialog());
		assertEquals(1, Preferences.getSelected());
	}

	@Test
	public void anEmptyFieldOrANumberWithNoEntryLeavesTheMenuOpen() {
		Launcher.press("Select entry");
		assertNotNull(Launcher.topDialog());
		Launcher.type("3");
		Launcher.press("Select entry");
		assertNotNull(Launcher.topDialog());
		assertEquals(-1, Preferences.getSelected());
	}

	@Test
	public void theButtonClosesTheMenuWithNothingChosen() {
		Launcher.press("Close");
		assertNull(Launcher.topDialog());
		assertEquals(-1, Preferences.getSelected());
	}

	@Test
	public void aStoredChoiceBeyondTheEntriesOpensTheMenuAgain() {
		Launcher.press("Close");
		// The third test shows 3 has no entry, so this start must open the dialog again.
		Preferences.setSelected(3);
		Play.start(320);
		assertNotNull(Launcher.topDialog());
	}
}
