package org.andengine.c.g;

import org.andengine.c.a_2;

/**
 * Stand-in for the game engine's text: an entity sized by its font's measure of the text, which
 * may not be longer than the length given at construction.
 */
public class b_2 extends a_2 {
    private final org.andengine.opengl.a.a_2 font;
    private final int maxLength;
    private String text;

    public b_2(org.andengine.opengl.a.a_2 font, String text, int maxLength, org.andengine.opengl.d.e vbom) {
        this.font = font;
        this.maxLength = maxLength;
        a(text);
    }

    public final void a(String text) {
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("text longer than " + maxLength + ": " + text);
        }
        this.text = text;
        width = font.measure(text);
        height = font.height();
    }

    @Override
    protected String describe() {
        return '"' + text + '"';
    }
}
