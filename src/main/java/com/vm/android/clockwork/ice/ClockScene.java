/*
 * Builds and maintains a wallpaper scene of rotating gears, three clock faces, two glow sprites,
 * fixed sky sprites, a location icon, an optional snow layer and a weather panel created on first
 * use. The constructor fills only layout data. onResourcesReady turns that data into sprites once
 * textures can be fetched, then sets initialized and applies whatever clock, gear, location and
 * snow settings were stored earlier. Each setter stores its value and applies it at once only
 * after that point, so settings given before or after resource loading both take effect.
 */
package com.vm.android.clockwork.ice;

import com.vm.android.clockwork.ice.preference.ClockConfig;
import com.vm.android.clockwork.ice.preference.ClockEntry;
import com.vm.android.clockwork.ice.preference.GearSpeedSettings;
import com.vm.android.clockwork.ice.view.Gear;
import com.vm.android.clockwork.ice.view.ClockFace;
import com.vm.android.clockwork.ice.view.SnowLayer;
import com.vm.android.clockwork.ice.view.ClockSkin;
import com.vm.android.clockwork.ice.view.GearSkin;
import com.vm.android.clockwork.ice.view.WeatherPanel;
import com.vm.android.settings.SettingsUtil;
import com.vm.android.wallpaper.WallpaperScene;
import com.vm.android.weather.settings.WeatherSettings;
import com.vm.h.weather.DatedObservation;
import com.vm.h.weather.Observation;

import org.andengine.c.c_2;

public final class ClockScene extends WallpaperScene implements ResourceKeys {
    /**
     * Sprite ids are 1-based (gears[id-1]). Together the three lists cover ids 1 to 20, once
     * each.
     */
    private static final int[] topIds = { 1, 2, 3, 15, 16 } ;
    private static final int[] middleIds = { 5, 7, 12, 14, 17, 19 } ;
    private static final int[] bottomIds = { 4, 6, 8, 9, 10, 11, 13, 18, 20 } ;

    /**
     * Only indices 0 to 19 are filled, so indices 20 to 22 stay null here and in gears.
     */
    private GearSkin[] gearSkins = new GearSkin[23];
    private ClockSkin[] clockSkins = new ClockSkin[3];
    /**
     * Filled by onResourcesReady at the same index as its GearSkin, so gears[i] is the sprite with
     * id i+1; every entry is null until then.
     */
    private Gear[] gears = new Gear[23];
    private ClockFace[] clockFaces = new ClockFace[3];
    /**
     * Both entries stay null until onResourcesReady creates them.
     */
    private org.andengine.c.f.e[] glowSprites = new org.andengine.c.f.e[2];
    private org.andengine.c.f.e iconSprite;
    private SnowLayer snowLayer;
    private WeatherPanel forecastLayer;
    /**
     * These three values are kept even before initialization, so onResourcesReady can apply them
     * later.
     */
    private ClockConfig clockConfig;
    private GearSpeedSettings gearSpeeds;
    private String selectedLocation;
    private SettingsUtil snowSettings = new SettingsUtil(false);
    /**
     * Set true by onResourcesReady once every sprite exists; setters check it to decide whether to
     * apply now or wait.
     */
    private boolean initialized = false;
    
