/*
 * Declares an empty final class with no members.
 */
package com.vm.android.clockwork.ice;

public final class IceConstants {
}
