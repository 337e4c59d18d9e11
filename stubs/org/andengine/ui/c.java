package org.andengine.ui;

/**
 * Stand-in for the game engine's scene-created callback: a hands the scene to the engine.
 */
public interface c {
    void a(org.andengine.c.d.e scene);
}
