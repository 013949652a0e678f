/*
 * Shows the config dialog when initialize finds no usable choice; chooseEntry and close use the
 * fields initialize sets, so it must run first, and close needs the dialog to have been built.
 */
package com.BrilaNex;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * The config menu. It opens over the game at start while cfg.cfg has no chosen entry.
 */
final class MainMenu
{
	private static ConfigManager config;
	private static Dialog menu;

	static void initialize(Activity activity)
	{
		config = new ConfigManager(activity);
		// Only a false from refresh builds the dialog; otherwise menu stays unset.
		if(!config.refresh())
		{
			InputView entry = new InputView(activity);
			entry.setOnClickListener(new InputClickListener());
			Button close = new Button(activity);
			close.setText("Close");
			close.setOnClickListener(new ActionClickListener());
			LinearLayout layout = new LinearLayout(activity);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.addView(entry);
			layout.addView(close);
			menu = new Dialog(activity);
			menu.setTitle("Config");
			menu.setContentView(layout);
			menu.show();
		}
	}

	/**
	 * Selects the entry with the number in text and closes the menu when there is one. An empty
	 * or unknown number leaves the menu open.
	 */
	static void chooseEntry(String text)
	{
		try
		{
			// Empty or non-digit text makes parseInt throw, and the catch below swallows it; a
			// false from selectEntry skips close.
			if(config.selectEntry(Integer.parseInt(text)))
				close();
		}
		catch (NumberFormatException ex)
		{}
	}

	static void close()
	{
		menu.dismiss();
	}
}
