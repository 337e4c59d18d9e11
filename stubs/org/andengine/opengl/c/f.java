package org.andengine.opengl.c;

/**
 * Stand-in for the game engine's texture options; f is the one the wallpaper uses.
 */
public class f {
    public static final f f = new f();
}
