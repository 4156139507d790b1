/*
 * Integer resource IDs read through Resources.getInteger, holding entries 0 and 1.
 */
package com.drameto.mobile;

public final class R$integer {
    public static final int abs__max_action_buttons=0x7f0d0000;
    public static final int num_cols=0x7f0d0001;
}
