package org.andengine.opengl.view;

import org.andengine.opengl.util.e;

/**
 * Stand-in for the game engine's renderer listener: surface created, surface changed.
 */
public interface h {
    void a(e glState);

    void a(e glState, int width, int height);
}
