package org.andengine.extension.a.a.a.a.a;

import org.andengine.opengl.c.a_2;

/**
 * Stand-in for the game engine's texture pack: its texture (a), its regions (b); c loads it.
 */
public class b {
    private final a_2 texture;
    private final i regions;

    b(a_2 texture, i regions) {
        this.texture = texture;
        this.regions = regions;
    }

    public final a_2 a() {
        return texture;
    }

    public final i b() {
        return regions;
    }

    public final void c() {
        texture.g();
    }
}
