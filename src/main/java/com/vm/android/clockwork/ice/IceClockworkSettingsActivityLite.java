/*
 * Preference screen that loads the settings layout, may show an upgrade announcement dialog in
 * place of the inherited promo, and asks for fine-location permission when the chosen location
 * setting needs it. onCreate registers the activity on the wallpaper preferences and onDestroy
 * unregisters it, so location-setting edits re-run the permission check while the screen is open.
 * Dialog id 2244 links setupPromo to onCreateDialog, and request code 1 links
 * checkLocationPermission to onRequestPermissionsResult, which records a grant as a boolean
 * preference.
 */
package com.vm.android.clockwork.ice;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.vm.android.clockwork.ice.preference.TryFullSettings;
import com.vm.android.clockwork.ice2.r800.lite.R;
import com.vm.android.settings.SettingsUtil;
import com.vm.android.wallpaper.WallpaperPreferenceActivityLite;

import java.util.Calendar;

public class IceClockworkSettingsActivityLite extends WallpaperPreferenceActivityLite
    implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Sets the content view and adds the preference items from XML, then reports true
	 * unconditionally.
	 */
	@Override
    @SuppressWarnings("deprecation")
	protected final boolean checkLicense() {
        setContentView(R.layout.settings_layout);
        addPreferencesFromResource(R.xml.settings_list);

        return true;
    }

    @Override
    protected final void setupPromo() {
        // When no announcement is due, the inherited promo runs instead.
        if (OnUpgradeReceiver.shouldShowAnnouncement(this)) {
            SharedPreferences preferences = this.getWallpaperPreferences();

            Calendar today = Calendar.getInstance();

            // on 6 and 7 June 2015 the dialog is shown once per day; otherwise only once at all
            boolean alreadyIntroduced = false;
            boolean firstSatIntroduced = false;
            boolean firstSunIntroduced = false;
            SharedPreferences.Editor editor;
            // Each special day has its own flag. The first visit that day sets the flag and forces
            // the dialog. A later visit that day sets alreadyIntroduced, which also blocks the
            // once-only check below, so the dialog is not shown again that day.
            if (today.get(Calendar.YEAR) == 2015 && today.get(Calendar.MONTH) == Calendar.JUNE) {
                if (today.get(Calendar.DAY_OF_MONTH) == 6) {
                    String SAT_ANNOUNCE_INTRODUCED_KEY = "flag_announce_dialog_shown_saturday";
                    if (preferences.getBoolean(SAT_ANNOUNCE_INTRODUCED_KEY, false)) {
                        alreadyIntroduced = true;
                    } else {
                        editor = preferences.edit();
                        editor.putBoolean(SAT_ANNOUNCE_INTRODUCED_KEY, true).commit();
                        firstSatIntroduced = true;
                    }
                } else if (today.get(Calendar.DAY_OF_MONTH) == 7) {
                    String SUN_ANNOUNCE_INTRODUCED_KEY = "flag_announce_dialog_shown_sunday";
                    if (preferences.getBoolean(SUN_ANNOUNCE_INTRODUCED_KEY, false)) {
                        alreadyIntroduced = true;
                    } else {
                        editor = preferences.edit();
                        editor.putBoolean(SUN_ANNOUNCE_INTRODUCED_KEY, true).commit();
                        firstSunIntroduced = true;
                    }
                }
            }

            boolean shouldShow = firstSatIntroduced || firstSunIntroduced;
            String ANNOUNCE_INTRODUCED_KEY = "announce_dialog_shown";
            // On other days the dialog appears only the first time, and the general flag is set
            // then. A special-day showing leaves the general flag unset. So a first open on a
            // special day shows the dialog through its day flag, and a later open on an ordinary
            // day still shows it once more through this flag.
            if (!alreadyIntroduced && !shouldShow && !preferences.getBoolean(ANNOUNCE_INTRODUCED_KEY, false)) {
                shouldShow = true;
                preferences.edit().putBoolean(ANNOUNCE_INTRODUCED_KEY, true).commit();
            }

            if (shouldShow) {
                showDialog(2244);
            } else {
                super.setupPromo();
            }
        } else {
            super.setupPromo();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        // Only id 2244, requested by setupPromo, builds the announcement dialog with an upgrade
        // click listener; every other id goes to the superclass.
        if(id == 2244){
            dialog = com.vm.android.util.DialogFactory.create(this, new UpgradeClickListener(this));
        } else {
            dialog = super.onCreateDialog(id);
        }
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWallpaperPreferences().registerOnSharedPreferenceChangeListener(this);

        // Checks once at start, so a location setting saved earlier still leads to a permission
        // request.
        checkLocationPermission(this.getWallpaperPreferences());
    }

    @Override
    protected void onDestroy() {
        this.getWallpaperPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (PreferenceKeys.locationPrefKey.equals(key)) {
            checkLocationPermission(sharedPreferences);
        }
    }

    private void checkLocationPermission(SharedPreferences sharedPreferences) {
        // Falls back to SettingsUtil.defaultLocation when the key is absent; TryFullSettings
        // decides from that string whether location is used.
        String locationSettings = sharedPreferences.getString(PreferenceKeys.locationPrefKey, SettingsUtil.defaultLocation());
        TryFullSettings trySettings = new TryFullSettings(locationSettings);
        // Asks only when location is used and fine location is not yet granted; request code 1 is
        // matched in onRequestPermissionsResult.
        if (trySettings.usesLocation() && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Records a grant only for request code 1 with a non-empty result whose first entry is
        // granted, so a denial or an empty result writes nothing. The key written is the one
        // IceClockworkWallpaperService.onSharedPreferenceChanged watches to refresh weather.
        if (requestCode == 1 &&
                grantResults.length > 0 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getWallpaperPreferences().edit().putBoolean("location_permission_granted", true).apply();
        }
    }
}
