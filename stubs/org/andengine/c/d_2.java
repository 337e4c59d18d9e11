package org.andengine.c;

/**
 * Stand-in for the game engine's entity factory: makes the entity of a new particle at (x, y).
 */
public interface d_2 {
    c_2 a(float x, float y);
}
