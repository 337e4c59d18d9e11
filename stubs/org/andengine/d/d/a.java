/*
 * No alpha here, unlike AndEngine's Color.
 */
package org.andengine.d.d;

/**
 * Stand-in for the game engine's colour; c is black.
 */
public final class a {
    public static final a c = new a(0, 0, 0);
    private final float red;
    private final float green;
    private final float blue;

    private a(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public String toString() {
        return "colour(" + red + ", " + green + ", " + blue + ")";
    }
}
