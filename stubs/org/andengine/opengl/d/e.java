package org.andengine.opengl.d;

/**
 * Stand-in for the game engine's vertex buffer manager; there is no GL here.
 */
public class e {
}
