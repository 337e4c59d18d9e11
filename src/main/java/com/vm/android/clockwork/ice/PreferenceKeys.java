/*
 * Adds the location preference key, read from a string resource when the interface is initialized.
 */
package com.vm.android.clockwork.ice;

import com.vm.android.clockwork.ice2.r800.lite.R;
import com.vm.android.wallpaper.WallpaperApplication;

public interface PreferenceKeys extends ResourceKeys {
    static final String locationPrefKey = WallpaperApplication.a().getString(R.string.try_full_key);
}