    public ClockScene(IceClockworkWallpaperService service) {
        super(service);
        
        // Each row is layout data passed straight to GearSkin. Row i becomes the gear with sprite
        // id i+1, which is the numbering used by topIds, middleIds, bottomIds and
        // applyClockConfig.
        gearSkins[0] = new GearSkin(1, 215, 173, 137, 316, 21, true, 317, 318, 0);
        gearSkins[1] = new GearSkin(2, 131, 111, 53, 254, 20, false, 359, 355, 16);
        gearSkins[2] = new GearSkin(3, -7, -206, -85, -63, 18, false, 322, 322, 18);
        gearSkins[3] = new GearSkin(4, 666, 116, 612, 211, 24, false, 215, 214, 14);
        gearSkins[4] = new GearSkin(5, 90, -151, 12, -8, 19, true, 241, 241, 18);
        gearSkins[5] = new GearSkin(6, 1022, -75, 988, 70, 24, true, 215, 214, 14);
        gearSkins[6] = new GearSkin(5, 861, 605, 61, 575, 5, true, 241, 241, 14);
        gearSkins[7] = new GearSkin(18, 908, 653, 108, 623, 6, false, 192, 191, 14);
        gearSkins[8] = new GearSkin(9, 476, 52, 448, 131, 2, false, 132, 132, 22);
        gearSkins[9] = new GearSkin(10, 422, 7, 391, 77, 1, true, 192, 192, 22);
        gearSkins[10] = new GearSkin(11, 812, 259, 1302, 212, 11, true, 209, 209, 12);
        gearSkins[11] = new GearSkin(12, 741, 189, 1232, 142, 10, false, 278, 278, 14);
        gearSkins[12] = new GearSkin(13, 629, 412, 391, 300, 7, false, 251, 249, 0);
        gearSkins[13] = new GearSkin(14, 458, 635, 868, 525, 10, true, 281, 281, 14);
        gearSkins[14] = new GearSkin(15, 322, 502, 730, 371, 4, false, 416, 413, 16);
        gearSkins[15] = new GearSkin(16, 924, 965, 1211, 950, 3, true, 429, 436, 16);
        gearSkins[16] = new GearSkin(17, 88, 661, 518, 651, 5, false, 259, 259, 16);
        gearSkins[17] = new GearSkin(18, 160, 726, 590, 716, 15, false, 192, 191, 0);
        gearSkins[18] = new GearSkin(19, 148, 1067, 560, 955, 10, false, 281, 281, 14);
        gearSkins[19] = new GearSkin(20, 209, 1119, 623, 1019, 9, true, 218, 217, 14);

        clockSkins[0] = new ClockSkin(1, 267, 229, 193, 370, 22, 1.0f);
        clockSkins[1] = new ClockSkin(2, 189, 755, 619, 745, 16, .7f);
        clockSkins[2] = new ClockSkin(3, 716, 163, 661, 260, 26, .7f);
    }
    
    /**
     * Creates the panel only on the first call, so later calls just pass new settings. When the
     * panel's i() reports false, c(true) is called on the panel and c(false) on glowSprites[0],
     * mirroring hideForecast, so this relies on onResourcesReady having created that glow.
     */
    private void updateForecast(WeatherSettings settings) {
        if (forecastLayer == null) {
            forecastLayer = new WeatherPanel((IceClockworkWallpaperService) getService(), isLandscape());
            
            forecastLayer.b(14);
            forecastLayer.c(false);
            b(forecastLayer);
            q();
        }

        // update the weather panel's settings
        forecastLayer.setSettings(settings);
        
        // show the forecast pane if it's not visible
        if (!forecastLayer.i()) {
            forecastLayer.c(true);
            glowSprites[0].c(false);
        }
    }
    
    /**
     * Ids are 1-based, so id 5 starts gears[4]. Every listed id needs a gear, which holds only
     * after onResourcesReady.
     */
    private void startGears(int[] ids, int rpm) {
        for (int i : ids) {
            gears[i-1].startRotation(rpm);
        }
    }
    
    /**
     * Picks one of four anchor points by glow index and orientation. x is scaled here and y when
     * passed to a_, so each coordinate is scaled once. With a 0.75 factor, glow 0 in landscape
     * gets x = 493 × 0.75 = 369.75 and y = 670 × 0.75 = 502.5. Null entries are skipped but still
     * advance the index.
     */
    private void layoutGlows(boolean isLandscape) {
        int i = 0;
        for (org.andengine.c.f.e glowSprite : glowSprites) {
            if (glowSprite!=null) {
                float x, y;
                if (i == 0) {
                    if (isLandscape) {
                        x = scaleDimension((960-467));
                        y = (600 + 70);
                    } else {
                        x = scaleDimension(841 + 60);
                        y = (480 + 80);
                    }
                } else {
                    if (isLandscape) {
                        x = scaleDimension((960 - 269));
                        y = 138;
                    } else {
                        x = scaleDimension(577 + 60);
                        y = 233;
                    }
                }
                glowSprite.a_(x, scaleDimension(y));
            }
            
            i++;
        }
    }
    
    /**
     * Only portrait layouts offset the icon. Location keys one and two give a y offset of scaled
     * 60 (45 at a 0.75 scale), and key three gives scaled −120 (−90). Any other key, or landscape,
     * gives 0, and x is always 0.
     */
    private void layoutIcon(boolean isLandscape) {
        if (iconSprite != null && selectedLocation != null) {
            float yOffset = 0;
            if (!isLandscape) {
                if (selectedLocation.equals(ResourceKeys.locationKeyOne) || selectedLocation.equals(ResourceKeys.locationKeyTwo)) {
                    yOffset = scaleDimension(55 + 5);  
                } else if (selectedLocation.equals(ResourceKeys.locationKeyThree)) {
                    yOffset = scaleDimension(-(40 + 80));  
                }
            }
           
            iconSprite.a_(0, yOffset); 
        }
    }
    
