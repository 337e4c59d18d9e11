package org.andengine.d.g;

import java.util.Random;

/**
 * Stand-in for the game engine's random numbers: a() gives a number from 100 to 300, which the
 * wallpaper takes as a frame duration in milliseconds.
 */
public final class a {
    private static final Random RANDOM = new Random();

    private a() {
    }

    public static float a() {
        return 100 + RANDOM.nextFloat() * 200;
    }
}
