package org.andengine.opengl.c.b;

import android.graphics.BitmapFactory;

import org.andengine.opengl.c.a_2;
import org.andengine.opengl.c.e;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the game engine's bitmap texture: reads the image's size from its stream and fails
 * with IOException when the stream cannot be opened or holds no image.
 */
public class a extends a_2 {
    private final int width;
    private final int height;

    public a(e manager, c source) throws IOException {
        super(manager, source.toString());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = source.a()) {
            BitmapFactory.decodeStream(in, null, options);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("no image in " + source);
        }
        width = options.outWidth;
        height = options.outHeight;
    }

    public final int b() {
        return width;
    }

    public final int c() {
        return height;
    }
}
