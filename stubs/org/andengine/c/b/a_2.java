package org.andengine.c.b;

import org.andengine.c.c_2;

/**
 * Stand-in for the game engine's particle: its entity (a), its motion (b, held by the particle
 * itself here: b(float) sets the velocity down the y axis) and the seconds after which it expires
 * (a(float)).
 */
public class a_2 {
    private final org.andengine.c.a_2 entity;
    private float velocityY;
    private float expireTime = -1;
    private float age;

    a_2(c_2 entity) {
        this.entity = (org.andengine.c.a_2) entity;
    }

    public final c_2 a() {
        return entity;
    }

    public final a_2 b() {
        return this;
    }

    public final void b(float velocityY) {
        this.velocityY = velocityY;
    }

    public final void a(float expireTime) {
        this.expireTime = expireTime;
    }

    /** Moves the particle on; true once it has expired. */
    final boolean update(float seconds) {
        entity.d(entity.getY() + velocityY * seconds);
        age += seconds;
        return expireTime >= 0 && age >= expireTime;
    }
}
