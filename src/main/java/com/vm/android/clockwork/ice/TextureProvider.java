package com.vm.android.clockwork.ice;

import com.vm.h.weather.WeatherCondition;

/**
 * Texture source for the scene. getGearTexture takes gear skin ids, getClockFaceTexture takes clock
 * face skin ids, and getLocationTexture takes location keys. Atlas-backed getters need loadTextures
 * to have run first.
 */
public interface TextureProvider {
    void loadTextures();
    org.andengine.opengl.c.d.d getGearTexture(int id);
    org.andengine.opengl.c.d.d getWeatherIcon(WeatherCondition condition, boolean isDayTime);
    org.andengine.opengl.c.d.d getClockFaceTexture(int id);
    org.andengine.opengl.c.d.d getLocationTexture(String name);
    org.andengine.opengl.c.d.d getSunTexture();
    org.andengine.opengl.c.d.d getMoonTexture();
    org.andengine.opengl.c.d.d getCloudTexture();
    org.andengine.opengl.c.d.d getNightTexture();
    org.andengine.opengl.c.d.d getTwilightTexture();
    org.andengine.opengl.c.d.d getHumidityIconTexture();
    org.andengine.opengl.c.d.d getTemperatureIconTexture();
    org.andengine.opengl.c.d.d getPressureIconTexture();
    org.andengine.opengl.c.d.d getPanelTexture();
    org.andengine.opengl.c.d.d getHourHandTexture();
    org.andengine.opengl.c.d.d getMinuteHandTexture();
    org.andengine.opengl.c.d.d getSecondHandTexture();
    org.andengine.opengl.c.d.d getStarTexture();
    org.andengine.opengl.c.d.e getSnowflakeTextures();
    org.andengine.opengl.a.a_2 getFont();
}
