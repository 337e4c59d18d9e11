package org.andengine.extension.a.a.a.a.a;

import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.d.d;

/**
 * Stand-in for the game engine's texture pack region: a region with the id the pack gives it.
 */
public class j extends d {
    private final int id;

    j(a_2 texture, int id, float x, float y, float width, float height) {
        super(texture, x, y, width, height, false);
        this.id = id;
    }

    @Override
    public String toString() {
        return super.toString() + "#" + id;
    }
}
