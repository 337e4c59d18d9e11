package org.andengine.opengl.c.d;

import org.andengine.opengl.c.a_2;

/**
 * Stand-in for the game engine's texture region: a rectangle of a texture.
 */
public class d {
    private final a_2 texture;
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    /**
     * The rotated flag is ignored here, whereas the engine's region swaps width and height when it
     * is set.
     */
    public d(a_2 texture, float x, float y, float width, float height, boolean rotated) {
        this.texture = texture;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final float d() {
        return width;
    }

    public final float e() {
        return height;
    }

    @Override
    public String toString() {
        return texture + String.format("[%.0f,%.0f %.0fx%.0f]", x, y, width, height);
    }
}
