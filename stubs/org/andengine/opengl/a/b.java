package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's font manager: keeps each font it loads. A font's glyphs live in
 * its texture, which the texture manager releases and reloads.
 */
public class b {
    private final List<a_2> fonts = new ArrayList<>();

    public final void a(a_2 font) {
        fonts.add(font);
    }
}
