/*
 * Maps each dimension resource name to an int ID with type byte 0x0c; Resources.getDimension,
 * getDimensionPixelSize or getDimensionPixelOffset resolve the size at runtime, so a name such as
 * dp_100 or text_size_14 carries no number this class holds or checks.
 */
package com.drameto.mobile;

/**
 * The 119 IDs fill 0x7f0c0000 through 0x7f0c0076 without a gap; fields are sorted by name, so
 * abs__config_prefDialogWidth, listed eighth, is entry 0.
 */
public final class R$dimen {
    /**
     * The fifteen abs__ entries occupy 0x00 to 0x0e, ahead of every other dimension ID.
     */
    public static final int abs__action_bar_default_height=0x7f0c0001;
    public static final int abs__action_bar_icon_vertical_padding=0x7f0c0002;
    public static final int abs__action_bar_subtitle_bottom_margin=0x7f0c0006;
    public static final int abs__action_bar_subtitle_text_size=0x7f0c0004;
    public static final int abs__action_bar_subtitle_top_margin=0x7f0c0005;
    public static final int abs__action_bar_title_text_size=0x7f0c0003;
    public static final int abs__action_button_min_width=0x7f0c0007;
    public static final int abs__config_prefDialogWidth=0x7f0c0000;
    public static final int abs__dialog_min_width_major=0x7f0c000d;
    public static final int abs__dialog_min_width_minor=0x7f0c000e;
    public static final int abs__dropdownitem_icon_width=0x7f0c000a;
    public static final int abs__dropdownitem_text_padding_left=0x7f0c0008;
    public static final int abs__dropdownitem_text_padding_right=0x7f0c0009;
    public static final int abs__search_view_preferred_width=0x7f0c000c;
    public static final int abs__search_view_text_min_width=0x7f0c000b;
    /**
     * back_size, all_size and back_width are 0x18 to 0x1a, followed by customer_list_size,
     * head_img_size, del_btn_size and customer_head_height at 0x1b to 0x1e.
     */
    public static final int all_size=0x7f0c0019;
    public static final int back_size=0x7f0c0018;
    public static final int back_width=0x7f0c001a;
    public static final int customer_head_height=0x7f0c001e;
    public static final int customer_list_size=0x7f0c001b;
    public static final int del_btn_size=0x7f0c001d;
    public static final int dip_90=0x7f0c0069;
    /**
     * Numeric suffixes do not set the ID order: dp_1 to dp_5 are 0x1f to 0x23 and dp_10 to dp_40
     * are 0x24 to 0x2a, but dp_45 jumps to 0x32 and dp_128 (0x3f) sits before dp_116 (0x40), so an
     * ID cannot be worked out from a suffix.
     */
    public static final int dp_1=0x7f0c001f;
    public static final int dp_10=0x7f0c0024;
    public static final int dp_100=0x7f0c003c;
    public static final int dp_116=0x7f0c0040;
    public static final int dp_120=0x7f0c0041;
    public static final int dp_128=0x7f0c003f;
    public static final int dp_130=0x7f0c0042;
    public static final int dp_135=0x7f0c0046;
    public static final int dp_140=0x7f0c0047;
    public static final int dp_15=0x7f0c0025;
    public static final int dp_150=0x7f0c0048;
    public static final int dp_155=0x7f0c0049;
    public static final int dp_160=0x7f0c004a;
    public static final int dp_170=0x7f0c004b;
    public static final int dp_2=0x7f0c0020;
    public static final int dp_20=0x7f0c0026;
    public static final int dp_200=0x7f0c004c;
    public static final int dp_25=0x7f0c0027;
    public static final int dp_250=0x7f0c004d;
    public static final int dp_3=0x7f0c0021;
    public static final int dp_30=0x7f0c0028;
    public static final int dp_35=0x7f0c0029;
    public static final int dp_4=0x7f0c0022;
    public static final int dp_40=0x7f0c002a;
    public static final int dp_45=0x7f0c0032;
    public static final int dp_5=0x7f0c0023;
    public static final int dp_50=0x7f0c0033;
    public static final int dp_55=0x7f0c0036;
    public static final int dp_60=0x7f0c0037;
    public static final int dp_65=0x7f0c0038;
    public static final int dp_75=0x7f0c0039;
    public static final int dp_80=0x7f0c003a;
    public static final int dp_85=0x7f0c003b;
    public static final int dp_address_max_width=0x7f0c0052;
    public static final int dp_birthday_hobby_top_height=0x7f0c0075;
    public static final int dp_common_head_top=0x7f0c0071;
    public static final int dp_common_top_min_width=0x7f0c0074;
    public static final int dp_consume_voice_h=0x7f0c0058;
    public static final int dp_csyj_h=0x7f0c002c;
    public static final int dp_fxq_csyj=0x7f0c0050;
    public static final int dp_fxq_listview_head=0x7f0c0044;
    public static final int dp_fxq_listview_head_viewpager=0x7f0c0045;
    public static final int dp_fxq_listview_head_viewpager_tuijian=0x7f0c006c;
    /**
     * The four dp_fxq_yulan_item_* entries are consecutive, 0x6d to 0x70, in the order height,
     * top, middle, bottom, unlike their listing by name.
     */
    public static final int dp_fxq_yulan_item_bottom=0x7f0c0070;
    public static final int dp_fxq_yulan_item_height=0x7f0c006d;
    public static final int dp_fxq_yulan_item_middle=0x7f0c006f;
    public static final int dp_fxq_yulan_item_top=0x7f0c006e;
    public static final int dp_head_wh=0x7f0c002d;
    public static final int dp_head_wh_55=0x7f0c002f;
    public static final int dp_head_wh_60=0x7f0c002e;
    /**
     * dp_left_menu_height holds the highest dimension ID, 0x7f0c0076, with
     * dp_birthday_hobby_top_height just below it at 0x75.
     */
    public static final int dp_left_menu_height=0x7f0c0076;
    public static final int dp_login_iclanuch_margin_top=0x7f0c0073;
    public static final int dp_parse_share_collect_details_h=0x7f0c006b;
    public static final int dp_parse_share_collect_h=0x7f0c0034;
    public static final int dp_parse_share_collect_h_personal=0x7f0c006a;
    public static final int dp_person_modify_h=0x7f0c0030;
    public static final int dp_personal_details_logout_h=0x7f0c0055;
    public static final int dp_personal_head_name=0x7f0c0043;
    public static final int dp_personal_no_product_h=0x7f0c004e;
    public static final int dp_personal_product_focused_fans=0x7f0c0035;
    public static final int dp_personal_product_h=0x7f0c003e;
    public static final int dp_personal_product_w=0x7f0c003d;
    public static final int dp_personal_style_time_h=0x7f0c004f;
    public static final int dp_scrolltextview=0x7f0c0053;
    public static final int dp_sys_setting_top=0x7f0c002b;
    public static final int dp_system_setting_item_height=0x7f0c0051;
    public static final int dp_tfx_bottom_fill=0x7f0c0054;
    public static final int dp_viewpager_height=0x7f0c0072;
    public static final int dp_voice_50=0x7f0c0031;
    public static final int dp_yuyuemanager_item_finish_h=0x7f0c0059;
    /**
     * dp_yuyuemanager_item_h, dp_yuyuemanager_item_voice_h, dp_consume_voice_h and
     * dp_yuyuemanager_item_finish_h take consecutive IDs 0x56 to 0x59, directly before the
     * text_size_* run.
     */
    public static final int dp_yuyuemanager_item_h=0x7f0c0056;
    public static final int dp_yuyuemanager_item_voice_h=0x7f0c0057;
    public static final int head_img_size=0x7f0c001c;
    public static final int header_footer_left_right_padding=0x7f0c0012;
    public static final int header_footer_top_bottom_padding=0x7f0c0013;
    /**
     * indicator_right_padding, indicator_corner_radius and indicator_internal_padding are 0x0f to
     * 0x11, followed by the two header_footer_* paddings at 0x12 and 0x13 and by
     * slidingmenu_offset at 0x14.
     */
    public static final int indicator_corner_radius=0x7f0c0010;
    public static final int indicator_internal_padding=0x7f0c0011;
    public static final int indicator_right_padding=0x7f0c000f;
    public static final int list_padding=0x7f0c0015;
    public static final int page_padding=0x7f0c0068;
    public static final int shadow_width=0x7f0c0016;
    public static final int slidingmenu_offset=0x7f0c0014;
    /**
     * The fourteen text_size_* entries run 0x7f0c005a to 0x7f0c0067 in ascending suffix order, so
     * text_size_20, the ninth, is 0x5a + 8 = 0x62; suffixes such as 13 or 17 have no entry.
     */
    public static final int text_size_10=0x7f0c005a;
    public static final int text_size_11=0x7f0c005b;
    public static final int text_size_12=0x7f0c005c;
    public static final int text_size_14=0x7f0c005d;
    public static final int text_size_15=0x7f0c005e;
    public static final int text_size_16=0x7f0c005f;
    public static final int text_size_18=0x7f0c0060;
    public static final int text_size_19=0x7f0c0061;
    public static final int text_size_20=0x7f0c0062;
    public static final int text_size_22=0x7f0c0063;
    public static final int text_size_28=0x7f0c0064;
    public static final int text_size_30=0x7f0c0065;
    public static final int text_size_32=0x7f0c0066;
    public static final int text_size_40=0x7f0c0067;
    public static final int title_height=0x7f0c0017;
}
