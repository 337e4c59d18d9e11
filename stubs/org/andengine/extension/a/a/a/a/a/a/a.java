package org.andengine.extension.a.a.a.a.a.a;

/**
 * Stand-in for the game engine's texture pack error: the pack's XML or image cannot be read.
 */
public class a extends Exception {
    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
