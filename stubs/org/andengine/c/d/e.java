package org.andengine.c.d;

/**
 * Stand-in for the game engine's scene: the root entity that the engine updates each frame.
 */
public class e extends org.andengine.c.a_2 {
}