    /**
     * Every position in this class goes through here, so the concrete service's scale factor
     * decides all sprite layout.
     */
    private float scaleDimension(float distance) {
        IceClockworkWallpaperService service = (IceClockworkWallpaperService) getService(); 
        return service.scale(distance);
    }
    
    /**
     * Clock face skin ids 1 to 3 read entries 0 to 2. Skin 2 also shows or hides sprite id 18. Skin 3
     * shows glow 1 only while its entry is hidden.
     */
    private void applyClockConfig() {
        // A null config leaves the faces untouched.
        if (clockConfig != null) {
            for (ClockFace o : clockFaces) {
                if (o != null) {
                    ClockEntry pref = clockConfig.getEntry(o.getSkinId()-1);
                    o.applyPreferences(pref);
                    
                    if (o.getSkinId() == 2) {
                        gears[17].c(pref.isVisible());
                    } else if (o.getSkinId() > 2) {
                        glowSprites[o.getSkinId()-2].c(!pref.isVisible());
                    }
                }
            }
        }
    }
    
    /**
     * Each group gets its own speed. Because the three groups cover every gear id once, one call
     * restarts all 20 gears. A null setting leaves rotation as it was.
     */
    private void applyGearSpeeds() {
        if (gearSpeeds != null) {
            startGears(topIds, gearSpeeds.getBigGearsSpeed());
            startGears(middleIds, gearSpeeds.getMediumGearsSpeed());
            startGears(bottomIds, gearSpeeds.getSmallGearsSpeed());
        }
    }
    
    /**
     * Replaces rather than updates. Any current icon is queued through detachLater and dropped,
     * then a new one is built from getLocationTexture for the current key. A null location
     * therefore leaves no icon. The new icon is positioned by layoutIcon before b is called with
     * it.
     */
    private void updateLocation() {
        if (iconSprite != null) {
            detachLater(new c_2[]{iconSprite});
            iconSprite = null;
        }

        if (selectedLocation != null) {
            iconSprite = new org.andengine.c.f.e(scaleDimension(800 + 580), scaleDimension(1000 + 280), 
                    ((IceClockworkWallpaperService) getService()).getTextureProvider().getLocationTexture(selectedLocation), 
                    getService().y(), (byte) 0);
            iconSprite.b(27);
            layoutIcon(isLandscape());
            b(iconSprite);
            q();
        }
    }
    
    /**
     * The snow layer exists only while snowSettings is enabled. It is created once and queued for
     * removal when disabled.
     */
    private void updateSnow() {
        if (snowSettings.isEnabled() ) {
            if (snowLayer == null) {
                snowLayer = new SnowLayer((IceClockworkWallpaperService) getService());
                b(snowLayer);
            }
        } else if (snowLayer !=null){
            detachLater(new c_2[]{snowLayer});
            snowLayer=null;
        }
    }
    
