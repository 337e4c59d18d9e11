package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's font manager: keeps each font it loads, for release and reload.
 */
public class b {
    private final List<a_2> fonts = new ArrayList<>();

    public final void a(a_2 font) {
        fonts.add(font);
        font.loaded = true;
    }

    public final void release() {
        for (a_2 font : fonts) {
            font.loaded = false;
        }
    }

    public final void reload() {
        for (a_2 font : fonts) {
            font.loaded = true;
        }
    }
}
