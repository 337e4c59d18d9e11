package com.vm.android.clockwork.ice;

import com.vm.h.weather.WeatherCondition;

/**
 * Texture source for the scene. getTexture takes sprite skin ids, getTextureById takes overlay
 * skin ids, and getTextureByName takes location keys. Atlas-backed getters need loadTextures to
 * have run first.
 */
public interface TextureProvider {
    void loadTextures();
    org.andengine.opengl.c.d.d getTexture(int id);
    org.andengine.opengl.c.d.d getWeatherIcon(WeatherCondition condition, boolean isDayTime);
    org.andengine.opengl.c.d.d getTextureById(int id);
    org.andengine.opengl.c.d.d getTextureByName(String name);
    org.andengine.opengl.c.d.d getSunTexture();
    org.andengine.opengl.c.d.d getMoonTexture();
    org.andengine.opengl.c.d.d getCloudTexture();
    org.andengine.opengl.c.d.d getNightTexture();
    org.andengine.opengl.c.d.d getTwilightTexture();
    org.andengine.opengl.c.d.d getSnowTexture();
    org.andengine.opengl.c.d.d getRainTexture();
    org.andengine.opengl.c.d.d getStormTexture();
    org.andengine.opengl.c.d.d getSunriseTexture();
    org.andengine.opengl.c.d.d getFogTexture();
    org.andengine.opengl.c.d.d getHazeTexture();
    org.andengine.opengl.c.d.d getDustTexture();
    org.andengine.opengl.c.d.d getStarTexture();
    org.andengine.opengl.c.d.e getSnowflakeTextures();
    org.andengine.opengl.a.a_2 getFont();
}
