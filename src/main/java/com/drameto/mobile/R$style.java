/*
 * Maps each style name to a fixed int resource ID that Android code can pass wherever a style or
 * theme ID is expected. Every field is a public static final int set by a constant expression, so
 * Java copies its value into each class that reads it when that class is compiled. If a value here
 * changes, any code that used the old one must be recompiled to pick it up. All values share the
 * prefix 0x7f09 and differ only in their last two hex digits, from 0x7f090000 at AppBaseTheme to
 * 0x7f0900a3 at fxq_model_radio_divider_vertical1.
 */
package com.drameto.mobile;

/**
 * Holds only static fields, so callers read a constant as R$style.Name with no instance. Being
 * final, the class can't be subclassed.
 */
public final class R$style {
    /**
     * Fields are listed in character-code order of their names, with all capitalised names before
     * the lowercase ones, not in order of value. Animation is 0x7f09007b, but the next field,
     * AppBaseTheme, is 0x7f090000, so neighbouring lines say nothing about neighbouring IDs.
     */
    public static final int  Animation=0x7f09007b;
    public static final int  AppBaseTheme=0x7f090000;
    public static final int  AppTheme=0x7f090001;
    public static final int  NPWidget=0x7f090002;
    /**
     * Values in this group rise against the listing order: NPWidget_NumberPicker is 0x7f090003,
     * the Holo variant is 0x7f090004 and this Holo_Light variant is 0x7f090005.
     */
    public static final int  NPWidget_Holo_Light_NumberPicker=0x7f090005;
    public static final int  NPWidget_Holo_NumberPicker=0x7f090004;
    public static final int  NPWidget_NumberPicker=0x7f090003;
    public static final int  ProgressBar_Mini=0x7f09007c;
    public static final int  SampleTheme_Light=0x7f090078;
    /**
     * Names in the Sherlock___ group contain a run of three underscores. A reference must use that
     * exact spelling, or it names a different field or none.
     */
    public static final int  Sherlock___TextAppearance_Small=0x7f09004c;
    /**
     * Theme, Theme_Light and Theme_DarkActionBar in this group hold 0x7f090057, 0x7f090058 and
     * 0x7f090059, though the listing puts DarkActionBar second.
     */
    public static final int  Sherlock___Theme=0x7f090057;
    public static final int  Sherlock___Theme_DarkActionBar=0x7f090059;
    public static final int  Sherlock___Theme_Light=0x7f090058;
    public static final int  Sherlock___Widget_ActionBar=0x7f090007;
    public static final int  Sherlock___Widget_ActionMode=0x7f09001c;
    public static final int  Sherlock___Widget_ActivityChooserView=0x7f090024;
    public static final int  Sherlock___Widget_Holo_DropDownItem=0x7f09002f;
    public static final int  Sherlock___Widget_Holo_ListView=0x7f09002c;
    public static final int  Sherlock___Widget_Holo_Spinner=0x7f090029;
    public static final int  Sherlock___Widget_SearchAutoCompleteTextView=0x7f090039;
    public static final int  TextAppearance_Sherlock=0x7f090050;
    public static final int  TextAppearance_Sherlock_Light_SearchResult=0x7f090054;
    public static final int  TextAppearance_Sherlock_Light_SearchResult_Subtitle=0x7f090056;
    public static final int  TextAppearance_Sherlock_Light_SearchResult_Title=0x7f090055;
    public static final int  TextAppearance_Sherlock_Light_Small=0x7f09004e;
    public static final int  TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f090047;
    public static final int  TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f090049;
    public static final int  TextAppearance_Sherlock_SearchResult=0x7f090051;
    public static final int  TextAppearance_Sherlock_SearchResult_Subtitle=0x7f090053;
    public static final int  TextAppearance_Sherlock_SearchResult_Title=0x7f090052;
    public static final int  TextAppearance_Sherlock_Small=0x7f09004d;
    public static final int  TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f09003c;
    public static final int  TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f09003f;
    public static final int  TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f090040;
    public static final int  TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f09003d;
    public static final int  TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f09003e;
    public static final int  TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f090043;
    public static final int  TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f090044;
    public static final int  TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f090041;
    public static final int  TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f090042;
    public static final int  TextAppearance_Sherlock_Widget_DropDownHint=0x7f09004f;
    public static final int  TextAppearance_Sherlock_Widget_DropDownItem=0x7f09004b;
    public static final int  TextAppearance_Sherlock_Widget_PopupMenu=0x7f090045;
    public static final int  TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f090046;
    public static final int  TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f090048;
    public static final int  TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f09004a;
    /**
     * These five theme IDs run 0x7f09005a to 0x7f09005e. The two NoActionBar entries are swapped
     * in the listing: Light_NoActionBar is 0x7f09005e and NoActionBar is 0x7f09005d.
     */
    public static final int  Theme_Sherlock=0x7f09005a;
    public static final int  Theme_Sherlock_Light=0x7f09005b;
    public static final int  Theme_Sherlock_Light_DarkActionBar=0x7f09005c;
    public static final int  Theme_Sherlock_Light_NoActionBar=0x7f09005e;
    public static final int  Theme_Sherlock_NoActionBar=0x7f09005d;
    public static final int  Widget=0x7f090006;
    public static final int  Widget_Sherlock_ActionBar=0x7f090008;
    public static final int  Widget_Sherlock_ActionBar_Solid=0x7f090009;
    public static final int  Widget_Sherlock_ActionBar_TabBar=0x7f090010;
    public static final int  Widget_Sherlock_ActionBar_TabText=0x7f090013;
    public static final int  Widget_Sherlock_ActionBar_TabView=0x7f09000d;
    public static final int  Widget_Sherlock_ActionButton=0x7f090016;
    public static final int  Widget_Sherlock_ActionButton_CloseMode=0x7f090018;
    public static final int  Widget_Sherlock_ActionButton_Overflow=0x7f09001a;
    public static final int  Widget_Sherlock_ActionMode=0x7f09001d;
    public static final int  Widget_Sherlock_ActivityChooserView=0x7f090025;
    public static final int  Widget_Sherlock_Button_Small=0x7f090027;
    public static final int  Widget_Sherlock_DropDownItem_Spinner=0x7f090030;
    public static final int  Widget_Sherlock_Light_ActionBar=0x7f09000a;
    public static final int  Widget_Sherlock_Light_ActionBar_Solid=0x7f09000b;
    public static final int  Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f09000c;
    public static final int  Widget_Sherlock_Light_ActionBar_TabBar=0x7f090011;
    public static final int  Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f090012;
    public static final int  Widget_Sherlock_Light_ActionBar_TabText=0x7f090014;
    public static final int  Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f090015;
    public static final int  Widget_Sherlock_Light_ActionBar_TabView=0x7f09000e;
    public static final int  Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f09000f;
    public static final int  Widget_Sherlock_Light_ActionButton=0x7f090017;
    public static final int  Widget_Sherlock_Light_ActionButton_CloseMode=0x7f090019;
    public static final int  Widget_Sherlock_Light_ActionButton_Overflow=0x7f09001b;
    public static final int  Widget_Sherlock_Light_ActionMode=0x7f09001e;
    public static final int  Widget_Sherlock_Light_ActionMode_Inverse=0x7f09001f;
    public static final int  Widget_Sherlock_Light_ActivityChooserView=0x7f090026;
    public static final int  Widget_Sherlock_Light_Button_Small=0x7f090028;
    public static final int  Widget_Sherlock_Light_DropDownItem_Spinner=0x7f090031;
    public static final int  Widget_Sherlock_Light_ListPopupWindow=0x7f090021;
    public static final int  Widget_Sherlock_Light_ListView_DropDown=0x7f09002e;
    public static final int  Widget_Sherlock_Light_PopupMenu=0x7f090023;
    public static final int  Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f090033;
    public static final int  Widget_Sherlock_Light_ProgressBar=0x7f090035;
    public static final int  Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f090037;
    public static final int  Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f09003b;
    public static final int  Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f09002b;
    public static final int  Widget_Sherlock_ListPopupWindow=0x7f090020;
    public static final int  Widget_Sherlock_ListView_DropDown=0x7f09002d;
    public static final int  Widget_Sherlock_PopupMenu=0x7f090022;
    public static final int  Widget_Sherlock_PopupWindow_ActionMode=0x7f090032;
    public static final int  Widget_Sherlock_ProgressBar=0x7f090034;
    public static final int  Widget_Sherlock_ProgressBar_Horizontal=0x7f090036;
    public static final int  Widget_Sherlock_SearchAutoCompleteTextView=0x7f09003a;
    public static final int  Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f09002a;
    public static final int  Widget_Sherlock_TextView_SpinnerItem=0x7f090038;
    /**
     * Lowercase names start here, after every capitalised name, because of the character-code
     * ordering. anim_all_sel_pup (0x7f090060) comes before anim_style_sel_pup (0x7f09005f),
     * although its value is higher.
     */
    public static final int  anim_all_sel_pup=0x7f090060;
    public static final int  anim_style_sel_pup=0x7f09005f;
    public static final int  book_group_bottom=0x7f090073;
    public static final int  book_ll_item=0x7f090071;
    public static final int  book_ll_pading=0x7f090072;
    public static final int  book_progessbar_margin=0x7f090074;
    public static final int  bottom_bar=0x7f090061;
    public static final int  cefengge_dialog_width=0x7f09007e;
    public static final int  cefengge_item_bottom=0x7f090063;
    public static final int  cefengge_item_img_bg=0x7f090066;
    public static final int  cefengge_item_margin=0x7f090068;
    public static final int  cefengge_item_marginTop=0x7f090065;
    public static final int  cefengge_margin=0x7f090062;
    public static final int  cefengge_txt_marginTop=0x7f090064;
    public static final int  cefengge_viewGroup=0x7f090067;
    public static final int  clq_item_w=0x7f090080;
    public static final int  colorchange_img_wh=0x7f090069;
    public static final int  colorchange_item_wh=0x7f09006d;
    public static final int  colorchange_item_whpad=0x7f09006e;
    public static final int  colorchange_p_wh=0x7f09006c;
    public static final int  colorchange_seban_marginTop=0x7f09006b;
    public static final int  coloredit_text_wh=0x7f09006a;
    public static final int  common_remind_dot=0x7f09007f;
    /**
     * customDialog and customer_dialog are separate constants with unrelated values, 0x7f090077
     * and 0x7f09009f. Mixing them up still compiles but picks a different style.
     */
    public static final int  customDialog=0x7f090077;
    public static final int  customer_dialog=0x7f09009f;
    public static final int  customer_dialog_out_side=0x7f0900a0;
    public static final int  divider_vertical_no_margin=0x7f09008f;
    public static final int  dot_style=0x7f09008d;
    public static final int  edit_text_style=0x7f090075;
    public static final int  fxq_model_details_modify_et_style=0x7f09009b;
    public static final int  fxq_model_details_modify_tv_style=0x7f09009c;
    public static final int  fxq_model_details_top_image=0x7f09009a;
    public static final int  fxq_model_divider_horizontal=0x7f090086;
    public static final int  fxq_model_divider_horizontal_left=0x7f090087;
    public static final int  fxq_model_divider_horizontal_left_10=0x7f090088;
    public static final int  fxq_model_divider_horizontal_margin_lr=0x7f09008b;
    /**
     * The lr2 suffix is part of the name, not a number tied to the value. This constant is
     * 0x7f0900a1, while the plain margin_lr field just above is 0x7f09008b.
     */
    public static final int  fxq_model_divider_horizontal_margin_lr2=0x7f0900a1;
    public static final int  fxq_model_divider_horizontal_not_margin=0x7f09008a;
    public static final int  fxq_model_divider_horizontal_not_margin_05=0x7f09008c;
    public static final int  fxq_model_divider_horizontal_white=0x7f090089;
    public static final int  fxq_model_divider_vertical_pic_yulan=0x7f0900a2;
    public static final int  fxq_model_ll_praise_share_collect=0x7f090091;
    public static final int  fxq_model_praise_share_collect=0x7f090090;
    public static final int  fxq_model_radio=0x7f090083;
    /**
     * The numbered siblings do not follow their suffixes. The plain name is 0x7f090084, vertical1
     * is 0x7f0900a3 and vertical2 is 0x7f09008e.
     */
    public static final int  fxq_model_radio_divider_vertical=0x7f090084;
    public static final int  fxq_model_radio_divider_vertical1=0x7f0900a3;
    public static final int  fxq_model_radio_divider_vertical2=0x7f09008e;
    public static final int  fxq_model_radio_ll_parent=0x7f090082;
    public static final int  fxq_model_tv_number_praise_share_collect=0x7f090092;
    public static final int  iv_faxingxiangqing_hair=0x7f090070;
    public static final int  ll_xunfanji_intro=0x7f09006f;
    public static final int  my_edittext_style=0x7f09007d;
    public static final int  noanim=0x7f09007a;
    public static final int  selected_pictur_pop_anim_style=0x7f09009e;
    /**
     * settime_Light (0x7f090079) and settime_NumberPicker (0x7f090081) share a prefix but are not
     * adjacent in value.
     */
    public static final int  settime_Light=0x7f090079;
    public static final int  settime_NumberPicker=0x7f090081;
    public static final int  sys_setting_left_icon=0x7f090099;
    public static final int  sys_setting_pwd_open_close=0x7f090095;
    public static final int  sys_setting_right_jiantou=0x7f090097;
    public static final int  sys_setting_right_jiantou_10=0x7f090098;
    public static final int  sys_setting_text=0x7f090093;
    public static final int  sys_setting_text_clear_cache_clear=0x7f090094;
    public static final int  sys_setting_text_clear_cache_size_color=0x7f090096;
    public static final int  underline_edittext_style=0x7f090076;
    public static final int  underline_edittext_style_fxq_modify=0x7f09009d;
    /**
     * Last in the listing but not the highest ID. Its value is 0x7f090085, while the largest,
     * 0x7f0900a3, belongs to fxq_model_radio_divider_vertical1.
     */
    public static final int  vertical_color=0x7f090085;
}
