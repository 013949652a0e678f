/*
 * Builds a horizontal row of a fixed label and a number field; a tap reaches whatever click
 * listener the caller sets on the row.
 */
package com.BrilaNex;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The config menu's field: its label passes a tap to the view's click listener, and input holds
 * the entry's number.
 */
final class InputView extends LinearLayout
{
	final EditText input;

	InputView(Context ctx)
	{
		super(ctx);
		TextView label = new TextView(ctx);
		label.setText("Select entry");
		addView(label);
		input = new EditText(ctx);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The field fills the rest of the row's width, and its height follows its text.
		addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
