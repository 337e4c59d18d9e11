/*
 * Makes snowflake entities for SnowLayer. Each call to a(x, y) builds a new entity at that point
 * from the single texture region and vertex buffer given at construction.
 */
package com.vm.android.clockwork.ice.view;

import org.andengine.c.c_2;
import org.andengine.c.d_2;
import org.andengine.c.f.a_2;

final class SnowflakeFactory implements d_2 {
  
  private org.andengine.opengl.c.d.e textureRegion;
  private org.andengine.opengl.d.e vertexBuffer;

  public SnowflakeFactory(org.andengine.opengl.c.d.e region, org.andengine.opengl.d.e vbo) {
    textureRegion = region;
    vertexBuffer = vbo;
  }
  
  @Override
  public c_2 a(float x, float y){
    a_2 entity = new a_2(x, y, 
        textureRegion.b(), vertexBuffer);
    entity.a((long) org.andengine.d.g.a.a());
    return entity;
  }

}
