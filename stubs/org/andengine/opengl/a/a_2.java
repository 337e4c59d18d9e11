package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Stand-in for the game engine's font: measures text with its typeface at SIZE pixels.
 */
public class a_2 {
    static final float SIZE = 32;
    private final Paint paint = new Paint();

    public a_2(b manager, org.andengine.opengl.c.a_2 texture, Typeface typeface, int color) {
        paint.setTypeface(typeface);
        paint.setTextSize(SIZE);
        paint.setColor(color);
    }

    public final float measure(String text) {
        return paint.measureText(text);
    }

    public final float height() {
        return SIZE;
    }
}
