/*
 * Maps each animation resource name to an int ID, which AnimationUtils.loadAnimation accepts to
 * load the animation at runtime.
 */
package com.drameto.mobile;

public final class R$anim {
    /**
     * The ID 0x7f040003 splits into package byte 0x7f, type byte 0x04 shared by every entry here,
     * and entry index 3.
     */
    public static final int fxq_vioce_animation=0x7f040000;
    public static final int selected_picture_pop_hidden_anim=0x7f040001;
    public static final int selected_picture_pop_show_anim=0x7f040002;
    public static final int slide_in_from_bottom=0x7f040003;
    public static final int slide_in_from_top=0x7f040004;
    public static final int slide_out_to_bottom=0x7f040005;
    public static final int slide_out_to_top=0x7f040006;
    public static final int sys_setting_hidden_animation=0x7f040007;
    public static final int sys_setting_hidden_animation_child=0x7f040008;
    public static final int sys_setting_show_animation=0x7f040009;
    public static final int sys_setting_show_animation_child=0x7f04000a;
}
