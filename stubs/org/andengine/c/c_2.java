package org.andengine.c;

/**
 * Stand-in for the game engine's entity interface (the engine is not here): g sets the alpha.
 */
public interface c_2 {
    void g(float alpha);
}
