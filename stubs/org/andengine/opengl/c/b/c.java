package org.andengine.opengl.c.b;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in's own type: opens the stream of an image for a bitmap texture.
 */
public interface c {
    InputStream a() throws IOException;
}
