/*
 * Holds one public integer constant as a static final field.
 */
package android.support.a;

public final class i {
    public static final int a = 2131296351;
}
