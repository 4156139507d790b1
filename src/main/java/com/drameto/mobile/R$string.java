/*
 * Assigns each of 196 names a fixed int of the form 0x7f09XXXX, with the low part running from
 * 0x0000 to 0x00c3. Every value in that range is used exactly once, so no two fields share a
 * number, and any set of them can label the cases of one switch statement. Fields are listed
 * alphabetically, not by value. Each field is a static final int with a constant initializer, so
 * the Java compiler copies the number into every class that reads it. A changed value here
 * therefore also needs those readers recompiled, or they keep the old number.
 */
package com.drameto.mobile;

public final class R$string {
    /**
     * Reading a value: 0x7f090096 is 0x7f090000 plus 0x96, that is 2131296256 + 150 = 2131296406
     * in decimal, the plain int every reader of this field gets.
     */
    public static final int about = 0x7f090096;
    /**
     * The abs__ fields fill 0x7f090001 through 0x7f09000d, right after app_name at 0x7f090000, but
     * their file order does not follow that run: the two shareactionprovider entries hold 0x07 and
     * 0x08, while the searchview entries above them in the file hold 0x09 to 0x0d.
     */
    public static final int abs__action_bar_home_description = 0x7f090001;
    public static final int abs__action_bar_up_description = 0x7f090002;
    public static final int abs__action_menu_overflow_description = 0x7f090003;
    public static final int abs__action_mode_done = 0x7f090004;
    public static final int abs__activity_chooser_view_see_all = 0x7f090005;
    public static final int abs__activitychooserview_choose_application = 0x7f090006;
    /**
     * Within the searchview group the numbers do not follow the names: search is 0x09, query 0x0a,
     * clear 0x0b, submit 0x0c and voice 0x0d, so sorting these fields by name does not sort their
     * values.
     */
    public static final int abs__searchview_description_clear = 0x7f09000b;
    public static final int abs__searchview_description_query = 0x7f09000a;
    public static final int abs__searchview_description_search = 0x7f090009;
    public static final int abs__searchview_description_submit = 0x7f09000c;
    public static final int abs__searchview_description_voice = 0x7f09000d;
    public static final int abs__shareactionprovider_share_with = 0x7f090007;
    public static final int abs__shareactionprovider_share_with_application = 0x7f090008;
    public static final int anim_slide = 0x7f090094;
    public static final int app_downloading = 0x7f09004d;
    /**
     * app_name holds the lowest value, 0x7f090000, the base from which the low part of every other
     * field here counts.
     */
    public static final int app_name = 0x7f090000;
    public static final int bindboss = 0x7f0900b9;
    public static final int book_down = 0x7f090059;
    public static final int book_pause = 0x7f09005a;
    /**
     * cancel (0x7f090014), str_title_cancel (0x7f090066) and cancel_focused (0x7f0900b4) are
     * distinct numbers, so a comparison against one never matches the others even though the names
     * overlap; cancel_focused and its success and failure fields form their own run, 0xb4 to 0xb6.
     */
    public static final int cancel = 0x7f090014;
    public static final int cancel_focused = 0x7f0900b4;
    public static final int cancel_focused_failure = 0x7f0900b6;
    public static final int cancel_focused_success = 0x7f0900b5;
    public static final int changing_fragments = 0x7f09004f;
    public static final int common_quot = 0x7f0900b3;
    public static final int contact = 0x7f090098;
    public static final int descr_image = 0x7f090095;
    public static final int douban = 0x7f09003a;
    public static final int download_faield = 0x7f09004c;
    public static final int dropbox = 0x7f090044;
    public static final int email = 0x7f090035;
    public static final int end_load = 0x7f090068;
    public static final int evernote = 0x7f09003c;
    public static final int facebook = 0x7f090031;
    public static final int failed_to_start_incentive_page = 0x7f09004b;
    public static final int finish = 0x7f090015;
    public static final int flickr = 0x7f090042;
    public static final int foursquare = 0x7f09003f;
    public static final int fuwuzhi_title = 0x7f09009f;
    public static final int fxq_menu_mode1 = 0x7f0900a0;
    public static final int fxq_menu_mode2 = 0x7f0900a1;
    public static final int github = 0x7f090091;
    public static final int github_label = 0x7f090092;
    public static final int google_plus_client_inavailable = 0x7f090026;
    public static final int googleplus = 0x7f09003e;
    public static final int hello_world = 0x7f09004e;
    public static final int incentive_title = 0x7f09004a;
    public static final int input_pwd = 0x7f0900bb;
    public static final int input_username = 0x7f0900ba;
    public static final int instagram = 0x7f090046;
    public static final int instagram_client_inavailable = 0x7f090029;
    public static final int kaixin = 0x7f090034;
    public static final int left = 0x7f090054;
    public static final int licenses = 0x7f090097;
    public static final int linkedin = 0x7f09003d;
    public static final int list_friends = 0x7f09001d;
    /**
     * The four menu_item fields take 0xac to 0xaf as clear_memory, clear_disc, pause_on_scroll,
     * pause_on_fling, which reverses the name order within each pair.
     */
    public static final int menu_item_clear_disc_cache = 0x7f0900ad;
    public static final int menu_item_clear_memory_cache = 0x7f0900ac;
    public static final int menu_item_pause_on_fling = 0x7f0900af;
    public static final int menu_item_pause_on_scroll = 0x7f0900ae;
    public static final int multi_share = 0x7f090019;
    public static final int neteasemicroblog = 0x7f090039;
    public static final int pinterest = 0x7f090041;
    public static final int pinterest_client_inavailable = 0x7f090028;
    /**
     * pull_to_refresh, release_to_refresh and refreshing take 0x1f, 0x20 and 0x21, a run apart
     * from the three label triples listed after pull_to_refresh.
     */
    public static final int pull_to_refresh = 0x7f09001f;
    /**
     * The footer triple is numbered release 0xb0, pull 0xb1, refreshing 0xb2, whereas the plain
     * triple goes pull 0x0e, release 0x0f, refreshing 0x10 and the from_bottom triple pull 0x11,
     * release 0x12, refreshing 0x13, so an offset that holds within one triple does not carry over
     * to the footer.
     */
    public static final int pull_to_refresh_footer_pull_label = 0x7f0900b1;
    public static final int pull_to_refresh_footer_refreshing_label = 0x7f0900b2;
    public static final int pull_to_refresh_footer_release_label = 0x7f0900b0;
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f090011;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f090013;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f090012;
    public static final int pull_to_refresh_pull_label = 0x7f09000e;
    public static final int pull_to_refresh_refreshing_label = 0x7f090010;
    public static final int pull_to_refresh_release_label = 0x7f09000f;
    public static final int qq = 0x7f090040;
    public static final int qq_client_inavailable = 0x7f090027;
    public static final int qzone = 0x7f09002d;
    public static final int refreshing = 0x7f090021;
    public static final int release_to_refresh = 0x7f090020;
    public static final int renren = 0x7f090033;
    public static final int responsive_ui = 0x7f090053;
    public static final int right = 0x7f090055;
    public static final int sd_isdowned = 0x7f090058;
    public static final int sd_isdowning = 0x7f090057;
    public static final int sd_nofound = 0x7f090056;
    public static final int select_one_plat_at_least = 0x7f09001c;
    public static final int share = 0x7f090018;
    public static final int share_canceled = 0x7f09001b;
    public static final int share_completed = 0x7f09001a;
    public static final int share_failed = 0x7f09001e;
    public static final int share_to = 0x7f090017;
    public static final int share_to_qzone = 0x7f090049;
    public static final int sharing = 0x7f090016;
    public static final int shortmessage = 0x7f090036;
    public static final int sinaweibo = 0x7f09002b;
    public static final int sohumicroblog = 0x7f090037;
    public static final int sohusuishenkan = 0x7f090038;
    /**
     * The six str_color fields take 0x8b to 0x90 in an order unlike their names: str_color_jise is
     * lowest at 0x7f09008b and str_color_hongse highest at 0x7f090090.
     */
    public static final int str_color_hongse = 0x7f090090;
    public static final int str_color_jise = 0x7f09008b;
    public static final int str_color_tongse = 0x7f09008f;
    public static final int str_color_yamase = 0x7f09008c;
    public static final int str_color_zise = 0x7f09008d;
    public static final int str_color_zongse = 0x7f09008e;
    public static final int str_daibiaomingxing = 0x7f0900a2;
    public static final int str_del = 0x7f090067;
    public static final int str_faxingtedian = 0x7f0900a4;
    public static final int str_fenggebiaoqian = 0x7f0900a6;
    public static final int str_fenggetedian = 0x7f0900a5;
    public static final int str_forgot = 0x7f09009c;
    public static final int str_login = 0x7f09009d;
    public static final int str_logout = 0x7f09009e;
    public static final int str_password = 0x7f09009a;
    public static final int str_ranfajianyi = 0x7f0900a7;
    public static final int str_signin = 0x7f09009b;
    public static final int str_str_fenggetedian = 0x7f0900a3;
    /**
     * str_style1 to str_style9 are consecutive, 0x7f090069 through 0x7f090071, so str_styleN
     * equals 0x7f090068 + N; for N = 5 that gives 0x7f09006d.
     */
    public static final int str_style1 = 0x7f090069;
    public static final int str_style2 = 0x7f09006a;
    public static final int str_style3 = 0x7f09006b;
    public static final int str_style4 = 0x7f09006c;
    public static final int str_style5 = 0x7f09006d;
    public static final int str_style6 = 0x7f09006e;
    public static final int str_style7 = 0x7f09006f;
    public static final int str_style8 = 0x7f090070;
    public static final int str_style9 = 0x7f090071;
    /**
     * The parents str_style_length, sex, color and curl hold 0x72 to 0x75, and their numbered
     * variants follow in consecutive blocks in that same order; str_style_color_0 to _4 run 0x7e
     * to 0x82, so _3 is 0x7e + 3 = 0x81.
     */
    public static final int str_style_color = 0x7f090074;
    public static final int str_style_color_0 = 0x7f09007e;
    public static final int str_style_color_1 = 0x7f09007f;
    public static final int str_style_color_2 = 0x7f090080;
    public static final int str_style_color_3 = 0x7f090081;
    public static final int str_style_color_4 = 0x7f090082;
    public static final int str_style_curl = 0x7f090075;
    /**
     * The seven curl variants _0 to _6 occupy 0x83 to 0x89, the longest block; the next value,
     * 0x8a, belongs to str_title_colorchange.
     */
    public static final int str_style_curl_0 = 0x7f090083;
    public static final int str_style_curl_1 = 0x7f090084;
    public static final int str_style_curl_2 = 0x7f090085;
    public static final int str_style_curl_3 = 0x7f090086;
    public static final int str_style_curl_4 = 0x7f090087;
    public static final int str_style_curl_5 = 0x7f090088;
    public static final int str_style_curl_6 = 0x7f090089;
    public static final int str_style_length = 0x7f090072;
    /**
     * Length variants start the blocks: _0 to _4 are 0x76 to 0x7a, directly after the four parent
     * fields at 0x72 to 0x75.
     */
    public static final int str_style_length_0 = 0x7f090076;
    public static final int str_style_length_1 = 0x7f090077;
    public static final int str_style_length_2 = 0x7f090078;
    public static final int str_style_length_3 = 0x7f090079;
    public static final int str_style_length_4 = 0x7f09007a;
    public static final int str_style_sex = 0x7f090073;
    /**
     * The three sex variants sit at 0x7b to 0x7d, between the length and color blocks.
     */
    public static final int str_style_sex_0 = 0x7f09007b;
    public static final int str_style_sex_1 = 0x7f09007c;
    public static final int str_style_sex_2 = 0x7f09007d;
    public static final int str_tangfajianyi = 0x7f0900a9;
    public static final int str_tangfajianyi_content = 0x7f0900aa;
    /**
     * The str_title_ fields are scattered, from str_title_menu at 0x50 to str_title_colorchange at
     * 0x8a; only edit, save, add, all and cancel form one consecutive run, 0x62 to 0x66.
     */
    public static final int str_title_add = 0x7f090064;
    public static final int str_title_all = 0x7f090065;
    public static final int str_title_back = 0x7f09005f;
    public static final int str_title_cancel = 0x7f090066;
    public static final int str_title_colorchange = 0x7f09008a;
    public static final int str_title_edit = 0x7f090062;
    public static final int str_title_fuwuzh = 0x7f09005d;
    public static final int str_title_jiufengge = 0x7f09005c;
    public static final int str_title_main = 0x7f090051;
    public static final int str_title_menu = 0x7f090050;
    public static final int str_title_save = 0x7f090063;
    public static final int str_title_style1 = 0x7f090060;
    public static final int str_title_style2 = 0x7f090061;
    public static final int str_title_waimb = 0x7f09005e;
    public static final int str_title_xunfanji = 0x7f09005b;
    public static final int str_tuijian = 0x7f0900a8;
    public static final int str_username = 0x7f090099;
    public static final int sys_setting = 0x7f090052;
    public static final int tencentweibo = 0x7f09002c;
    public static final int text_color_edit = 0x7f0900ab;
    public static final int tumblr = 0x7f090043;
    public static final int twitter = 0x7f090032;
    public static final int unlogin = 0x7f0900b7;
    public static final int unvip = 0x7f0900b8;
    public static final int username_remind = 0x7f0900bc;
    public static final int viewpager = 0x7f090093;
    public static final int vkontakte = 0x7f090045;
    public static final int website = 0x7f090023;
    public static final int wechat = 0x7f09002e;
    public static final int wechat_client_inavailable = 0x7f090025;
    public static final int wechatfavorite = 0x7f090030;
    public static final int wechatmoments = 0x7f09002f;
    public static final int weibo_oauth_regiseter = 0x7f090022;
    public static final int weibo_upload_content = 0x7f090024;
    /**
     * Footer hints run normal 0xc1, over 0xc2, ready 0xc3, after the header fields at 0xbd to
     * 0xc0, which makes xlistview_footer_hint_ready, 0x7f0900c3, the highest value here.
     */
    public static final int xlistview_footer_hint_normal = 0x7f0900c1;
    public static final int xlistview_footer_hint_over = 0x7f0900c2;
    public static final int xlistview_footer_hint_ready = 0x7f0900c3;
    /**
     * Header hints are numbered normal 0xbd, ready 0xbe, loading 0xbf, then last_time 0xc0, unlike
     * the alphabetical listing, which puts loading first.
     */
    public static final int xlistview_header_hint_loading = 0x7f0900bf;
    public static final int xlistview_header_hint_normal = 0x7f0900bd;
    public static final int xlistview_header_hint_ready = 0x7f0900be;
    public static final int xlistview_header_last_time = 0x7f0900c0;
    public static final int yixin = 0x7f090047;
    public static final int yixin_client_inavailable = 0x7f09002a;
    public static final int yixinmoments = 0x7f090048;
    public static final int youdao = 0x7f09003b;
}
