/*
 * Builds the snowfall particle layer. A flake factory is made from the provider's snowflake
 * textures, with a d made from half of a scaled 1380, a scaled -117 and a scaled 1380. Two
 * initializers are then added, the last a SnowflakeInitializer given a scaled 1280.
 */
package com.vm.android.clockwork.ice.view;

import com.vm.android.clockwork.ice.IceClockworkWallpaperService;

import org.andengine.c.b.b_2;

public final class SnowLayer extends b_2 {
  
  public SnowLayer(IceClockworkWallpaperService ice){
    super(new SnowflakeFactory(ice.getTextureProvider().getSnowflakeTextures(), 
        ice.getVertexBufferObjectManager()), new org.andengine.c.b.a.d(
            ice.scale(1380) * 0.5f, 
            ice.scale(-117), 
            ice.scale(1380)
        )
    );
    b(28);
    a(new org.andengine.c.b.b.b());
    a(new SnowflakeInitializer(this, ice.scale(1280)));
  }
}
