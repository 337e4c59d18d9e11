package com.vm.android.wallpaper;

import com.vm.android.clockwork.ice2.r800.lite.R;

public final class StringIds {

	/**
	 * The preference file that the service and the settings screen share.
	 */
	public static final int PREFERENCES_NAME = R.string.prefs_file_name;

}
