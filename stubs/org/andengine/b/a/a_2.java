package org.andengine.b.a;

/**
 * Stand-in for the game engine's camera: the rectangle of the scene that is shown.
 */
public class a_2 {
    private float x;
    private float y;
    private float width;
    private float height;

    public a_2(float x, float y, float width, float height) {
        a(x, y, x + width, y + height);
    }

    public final void a(float x1, float y1, float x2, float y2) {
        x = x1;
        y = y1;
        width = x2 - x1;
        height = y2 - y1;
    }

    /** Moves the centre to (cx, cy). */
    public final void a(float cx, float cy) {
        x = cx - width / 2;
        y = cy - height / 2;
    }

    public final float f() {
        return width;
    }

    public final float g() {
        return height;
    }

    public final float h() {
        return x + width / 2;
    }

    public final float i() {
        return y + height / 2;
    }

    @Override
    public String toString() {
        return String.format("Camera (%.1f, %.1f) %.0fx%.0f", x, y, width, height);
    }
}
