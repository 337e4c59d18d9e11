package org.andengine.ui;

/**
 * Stand-in for a callback of the game engine's start: a reports that the step is done.
 */
public interface b {
    void a();
}
