/*
 * Maps each color resource name to an int ID with type byte 0x08; Resources.getColor or
 * getColorStateList turns an ID into an actual color at runtime, so no color value lives in this
 * class.
 */
package com.drameto.mobile;

/**
 * The sixty IDs fill 0x7f080000 through 0x7f08003b with no gap; because each field is a static
 * final int constant, Java copies the number into every class that reads it at compile time, so a
 * changed ID reaches callers only when they are recompiled too.
 */
public final class R$color {
    public static final int abs__background_holo_dark=0x7f080002;
    public static final int abs__background_holo_light=0x7f080003;
    public static final int abs__bright_foreground_disabled_holo_dark=0x7f080006;
    public static final int abs__bright_foreground_disabled_holo_light=0x7f080007;
    public static final int abs__bright_foreground_holo_dark=0x7f080004;
    public static final int abs__bright_foreground_holo_light=0x7f080005;
    public static final int abs__primary_text_disable_only_holo_dark=0x7f080033;
    public static final int abs__primary_text_disable_only_holo_light=0x7f080034;
    public static final int abs__primary_text_holo_dark=0x7f080035;
    public static final int abs__primary_text_holo_light=0x7f080036;
    /**
     * Name order and ID order differ: black is entry 0x0c while black_translucent, listed next, is
     * entry 0x00.
     */
    public static final int black=0x7f08000c;
    public static final int black_translucent=0x7f080000;
    public static final int blue=0x7f08000a;
    public static final int cancel_bg=0x7f080012;
    public static final int customer_head_select=0x7f080017;
    public static final int customer_list_chick=0x7f08001d;
    public static final int del_btn=0x7f080016;
    public static final int gray=0x7f08000d;
    public static final int gray2=0x7f08000e;
    public static final int gray3=0x7f08000f;
    public static final int gray_next=0x7f080013;
    public static final int green=0x7f080009;
    public static final int money_title_text=0x7f080018;
    public static final int name_text=0x7f080019;
    public static final int qingse=0x7f080011;
    public static final int red=0x7f080008;
    /**
     * The five selector_color_* entries hold the top IDs 0x7f080037 to 0x7f08003b, directly after
     * the four abs__primary_text_* entries at 0x33 to 0x36.
     */
    public static final int selector_color_md_fxq_model_choise=0x7f080037;
    public static final int selector_color_md_fxq_model_choise2=0x7f080038;
    public static final int selector_color_md_fxq_model_upload_address=0x7f080039;
    public static final int selector_color_md_fxq_model_upload_cancel_next=0x7f08003a;
    public static final int selector_color_md_fxq_personal_info_focused=0x7f08003b;
    public static final int sex_text=0x7f08001a;
    public static final int sort_color_1=0x7f080027;
    public static final int sort_color_2=0x7f080028;
    public static final int sort_color_3=0x7f080029;
    public static final int statistics_title_text=0x7f08001c;
    /**
     * style_color_1 to style_color_9 take 0x1e to 0x26, sort_color_1 to sort_color_3 follow at
     * 0x27 to 0x29, and style_1 to style_9 at 0x2a to 0x32, so each numbered series rises by one
     * per suffix: style_color_4 is 0x1e + 3 = 0x21.
     */
    public static final int style_1=0x7f08002a;
    public static final int style_2=0x7f08002b;
    public static final int style_3=0x7f08002c;
    public static final int style_4=0x7f08002d;
    public static final int style_5=0x7f08002e;
    public static final int style_6=0x7f08002f;
    public static final int style_7=0x7f080030;
    public static final int style_8=0x7f080031;
    public static final int style_9=0x7f080032;
    public static final int style_color_1=0x7f08001e;
    public static final int style_color_2=0x7f08001f;
    public static final int style_color_3=0x7f080020;
    public static final int style_color_4=0x7f080021;
    public static final int style_color_5=0x7f080022;
    public static final int style_color_6=0x7f080023;
    public static final int style_color_7=0x7f080024;
    public static final int style_color_8=0x7f080025;
    public static final int style_color_9=0x7f080026;
    public static final int tel_text=0x7f080014;
    public static final int text_background=0x7f08001b;
    public static final int time_text=0x7f080015;
    public static final int title_text=0x7f080010;
    public static final int transparent=0x7f080001;
    public static final int white=0x7f08000b;
}
