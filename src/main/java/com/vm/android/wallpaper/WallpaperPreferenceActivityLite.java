/*
 * Free variant of the settings screen that shows preferences without a license check and offers an
 * upgrade link built from its package name.
 */
package com.vm.android.wallpaper;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class WallpaperPreferenceActivityLite extends WallpaperPreferenceActivity {

	@Override
	protected boolean checkLicense() {
		showPreferences();
		return true;
	}
	
	public void onUpgradeClick(View v){
		String packageName = getPackageName();
		// Drops the last dot-separated segment, so com.example.app.lite becomes com.example.app.
		packageName = packageName.substring(0,packageName.lastIndexOf("."));
		final String appPackageName = packageName;
		try {
		    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (Exception anfe) {
			org.andengine.d.e.a.b("no market", anfe);
		}
	}
	
}
