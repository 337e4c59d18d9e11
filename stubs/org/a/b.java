package org.a;

/**
 * Stand-in for the obfuscated JSON library's checked exception.
 */
public class b extends Exception {
    b(Throwable cause) {
        super(cause);
    }
}
