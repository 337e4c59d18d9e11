package org.andengine.opengl.c;

/**
 * Stand-in for the game engine's texture listener: a is called when the texture is unloaded.
 */
public interface b_2 {
    void a(a_2 texture);
}
