/*
 * Builds the full-version announcement with a plain button as its content view; clicks on it go
 * only to the given listener.
 */
package com.vm.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.vm.android.clockwork.ice2.r800.lite.R;

/**
 * The announcement of the full version: its button goes to the click listener.
 */
public final class DialogFactory {

	private DialogFactory() {
	}

	public static Dialog create(Activity activity, View.OnClickListener upgradeListener) {
		// This is a view button, not a dialog button, so clicking it does not close the dialog;
		// the dialog stays open unless the listener closes it.
		Button upgrade = new Button(activity);
		upgrade.setText(R.string.upgrade);
		upgrade.setOnClickListener(upgradeListener);
		return new AlertDialog.Builder(activity)
				.setMessage(R.string.announce_message)
				.setView(upgrade)
				.setNegativeButton(android.R.string.cancel, null)
				.create();
	}
}
