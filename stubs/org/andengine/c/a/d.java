package org.andengine.c.a;

import org.andengine.c.a_2;

/**
 * Stand-in for the game engine's rotate-by modifier: turns the entity by angle degrees over
 * duration seconds, evenly.
 */
public class d extends m {
    private final float duration;
    private final float angle;
    private float elapsed;

    public d(float duration, float angle) {
        this.duration = duration;
        this.angle = angle;
    }

    @Override
    public float a(a_2 entity, float seconds) {
        float step = Math.min(seconds, duration - elapsed);
        elapsed += step;
        entity.e(entity.getRotation() + angle * step / duration);
        return seconds - step;
    }

    @Override
    public boolean b() {
        return elapsed >= duration;
    }

    @Override
    public void c() {
        elapsed = 0;
    }
}
