package org.andengine.b.c.a;

/**
 * Stand-in for the game engine's fill resolution policy: the scene fills the surface, which only a
 * renderer would apply.
 */
public class b {
}
