package org.andengine.b.b;

/**
 * Stand-in for the game engine's update handler: a is called each frame with the seconds elapsed,
 * b_ resets it.
 */
public interface d {
    void a(float seconds);

    void b_();
}
