package org.andengine.opengl.c.a.a;

import org.andengine.opengl.c.e;
import org.andengine.opengl.c.f;

/**
 * Stand-in for the game engine's texture atlas that a font draws its glyphs into.
 */
public class a_2 extends org.andengine.opengl.c.a_2 {
    public a_2(e manager, f options) {
        super(manager, "font atlas");
    }
}
