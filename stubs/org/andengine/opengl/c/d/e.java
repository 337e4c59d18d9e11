package org.andengine.opengl.c.d;

import org.andengine.opengl.c.a_2;

/**
 * Stand-in for the game engine's tiled texture region: a row of regions, one of them current.
 */
public class e {
    private final a_2 texture;
    private final d[] tiles;
    private int current;

    public e(a_2 texture, d... tiles) {
        this.texture = texture;
        this.tiles = tiles;
    }

    /** A copy with its own current tile. */
    public final e b() {
        return new e(texture, tiles);
    }

    public final void a(int index) {
        current = index % tiles.length;
    }

    public final float d() {
        return tiles[current].d();
    }

    public final float e() {
        return tiles[current].e();
    }

    @Override
    public String toString() {
        return tiles[current] + " tile " + current + " of " + tiles.length;
    }
}
