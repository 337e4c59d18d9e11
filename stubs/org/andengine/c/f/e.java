package org.andengine.c.f;

import org.andengine.c.a_2;
import org.andengine.opengl.c.d.d;

/**
 * Stand-in for the game engine's sprite: an entity sized by its texture region. The byte of the
 * second constructor is the draw type, which only a renderer would use.
 */
public class e extends a_2 {
    private final d region;

    public e(float x, float y, d region, org.andengine.opengl.d.e vbom) {
        super(x, y, region.d(), region.e());
        this.region = region;
    }

    public e(float x, float y, d region, org.andengine.opengl.d.e vbom, byte drawType) {
        this(x, y, region, vbom);
    }

    @Override
    protected String describe() {
        return region.toString();
    }
}
