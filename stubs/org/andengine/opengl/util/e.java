package org.andengine.opengl.util;

/**
 * Stand-in for the game engine's GL state; there is no GL here.
 */
public class e {
}
