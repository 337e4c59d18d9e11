package org.andengine.c.b.a;

/**
 * Stand-in for the game engine's line emitter: a horizontal line of the given width centred on
 * (x, y).
 */
public class d {
    private final float centerX;
    private final float centerY;
    private final float width;

    public d(float centerX, float centerY, float width) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
    }

    /** The x at a fraction (0 to 1) of the line. */
    public final float x(float fraction) {
        return centerX - width / 2 + fraction * width;
    }

    public final float y() {
        return centerY;
    }
}
