/*
 * Names three consecutive int identifiers, 0x7f060000 through 0x7f060002, as compile-time
 * constants.
 */
package com.drameto.mobile;

public final class R$raw {
    public static final int pull_event = 0x7f060000;
    public static final int refreshing_sound = 0x7f060001;
    public static final int reset_sound = 0x7f060002;
}
