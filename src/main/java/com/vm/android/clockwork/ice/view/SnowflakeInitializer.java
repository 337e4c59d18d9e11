/*
 * Sets up each new snowflake from its float argument by mapping it linearly onto two values, which
 * go to the sprite and to b().
 */
package com.vm.android.clockwork.ice.view;

import org.andengine.c.b.a_2;

final class SnowflakeInitializer extends org.andengine.c.b.b.a {
  
  final SnowLayer layer;
  private float scaleStart = 0.2f;
  private float scaleEnd = 1.0f;
  private float baseOffset;
  
  public SnowflakeInitializer(SnowLayer layer, float pivotY){
    this.layer = layer;
    baseOffset = pivotY;
  }
 
  @Override
  protected void a(a_2 pSnowflake, float pSecondsElapsed) {
    // With the argument at 0.6, t = (0.6-0.2)/0.8 = 0.5, giving 0.8 here and newY = 30. The last
    // call then gets (baseOffset + e()) / 30.
    pSnowflake.a().g(0.6f + 
        0.4f * (pSecondsElapsed - scaleStart ) / (scaleEnd - scaleStart));
    float newY = 20f + (20f * (pSecondsElapsed - scaleStart ) 
        / (scaleEnd - scaleStart));
    pSnowflake.b().b(newY);
    pSnowflake.a((baseOffset + ((org.andengine.c.f.a_2) pSnowflake.a()).e()) / Math.abs(newY));
  }
}
