/*
 * Animator IDs for AnimatorInflater.loadAnimator; two names repeat entries in R$anim yet carry
 * different IDs.
 */
package com.drameto.mobile;

public final class R$animator {
    public static final int show_animator_child=0x7f050000;
    public static final int sys_setting_hidden_animation_child=0x7f050001;
    public static final int sys_setting_show_animation_child=0x7f050002;
}
