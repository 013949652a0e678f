/*
 * Passes the text typed into the clicked InputView's field to MainMenu.chooseEntry.
 */
package com.BrilaNex;

import android.view.View;

final class InputClickListener
	implements android.view.View.OnClickListener
{
	@Override
	public final void onClick(View view)
	{
		MainMenu.chooseEntry(((InputView)view).input.getText().toString());
	}
}
