/*
 * Closes the main menu whenever the view it is attached to is clicked.
 */
package com.BrilaNex;

import android.view.View;

final class ActionClickListener implements android.view.View.OnClickListener {

	ActionClickListener() {
	}

	@Override
	public final void onClick(View view) {
		MainMenu.close();
	}
}
