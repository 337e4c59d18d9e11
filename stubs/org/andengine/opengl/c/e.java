package org.andengine.opengl.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's texture manager: keeps each texture it loads, so that a release
 * (the surface is gone) and a reload act on all of them; an unloaded texture is dropped.
 */
public class e {
    private final List<a_2> textures = new ArrayList<>();

    public final void a(a_2 texture) {
        if (!textures.contains(texture)) {
            textures.add(texture);
        }
        texture.loaded = true;
    }

    final void unload(a_2 texture) {
        textures.remove(texture);
        texture.loaded = false;
    }

    public final void release() {
        for (a_2 texture : textures) {
            texture.loaded = false;
        }
    }

    public final void reload() {
        for (a_2 texture : textures) {
            texture.loaded = true;
        }
    }

    public final List<a_2> textures() {
        return textures;
    }
}
