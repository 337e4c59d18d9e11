package org.andengine.c.b.b;

import org.andengine.c.b.a_2;

/**
 * Stand-in for a particle initializer of the game engine whose role no caller shows: it leaves
 * the particle as it is.
 */
public class b extends a {
    @Override
    protected void a(a_2 particle, float value) {
    }
}
