/*
 * Supplies the texture regions and the font the wallpaper draws. These are cut from two atlases
 * loaded by loadTextures, plus location textures and a tiled snowflake region loaded on request.
 * Gear and clock face ids go through SparseArrays of Pair(atlas index, region index), so a lookup
 * picks the atlas first and then the region inside it. The fixed getters name their atlas and
 * region directly. Until loadTextures runs, textureSources holds nulls and getFont returns null.
 */
package com.vm.android.clockwork.ice;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Pair;
import android.util.SparseArray;

import com.vm.android.wallpaper.AssetTextureLoader;
import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.h.weather.WeatherCondition;

public final class DefaultTextureProvider extends AssetTextureLoader implements TextureProvider {
    /**
     * Index 0 comes from textures1.xml and holds the sun, sky sprites, info icons, weather icons
     * and panel. Index 1 comes from textures2.xml and holds the clock faces, gears, hands and star
     * glow.
     */
    private org.andengine.extension.a.a.a.a.a.i[] textureSources = new org.andengine.extension.a.a.a.a.a.i[2];
    private SparseArray textureIds = new SparseArray();
    private SparseArray clockFaceIds;
    private org.andengine.opengl.a.a_2 font;
    
    /**
     * Always targets atlas index 1, so every mapped gear and face region lives in textures2.xml.
     */
    private static Pair pairOf(int id) {
        return new Pair(1,id);
    }
    
    public DefaultTextureProvider(Gles2WallpaperService service) {
        super(service);
        
        // Keys are gear skin ids. Ids 7 and 8 have no entry, and ids 14 and 19 share region 18.
        // For example, id 15 maps to region 14 of atlas 1.
        textureIds.put(1,pairOf(3));
        textureIds.put(2, pairOf(4));
        textureIds.put(3, pairOf(5));
        textureIds.put(4, pairOf(6));
        textureIds.put(5, pairOf(7));
        textureIds.put(6, pairOf(8));
        textureIds.put(9, pairOf(9));
        textureIds.put(10, pairOf(10));
        textureIds.put(11, pairOf(11));
        textureIds.put(12, pairOf(12));
        textureIds.put(13, pairOf(13));
        textureIds.put(14, pairOf(18));
        textureIds.put(15, pairOf(14));
        textureIds.put(16, pairOf(15));
        textureIds.put(17, pairOf(16));
        textureIds.put(18, pairOf(17));
        textureIds.put(19, pairOf(18));
        textureIds.put(20, pairOf(19));
        
        // Clock face skin ids 1 to 3 map to regions 0 to 2 of atlas 1.
        clockFaceIds=new SparseArray();
        clockFaceIds.put(1, pairOf(0));
        clockFaceIds.put(2, pairOf(1));
        clockFaceIds.put(3, pairOf(2));
    }
    
    @Override
    public final org.andengine.opengl.c.d.d getGearTexture(int id) {
        // An id with no entry, such as 7 or 8, makes get return null, and the next line then
        // throws NullPointerException.
        Pair t=(Pair) textureIds.get(id);
        return textureSources[(Integer) t.first].a((Integer) t.second);
    }
    
    @Override
    public final org.andengine.opengl.c.d.d getWeatherIcon(WeatherCondition condition, boolean isDayTime) {
        // Only Clear and Cloudy use isDayTime, and every icon comes from atlas 0. For example,
        // Cloudy at night gives region 11. A condition without a case falls back to region 10, the
        // daytime cloudy icon.
        int id;
        switch (condition) {
            case Clear:
                id = isDayTime ? 8 : 9;
                break;
            case Cloudy:
                id = isDayTime ? 10 : 11;
                break;
            case Overcast:
                id = 12;
                break;
            case Storm:
                id = 16;
                break;
            case Rain:
                id = 13;
                break;
            case Snow:
                id = 15;
                break;
            case Sleet:
                id = 14;
                break;
            default:
                id = 10;
                break;
        }
        
        return textureSources[0].a(id);
    }

    @Override
    public final org.andengine.opengl.c.d.d getLocationTexture(String name) {
        // Delegates to loadTextureRegion on every call; this class keeps nothing.
        return loadTextureRegion(name);
    }

    @Override
    public final void loadTextures() {
        // The load order fixes the atlas indices that every getter relies on.
        textureSources[0] = loadTextureAtlas("textures1.xml");
        textureSources[1] = loadTextureAtlas("textures2.xml");
        
        org.andengine.opengl.c.a.a.a_2 fontTexture = new org.andengine.opengl.c.a.a.a_2(getService().z(), org.andengine.opengl.c.f.f);
        // The font is drawn in one opaque colour (red 35, green 79, blue 116) from the maian.ttf
        // asset.
        font = new org.andengine.opengl.a.a_2(getService().A(), fontTexture, Typeface.createFromAsset( getService().getAssets(), "maian.ttf"), Color.argb(255, 35, 79, 116));
        getService().z().a(fontTexture);
        getService().A().a(font);
    }

    @Override
    public final org.andengine.opengl.c.d.d getSunTexture() {
        return textureSources[0].a(0);
    }

    @Override
    public final org.andengine.opengl.c.d.d getClockFaceTexture(int id) {
        Pair t=(Pair) clockFaceIds.get(id);
        return textureSources[(Integer) t.first].a((Integer) t.second);
    }

    @Override
    public final org.andengine.opengl.c.d.d getHourHandTexture() {
        return textureSources[1].a(20);
    }

    @Override
    public final org.andengine.opengl.c.d.d getMinuteHandTexture() {
        return textureSources[1].a(21);
    }

    @Override
    public final org.andengine.opengl.c.d.d getSecondHandTexture() {
        return textureSources[1].a(22);
    }

    @Override
    public final org.andengine.opengl.c.d.d getCloudTexture() {
        return textureSources[0].a(7);
    }

    @Override
    public final org.andengine.opengl.c.d.d getMoonTexture() {
        return textureSources[0].a(5);
    }

    @Override
    public final org.andengine.opengl.c.d.d getNightTexture() {
        return textureSources[0].a(6);
    }

    @Override
    public final org.andengine.opengl.c.d.d getTwilightTexture() {
        return textureSources[0].a(4);
    }

    @Override
    public final org.andengine.opengl.c.d.d getStarTexture() {
        return textureSources[1].a(23);
    }

    @Override
    public final org.andengine.opengl.a.a_2 getFont() {
        return font;
    }

    @Override
    public final org.andengine.opengl.c.d.e getSnowflakeTextures() {
        // Loads the tiled region on each call instead of reading textureSources.
        return loadTiledTextureRegion("texturesSnowflake.xml");
    }

    @Override
    public final org.andengine.opengl.c.d.d getPanelTexture() {
        return textureSources[0].a(17);
    }

    @Override
    public final org.andengine.opengl.c.d.d getTemperatureIconTexture() {
        return textureSources[0].a(3);
    }

    @Override
    public final org.andengine.opengl.c.d.d getPressureIconTexture() {
        return textureSources[0].a(2);
    }

    @Override
    public final org.andengine.opengl.c.d.d getHumidityIconTexture() {
        return textureSources[0].a(1);
    }

}
