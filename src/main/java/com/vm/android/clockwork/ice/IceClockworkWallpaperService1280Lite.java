/*
 * Configures a wallpaper service variant whose distances are scaled by 0.75 and whose textures
 * come from DefaultTextureProvider. It starts the scene in a limited default state. When the
 * stored location preference yields an enabled TryFullSettings, a preference change swaps in the
 * full configuration. Each non-preview resume with that state enabled puts the defaults back.
 */
package com.vm.android.clockwork.ice;

import android.content.SharedPreferences;

import com.vm.android.clockwork.ice.preference.ClockConfig;
import com.vm.android.clockwork.ice.preference.ClockEntry;
import com.vm.android.clockwork.ice.preference.GearSpeedSettings;
import com.vm.android.clockwork.ice.preference.TryFullSettings;
import com.vm.android.clockwork.ice.view.CityLocation;
import com.vm.android.clockwork.ice2.r800.lite.R;
import com.vm.android.settings.SettingsUtil;

import java.util.TimeZone;

public class IceClockworkWallpaperService1280Lite extends IceClockworkWallpaperService implements PreferenceKeys {
    private TryFullSettings locationPrefs;
    
    @Override
    public final float scale(float distance) {
        return distance * 0.75f; 
    }
    
    @Override
    protected final TextureProvider createTextureProvider() {
        return new DefaultTextureProvider(this);
    }
    
    @Override
    protected final void loadDefaults(SharedPreferences prefs) {
        settings.setEnabled(false);

        super.loadDefaults(prefs);
        
        // Default state: clock entries 0 and 1 hidden and 2 shown, and big and small gear speeds 0
        // with the medium speed left at its GearSpeedSettings default. It also sets the default
        // location key, snow settings built with false, and no center image.
        ClockScene scene = (ClockScene) createWallpaperScene();

        ClockConfig theme = new ClockConfig();
        ClockEntry cityOne = theme.getEntry(0);
        cityOne.setVisible(false);
        theme.getEntry(1).setVisible(false);
        theme.getEntry(2).setVisible(true);
        scene.setClockConfig(theme);

        // static gears 
        GearSpeedSettings colors = new GearSpeedSettings();
        colors.setBigGearsSpeed(0);
        colors.setSmallGearsSpeed(0);
        scene.setGearSpeeds(colors);

        scene.setLocation(getString(R.string.top_default_value));
        
        scene.setSnowSettings(new SettingsUtil(false));
        
        setCenterImage(false);
        
        // Resets the location preference to SettingsUtil.defaultValue() and writes it
        // synchronously with commit.
        prefs.edit().putString(locationPrefKey, SettingsUtil.defaultValue()).commit();
    }
    
    @Override
    public final float getDefaultScale() {
        return 0.75f;
    }
    
    @Override
    protected final boolean shouldRecreate() {
        return false;
    }

    @Override
    public final void refreshOnResume() {
        // locationPrefs is assigned only in onSharedPreferenceChanged, so that method must have
        // run before this check.
        if (!isPreview() && locationPrefs.isEnabled()) {
            // restore default settings
            loadDefaults(getPreferences());
        }
        
        super.refreshOnResume();
    }
    
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A null key, the location key or the permission key rebuilds locationPrefs from the
        // stored string; any other key changes nothing.
        if (key==null || key.equals(locationPrefKey) || key.equals("location_permission_granted")) {
            locationPrefs = new TryFullSettings(prefs.getString(locationPrefKey, null));
            
            // have we enabled full settings?
            if (locationPrefs.isEnabled()) {
                // Shows all three clocks, labels entry 0 and gives entry 2 a London time zone. It
                // then restores default gear speeds, switches the location key, shows the center
                // image, enables settings and refreshes weather.
                ClockScene scene = (ClockScene) createWallpaperScene();
                ClockConfig theme = new ClockConfig();
                theme.getEntry(0).setVisible(true);
                theme.getEntry(0).setLabel("Home");
                theme.getEntry(1).setVisible(true);
                theme.getEntry(2).setVisible(true);
                theme.getEntry(2).setZone(new CityLocation(TimeZone.getTimeZone("Europe/London"), "", "")); 
                theme.getEntry(2).setLabel("London");
                scene.setClockConfig(theme);
                
                scene.setGearSpeeds(new GearSpeedSettings());
                scene.setLocation(getString(R.string.top_leaves_red_value));
                
                setCenterImage(true);
                
                settings.setEnabled(true);
                
                refreshWeather();
            }
        }
    }
}
