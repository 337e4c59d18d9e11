/*
 * Runs on the service's handler and calls the subclass hook first, then writes default
 * preferences. It registers the service as listener and applies every preference once through a
 * null key. A dialog is shown when shouldRecreate() is true, and completion is then reported to
 * the callback.
 */
package com.vm.android.wallpaper;

import android.content.SharedPreferences;

import com.vm.android.callback.DialogHelper;

final class PreferencesLoadTask implements Runnable {
	
	final Gles2WallpaperService service;
	final org.andengine.ui.d callback;

	PreferencesLoadTask(Gles2WallpaperService service, org.andengine.ui.d callback) {
		this.service = service;
		this.callback = callback;
	}

	@Override
	public final void run() {
		service.onSceneReady();
		SharedPreferences prefs = service.getPreferences();
		service.loadDefaults(prefs);
		prefs.registerOnSharedPreferenceChangeListener(service);
		service.onSharedPreferenceChanged(prefs, null);
		if(service.shouldRecreate()){
			service.dialogHelper = new DialogHelper(service, "", service);
			service.dialogHelper.show();
		}
		callback.a();
	}
	
}
