package com.vm.android.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dialog preference whose layout and stored text the subclass gives: the stored text is loaded
 * into the dialog on bind, and the dialog's settings are stored on OK.
 */
public abstract class SettingsDialog extends DialogPreference {

	private View dialogView;

	public SettingsDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
		setDialogLayoutResource(getLayoutId());
	}

	protected abstract int getLayoutId();

	protected abstract void loadSettings(String data);

	protected abstract String buildSettings();

	@Override
	protected void onBindDialogView(View view) {
		super.onBindDialogView(view);
		loadSettings(getPersistedString(null));
	}

	@Override
	protected void onDialogClosed(boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			persistString(buildSettings());
		}
	}

	protected final View getDialogView() {
		return dialogView;
	}

	@Override
	protected View onCreateDialogView() {
		dialogView = super.onCreateDialogView();
		return dialogView;
	}
}
