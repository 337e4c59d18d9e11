package org.andengine.c.f;

import org.andengine.opengl.c.d.e;

/**
 * Stand-in for the game engine's animated sprite: shows the tiles of its tiled region in turn,
 * each for the duration given to a(long).
 */
public class a_2 extends org.andengine.c.a_2 {
    private final e tiles;
    private long frameMillis;
    private float time;

    public a_2(float x, float y, e tiles, org.andengine.opengl.d.e vbom) {
        super(x, y, tiles.d(), tiles.e());
        this.tiles = tiles;
    }

    public final void a(long frameMillis) {
        this.frameMillis = frameMillis;
    }

    @Override
    protected void b(float seconds) {
        super.b(seconds);
        if (frameMillis > 0) {
            time += seconds;
            tiles.a((int) (time * 1000 / frameMillis));
        }
    }

    @Override
    protected String describe() {
        return tiles.toString();
    }
}