    /**
     * Sprites are built in a fixed order: sun, gears, clock faces, night and twilight, the two
     * glows, cloud, moon. Gears and faces are created only for non-null skins, at matching
     * indices. The stored settings are applied last, so the apply methods find gears and glows
     * already in place.
     */
    @Override
    public final void onResourcesReady() {
        TextureProvider provider = ((IceClockworkWallpaperService)getService()).getTextureProvider();
        org.andengine.opengl.d.e vbom = getService().y();
        
        boolean isLandscape = isLandscape(); 
        
        b(new org.andengine.c.f.e(scaleDimension(960 + 420), scaleDimension(1000 + 280), provider.getSunTexture(), vbom, (byte) 0));
        
        for (int i=0; i < gearSkins.length; i++) {
            GearSkin pref = gearSkins[i];
            if (pref != null) {
                Gear o = new Gear(pref, (IceClockworkWallpaperService) getService(), isLandscape);
                gears[i] = o;
                b(o);
            }
        }

        for (int i=0; i < clockSkins.length; i++) {
            ClockSkin pref = clockSkins[i];
            if (pref != null) {
                ClockFace o = new ClockFace(pref, (IceClockworkWallpaperService) getService(), isLandscape);
                clockFaces[i] = o;
                b(o);
            }
        }
        
        org.andengine.c.f.e star = new org.andengine.c.f.e(scaleDimension(188), scaleDimension(307), provider.getNightTexture(), vbom);
        star.b(8);
        b(star);
        
        org.andengine.opengl.c.d.d region = provider.getTwilightTexture();
        // x subtracts region.d() from 1380 before scaling, so this placement depends on the region
        // itself.
        star = new org.andengine.c.f.e(scaleDimension((960 + 420) - region.d()), scaleDimension(79), region, vbom);
        star.b(12);
        b(star);
        
        // Glows
        org.andengine.c.f.e glow = new org.andengine.c.f.e(0, 0, provider.getStarTexture(), vbom);
        glow.b(13);
        glow.c(0, 0);
        glow.f(0.8867f);
        // Glow indices 0 and 1 are relied on by layoutGlows, updateForecast, hideForecast and
        // applyClockConfig.
        glowSprites[0] = glow;
        b(glow);
        glow = new org.andengine.c.f.e(0, 0, provider.getStarTexture(), vbom);
        glow.b(25);
        glow.c(0, 0);
        glow.f(0.687f);
        glowSprites[1] = glow;
        b(glow);
        // Must come after both glowSprites assignments, since layoutGlows reads the array by
        // index.
        layoutGlows(isLandscape); 
        
        // Cloud and moon reuse the local but are not stored in glowSprites, so
        // onOrientationChanged never repositions them.
        glow = new org.andengine.c.f.e(scaleDimension(580), 0, provider.getCloudTexture(), vbom);
        glow.b(23);
        b(glow);  
        
        glow = new org.andengine.c.f.e(0, 0, provider.getMoonTexture(), vbom);
        glow.b(17);
        b(glow);
        
        q();
        initialized=true;
        
        // apply customization settings
        applyClockConfig();
        applyGearSpeeds();
        updateLocation();
        updateSnow();
    }
    
    /**
     * Same store-then-apply pattern as the other setters. Before initialization the value waits
     * for onResourcesReady.
     */
    public final void setClockConfig(ClockConfig clockConfig) {
        this.clockConfig = clockConfig;
        if (initialized) {
            applyClockConfig();
        }
    }
    
    public final void setGearSpeeds(GearSpeedSettings gearSpeeds) {
        this.gearSpeeds = gearSpeeds;
        if (initialized) {
            applyGearSpeeds();
        }
    }
    
    public final void setSnowSettings(SettingsUtil snowSettings) {
        this.snowSettings = snowSettings;
        if (initialized) {
            updateSnow();
        }
    }
    
    /**
     * updateForecast runs first so forecastLayer is non-null when the daily forecast is shown.
     */
    public final void updateWeather(DatedObservation obs, int id, WeatherSettings settings) {
        updateForecast(settings);
        forecastLayer.showDailyForecast(obs, id, (IceClockworkWallpaperService)getService());
    }
    
    public final void updateWeatherDetails(Observation obs, WeatherSettings settings) {
        updateForecast(settings);
        forecastLayer.showCurrentWeather(obs, (IceClockworkWallpaperService)getService());
    }
    
    public final void setLocation(String location) {
        selectedLocation = location;
        if (initialized) {
            updateLocation();
        }
    }

    @Override
    public final void onOrientationChanged(boolean isLandscape) {
        super.onOrientationChanged(isLandscape);
        
        if (gears != null) {
            for (Gear o : gears) {
                if (o != null) {
                    o.applyOrientation(isLandscape);
                }
            }
        }
        
        if (clockFaces != null) {
            for (ClockFace o : clockFaces) {
                if (o != null) {
                    o.applyOrientation(isLandscape);
                }
            }
        }
        
        if (forecastLayer != null) {
            forecastLayer.applyOrientation(isLandscape);
        }
        
        layoutGlows(isLandscape);
        
        layoutIcon(isLandscape);
    }
    
    /**
     * Before onResourcesReady the array holds only nulls, so nothing happens.
     */
    public final void resetClockFaces() {
        for (ClockFace o : clockFaces) {
            if (o != null) {
                o.resetTime();
            }
        }        
    }
    
    /**
     * Acts only when the panel exists and its i() reports true. It then reverses the two c calls
     * made by updateForecast.
     */
    public final void hideForecast() {
        if (forecastLayer != null && forecastLayer.i()) {
            forecastLayer.c(false);
            glowSprites[0].c(true);
        }
    }
}
