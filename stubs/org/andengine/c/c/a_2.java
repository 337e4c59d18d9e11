package org.andengine.c.c;

/**
 * Stand-in for the game engine's rectangle: an entity of the given size filled with a colour.
 */
public class a_2 extends org.andengine.c.a_2 {
    private org.andengine.d.d.a color;

    public a_2(float width, float height, org.andengine.opengl.d.e vbom) {
        super(0, 0, width, height);
    }

    public final void a(org.andengine.d.d.a color) {
        this.color = color;
    }

    @Override
    protected String describe() {
        return String.valueOf(color);
    }
}
