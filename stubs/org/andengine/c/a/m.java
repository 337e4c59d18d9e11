package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Stand-in for the game engine's entity modifier: a applies a step of the given seconds to the
 * entity and returns the seconds it did not use, b tells it is finished, c starts it again.
 */
public abstract class m {
    public abstract float a(a_2 entity, float seconds);

    public abstract boolean b();

    public abstract void c();
}
