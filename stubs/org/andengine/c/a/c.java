package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Stand-in for the game engine's loop modifier: runs its modifier again each time it finishes,
 * forever.
 */
public class c extends m {
    private final m modifier;

    public c(m modifier) {
        this.modifier = modifier;
    }

    @Override
    public float a(a_2 entity, float seconds) {
        while (seconds > 0) {
            seconds = modifier.a(entity, seconds);
            if (modifier.b()) {
                modifier.c();
            }
        }
        return 0;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public void c() {
        modifier.c();
    }
}
