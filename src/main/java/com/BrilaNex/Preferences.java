/*
 * The choice lives in one static field, shared by every caller in the process.
 */
package com.BrilaNex;

/**
 * The chosen cfg.cfg entry for the running app; -1 while none is chosen.
 */
public final class Preferences
{
	private static int selected = -1;

	public static void setSelected(int i)
	{
		selected = i;
	}

	public static int getSelected()
	{
		return selected;
	}
}
