package org.andengine.c.b.b;

import org.andengine.c.b.a_2;

/**
 * Stand-in for the game engine's particle initializer: a is called once for each new particle,
 * with a random value from 0 to 1.
 */
public abstract class a {
    protected abstract void a(a_2 particle, float value);

    public final void init(a_2 particle, float value) {
        a(particle, value);
    }
}
