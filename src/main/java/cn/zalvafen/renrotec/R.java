package cn.zalvafen.renrotec;

public final class R {
/**
 * Each constant packs three fields: 0x7f for this app's package, 0x04 for the anim type, and a
 * 16-bit entry index, so 0x7f04000f is entry 15.
 */
public static final class anim {
    public static final int aircraft_style = 0x7f040000;
    public static final int cb_floating_window_flight_mode = 0x7f040001;
    public static final int interpolator_cycle = 0x7f040002;
    public static final int main_rotate = 0x7f040003;
    public static final int notify_download_animation = 0x7f040004;
    public static final int push_left_in = 0x7f040005;
    public static final int push_left_out = 0x7f040006;
    public static final int push_right_in = 0x7f040007;
    public static final int push_right_out = 0x7f040008;
    public static final int rotate = 0x7f040009;
    public static final int scale = 0x7f04000a;
    public static final int shake_x = 0x7f04000b;
    public static final int translate_left = 0x7f04000c;
    public static final int translate_right = 0x7f04000d;
    public static final int update_loading_progressbar_anim = 0x7f04000e;
    public static final int zoom_out_enter = 0x7f04000f;
    public static final int zoom_out_exit = 0x7f040010;
}

/**
 * Array IDs use type byte 0x09 and entries 0x0000 through 0x002d with no gaps, 46 in all. Fields
 * are sorted by name, so the listing order is not the index order.
 */
public static final class array {
    public static final int add_contacts_operation=0x7f090002;
    public static final int addblacktype=0x7f090005;
    public static final int addtotype=0x7f090006;
    public static final int antivirus_items=0x7f090003;
    public static final int antivirus_items_content=0x7f090004;
    public static final int blacklist_operate=0x7f090010;
    public static final int block_call_operate_array=0x7f090025;
    public static final int block_reason_array=0x7f090023;
    public static final int block_sms_operate_array=0x7f090026;
    public static final int block_type_array=0x7f090022;
    public static final int call_report_type=0x7f090020;
    public static final int call_report_type1=0x7f090029;
    public static final int call_report_type1_value=0x7f09002a;
    public static final int callblockedtype=0x7f09000c;
    public static final int calllog_oparete=0x7f090012;
    public static final int endcalltype=0x7f09000b;
    public static final int entries_block_call_profile=0x7f090000;
    public static final int icloud_phone_item=0x7f09002b;
    public static final int msglog_oparete=0x7f090011;
    public static final int new_backup_security_question=0x7f09002d;
    public static final int notify_hips_event=0x7f09001b;
    public static final int notify_hips_event_values=0x7f09001c;
    public static final int number_remark_type_array=0x7f090027;
    public static final int number_remark_type_id_array=0x7f090028;
    public static final int permlist=0x7f090021;
    public static final int phone_blackwhite_item_options=0x7f09001d;
    public static final int phone_blackwhite_item_options1=0x7f09001e;
    public static final int phone_number_segment=0x7f09002c;
    public static final int reply_sound_array=0x7f090024;
    public static final int restoremsg_oparete=0x7f090014;
    public static final int select_allow=0x7f090015;
    public static final int select_reject=0x7f090016;
    public static final int sms_report_type=0x7f09001f;
    public static final int stopcalltype_options=0x7f09000a;
    /**
     * stopcalltype_values is entry 0x0d while stopcalltype_options is 0x0a; each name has its own
     * index, and neither value can be worked out from the other.
     */
    public static final int stopcalltype_values=0x7f09000d;
    public static final int stopmsgtype_options=0x7f090007;
    public static final int stopmsgtype_options_content=0x7f090008;
    public static final int stopmsgtype_values=0x7f090009;
    public static final int trafficBillingDay=0x7f09000e;
    public static final int trafficBillingDay_values=0x7f09000f;
    public static final int traffic_autodim=0x7f090019;
    public static final int traffic_autodim_values=0x7f09001a;
    public static final int traffic_refresh=0x7f090017;
    public static final int traffic_refresh_values=0x7f090018;
    public static final int user_defined=0x7f090013;
    public static final int weeks=0x7f090001;
}

/**
 * Attribute IDs carry type byte 0x01 and run from entry 0x0000 to 0x0047, 72 entries with no gaps.
 * These numbers must match the resource table shipped with the app. Because they are static final
 * int constants, Java copies them into every class that reads them, so a changed number here only
 * takes effect once those classes are rebuilt too.
 */
public static final class attr {
    public static final int action=0x7f010005;
    public static final int actionIcon=0x7f010006;
    public static final int alertDialogStyle=0x7f01001c;
    public static final int arrowGreenUp=0x7f010046;
    public static final int arrowRedUp=0x7f010047;
    public static final int aspect=0x7f01003f;
    public static final int bottomBright=0x7f010013;
    public static final int bottomDark=0x7f01000f;
    public static final int bottomMedium=0x7f010014;
    public static final int btn=0x7f010034;
    public static final int btnNormal=0x7f010041;
    public static final int btnTouched=0x7f010042;
    public static final int btns=0x7f010037;
    public static final int button=0x7f010025;
    public static final int button_background=0x7f010026;
    public static final int button_text=0x7f010038;
    public static final int call_count=0x7f010033;
    public static final int centerBright=0x7f010012;
    public static final int centerDark=0x7f01000e;
    public static final int centerMedium=0x7f010015;
    public static final int checkedTextViewStyle=0x7f01001d;
    public static final int circleGreen=0x7f010044;
    public static final int circleNormal=0x7f010043;
    public static final int circleRed=0x7f010045;
    public static final int custom_action=0x7f010008;
    public static final int custom_title=0x7f010007;
    public static final int displayicon=0x7f010036;
    public static final int enable_checkbox=0x7f010024;
    public static final int fillColor=0x7f010016;
    public static final int fullBright=0x7f010010;
    public static final int fullDark=0x7f01000c;
    public static final int gravity=0x7f01002f;
    public static final int icon=0x7f01001e;
    public static final int img_right=0x7f010027;
    public static final int itemTitle=0x7f01002b;
    public static final int item_icon=0x7f01003e;
    public static final int item_title=0x7f01001f;
    public static final int line=0x7f010040;
    public static final int majorWeight=0x7f01000a;
    public static final int max=0x7f010019;
    public static final int minorWeight=0x7f01000b;
    public static final int paddingTop=0x7f010021;
    public static final int perm_package=0x7f010035;
    public static final int progress=0x7f01001a;
    public static final int progressDrawable=0x7f01001b;
    public static final int radius=0x7f010018;
    public static final int return_icon=0x7f01003b;
    public static final int score=0x7f010009;
    public static final int setting_icon=0x7f01003c;
    public static final int show_new=0x7f010028;
    public static final int show_summary=0x7f010023;
    public static final int sms_call=0x7f010031;
    public static final int sms_count=0x7f010032;
    public static final int space=0x7f010030;
    public static final int strokeColor=0x7f010017;
    public static final int summary=0x7f010022;
    public static final int summaryOff=0x7f01002a;
    public static final int summaryOn=0x7f010029;
    public static final int tip=0x7f01002d;
    public static final int tip_background=0x7f01002e;
    public static final int tips=0x7f01003d;
    public static final int title=0x7f010004;
    public static final int titleColor=0x7f01002c;
    public static final int titleSize=0x7f010020;
    public static final int title_iv=0x7f01003a;
    public static final int titles=0x7f010039;
    public static final int topBright=0x7f010011;
    public static final int topDark=0x7f01000d;
    /**
     * transitionDrawable holds index 0, so 0x7f010000 is the lowest attribute ID. An added
     * attribute needs an unused index such as 0x48, since two names sharing one ID would resolve
     * to the same attribute.
     */
    public static final int transitionDrawable=0x7f010000;
    public static final int transitionDrawableLength=0x7f010001;
    public static final int transitionTextColorDown=0x7f010003;
    public static final int transitionTextColorUp=0x7f010002;
}

/**
 * Color IDs use type byte 0x0a with entries 0x0000 to 0x00c8, 201 in all, no gaps. Every value is
 * an ID, not an ARGB color. Passing one straight to a method that expects a color reads it as
 * ARGB: 0x7f0a0014 would become alpha 0x7f, red 0x0a, green 0x00, blue 0x14, a half-transparent,
 * almost black color. Resolve it through Resources or ContextCompat.getColor first.
 */
public static final class color {
    public static final int Examination_bg=0x7f0a003a;
    public static final int TextColor=0x7f0a0088;
    public static final int Titlebar_bg=0x7f0a0084;
    public static final int Titlebar_bg2_testcolor=0x7f0a00bd;
    public static final int activity_bg_pink=0x7f0a00a2;
    public static final int activity_second_page_color=0x7f0a00b5;
    public static final int addspeed_bg=0x7f0a003b;
    public static final int app_lock_bg=0x7f0a00a3;
    public static final int background_color=0x7f0a002c;
    public static final int bandwidth_background=0x7f0a0043;
    public static final int bandwidth_blue=0x7f0a0024;
    public static final int bandwidth_blue_stroke=0x7f0a0025;
    public static final int bandwidth_foreground=0x7f0a0046;
    public static final int bandwidth_green=0x7f0a0044;
    public static final int bandwidth_green_stroke=0x7f0a0045;
    public static final int bandwidth_red=0x7f0a0047;
    public static final int bandwidth_red_stroke=0x7f0a0048;
    public static final int bgcolor=0x7f0a0038;
    public static final int bgcolorup=0x7f0a0039;
    public static final int bigred=0x7f0a005b;
    public static final int black=0x7f0a002d;
    public static final int black_red=0x7f0a002b;
    public static final int btn_focuse=0x7f0a0017;
    public static final int btn_orange_default=0x7f0a0010;
    public static final int btn_orange_pressed=0x7f0a0011;
    public static final int btn_shadow=0x7f0a001d;
    public static final int btn_text=0x7f0a0020;
    public static final int btn_text_pressed=0x7f0a0021;
    public static final int btn_unfocuse=0x7f0a0018;
    public static final int c_backgorud=0x7f0a00bf;
    public static final int c_deep_gray_color=0x7f0a00c2;
    public static final int c_remainy_color=0x7f0a00c4;
    public static final int c_remainy_deep_color=0x7f0a00c3;
    public static final int c_text_main_gray=0x7f0a00c1;
    public static final int c_text_main_line=0x7f0a00c0;
    public static final int circle_text_color=0x7f0a009a;
    public static final int click=0x7f0a007b;
    public static final int cllclor=0x7f0a00c5;
    public static final int cllclor_sky_aa=0x7f0a00c6;
    public static final int color_4c333333=0x7f0a003e;
    public static final int color_888888=0x7f0a0067;
    public static final int color_bule1=0x7f0a0000;
    public static final int color_bule1_3=0x7f0a00be;
    public static final int color_bule2=0x7f0a000a;
    public static final int color_bule3=0x7f0a0007;
    public static final int color_bule4=0x7f0a000b;
    public static final int color_bule5=0x7f0a0003;
    public static final int color_bule6=0x7f0a0005;
    /**
     * The hex digits in names such as color_ff333333 belong only to the name. The field's value is
     * the resource ID 0x7f0a0014, and the actual color comes from the resource table.
     */
    public static final int color_ff333333=0x7f0a0014;
    public static final int color_ff777777=0x7f0a004b;
    public static final int color_ff909090=0x7f0a004f;
    public static final int color_ffd06c00=0x7f0a0015;
    public static final int color_green1=0x7f0a0001;
    public static final int color_green2=0x7f0a0004;
    public static final int color_orange1=0x7f0a0006;
    public static final int color_orange2=0x7f0a0002;
    public static final int color_orange3=0x7f0a0008;
    public static final int color_pink1=0x7f0a000f;
    public static final int color_purple1=0x7f0a000e;
    public static final int dark=0x7f0a001c;
    public static final int dark_grey=0x7f0a0034;
    public static final int dark_red_text=0x7f0a00b6;
    public static final int dark_white=0x7f0a00b9;
    public static final int dialog_cacle_false=0x7f0a0087;
    public static final int dialog_flase=0x7f0a0085;
    public static final int dialog_text=0x7f0a0022;
    public static final int dialog_true=0x7f0a0086;
    public static final int dirty_sms_simple=0x7f0a000d;
    public static final int divider_line_all_color=0x7f0a0099;
    public static final int drak_gray=0x7f0a0074;
    public static final int drak_gray_transparent=0x7f0a0009;
    public static final int empty_record_textcolor=0x7f0a0016;
    public static final int emptyharass_bg=0x7f0a0019;
    public static final int emptyharass_text=0x7f0a001a;
    public static final int first_text_color=0x7f0a00ba;
    public static final int floating_window_text_color_checked=0x7f0a005f;
    public static final int floating_window_text_color_unchecked=0x7f0a0060;
    public static final int fragment_title_bg=0x7f0a00a9;
    public static final int fragment_title_close=0x7f0a003f;
    public static final int fragment_title_line=0x7f0a00aa;
    public static final int gold=0x7f0a00bc;
    public static final int gray=0x7f0a0070;
    public static final int gray1=0x7f0a0071;
    public static final int gray_black=0x7f0a0072;
    public static final int gray_not_selected=0x7f0a00a4;
    public static final int green_button_text_color=0x7f0a009b;
    public static final int grey=0x7f0a0033;
    public static final int grey_pay=0x7f0a0042;
    public static final int home_block_bg=0x7f0a004e;
    public static final int home_first_color=0x7f0a004d;
    public static final int input_url_tips_color=0x7f0a009c;
    public static final int light_blue=0x7f0a001e;
    public static final int list_item_bg_color=0x7f0a00b2;
    public static final int list_item_bg_color_focus=0x7f0a00b3;
    public static final int list_item_left_text_color=0x7f0a0031;
    public static final int list_item_title_text_color=0x7f0a002e;
    public static final int listitem_unfocuse=0x7f0a005a;
    public static final int listview_item_select_color=0x7f0a00a6;
    public static final int main_bg_color=0x7f0a0013;
    public static final int main_big_bg=0x7f0a0057;
    public static final int main_circle_ziti=0x7f0a0058;
    public static final int main_item_bg=0x7f0a00b8;
    public static final int main_item_bg_color=0x7f0a0094;
    public static final int main_item_bg_color_click=0x7f0a0095;
    public static final int main_item_line=0x7f0a00b7;
    public static final int main_item_text_color=0x7f0a0096;
    public static final int main_item_text_color_click=0x7f0a0097;
    public static final int main_line_color=0x7f0a0080;
    public static final int main_ram_worried=0x7f0a0035;
    public static final int main_size_fu=0x7f0a0059;
    public static final int main_title_blue=0x7f0a003d;
    public static final int memory_bar_text_color=0x7f0a00b1;
    public static final int new_btn_text_color=0x7f0a0081;
    public static final int new_main_bg_color=0x7f0a0082;
    public static final int new_main_bg_color_click=0x7f0a0083;
    public static final int new_main_text_color=0x7f0a007e;
    public static final int new_main_text_color_click=0x7f0a007f;
    public static final int new_text_color=0x7f0a007d;
    public static final int newbgcolor=0x7f0a005e;
    public static final int orange=0x7f0a001b;
    public static final int permission_title=0x7f0a0026;
    public static final int poplistview_divider=0x7f0a0068;
    public static final int poplistview_focused=0x7f0a006c;
    public static final int poplistview_selected=0x7f0a006b;
    public static final int poplistview_touch_press=0x7f0a006a;
    public static final int poplistview_unfocused=0x7f0a0069;
    public static final int possible_result_points=0x7f0a0090;
    public static final int pressed=0x7f0a001f;
    public static final int privacy_allow=0x7f0a0028;
    public static final int privacy_alwaysquerry=0x7f0a0029;
    public static final int privacy_background=0x7f0a00a7;
    public static final int privacy_contact_main=0x7f0a00a8;
    public static final int privacy_forbit=0x7f0a002a;
    public static final int privacy_normble_listselector=0x7f0a00ad;
    public static final int privacy_press_listselector=0x7f0a00ac;
    public static final int privacy_text_bg=0x7f0a00ab;
    public static final int progress_color=0x7f0a0075;
    public static final int red=0x7f0a0023;
    public static final int result_points=0x7f0a008d;
    public static final int result_text=0x7f0a008e;
    public static final int result_view=0x7f0a008f;
    public static final int rubish_mem_text_color=0x7f0a0098;
    public static final int safe_all_list_bg=0x7f0a0076;
    public static final int safe_child_bg=0x7f0a007a;
    public static final int safe_report_bg_color=0x7f0a0077;
    public static final int safe_report_deep=0x7f0a0078;
    public static final int safe_report_simple=0x7f0a0079;
    public static final int scan_optimize_color=0x7f0a004c;
    public static final int second_text_color=0x7f0a00a5;
    public static final int secondary_text=0x7f0a0030;
    public static final int seekbar_bg=0x7f0a0049;
    public static final int seekbar_on=0x7f0a004a;
    public static final int selector_text_input=0x7f0a00c7;
    public static final int service_terms=0x7f0a0089;
    public static final int style_theme=0x7f0a0027;
    public static final int sweep_has_threat_color=0x7f0a00a0;
    public static final int sweep_no_threat_color=0x7f0a009f;
    public static final int sweep_tips_color=0x7f0a009d;
    public static final int sweep_unknow_color=0x7f0a00a1;
    public static final int sweep_url_color=0x7f0a009e;
    public static final int system_optimize_first_item_color=0x7f0a00bb;
    public static final int text_color=0x7f0a000c;
    public static final int text_two=0x7f0a0066;
    public static final int textcolor_blue=0x7f0a006e;
    public static final int textcolor_brown=0x7f0a002f;
    public static final int textcolor_green=0x7f0a0040;
    public static final int textcolor_red=0x7f0a0041;
    public static final int textcolor_white=0x7f0a006d;
    public static final int textcolor_widget_default=0x7f0a0073;
    /**
     * textview holds entry 0xc8 (200), the highest color index, so 0x7f0a00c8 is the largest color
     * ID.
     */
    public static final int textview=0x7f0a00c8;
    public static final int titlebar_bg=0x7f0a0093;
    public static final int titlebar_under_text=0x7f0a006f;
    public static final int traffic_name=0x7f0a005c;
    public static final int traffic_value=0x7f0a005d;
    public static final int trans_bg=0x7f0a003c;
    public static final int trans_shang_bg=0x7f0a0056;
    public static final int trans_text_bg=0x7f0a0053;
    public static final int trans_text_liuliang=0x7f0a0054;
    public static final int trans_text_show=0x7f0a0055;
    public static final int trans_title_bg=0x7f0a0052;
    public static final int trans_tv_baifenbi=0x7f0a0051;
    public static final int trans_tv_bottom=0x7f0a0050;
    public static final int transparent=0x7f0a0036;
    public static final int transparent_background=0x7f0a0061;
    public static final int transparents=0x7f0a0037;
    public static final int un_click=0x7f0a007c;
    public static final int viewfinder_frame=0x7f0a008a;
    public static final int viewfinder_green_frame=0x7f0a0091;
    public static final int viewfinder_laser=0x7f0a008b;
    public static final int viewfinder_mask=0x7f0a008c;
    public static final int viewfinder_textcolor=0x7f0a0092;
    public static final int virus_Titlebar_bg=0x7f0a00b4;
    public static final int virus_background_color=0x7f0a00b0;
    public static final int virus_check_button_color=0x7f0a00ae;
    public static final int virus_main_check_item_color=0x7f0a00af;
    public static final int virus_ok_bt=0x7f0a0062;
    public static final int virus_on_bt=0x7f0a0063;
    public static final int virus_result=0x7f0a0064;
    public static final int virus_result_text=0x7f0a0065;
    public static final int white=0x7f0a0032;
    public static final int white_transparent=0x7f0a0012;
}

/**
 * Dimension IDs use type byte 0x07 with entries 0x0000 to 0x0039, 58 in all, no gaps. Each value
 * names a dimension and is not itself a size. Read through Resources.getDimensionPixelSize, margin
 * becomes a device pixel count. Used directly, 0x7f070016 would mean 2,131,165,206 pixels.
 */
public static final class dimen {
    public static final int activity_horizontal_margin=0x7f070000;
    public static final int activity_vertical_margin=0x7f070004;
    public static final int animation=0x7f070023;
    public static final int attribution_floating_window_content_size=0x7f070022;
    public static final int attribution_floating_window_title_size=0x7f070021;
    public static final int black_layout_marginLeft=0x7f07001f;
    public static final int bottom=0x7f070007;
    public static final int cache_margin=0x7f07000b;
    public static final int clock_width=0x7f070001;
    public static final int contenttext_size=0x7f070015;
    public static final int dialog_page_padding=0x7f070003;
    public static final int dust_layout_marginLeft=0x7f070020;
    public static final int fragment_title__height=0x7f070030;
    public static final int guide_page_text_size=0x7f070028;
    public static final int home_vertical_line_20dp=0x7f070012;
    public static final int home_vertical_line_30dp=0x7f070013;
    public static final int laji_tv_size=0x7f07002d;
    public static final int layout_height=0x7f07001c;
    public static final int layout_marginLeft=0x7f07001d;
    public static final int layout_marginRight=0x7f07001e;
    public static final int left=0x7f070008;
    public static final int main_animation=0x7f070026;
    public static final int main_item_height=0x7f070025;
    public static final int main_skypro_tv10=0x7f070033;
    public static final int margin=0x7f070016;
    public static final int margin_30dp=0x7f070010;
    public static final int margin_40dp=0x7f070011;
    public static final int margin_left=0x7f070019;
    public static final int margin_right=0x7f07001a;
    public static final int margin_top=0x7f070024;
    public static final int margin_top_title=0x7f07001b;
    public static final int optimize_bt=0x7f07000a;
    public static final int over_tv_size=0x7f07002e;
    public static final int page_padding=0x7f070002;
    public static final int page_padding_10dp=0x7f07000f;
    public static final int page_padding_15dp=0x7f07000e;
    public static final int perference_checkbox_icon_margin=0x7f07000c;
    public static final int perference_checkbox_text_marginLeft=0x7f07000d;
    public static final int picture_height=0x7f070034;
    public static final int picture_height_first_text=0x7f070035;
    public static final int picture_height_second_pic=0x7f070037;
    public static final int picture_height_second_text=0x7f070036;
    public static final int picture_pull_to_refresh_footer_height=0x7f07002c;
    public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f07002a;
    public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f07002b;
    public static final int picture_pull_to_refresh_loading_text_size=0x7f070029;
    public static final int picture_text_magin_top=0x7f070038;
    public static final int privacy_activity_vertical_margin=0x7f07002f;
    public static final int right=0x7f070009;
    public static final int smart_arraw_height=0x7f070027;
    public static final int text_margin_top=0x7f070017;
    public static final int text_seze_top=0x7f070018;
    /**
     * text_size_tool holds entry 0x39, the highest dimension index, so 0x7f070039 is the largest
     * dimension ID.
     */
    public static final int text_size_tool=0x7f070039;
    public static final int title_bar_title_text_size=0x7f070005;
    public static final int titletext_size=0x7f070014;
    public static final int top=0x7f070006;
    public static final int virus_remain_skypro=0x7f070032;
    public static final int virus_scan_main_image_height=0x7f070031;
}

/**
 * Holds one int ID per drawable. Each value has to equal the ID that the packaged resource table
 * gives the entry of the same name. If they differ, lookups return another image or throw
 * Resources.NotFoundException. Every field is a static final int initialised with a literal, so it
 * is a compile-time constant. Java copies its value into each class that uses it. Changing a
 * number here has no effect on callers until they are recompiled, and a stale caller keeps the old
 * ID.
 */
public static final class drawable {
	/**
	 * Android resource IDs are laid out as 0xPPTTEEEE: package byte, type byte, then a 16-bit
	 * entry index. 0x7f020000 gives package 0x7f (the app's own resources, as opposed to 0x01 for
	 * the platform), type 0x02 (the type used for every field in this class), and entry 0. ID 0 is
	 * never a valid resource, and none of the values here is 0.
	 */
	public static final int btn_callblock_checked = 0x7f020000;
	/**
	 * The checked and default variants get adjacent IDs only because their names sort next to each
	 * other. Code should refer to each by name and not add or subtract 1 to move between states.
	 */
	public static final int btn_callblock_default = 0x7f020001;
	public static final int circle_image = 0x7f020002;
	public static final int cloudpro_main_error = 0x7f020003;
	public static final int cloudpro_main_imageview = 0x7f020004;
	public static final int cloudpro_main_iright = 0x7f020005;
	/**
	 * ic_launcher (entry 0x0006) and te_ic_launcher (entry 0x012d, further down) are separate
	 * entries with separate images. Choosing the wrong one still compiles and shows the other
	 * icon.
	 */
	public static final int ic_launcher = 0x7f020006;
	/**
	 * This value sits well above the dense block 0x7f020000–0x7f020387 that the other fields fill.
	 * It is still a plain 32-bit ID, and getDrawable does not require IDs to be contiguous. It is
	 * also not the same entry as te_icon_privacy_space (0x7f020155), although the names differ
	 * only by the prefix.
	 */
	public static final int icon_privacy_space = 0x7f0206ef;
	/**
	 * From this point the alphabetically sorted names take consecutive entry indices.
	 * img_cloud_area is entry 7 even though it comes after icon_privacy_space in the listing.
	 */
	public static final int img_cloud_area = 0x7f020007;
	public static final int img_cloud_month_good = 0x7f020008;
	public static final int img_cloud_montj_line = 0x7f020009;
	public static final int img_cloud_tag = 0x7f02000a;
	public static final int img_cloud_up = 0x7f02000b;
	public static final int img_cloud_week = 0x7f02000c;
	public static final int img_cloud_week_good = 0x7f02000d;
	public static final int sky_virus_remian_top_img = 0x7f02000e;
	public static final int te_about_line = 0x7f02000f;
	public static final int te_about_logo = 0x7f020010;
	public static final int te_access_contact = 0x7f020011;
	public static final int te_access_location = 0x7f020012;
	public static final int te_access_phoneinfo = 0x7f020013;
	public static final int te_access_sms = 0x7f020014;
	public static final int te_addspeed = 0x7f020015;
	public static final int te_all_soft_icon = 0x7f020016;
	/**
	 * te_already_report is placed alphabetically among the te_ names, but its entry 0x0382 comes
	 * after te_zero (0x0381). Entries 0x0382–0x0387 follow the end of the sorted run. Line order
	 * in this file is therefore not ID order, and code must not work out an ID from its
	 * neighbours.
	 */
	public static final int te_already_report = 0x7f020382;
	/**
	 * te_android_clock_dial takes 0x0017, the entry directly after te_all_soft_icon (0x0016).
	 * te_already_report, listed between them, does not use an index from this run.
	 */
	public static final int te_android_clock_dial = 0x7f020017;
	public static final int te_anim_down_one = 0x7f020018;
	public static final int te_anim_down_two = 0x7f020019;
	public static final int te_antitheft_main_delete = 0x7f02001a;
	public static final int te_antitheft_main_locate = 0x7f02001b;
	public static final int te_antitheft_main_lock = 0x7f02001c;
	public static final int te_antitheft_main_pwd = 0x7f02001d;
	public static final int te_app_bg = 0x7f02001e;
	public static final int te_appbackground = 0x7f02001f;
	public static final int te_arrow = 0x7f020020;
	public static final int te_arrow_bottom = 0x7f020021;
	public static final int te_arrow_bottom_disabled = 0x7f020022;
	public static final int te_arrow_bottom_log = 0x7f020023;
	public static final int te_arrow_down = 0x7f020024;
	public static final int te_arrow_right = 0x7f020025;
	public static final int te_arrow_right_disabled = 0x7f020026;
	public static final int te_arrow_right_down = 0x7f020027;
	public static final int te_arrow_up = 0x7f020028;
	public static final int te_arrow_up_green = 0x7f020029;
	public static final int te_background = 0x7f02002a;
	public static final int te_backup_call_e = 0x7f02002b;
	public static final int te_backup_call_i = 0x7f02002c;
	public static final int te_backup_contact_e = 0x7f02002d;
	public static final int te_backup_contact_i = 0x7f02002e;
	public static final int te_backup_sms_e = 0x7f02002f;
	public static final int te_backup_sms_i = 0x7f020030;
	public static final int te_bg = 0x7f020031;
	public static final int te_bg_attribution_floating_window = 0x7f020032;
	public static final int te_bg_permission_item = 0x7f020033;
	public static final int te_bg_priva_default = 0x7f020034;
	public static final int te_bg_priva_selected = 0x7f020035;
	public static final int te_bg_private_line = 0x7f020036;
	public static final int te_black_number = 0x7f020037;
	public static final int te_blackcircle = 0x7f020038;
	public static final int te_blackname = 0x7f020039;
	public static final int te_blue_background = 0x7f02003a;
	public static final int te_blue_big = 0x7f02003b;
	public static final int te_blue_button_click = 0x7f02003c;
	public static final int te_blue_button_unclick = 0x7f02003d;
	public static final int te_blue_small = 0x7f02003e;
	public static final int te_blue_tips_bg = 0x7f02003f;
	public static final int te_blue_tips_right = 0x7f020040;
	public static final int te_blue_vertical_line = 0x7f020041;
	public static final int te_bluecircle = 0x7f020042;
	public static final int te_boot = 0x7f020043;
	public static final int te_btn_attribution_floating_window_close = 0x7f020044;
	public static final int te_btn_back_normal = 0x7f020045;
	public static final int te_btn_back_pressed = 0x7f020046;
	public static final int te_btn_callblock = 0x7f020047;
	/**
	 * te_btn_callblock_checked (0x0048) is a different entry from btn_callblock_checked (0x0000),
	 * despite the near-identical name. The same holds for te_btn_callblock_default (0x0049) and
	 * btn_callblock_default (0x0001).
	 */
	public static final int te_btn_callblock_checked = 0x7f020048;
	public static final int te_btn_callblock_default = 0x7f020049;
	public static final int te_btn_delete = 0x7f02004a;
	public static final int te_btn_delete_normal = 0x7f02004b;
	public static final int te_btn_delete_pressed = 0x7f02004c;
	public static final int te_btn_disabled = 0x7f02004d;
	public static final int te_btn_floating_window_bluetooth = 0x7f02004e;
	public static final int te_btn_floating_window_flight_mode = 0x7f02004f;
	public static final int te_btn_floating_window_flow = 0x7f020050;
	public static final int te_btn_floating_window_gprs = 0x7f020051;
	public static final int te_btn_floating_window_gps = 0x7f020052;
	public static final int te_btn_floating_window_ring = 0x7f020053;
	public static final int te_btn_floating_window_switch_screens = 0x7f020054;
	public static final int te_btn_floating_window_sync = 0x7f020055;
	public static final int te_btn_floating_window_vibrate = 0x7f020056;
	public static final int te_btn_floating_window_wifi = 0x7f020057;
	public static final int te_btn_frag_close = 0x7f020058;
	public static final int te_btn_frag_open = 0x7f020059;
	public static final int te_btn_gary = 0x7f02005a;
	public static final int te_btn_gary_default = 0x7f02005b;
	public static final int te_btn_gary_pressed = 0x7f02005c;
	public static final int te_btn_general_default = 0x7f02005d;
	public static final int te_btn_gray_normal = 0x7f02005e;
	public static final int te_btn_gray_pressed = 0x7f02005f;
	public static final int te_btn_guide_start = 0x7f020060;
	public static final int te_btn_header = 0x7f020061;
	public static final int te_btn_header_default = 0x7f020062;
	public static final int te_btn_header_left_default = 0x7f020063;
	public static final int te_btn_header_left_selector = 0x7f020064;
	public static final int te_btn_header_pressed = 0x7f020065;
	public static final int te_btn_header_right = 0x7f020066;
	public static final int te_btn_header_right_pressed = 0x7f020067;
	public static final int te_btn_intercept_in = 0x7f020068;
	public static final int te_btn_intercept_in_default = 0x7f020069;
	public static final int te_btn_intercept_in_selected = 0x7f02006a;
	public static final int te_btn_onekey_pressed = 0x7f02006b;
	public static final int te_btn_onekey_selecter = 0x7f02006c;
	public static final int te_btn_onekey_unpressed = 0x7f02006d;
	public static final int te_btn_radio_checked = 0x7f02006e;
	public static final int te_btn_radio_default = 0x7f02006f;
	public static final int te_btn_settings = 0x7f020070;
	public static final int te_btn_settings_normal = 0x7f020071;
	public static final int te_btn_settings_pressed = 0x7f020072;
	public static final int te_btn_smsblock = 0x7f020073;
	public static final int te_btn_smsblock_checked = 0x7f020074;
	public static final int te_btn_smsblock_default = 0x7f020075;
	public static final int te_btn_titlebar = 0x7f020076;
	public static final int te_btn_virus = 0x7f020077;
	public static final int te_btn_virus_right = 0x7f020078;
	public static final int te_btn_xiala_default = 0x7f020079;
	public static final int te_btn_xiala_pressed = 0x7f02007a;
	public static final int te_btnback = 0x7f02007b;
	public static final int te_btncallblock = 0x7f02007c;
	public static final int te_bubble_left = 0x7f02007d;
	public static final int te_bubble_right = 0x7f02007e;
	public static final int te_buiness_order = 0x7f02007f;
	public static final int te_business_cion_content = 0x7f020080;
	public static final int te_business_content_top = 0x7f020081;
	public static final int te_business_order = 0x7f020082;
	public static final int te_business_order_bottom = 0x7f020083;
	public static final int te_button_press_left = 0x7f020084;
	public static final int te_button_press_right = 0x7f020085;
	public static final int te_button_pressed = 0x7f020086;
	public static final int te_bwgraph_inplan = 0x7f020087;
	public static final int te_bwgraph_inplan_blue = 0x7f020088;
	public static final int te_bwgraph_inplan_stroke = 0x7f020089;
	public static final int te_bwgraph_inplan_stroke_blue = 0x7f02008a;
	public static final int te_bwgraph_outplan = 0x7f02008b;
	public static final int te_bwgraph_outplan_stroke = 0x7f02008c;
	public static final int te_call_floating_background = 0x7f02008d;
	public static final int te_call_floating_divider = 0x7f02008e;
	public static final int te_call_locate_blue = 0x7f02008f;
	public static final int te_call_log = 0x7f020090;
	public static final int te_call_not = 0x7f020091;
	public static final int te_call_phone = 0x7f020092;
	public static final int te_center_pic = 0x7f020093;
	public static final int te_change_bg_color = 0x7f020094;
	public static final int te_charge_bottom_test = 0x7f020095;
	public static final int te_charge_check_mode = 0x7f020096;
	public static final int te_charge_checked = 0x7f020097;
	public static final int te_charge_protect_icon = 0x7f020098;
	public static final int te_charge_unchecked = 0x7f020099;
	public static final int te_chat_footer_bg = 0x7f02009a;
	public static final int te_chearover = 0x7f02009b;
	public static final int te_check_3g_press = 0x7f02009c;
	public static final int te_check_button_selector = 0x7f02009d;
	public static final int te_check_error = 0x7f02009e;
	public static final int te_checkbox_switch_open_close = 0x7f02009f;
	public static final int te_chk_error_checked = 0x7f0200a0;
	public static final int te_chk_error_default = 0x7f0200a1;
	public static final int te_chk_error_pressed = 0x7f0200a2;
	public static final int te_circle = 0x7f0200a3;
	public static final int te_circle_blue = 0x7f0200a4;
	public static final int te_circle_bottom = 0x7f0200a5;
	public static final int te_circle_dot = 0x7f0200a6;
	public static final int te_circle_down = 0x7f0200a7;
	public static final int te_circlelight = 0x7f0200a8;
	public static final int te_cirle = 0x7f0200a9;
	public static final int te_clear_rubbish_cache = 0x7f0200aa;
	public static final int te_clear_rubbish_dirty_last = 0x7f0200ab;
	public static final int te_clear_rubbish_installpackage = 0x7f0200ac;
	public static final int te_clear_rubbish_memory = 0x7f0200ad;
	public static final int te_click_speed = 0x7f0200ae;
	public static final int te_clock_background = 0x7f0200af;
	public static final int te_clock_small = 0x7f0200b0;
	public static final int te_come_in = 0x7f0200b1;
	public static final int te_contact_detail_btn = 0x7f0200b2;
	public static final int te_contact_detail_btn_seleted = 0x7f0200b3;
	public static final int te_contact_detail_phone = 0x7f0200b4;
	public static final int te_contact_detail_photo = 0x7f0200b5;
	public static final int te_contact_detail_tri_sp = 0x7f0200b6;
	public static final int te_corner_gray_shape = 0x7f0200b7;
	public static final int te_data_img = 0x7f0200b8;
	public static final int te_default_icon = 0x7f0200b9;
	public static final int te_default_launcher = 0x7f0200ba;
	public static final int te_default_ptr_rotate = 0x7f0200bb;
	public static final int te_desk_sms_bottom = 0x7f0200bc;
	public static final int te_desk_sms_centre = 0x7f0200bd;
	public static final int te_desktop_floating_logo = 0x7f0200be;
	public static final int te_dialog_bg_bottom = 0x7f0200bf;
	public static final int te_dialog_bg_center = 0x7f0200c0;
	public static final int te_dialog_btn_cancle = 0x7f0200c1;
	public static final int te_dialog_btn_ok = 0x7f0200c2;
	public static final int te_dialog_content = 0x7f0200c3;
	public static final int te_dialog_factory_bottom_bg = 0x7f0200c4;
	public static final int te_dialog_factory_title = 0x7f0200c5;
	public static final int te_dialog_title = 0x7f0200c6;
	public static final int te_diamon_pic = 0x7f0200c7;
	public static final int te_dirty_icon = 0x7f0200c8;
	public static final int te_divider = 0x7f0200c9;
	public static final int te_divider_horizontal = 0x7f0200ca;
	public static final int te_dot_line = 0x7f0200cb;
	public static final int te_dot_line_horizontal = 0x7f0200cc;
	public static final int te_dotted_line_bg = 0x7f0200cd;
	public static final int te_dotted_line_divider = 0x7f0200ce;
	public static final int te_down = 0x7f0200cf;
	public static final int te_draw_item_new_version = 0x7f0200d0;
	public static final int te_edittext_bg = 0x7f0200d1;
	public static final int te_edittext_default = 0x7f0200d2;
	public static final int te_edittext_focused = 0x7f0200d3;
	/**
	 * The digit-named drawables (te_zero … te_nine) are numbered by the alphabetical order of
	 * their English names, not by digit value. te_eight = 0x00d4, te_five = 0x00da, te_four =
	 * 0x0101 and te_zero = 0x0381. An expression like te_zero + n therefore does not produce the
	 * drawable for digit n. A lookup table indexed by digit is needed.
	 */
	public static final int te_eight = 0x7f0200d4;
	public static final int te_encrypt_photo = 0x7f0200d5;
	public static final int te_encrypt_video = 0x7f0200d6;
	public static final int te_examination = 0x7f0200d7;
	public static final int te_fenzhen = 0x7f0200d8;
	public static final int te_first_point = 0x7f0200d9;
	public static final int te_five = 0x7f0200da;
	public static final int te_flag_remarked = 0x7f0200db;
	public static final int te_flay = 0x7f0200dc;
	public static final int te_float_line = 0x7f0200dd;
	public static final int te_float_progress_back = 0x7f0200de;
	public static final int te_float_progress_color = 0x7f0200df;
	/**
	 * te_float_string_line (0x00e0) and te_float_strping_line (0x00e1) are two different entries
	 * with adjacent IDs. Each name must be used exactly as written.
	 */
	public static final int te_float_string_line = 0x7f0200e0;
	public static final int te_float_strping_line = 0x7f0200e1;
	public static final int te_float_title = 0x7f0200e2;
	public static final int te_float_virus_title = 0x7f0200e3;
	public static final int te_floating_back_all = 0x7f0200e4;
	public static final int te_floating_btn_back = 0x7f0200e5;
	public static final int te_floating_content_back = 0x7f0200e6;
	public static final int te_floating_window_bluetooth_off = 0x7f0200e7;
	public static final int te_floating_window_bluetooth_on = 0x7f0200e8;
	public static final int te_floating_window_body = 0x7f0200e9;
	public static final int te_floating_window_content_spirt = 0x7f0200ea;
	public static final int te_floating_window_flight_mode_off = 0x7f0200eb;
	public static final int te_floating_window_flight_mode_on = 0x7f0200ec;
	public static final int te_floating_window_flow_off = 0x7f0200ed;
	public static final int te_floating_window_flow_on = 0x7f0200ee;
	public static final int te_floating_window_gprs_off = 0x7f0200ef;
	public static final int te_floating_window_gprs_on = 0x7f0200f0;
	public static final int te_floating_window_gps_off = 0x7f0200f1;
	public static final int te_floating_window_gps_on = 0x7f0200f2;
	public static final int te_floating_window_memory_progress = 0x7f0200f3;
	public static final int te_floating_window_memory_ring = 0x7f0200f4;
	public static final int te_floating_window_ring_off = 0x7f0200f5;
	public static final int te_floating_window_ring_on = 0x7f0200f6;
	public static final int te_floating_window_switch_screens_off = 0x7f0200f7;
	public static final int te_floating_window_switch_screens_on = 0x7f0200f8;
	public static final int te_floating_window_sync_off = 0x7f0200f9;
	public static final int te_floating_window_sync_on = 0x7f0200fa;
	public static final int te_floating_window_title = 0x7f0200fb;
	public static final int te_floating_window_title_spirt = 0x7f0200fc;
	public static final int te_floating_window_vibrate_off = 0x7f0200fd;
	public static final int te_floating_window_vibrate_on = 0x7f0200fe;
	public static final int te_floating_window_wifi_off = 0x7f0200ff;
	public static final int te_floating_window_wifi_on = 0x7f020100;
	public static final int te_four = 0x7f020101;
	public static final int te_frag_close = 0x7f020102;
	public static final int te_frag_open = 0x7f020103;
	public static final int te_frame_blue_button_normal = 0x7f020104;
	public static final int te_frame_blue_button_press = 0x7f020105;
	public static final int te_frame_gray_button_normal = 0x7f020106;
	public static final int te_frame_gray_button_press = 0x7f020107;
	public static final int te_g2_close = 0x7f020108;
	public static final int te_g2_open = 0x7f020109;
	public static final int te_gone_virus = 0x7f02010a;
	public static final int te_gradient_notify = 0x7f02010b;
	public static final int te_gray_line = 0x7f02010c;
	public static final int te_green_button_normal = 0x7f02010d;
	public static final int te_green_button_press = 0x7f02010e;
	public static final int te_group_album_ic_listing_press = 0x7f02010f;
	public static final int te_guide_input_icon_default = 0x7f020110;
	public static final int te_guide_input_icon_pressed = 0x7f020111;
	public static final int te_harass_arrow_right = 0x7f020112;
	public static final int te_harass_checkbox_open_close = 0x7f020113;
	public static final int te_harass_dialog_checked = 0x7f020114;
	public static final int te_harass_dialog_unchecked = 0x7f020115;
	/**
	 * te_harass_empty_call and te_harass_empty_sms take entries 0x0383 and 0x0384, past the end of
	 * the sorted run. te_harass_interrupt, the next name, continues that run at 0x0116.
	 */
	public static final int te_harass_empty_call = 0x7f020383;
	public static final int te_harass_empty_sms = 0x7f020384;
	public static final int te_harass_interrupt = 0x7f020116;
	public static final int te_harass_interrupt_press = 0x7f020117;
	public static final int te_harass_mode = 0x7f020118;
	public static final int te_harass_no = 0x7f020119;
	public static final int te_harass_report_call_bg = 0x7f02011a;
	public static final int te_harass_switch_checked = 0x7f02011b;
	public static final int te_harass_switch_unchecked = 0x7f02011c;
	public static final int te_has_threat_icon = 0x7f02011d;
	/**
	 * te_hide_delete, te_hide_more and te_hide_nmore take entries 0x0385–0x0387, the highest in
	 * the dense block. te_home_btn_bg continues the sorted run at 0x011e.
	 */
	public static final int te_hide_delete = 0x7f020385;
	public static final int te_hide_more = 0x7f020386;
	public static final int te_hide_nmore = 0x7f020387;
	public static final int te_home_btn_bg = 0x7f02011e;
	public static final int te_home_logo_bg = 0x7f02011f;
	public static final int te_home_number_label = 0x7f020120;
	public static final int te_home_titlebar_title = 0x7f020121;
	public static final int te_horizontal_separator_dotted_line = 0x7f020122;
	public static final int te_ic_action_share = 0x7f020123;
	public static final int te_ic_antivirus_all = 0x7f020124;
	public static final int te_ic_antivirus_libupdate = 0x7f020125;
	public static final int te_ic_antivirus_scan_log = 0x7f020126;
	public static final int te_ic_call = 0x7f020127;
	public static final int te_ic_calllog = 0x7f020128;
	public static final int te_ic_check = 0x7f020129;
	public static final int te_ic_checked = 0x7f02012a;
	public static final int te_ic_default = 0x7f02012b;
	public static final int te_ic_find_ico = 0x7f02012c;
	/**
	 * te_ic_launcher, te_ic_launcher1, te_ic_launcher_call, te_ic_launcher_default and
	 * te_ic_launcher_sms are five separate entries with consecutive IDs 0x012d–0x0131. None of
	 * them is ic_launcher (0x0006).
	 */
	public static final int te_ic_launcher = 0x7f02012d;
	public static final int te_ic_launcher1 = 0x7f02012e;
	public static final int te_ic_launcher_call = 0x7f02012f;
	public static final int te_ic_launcher_default = 0x7f020130;
	public static final int te_ic_launcher_sms = 0x7f020131;
	public static final int te_ic_menu_copy = 0x7f020132;
	public static final int te_ic_nofind_ico = 0x7f020133;
	public static final int te_ic_pay_icon = 0x7f020134;
	public static final int te_ic_permission_category = 0x7f020135;
	public static final int te_ic_permission_icon = 0x7f020136;
	public static final int te_ic_permission_onoff = 0x7f020137;
	public static final int te_ic_priva_app = 0x7f020138;
	public static final int te_ic_priva_sms = 0x7f020139;
	public static final int te_ic_sms = 0x7f02013a;
	public static final int te_ic_smslog = 0x7f02013b;
	public static final int te_icloud_attribution_icon = 0x7f02013c;
	public static final int te_icloud_contacts_icon = 0x7f02013d;
	public static final int te_icloud_makecall = 0x7f02013e;
	public static final int te_icloud_search_bg = 0x7f02013f;
	public static final int te_icloud_search_box = 0x7f020140;
	public static final int te_icloud_search_box_delete = 0x7f020141;
	public static final int te_icloud_search_icon = 0x7f020142;
	public static final int te_icloud_search_import_calls = 0x7f020143;
	public static final int te_icloud_search_import_contact = 0x7f020144;
	public static final int te_icloud_search_import_sms = 0x7f020145;
	public static final int te_icloud_search_result_bg = 0x7f020146;
	public static final int te_icloud_search_result_separator = 0x7f020147;
	public static final int te_icon_antitheft = 0x7f020148;
	public static final int te_icon_antivirus = 0x7f020149;
	public static final int te_icon_bussines_order = 0x7f02014a;
	public static final int te_icon_help = 0x7f02014b;
	public static final int te_icon_meter_bg = 0x7f02014c;
	public static final int te_icon_meter_pointer_1 = 0x7f02014d;
	public static final int te_icon_meter_pointer_2 = 0x7f02014e;
	public static final int te_icon_meter_single_bg = 0x7f02014f;
	public static final int te_icon_mobile_speed = 0x7f020150;
	public static final int te_icon_not_disturb = 0x7f020151;
	public static final int te_icon_note = 0x7f020152;
	public static final int te_icon_number_cloud = 0x7f020153;
	public static final int te_icon_privacy_protection = 0x7f020154;
	/**
	 * te_icon_privacy_space is entry 0x0155 inside the sorted run. It is a different entry from
	 * icon_privacy_space (0x7f0206ef), whose ID lies far outside the run.
	 */
	public static final int te_icon_privacy_space = 0x7f020155;
	public static final int te_icon_safety_backup = 0x7f020156;
	public static final int te_icon_soft_manager = 0x7f020157;
	public static final int te_icon_traffic_mornitor = 0x7f020158;
	public static final int te_image_normal = 0x7f020159;
	public static final int te_image_normal_big = 0x7f02015a;
	public static final int te_img_backup = 0x7f02015b;
	public static final int te_img_backup_export = 0x7f02015c;
	public static final int te_img_backup_import = 0x7f02015d;
	public static final int te_init_item_icon = 0x7f02015e;
	public static final int te_init_line = 0x7f02015f;
	public static final int te_inner = 0x7f020160;
	public static final int te_input_bg_normal = 0x7f020161;
	public static final int te_input_bg_press = 0x7f020162;
	public static final int te_input_icon = 0x7f020163;
	public static final int te_interupt = 0x7f020164;
	public static final int te_isvirus = 0x7f020165;
	public static final int te_keep_log = 0x7f020166;
	public static final int te_keyword = 0x7f020167;
	public static final int te_kill_virus = 0x7f020168;
	public static final int te_kn_sync_setting = 0x7f020169;
	public static final int te_lable_first = 0x7f02016a;
	public static final int te_lable_other = 0x7f02016b;
	public static final int te_left_floating_window_bg = 0x7f02016c;
	public static final int te_light_point_bg = 0x7f02016d;
	public static final int te_light_point_first = 0x7f02016e;
	public static final int te_light_point_second = 0x7f02016f;
	public static final int te_lin = 0x7f020170;
	public static final int te_line = 0x7f020171;
	public static final int te_line_all = 0x7f020172;
	public static final int te_line_attribution_floating_window = 0x7f020173;
	public static final int te_linearlayout_bg = 0x7f020174;
	public static final int te_linearlayout_default = 0x7f020175;
	public static final int te_linearlayout_focused = 0x7f020176;
	public static final int te_list_bg = 0x7f020177;
	public static final int te_list_divider = 0x7f020178;
	public static final int te_list_icon_more = 0x7f020179;
	public static final int te_list_icon_optimization = 0x7f02017a;
	public static final int te_list_icon_risk = 0x7f02017b;
	public static final int te_list_icon_security = 0x7f02017c;
	public static final int te_list_icon_security_off = 0x7f02017d;
	public static final int te_list_icon_security_pf = 0x7f02017e;
	public static final int te_list_item_bg = 0x7f02017f;
	public static final int te_list_line = 0x7f020180;
	public static final int te_list_selector = 0x7f020181;
	public static final int te_list_selector_background = 0x7f020182;
	public static final int te_list_title_selector = 0x7f020183;
	public static final int te_listview_selector = 0x7f020184;
	public static final int te_lock = 0x7f020185;
	public static final int te_lock_off_normal = 0x7f020186;
	public static final int te_lock_on_normal = 0x7f020187;
	public static final int te_login_edit_normal = 0x7f020188;
	public static final int te_logo_attribution_floating_window = 0x7f020189;
	public static final int te_logo_smal = 0x7f02018a;
	public static final int te_logook = 0x7f02018b;
	public static final int te_logooksmall = 0x7f02018c;
	public static final int te_logovrius = 0x7f02018d;
	public static final int te_logovrius_small = 0x7f02018e;
	public static final int te_main_back = 0x7f02018f;
	public static final int te_main_bg = 0x7f020190;
	public static final int te_main_bgmap = 0x7f020191;
	public static final int te_main_censor = 0x7f020192;
	public static final int te_main_circle = 0x7f020193;
	public static final int te_main_harass = 0x7f020194;
	public static final int te_main_header_bg = 0x7f020195;
	public static final int te_main_icon_new = 0x7f020196;
	public static final int te_main_icon_new_left = 0x7f020197;
	public static final int te_main_item_bg_selecter = 0x7f020198;
	public static final int te_main_item_text_selecter = 0x7f020199;
	public static final int te_main_line = 0x7f02019a;
	public static final int te_main_navigation_bg = 0x7f02019b;
	public static final int te_main_phone = 0x7f02019c;
	public static final int te_main_protect = 0x7f02019d;
	public static final int te_main_setting = 0x7f02019e;
	public static final int te_main_sms = 0x7f02019f;
	public static final int te_main_speed = 0x7f0201a0;
	public static final int te_main_string = 0x7f0201a1;
	public static final int te_main_title_bg1 = 0x7f0201a2;
	public static final int te_main_traffic = 0x7f0201a3;
	public static final int te_main_virus = 0x7f0201a4;
	public static final int te_mainscreen_list_bg = 0x7f0201a5;
	public static final int te_mem_rom_used = 0x7f0201a6;
	public static final int te_minuecancle = 0x7f0201a7;
	public static final int te_mobile_antitheft = 0x7f0201a8;
	public static final int te_mobile_antitheft_press = 0x7f0201a9;
	public static final int te_monitor = 0x7f0201aa;
	public static final int te_more = 0x7f0201ab;
	public static final int te_net_manager_title = 0x7f0201ac;
	public static final int te_new_backup_arrow = 0x7f0201ad;
	public static final int te_new_backup_complete_regist = 0x7f0201ae;
	public static final int te_new_backup_logout = 0x7f0201af;
	public static final int te_new_backup_password_reset = 0x7f0201b0;
	public static final int te_new_first_splash = 0x7f0201b1;
	public static final int te_new_first_text = 0x7f0201b2;
	public static final int te_new_second_splash = 0x7f0201b3;
	public static final int te_new_second_text = 0x7f0201b4;
	public static final int te_new_title_line = 0x7f0201b5;
	public static final int te_nice_icon = 0x7f0201b6;
	public static final int te_nine = 0x7f0201b7;
	public static final int te_no_threat_icon = 0x7f0201b8;
	public static final int te_notification_bg = 0x7f0201b9;
	public static final int te_notification_call_log = 0x7f0201ba;
	public static final int te_notification_line = 0x7f0201bb;
	public static final int te_notification_log = 0x7f0201bc;
	public static final int te_notification_progress = 0x7f0201bd;
	public static final int te_notification_progress_bg = 0x7f0201be;
	public static final int te_notification_progress_force = 0x7f0201bf;
	public static final int te_notification_sms_call_bg = 0x7f0201c0;
	public static final int te_notification_sms_log = 0x7f0201c1;
	public static final int te_nperm_call = 0x7f0201c2;
	public static final int te_nperm_locate = 0x7f0201c3;
	public static final int te_nperm_notification = 0x7f0201c4;
	public static final int te_nperm_sms = 0x7f0201c5;
	public static final int te_number_bg_grey1 = 0x7f0201c6;
	public static final int te_number_cloud = 0x7f0201c7;
	public static final int te_one = 0x7f0201c8;
	public static final int te_onekey_clear_besom_left = 0x7f0201c9;
	public static final int te_onekey_clear_besom_right = 0x7f0201ca;
	public static final int te_onekey_clear_dust = 0x7f0201cb;
	public static final int te_onekey_clear_shadow_spitball = 0x7f0201cc;
	public static final int te_onekey_clear_spitball = 0x7f0201cd;
	public static final int te_onekey_clear_trashcan_bg = 0x7f0201ce;
	public static final int te_onekey_clear_trashcan_shadow = 0x7f0201cf;
	public static final int te_operation_icon_accept = 0x7f0201d0;
	public static final int te_operation_icon_prompt = 0x7f0201d1;
	public static final int te_operation_icon_reject = 0x7f0201d2;
	public static final int te_optimize_can_clean = 0x7f0201d3;
	public static final int te_optimize_clear = 0x7f0201d4;
	public static final int te_optimize_is_cleaning = 0x7f0201d5;
	public static final int te_optimize_loading = 0x7f0201d6;
	public static final int te_page_indicator_bg = 0x7f0201d7;
	public static final int te_page_indicator_focused = 0x7f0201d8;
	public static final int te_page_indicator_press = 0x7f0201d9;
	public static final int te_page_indicator_unfocused = 0x7f0201da;
	public static final int te_page_indicator_unpress = 0x7f0201db;
	public static final int te_parting_line = 0x7f0201dc;
	public static final int te_perfdorman_allbg = 0x7f0201dd;
	public static final int te_performan_bg_top = 0x7f0201de;
	public static final int te_performan_cecircle = 0x7f0201df;
	public static final int te_performan_cpu = 0x7f0201e0;
	public static final int te_performan_ram = 0x7f0201e1;
	public static final int te_performan_realtime = 0x7f0201e2;
	public static final int te_performan_rom = 0x7f0201e3;
	public static final int te_performan_sdcard = 0x7f0201e4;
	public static final int te_performan_signal = 0x7f0201e5;
	public static final int te_phone_addspeed = 0x7f0201e6;
	public static final int te_phone_arrow = 0x7f0201e7;
	public static final int te_phone_censor_selector = 0x7f0201e8;
	public static final int te_phone_check_top = 0x7f0201e9;
	public static final int te_phone_copy = 0x7f0201ea;
	public static final int te_phone_in = 0x7f0201eb;
	public static final int te_phone_lost = 0x7f0201ec;
	public static final int te_phone_lost_title_bg = 0x7f0201ed;
	public static final int te_phone_missed = 0x7f0201ee;
	public static final int te_phone_out = 0x7f0201ef;
	public static final int te_phone_rom_progress = 0x7f0201f0;
	public static final int te_phone_storage_bg = 0x7f0201f1;
	public static final int te_phone_storage_ring = 0x7f0201f2;
	public static final int te_phone_test = 0x7f0201f3;
	public static final int te_pickproof_contact_sel = 0x7f0201f4;
	public static final int te_point_gray = 0x7f0201f5;
	public static final int te_point_orange = 0x7f0201f6;
	public static final int te_point_selector1 = 0x7f0201f7;
	public static final int te_point_selector2 = 0x7f0201f8;
	public static final int te_poplist_about = 0x7f0201f9;
	public static final int te_poplist_config = 0x7f0201fa;
	public static final int te_poplist_feedback = 0x7f0201fb;
	public static final int te_poplist_pay = 0x7f0201fc;
	public static final int te_poplist_phone_blacklist = 0x7f0201fd;
	public static final int te_poplist_phone_blockmod = 0x7f0201fe;
	public static final int te_poplist_phone_keywords = 0x7f0201ff;
	public static final int te_poplist_phone_redlist = 0x7f020200;
	public static final int te_poplist_phone_whitelist = 0x7f020201;
	public static final int te_poplist_task = 0x7f020202;
	public static final int te_poplist_update = 0x7f020203;
	public static final int te_poplistview_bg = 0x7f020204;
	public static final int te_poplistview_innerframe = 0x7f020205;
	public static final int te_poplistview_item_bg = 0x7f020206;
	public static final int te_popup_bg_line = 0x7f020207;
	public static final int te_pref_arrow_right = 0x7f020208;
	public static final int te_priva_call = 0x7f020209;
	public static final int te_priva_contact = 0x7f02020a;
	public static final int te_priva_contact_null = 0x7f02020b;
	public static final int te_priva_main_bg = 0x7f02020c;
	public static final int te_priva_sms = 0x7f02020d;
	public static final int te_priva_sms_i = 0x7f02020e;
	public static final int te_priva_sms_other = 0x7f02020f;
	public static final int te_privacy = 0x7f020210;
	public static final int te_privacy_action_new_icon = 0x7f020211;
	public static final int te_privacy_addcontact = 0x7f020212;
	public static final int te_privacy_applock = 0x7f020213;
	public static final int te_privacy_bg_popupwindow = 0x7f020214;
	public static final int te_privacy_bottom_bkg = 0x7f020215;
	public static final int te_privacy_bottom_bkg_selected = 0x7f020216;
	public static final int te_privacy_catchdocument_listselect = 0x7f020217;
	public static final int te_privacy_contacts1 = 0x7f020218;
	public static final int te_privacy_contacts2 = 0x7f020219;
	public static final int te_privacy_contacts_btn = 0x7f02021a;
	public static final int te_privacy_contacts_btn_seleted = 0x7f02021b;
	public static final int te_privacy_detail_msg = 0x7f02021c;
	public static final int te_privacy_detail_phone = 0x7f02021d;
	public static final int te_privacy_dialog_coming = 0x7f02021e;
	public static final int te_privacy_dialog_dialog = 0x7f02021f;
	public static final int te_privacy_dialog_icon = 0x7f020220;
	public static final int te_privacy_dialog_out = 0x7f020221;
	public static final int te_privacy_dialog_photo = 0x7f020222;
	public static final int te_privacy_dialog_send = 0x7f020223;
	public static final int te_privacy_entry = 0x7f020224;
	public static final int te_privacy_file_normal = 0x7f020225;
	public static final int te_privacy_folder = 0x7f020226;
	public static final int te_privacy_gesture_pattern_item_bg = 0x7f020227;
	public static final int te_privacy_gesture_pattern_selected = 0x7f020228;
	public static final int te_privacy_gesture_pattern_selected_wrong = 0x7f020229;
	public static final int te_privacy_input_text = 0x7f02022a;
	public static final int te_privacy_input_write = 0x7f02022b;
	public static final int te_privacy_listitem_focuse = 0x7f02022c;
	public static final int te_privacy_msg1 = 0x7f02022d;
	public static final int te_privacy_msg2 = 0x7f02022e;
	public static final int te_privacy_open1 = 0x7f02022f;
	public static final int te_privacy_open2 = 0x7f020230;
	public static final int te_privacy_pager_one = 0x7f020231;
	public static final int te_privacy_pager_one1 = 0x7f020232;
	public static final int te_privacy_pager_two = 0x7f020233;
	public static final int te_privacy_pager_two1 = 0x7f020234;
	public static final int te_privacy_phone1 = 0x7f020235;
	public static final int te_privacy_phone2 = 0x7f020236;
	public static final int te_privacy_protect = 0x7f020237;
	public static final int te_privacy_protect_press = 0x7f020238;
	public static final int te_privacy_protection_configs = 0x7f020239;
	public static final int te_privacy_protection_log = 0x7f02023a;
	public static final int te_privacy_psw_answer_cross = 0x7f02023b;
	public static final int te_privacy_psw_answer_pulldown = 0x7f02023c;
	public static final int te_privacy_secuity_qustion_divider = 0x7f02023d;
	public static final int te_program_lock_bg = 0x7f02023e;
	/**
	 * te_progress_animation_1..3 have consecutive IDs 0x023f–0x0241 only because of their sort
	 * order. Adding an entry whose name sorts between them would change that. Frames should be
	 * listed by name and not computed from _1.
	 */
	public static final int te_progress_animation_1 = 0x7f02023f;
	public static final int te_progress_animation_2 = 0x7f020240;
	public static final int te_progress_animation_3 = 0x7f020241;
	public static final int te_progress_background = 0x7f020242;
	public static final int te_progress_bar_bg = 0x7f020243;
	public static final int te_progress_bar_blue = 0x7f020244;
	public static final int te_progress_bar_purple = 0x7f020245;
	public static final int te_progress_bg = 0x7f020246;
	public static final int te_progress_float = 0x7f020247;
	public static final int te_progress_foreground = 0x7f020248;
	public static final int te_progress_h_notificatioin = 0x7f020249;
	public static final int te_progress_horizontal = 0x7f02024a;
	public static final int te_progress_phone_rom_bg = 0x7f02024b;
	public static final int te_progress_phone_rom_color = 0x7f02024c;
	public static final int te_progress_safe_report_blue = 0x7f02024d;
	public static final int te_progress_safe_report_gray = 0x7f02024e;
	public static final int te_progress_scan_line = 0x7f02024f;
	public static final int te_progress_secondary_bg = 0x7f020250;
	public static final int te_progressbar_anim_drawable = 0x7f020251;
	public static final int te_progressbar_back = 0x7f020252;
	public static final int te_progressbar_clip_drawable1 = 0x7f020253;
	public static final int te_progressbar_clip_drawable2 = 0x7f020254;
	public static final int te_progressbar_clip_drawable3 = 0x7f020255;
	public static final int te_progressbar_color = 0x7f020256;
	public static final int te_progressbar_corners = 0x7f020257;
	public static final int te_progressbar_style = 0x7f020258;
	public static final int te_puy_num = 0x7f020259;
	public static final int te_py_bg = 0x7f02025a;
	public static final int te_py_txt_bg = 0x7f02025b;
	public static final int te_qrcode_result_bg = 0x7f02025c;
	public static final int te_qrcode_scan_line = 0x7f02025d;
	public static final int te_quotation_marks1 = 0x7f02025e;
	public static final int te_quotation_marks2 = 0x7f02025f;
	public static final int te_radio = 0x7f020260;
	public static final int te_red_ball = 0x7f020261;
	public static final int te_reflash = 0x7f020262;
	public static final int te_report_call_dialog = 0x7f020263;
	public static final int te_right_floating_window_bg = 0x7f020264;
	public static final int te_rounded_background = 0x7f020265;
	public static final int te_rubbish = 0x7f020266;
	public static final int te_rubbish_dot = 0x7f020267;
	public static final int te_rubbish_file_icon = 0x7f020268;
	public static final int te_rubbish_home = 0x7f020269;
	public static final int te_rubbish_up = 0x7f02026a;
	public static final int te_safe_arraw_down_protect = 0x7f02026b;
	public static final int te_safe_arraw_up = 0x7f02026c;
	public static final int te_safe_clarmp = 0x7f02026d;
	public static final int te_safe_report = 0x7f02026e;
	public static final int te_safe_report_arrow_left = 0x7f02026f;
	public static final int te_safe_report_arrow_right = 0x7f020270;
	public static final int te_safe_report_left_blue = 0x7f020271;
	public static final int te_safe_report_left_gray = 0x7f020272;
	public static final int te_safe_report_new_bg = 0x7f020273;
	public static final int te_safe_report_new_title = 0x7f020274;
	public static final int te_safe_report_progress = 0x7f020275;
	public static final int te_safe_report_right_blue = 0x7f020276;
	public static final int te_safe_report_right_gray = 0x7f020277;
	public static final int te_safe_title = 0x7f020278;
	public static final int te_safe_tool_bg = 0x7f020279;
	public static final int te_safe_traffic_bombg = 0x7f02027a;
	public static final int te_safe_traffic_rank = 0x7f02027b;
	public static final int te_safe_traffic_roud = 0x7f02027c;
	public static final int te_safe_traffic_shade = 0x7f02027d;
	public static final int te_safe_traffic_statistics = 0x7f02027e;
	public static final int te_safe_traffic_topbg = 0x7f02027f;
	public static final int te_safe_virus_title = 0x7f020280;
	public static final int te_safety_broadcast_icon = 0x7f020281;
	public static final int te_safety_qrcode = 0x7f020282;
	public static final int te_safety_qrcode_press = 0x7f020283;
	public static final int te_saft_box = 0x7f020284;
	public static final int te_scan_all = 0x7f020285;
	public static final int te_scan_back = 0x7f020286;
	public static final int te_scan_button = 0x7f020287;
	public static final int te_scan_check_button = 0x7f020288;
	public static final int te_scan_check_button1 = 0x7f020289;
	public static final int te_scan_click_button = 0x7f02028a;
	public static final int te_scan_details_new = 0x7f02028b;
	public static final int te_scan_dotted_line = 0x7f02028c;
	public static final int te_scan_finish_bg = 0x7f02028d;
	public static final int te_scan_finish_list = 0x7f02028e;
	public static final int te_scan_icon = 0x7f02028f;
	public static final int te_scan_little_bg = 0x7f020290;
	public static final int te_scan_log = 0x7f020291;
	public static final int te_scan_loger = 0x7f020292;
	public static final int te_scan_main_bg = 0x7f020293;
	public static final int te_scan_midle_bg = 0x7f020294;
	public static final int te_scan_progress_down = 0x7f020295;
	public static final int te_scan_progress_down_new = 0x7f020296;
	public static final int te_scan_progress_up = 0x7f020297;
	public static final int te_scan_progress_up_new = 0x7f020298;
	public static final int te_scan_title_line = 0x7f020299;
	public static final int te_scan_uninstall_new = 0x7f02029a;
	public static final int te_scan_update = 0x7f02029b;
	public static final int te_scan_vertical_line = 0x7f02029c;
	public static final int te_scan_virus_circle_new = 0x7f02029d;
	public static final int te_scan_virus_danger_new = 0x7f02029e;
	public static final int te_scan_wait = 0x7f02029f;
	public static final int te_scanall = 0x7f0202a0;
	public static final int te_scanbackground = 0x7f0202a1;
	public static final int te_scancancle = 0x7f0202a2;
	public static final int te_scanfinish_content = 0x7f0202a3;
	public static final int te_scanfinish_title = 0x7f0202a4;
	public static final int te_scaning_bg = 0x7f0202a5;
	public static final int te_scaning_line = 0x7f0202a6;
	public static final int te_scaning_top_bg = 0x7f0202a7;
	public static final int te_scanlog = 0x7f0202a8;
	public static final int te_scanningyes = 0x7f0202a9;
	public static final int te_scanvirus_phone = 0x7f0202aa;
	public static final int te_scanvirusback = 0x7f0202ab;
	public static final int te_screen_lock_dialog_back = 0x7f0202ac;
	public static final int te_screen_lock_line = 0x7f0202ad;
	public static final int te_second_point = 0x7f0202ae;
	public static final int te_security = 0x7f0202af;
	public static final int te_security_bg = 0x7f0202b0;
	/**
	 * te_security_guide_1..4 are consecutive (0x02b1–0x02b4) for the same sort-order reason. Code
	 * paging through the guide should keep an explicit array of these constants rather than offset
	 * from te_security_guide_1.
	 */
	public static final int te_security_guide_1 = 0x7f0202b1;
	public static final int te_security_guide_2 = 0x7f0202b2;
	public static final int te_security_guide_3 = 0x7f0202b3;
	public static final int te_security_guide_4 = 0x7f0202b4;
	public static final int te_security_progress_bg = 0x7f0202b5;
	public static final int te_select_big_green_btn_all = 0x7f0202b6;
	public static final int te_select_frame_blue_btn_small = 0x7f0202b7;
	public static final int te_select_input_qrcode_bg = 0x7f0202b8;
	public static final int te_selector_2g = 0x7f0202b9;
	public static final int te_selector_blue4 = 0x7f0202ba;
	public static final int te_selector_blue5 = 0x7f0202bb;
	public static final int te_selector_blue6 = 0x7f0202bc;
	public static final int te_selector_btn_all = 0x7f0202bd;
	public static final int te_selector_btn_gray = 0x7f0202be;
	public static final int te_selector_btn_green = 0x7f0202bf;
	public static final int te_selector_btn_green_cancle = 0x7f0202c0;
	public static final int te_selector_btn_green_ok = 0x7f0202c1;
	public static final int te_selector_btn_text = 0x7f0202c2;
	public static final int te_selector_checkbox = 0x7f0202c3;
	public static final int te_selector_frame_gray_buttom = 0x7f0202c4;
	public static final int te_selector_green1 = 0x7f0202c5;
	public static final int te_selector_green2 = 0x7f0202c6;
	public static final int te_selector_harass_interrupt = 0x7f0202c7;
	public static final int te_selector_list_settings_item = 0x7f0202c8;
	public static final int te_selector_main_btn = 0x7f0202c9;
	public static final int te_selector_main_btn_2 = 0x7f0202ca;
	public static final int te_selector_main_btn_3 = 0x7f0202cb;
	public static final int te_selector_main_btnx = 0x7f0202cc;
	public static final int te_selector_mobile_antitheft = 0x7f0202cd;
	public static final int te_selector_orange1 = 0x7f0202ce;
	public static final int te_selector_orange2 = 0x7f0202cf;
	public static final int te_selector_orange3 = 0x7f0202d0;
	public static final int te_selector_permission_item = 0x7f0202d1;
	public static final int te_selector_privacy_bkg = 0x7f0202d2;
	public static final int te_selector_privacy_contacts = 0x7f0202d3;
	public static final int te_selector_privacy_contacts_index = 0x7f0202d4;
	public static final int te_selector_privacy_detail_btn = 0x7f0202d5;
	public static final int te_selector_privacy_item = 0x7f0202d6;
	public static final int te_selector_privacy_msg = 0x7f0202d7;
	public static final int te_selector_privacy_open_lockparam = 0x7f0202d8;
	public static final int te_selector_privacy_phone = 0x7f0202d9;
	public static final int te_selector_privacy_protect = 0x7f0202da;
	public static final int te_selector_safety_qrcode = 0x7f0202db;
	public static final int te_selector_software_manage = 0x7f0202dc;
	public static final int te_selector_switch = 0x7f0202dd;
	public static final int te_selector_switch_booter = 0x7f0202de;
	public static final int te_selector_system_optimize = 0x7f0202df;
	public static final int te_selector_system_optimize_checkbox = 0x7f0202e0;
	public static final int te_selector_text_input = 0x7f0202e1;
	public static final int te_selector_titlebar_under_text = 0x7f0202e2;
	public static final int te_selector_virus_scan = 0x7f0202e3;
	public static final int te_selector_wifi = 0x7f0202e4;
	public static final int te_send_sms = 0x7f0202e5;
	public static final int te_separator = 0x7f0202e6;
	public static final int te_separator_dot = 0x7f0202e7;
	public static final int te_setting_clear = 0x7f0202e8;
	public static final int te_setting_click = 0x7f0202e9;
	public static final int te_setting_icon = 0x7f0202ea;
	public static final int te_setting_select = 0x7f0202eb;
	public static final int te_setting_title_bg = 0x7f0202ec;
	public static final int te_setting_unclick = 0x7f0202ed;
	public static final int te_settings_arrow = 0x7f0202ee;
	public static final int te_settting_list_pressed_bg = 0x7f0202ef;
	public static final int te_seven = 0x7f0202f0;
	public static final int te_shade_dark = 0x7f0202f1;
	public static final int te_shade_light = 0x7f0202f2;
	public static final int te_shadu = 0x7f0202f3;
	public static final int te_shape_blue = 0x7f0202f4;
	public static final int te_shape_blue_press = 0x7f0202f5;
	public static final int te_shape_dialog_cancel = 0x7f0202f6;
	public static final int te_shape_dialog_ok = 0x7f0202f7;
	public static final int te_shape_greed = 0x7f0202f8;
	public static final int te_shape_greed_press = 0x7f0202f9;
	public static final int te_shape_greed_press_skypro = 0x7f0202fa;
	public static final int te_shape_red = 0x7f0202fb;
	public static final int te_shape_red1 = 0x7f0202fc;
	public static final int te_shape_red_about = 0x7f0202fd;
	public static final int te_shape_red_press = 0x7f0202fe;
	public static final int te_shape_red_press1 = 0x7f0202ff;
	public static final int te_shape_red_press_about = 0x7f020300;
	public static final int te_shareto_contacts = 0x7f020301;
	public static final int te_shizhen = 0x7f020302;
	public static final int te_shutiao = 0x7f020303;
	public static final int te_site_not = 0x7f020304;
	public static final int te_six = 0x7f020305;
	public static final int te_sky_protect_free_main2 = 0x7f020306;
	public static final int te_sky_protect_main2 = 0x7f020307;
	public static final int te_small_luncher = 0x7f020308;
	public static final int te_sms_left = 0x7f020309;
	public static final int te_sms_left_unclick = 0x7f02030a;
	public static final int te_sms_line = 0x7f02030b;
	public static final int te_sms_not = 0x7f02030c;
	public static final int te_sms_right = 0x7f02030d;
	public static final int te_sms_right_unclick = 0x7f02030e;
	public static final int te_sofeware_manage = 0x7f02030f;
	public static final int te_sofeware_manage_press = 0x7f020310;
	public static final int te_soft_manage = 0x7f020311;
	public static final int te_soft_manager_icon = 0x7f020312;
	public static final int te_software_lock_logo = 0x7f020313;
	public static final int te_sort_title_bg = 0x7f020314;
	public static final int te_spinner_bg = 0x7f020315;
	public static final int te_splash_app_name = 0x7f020316;
	public static final int te_splash_bg = 0x7f020317;
	public static final int te_splash_button = 0x7f020318;
	public static final int te_splash_button_focus = 0x7f020319;
	public static final int te_splash_logo = 0x7f02031a;
	public static final int te_splash_logos = 0x7f02031b;
	public static final int te_strongbox_app_lock_ic_locked = 0x7f02031c;
	public static final int te_strongbox_app_lock_ic_unlock = 0x7f02031d;
	public static final int te_style_bg = 0x7f02031e;
	public static final int te_sweep_content_icon = 0x7f02031f;
	public static final int te_sweep_result_icon = 0x7f020320;
	public static final int te_switch_bg = 0x7f020321;
	public static final int te_switch_btn_allow = 0x7f020322;
	public static final int te_switch_btn_banned = 0x7f020323;
	public static final int te_switch_checkbox_selector = 0x7f020324;
	public static final int te_switch_off = 0x7f020325;
	public static final int te_switch_off_booter = 0x7f020326;
	public static final int te_switch_off_disabled = 0x7f020327;
	public static final int te_switch_off_normal = 0x7f020328;
	public static final int te_switch_on = 0x7f020329;
	public static final int te_switch_on_booter = 0x7f02032a;
	/**
	 * te_switch_on_disable (0x032b) and te_switch_on_disabled (0x032c) are two distinct entries.
	 * te_switch_off_disabled (0x0327) has no _disable counterpart.
	 */
	public static final int te_switch_on_disable = 0x7f02032b;
	public static final int te_switch_on_disabled = 0x7f02032c;
	public static final int te_switch_on_normal = 0x7f02032d;
	public static final int te_switch_on_uncheckable = 0x7f02032e;
	public static final int te_system_opsitizecenter = 0x7f02032f;
	public static final int te_system_optimize = 0x7f020330;
	public static final int te_system_optimize_anim = 0x7f020331;
	public static final int te_system_optimize_checked = 0x7f020332;
	public static final int te_system_optimize_press = 0x7f020333;
	public static final int te_system_optimize_unchecked = 0x7f020334;
	public static final int te_tab_background_default = 0x7f020335;
	public static final int te_tab_background_pressed = 0x7f020336;
	/**
	 * te_te_translucent_background is the entry's actual name, with the repeated prefix. Referring
	 * to it as te_translucent_background would not compile, because no field has that name.
	 */
	public static final int te_te_translucent_background = 0x7f020337;
	public static final int te_three = 0x7f020338;
	public static final int te_tip_background = 0x7f020339;
	public static final int te_title = 0x7f02033a;
	public static final int te_title_attribution_floating_window = 0x7f02033b;
	public static final int te_title_bar_background = 0x7f02033c;
	public static final int te_title_bar_bg = 0x7f02033d;
	public static final int te_title_bar_under_tab_checked = 0x7f02033e;
	public static final int te_title_bar_under_tab_default = 0x7f02033f;
	public static final int te_title_bar_under_tab_group_bg = 0x7f020340;
	public static final int te_title_return = 0x7f020341;
	public static final int te_title_setting = 0x7f020342;
	public static final int te_titlebar_add = 0x7f020343;
	public static final int te_titlebar_add_default = 0x7f020344;
	public static final int te_titlebar_add_pressed = 0x7f020345;
	public static final int te_titlebar_downline = 0x7f020346;
	public static final int te_titlebar_more = 0x7f020347;
	public static final int te_titlebar_more_default = 0x7f020348;
	public static final int te_titlebar_more_pressed = 0x7f020349;
	public static final int te_titlebar_more_setting = 0x7f02034a;
	public static final int te_titlebar_radio = 0x7f02034b;
	public static final int te_titlebar_radio_bg_default = 0x7f02034c;
	public static final int te_titlebar_radio_bg_selected = 0x7f02034d;
	public static final int te_titlebar_under_radio = 0x7f02034e;
	public static final int te_tools_main_line = 0x7f02034f;
	public static final int te_top_rounded_background = 0x7f020350;
	public static final int te_traffic_item_back = 0x7f020351;
	public static final int te_traffic_main_back = 0x7f020352;
	public static final int te_traffic_monitor = 0x7f020353;
	public static final int te_traffic_monitor_press = 0x7f020354;
	public static final int te_traffic_monitor_selector = 0x7f020355;
	public static final int te_traffic_real_time_bg = 0x7f020356;
	public static final int te_traffic_real_time_item = 0x7f020357;
	public static final int te_trans = 0x7f020358;
	public static final int te_trans_button_noselect = 0x7f020359;
	public static final int te_trans_button_select = 0x7f02035a;
	public static final int te_trans_grey_circle = 0x7f02035b;
	public static final int te_trans_listen_bluecircle = 0x7f02035c;
	public static final int te_trans_listen_shutiao = 0x7f02035d;
	public static final int te_trans_pic_info = 0x7f02035e;
	public static final int te_trans_pic_wifi = 0x7f02035f;
	public static final int te_trans_select = 0x7f020360;
	public static final int te_trans_title_bg = 0x7f020361;
	public static final int te_trans_tubiao = 0x7f020362;
	public static final int te_transparent = 0x7f020363;
	public static final int te_transs_title_bg = 0x7f020364;
	public static final int te_two = 0x7f020365;
	public static final int te_unknow_icon = 0x7f020366;
	public static final int te_unload_log = 0x7f020367;
	public static final int te_unread_call_log = 0x7f020368;
	public static final int te_unread_sms_log = 0x7f020369;
	public static final int te_up_icon_second = 0x7f02036a;
	public static final int te_up_pic = 0x7f02036b;
	public static final int te_update = 0x7f02036c;
	public static final int te_useful_icon = 0x7f02036d;
	public static final int te_vain_line = 0x7f02036e;
	public static final int te_vertical_divide = 0x7f02036f;
	public static final int te_vertical_piont = 0x7f020370;
	public static final int te_vertical_point1 = 0x7f020371;
	public static final int te_video_inload = 0x7f020372;
	public static final int te_virus_belw = 0x7f020373;
	public static final int te_virus_scan = 0x7f020374;
	public static final int te_virus_scan_press = 0x7f020375;
	public static final int te_warn_icon = 0x7f020376;
	public static final int te_watch_traffic = 0x7f020377;
	public static final int te_white_transparent_bg = 0x7f020378;
	public static final int te_white_transparent_color = 0x7f020379;
	public static final int te_whitename = 0x7f02037a;
	public static final int te_wifi_close = 0x7f02037b;
	public static final int te_wifi_open = 0x7f02037c;
	public static final int te_wrong = 0x7f02037d;
	public static final int te_x2 = 0x7f02037e;
	public static final int te_xsearch_loading = 0x7f02037f;
	public static final int te_xsearch_msg_pull_arrow_down = 0x7f020380;
	/**
	 * te_zero (entry 0x0381 = 897) closes the alphabetically sorted run. Together with
	 * btn_callblock_checked at 0x0000, the sorted names fill indices 0–897 with no gaps. The
	 * remaining fields use 0x0382–0x0387 and 0x06ef.
	 */
	public static final int te_zero = 0x7f020381;
}

/**
 * Each constant is an Android resource ID of the id type, packed as 0xPPTTEEEE: a package byte, a
 * type byte, then a 16-bit entry index. Every value here lies between 2131230720 (0x7F080000) and
 * 2131232096 (0x7F080560). So every value shares package byte 0x7F and type byte 0x08, and they
 * differ only in the entry index, 0 through 1376. Each field is public static final int with a
 * constant initializer, which makes it a compile-time constant: Java copies the number into every
 * class that reads it, and it may appear as a switch case label. A caller compiled against one set
 * of values keeps those numbers after this class changes, so callers and this class have to be
 * compiled together.
 */
public static final class id {
    /**
     * Fields are declared in character-code order of their names, not in value order. ButtonCancel
     * is entry 891 (2131231611, 0x7F08037B), and ButtonOK, declared after it, is entry 890
     * (2131231610, 0x7F08037A). A field's position in this list says nothing about its number, and
     * adding or moving a declaration changes no other value.
     */
    public static final int ButtonCancel = 2131231611;
    public static final int ButtonOK = 2131231610;
    public static final int CacheClearInfoAdapter_item_viewstub_checkboxes = 2131231643;
    public static final int LinearLayout01 = 2131231787;
    public static final int Modify_text_privacy_question = 2131231025;
    public static final int MyLetterListView01 = 2131230758;
    public static final int ScrollLayout = 2131231670;
    public static final int TvArdyUsedTrafficDayG = 2131231958;
    public static final int TvArdyUsedTrafficMonthG = 2131231959;
    public static final int TvTrafficMonthly = 2131231955;
    public static final int Virus_Scan_Time_Hour = 2131231314;
    /**
     * Lowercase names begin here because every uppercase letter has a lower character code than
     * every lowercase one. That puts the capitalized names above ahead of all the rest, whatever
     * their values.
     */
    public static final int aaa = 2131232078;
    public static final int addBlack = 2131230786;
    public static final int add_from_contacts = 2131231404;
    public static final int add_from_input = 2131231405;
    public static final int add_from_msg = 2131231402;
    public static final int add_from_phone = 2131231403;
    public static final int allow_layout = 2131231770;
    public static final int allscan_icon_iv1 = 2131231313;
    public static final int allsoft_num = 2131231734;
    public static final int alpha = 2131231641;
    public static final int already_report = 2131230896;
    public static final int answer = 2131231528;
    public static final int answer2 = 2131231529;
    public static final int antithe_content = 2131231238;
    public static final int antithe_open_btn = 2131231426;
    public static final int antitheft_item_content = 2131231626;
    public static final int antitheft_item_title = 2131231625;
    public static final int anvire_bottom_ll = 2131231576;
    public static final int app_icon = 2131231661;
    public static final int app_icon_iv = 2131231008;
    public static final int app_name = 2131231662;
    public static final int app_name_tv = 2131231009;
    public static final int app_notification = 2131231926;
    public static final int app_notification_frame = 2131231927;
    public static final int app_scan_appname = 2131231195;
    public static final int app_scan_icon = 2131231194;
    public static final int app_scan_mem = 2131231196;
    public static final int app_swich_state_cb = 2131231010;
    public static final int app_used_traffic = 2131231663;
    public static final int appallselect = 2131231249;
    public static final int appcount = 2131231247;
    public static final int appicon = 2131231666;
    public static final int applabel = 2131231667;
    public static final int applist = 2131231229;
    public static final int applock_verify_gesturepwd_unlock_lockview = 2131230738;
    public static final int applocksetpad = 2131231087;
    public static final int appname = 2131231588;
    /**
     * apprank0 through apprank4 step by 2 (2131231153, 2131231155, 2131231157, 2131231159,
     * 2131231161). Each apprankN_line takes the value just below its apprankN, and apprank_no sits
     * below all of them at 2131231152.
     */
    public static final int apprank0 = 2131231153;
    public static final int apprank1 = 2131231155;
    public static final int apprank1_line = 2131231154;
    public static final int apprank2 = 2131231157;
    public static final int apprank2_line = 2131231156;
    public static final int apprank3 = 2131231159;
    public static final int apprank3_line = 2131231158;
    public static final int apprank4 = 2131231161;
    public static final int apprank4_line = 2131231160;
    public static final int apprank_no = 2131231152;
    public static final int appsize = 2131231589;
    public static final int appsort = 2131231248;
    public static final int arrow = 2131231892;
    public static final int auto_adjust_description = 2131231604;
    public static final int auto_correct_traffic = 2131231980;
    /**
     * auto_focus holds the lowest value, 2131230720 = 0x7F080000, entry index 0;
     * Integer.toHexString on it gives 7f080000. decode, decode_failed, decode_succeeded,
     * encode_failed, encode_succeeded, launch_product_query, quit, restart_preview,
     * return_scan_result and the two search_book_contents names follow it as entries 1 through 11
     * (2131230721 to 2131230731). No value here is 0, which Android treats as no resource, and
     * none is -1, the value of View.NO_ID. Any of these can therefore be told apart from "no id".
     */
    public static final int auto_focus = 2131230720;
    public static final int auto_running_lv = 2131230743;
    public static final int back = 2131231763;
    public static final int bandwidth = 2131232029;
    public static final int bandwidth_graph_mobile = 2131231963;
    public static final int bandwidth_scroll = 2131232027;
    public static final int battery_date1 = 2131231282;
    public static final int battery_date2 = 2131231285;
    public static final int battery_extreme_tv = 2131231298;
    /**
     * battery_image1 and battery_image2 are 2131231280 and 2131231281, but battery_image3 and
     * battery_image4 are 2131231283 and 2131231284. battery_date1 holds 2131231282 between them,
     * so the four images are not one contiguous run; battery_date2 is 2131231285.
     */
    public static final int battery_image1 = 2131231280;
    public static final int battery_image2 = 2131231281;
    public static final int battery_image3 = 2131231283;
    public static final int battery_image4 = 2131231284;
    public static final int battery_lineout1 = 2131231290;
    public static final int battery_lineout2 = 2131231293;
    public static final int battery_lineout3 = 2131231296;
    public static final int battery_power_tv = 2131231292;
    public static final int battery_standby_tv = 2131231295;
    public static final int battery_title = 2131231279;
    public static final int bb_bottomMenu = 2131231518;
    public static final int bb_contentViewLayout = 2131231517;
    public static final int black_list = 2131230739;
    public static final int black_list_layout = 2131230882;
    public static final int blacklistLinear = 2131231478;
    public static final int blem_imp = 2131231923;
    public static final int blem_tv = 2131231924;
    public static final int block_call = 2131231645;
    public static final int block_item = 2131232030;
    public static final int block_item_icon = 2131232031;
    public static final int block_item_title = 2131232032;
    public static final int block_msg = 2131230800;
    public static final int block_phone = 2131230801;
    public static final int block_setting_main_mode = 2131230933;
    public static final int block_sms = 2131231646;
    public static final int blocktype_container = 2131231644;
    public static final int blue_vertical_line1 = 2131230910;
    public static final int blue_vertical_line2 = 2131230913;
    public static final int blue_vertical_line3 = 2131230916;
    public static final int body = 2131230860;
    public static final int bootRunLv = 2131231257;
    public static final int boot_run = 2131231715;
    public static final int bouncing_ball_surface = 2131231694;
    public static final int bt_first = 2131231940;
    public static final int bt_inner = 2131231201;
    public static final int bt_main_set = 2131231944;
    public static final int btn = 2131231241;
    /**
     * btn1 to btn4 take consecutive values 2131231250 to 2131231253. btn alone is 2131231241 and
     * is not part of that run.
     */
    public static final int btn1 = 2131231250;
    public static final int btn2 = 2131231251;
    public static final int btn3 = 2131231252;
    public static final int btn4 = 2131231253;
    public static final int btn_account_manage_btn = 2131231679;
    public static final int btn_add_2_black = 2131230881;
    public static final int btn_add_black_commit = 2131230802;
    public static final int btn_add_black_list = 2131230740;
    public static final int btn_add_keywords_cancel = 2131231408;
    public static final int btn_add_keywords_commit = 2131231407;
    public static final int btn_add_keywords_list = 2131230924;
    public static final int btn_add_white_list = 2131231246;
    public static final int btn_antitheft = 2131231003;
    public static final int btn_antivirus = 2131230995;
    public static final int btn_apk = 2131231119;
    public static final int btn_app_backup = 2131231001;
    public static final int btn_attribution_floating_window_close = 2131231438;
    public static final int btn_autoboot2 = 2131230944;
    public static final int btn_backup_call_ex = 2131231677;
    public static final int btn_backup_call_im = 2131231678;
    public static final int btn_backup_contat_ex = 2131231673;
    public static final int btn_backup_contat_im = 2131231674;
    public static final int btn_backup_contat_li = 2131231727;
    public static final int btn_backup_sms_ex = 2131231675;
    public static final int btn_backup_sms_im = 2131231676;
    public static final int btn_cacheclear3 = 2131230945;
    public static final int btn_call = 2131231857;
    public static final int btn_call_black_commit = 2131230745;
    public static final int btn_call_white_commit = 2131230748;
    public static final int btn_cancel = 2131230872;
    /**
     * btn_cancle (2131231839) and btn_cancel (2131230872) are separate IDs, as are ButtonCancel
     * (2131231611) and cancelButton (2131231865). A view declared under one of these names is not
     * found by looking up any of the others.
     */
    public static final int btn_cancle = 2131231839;
    public static final int btn_change_protect = 2131231005;
    public static final int btn_check_update = 2131230735;
    public static final int btn_clear_memory = 2131230813;
    public static final int btn_confirm = 2131230993;
    public static final int btn_contact = 2131231582;
    public static final int btn_contact_black_commit = 2131230757;
    public static final int btn_contact_white_commit = 2131230770;
    public static final int btn_correct = 2131231950;
    public static final int btn_delete = 2131231256;
    public static final int btn_disturb = 2131230996;
    public static final int btn_fast_antivirus = 2131231315;
    public static final int btn_fast_ivirus = 2131231338;
    public static final int btn_feedback = 2131230734;
    public static final int btn_feedback_submit = 2131230806;
    /**
     * Each btn_floating_*_switch is exactly one below the tv_floating_*_switch with the same
     * middle word. For example, wifi is 2131230820 and 2131230821, gprs 2131230822 and 2131230823,
     * and so on up to sync at 2131230838 and 2131230839. That pairing is only how the numbers
     * currently fall, so each ID should be taken by its own name and never by adding 1 to its
     * partner.
     */
    public static final int btn_floating_bluetooth_switch = 2131230836;
    public static final int btn_floating_flight_mode_switch = 2131230832;
    public static final int btn_floating_flow_switch = 2131230834;
    public static final int btn_floating_gprs_switch = 2131230822;
    public static final int btn_floating_gps_switch = 2131230830;
    public static final int btn_floating_ring_switch = 2131230824;
    public static final int btn_floating_switch_screens_switch = 2131230828;
    public static final int btn_floating_sync_switch = 2131230838;
    public static final int btn_floating_vibrate_switch = 2131230826;
    public static final int btn_floating_wifi_switch = 2131230820;
    public static final int btn_forget = 2131231425;
    public static final int btn_from_call_commit = 2131231049;
    public static final int btn_from_constant_commit = 2131231062;
    public static final int btn_from_input_commit = 2131231063;
    public static final int btn_from_sms_commit = 2131231099;
    public static final int btn_harass = 2131230939;
    public static final int btn_huan = 2131231116;
    public static final int btn_iv = 2131231263;
    public static final int btn_kill = 2131230941;
    public static final int btn_layout = 2131231761;
    public static final int btn_left = 2131231360;
    public static final int btn_left1 = 2131231951;
    public static final int btn_locate = 2131231861;
    public static final int btn_look = 2131231594;
    public static final int btn_main = 2131230942;
    public static final int btn_makecall = 2131231460;
    public static final int btn_middle = 2131231200;
    public static final int btn_middle1 = 2131231952;
    public static final int btn_nei = 2131231113;
    public static final int btn_ok = 2131230871;
    public static final int btn_open_url = 2131231104;
    public static final int btn_parent = 2131231262;
    public static final int btn_perm_call = 2131231682;
    public static final int btn_perm_locate = 2131231683;
    public static final int btn_perm_note = 2131231684;
    public static final int btn_perm_sms = 2131231681;
    public static final int btn_permission = 2131230940;
    public static final int btn_phone_cloud = 2131231004;
    public static final int btn_phone_marked = 2131231462;
    public static final int btn_pick_contacts = 2131231223;
    public static final int btn_privacy_protection = 2131230997;
    public static final int btn_report = 2131231400;
    public static final int btn_right = 2131231361;
    public static final int btn_safety_channel = 2131231002;
    public static final int btn_select_contact = 2131231929;
    public static final int btn_send = 2131231824;
    public static final int btn_share_submit = 2131231931;
    public static final int btn_sms = 2131231859;
    public static final int btn_sms_black_commit = 2131231224;
    public static final int btn_sms_white_commit = 2131231225;
    public static final int btn_smscontent_clear = 2131231584;
    public static final int btn_smscontent_send = 2131231585;
    public static final int btn_soft_lock = 2131231006;
    public static final int btn_soft_manager = 2131231000;
    public static final int btn_speed = 2131230994;
    public static final int btn_submit = 2131231484;
    public static final int btn_task1 = 2131230943;
    public static final int btn_title = 2131231122;
    public static final int btn_title_bar_back = 2131231595;
    public static final int btn_title_bar_settings = 2131231597;
    public static final int btn_traffic = 2131230999;
    public static final int btn_un = 2131231863;
    public static final int btn_uninstall = 2131231593;
    public static final int btn_unlock = 2131231199;
    public static final int btn_update_virus_database = 2131230934;
    public static final int btn_view = 2131230880;
    public static final int btn_white_commit = 2131230803;
    public static final int btns_bar = 2131231359;
    public static final int bugcount = 2131231912;
    public static final int business_order = 2131230998;
    public static final int cache_run = 2131231710;
    public static final int call = 2131230846;
    public static final int call_count = 2131231689;
    public static final int call_date = 2131231650;
    public static final int call_from = 2131231647;
    public static final int call_list = 2131230744;
    public static final int calllog = 2131231741;
    public static final int calllog_num = 2131231742;
    public static final int cancelButton = 2131231865;
    public static final int cancelit = 2131231580;
    public static final int catalog = 2131231821;
    public static final int catchphoto_cb = 2131231268;
    public static final int catchvideo_bottom_btn = 2131231060;
    public static final int cathphoto_bottom_btn = 2131231058;
    public static final int cb = 2131230861;
    public static final int cb_2G = 2131231657;
    public static final int cb_add_2_black_list = 2131230870;
    public static final int cb_address = 2131230928;
    public static final int cb_belong = 2131230929;
    public static final int cb_call_wait = 2131230893;
    public static final int cb_enable_service = 2131230885;
    public static final int cb_miss_call_remark_promot = 2131230889;
    public static final int cb_no_again = 2131230878;
    public static final int cb_report_check = 2131230895;
    public static final int cb_short_ring_prompt = 2131230888;
    public static final int cb_taskmanager = 2131231939;
    public static final int cb_wifi = 2131231658;
    public static final int cbxcall = 2131231482;
    public static final int cbxsms = 2131231483;
    public static final int cd_select = 2131231235;
    public static final int cd_select_all = 2131231935;
    public static final int center_logo = 2131231560;
    public static final int charge_progress = 2131231278;
    public static final int check = 2131231398;
    public static final int check_after_title = 2131231777;
    public static final int check_all = 2131231232;
    public static final int check_box = 2131231399;
    public static final int check_info_text = 2131231776;
    public static final int check_info_title_text = 2131231775;
    public static final int check_layout = 2131231664;
    public static final int check_update = 2131230935;
    public static final int checkbox = 2131231590;
    public static final int child_scan_main_ll = 2131231311;
    public static final int child_scan_result_group = 2131231318;
    public static final int circle_progressbar = 2131230905;
    public static final int cleanedCount = 2131231377;
    public static final int clear_all_tranffic_data = 2131231984;
    public static final int clear_log = 2131231746;
    public static final int closing_day = 2131231979;
    public static final int cloud_kill = 2131232019;
    public static final int code = 2131231638;
    public static final int commonLv = 2131231240;
    public static final int confirm_import = 2131231368;
    public static final int contact_dialog = 2131231018;
    public static final int contact_item_name = 2131231817;
    public static final int contact_list = 2131230755;
    public static final int contact_lv = 2131231017;
    public static final int contact_name = 2131230799;
    public static final int contact_sidrbar = 2131231019;
    public static final int contactor = 2131231737;
    public static final int contactor_num = 2131231738;
    public static final int content = 2131230781;
    public static final int content0 = 2131231491;
    public static final int content1 = 2131231495;
    public static final int content2 = 2131231499;
    public static final int content3 = 2131231503;
    public static final int content4 = 2131231507;
    public static final int content5 = 2131231511;
    public static final int content6 = 2131231515;
    public static final int contentImg = 2131231545;
    public static final int contentPrsBar = 2131231546;
    public static final int contentTv = 2131231239;
    public static final int contentView = 2131231748;
    public static final int count = 2131231891;
    public static final int cp_applock_switch = 2131231086;
    public static final int cp_float = 2131230927;
    public static final int cp_update_answer = 2131231089;
    public static final int cp_update_password = 2131231088;
    public static final int cpuPercent = 2131231170;
    public static final int cpuProgressBar = 2131231169;
    /**
     * ctv_endday is declared before ctv_startday only because of name order. ctv_startday has the
     * lower value, 2131232000 against 2131232001.
     */
    public static final int ctv_endday = 2131232001;
    public static final int ctv_startday = 2131232000;
    public static final int cursor = 2131232082;
    public static final int dail = 2131231757;
    public static final int dataelement = 2131231909;
    public static final int date = 2131230854;
    public static final int decode = 2131230721;
    public static final int decode_failed = 2131230722;
    public static final int decode_succeeded = 2131230723;
    public static final int defined = 2131232002;
    public static final int delete = 2131230857;
    public static final int detail = 2131231731;
    public static final int detail_listview = 2131231764;
    public static final int detail_lv = 2131230768;
    public static final int devider = 2131231760;
    public static final int dialog = 2131231474;
    public static final int dialog_content = 2131230791;
    public static final int dialog_factory_content = 2131230793;
    public static final int dialog_factory_msg = 2131230795;
    public static final int dialog_factory_progress = 2131231364;
    public static final int dialog_factory_progressbar = 2131230794;
    public static final int dialog_factory_size = 2131231366;
    public static final int dialog_factory_title = 2131230790;
    public static final int dialog_factory_title_icon = 2131230789;
    public static final int dialog_factory_version = 2131231365;
    public static final int dialog_list_item = 2131230796;
    public static final int dialog_single_list_item = 2131231362;
    public static final int dialog_title = 2131231989;
    public static final int dialog_title_bar = 2131230788;
    public static final int dian = 2131231915;
    public static final int divider = 2131231448;
    public static final int do_optimization = 2131231778;
    public static final int doit = 2131231579;
    public static final int down_icon = 2131232035;
    public static final int down_tv = 2131232036;
    public static final int drawer_item = 2131231378;
    public static final int drawer_item_icon = 2131231379;
    public static final int drawer_item_label = 2131231381;
    public static final int drawer_item_new_icon = 2131231382;
    public static final int drawer_item_summary = 2131231380;
    public static final int drawer_item_top_right_label = 2131231383;
    public static final int edit_contact = 2131231581;
    public static final int edt_antitheft_control_mobile = 2131231409;
    public static final int edt_antitheft_control_password = 2131231411;
    public static final int edt_antitheft_login_pw = 2131231424;
    public static final int elistview = 2131231876;
    public static final int elv_safe_report = 2131231894;
    public static final int emptyrecord = 2131231840;
    public static final int encode_failed = 2131230724;
    public static final int encode_succeeded = 2131230725;
    public static final int et = 2131231949;
    public static final int et_feedback_email = 2131230805;
    public static final int et_feedback_question = 2131230804;
    public static final int et_keywords = 2131231406;
    public static final int et_name = 2131231481;
    public static final int et_new_psw = 2131231357;
    public static final int et_new_psw_again = 2131231358;
    public static final int et_number = 2131231480;
    public static final int et_old_psw = 2131231356;
    public static final int et_phone_input_number = 2131232089;
    public static final int et_sendmessage = 2131231825;
    public static final int et_shared_content = 2131231930;
    public static final int et_shared_num = 2131231928;
    public static final int et_sms_address = 2131231948;
    public static final int et_sms_content = 2131231947;
    public static final int et_smscontent = 2131231583;
    public static final int et_trans_plan = 2131231355;
    public static final int et_value = 2131231974;
    public static final int expanlist = 2131231918;
    public static final int expendlist = 2131231479;
    public static final int extreme_mode = 2131231297;
    public static final int fake_btn_fast_ivirus = 2131231340;
    public static final int fake_item_icon = 2131232003;
    public static final int fake_item_title = 2131232004;
    public static final int fake_tv_detail = 2131232008;
    public static final int fake_uninstall_listview = 2131231335;
    public static final int fake_unload_app = 2131232006;
    public static final int fake_virus_gone = 2131232007;
    public static final int fake_virus_item_icons = 2131232005;
    public static final int find = 2131231568;
    public static final int find_text = 2131231569;
    public static final int first_icon = 2131230918;
    public static final int fl_circle = 2131230904;
    public static final int fl_image = 2131231265;
    public static final int floating_window_memory_overage = 2131230815;
    public static final int forbit_layout = 2131231765;
    public static final int forget_answer = 2131230842;
    public static final int forget_answer_btn = 2131230843;
    public static final int forget_password_security_answer_edtv = 2131230985;
    public static final int forget_password_security_question_spinner = 2131230984;
    public static final int forget_question_tv = 2131230841;
    public static final int forgetbtn = 2131231631;
    public static final int from = 2131231651;
    public static final int gesturepwd_root = 2131231032;
    public static final int gesturepwd_unlock_forget = 2131231244;
    public static final int gesturepwd_unlock_lockview = 2131230773;
    public static final int gesturepwd_unlock_text = 2131230772;
    public static final int gesturepwd_unlock_text_tb = 2131230771;
    public static final int get_yanzheng_code = 2131232093;
    public static final int go_2_report_layout = 2131230747;
    public static final int graph = 2131232028;
    public static final int gv_showphoto = 2131231095;
    public static final int harass_bottom_call = 2131230852;
    public static final int harass_bottom_sms = 2131230862;
    public static final int harass_interrupt_item = 2131230808;
    public static final int harass_keywords_layout = 2131230884;
    public static final int hasvirus = 2131231578;
    public static final int head_arrowImageView = 2131231551;
    public static final int head_contentLayout = 2131231550;
    public static final int head_lastUpdatedTextView = 2131231554;
    public static final int head_progressBar = 2131231552;
    public static final int head_tipsTextView = 2131231553;
    public static final int help_phone = 2131232017;
    public static final int hideLayout = 2131230899;
    public static final int hide_delete = 2131230900;
    public static final int hide_more = 2131230902;
    public static final int hide_number = 2131230890;
    public static final int hide_recovery = 2131230901;
    public static final int hint = 2131231685;
    public static final int home_medical_score = 2131230991;
    public static final int home_medical_score_info = 2131230990;
    public static final int home_medical_suggest = 2131230992;
    public static final int icIv = 2131231471;
    public static final int icloud_import_calllog = 2131231453;
    public static final int icloud_import_contacts = 2131231454;
    public static final int icloud_import_smslog = 2131231455;
    public static final int icloud_search_box = 2131231452;
    public static final int icloud_search_result_carriers = 2131231458;
    public static final int icloud_search_result_location = 2131231459;
    public static final int icloud_search_result_marked = 2131231461;
    public static final int icloud_search_result_panel = 2131231456;
    public static final int icloud_search_result_phone = 2131231457;
    public static final int icon = 2131230741;
    public static final int iconIv = 2131231258;
    public static final int icon_title = 2131231913;
    /**
     * id1, id2 and id3 are 2131231858, 2131231860 and 2131231862. Each is one above btn_call,
     * btn_sms and btn_locate respectively (2131231857, 2131231859, 2131231861), so the three step
     * by 2 rather than 1, and btn_un follows id3 at 2131231863.
     */
    public static final int id1 = 2131231858;
    public static final int id2 = 2131231860;
    public static final int id3 = 2131231862;
    public static final int id_over = 2131231868;
    public static final int id_tv_loadingmsg = 2131231354;
    public static final int idscanType = 2131231326;
    public static final int il_progress = 2131231719;
    public static final int im = 2131232012;
    public static final int imageView = 2131231747;
    public static final int imageView1 = 2131231766;
    public static final int imageView2 = 2131231768;
    public static final int imageView3 = 2131231771;
    public static final int imageView_remian_center = 2131232065;
    public static final int image_icon = 2131231704;
    public static final int image_icon_three = 2131231713;
    public static final int image_icon_two = 2131231708;
    public static final int imeiimsi = 2131231744;
    public static final int imeiimsi_num = 2131231745;
    public static final int img_area = 2131232062;
    public static final int img_download = 2131231612;
    public static final int img_gesture01 = 2131230774;
    public static final int img_gesture02 = 2131230775;
    public static final int img_left = 2131231558;
    public static final int img_right = 2131231563;
    public static final int inbtn = 2131231230;
    public static final int init_action_text = 2131231933;
    public static final int inner_run = 2131231705;
    public static final int inplan = 2131232025;
    public static final int input_url_et = 2131230921;
    public static final int installname = 2131231758;
    public static final int installoruninstall = 2131231890;
    public static final int intercept_mode = 2131231254;
    public static final int intercept_mode_content = 2131230887;
    public static final int intercept_mode_layout = 2131230886;
    public static final int isCleaning = 2131231374;
    public static final int isShowParam = 2131231067;
    public static final int item_icon = 2131231627;
    public static final int item_image = 2131231624;
    public static final int item_imageview = 2131231540;
    public static final int item_img = 2131231266;
    public static final int item_option = 2131231786;
    public static final int item_path = 2131231270;
    public static final int item_tab_list = 2131231427;
    public static final int item_title = 2131231628;
    public static final int item_title_three = 2131231714;
    public static final int item_title_two = 2131231709;
    public static final int item_tv = 2131231269;
    public static final int item_tv2 = 2131231271;
    public static final int iv = 2131231654;
    public static final int iv_ = 2131231193;
    public static final int iv_apk = 2131231120;
    public static final int iv_app_icon = 2131231880;
    public static final int iv_app_img = 2131232022;
    public static final int iv_arrow = 2131231007;
    public static final int iv_bitmap = 2131231866;
    public static final int iv_black = 2131231273;
    public static final int iv_blue = 2131231395;
    public static final int iv_blue_circle = 2131231204;
    public static final int iv_boot_self = 2131231126;
    public static final int iv_bottom_line = 2131230847;
    public static final int iv_bottom_line_applock = 2131231039;
    public static final int iv_bottom_line_blank = 2131231040;
    public static final int iv_change = 2131232013;
    public static final int iv_cleargarbage_icon = 2131231351;
    public static final int iv_content = 2131231274;
    public static final int iv_cpu = 2131231167;
    public static final int iv_float_title = 2131231439;
    public static final int iv_huan = 2131231117;
    public static final int iv_image = 2131231436;
    public static final int iv_left = 2131231206;
    public static final int iv_line = 2131231394;
    public static final int iv_memory = 2131231877;
    public static final int iv_more = 2131231272;
    public static final int iv_nei = 2131231114;
    public static final int iv_normale = 2131231267;
    public static final int iv_over = 2131231869;
    public static final int iv_performan_cecircle = 2131231188;
    public static final int iv_performan_realtime = 2131231165;
    public static final int iv_ram = 2131231171;
    public static final int iv_remark_prompt_left = 2131230874;
    public static final int iv_remark_prompt_right = 2131230879;
    public static final int iv_remark_title = 2131230863;
    public static final int iv_remarked_flag = 2131231264;
    public static final int iv_right = 2131231209;
    public static final int iv_rom = 2131231175;
    public static final int iv_sd = 2131231180;
    public static final int iv_signal = 2131231184;
    public static final int iv_stroage_ring = 2131231773;
    public static final int iv_taskmanger_icon = 2131231936;
    public static final int iv_test = 2131231275;
    public static final int iv_title = 2131231123;
    public static final int iv_title_back = 2131231703;
    public static final int iv_title_back_three = 2131231712;
    public static final int iv_title_back_two = 2131231707;
    public static final int iv_userhead = 2131231300;
    public static final int iv_userheadRight = 2131231305;
    public static final int keyitmecounts = 2131231327;
    public static final int keyword = 2131231642;
    public static final int keyword_add = 2131231522;
    public static final int keywords = 2131231401;
    public static final int keywords_list = 2131230923;
    public static final int last_electricity = 2131231277;
    public static final int last_update_time = 2131231255;
    public static final int launch_product_query = 2131230726;
    public static final int layout = 2131231228;
    public static final int layout_antithe_open = 2131231237;
    public static final int layout_floating_memory = 2131231467;
    public static final int layout_null = 2131232057;
    public static final int layout_pf_old_psw = 2131231417;
    public static final int left_logo = 2131231464;
    public static final int left_logo_main = 2131231556;
    public static final int length = 2131230850;
    public static final int lib_bt = 2131231316;
    public static final int lien = 2131231914;
    public static final int line1 = 2131231733;
    public static final int linearLayout1 = 2131230777;
    /**
     * liner0 through liner6 interleave with title0 to title6, content0 to content6 and select0 to
     * select6 in runs of four. liner0 is 2131231489, title0 2131231490, content0 2131231491 and
     * select0 2131231492; liner1 then starts the next run at 2131231493, and so on up to select6
     * at 2131231516. Constants with the same prefix are therefore four apart, so liner0 to liner6
     * spans 24. Nothing in this class makes that stride a rule. Computing one of these from a
     * digit and a step ties the code to the current spacing; naming each constant does not.
     */
    public static final int liner0 = 2131231489;
    public static final int liner1 = 2131231493;
    public static final int liner2 = 2131231497;
    public static final int liner3 = 2131231501;
    public static final int liner4 = 2131231505;
    public static final int liner5 = 2131231509;
    public static final int liner6 = 2131231513;
    public static final int list = 2131231485;
    public static final int listView = 2131231548;
    public static final int listView1 = 2131231056;
    public static final int list_btn_ok = 2131231055;
    public static final int list_check = 2131231665;
    public static final int list_contact = 2131231463;
    public static final int listview = 2131230797;
    public static final int listviewitem_ll = 2131232011;
    public static final int listviewitemdown_ll = 2131232014;
    public static final int ll = 2131231653;
    /**
     * ll (2131231653) and ll_ (2131231218) differ only by a trailing underscore but have unrelated
     * values. The same holds for iv and iv_ (2131231654 and 2131231193); each name matches only
     * the views declared with exactly that name.
     */
    public static final int ll_ = 2131231218;
    public static final int ll_Examination = 2131231212;
    public static final int ll_Intercept = 2131231213;
    public static final int ll_addspeed = 2131231214;
    public static final int ll_all = 2131231884;
    public static final int ll_alls = 2131231091;
    public static final int ll_antivirus = 2131231217;
    public static final int ll_app_null = 2131231966;
    public static final int ll_applock = 2131231065;
    public static final int ll_appmanager_loading = 2131230742;
    public static final int ll_background = 2131230753;
    public static final int ll_btn = 2131231054;
    public static final int ll_cancle = 2131231373;
    public static final int ll_cloud_dialog_phone_number = 2131232087;
    public static final int ll_cloud_dialog_phone_yanzheng = 2131232090;
    public static final int ll_content = 2131230785;
    public static final int ll_first = 2131232040;
    public static final int ll_first_top = 2131231671;
    public static final int ll_good = 2131232063;
    public static final int ll_has_phone_test = 2131231189;
    public static final int ll_header = 2131231986;
    public static final int ll_hidelayout_soft = 2131231592;
    public static final int ll_hidle = 2131231904;
    public static final int ll_info = 2131230936;
    public static final int ll_install = 2131231901;
    public static final int ll_layout = 2131230817;
    public static final int ll_locked = 2131231044;
    public static final int ll_more = 2131231903;
    public static final int ll_netmanager_progressBar = 2131231968;
    public static final int ll_outer = 2131231969;
    public static final int ll_privacy_contact = 2131231073;
    public static final int ll_privacy_document = 2131231072;
    public static final int ll_privacy_picture = 2131231070;
    public static final int ll_privacy_video = 2131231071;
    public static final int ll_progressBar = 2131231970;
    public static final int ll_progress_view = 2131231047;
    public static final int ll_remark_info = 2131231449;
    public static final int ll_right_click = 2131231691;
    public static final int ll_scaning = 2131232021;
    public static final int ll_sdcard = 2131231179;
    public static final int ll_set_card = 2131231945;
    public static final int ll_size = 2131231871;
    public static final int ll_sms_phone = 2131231384;
    public static final int ll_soft_info = 2131231591;
    public static final int ll_speed = 2131231907;
    public static final int ll_start = 2131231905;
    public static final int ll_times = 2131231131;
    public static final int ll_tip = 2131231964;
    public static final int ll_title = 2131230776;
    public static final int ll_today_use = 2131231957;
    public static final int ll_traffic = 2131231899;
    public static final int ll_trans = 2131231215;
    public static final int ll_trans_correct = 2131231961;
    public static final int ll_two = 2131232061;
    public static final int ll_uninstall = 2131231888;
    public static final int ll_unlock = 2131231041;
    public static final int ll_used = 2131231276;
    public static final int ll_virus = 2131231896;
    public static final int ll_yinsi_listen = 2131231216;
    public static final int llayout = 2131230917;
    public static final int lly_day = 2131231145;
    public static final int lly_day_line = 2131231144;
    public static final int lly_day_title = 2131231133;
    public static final int lly_day_title_line = 2131231140;
    public static final int lly_month = 2131231149;
    public static final int lly_month_line = 2131231148;
    public static final int lly_month_title = 2131231137;
    public static final int lly_month_title_line = 2131231136;
    public static final int lly_used = 2131231141;
    public static final int load_text = 2131231692;
    public static final int loading = 2131231048;
    public static final int location = 2131230779;
    public static final int location_num = 2131231743;
    /**
     * lockHeight holds the highest value, 2131232096 = 0x7F080560, which is entry 1376, and
     * lockWidth sits just below it at 2131232095. The class declares 1377 fields and the entries
     * run from 0 to 1376, so there are exactly as many slots as names. A gap anywhere in that
     * range would mean two names share a value, and views could then not be told apart by id. The
     * entry index has 16 bits, so the type byte is reached only after 65536 entries, far above
     * 1376.
     */
    public static final int lockHeight = 2131232096;
    public static final int lockIv = 2131231260;
    public static final int lockWidth = 2131232095;
    public static final int lock_or_unlock_listview = 2131231538;
    public static final int lock_program = 2131231537;
    public static final int log_bt = 2131231317;
    public static final int log_layout = 2131231756;
    public static final int login_password_edtv = 2131230959;
    public static final int login_password_tv = 2131230958;
    public static final int login_user_name_edtv = 2131230957;
    public static final int login_user_name_tv = 2131230956;
    public static final int long_standby_mode = 2131231294;
    public static final int loglist_call = 2131231487;
    public static final int loglist_sms = 2131231488;
    public static final int loglist_title = 2131231486;
    public static final int lv = 2131230856;
    public static final int lv_all_information = 2131231660;
    public static final int lv_apk = 2131231121;
    public static final int lv_boot_self = 2131231127;
    public static final int lv_bottom = 2131231910;
    public static final int lv_call = 2131230851;
    public static final int lv_call_block_list = 2131230746;
    public static final int lv_call_list = 2131231105;
    public static final int lv_huan = 2131231118;
    public static final int lv_list = 2131231350;
    public static final int lv_locked = 2131231046;
    public static final int lv_memory = 2131231124;
    public static final int lv_nei = 2131231115;
    public static final int lv_sms = 2131230894;
    public static final int lv_sms_list = 2131231106;
    public static final int lv_unlock = 2131231043;
    public static final int ly_antitheft_control = 2131231414;
    public static final int ly_app = 2131231725;
    public static final int ly_app1 = 2131231680;
    public static final int ly_backup = 2131231726;
    public static final int ly_backup1 = 2131230947;
    public static final int mainRLayout = 2131231669;
    public static final int main_set = 2131230938;
    public static final int main_title_cloude = 2131232077;
    public static final int mem_rom_used = 2131230914;
    public static final int message = 2131231475;
    public static final int middle_layout = 2131232042;
    public static final int mobile_antitheft_item = 2131231221;
    public static final int month_plan = 2131231978;
    public static final int more = 2131230787;
    public static final int msg = 2131231934;
    public static final int msg_item_content = 2131231829;
    public static final int msg_item_date = 2131231828;
    public static final int msg_item_name = 2131231827;
    public static final int msg_item_photo = 2131231826;
    public static final int msg_lv = 2131231021;
    public static final int myLodkGesrureLeftButton = 2131230737;
    /**
     * The numeric suffixes here do not follow value order. 01 is 2131232075, 02 2131232076, 03
     * 2131232072, 04 2131232069, 05 2131232067 and 06 2131232068, with plain my_virus_skypro_ll
     * lowest at 2131232066. Ordering these by value visits 05, 06, 04, 03, 01, 02, so any sequence
     * built from them has to name them in the wanted order.
     */
    public static final int my_virus_skypro_ll = 2131232066;
    public static final int my_virus_skypro_ll01 = 2131232075;
    public static final int my_virus_skypro_ll02 = 2131232076;
    public static final int my_virus_skypro_ll03 = 2131232072;
    public static final int my_virus_skypro_ll04 = 2131232069;
    public static final int my_virus_skypro_ll05 = 2131232067;
    public static final int my_virus_skypro_ll06 = 2131232068;
    public static final int myshowquest_popupwindow_ll = 2131231024;
    public static final int myshowquest_popupwindow_ll1 = 2131231027;
    public static final int myshowquest_popupwindow_lll = 2131231077;
    public static final int name = 2131231233;
    public static final int nameTv = 2131231259;
    public static final int negativeButton = 2131231477;
    public static final int net_manager_auto_layout = 2131231605;
    public static final int net_manger_area_belongto = 2131231606;
    public static final int net_manger_area_city = 2131231607;
    public static final int net_manger_sim_operator = 2131231608;
    public static final int net_manger_sim_type = 2131231609;
    public static final int never_show_again = 2131231750;
    public static final int new_backup_account_log_out_btn = 2131230948;
    public static final int new_backup_account_manage_tb = 2131230946;
    public static final int new_backup_account_reset_password_btn = 2131230949;
    public static final int new_backup_complete_regist_btn = 2131230951;
    public static final int new_backup_complete_regist_tb = 2131230950;
    public static final int new_backup_forget_password_next_btn = 2131230954;
    public static final int new_backup_forget_password_tb = 2131230952;
    public static final int new_backup_forget_password_user_name_edtv = 2131230953;
    public static final int new_backup_login_btn = 2131230960;
    public static final int new_backup_login_tb = 2131230955;
    public static final int new_backup_old_password_edtv = 2131230975;
    public static final int new_backup_question_check_OL_start_btn = 2131230986;
    public static final int new_backup_question_check_OL_tb = 2131230983;
    public static final int new_backup_regist_btn = 2131230972;
    public static final int new_backup_regist_chk = 2131230969;
    public static final int new_backup_regist_new_account_btn = 2131230961;
    public static final int new_backup_regist_password_confirm_edtv = 2131230968;
    public static final int new_backup_regist_password_confirm_tv = 2131230967;
    public static final int new_backup_regist_password_edtv = 2131230966;
    public static final int new_backup_regist_password_tv = 2131230965;
    public static final int new_backup_regist_service_terms_tv = 2131230970;
    public static final int new_backup_regist_tb = 2131230962;
    public static final int new_backup_regist_user_name_check_tv = 2131230971;
    public static final int new_backup_regist_user_name_edtv = 2131230964;
    public static final int new_backup_regist_user_name_tv = 2131230963;
    public static final int new_backup_reset_password_btn = 2131230976;
    public static final int new_backup_reset_password_old_llyt = 2131230974;
    public static final int new_backup_reset_password_tb = 2131230973;
    public static final int new_backup_security_question_tb = 2131230977;
    public static final int new_backup_service_terms_tb = 2131230987;
    public static final int new_backup_service_terms_wv = 2131230988;
    public static final int no_check_back = 2131231779;
    public static final int nomsg = 2131231020;
    public static final int not_find = 2131231570;
    public static final int not_find_text = 2131231571;
    public static final int notice = 2131231530;
    public static final int notice_privacy = 2131231526;
    public static final int notification_call = 2131231688;
    public static final int notification_line = 2131231690;
    public static final int notification_phone = 2131231385;
    public static final int notification_sms = 2131231387;
    public static final int num = 2131231759;
    public static final int number = 2131230853;
    public static final int onkey = 2131231700;
    public static final int op_all = 2131231702;
    public static final int op_boot = 2131231711;
    public static final int op_log = 2131231706;
    public static final int opitimize_onekey_speed_animation = 2131231696;
    public static final int optimization_done = 2131231780;
    public static final int optimizeLv = 2131231782;
    public static final int optimizeTv = 2131231781;
    public static final int optimize_bit = 2131231697;
    public static final int optimize_bit_one = 2131231716;
    public static final int optimize_bit_two = 2131231717;
    public static final int optimize_btn = 2131231109;
    public static final int optimize_ll_success = 2131231720;
    public static final int optimize_lv_show_result = 2131231722;
    public static final int optimize_onkey_speed_done = 2131231721;
    public static final int optimize_speed_isCleaning = 2131231718;
    public static final int optimize_tv_result = 2131231724;
    public static final int optimize_tv_state = 2131231723;
    public static final int option_notify_image = 2131231790;
    public static final int out = 2131231555;
    public static final int outplan = 2131232026;
    public static final int packagename = 2131231539;
    public static final int paramnum = 2131231068;
    public static final int pass_confirm_linear = 2131231525;
    public static final int pass_linear = 2131231524;
    public static final int password_false = 2131231534;
    public static final int password_problem = 2131231535;
    public static final int password_true = 2131231533;
    public static final int pb = 2131232037;
    public static final int pb1 = 2131232034;
    public static final int permission_detail = 2131231893;
    public static final int permitButton = 2131231751;
    public static final int pf_corfirm_psw = 2131231371;
    public static final int pf_corfirm_psw1 = 2131231372;
    public static final int pf_mobile = 2131231421;
    public static final int pf_name = 2131231423;
    public static final int pf_new_psw = 2131231370;
    public static final int pf_old_psw = 2131231419;
    public static final int phoneNumber = 2131230778;
    public static final int phone_count = 2131231386;
    public static final int phone_intercept_reply_sound_content = 2131230892;
    public static final int phone_intercept_reply_sound_layout = 2131230891;
    public static final int phone_item_arrow = 2131231837;
    public static final int phone_item_date = 2131231834;
    public static final int phone_item_name = 2131231833;
    public static final int phone_item_phoneNum = 2131231835;
    public static final int phone_item_state = 2131231832;
    public static final int phone_item_supplier = 2131231836;
    public static final int phone_lv = 2131231023;
    public static final int phone_number = 2131230798;
    public static final int photo_lv = 2131231059;
    public static final int point = 2131230897;
    public static final int pop_list = 2131231785;
    public static final int poplistview_imageview = 2131231788;
    public static final int poplistview_textview = 2131231789;
    public static final int positiveButton = 2131231476;
    public static final int power_saving_mode = 2131231291;
    public static final int preference_child_checkbox = 2131231803;
    public static final int preference_child_counter = 2131231799;
    public static final int preference_child_icon = 2131231795;
    public static final int preference_child_img_right = 2131231802;
    public static final int preference_child_new = 2131231797;
    public static final int preference_child_status = 2131231801;
    public static final int preference_child_summary = 2131231800;
    public static final int preference_child_summary_layout = 2131231798;
    public static final int preference_child_title = 2131231796;
    public static final int preview_view = 2131230750;
    public static final int priva_app = 2131231532;
    public static final int priva_encrypt_pager = 2131232083;
    public static final int priva_sms = 2131231531;
    public static final int privacy_bottom_btn_ok = 2131231081;
    public static final int privacy_bottom_btn_ok_answer_modify_text = 2131231031;
    public static final int privacy_bottom_contact_btn = 2131231811;
    public static final int privacy_bottom_contacts = 2131231809;
    public static final int privacy_bottom_msg = 2131231813;
    public static final int privacy_bottom_msg_btn = 2131231815;
    public static final int privacy_bottom_phone = 2131231805;
    public static final int privacy_bottom_phone_btn = 2131231807;
    public static final int privacy_call = 2131231830;
    public static final int privacy_clear_imageview = 2131231080;
    public static final int privacy_clear_imageview_answer_modify_text = 2131231030;
    public static final int privacy_contact = 2131231812;
    public static final int privacy_contact_detail_call = 2131230765;
    public static final int privacy_contact_detail_clean = 2131230769;
    public static final int privacy_contact_detail_count = 2131230767;
    public static final int privacy_contact_detail_date = 2131231819;
    public static final int privacy_contact_detail_during = 2131231820;
    public static final int privacy_contact_detail_info = 2131230760;
    public static final int privacy_contact_detail_msg = 2131230766;
    public static final int privacy_contact_detail_name = 2131230762;
    public static final int privacy_contact_detail_number = 2131230763;
    public static final int privacy_contact_detail_state = 2131231818;
    public static final int privacy_contact_detail_supplier = 2131230764;
    public static final int privacy_contact_titlebar = 2131231011;
    public static final int privacy_contacts_add_person = 2131231013;
    public static final int privacy_contacts_content = 2131231015;
    public static final int privacy_contacts_download = 2131231014;
    public static final int privacy_contacts_init = 2131231016;
    public static final int privacy_contacts_no_contact = 2131231012;
    public static final int privacy_contacts_selected = 2131231810;
    public static final int privacy_del_contact = 2131231831;
    public static final int privacy_detail_photo_iv = 2131230761;
    public static final int privacy_ducument_rell = 2131231050;
    public static final int privacy_edit_get_answer = 2131231079;
    public static final int privacy_edit_get_answer_modify_text = 2131231029;
    public static final int privacy_edit_modify_text_question_modify_text = 2131231026;
    public static final int privacy_edit_set_requsest = 2131231075;
    public static final int privacy_lv_popup_list = 2131231838;
    public static final int privacy_mebu_click_btn = 2131231069;
    public static final int privacy_msg = 2131231816;
    public static final int privacy_msg_content = 2131231302;
    public static final int privacy_msg_content_left = 2131231309;
    public static final int privacy_msg_content_right = 2131231306;
    public static final int privacy_msg_date = 2131231303;
    public static final int privacy_msg_date_left = 2131231310;
    public static final int privacy_msg_date_right = 2131231307;
    public static final int privacy_msg_selected = 2131231814;
    public static final int privacy_msg_text_left = 2131231299;
    public static final int privacy_msg_text_right = 2131231304;
    public static final int privacy_msg_titlebar = 2131230759;
    public static final int privacy_phone = 2131231808;
    public static final int privacy_phone_selected = 2131231806;
    public static final int privacy_phone_titlebar = 2131231022;
    public static final int privacy_protect_item = 2131231219;
    public static final int privacy_psw_answer_hint = 2131231078;
    public static final int privacy_psw_answer_hint_modify_text = 2131231028;
    public static final int privacy_question = 2131230840;
    public static final int privacy_remain_unlock_lockview = 2131231084;
    public static final int privacy_tv_list_item = 2131231822;
    public static final int privacy_ugesturepwdremain_text = 2131231083;
    public static final int privacy_yycxwjs = 2131231066;
    public static final int private_set_modify_imageView = 2131231076;
    public static final int problem_tv = 2131231521;
    public static final int process_cancle_layout = 2131231567;
    public static final int progress = 2131230812;
    public static final int progress1 = 2131231375;
    public static final int progressBar = 2131231587;
    public static final int progressBar1 = 2131231879;
    public static final int progressPercent = 2131231376;
    public static final int progress_load = 2131231693;
    public static final int progress_text = 2131231542;
    public static final int progress_value = 2131232024;
    public static final int progressbar = 2131231541;
    public static final int promot = 2131231523;
    public static final int promotePercent = 2131231163;
    public static final int pull_to_load_footer_content = 2131231842;
    public static final int pull_to_load_footer_hint_textview = 2131231844;
    public static final int pull_to_load_footer_progressbar = 2131231843;
    /**
     * The pull_to_refresh_header values rise in an order unrelated to their names: content
     * 2131231845, text 2131231846, hint_textview 2131231847, last_update_time_text 2131231848,
     * time 2131231849, arrow 2131231850, progressbar 2131231851. The footer trio sits just below,
     * at content 2131231842, progressbar 2131231843 and hint_textview 2131231844.
     */
    public static final int pull_to_refresh_header_arrow = 2131231850;
    public static final int pull_to_refresh_header_content = 2131231845;
    public static final int pull_to_refresh_header_hint_textview = 2131231847;
    public static final int pull_to_refresh_header_progressbar = 2131231851;
    public static final int pull_to_refresh_header_text = 2131231846;
    public static final int pull_to_refresh_header_time = 2131231849;
    public static final int pull_to_refresh_last_update_time_text = 2131231848;
    public static final int qrcode_scan_line = 2131230752;
    public static final int querry_layout = 2131231767;
    public static final int quesstion = 2131231527;
    public static final int quit = 2131230727;
    public static final int rad_call = 2131231519;
    public static final int rad_sms = 2131231520;
    public static final int ramPercent = 2131231174;
    public static final int ramProgressBar = 2131231173;
    /**
     * rb1 through rb4 take consecutive values 2131230866 to 2131230869, directly after rg at
     * 2131230865.
     */
    public static final int rb1 = 2131230866;
    public static final int rb2 = 2131230867;
    public static final int rb3 = 2131230868;
    public static final int rb4 = 2131230869;
    public static final int rb_antitheft_close = 2131231429;
    public static final int rb_antitheft_sim = 2131231431;
    public static final int re_bad = 2131232059;
    public static final int reason = 2131230855;
    public static final int rejectButton = 2131231752;
    public static final int relativeLayout1 = 2131231942;
    public static final int relayout_privacy_selectall = 2131231051;
    public static final int remark = 2131231640;
    public static final int remarks = 2131231649;
    public static final int remian_btn_kill_virus = 2131232073;
    public static final int remian_btn_orderVIP = 2131232074;
    public static final int reportType = 2131231648;
    public static final int report_sms = 2131231107;
    public static final int restart_preview = 2131230728;
    public static final int result = 2131232016;
    public static final int result_scan = 2131231103;
    public static final int result_state_iv = 2131231102;
    public static final int result_url = 2131231101;
    public static final int resulttext = 2131231572;
    public static final int return_scan_result = 2131230729;
    public static final int rg = 2131230865;
    public static final int right_logo = 2131231466;
    public static final int right_logo_main = 2131231561;
    public static final int rl_all = 2131231057;
    public static final int rl_antihteft_close = 2131231428;
    public static final int rl_antihteft_mobile = 2131231433;
    public static final int rl_antihteft_password = 2131231432;
    public static final int rl_antihteft_sim = 2131231430;
    public static final int rl_bottom = 2131231823;
    public static final int rl_flay = 2131231396;
    public static final int rl_main = 2131232010;
    public static final int rl_road = 2131231393;
    public static final int rl_wjj = 2131231164;
    public static final int roateView = 2131231620;
    public static final int rocket_image = 2131231397;
    public static final int romPercent = 2131231178;
    public static final int romProgressBar = 2131231177;
    public static final int root = 2131231389;
    public static final int rt_input_yanzheng = 2131232092;
    public static final int rubbish = 2131231889;
    public static final int rubbish_clean_slv = 2131231112;
    public static final int rubbish_file_icon = 2131230911;
    public static final int rubbish_file_rubbish = 2131230912;
    public static final int rubbish_file_tips = 2131230915;
    public static final int safechannel_linearlayout = 2131231547;
    public static final int safechannel_textview = 2131231549;
    public static final int safetyLv = 2131231784;
    public static final int safetyTv = 2131231783;
    public static final int safety_qrcode_item = 2131230810;
    public static final int scan_danger_virus = 2131231322;
    public static final int scan_icon_iv_circle = 2131231347;
    public static final int scan_line = 2131231875;
    public static final int scan_normal_item = 2131231325;
    public static final int scan_normal_virus = 2131231319;
    public static final int scan_result_virus_count = 2131231328;
    public static final int scan_uninstall_item = 2131231333;
    public static final int scanallNo = 2131231573;
    public static final int scanedbutton = 2131231577;
    public static final int scaning = 2131231344;
    public static final int scaning_show_text = 2131231346;
    public static final int scaning_virus_line = 2131231345;
    public static final int scanning = 2131231565;
    public static final int scantakesTime = 2131231575;
    public static final int scanvirusNo = 2131231574;
    public static final int score_view = 2131231772;
    public static final int scroll_view = 2131230989;
    public static final int scrollview = 2131230792;
    public static final int sdcardPercent = 2131231183;
    public static final int sdcardProgressBar = 2131231182;
    public static final int search_book_contents_failed = 2131230730;
    public static final int search_book_contents_succeeded = 2131230731;
    public static final int second = 2131231390;
    public static final int second_icon = 2131230919;
    public static final int security_answer_edtv = 2131230981;
    public static final int security_answer_tv = 2131230980;
    public static final int security_question_regist_btn = 2131230982;
    public static final int security_question_spinner = 2131230979;
    public static final int security_question_tv = 2131230978;
    public static final int seekBar = 2131231975;
    public static final int select0 = 2131231492;
    public static final int select1 = 2131231496;
    public static final int select2 = 2131231500;
    public static final int select3 = 2131231504;
    public static final int select4 = 2131231508;
    public static final int select5 = 2131231512;
    public static final int select6 = 2131231516;
    public static final int selectAll_list_check = 2131231052;
    public static final int selete_all = 2131230858;
    public static final int send_message = 2131231470;
    public static final int sender = 2131231639;
    public static final int sendsms = 2131231735;
    public static final int sendsms_num = 2131231736;
    public static final int set_use_traffic = 2131231981;
    public static final int sevice_switch = 2131231754;
    public static final int sfotapp = 2131231226;
    public static final int show_img = 2131231932;
    public static final int showdocument_bottom_btn = 2131231092;
    public static final int showdocument_listview = 2131231093;
    public static final int showimage = 2131231586;
    public static final int showphoto_bottom_btn = 2131231094;
    public static final int showvideo_bottom_btn = 2131231096;
    public static final int signalPercent = 2131231187;
    public static final int signalProgressBar = 2131231186;
    public static final int single_listview = 2131231363;
    public static final int size = 2131231234;
    public static final int sky_loadview = 2131232064;
    public static final int sky_vip_btn = 2131232079;
    public static final int skyfree_btn = 2131232080;
    public static final int skyproject_viris_type = 2131232071;
    public static final int skyproject_virusname = 2131232070;
    public static final int sms = 2131230845;
    public static final int smsCounts = 2131230783;
    public static final int sms_count = 2131231388;
    public static final int sms_left = 2131230780;
    public static final int sms_list = 2131231098;
    public static final int sms_right = 2131230782;
    public static final int smslog = 2131231739;
    public static final int smslog_num = 2131231740;
    public static final int soft_app = 2131231852;
    public static final int soft_appname = 2131231853;
    public static final int soft_num = 2131231854;
    public static final int soft_num1 = 2131231855;
    public static final int soft_num2 = 2131231856;
    public static final int softapk = 2131231227;
    public static final int softname = 2131231729;
    public static final int softnumber = 2131231730;
    public static final int softtitle = 2131231728;
    public static final int software_listView = 2131231732;
    public static final int software_manage_item = 2131231222;
    public static final int square = 2131232094;
    public static final int st = 2131231956;
    public static final int startBtn = 2131231672;
    public static final int stateTv = 2131231652;
    public static final int subject = 2131231544;
    public static final int summary_text = 2131231543;
    public static final int sureButton = 2131231864;
    public static final int surplus = 2131231392;
    public static final int sv_three = 2131231701;
    public static final int switch_aoto_start = 2131230925;
    public static final int switch_auto_updatevirus = 2131230931;
    public static final int switch_auto_windkill = 2131230932;
    public static final int switch_current_listenphone = 2131230930;
    public static final int switch_month_warn = 2131231983;
    public static final int switch_overmax_warn = 2131231982;
    public static final int switch_showin_title = 2131230926;
    public static final int switch_tranffic_listener = 2131231977;
    public static final int system_optimize_item = 2131231220;
    public static final int tab_group = 2131231286;
    public static final int tb = 2131230732;
    public static final int tb_action = 2131232033;
    public static final int tb_chat_title = 2131232045;
    public static final int tb_custom_action = 2131232051;
    public static final int tb_custom_title = 2131232049;
    public static final int tb_leftbtn = 2131232050;
    public static final int tb_phone_icon = 2131232046;
    public static final int tb_privacyStting = 2131231085;
    public static final int tb_privacy_chat = 2131232044;
    public static final int tb_privacy_phone = 2131232047;
    public static final int tb_privacy_remaintb = 2131231082;
    public static final int tb_privacy_rightbtn = 2131232052;
    public static final int tb_privacy_supplier = 2131232048;
    public static final int tb_privacymenu = 2131231064;
    public static final int tb_privacypricypasswordansword = 2131231074;
    public static final int tb_privacyunlockgesturelock = 2131231242;
    public static final int tb_relativeLayout = 2131232041;
    public static final int tb_rightbtn = 2131232053;
    public static final int tb_systemoptimize = 2131231236;
    public static final int tb_tips = 2131232039;
    public static final int tb_title = 2131232043;
    public static final int textView1 = 2131231753;
    public static final int textView2 = 2131231769;
    public static final int textView3 = 2131231755;
    public static final int text_bt_kill = 2131231129;
    public static final int text_un_bt = 2131231128;
    public static final int text_url_bt = 2131230922;
    public static final int text_wan = 2131231130;
    public static final int time = 2131230784;
    public static final int timeView = 2131231749;
    public static final int tip = 2131231965;
    public static final int tip_title = 2131232038;
    public static final int tips_rl = 2131230909;
    public static final int titel_two = 2131231925;
    /**
     * A lookup with this value, like any ID here, finds only a view declared with the same id name
     * inside the hierarchy being searched. findViewById returns null when that hierarchy has none.
     * A name reused by several layouts resolves to this one int, and the layout actually inflated
     * decides which view comes back.
     */
    public static final int title = 2131230859;
    /**
     * title0 to title6 step by 4 (2131231490, 2131231494, up to 2131231514) because liner, content
     * and select entries sit between them; see liner0.
     */
    public static final int title0 = 2131231490;
    public static final int title1 = 2131231494;
    public static final int title2 = 2131231498;
    public static final int title3 = 2131231502;
    public static final int title4 = 2131231506;
    public static final int title5 = 2131231510;
    public static final int title6 = 2131231514;
    public static final int titleImg = 2131231634;
    public static final int titlePrsBar = 2131231635;
    public static final int titleTv = 2131231472;
    public static final int titleTv2 = 2131231473;
    public static final int title_icon = 2131231774;
    public static final int title_iv_line = 2131232054;
    public static final int title_one = 2131231698;
    public static final int title_tv = 2131231911;
    public static final int title_two = 2131231699;
    public static final int titlebar_bg = 2131231598;
    public static final int titlebar_downline = 2131231603;
    public static final int titlebar_home = 2131230903;
    public static final int titlebar_input_url = 2131230920;
    public static final int titlebar_qrcode = 2131230749;
    public static final int titlebar_qrcode_result = 2131231100;
    public static final int titlebar_return_icon = 2131231599;
    public static final int titlebar_rubbish_guide = 2131231108;
    public static final int titlebar_setting_icon = 2131231602;
    public static final int titlebar_title_iv = 2131231601;
    public static final int titlebar_title_tv = 2131231600;
    public static final int tn_boot_self = 2131231125;
    public static final int toggleBtn = 2131231261;
    public static final int top_anim_layout = 2131231695;
    public static final int top_imp = 2131231841;
    public static final int top_tv = 2131231922;
    public static final int top_tv1 = 2131231919;
    public static final int top_tv2 = 2131231920;
    public static final int top_tv3 = 2131231921;
    public static final int total_information = 2131231659;
    public static final int traffic_adjust = 2131231992;
    public static final int traffic_adjust_do = 2131231997;
    public static final int traffic_adjust_do_container = 2131231996;
    public static final int traffic_adjust_manual = 2131231991;
    public static final int traffic_adjust_sms_container = 2131231993;
    public static final int traffic_adjust_sms_content = 2131231995;
    public static final int traffic_adjust_sms_number = 2131231994;
    public static final int traffic_dataplan = 2131231998;
    public static final int traffic_hint = 2131231687;
    public static final int traffic_monitor_item = 2131230807;
    public static final int traffic_net_manager = 2131231954;
    public static final int traffic_no = 2131231132;
    public static final int traffic_phone = 2131231985;
    public static final int traffic_progress = 2131231686;
    public static final int traffic_real_time_info = 2131231615;
    public static final int traffic_real_time_tip = 2131231613;
    public static final int traffic_real_time_tip_reload = 2131231614;
    public static final int traffic_realtime_balances = 2131231621;
    public static final int traffic_realtime_card_info = 2131231616;
    public static final int traffic_realtime_free_sms = 2131231622;
    public static final int traffic_realtime_surplus = 2131231619;
    public static final int traffic_realtime_total = 2131231617;
    public static final int traffic_realtime_update_time = 2131231623;
    public static final int traffic_realtime_used = 2131231618;
    public static final int traffic_setplan_orcurrect = 2131231962;
    public static final int turn_on_off = 2131231668;
    public static final int tv = 2131231053;
    /**
     * tv1 to tv4 take consecutive values 2131231791 to 2131231794, while tv alone is 2131231053
     * and unrelated to that run.
     */
    public static final int tv1 = 2131231791;
    public static final int tv2 = 2131231792;
    public static final int tv3 = 2131231793;
    public static final int tv4 = 2131231794;
    public static final int tv_3g_used_day = 2131230818;
    public static final int tv_3g_used_month = 2131230819;
    public static final int tv_Traffic_Remain = 2131231960;
    public static final int tv_address = 2131231447;
    public static final int tv_allsize = 2131231872;
    public static final int tv_antitheft_control_content1 = 2131231412;
    public static final int tv_antitheft_control_content2 = 2131231413;
    public static final int tv_antitheft_mobile = 2131231434;
    public static final int tv_antitheft_pass = 2131231410;
    public static final int tv_app_install = 2131232056;
    public static final int tv_app_name = 2131232023;
    public static final int tv_app_time = 2131231886;
    public static final int tv_app_version = 2131231656;
    public static final int tv_app_versions = 2131231887;
    public static final int tv_apply = 2131231391;
    public static final int tv_appname = 2131231867;
    public static final int tv_attribution_floating_window_att_oper = 2131231442;
    public static final int tv_attribution_floating_window_count_times = 2131231444;
    public static final int tv_attribution_floating_window_last_time = 2131231443;
    public static final int tv_attribution_floating_window_local_remark_type = 2131231445;
    public static final int tv_attribution_floating_window_name = 2131231440;
    public static final int tv_attribution_floating_window_number = 2131231441;
    public static final int tv_attribution_floating_window_remote_remark_type = 2131231446;
    public static final int tv_card_info = 2131231946;
    public static final int tv_charge_protect = 2131231287;
    public static final int tv_chatcontent = 2131231301;
    public static final int tv_chatcontent1 = 2131231308;
    public static final int tv_clear_button = 2131230816;
    public static final int tv_cleargarbage_appname = 2131231352;
    public static final int tv_cleargarbage_mem = 2131231353;
    public static final int tv_click_optimize = 2131230908;
    public static final int tv_cloud_count = 2131232058;
    public static final int tv_contact_count = 2131231636;
    public static final int tv_contact_date = 2131231637;
    public static final int tv_content = 2131231874;
    public static final int tv_count = 2131232086;
    public static final int tv_cpu = 2131231168;
    public static final int tv_customapp_uninstall = 2131232055;
    public static final int tv_day = 2131231147;
    public static final int tv_day_date = 2131231146;
    public static final int tv_day_title = 2131231135;
    public static final int tv_day_title_date = 2131231134;
    public static final int tv_detail = 2131231633;
    public static final int tv_dialog_content = 2131231990;
    public static final int tv_exit = 2131230937;
    public static final int tv_fengdu = 2131232060;
    public static final int tv_first = 2131231941;
    /**
     * These tv_floating_*_switch values sit one above the btn_floating_*_switch entries of the
     * same middle word; the pairing holds for all ten, from wifi 2131230821 to sync 2131230839.
     */
    public static final int tv_floating_bluetooth_switch = 2131230837;
    public static final int tv_floating_flight_mode_switch = 2131230833;
    public static final int tv_floating_flow_switch = 2131230835;
    public static final int tv_floating_gprs_switch = 2131230823;
    public static final int tv_floating_gps_switch = 2131230831;
    public static final int tv_floating_ring_switch = 2131230825;
    public static final int tv_floating_switch_screens_switch = 2131230829;
    public static final int tv_floating_sync_switch = 2131230839;
    public static final int tv_floating_vibrate_switch = 2131230827;
    public static final int tv_floating_wifi_switch = 2131230821;
    public static final int tv_flow_info = 2131231465;
    public static final int tv_good = 2131232085;
    public static final int tv_has_no_test = 2131231192;
    public static final int tv_install = 2131231902;
    public static final int tv_install_appname = 2131231885;
    public static final int tv_left = 2131231207;
    public static final int tv_local_data = 2131231987;
    public static final int tv_locked = 2131231038;
    public static final int tv_locked_count = 2131231045;
    public static final int tv_memory_info = 2131231468;
    public static final int tv_middle = 2131231943;
    public static final int tv_mobile_scores = 2131230906;
    public static final int tv_mobile_scores_unit = 2131230907;
    public static final int tv_month = 2131231151;
    public static final int tv_month_date = 2131231150;
    public static final int tv_month_title = 2131231139;
    public static final int tv_month_title_date = 2131231138;
    public static final int tv_name = 2131231878;
    public static final int tv_no_content = 2131231090;
    public static final int tv_null = 2131231967;
    public static final int tv_optimize_history = 2131231190;
    public static final int tv_optimize_realtime = 2131231166;
    public static final int tv_overlay = 2131230756;
    public static final int tv_oversize = 2131231870;
    public static final int tv_pf_con_psw = 2131231420;
    public static final int tv_pf_far_title3 = 2131231416;
    public static final int tv_pf_far_title3_icon = 2131231415;
    public static final int tv_pf_mobile_contact = 2131231422;
    public static final int tv_pf_new_psw = 2131231369;
    public static final int tv_pf_old_psw = 2131231418;
    public static final int tv_phone_canused = 2131231191;
    public static final int tv_phone_number = 2131232088;
    public static final int tv_pro = 2131231111;
    public static final int tv_prompt = 2131231324;
    public static final int tv_prompt_contacts = 2131230873;
    public static final int tv_ram = 2131231208;
    public static final int tv_ram_worried = 2131231202;
    public static final int tv_rams = 2131231172;
    public static final int tv_remark_info = 2131231451;
    public static final int tv_remark_info_label = 2131231450;
    public static final int tv_remark_prompt = 2131230876;
    public static final int tv_remark_prompt_content = 2131230875;
    public static final int tv_remark_title = 2131230864;
    public static final int tv_right = 2131231210;
    public static final int tv_ring_duration = 2131230877;
    public static final int tv_rom = 2131231176;
    public static final int tv_rubbish = 2131231211;
    public static final int tv_rx_down = 2131231972;
    public static final int tv_save_electricity = 2131231288;
    public static final int tv_scan_virus = 2131231897;
    public static final int tv_sd = 2131231181;
    public static final int tv_seekbar = 2131231976;
    public static final int tv_signal = 2131231185;
    public static final int tv_size = 2131231437;
    public static final int tv_speed = 2131231908;
    public static final int tv_speed_atonce = 2131231203;
    public static final int tv_start = 2131231906;
    public static final int tv_taskmanager_appname = 2131231937;
    public static final int tv_taskmanager_mem = 2131231938;
    public static final int tv_time = 2131231895;
    public static final int tv_time_bg = 2131232084;
    public static final int tv_tip_left = 2131231559;
    public static final int tv_tip_right = 2131231564;
    public static final int tv_title = 2131230849;
    public static final int tv_title_bar_title = 2131231596;
    public static final int tv_toast = 2131231435;
    public static final int tv_traffic = 2131231900;
    public static final int tv_traffic_all = 2131231655;
    public static final int tv_traffic_monitoring = 2131231953;
    public static final int tv_traffic_plan = 2131231988;
    public static final int tv_traffic_total = 2131231971;
    public static final int tv_tx_up = 2131231973;
    public static final int tv_type = 2131232009;
    public static final int tv_unit = 2131231873;
    public static final int tv_unlock = 2131231037;
    public static final int tv_unlock_count = 2131231042;
    public static final int tv_up = 2131231367;
    public static final int tv_used = 2131231143;
    public static final int tv_used_date = 2131231142;
    public static final int tv_used_label = 2131230814;
    public static final int tv_virus = 2131231898;
    public static final int tv_virus_scan_app_pseudo_size = 2131231331;
    public static final int tv_virus_time = 2131231881;
    public static final int tv_week = 2131232081;
    public static final int tv_yanzheng_ma = 2131232091;
    public static final int type = 2131230898;
    public static final int typeTime = 2131232020;
    public static final int ugesturepwd_unlock_text = 2131231243;
    public static final int unbtn = 2131231231;
    public static final int uninstall = 2131231762;
    public static final int unload_app = 2131231630;
    public static final int unlock = 2131230754;
    public static final int unlock_error_reminder = 2131231198;
    public static final int unlock_password = 2131231197;
    public static final int unlock_program = 2131231536;
    public static final int unvirus = 2131231882;
    public static final int up_icon_iv = 2131231110;
    public static final int update = 2131231469;
    public static final int update_virus = 2131232018;
    public static final int upprogress_text = 2131231566;
    public static final int useTime = 2131231162;
    public static final int user_protect = 2131230736;
    public static final int vPager = 2131230848;
    public static final int verify_gesturepwd_unlock_forget = 2131231036;
    public static final int verify_gesturepwd_unlock_lockview = 2131231035;
    public static final int verify_tb = 2131231033;
    public static final int verify_ugesturepwd_unlock_text = 2131231034;
    public static final int version_name = 2131230733;
    public static final int video_gridView = 2131231097;
    public static final int video_lv = 2131231061;
    public static final int view_background = 2131230811;
    public static final int view_left_tip = 2131231557;
    public static final int view_right_tip = 2131231562;
    public static final int viewfinder_view = 2131230751;
    public static final int viewpager = 2131231804;
    public static final int virus = 2131232015;
    public static final int virus_cancel_button = 2131231349;
    public static final int virus_count = 2131231329;
    public static final int virus_danger_iv = 2131231323;
    public static final int virus_first_green_block = 2131231312;
    public static final int virus_gone = 2131231632;
    public static final int virus_item_icons = 2131231629;
    public static final int virus_listview = 2131231342;
    public static final int virus_onekey_clear = 2131231343;
    public static final int virus_progress = 2131231348;
    public static final int virus_safe_flag = 2131231320;
    public static final int virus_safe_flag_description = 2131231321;
    public static final int virus_scan_fake_result_clear_layout = 2131231339;
    public static final int virus_scan_item = 2131230809;
    public static final int virus_scan_result_clear = 2131231337;
    public static final int virus_scan_result_pseudo = 2131231330;
    public static final int virus_scan_result_white = 2131231332;
    public static final int virus_scan_safe_block = 2131231341;
    public static final int virus_uninstall_listview = 2131231334;
    public static final int virus_uninstall_listview1 = 2131231336;
    public static final int virusname = 2131231916;
    public static final int virusstatus = 2131231883;
    public static final int virustime = 2131231917;
    public static final int vp_charge = 2131231289;
    public static final int vp_giude_pager = 2131230844;
    public static final int web_view = 2131231999;
    public static final int white_list = 2131231245;
    public static final int white_list_layout = 2131230883;
    public static final int yingyin_light = 2131231205;
}

/**
 * Layout resource IDs, each packed as 0xPPTTEEEE: PP 0x7f is the application package, TT 0x03 is
 * the layout type, and EEEE is the entry index within that type. Every constant here keeps the
 * 0x7f03 prefix, and no two may share a value, or two names would inflate the same layout. These
 * are static final int compile-time constants, so javac copies each value into every class that
 * reads it. Changing a value here without recompiling those readers leaves them holding the old
 * ID. Each value must also match the resource table packaged with the app; an ID absent from that
 * table makes Resources lookups throw Resources.NotFoundException.
 */
public static final class layout {
    /**
     * Worked decode: 0x7f030000 is package 0x7f, type 0x03, entry 0, the first layout entry; the
     * next constant is entry 1.
     */
    public static final int te_activity_about=0x7f030000; 
    public static final int te_activity_app_lock=0x7f030001; 
    public static final int te_activity_black_list=0x7f030002; 
    public static final int te_activity_boot_run=0x7f030003; 
    public static final int te_activity_call_black=0x7f030004; 
    public static final int te_activity_call_block=0x7f030005; 
    public static final int te_activity_call_white=0x7f030006; 
    public static final int te_activity_capture=0x7f030007; 
    public static final int te_activity_clock_view=0x7f030008; 
    public static final int te_activity_cloud_report=0x7f030009; 
    public static final int te_activity_cloud_report_month=0x7f03000a; 
    public static final int te_activity_cloud_report_week=0x7f03000b; 
    public static final int te_activity_cloud_report_weekguide=0x7f03000c; 
    public static final int te_activity_contact_black=0x7f03000d; 
    public static final int te_activity_contact_detail=0x7f03000e; 
    public static final int te_activity_contact_white=0x7f03000f; 
    public static final int te_activity_creategesturepassword=0x7f030010; 
    public static final int te_activity_dialog_scan=0x7f030011; 
    public static final int te_activity_enter_black=0x7f030012; 
    public static final int te_activity_enter_white=0x7f030013; 
    public static final int te_activity_feedback=0x7f030014; 
    public static final int te_activity_first_function_layout=0x7f030015; 
    public static final int te_activity_floating_window=0x7f030016; 
    public static final int te_activity_forgetpassword=0x7f030017; 
    public static final int te_activity_guide=0x7f030018; 
    /**
     * Entry indices do not follow name order. This one is 0x6a = 106, while its neighbours
     * te_activity_guide and te_activity_harass_delete_part are 0x18 = 24 and 0x19 = 25. No code
     * may assume that sorting these names also sorts their IDs, or the reverse.
     */
    public static final int te_activity_harass=0x7f03006a; 
    /**
     * Entry 0xe7 = 231, again far from its alphabetical neighbours.
     */
    public static final int te_activity_harass_call=0x7f0300e7; 
    public static final int te_activity_harass_delete_part=0x7f030019; 
    /**
     * Entry 0x11c = 284, unlike the parent name te_activity_harass_delete_part at 0x19 = 25.
     * Related names do not imply nearby IDs.
     */
    public static final int te_activity_harass_delete_part_item=0x7f03011c; 
    /**
     * This entry and the next three take consecutive indices 0x138 to 0x13b (312 to 315). The run
     * continues at 0x13c after te_activity_harass_recover_part, which sits at 0x1a = 26.
     */
    public static final int te_activity_harass_empty_call=0x7f030138; 
    public static final int te_activity_harass_empty_sms=0x7f030139; 
    public static final int te_activity_harass_prompt_2_black=0x7f03013a; 
    public static final int te_activity_harass_prompt_2_contacts=0x7f03013b; 
    public static final int te_activity_harass_recover_part=0x7f03001a; 
    public static final int te_activity_harass_remark_prompt=0x7f03013c; 
    public static final int te_activity_harass_settings1=0x7f03013d; 
    public static final int te_activity_harass_sms=0x7f03013e; 
    public static final int te_activity_harass_sms_item=0x7f03013f; 
    public static final int te_activity_harass_sms_item1=0x7f030140; 
    public static final int te_activity_home=0x7f03001b; 
    public static final int te_activity_input_url=0x7f03001c; 
    public static final int te_activity_keywords_list=0x7f03001d; 
    public static final int te_activity_main_set=0x7f03001e; 
    public static final int te_activity_main_title=0x7f03001f; 
    public static final int te_activity_menu=0x7f030020; 
    public static final int te_activity_menu_of_optimize=0x7f030021; 
    public static final int te_activity_new_backup_account_manage=0x7f030022; 
    public static final int te_activity_new_backup_complete_regist=0x7f030023; 
    public static final int te_activity_new_backup_forget_password=0x7f030024; 
    public static final int te_activity_new_backup_login=0x7f030025; 
    public static final int te_activity_new_backup_regist=0x7f030026; 
    public static final int te_activity_new_backup_reset_password=0x7f030027; 
    public static final int te_activity_new_backup_security_question=0x7f030028; 
    public static final int te_activity_new_backup_security_question_check_ol=0x7f030029; 
    public static final int te_activity_new_backup_service_terms=0x7f03002a; 
    public static final int te_activity_new_main=0x7f03002b; 
    public static final int te_activity_open_self_item=0x7f03002c; 
    public static final int te_activity_qrcode_result=0x7f03002d; 
    public static final int te_activity_report_call=0x7f03002e; 
    public static final int te_activity_report_sms=0x7f03002f; 
    public static final int te_activity_rubbish_clean=0x7f030030; 
    public static final int te_activity_rubbish_process_clean=0x7f030031; 
    public static final int te_activity_safe_report_traffic=0x7f030032; 
    public static final int te_activity_safereport_property_item=0x7f030033; 
    public static final int te_activity_safereport_property_new=0x7f030034; 
    public static final int te_activity_scan_notification=0x7f030035; 
    public static final int te_activity_screen_dialog=0x7f030036; 
    public static final int te_activity_second_function_layout=0x7f030037; 
    public static final int te_activity_shared_pick_contacts=0x7f030038; 
    public static final int te_activity_single_pick_contacts=0x7f030039; 
    public static final int te_activity_sms_black=0x7f03003a; 
    public static final int te_activity_sms_white=0x7f03003b; 
    public static final int te_activity_softmanager_main=0x7f03003c; 
    public static final int te_activity_softunapk=0x7f03003d; 
    public static final int te_activity_softunapp=0x7f03003e; 
    public static final int te_activity_splash=0x7f03003f; 
    public static final int te_activity_system_memory_item=0x7f030040; 
    public static final int te_activity_system_optimize=0x7f030041; 
    public static final int te_activity_task_list=0x7f030042; 
    public static final int te_activity_unlockgesturepassword=0x7f030043; 
    public static final int te_activity_virusremain=0x7f030044; 
    public static final int te_activity_white_list=0x7f030045; 
    public static final int te_assist_dialog_msg_progressbar=0x7f030046; 
    public static final int te_backup_dialog=0x7f030047; 
    public static final int te_baselayout=0x7f030048; 
    public static final int te_black_white_list_item=0x7f030049; 
    public static final int te_bootrun=0x7f03004a; 
    public static final int te_bootrun_list_item=0x7f03004b; 
    public static final int te_button_all=0x7f03004c; 
    /**
     * Entry 0x141 = 321, while te_call_report_list_item on the next line is 0x4d = 77.
     */
    public static final int te_call_block_list_item=0x7f030141; 
    public static final int te_call_report_list_item=0x7f03004d; 
    public static final int te_catchphoto_item=0x7f03004e; 
    public static final int te_charge_progress=0x7f03004f; 
    public static final int te_charge_protect_fragment=0x7f030050; 
    public static final int te_charge_protect_main=0x7f030051; 
    public static final int te_charge_protect_save_fragment=0x7f030052; 
    public static final int te_chatting_item_msg_text_left=0x7f030053; 
    public static final int te_chatting_item_msg_text_right=0x7f030054; 
    public static final int te_child_scan_main=0x7f030055; 
    public static final int te_child_scan_result=0x7f030056; 
    public static final int te_child_scan_virus_danger=0x7f030057; 
    public static final int te_child_scanning=0x7f030058; 
    public static final int te_clear_cache_list_item=0x7f030059; 
    public static final int te_cloud_customprogressdialog=0x7f03005a; 
    public static final int te_cloud_protect_dialog_content=0x7f03005b; 
    public static final int te_clude_load_webview=0x7f03005c; 
    public static final int te_dialog=0x7f03005d; 
    public static final int te_dialog1=0x7f03005e; 
    public static final int te_dialog_antithetft_set_password=0x7f03005f; 
    public static final int te_dialog_btns=0x7f030060; 
    public static final int te_dialog_closingday_first=0x7f030061; 
    public static final int te_dialog_factory=0x7f030062; 
    public static final int te_dialog_factory_progress=0x7f030063; 
    public static final int te_dialog_factory_up=0x7f030064; 
    public static final int te_dialog_factoryup_adapter=0x7f030065; 
    public static final int te_dialog_import_record=0x7f030066; 
    public static final int te_dialog_priva_set_problem=0x7f030067; 
    public static final int te_dialog_progressbar=0x7f030068; 
    public static final int te_dialog_space=0x7f030069; 
    /**
     * Entry 0x283 = 643, well above most layouts here, which stay at or below 0x141 = 321. The ID
     * values are not contiguous, so code must never derive a layout ID by adding an offset to
     * another constant or by walking a numeric range.
     */
    public static final int te_divider=0x7f030283; 
    public static final int te_divider_dotted_line=0x7f03006b; 
    public static final int te_divider_horizontal_line=0x7f03006c; 
    public static final int te_divider_vertical_line=0x7f03006d; 
    public static final int te_drawer_item=0x7f03006e; 
    public static final int te_exitagain=0x7f03006f; 
    public static final int te_float_line_down=0x7f030070; 
    public static final int te_float_line_up=0x7f030071; 
    public static final int te_frame=0x7f030072; 
    public static final int te_hangmu_style_layout=0x7f030073; 
    public static final int te_harass_report_2_10086=0x7f030074; 
    public static final int te_harass_report_call_dialog=0x7f030075; 
    public static final int te_header_phonemanager_log_list=0x7f030076; 
    public static final int te_keywords_list_item=0x7f030077; 
    public static final int te_layout_add_black_white_dialog=0x7f030078; 
    public static final int te_layout_add_keywords_dialog=0x7f030079; 
    public static final int te_layout_antitheft_control=0x7f03007a; 
    public static final int te_layout_antitheft_guide1=0x7f03007b; 
    public static final int te_layout_antitheft_guide2=0x7f03007c; 
    public static final int te_layout_antitheft_guide3=0x7f03007d; 
    public static final int te_layout_antitheft_guide4=0x7f03007e; 
    public static final int te_layout_antitheft_login=0x7f03007f; 
    public static final int te_layout_antitheft_main=0x7f030080; 
    public static final int te_layout_antitheft_setting=0x7f030081; 
    public static final int te_layout_antitheft_setting_mobile=0x7f030082; 
    public static final int te_layout_attribution_float_window=0x7f030083; 
    public static final int te_layout_attribution_floating_window=0x7f030084; 
    public static final int te_layout_attribution_floating_window_smart=0x7f030085; 
    public static final int te_layout_cloudanalysis=0x7f030086; 
    public static final int te_layout_cloudanalysis_import_button=0x7f030087; 
    public static final int te_layout_cloudanalysis_search_result=0x7f030088; 
    public static final int te_layout_contact_list=0x7f030089; 
    public static final int te_layout_flow_float_window=0x7f03008a; 
    public static final int te_layout_memory_float_window=0x7f03008b; 
    public static final int te_layout_operate_black_white_list=0x7f03008c; 
    public static final int te_layout_permission_item1=0x7f03008d; 
    public static final int te_layout_permission_item2=0x7f03008e; 
    public static final int te_layout_phonemanager_add_keyword=0x7f03008f; 
    public static final int te_layout_phonemanager_blackandwhite_expened_list=0x7f030090; 
    public static final int te_layout_phonemanager_blackandwhite_list=0x7f030091; 
    public static final int te_layout_phonemanager_blackandwhite_manual=0x7f030092; 
    public static final int te_layout_phonemanager_contact_list=0x7f030093; 
    public static final int te_layout_phonemanager_log_list=0x7f030094; 
    public static final int te_layout_phonemanager_log_sms_list=0x7f030095; 
    public static final int te_layout_phonemanager_phonestoptypelist=0x7f030096; 
    public static final int te_layout_phonemanager_record_calls=0x7f030097; 
    public static final int te_layout_phonemanager_sms_list=0x7f030098; 
    public static final int te_layout_phonemanger_tabhost=0x7f030099; 
    public static final int te_layout_progressbar=0x7f03009a; 
    public static final int te_layout_safe_channel_detail=0x7f03009b; 
    public static final int te_layout_safechannel=0x7f03009c; 
    public static final int te_layout_safechannel_listviewhead=0x7f03009d; 
    public static final int te_layout_safetychannel_list=0x7f03009e; 
    public static final int te_layout_secretary_float_window=0x7f03009f; 
    public static final int te_layout_shareto=0x7f0300a0; 
    public static final int te_layout_showoriginalimage=0x7f0300a1; 
    public static final int te_layout_softmanageritem=0x7f0300a2; 
    public static final int te_layout_softmanageritems=0x7f0300a3; 
    public static final int te_layout_sub_safechannel=0x7f0300a4; 
    public static final int te_layout_title_bar=0x7f0300a5; 
    public static final int te_layout_titlebar=0x7f0300a6; 
    public static final int te_layout_traffic_operators=0x7f0300a7; 
    public static final int te_layout_traffic_realtime=0x7f0300a8; 
    public static final int te_list_position=0x7f0300a9; 
    public static final int te_listitem_antitheft=0x7f0300aa; 
    public static final int te_listitem_antivirus_main=0x7f0300ab; 
    public static final int te_listitem_asyn=0x7f0300ac; 
    public static final int te_listitem_contact=0x7f0300ad; 
    public static final int te_listitem_contacts_single=0x7f0300ae; 
    public static final int te_listitem_phonemanager_blockphone=0x7f0300af; 
    public static final int te_listitem_phonemanager_contact_list=0x7f0300b0; 
    public static final int te_listitem_phonemanager_keywords=0x7f0300b1; 
    public static final int te_listitem_phonemanager_list_blacklist=0x7f0300b2; 
    public static final int te_listitem_phonemanager_list_block=0x7f0300b3; 
    public static final int te_listitem_phonemanager_record_call=0x7f0300b4; 
    public static final int te_listitem_phonemanager_sms_list=0x7f0300b5; 
    public static final int te_listitem_safety=0x7f0300b6; 
    public static final int te_listitem_subsafety=0x7f0300b7; 
    public static final int te_listview_item=0x7f0300b8; 
    public static final int te_lock_traffic_main=0x7f0300b9; 
    public static final int te_lock_traffic_main_adapter=0x7f0300ba; 
    public static final int te_mylist_item=0x7f0300bb; 
    public static final int te_new_main_activity=0x7f0300bc; 
    public static final int te_new_permission_setting=0x7f0300bd; 
    public static final int te_new_ui_splash=0x7f0300be; 
    public static final int te_newbackup=0x7f0300bf; 
    public static final int te_newpermission=0x7f0300c0; 
    public static final int te_notification=0x7f0300c1; 
    public static final int te_notification_download=0x7f0300c2; 
    public static final int te_notification_download_flunk=0x7f0300c3; 
    public static final int te_opti_one_key_clear_anim=0x7f0300c4; 
    public static final int te_optimize_cache_clear_list=0x7f0300c5; 
    public static final int te_optimize_main=0x7f0300c6; 
    public static final int te_optimize_main_speed_animation=0x7f0300c7; 
    public static final int te_optimize_onekey_speed_item=0x7f0300c8; 
    public static final int te_optimize_task_list=0x7f0300c9; 
    public static final int te_permission_activity=0x7f0300ca; 
    public static final int te_permission_detail_item=0x7f0300cb; 
    public static final int te_permission_detail_layout=0x7f0300cc; 
    public static final int te_permission_home=0x7f0300cd; 
    public static final int te_permission_log=0x7f0300ce; 
    public static final int te_permission_record_item=0x7f0300cf; 
    public static final int te_permission_request_dialog=0x7f0300d0; 
    public static final int te_permission_softbehavior=0x7f0300d1; 
    public static final int te_permission_softbehavior_item=0x7f0300d2; 
    public static final int te_phone_censor_adapter=0x7f0300d3; 
    public static final int te_phone_censor_main=0x7f0300d4; 
    public static final int te_poplistview=0x7f0300d5; 
    public static final int te_poplistview_row=0x7f0300d6; 
    public static final int te_popviewlayout=0x7f0300d7; 
    public static final int te_preference_checkbox=0x7f0300d8; 
    public static final int te_privacy_activity_main=0x7f0300d9; 
    public static final int te_privacy_add_dialog=0x7f0300da; 
    public static final int te_privacy_catchvideo_item=0x7f0300db; 
    public static final int te_privacy_contact_item=0x7f0300dc; 
    public static final int te_privacy_contacts_detail_item=0x7f0300dd; 
    public static final int te_privacy_contacts_item=0x7f0300de; 
    public static final int te_privacy_divider=0x7f0300df; 
    public static final int te_privacy_list_item_lockprogram=0x7f0300e0; 
    public static final int te_privacy_list_item_popupwindow=0x7f0300e1; 
    public static final int te_privacy_msg=0x7f0300e2; 
    public static final int te_privacy_msg_item=0x7f0300e3; 
    public static final int te_privacy_operate_dialog=0x7f0300e4; 
    public static final int te_privacy_phone_item=0x7f0300e5; 
    public static final int te_privacy_task_detail_popupwindow=0x7f0300e6; 
    /**
     * Entry 0x285 = 645, outside the run formed by its neighbours 0xe6 and 0xe8. Its value cannot
     * be inferred from position.
     */
    public static final int te_progressbar_style=0x7f030285; 
    public static final int te_protect_launch_ui=0x7f0300e8; 
    public static final int te_pull_to_load_footer=0x7f0300e9; 
    public static final int te_pull_to_refresh_header=0x7f0300ea; 
    public static final int te_pull_to_refresh_header2=0x7f0300eb; 
    public static final int te_py_notification=0x7f0300ec; 
    public static final int te_reboot_dialog=0x7f0300ed; 
    public static final int te_rubbish_child_adapter=0x7f0300ee; 
    public static final int te_rubbish_clear_main=0x7f0300ef; 
    public static final int te_rubbish_group_adapter=0x7f0300f0; 
    public static final int te_safe_insatll_virus_adapter=0x7f0300f1; 
    public static final int te_safe_install_protect_main=0x7f0300f2; 
    public static final int te_safe_rank_items=0x7f0300f3; 
    public static final int te_safe_rank_main=0x7f0300f4; 
    public static final int te_screen_main_deploy=0x7f0300f5; 
    public static final int te_seekbar_style=0x7f0300f6; 
    public static final int te_service_notification=0x7f0300f7; 
    public static final int te_shared=0x7f0300f8; 
    public static final int te_sharetocontact=0x7f0300f9; 
    public static final int te_showdocument_item=0x7f0300fa; 
    public static final int te_showphoto_item=0x7f0300fb; 
    public static final int te_simple_list_item=0x7f0300fc; 
    public static final int te_single_choice_item=0x7f0300fd; 
    public static final int te_single_choice_item_for_closingday=0x7f0300fe; 
    public static final int te_sms_block_list_item=0x7f0300ff; 
    public static final int te_smsurlscanview=0x7f030100; 
    public static final int te_spinner_item=0x7f030101; 
    public static final int te_support_sort_button=0x7f030102; 
    public static final int te_switch_checkbox=0x7f030103; 
    public static final int te_system_optimize_footer=0x7f030104; 
    public static final int te_task_manager_item=0x7f030105; 
    public static final int te_top=0x7f030106; 
    public static final int te_traffic_auto_correct=0x7f030107; 
    public static final int te_traffic_card_setting=0x7f030108; 
    public static final int te_traffic_correct=0x7f030109; 
    public static final int te_traffic_for_all=0x7f03010a; 
    public static final int te_traffic_main=0x7f03010b; 
    public static final int te_traffic_manager=0x7f03010c; 
    public static final int te_traffic_rank=0x7f03010d; 
    public static final int te_traffic_rank_adapter=0x7f03010e; 
    public static final int te_traffic_set_clear_all=0x7f03010f; 
    public static final int te_traffic_set_daywarn=0x7f030110; 
    public static final int te_traffic_set_overmax=0x7f030111; 
    public static final int te_traffic_setting=0x7f030112; 
    public static final int te_traffic_sms=0x7f030113; 
    public static final int te_traffic_title_bar=0x7f030114; 
    public static final int te_traffic_warn_dialog=0x7f030115; 
    public static final int te_trafficmonitor_adjust=0x7f030116; 
    public static final int te_trafficmonitor_dataplan=0x7f030117; 
    public static final int te_universal_dialog_list_item=0x7f030118; 
    public static final int te_user_agreement=0x7f030119; 
    public static final int te_user_defined=0x7f03011a; 
    public static final int te_user_treaty=0x7f03011b; 
    public static final int te_virus_dotted_line=0x7f03011d; 
    public static final int te_virus_scan_adapter=0x7f03011e; 
    public static final int te_virus_scan_fake_item=0x7f03011f; 
    public static final int te_virus_scan_finished_adapter=0x7f030120; 
    public static final int te_virus_scanlog=0x7f030121; 
    public static final int te_virus_scanlog_adapter=0x7f030122; 
    public static final int te_virus_setting=0x7f030123; 
    public static final int te_virus_speedscan=0x7f030124; 
    /**
     * Entry 0x28b = 651, the highest layout index in this class.
     */
    public static final int te_vain_line=0x7f03028b; 
    public static final int te_widget_app_rank=0x7f030125; 
    public static final int te_widget_bandwidth_graph=0x7f030126; 
    public static final int te_widget_bandwidth_graph_item=0x7f030127; 
    public static final int te_widget_block_item=0x7f030128; 
    public static final int te_widget_button_header=0x7f030129; 
    public static final int te_widget_notification_contact=0x7f03012a; 
    public static final int te_widget_preference=0x7f03012b; 
    public static final int te_widget_preference_list_content=0x7f03012c; 
    public static final int te_widget_progressbar_notification=0x7f03012d; 
    public static final int te_widget_tabhost=0x7f03012e; 
    public static final int te_widget_tip=0x7f03012f; 
    public static final int te_widget_titlebar=0x7f030130; 
    public static final int te_widget_titlebar_radio=0x7f030131; 
    public static final int te_widget_titlebar_radio2=0x7f030132; 
    public static final int te_widget_titlebar_radiogroup=0x7f030133; 
    public static final int te_widget_titlebar_radiogroup2=0x7f030134; 
    public static final int te_widget_titlebar_tabhost=0x7f030135; 
    public static final int te_widget_titlebar_tabhost2=0x7f030136; 
    /**
     * Only this name lacks the te_ prefix. It is a different layout from te_widget_titlebar (0x130
     * = 304), and its entry is 0x137 = 311.
     */
    public static final int widget_titlebar=0x7f030137; 
}

/**
 * Raw resource IDs use type byte 0x06; entries 0 to 0xa are consecutive and are inlined into
 * readers like layout IDs.
 */
public static final class raw {
    public static final int androidpn=0x7f060000;
    public static final int appwhitelist=0x7f060001;
    public static final int bd=0x7f060002;
    public static final int beep=0x7f060003;
    public static final int data0=0x7f060004;
    public static final int data1=0x7f060005;
    public static final int data2=0x7f060006;
    public static final int regions=0x7f060007;
    public static final int w1=0x7f060008;
    public static final int w2=0x7f060009;
    public static final int ydsjws=0x7f06000a;
}

/**
 * Each constant here is a compile-time constant, because it is a static final int with a literal
 * value. Java therefore copies the number into every class that reads it, not the field reference.
 * If a value here changes but the classes that read it are not recompiled, they keep the old
 * number and ask for whichever string now holds it. The same rule lets these fields serve as
 * switch case labels. The text for each id lives only in the resource table the number indexes,
 * not in this class. Passing Resources.getString a number that table does not contain throws
 * Resources.NotFoundException rather than returning null or an empty string.
 */
public static final class string
{
    /**
     * Fields are listed roughly by name, not by value, so neighbouring lines are not neighbouring
     * ids. About is 2131428380 and About_Cloud_Analyze, directly below, is 2131428321, which is 59
     * lower. Find a string by its name, and never reach a related string by adding to or
     * subtracting from another id.
     */
    public static final int About = 2131428380;
    public static final int About_Cloud_Analyze = 2131428321;
    public static final int Advanced_Features = 2131428648;
    public static final int Advanced_Features_Setting = 2131427455;
    /**
     * Java names are case-sensitive, so Antivirus (2131427759) and antivirus (2131427355) are two
     * fields naming two separate resources. Getting the case wrong still compiles but shows the
     * other string.
     */
    public static final int Antivirus = 2131427759;
    public static final int BatchInstallApp = 2131428356;
    public static final int BatchUninstall = 2131428354;
    public static final int BatchdeleteApp = 2131428355;
    /**
     * Cancel (2131427707) is separate from cancel (2131427540) and from btn_cancel, cancle and
     * exit_cancel. Each has its own id, and choosing among them picks which text appears.
     */
    public static final int Cancel = 2131427707;
    public static final int CancelScan = 2131427711;
    public static final int Cloud_Analyze = 2131428329;
    public static final int ContinueScan = 2131427710;
    public static final int Default = 2131427712;
    public static final int Done = 2131427706;
    /**
     * The three ErrorCacth strings are Image 2131427613, Video 614 and Document 615, while the
     * listing shows Document first. The names must be written exactly as declared, since these
     * identifiers are the only handle callers have.
     */
    public static final int ErrorCacthDocument = 2131427615;
    public static final int ErrorCacthIMage = 2131427613;
    public static final int ErrorCacthVideo = 2131427614;
    public static final int Examination = 2131427753;
    public static final int Feedback = 2131428381;
    public static final int Generic_Configuration = 2131428427;
    /**
     * Generic_Loading is 2131428323, while Generic_Loading2 below is 2131428320. The suffix 2 does
     * not mean a later or higher id.
     */
    public static final int Generic_Loading = 2131428323;
    public static final int Generic_Loading2 = 2131428320;
    public static final int Generic_NextStep = 2131428490;
    public static final int Generic_OpenNetConnection = 2131428325;
    public static final int Generic_PreviousStep = 2131428489;
    public static final int Generic_Report_NotBlocked = 2131427451;
    public static final int Generic_Searching = 2131428322;
    /**
     * Enabled precedes Disabled by value for both pairs: Service_Enabled 2131428234,
     * Service_Disabled 235, Summary_Enabled 236 and Summary_Disabled 237. The listing shows
     * Disabled first.
     */
    public static final int Generic_Service_Disabled = 2131428235;
    public static final int Generic_Service_Enabled = 2131428234;
    public static final int Generic_Summary_Disabled = 2131428237;
    public static final int Generic_Summary_Enabled = 2131428236;
    public static final int Intelligent_White_List_Description = 2131427449;
    public static final int Intercept = 2131427754;
    public static final int No_disturb_Settings = 2131427446;
    public static final int Notif_TrafficMon_Stop = 2131427783;
    public static final int Ordinary_White_List_Description = 2131427448;
    public static final int Phone_Add_CallLog = 2131427409;
    public static final int Phone_Add_Contact = 2131428313;
    public static final int Phone_Add_Manual = 2131427429;
    public static final int Phone_Add_SMS = 2131427430;
    public static final int Phone_BlockMode = 2131428374;
    public static final int Phone_Black_List = 2131428377;
    public static final int Phone_Block_Config = 2131428378;
    /**
     * ALlReject and AllAllow are declared as spelled, with differing capitals. References must
     * match each name exactly, since the compiler checks the name and not its meaning.
     */
    public static final int Phone_Block_Type_ALlReject = 2131427416;
    public static final int Phone_Block_Type_ALlReject_Phone_Content = 2131427420;
    public static final int Phone_Block_Type_AllAllow = 2131427417;
    public static final int Phone_Block_Type_AllAllow_Phone_Content = 2131427421;
    public static final int Phone_Block_Type_Black = 2131427414;
    public static final int Phone_Block_Type_Black_Phone_Content = 2131427425;
    public static final int Phone_Block_Type_Contact = 2131427418;
    public static final int Phone_Block_Type_ContactAndWhite = 2131427413;
    public static final int Phone_Block_Type_ContactAndWhite_Content = 2131427424;
    public static final int Phone_Block_Type_ContactAndWhite_Phone_Content = 2131427423;
    public static final int Phone_Block_Type_Contact_Phone_Content = 2131427422;
    /**
     * The short block-type labels run Norm 412, ContactAndWhite 413, Black 414, White 415,
     * ALlReject 416, AllAllow 417 and Contact 418, all offset from 2131427000. That value order
     * does not follow the listing order, so an index into one list does not line up with the
     * other.
     */
    public static final int Phone_Block_Type_Norm = 2131427412;
    /**
     * The content variants run Norm 419, ALlReject 420, AllAllow 421, Contact 422,
     * ContactAndWhite_Phone 423, ContactAndWhite 424 and Black 425. The list has no White entry,
     * and the gaps between each label and its content string are uneven: Norm is 412 to 419, Black
     * is 414 to 425. One fixed offset cannot map a label to its content.
     */
    public static final int Phone_Block_Type_Norm_Phone_Content = 2131427419;
    public static final int Phone_Block_Type_White = 2131427415;
    /**
     * Phone_Block_Type_White_Phone_Content is 2131427405, well away from its sibling content
     * strings at 2131427419 through 2131427425. A family of names does not imply a contiguous
     * block of ids.
     */
    public static final int Phone_Block_Type_White_Phone_Content = 2131427405;
    public static final int Phone_Call_BlockCount = 2131427407;
    public static final int Phone_Call_BlockLogs = 2131427389;
    public static final int Phone_Call_Intercept_Tips = 2131427445;
    public static final int Phone_Call_Intercept_Tips_Dialog_Title = 2131427404;
    public static final int Phone_Call_null = 2131427450;
    public static final int Phone_CallLog = 2131428317;
    public static final int Phone_Cloud_BlackSMSLog = 2131427390;
    public static final int Phone_Cloud_Analysis_From = 2131428314;
    public static final int Phone_Cloud_SMSLog = 2131428316;
    public static final int Phone_Contact = 2131428319;
    public static final int Phone_Input_Number = 2131427427;
    public static final int Phone_KeyWords = 2131428375;
    public static final int Phone_Msg_BlockCount = 2131427408;
    public static final int Phone_Msg_Phone_selected = 2131427428;
    public static final int Phone_Msg_SMS_selected = 2131427410;
    public static final int Phone_Msg_URL = 2131427395;
    public static final int Phone_Msg_URL1 = 2131427396;
    public static final int Phone_Msg_URL2 = 2131427397;
    public static final int Phone_Msg_url_delete = 2131427398;
    public static final int Phone_Red_List = 2131428376;
    public static final int Phone_Select_InsertType = 2131427447;
    public static final int Phone_Sms_null = 2131427406;
    /**
     * Phone_Unnamed (2131427411) and phone_unnamed (2131427627) differ only in case and are
     * separate resources.
     */
    public static final int Phone_Unnamed = 2131427411;
    public static final int Phone_White_List = 2131428379;
    public static final int Phone_one_black_msg = 2131427402;
    public static final int Phone_sms_msg = 2131427403;
    public static final int Pref_AutoStart = 2131427433;
    public static final int Pref_Auto_Black = 2131427435;
    public static final int Pref_BlockCycle = 2131427440;
    public static final int Pref_BlockMethod = 2131427437;
    public static final int Pref_BlockTime_End = 2131427443;
    public static final int Pref_BlockTime_Start = 2131427442;
    /**
     * Pref_BlockTime_setting1 is 2131427439 and is listed above Pref_BlockTime_setting at
     * 2131427438. The numbered name holds the higher id, but the listing puts it first.
     */
    public static final int Pref_BlockTime_setting1 = 2131427439;
    public static final int Pref_BlockTime_setting = 2131427438;
    public static final int Pref_DelayRing = 2131427436;
    public static final int Pref_Intercept_Sms_Tips = 2131427432;
    public static final int Pref_Main_Traffic_Service = 2131428093;
    public static final int Pref_Main_Virus_Service = 2131427444;
    public static final int Pref_Notification = 2131427431;
    public static final int Pref_OneRing = 2131427434;
    public static final int Pref_PhoneManager_Service = 2131427394;
    public static final int Pref_Traffic_Adjust = 2131428126;
    public static final int Pref_Traffic_Adjust_AutoQuery = 2131428101;
    public static final int Pref_Traffic_Adjust_Hint = 2131428100;
    /**
     * Pref_Traffic_Adjust_PhoneQuery (2131428105) and its Number string (2131428106) are adjacent,
     * with Query at 2131428107 right after them.
     */
    public static final int Pref_Traffic_Adjust_PhoneQuery = 2131428105;
    public static final int Pref_Traffic_Adjust_PhoneQuery_Number = 2131428106;
    public static final int Pref_Traffic_Adjust_Query = 2131428107;
    public static final int Pref_Traffic_Adjust_SMSQuery = 2131428102;
    /**
     * Pref_Traffic_Adjust_SMSQuery_Content is 2131428104, one above its Number twin at 2131428103.
     * The number string comes first by value though it sorts later by name.
     */
    public static final int Pref_Traffic_Adjust_SMSQuery_Content = 2131428104;
    public static final int Pref_Traffic_Adjust_SMSQuery_Number = 2131428103;
    public static final int Pref_Traffic_Adjust_Title = 2131428127;
    public static final int Pref_Traffic_Alarm = 2131428096;
    public static final int Pref_Traffic_Alarm_Summary = 2131428097;
    public static final int Pref_Traffic_Auto_Close = 2131428098;
    public static final int Pref_Traffic_Auto_Close_Summary = 2131428099;
    public static final int Pref_Traffic_Auto_Update = 2131428132;
    public static final int Pref_Traffic_Auto_Update_Summary = 2131428133;
    public static final int Pref_Traffic_BillingDay = 2131428094;
    public static final int Pref_Traffic_BillingDay_Summary = 2131428095;
    public static final int Pref_Traffic_Clean = 2131428128;
    public static final int Pref_Traffic_Clean_Dialog = 2131428129;
    public static final int Pref_Traffic_DataPlan = 2131428125;
    public static final int Pref_Traffic_DataPlan_Set = 2131428116;
    public static final int Pref_Traffic_FloatWindow = 2131428108;
    public static final int Pref_Traffic_FloatWindow_AutoDim = 2131428114;
    public static final int Pref_Traffic_FloatWindow_AutoDim_Summary = 2131428115;
    public static final int Pref_Traffic_FloatWindow_Fixed = 2131428110;
    public static final int Pref_Traffic_FloatWindow_NoFocus = 2131428111;
    public static final int Pref_Traffic_FloatWindow_Refresh = 2131428112;
    public static final int Pref_Traffic_FloatWindow_Refresh_Summary = 2131428113;
    public static final int Pref_Traffic_FloatWindow_Style = 2131428109;
    public static final int Pref_Traffic_OnTime_Update = 2131428131;
    public static final int Pref_Traffic_OnTime_Update_Setting = 2131428130;
    public static final int Pref_Traffic_sms_body = 2131428121;
    /**
     * Pref_Traffic_sms_error is 2131428122 and error1 is 2131428123. The suffix 1 here does follow
     * by one, unlike several antitheft series.
     */
    public static final int Pref_Traffic_sms_error = 2131428122;
    public static final int Pref_Traffic_sms_error1 = 2131428123;
    /**
     * Pref_Traffic_sms_msg, msg1 and msg2 are consecutive, 2131428118 to 2131428120, and the title
     * at 2131428117 sits directly before them.
     */
    public static final int Pref_Traffic_sms_msg = 2131428118;
    public static final int Pref_Traffic_sms_msg1 = 2131428119;
    public static final int Pref_Traffic_sms_msg2 = 2131428120;
    public static final int Pref_Traffic_sms_sucess = 2131428124;
    public static final int Pref_Traffic_sms_title = 2131428117;
    public static final int Pref_timeing_block_msg = 2131427441;
    public static final int Report_Type = 2131428324;
    public static final int SDCardNotEnough = 2131427612;
    public static final int Safety_Channel = 2131428634;
    public static final int Safety_Channel_Private = 2131428635;
    public static final int Safety_Channel_body = 2131428641;
    public static final int Safety_Channel_error = 2131428637;
    public static final int Safety_Channel_error1 = 2131428638;
    public static final int Safety_Channel_subject = 2131428639;
    public static final int Safety_Channel_time = 2131428640;
    /**
     * This is the lowest value in the class, 2131427328. The highest is skyproject_virusname at
     * 2131429016. That span holds 2131429016 - 2131427328 + 1 = 1689 values, and the class
     * declares exactly 1689 fields. Unless two fields share a value, every number in the span is
     * taken, so a new string cannot take a number inside it without an existing one moving.
     */
    public static final int Scan_Suggest = 2131427328;
    public static final int Scan_Suggest_2 = 2131427329;
    public static final int Scan_Suggest_3 = 2131427330;
    public static final int Scan_Suggest_4 = 2131427331;
    public static final int Scan_Suggest_5 = 2131427332;
    public static final int Scan_Suggest_6 = 2131427333;
    public static final int Scan_examed_this_time = 2131427367;
    /**
     * Scan_examed_today_1 is 2131427366 and today_2 is 2131427368. Scan_examed_this_time falls
     * between them at 2131427367, so the two today strings are not adjacent.
     */
    public static final int Scan_examed_today_1 = 2131427366;
    public static final int Scan_examed_today_2 = 2131427368;
    public static final int Scan_long_time_examed_1 = 2131427371;
    public static final int Scan_long_time_examed_2 = 2131427372;
    public static final int Scan_short_time_examed_1 = 2131427369;
    public static final int Scan_short_time_examed_2 = 2131427370;
    /**
     * Settings (2131427543), settings_label (2131427548), menu_settings (2131427339) and
     * action_settings (2131427545) are four distinct ids. Each reference picks exactly the one
     * named.
     */
    public static final int Settings = 2131427543;
    public static final int ShareTo = 2131427401;
    public static final int Soft_Update = 2131428644;
    public static final int Soft_Update_Check = 2131428382;
    public static final int Soft_Update_Checking = 2131428647;
    public static final int Soft_Update_Downloading = 2131428646;
    public static final int System_Settings = 2131428384;
    public static final int Tip_Connection_Error = 2131428328;
    public static final int Tip_Latest_Version = 2131428645;
    public static final int Tip_Message_Empty = 2131428327;
    public static final int Tip_Operat_Success = 2131428326;
    /**
     * Tips (2131427461) and tip (2131428769) are unrelated fields despite the shared stem, and
     * title_tip is a third id.
     */
    public static final int Tips = 2131427461;
    /**
     * Traffic (2131428054) and traffic (2131427762) differ only in case and are separate
     * resources.
     */
    public static final int Traffic = 2131428054;
    public static final int Traffic_Calibrate = 2131428065;
    public static final int Traffic_Calibration_Failed = 2131428069;
    public static final int Traffic_Calibration_Failed_DataPlanNotSet = 2131428068;
    public static final int Traffic_Calibration_NoNetwork = 2131428067;
    public static final int Traffic_Calibration_Promo_Content = 2131428072;
    public static final int Traffic_Calibration_Short = 2131428066;
    public static final int Traffic_Calibration_Start = 2131428071;
    public static final int Traffic_Calibration_Succeed = 2131428070;
    public static final int Traffic_DataPlan_Set = 2131428064;
    public static final int Traffic_Mobile = 2131428059;
    public static final int Traffic_Mobile_Rank_Empty = 2131428060;
    public static final int Traffic_Monitor_DataPlan = 2131428182;
    public static final int Traffic_Monitor_DataPlan_NotSet = 2131428075;
    public static final int Traffic_Monitor_DataPlan_Unlimited = 2131428076;
    public static final int Traffic_Monitor_Data_InPlan = 2131428188;
    public static final int Traffic_Monitor_Data_Month = 2131428184;
    public static final int Traffic_Monitor_Data_Month_Short = 2131428186;
    public static final int Traffic_Monitor_Data_OutPlan = 2131428189;
    public static final int Traffic_Monitor_Data_Today = 2131428183;
    public static final int Traffic_Monitor_Data_Today_Short = 2131428185;
    public static final int Traffic_Monitor_Data_WIFI = 2131428187;
    public static final int Traffic_Monitor_Float_Progress = 2131428091;
    public static final int Traffic_Monitor_Operator_Brand = 2131428081;
    public static final int Traffic_Monitor_Operator_City = 2131428079;
    public static final int Traffic_Monitor_Operator_Location = 2131428077;
    public static final int Traffic_Monitor_Operator_Operator = 2131428080;
    public static final int Traffic_Monitor_Operator_Province = 2131428078;
    public static final int Traffic_Monitor_Projection_Exceed = 2131428082;
    public static final int Traffic_Monitor_Projection_OK = 2131428083;
    public static final int Traffic_Monitor_Remain = 2131428089;
    public static final int Traffic_Monitor_SEND_sms = 2131428085;
    public static final int Traffic_Monitor_SIM_error = 2131428084;
    /**
     * The operator dialog's ButtonOk is 2131428073 and ButtonCancal is 2131428074. The cancel
     * entry is referenced by the name exactly as declared.
     */
    public static final int Traffic_Monitor_SetOperator_ButtonCancal = 2131428074;
    public static final int Traffic_Monitor_SetOperator_ButtonOk = 2131428073;
    public static final int Traffic_Monitor_Usage = 2131428088;
    public static final int Traffic_Monitor_tip = 2131428174;
    public static final int Traffic_Permission = 2131428058;
    public static final int Traffic_Set = 2131428176;
    public static final int Traffic_Set_Used = 2131428177;
    public static final int Traffic_Statistics = 2131428057;
    /**
     * Traffic_Summary (2131428168) and traffic_summary (2131427360) differ only in case and do not
     * share a value.
     */
    public static final int Traffic_Summary = 2131428168;
    /**
     * Traffic_WIFI (2131428061), traffic_WIFI (2131427358) and traffic_wifi (2131428295) are three
     * separate fields. They differ only in letter case, so a case slip compiles against another
     * resource.
     */
    public static final int Traffic_WIFI = 2131428061;
    public static final int Traffic_WIFI_Permission = 2131428063;
    public static final int Traffic_WIFI_Rank = 2131428062;
    public static final int Traffic_YesOrNo_clearall = 2131427952;
    public static final int Traffic_close = 2131428055;
    public static final int Traffic_day_warn_header = 2131428173;
    public static final int Traffic_sms_content_null = 2131428087;
    public static final int Traffic_sms_number_null = 2131428086;
    public static final int Traffic_system_time_setting_msg = 2131428092;
    public static final int Unicom_2g = 2131428044;
    public static final int Unicom_3g = 2131428045;
    public static final int Virus_Killing_Fast = 2131428338;
    public static final int Virus_Scan_Time_Hour = 2131428365;
    public static final int WAN_CHENG_SPACE = 2131428509;
    public static final int a_week = 2131428003;
    public static final int a_week_ago = 2131428012;
    public static final int abou_us = 2131428258;
    public static final int about_promiss_sum = 2131428872;
    public static final int access_phoneinfo = 2131428018;
    public static final int action_settings = 2131427545;
    public static final int activity_init_title = 2131428654;
    public static final int ad_blocking = 2131427363;
    public static final int add2contact = 2131427622;
    public static final int add2nothing = 2131427624;
    public static final int add2whitename = 2131427623;
    public static final int add_2_black = 2131427607;
    public static final int add_2_black_fail = 2131427608;
    public static final int add_2_black_list = 2131428217;
    public static final int add_2_black_success = 2131427606;
    public static final int add_2_contacts_title = 2131427341;
    public static final int add_2_white_success = 2131427609;
    public static final int add_besides_black = 2131427619;
    public static final int add_besides_white = 2131427620;
    public static final int add_black = 2131428911;
    public static final int add_black_commit_label = 2131427598;
    public static final int add_black_list = 2131427583;
    public static final int add_from_contacts = 2131427591;
    public static final int add_from_input = 2131427590;
    public static final int add_from_msg = 2131427588;
    public static final int add_from_phone = 2131427589;
    public static final int add_keywords = 2131427634;
    public static final int add_keywords_description = 2131427635;
    public static final int add_white_commit_label = 2131427599;
    public static final int add_white_list = 2131427584;
    public static final int add_white_or_contact = 2131427616;
    public static final int addspeed = 2131427760;
    public static final int all_block = 2131427557;
    public static final int allselect = 2131428359;
    public static final int already_exist = 2131428928;
    public static final int already_exist_contacts = 2131427379;
    public static final int already_exists_in_blacklist = 2131427648;
    public static final int already_exists_in_whitelist = 2131427647;
    public static final int already_exsit_in_black = 2131427504;
    public static final int already_exsit_in_black_call_fragment = 2131427503;
    public static final int already_exsit_in_white = 2131427505;
    public static final int antitheft = 2131428425;
    public static final int antitheft_content = 2131428318;
    public static final int antitheft_content_usefor = 2131428492;
    public static final int antitheft_control_deleted = 2131428444;
    public static final int antitheft_control_deleted1 = 2131428445;
    public static final int antitheft_control_deleted2 = 2131428446;
    /**
     * The antitheft_control_deleted series is not one run. The base and suffixes 1 and 2 are
     * 2131428444 to 2131428446, while deleted3 jumps to 2131428458. A numeric suffix gives no safe
     * way to reach a sibling's id.
     */
    public static final int antitheft_control_deleted3 = 2131428458;
    /**
     * antitheft_control_find is 2131428442, but find1 and find2 are 2131428452 and 2131428453. The
     * base and its numbered forms are ten apart.
     */
    public static final int antitheft_control_find = 2131428442;
    public static final int antitheft_control_find1 = 2131428452;
    public static final int antitheft_control_find2 = 2131428453;
    public static final int antitheft_control_located = 2131428443;
    public static final int antitheft_control_located1 = 2131428450;
    public static final int antitheft_control_located2 = 2131428451;
    /**
     * antitheft_control_lock is 2131428441, with lock1 and lock2 at 2131428448 and 2131428449. The
     * base sits below the find, located and deleted bases, not beside its own numbered forms.
     */
    public static final int antitheft_control_lock = 2131428441;
    public static final int antitheft_control_lock1 = 2131428448;
    public static final int antitheft_control_lock2 = 2131428449;
    public static final int antitheft_control_mobile = 2131428457;
    public static final int antitheft_control_mobile1 = 2131428454;
    public static final int antitheft_control_password = 2131428447;
    public static final int antitheft_lock_help = 2131428520;
    public static final int antitheft_login = 2131428417;
    public static final int antitheft_login_password = 2131428421;
    public static final int antitheft_login_password_error = 2131428420;
    public static final int antitheft_login_password_find = 2131428422;
    public static final int antitheft_login_password_find1 = 2131428423;
    public static final int antitheft_login_password_forget = 2131428419;
    public static final int antitheft_login_password_show = 2131428418;
    public static final int antitheft_main_close = 2131428430;
    public static final int antitheft_main_close_content = 2131428431;
    public static final int antitheft_main_deleted_content = 2131428434;
    public static final int antitheft_main_deleted_title = 2131428433;
    public static final int antitheft_main_find_content = 2131428440;
    public static final int antitheft_main_find_title = 2131428439;
    public static final int antitheft_main_locate_content = 2131428438;
    public static final int antitheft_main_locate_title = 2131428437;
    public static final int antitheft_main_lock_content = 2131428436;
    public static final int antitheft_main_lock_title = 2131428435;
    public static final int antitheft_main_open = 2131428428;
    public static final int antitheft_main_open_content = 2131428429;
    public static final int antitheft_main_tip = 2131428432;
    public static final int antitheft_main_title_control = 2131428426;
    public static final int antitheft_password = 2131428410;
    public static final int antitheft_password_msg = 2131428413;
    public static final int antitheft_phone = 2131428415;
    public static final int antitheft_phone_content = 2131428416;
    public static final int antitheft_phone_edit_msg = 2131428414;
    public static final int antitheft_phone_msg = 2131428412;
    /**
     * antitheft_set_done_tips_1 through _8 are consecutive from 2131428501 to 2131428508, so the
     * suffix n maps to 2131428500 + n for this family only.
     */
    public static final int antitheft_set_done_tips_1 = 2131428501;
    public static final int antitheft_set_done_tips_2 = 2131428502;
    public static final int antitheft_set_done_tips_3 = 2131428503;
    public static final int antitheft_set_done_tips_4 = 2131428504;
    public static final int antitheft_set_done_tips_5 = 2131428505;
    public static final int antitheft_set_done_tips_6 = 2131428506;
    public static final int antitheft_set_done_tips_7 = 2131428507;
    public static final int antitheft_set_done_tips_8 = 2131428508;
    public static final int antitheft_setting = 2131428521;
    public static final int antitheft_setting_close = 2131428522;
    public static final int antitheft_setting_mobile = 2131428525;
    public static final int antitheft_setting_msg = 2131428515;
    public static final int antitheft_setting_msg1 = 2131428516;
    public static final int antitheft_setting_msg2 = 2131428517;
    public static final int antitheft_setting_msg3 = 2131428518;
    public static final int antitheft_setting_password = 2131428524;
    public static final int antitheft_setting_sim = 2131428523;
    public static final int antitheft_sim_changer = 2131428528;
    public static final int antitheft_sms_fail = 2131428519;
    public static final int antitheft_sms_sended = 2131428424;
    public static final int antitheft_sms_usefor = 2131428498;
    public static final int antitheft_sms_usefor_tisp1 = 2131428499;
    public static final int antitheft_title = 2131428411;
    public static final int antitheftsettingguidebtnpwd = 2131428482;
    public static final int antitheftsettingguidebtnpwd1 = 2131428483;
    public static final int antitheftsettingguidecontent1a = 2131428463;
    public static final int antitheftsettingguidecontent1b = 2131428464;
    public static final int antitheftsettingguidecontent1c = 2131428465;
    public static final int antitheftsettingguidecontent1e = 2131428466;
    /**
     * The guide content 2 strings do not follow their letters. b is 2131428485, e is 486, c is 487
     * and d is 488, so the letter suffix is not an offset.
     */
    public static final int antitheftsettingguidecontent2b = 2131428485;
    public static final int antitheftsettingguidecontent2c = 2131428487;
    public static final int antitheftsettingguidecontent2d = 2131428488;
    public static final int antitheftsettingguidecontent2e = 2131428486;
    public static final int antitheftsettingguidecontent3a = 2131428526;
    public static final int antitheftsettingguidecontent3a1 = 2131428527;
    /**
     * The guide content 3 letters are spread across the range: h 2131428491, c 493, d 494, l 495,
     * r 496, m 497, and i and j lower at 456 and 455. Treat each as an independent id.
     */
    public static final int antitheftsettingguidecontent3c = 2131428493;
    public static final int antitheftsettingguidecontent3d = 2131428494;
    public static final int antitheftsettingguidecontent3h = 2131428491;
    public static final int antitheftsettingguidecontent3i = 2131428456;
    public static final int antitheftsettingguidecontent3j = 2131428455;
    public static final int antitheftsettingguidecontent3l = 2131428495;
    public static final int antitheftsettingguidecontent3m = 2131428497;
    public static final int antitheftsettingguidecontent3r = 2131428496;
    public static final int antitheftsettingguidecontent3r1 = 2131428500;
    public static final int antitheftsettingguidecontent5a = 2131428510;
    public static final int antitheftsettingguidecontent5b = 2131428511;
    public static final int antitheftsettingguidecontent5c = 2131428512;
    public static final int antitheftsettingguidecontent5d = 2131428513;
    public static final int antitheftsettingguidecontent5e = 2131428514;
    /**
     * antitheftsettingguidehint1 through hint8 run 2131428470 to 2131428477, one per suffix step.
     */
    public static final int antitheftsettingguidehint1 = 2131428470;
    public static final int antitheftsettingguidehint2 = 2131428471;
    public static final int antitheftsettingguidehint3 = 2131428472;
    public static final int antitheftsettingguidehint4 = 2131428473;
    public static final int antitheftsettingguidehint5 = 2131428474;
    public static final int antitheftsettingguidehint6 = 2131428475;
    public static final int antitheftsettingguidehint7 = 2131428476;
    public static final int antitheftsettingguidehint8 = 2131428477;
    public static final int antitheftsettingguidepwd = 2131428469;
    public static final int antitheftsettingguidepwd1 = 2131428480;
    public static final int antitheftsettingguidepwdconf = 2131428481;
    public static final int antitheftsettingguidetitle2 = 2131428459;
    public static final int antitheftsettingguidetitle3 = 2131428460;
    public static final int antitheftsettingguidetitle4 = 2131428461;
    public static final int antitheftsettingguidetitle5 = 2131428462;
    public static final int antitheftsettingguidetv1 = 2131428467;
    public static final int antitheftsettingguidetv2 = 2131428468;
    /**
     * This field is separate from Antivirus above. The values differ by 404, so swapping the two
     * compiles and shows the wrong text.
     */
    public static final int antivirus = 2131427355;
    public static final int apk_download = 2131427946;
    public static final int apk_update = 2131427945;
    public static final int app_add = 2131427350;
    public static final int app_add1 = 2131427351;
    public static final int app_backup = 2131428530;
    public static final int app_backup_content = 2131428531;
    public static final int app_backup_noti_msg = 2131428532;
    public static final int app_backup_noti_msg_call = 2131428537;
    public static final int app_backup_noti_msg_call1 = 2131428538;
    public static final int app_backup_noti_msg_contact = 2131428533;
    public static final int app_backup_noti_msg_contact1 = 2131428534;
    public static final int app_backup_noti_msg_sms = 2131428535;
    public static final int app_backup_noti_msg_sms1 = 2131428536;
    public static final int app_content = 2131428268;
    public static final int app_details = 2131428651;
    public static final int app_lock_tips = 2131428909;
    public static final int app_lock_title = 2131428910;
    public static final int app_name = 2131427544;
    public static final int app_no_exist = 2131427958;
    public static final int app_notifi_title = 2131427782;
    public static final int app_remind = 2131428267;
    public static final int app_setting = 2131427348;
    public static final int app_version = 2131428811;
    public static final int appcount = 2131428723;
    public static final int appinstall = 2131428366;
    public static final int appinstalltime = 2131428369;
    public static final int auto_block = 2131427556;
    public static final int auto_boot_no = 2131427456;
    public static final int auto_correct = 2131428193;
    public static final int auto_correct_setting_title = 2131428050;
    public static final int auto_defence = 2131427463;
    public static final int auto_import_all_record = 2131427346;
    public static final int auto_import_all_record_old = 2131427347;
    public static final int auto_insert_blackname = 2131427342;
    public static final int auto_recover_to_phone = 2131427618;
    public static final int autoBoot = 2131427789;
    public static final int back_label = 2131427547;
    public static final int back_space = 2131428242;
    public static final int backup_SDK_error = 2131428588;
    public static final int backup_account_manage = 2131428618;
    public static final int backup_black_white_list = 2131428659;
    public static final int backup_black_white_list_completed = 2131428660;
    public static final int backup_call_error = 2131428563;
    public static final int backup_call_export = 2131428573;
    public static final int backup_call_export_fail = 2131428577;
    public static final int backup_call_export_msg = 2131428575;
    public static final int backup_call_export_succed = 2131428576;
    public static final int backup_call_import = 2131428578;
    public static final int backup_call_import_fail = 2131428580;
    public static final int backup_call_import_msg = 2131428581;
    public static final int backup_call_import_succed = 2131428579;
    public static final int backup_call_null = 2131428574;
    public static final int backup_call_sms = 2131428661;
    public static final int backup_call_sms_completed = 2131428662;
    public static final int backup_complete_regist = 2131428611;
    public static final int backup_contact_export = 2131428540;
    public static final int backup_contact_export_fail = 2131428547;
    public static final int backup_contact_export_fail1 = 2131428548;
    public static final int backup_contact_export_fail2 = 2131428549;
    public static final int backup_contact_export_list = 2131428550;
    public static final int backup_contact_export_msg = 2131428542;
    public static final int backup_contact_export_msg1 = 2131428543;
    public static final int backup_contact_export_msg2 = 2131428544;
    public static final int backup_contact_export_msg3 = 2131428545;
    public static final int backup_contact_export_succeed = 2131428546;
    public static final int backup_contact_import = 2131428551;
    public static final int backup_contact_import_down = 2131428552;
    public static final int backup_contact_import_fail = 2131428554;
    public static final int backup_contact_import_fail1 = 2131428555;
    public static final int backup_contact_import_msg = 2131428556;
    public static final int backup_contact_import_msg1 = 2131428557;
    public static final int backup_contact_import_msg2 = 2131428558;
    public static final int backup_contact_import_msg3 = 2131428559;
    public static final int backup_contact_import_msg4 = 2131428560;
    public static final int backup_contact_import_succed = 2131428553;
    public static final int backup_contact_list = 2131428586;
    public static final int backup_contact_list_count = 2131428587;
    public static final int backup_contact_list_date = 2131428585;
    public static final int backup_contact_list_error = 2131428561;
    public static final int backup_contact_null = 2131428541;
    public static final int backup_error = 2131428589;
    public static final int backup_export = 2131428583;
    public static final int backup_export_list = 2131428584;
    public static final int backup_forget_password_input_hint = 2131428612;
    public static final int backup_forget_password_next = 2131428613;
    public static final int backup_get_error = 2131428539;
    public static final int backup_import = 2131428582;
    public static final int backup_log_out = 2131428628;
    public static final int backup_login = 2131428598;
    public static final int backup_login_hint = 2131428632;
    public static final int backup_login_old_password = 2131428596;
    public static final int backup_login_password = 2131428595;
    public static final int backup_login_result_fail = 2131428622;
    public static final int backup_login_result_success = 2131428621;
    public static final int backup_login_user_name = 2131428593;
    public static final int backup_login_user_name_hint = 2131428594;
    public static final int backup_password_input_hint = 2131428597;
    public static final int backup_question_check_fail = 2131428624;
    public static final int backup_question_check_start = 2131428614;
    public static final int backup_regist = 2131428605;
    public static final int backup_regist_confirm_password = 2131428602;
    public static final int backup_regist_imsi_check = 2131428623;
    public static final int backup_regist_input_hint = 2131428600;
    public static final int backup_regist_new_account = 2131428599;
    public static final int backup_regist_result_fail = 2131428620;
    public static final int backup_regist_result_success = 2131428619;
    public static final int backup_regist_service_terms = 2131428604;
    public static final int backup_regist_service_terms_check = 2131428603;
    public static final int backup_regist_user_name = 2131428601;
    public static final int backup_reset_password = 2131428629;
    public static final int backup_reset_password_ensure = 2131428617;
    public static final int backup_reset_password_fail = 2131428631;
    public static final int backup_reset_password_input = 2131428615;
    public static final int backup_reset_password_input_again = 2131428616;
    public static final int backup_reset_password_success = 2131428630;
    public static final int backup_security_answer = 2131428608;
    public static final int backup_security_answer_hint = 2131428609;
    public static final int backup_security_question = 2131428606;
    public static final int backup_security_question_hint = 2131428607;
    public static final int backup_security_regist = 2131428610;
    public static final int backup_service_terms_unchecked = 2131428633;
    public static final int backup_sms_error = 2131428562;
    public static final int backup_sms_export = 2131428564;
    public static final int backup_sms_export_fail = 2131428568;
    public static final int backup_sms_export_msg = 2131428566;
    public static final int backup_sms_export_succed = 2131428567;
    public static final int backup_sms_import = 2131428569;
    public static final int backup_sms_import_fail = 2131428571;
    public static final int backup_sms_import_msg = 2131428572;
    public static final int backup_sms_import_succeed = 2131428570;
    public static final int backup_sms_null = 2131428565;
    public static final int backup_user_check_fail = 2131428627;
    public static final int backup_user_check_internet = 2131428625;
    public static final int backup_user_check_success = 2131428626;
    public static final int balck_confirm_delete = 2131427621;
    public static final int battery_charging_full = 2131428745;
    public static final int battery_day = 2131428744;
    public static final int battery_expected_charging_need = 2131428747;
    public static final int battery_expected_waiting_time = 2131428746;
    /**
     * The battery time units run hour 2131428741, minute 742, second 743 and day 744. Day comes
     * last by value, so a days-first unit table cannot be built by counting up from battery_day.
     */
    public static final int battery_hour = 2131428741;
    public static final int battery_minute = 2131428742;
    public static final int battery_second = 2131428743;
    public static final int best_charge_mode = 2131428748;
    public static final int bingdustr = 2131427713;
    public static final int black_commit_label = 2131427601;
    public static final int black_list = 2131427555;
    public static final int black_white_list_settings_title = 2131427554;
    public static final int block_blackname_subtitle = 2131427508;
    public static final int block_keyword_subtitle = 2131427510;
    public static final int block_msg = 2131427587;
    public static final int block_phone = 2131427586;
    public static final int block_phone_msg = 2131427585;
    public static final int block_reason = 2131427345;
    public static final int block_whitename_subtitle = 2131427509;
    public static final int bluetooth_label = 2131427386;
    public static final int boot = 2131427821;
    public static final int boot_run = 2131427524;
    public static final int btn_cancel = 2131427795;
    public static final int btn_lock = 2131428736;
    public static final int btn_submit_label = 2131427944;
    public static final int btn_view_label = 2131427708;
    public static final int buiness_order = 2131428305;
    public static final int button_ok = 2131427959;
    public static final int button_return = 2131427965;
    public static final int by_hand = 2131428172;
    /**
     * The six size-unit labels currently sit in consecutive order: byteShort 2131428162,
     * kilobyteShort 163, megabyteShort 164, gigabyteShort 165, terabyteShort 166 and petabyteShort
     * 167. So byteShort + 5 equals petabyteShort today. Nothing in this class fixes that spacing,
     * so code that picks a unit by adding a power index to byteShort depends on the current
     * numbering.
     */
    public static final int byteShort = 2131428162;
    public static final int cacheClear = 2131427790;
    public static final int cacheClear_der = 2131427818;
    public static final int call = 2131427646;
    public static final int call_back = 2131427929;
    public static final int call_count_label = 2131428014;
    public static final int call_duration = 2131427655;
    public static final int call_title = 2131427501;
    public static final int call_wait = 2131427580;
    public static final int call_wait_content = 2131427582;
    public static final int can_clear = 2131427833;
    public static final int can_net_app = 2131428036;
    public static final int can_spare_clear = 2131427834;
    /**
     * This is the lowercase twin of Cancel; 2131427540 is 167 below Cancel's 2131427707.
     */
    public static final int cancel = 2131427540;
    public static final int cancel_space = 2131428347;
    public static final int cancel_virus = 2131428035;
    public static final int cancel_virus_all = 2131428034;
    public static final int cancle = 2131427830;
    public static final int cancle_update = 2131427791;
    public static final int cancledialog = 2131428982;
    public static final int censor_back_clear = 2131427734;
    public static final int censor_backsoftware = 2131427742;
    public static final int censor_backsoftware_runing = 2131427747;
    public static final int censor_bootsoftware = 2131427744;
    public static final int censor_bootsoftware_num = 2131427745;
    public static final int censor_cachesoftware = 2131427749;
    public static final int censor_cachesoftware_name = 2131427750;
    public static final int censor_can_optimized_num = 2131427746;
    public static final int censor_clear = 2131427751;
    public static final int censor_context_dialog = 2131428022;
    public static final int censor_context_prompt = 2131427738;
    public static final int censor_do_clear = 2131427726;
    public static final int censor_find_virus = 2131427725;
    public static final int censor_optimization = 2131427743;
    public static final int censor_optimization_num = 2131427735;
    public static final int censor_optimization_over = 2131427736;
    public static final int censor_over = 2131428027;
    public static final int censor_over_content = 2131428024;
    public static final int censor_over_title = 2131428023;
    public static final int censor_over_well = 2131427740;
    public static final int censor_phone = 2131427731;
    public static final int censor_phone_content = 2131427732;
    public static final int censor_repair = 2131427737;
    public static final int censor_runing = 2131427748;
    public static final int censor_setting_closed = 2131427733;
    public static final int censor_time = 2131427741;
    public static final int censor_wait_optimization_num = 2131427739;
    public static final int change_plan_set = 2131427968;
    public static final int charge_protect = 2131428739;
    public static final int chear_laji = 2131428853;
    public static final int check_before_tips = 2131428246;
    public static final int check_contacts = 2131428218;
    public static final int check_done_danger_info = 2131428248;
    public static final int check_done_danger_title = 2131428247;
    public static final int check_done_optimization_info = 2131428250;
    public static final int check_done_optimization_no_info = 2131428251;
    public static final int check_done_optimization_title = 2131428249;
    public static final int check_done_save_title = 2131428252;
    public static final int check_info_title_text = 2131428361;
    public static final int check_intercept_content = 2131427604;
    public static final int check_intercept_phone_number = 2131427605;
    public static final int check_update = 2131428144;
    public static final int checked_phone_number = 2131428315;
    public static final int china_dx = 2131428043;
    /**
     * china_mobile is 2131427628, china_unicom 629 and china_telecom 630. Here mobile precedes
     * unicom, the reverse of the customer-service trio.
     */
    public static final int china_mobile = 2131427628;
    public static final int china_telecom = 2131427630;
    public static final int china_unicom = 2131427629;
    public static final int chooseed = 2131427832;
    public static final int city = 2131428763;
    public static final int clearDone = 2131427794;
    public static final int clear_all = 2131427625;
    public static final int clear_all_no = 2131428386;
    public static final int clear_all_soft = 2131428385;
    public static final int clear_allapp_no = 2131428387;
    public static final int clear_memory_toast = 2131427388;
    public static final int clear_ok = 2131428787;
    public static final int clear_rubbish = 2131427986;
    public static final int clear_things_safe = 2131428786;
    public static final int clear_tranffic_data = 2131427933;
    public static final int clear_tranffic_warn = 2131427953;
    public static final int clear_vrius_ok = 2131428275;
    public static final int clearing = 2131428362;
    public static final int click_2_clear_memory = 2131427375;
    public static final int click_to_speed = 2131428873;
    public static final int clonud_no_virus_attack_month = 2131428956;
    public static final int clonud_no_virus_attack_week = 2131428955;
    public static final int clonud_number_is_send = 2131428961;
    public static final int clonud_vip_Connect_error = 2131428960;
    public static final int clonud_virus_attack = 2131428953;
    public static final int clonud_virus_attack_detail = 2131428959;
    public static final int clonud_virus_attack_month = 2131428958;
    public static final int clonud_virus_attack_vip = 2131428954;
    public static final int clonud_virus_attack_week = 2131428957;
    public static final int close = 2131428750;
    public static final int close_airplane_mode = 2131427393;
    public static final int close_net = 2131428206;
    public static final int closed = 2131427565;
    public static final int closing_day = 2131428145;
    public static final int cloud_ci = 2131428950;
    public static final int cloud_data = 2131428331;
    public static final int cloud_fengdu = 2131428944;
    public static final int cloud_jason_error = 2131428952;
    public static final int cloud_kill = 2131427697;
    public static final int cloud_kill_describe = 2131427722;
    public static final int cloud_month_good = 2131428945;
    public static final int cloud_month_news_title = 2131428948;
    public static final int cloud_month_null = 2131428943;
    public static final int cloud_month_title = 2131428942;
    public static final int cloud_more = 2131428947;
    public static final int cloud_phone = 2131428311;
    public static final int cloud_phone_content = 2131428312;
    public static final int cloud_protection_title = 2131428962;
    public static final int cloud_remarked_error = 2131428336;
    public static final int cloud_search_error = 2131428335;
    public static final int cloud_security_my = 2131428938;
    public static final int cloud_unfamiliar_number = 2131428332;
    public static final int cloud_unsubscribe = 2131428949;
    public static final int cloud_unsubscribe_content = 2131428997;
    public static final int cloud_unsubscribe_content_free = 2131428998;
    public static final int cloud_unsubscribe_title = 2131428951;
    public static final int cloud_week_count = 2131428940;
    public static final int cloud_week_good = 2131428946;
    public static final int cloud_week_null = 2131428941;
    public static final int cloud_week_title = 2131428939;
    public static final int cloud_writer_correct_number = 2131428333;
    public static final int cloud_writer_number = 2131428334;
    public static final int cloud_yanzhengma = 2131429007;
    public static final int cloun_Title = 2131428280;
    public static final int cloun_msg = 2131428281;
    public static final int clouning = 2131428274;
    public static final int cmcc_down_cancel = 2131428290;
    public static final int cmcc_down_hide = 2131428288;
    public static final int cmcc_down_now = 2131428292;
    public static final int cmcc_down_size = 2131428289;
    public static final int cmcc_down_success = 2131428285;
    public static final int cmcc_downing = 2131428286;
    public static final int cmcc_downing_toast = 2131428287;
    public static final int cmcc_warm = 2131428900;
    public static final int cmcc_warm_noti = 2131428284;
    public static final int cmcc_warm_up = 2131428283;
    public static final int commit_privacy_success = 2131428914;
    public static final int complete = 2131428697;
    public static final int confirm_delete = 2131427626;
    public static final int confirm_delete_all = 2131428006;
    public static final int confirm_delete_all_call = 2131428007;
    public static final int content_privacy = 2131428923;
    public static final int copyright = 2131427920;
    public static final int correct_num = 2131428198;
    public static final int correct_traffic_data = 2131428056;
    public static final int costomapp = 2131428372;
    public static final int create_app_database = 2131428657;
    public static final int create_app_database_completed = 2131428658;
    public static final int current_intercept_mode = 2131427569;
    public static final int current_listenphone = 2131427907;
    public static final int current_noset_plan = 2131427962;
    public static final int current_phone_intercept_reply_sound = 2131427579;
    public static final int current_plan = 2131427961;
    public static final int cursorsaft = 2131427799;
    public static final int customappuninstall = 2131428367;
    public static final int customer_service = 2131427924;
    public static final int danger = 2131427716;
    public static final int danger_clear = 2131427718;
    public static final int day_over_warn = 2131427960;
    public static final int day_remain = 2131427931;
    public static final int day_use_more = 2131427955;
    public static final int day_use_over = 2131427966;
    public static final int day_use_tip = 2131427784;
    public static final int day_use_tips = 2131427932;
    public static final int day_use_tixing = 2131427781;
    public static final int day_warn_tips = 2131427954;
    public static final int dayuse_wifi = 2131427808;
    public static final int default_4 = 2131427982;
    public static final int default_5 = 2131427983;
    public static final int default_hun = 2131427973;
    public static final int default_trans_plan = 2131427976;
    public static final int default_version = 2131428265;
    public static final int defaut_province = 2131428042;
    public static final int delay_ring = 2131427575;
    public static final int delay_ring_content = 2131427576;
    public static final int delete = 2131427640;
    public static final int delete_all = 2131428008;
    public static final int delete_no = 2131428210;
    public static final int delete_over = 2131428209;
    public static final int delete_part = 2131428010;
    public static final int delete_success = 2131428004;
    public static final int dirty_sms = 2131428771;
    public static final int dirty_sms_simple = 2131428906;
    public static final int displayPhoneToLong = 2131428773;
    public static final int download_trans = 2131427970;
    public static final int emptycall = 2131427526;
    public static final int emptysms = 2131427527;
    public static final int endday_month = 2131428228;
    public static final int ensure_del = 2131428926;
    public static final int ensure_del_sms = 2131428919;
    public static final int enter_available_number = 2131428273;
    public static final int enter_black_name = 2131427596;
    public static final int enter_black_phone_number = 2131427594;
    public static final int enter_keywords = 2131427636;
    public static final int enter_share_numbers = 2131428279;
    public static final int enter_white_name = 2131427597;
    public static final int enter_white_phone_number = 2131427595;
    public static final int entries = 2131427772;
    public static final int entry_phone_tel = 2131429006;
    public static final int entry_skyprotect = 2131429004;
    public static final int entry_yourcoder = 2131429008;
    public static final int every_month_plus = 2131427967;
    public static final int exception_exit = 2131428216;
    /**
     * exit_confirm (2131428029) sits one below exit_cancel (2131428030), so confirm precedes
     * cancel by value.
     */
    public static final int exit_cancel = 2131428030;
    public static final int exit_confirm = 2131428029;
    public static final int exit_downloaing = 2131428033;
    public static final int exit_prompt_msg = 2131428028;
    public static final int exit_tip = 2131427996;
    public static final int exit_title = 2131428032;
    public static final int exit_waite_minutes = 2131428862;
    public static final int exit_ydsjws = 2131427993;
    public static final int fake_phonevirus_scan_unsafe_tips = 2131427682;
    public static final int feedback_description_label = 2131427941;
    public static final int feedback_email_hint = 2131427940;
    public static final int feedback_email_label = 2131427939;
    public static final int feedback_question_hint = 2131427937;
    public static final int feedback_question_label = 2131427936;
    public static final int feedback_result_failure = 2131427943;
    public static final int feedback_result_success = 2131427942;
    public static final int fifteen_over_day = 2131427934;
    public static final int fileSizeSuffix = 2131428140;
    public static final int finished = 2131427776;
    public static final int firewall_set_fail = 2131427984;
    public static final int firstday_month = 2131428227;
    public static final int flight_label = 2131427384;
    public static final int flow_label = 2131427385;
    public static final int flow_service = 2131428278;
    public static final int floating_SubSafetyChannel_info = 2131428672;
    public static final int floating_block = 2131428675;
    public static final int floating_call_reminder = 2131428674;
    public static final int floating_censor_remind = 2131428682;
    public static final int floating_censor_remind_first = 2131428681;
    public static final int floating_clear = 2131428671;
    public static final int floating_friday_remind = 2131428679;
    /**
     * The floating reminder days run monday 2131428676, wednesday_one 677, wednesday_two 678,
     * friday 679 and sunday 680. The value order is weekday order even though the listing is
     * alphabetical.
     */
    public static final int floating_monday_remind = 2131428676;
    public static final int floating_sms_reminder = 2131428673;
    public static final int floating_sunday_remind = 2131428680;
    public static final int floating_wednesday_remind_one = 2131428677;
    public static final int floating_wednesday_remind_two = 2131428678;
    public static final int floating_window_process_count = 2131428019;
    public static final int floating_window_prompt = 2131427391;
    public static final int fog = 2131428767;
    public static final int fullPower = 2131428762;
    public static final int function_dont = 2131427374;
    public static final int getservice_coder = 2131429009;
    public static final int gigabyteShort = 2131428165;
    public static final int go_2_report_call = 2131427649;
    public static final int gone_call_local = 2131427906;
    public static final int goon_use = 2131427997;
    public static final int gprs_label = 2131427378;
    public static final int gps_label = 2131427383;
    public static final int hand_correct = 2131428194;
    public static final int harass = 2131428309;
    public static final int harass_bottom_call = 2131427665;
    public static final int harass_bottom_sms = 2131427664;
    public static final int harass_call = 2131427663;
    public static final int harass_content = 2131428310;
    public static final int harass_current_mode = 2131428253;
    public static final int harass_floating_window_label = 2131428838;
    public static final int harass_interrupt = 2131428876;
    public static final int harass_keywords = 2131427562;
    public static final int harass_local_remark_label = 2131428836;
    public static final int harass_settings_title = 2131427550;
    public static final int harass_sms = 2131427662;
    public static final int harass_sms_report_busy = 2131427344;
    public static final int harass_sms_report_fail = 2131427512;
    public static final int harass_sms_report_fall = 2131427343;
    public static final int harass_sms_report_inprogressing = 2131427515;
    public static final int harass_sms_report_net_error = 2131427514;
    public static final int harass_sms_report_no_sim = 2131427516;
    public static final int harass_sms_report_success = 2131427513;
    public static final int harass_title = 2131427549;
    public static final int has_correct_success = 2131428219;
    public static final int has_report = 2131428793;
    public static final int has_used_rom = 2131428935;
    public static final int haze = 2131428768;
    public static final int health_bester = 2131428854;
    public static final int hello_world = 2131427546;
    public static final int help_phone = 2131427699;
    public static final int help_phone_describe = 2131427724;
    public static final int hide_number = 2131427581;
    public static final int hide_number_summary = 2131427566;
    public static final int home_mobile_medical_score = 2131428529;
    public static final int home_secure_detail = 2131428636;
    public static final int host_net = 2131428260;
    public static final int i_know = 2131427709;
    public static final int icloud_phone_marked = 2131428330;
    public static final int impostor = 2131428828;
    public static final int impostor_scan = 2131428831;
    public static final int in_allapp_no = 2131428388;
    public static final int inapp = 2131428405;
    public static final int info_str = 2131427917;
    public static final int info_user = 2131427918;
    public static final int info_user_accept = 2131427919;
    public static final int init_backup_data = 2131428665;
    public static final int init_backup_data_completed = 2131428666;
    public static final int init_completed = 2131428656;
    public static final int init_import_completed = 2131428655;
    public static final int init_regions_database = 2131428669;
    public static final int init_regions_database_completed = 2131428670;
    public static final int init_virus_database = 2131428667;
    public static final int init_virus_database_completed = 2131428668;
    public static final int input_password = 2131428407;
    public static final int input_url_tips = 2131428883;
    public static final int installing = 2131428363;
    public static final int intercept_keywords = 2131427633;
    public static final int intercept_mode = 2131427568;
    public static final int intercept_service_settings_title = 2131427563;
    public static final int interent = 2131428751;
    public static final int into_cloud_protect = 2131429012;
    public static final int isLoading = 2131427792;
    public static final int is_new = 2131427720;
    public static final int jump_remind = 2131427828;
    public static final int jump_tip = 2131427827;
    public static final int keywords_already_exist = 2131427638;
    public static final int keywords_not_is_allowed = 2131427637;
    public static final int kill_virus = 2131428303;
    public static final int killfinished = 2131427778;
    public static final int killing_virus = 2131427696;
    public static final int killnow = 2131427777;
    /**
     * kilobyteShort is byteShort + 1 at present, one step in the 162 to 167 run of unit labels.
     */
    public static final int kilobyteShort = 2131428163;
    public static final int last_call_label = 2131428013;
    public static final int lima_addspeed = 2131427769;
    public static final int limitation_mode = 2131428755;
    public static final int loading = 2131428726;
    public static final int loading_clear_memory = 2131428038;
    public static final int local_remark_label = 2131428015;
    public static final int lock_traffic_information = 2131427761;
    public static final int lock_traffic_size = 2131428772;
    public static final int lockscreen_access_pattern_cell_added = 2131428890;
    public static final int lockscreen_access_pattern_cleared = 2131428892;
    public static final int lockscreen_access_pattern_detected = 2131428893;
    public static final int lockscreen_access_pattern_start = 2131428891;
    public static final int long_call_to_contacts_prompt = 2131427914;
    public static final int long_wait = 2131428753;
    /**
     * The listing order is One, Three, Two because the names sort by word. The values run One
     * 2131428759, Two 760, Three 761, so value order and listing order disagree.
     */
    public static final int lowPowerOne = 2131428759;
    public static final int lowPowerThree = 2131428761;
    public static final int lowPowerTwo = 2131428760;
    public static final int main_bussines_order = 2131428299;
    public static final int main_default_ram = 2131428263;
    public static final int main_dust = 2131428302;
    public static final int main_memory_use = 2131428301;
    public static final int main_other_function = 2131428298;
    public static final int main_set_title = 2131428255;
    public static final int main_setting = 2131428858;
    public static final int main_setting_belong = 2131428300;
    public static final int main_smarty = 2131428297;
    public static final int mainscreen_clean_cache = 2131427337;
    public static final int mainscreen_clean_ram = 2131427338;
    public static final int mainscreen_cleans = 2131427336;
    public static final int mainscreen_garbage = 2131427335;
    public static final int mainscreen_memory_used = 2131427334;
    public static final int manage_phone = 2131428352;
    public static final int manage_phone_content = 2131428353;
    public static final int market_call = 2131427652;
    public static final int market_call_success = 2131427656;
    public static final int market_null = 2131427660;
    public static final int market_sms = 2131427653;
    public static final int market_sms_fail = 2131427658;
    public static final int market_sms_null = 2131427659;
    public static final int market_sms_success = 2131427657;
    public static final int mb = 2131428049;
    public static final int mb_everymonth = 2131428220;
    public static final int megabyteShort = 2131428164;
    public static final int memory_used = 2131427376;
    public static final int menu_settings = 2131427339;
    public static final int mian_default_apply = 2131428264;
    public static final int minute = 2131427770;
    public static final int miss_call_remark_prompt = 2131427572;
    public static final int miss_call_remark_prompt_off = 2131427574;
    public static final int miss_call_remark_prompt_on = 2131427573;
    public static final int mobile_antitheft = 2131428880;
    public static final int mobile_customer_service = 2131428231;
    public static final int mobile_test = 2131427365;
    public static final int molest_selected_msg = 2131427426;
    public static final int month_remain_notenough = 2131427963;
    public static final int month_use_plan = 2131427824;
    public static final int month_use_shengyu = 2131427780;
    public static final int month_use_wifi = 2131427809;
    public static final int more = 2131427644;
    public static final int moth_plan = 2131428037;
    public static final int mversion = 2131427922;
    public static final int name_label = 2131427593;
    public static final int need_open_permission_service = 2131427529;
    public static final int need_open_service = 2131427528;
    public static final int need_reboot_phone = 2131427541;
    public static final int need_start_permissionservice = 2131427466;
    public static final int net_manager_adjust_config_hint_1 = 2131428139;
    public static final int net_manager_sim_operator = 2131428134;
    public static final int net_manager_sim_type = 2131428136;
    public static final int network_is_not_available = 2131428266;
    public static final int network_tips = 2131428884;
    public static final int network_unavailable = 2131428020;
    public static final int never_show_nexttime = 2131427506;
    public static final int next = 2131427969;
    public static final int no = 2131428017;
    public static final int no_again = 2131427499;
    public static final int no_bluetooth_adapter = 2131427392;
    public static final int no_call_log = 2131428000;
    public static final int no_clear_memory = 2131428039;
    public static final int no_day = 2131428792;
    public static final int no_immi_info = 2131427349;
    public static final int no_new_update = 2131427935;
    public static final int no_record = 2131427617;
    public static final int no_root = 2131427843;
    public static final int no_root_boot_item_title = 2131428936;
    public static final int no_sdcard_download = 2131427951;
    public static final int no_sdcard_insert = 2131427950;
    public static final int no_sim_card = 2131428272;
    public static final int no_white = 2131428827;
    public static final int normal = 2131427787;
    public static final int noroot = 2131427530;
    public static final int nosdcard = 2131428358;
    public static final int not_disturb = 2131427356;
    public static final int notification1 = 2131427400;
    public static final int notification_flow_hint = 2131427894;
    public static final int notification_flow_hint_str1 = 2131427895;
    public static final int notification_flow_hint_str2 = 2131427896;
    public static final int notification_flow_hint_str3 = 2131427897;
    public static final int notification_hint_alert = 2131427899;
    public static final int notification_hint_warn = 2131427898;
    public static final int notification_hold_call = 2131427904;
    public static final int notification_hold_mms = 2131427903;
    public static final int notification_hold_sms = 2131427902;
    public static final int notification_remind = 2131427900;
    public static final int notification_title = 2131427893;
    public static final int notification_upsaft = 2131428291;
    public static final int notification_virus_libray_update_title = 2131428152;
    public static final int notion_content = 2131427683;
    public static final int notion_content1 = 2131427684;
    public static final int now_back = 2131428021;
    public static final int nowhite_scan = 2131428830;
    public static final int number_label = 2131427592;
    public static final int number_remark_success = 2131427908;
    public static final int number_remark_success_2_cloud = 2131427909;
    public static final int official_website = 2131427923;
    public static final int ok = 2131427829;
    public static final int on_scanling = 2131428233;
    public static final int oneKeyClear = 2131427793;
    public static final int oneKeySpeed = 2131427823;
    /**
     * one_day is 2131428789, three_day 790, week 791 and no_day 792. The period choices rise in
     * value from the shortest period, with no_day last.
     */
    public static final int one_day = 2131428789;
    public static final int one_key_check = 2131427373;
    public static final int onespeed = 2131427819;
    public static final int only_contact = 2131427558;
    public static final int only_whitelist = 2131427559;
    public static final int open = 2131428749;
    public static final int open_harass_intercept = 2131427564;
    public static final int open_pass = 2131428408;
    public static final int open_tranffic_listenter = 2131427915;
    public static final int open_tranffic_over = 2131427785;
    public static final int open_url = 2131428886;
    public static final int opened = 2131428293;
    public static final int openexam = 2131427786;
    public static final int operate_contact = 2131428925;
    public static final int optimize_all = 2131427752;
    public static final int optimize_auto_des = 2131427855;
    public static final int optimize_auto_need_root = 2131427856;
    public static final int optimize_auto_needroot = 2131427857;
    public static final int optimize_auto_operation = 2131427876;
    public static final int optimize_auto_pros = 2131427860;
    public static final int optimize_auto_sum = 2131427869;
    public static final int optimize_autoboot_sum = 2131427870;
    public static final int optimize_bootClear = 2131427815;
    public static final int optimize_bootClear_der = 2131427817;
    public static final int optimize_cache_app = 2131427838;
    public static final int optimize_cache_size = 2131427871;
    public static final int optimize_cleaning = 2131427889;
    public static final int optimize_cleaning_prompt = 2131427878;
    public static final int optimize_clear_cache = 2131427861;
    public static final int optimize_clear_cache_often = 2131427848;
    public static final int optimize_cleared = 2131427837;
    public static final int optimize_cleared_pros = 2131427863;
    public static final int optimize_close_pros = 2131427874;
    public static final int optimize_close_pros_release_ram = 2131427875;
    public static final int optimize_cover = 2131427886;
    public static final int optimize_des = 2131427859;
    public static final int optimize_dismiss = 2131427802;
    public static final int optimize_find = 2131427868;
    public static final int optimize_find_garbage = 2131427865;
    public static final int optimize_finish = 2131427891;
    public static final int optimize_full_of_vitality = 2131427849;
    public static final int optimize_ignore = 2131427892;
    public static final int optimize_isCleaning_autoboot = 2131427880;
    public static final int optimize_isCleaning_cache = 2131427879;
    public static final int optimize_isCleaning_running = 2131427877;
    public static final int optimize_isOptimizing = 2131427881;
    public static final int optimize_isScanning_auto = 2131427885;
    public static final int optimize_isScanning_cache = 2131427884;
    public static final int optimize_isScanning_running = 2131427883;
    public static final int optimize_keep_clear = 2131427836;
    public static final int optimize_no_cache = 2131427858;
    public static final int optimize_no_cache_can_clear = 2131427862;
    public static final int optimize_nocache = 2131427842;
    public static final int optimize_please_choose = 2131427888;
    public static final int optimize_prepare = 2131427890;
    public static final int optimize_ram_room = 2131427840;
    public static final int optimize_ram_sufficient = 2131427847;
    public static final int optimize_ramclear = 2131427814;
    public static final int optimize_ramclear_der = 2131427816;
    public static final int optimize_release = 2131427839;
    public static final int optimize_released = 2131427841;
    public static final int optimize_released_ram = 2131427864;
    public static final int optimize_remain_ram = 2131427873;
    public static final int optimize_room = 2131427835;
    public static final int optimize_running_pros = 2131427866;
    public static final int optimize_running_sum = 2131427872;
    public static final int optimize_speed_done = 2131427846;
    public static final int optimize_speed_end = 2131427850;
    public static final int optimize_speed_ram = 2131427854;
    public static final int optimize_speed_regular_cleaning = 2131427851;
    public static final int optimize_speed_run_des = 2131427853;
    public static final int optimize_speed_success = 2131427852;
    public static final int optimize_system = 2131427887;
    public static final int optimize_texte = 2131427812;
    public static final int optimize_texto = 2131427810;
    public static final int optimize_textt = 2131427811;
    public static final int optimize_use_ram = 2131427867;
    public static final int optimize_whiteList_mind = 2131427882;
    public static final int optimized_cpu = 2131428244;
    public static final int optimized_ram = 2131428243;
    public static final int optimizing = 2131427767;
    public static final int order_content = 2131428306;
    public static final int other = 2131427567;
    /**
     * The power-level words run outOfPower 2131428758, then lowPowerOne, Two and Three at 759 to
     * 761, and fullPower at 762. By value they go from empty to full.
     */
    public static final int outOfPower = 2131428758;
    public static final int password_wrong = 2131428406;
    public static final int pay_name = 2131428383;
    public static final int pay_tip_title = 2131428254;
    public static final int performance_report_optimize = 2131428776;
    public static final int perm_call = 2131428591;
    public static final int perm_locate = 2131428652;
    public static final int perm_note = 2131428653;
    public static final int perm_sms = 2131428590;
    public static final int permission_accept = 2131427458;
    public static final int permission_allow = 2131427493;
    public static final int permission_allsoft_content = 2131427484;
    public static final int permission_allsoft_title = 2131427486;
    public static final int permission_alwaysquerry = 2131427494;
    public static final int permission_call_content = 2131427482;
    public static final int permission_call_title = 2131427483;
    public static final int permission_calllog_content = 2131427474;
    public static final int permission_calllog_title = 2131427475;
    public static final int permission_clear_log = 2131427487;
    public static final int permission_contact_content = 2131427478;
    public static final int permission_contact_title = 2131427479;
    public static final int permission_forbit = 2131427495;
    public static final int permission_imei_content = 2131427470;
    public static final int permission_imei_title = 2131427471;
    public static final int permission_location_content = 2131427472;
    public static final int permission_location_title = 2131427473;
    public static final int permission_log = 2131427489;
    public static final int permission_log_title = 2131427490;
    public static final int permission_monitor = 2131428649;
    public static final int permission_protect = 2131427464;
    public static final int permission_protect_contect = 2131427465;
    public static final int permission_recordlog = 2131427469;
    public static final int permission_refuse = 2131427459;
    public static final int permission_service_close = 2131427468;
    public static final int permission_setting_title = 2131427488;
    public static final int permission_settings_title = 2131427552;
    public static final int permission_sms_content = 2131427480;
    public static final int permission_sms_title = 2131427481;
    public static final int permission_smslog_content = 2131427476;
    public static final int permission_smslog_title = 2131427477;
    public static final int permission_software_detail = 2131427467;
    public static final int permission_title = 2131427485;
    public static final int permission_warning = 2131427460;
    public static final int permit = 2131427537;
    public static final int personal_number = 2131428837;
    /**
     * petabyteShort, at 2131428167, closes the size-unit run that begins at byteShort, 2131428162.
     */
    public static final int petabyteShort = 2131428167;
    public static final int phone_and_sms = 2131428752;
    public static final int phone_card_setting = 2131428215;
    public static final int phone_cloud = 2131427352;
    public static final int phone_intercept_reply_sound = 2131427578;
    public static final int phone_intercept_settings_title = 2131427577;
    public static final int phone_number = 2131427654;
    public static final int phone_number_city = 2131428138;
    public static final int phone_number_province = 2131428137;
    public static final int phone_safe_dialog = 2131428788;
    public static final int phone_sms_intent = 2131428754;
    public static final int phone_tel = 2131429005;
    public static final int phone_unnamed = 2131427627;
    public static final int phonevirus_library_updating = 2131427930;
    public static final int phonevirus_main_title = 2131427679;
    public static final int phonevirus_main_tv0 = 2131427666;
    public static final int phonevirus_main_tv3 = 2131427667;
    public static final int phonevirus_main_tv5 = 2131427668;
    public static final int phonevirus_scan_describe = 2131427669;
    public static final int phonevirus_scan_files = 2131427675;
    public static final int phonevirus_scan_find_threat = 2131427677;
    public static final int phonevirus_scan_find_virus = 2131427676;
    public static final int phonevirus_scan_finish = 2131427673;
    public static final int phonevirus_scan_method = 2131427674;
    public static final int phonevirus_scan_safe = 2131427671;
    public static final int phonevirus_scan_time = 2131427670;
    public static final int phonevirus_scan_unsafe = 2131427672;
    public static final int phonevirus_scan_unsafe_clear = 2131427680;
    public static final int phonevirus_scan_unsafe_tips = 2131427681;
    public static final int phonevirus_scan_white_list = 2131427678;
    public static final int pick_contact = 2131428009;
    public static final int pick_contacts_commit = 2131427602;
    public static final int please_look_forward = 2131428732;
    public static final int please_write_content = 2131428294;
    public static final int pleasewaiting = 2131427525;
    public static final int plz_enter_phone = 2131428927;
    public static final int priva_app = 2131428779;
    public static final int priva_app_msg = 2131428724;
    public static final int priva_login_answer = 2131428696;
    public static final int priva_login_answer_default1 = 2131428707;
    public static final int priva_login_answer_dummy_null = 2131428716;
    public static final int priva_login_answer_error = 2131428720;
    public static final int priva_login_answer_false = 2131428708;
    public static final int priva_login_answer_msg = 2131428714;
    public static final int priva_login_answer_msg1 = 2131428717;
    public static final int priva_login_answer_msg2 = 2131428718;
    public static final int priva_login_answer_msg3 = 2131428719;
    public static final int priva_login_answer_real_null = 2131428715;
    public static final int priva_login_answer_update_success = 2131428721;
    public static final int priva_login_password = 2131428694;
    public static final int priva_login_password_false = 2131428705;
    public static final int priva_login_password_false_error = 2131428713;
    public static final int priva_login_password_true = 2131428704;
    public static final int priva_login_problem = 2131428695;
    public static final int priva_login_problem_msg = 2131428722;
    public static final int priva_login_problem_title = 2131428706;
    public static final int priva_name = 2131428693;
    public static final int priva_password_forget_error = 2131428698;
    public static final int priva_password_true = 2131428699;
    public static final int priva_password_true_error = 2131428700;
    public static final int priva_setting1 = 2131428701;
    public static final int priva_setting2 = 2131428702;
    public static final int priva_setting3 = 2131428703;
    public static final int priva_setting_pass_false = 2131428730;
    public static final int priva_setting_pass_true = 2131428729;
    public static final int priva_setting_problem = 2131428731;
    public static final int priva_setting_problem_error = 2131428733;
    public static final int priva_setting_problem_error1 = 2131428734;
    public static final int priva_sms = 2131428826;
    public static final int priva_sms_msg = 2131428725;
    public static final int privacy_add_privacy = 2131428920;
    public static final int privacy_addremain_password_result = 2131428905;
    public static final int privacy_addremain_password_result_right_old = 2131428902;
    public static final int privacy_applock_setting = 2131428859;
    public static final int privacy_call_notifi = 2131428929;
    public static final int privacy_catchdocument_choose = 2131428898;
    public static final int privacy_catchphoto_choose = 2131428897;
    public static final int privacy_catchvideo_choose = 2131428899;
    public static final int privacy_chat_notnull = 2131428933;
    public static final int privacy_commit_label = 2131428912;
    public static final int privacy_contact_contact = 2131428922;
    public static final int privacy_contact_detail = 2131428921;
    public static final int privacy_contact_msg = 2131428917;
    public static final int privacy_contact_record = 2131428915;
    public static final int privacy_del_contact = 2131429015;
    public static final int privacy_import_all_record_old = 2131428913;
    public static final int privacy_logincreatePsd = 2131428860;
    public static final int privacy_logingesture = 2131428737;
    public static final int privacy_main_title = 2131428932;
    public static final int privacy_menu_applock = 2131428931;
    public static final int privacy_nomsg_msg = 2131428918;
    public static final int privacy_nomsg_phone = 2131428916;
    public static final int privacy_notice = 2131428901;
    public static final int privacy_notice_addremain = 2131428903;
    public static final int privacy_protect = 2131428877;
    public static final int privacy_protection = 2131427755;
    public static final int privacy_protection_systemsoft = 2131427492;
    public static final int privacy_protection_usersoft = 2131427491;
    public static final int privacy_psw_answer_hint = 2131429014;
    public static final int privacy_psw_setting_answer_hint = 2131428907;
    public static final int privacy_recreate_password_title = 2131428908;
    public static final int privacy_remainpas_title = 2131428904;
    /**
     * privacy_set_done_tips_1 through _4 are consecutive, 2131428709 to 2131428712. Their base
     * differs from the antitheft tips, so the two families cannot share an offset.
     */
    public static final int privacy_set_done_tips_1 = 2131428709;
    public static final int privacy_set_done_tips_2 = 2131428710;
    public static final int privacy_set_done_tips_3 = 2131428711;
    public static final int privacy_set_done_tips_4 = 2131428712;
    public static final int privacy_settingmodify = 2131428738;
    public static final int privacy_sms_notifi = 2131428930;
    public static final int privacy_space = 2131427340;
    public static final int privacy_space_lock = 2131428728;
    public static final int privacy_space_not_lock = 2131428727;
    public static final int privacy_title_document = 2131428896;
    public static final int privacy_title_picture = 2131428894;
    public static final int privacy_title_video = 2131428895;
    public static final int private_phone = 2131427497;
    public static final int prompt = 2131427611;
    public static final int protect_app_name = 2131428780;
    public static final int protect_app_size = 2131428781;
    public static final int protect_install_time = 2131428785;
    public static final int protect_permis = 2131428783;
    public static final int protect_permis_callback = 2131428784;
    public static final int protect_version_name = 2131428782;
    public static final int province_jiangsu = 2131428296;
    public static final int pseudo_station = 2131427560;
    public static final int pull_to_refresh_footer_hint_ready = 2131428849;
    /**
     * The pull_to_refresh strings span from header_hint_normal2 at 2131428833 to network_error at
     * 2131428852. header_hint_ready, at 2131428834, lies nearer header_hint_normal2 than
     * header_hint_normal at 2131428846. The shared prefix says nothing about adjacency.
     */
    public static final int pull_to_refresh_header_hint_loading = 2131428847;
    public static final int pull_to_refresh_header_hint_normal = 2131428846;
    public static final int pull_to_refresh_header_hint_normal2 = 2131428833;
    public static final int pull_to_refresh_header_hint_ready = 2131428834;
    public static final int pull_to_refresh_header_last_time = 2131428848;
    public static final int pull_to_refresh_network_error = 2131428852;
    public static final int pull_to_refresh_no_more_data = 2131428851;
    public static final int pull_to_refresh_refreshing_label = 2131428850;
    /**
     * The pushmsg_center strings are interleaved with the pull_to_refresh ids, from 2131428832 to
     * 2131428844. Two related prefixes do not occupy separate blocks.
     */
    public static final int pushmsg_center_load_more_ongoing_text = 2131428832;
    public static final int pushmsg_center_no_more_msg = 2131428835;
    public static final int pushmsg_center_pull_down_text = 2131428842;
    public static final int pushmsg_center_pull_down_update_time = 2131428844;
    public static final int pushmsg_center_pull_release_text = 2131428843;
    public static final int pushmsg_center_pull_up_text = 2131428841;
    public static final int put_in_sim_card = 2131428224;
    public static final int py_call = 2131428686;
    public static final int py_close = 2131428692;
    public static final int py_des = 2131428685;
    public static final int py_des_num1 = 2131428689;
    public static final int py_des_num2 = 2131428690;
    public static final int py_open = 2131428691;
    public static final int py_size = 2131428688;
    public static final int py_sms = 2131428687;
    public static final int querendialog = 2131428981;
    /**
     * The weather words run city 2131428763, rain 764, snow 765, wind 766, fog 767 and haze 768.
     * weatherFine sits apart at 2131428757.
     */
    public static final int rain = 2131428764;
    public static final int ram_clear_float = 2131427905;
    public static final int ram_relax = 2131427985;
    public static final int ram_total = 2131428856;
    public static final int ram_worried = 2131427765;
    public static final int reason_of_block = 2131427511;
    public static final int reboot = 2131427542;
    public static final int recover_success = 2131428005;
    public static final int recovery = 2131427641;
    public static final int recovery_part = 2131428011;
    /**
     * regular_cleaning (2131427826) is a different resource from optimize_speed_regular_cleaning
     * (2131427851). Similar names still select different strings.
     */
    public static final int regular_cleaning = 2131427826;
    public static final int reject = 2131427538;
    public static final int release = 2131427764;
    public static final int remain_defaut = 2131427972;
    public static final int remark = 2131428337;
    public static final int remark_prompt_content = 2131427496;
    public static final int remote_remark_label = 2131428016;
    public static final int report = 2131427643;
    public static final int report_call = 2131427650;
    public static final int report_many_sms = 2131427498;
    public static final int report_safe = 2131428642;
    /**
     * report_safe is 2131428642 and report_safe_content is 2131428643. This title and body pair
     * are adjacent by value as well as by name.
     */
    public static final int report_safe_content = 2131428643;
    public static final int report_sms = 2131427651;
    public static final int report_sms_2_10086 = 2131427507;
    public static final int reprot_call_btn = 2131427518;
    /**
     * The five reprot_call_rb options are consecutive from 2131427519 to 2131427523, following
     * their number suffix. This is the one numbered family here whose suffix and value order agree
     * throughout.
     */
    public static final int reprot_call_rb1 = 2131427519;
    public static final int reprot_call_rb2 = 2131427520;
    public static final int reprot_call_rb3 = 2131427521;
    public static final int reprot_call_rb4 = 2131427522;
    public static final int reprot_call_rb5 = 2131427523;
    public static final int reprot_call_title = 2131427517;
    public static final int ring_duration = 2131427502;
    public static final int ring_label = 2131427380;
    public static final int rling = 2131428404;
    public static final int root_boot_item_title = 2131428937;
    public static final int rubbish = 2131427807;
    public static final int running_tip = 2131427532;
    public static final int s_s = 2131428051;
    public static final int safe = 2131427715;
    public static final int safe_broadcast = 2131428882;
    public static final int safe_item = 2131428025;
    public static final int safe_protect = 2131428857;
    public static final int safe_report_title = 2131428812;
    public static final int safe_set = 2131428256;
    public static final int safereport_instal_count = 2131428809;
    public static final int safereport_instal_title = 2131428840;
    public static final int safereport_property_title = 2131428778;
    public static final int safereport_scan_virus = 2131428807;
    public static final int safereport_speed_count = 2131428806;
    public static final int safereport_start_count = 2131428810;
    public static final int safereport_start_title = 2131428839;
    public static final int safereport_traffic_day = 2131428801;
    public static final int safereport_traffic_error = 2131428805;
    public static final int safereport_traffic_no = 2131428794;
    public static final int safereport_traffic_title = 2131428796;
    public static final int safereport_traffic_title_statistic = 2131428795;
    public static final int safereport_traffic_top5 = 2131428797;
    public static final int safereport_traffic_top5_no = 2131428798;
    public static final int safereport_traffic_used = 2131428804;
    public static final int safereport_traffic_used_day = 2131428800;
    public static final int safereport_traffic_used_day_title = 2131428799;
    public static final int safereport_traffic_used_month = 2131428803;
    public static final int safereport_traffic_used_month_title = 2131428802;
    public static final int safereport_virus_count = 2131428808;
    public static final int safereport_virus_title = 2131428777;
    public static final int safety_backup = 2131427362;
    public static final int safety_qrcode = 2131428878;
    public static final int saft_service = 2131428277;
    public static final int saomiao_sms = 2131427399;
    public static final int save_electricity = 2131428740;
    public static final int scanEvent = 2131427800;
    public static final int scanFinished = 2131427704;
    public static final int scanNow = 2131427703;
    public static final int scanSpeed = 2131427912;
    public static final int scanType = 2131427911;
    public static final int scan_cancle = 2131427775;
    public static final int scan_cancle_all = 2131427685;
    public static final int scan_log = 2131427700;
    public static final int scan_remind = 2131428346;
    public static final int scan_virus_result_find = 2131428348;
    public static final int scan_virus_result_not_find = 2131428349;
    public static final int scanall = 2131427803;
    public static final int scanall_describe = 2131427801;
    public static final int scanned = 2131427773;
    public static final int scanning = 2131427719;
    public static final int scanning_sd = 2131427774;
    public static final int scanreport = 2131427805;
    public static final int scantitle = 2131427804;
    public static final int scantype = 2131427756;
    public static final int screen_exit = 2131428409;
    public static final int sdcardapp = 2131428371;
    public static final int second = 2131427771;
    public static final int second_left_to_reject = 2131427536;
    public static final int select_closing_day = 2131428226;
    public static final int select_no_install_app = 2131428815;
    public static final int select_no_install_virus = 2131428814;
    public static final int select_no_other_get = 2131428817;
    public static final int select_no_other_get_content = 2131428818;
    public static final int select_no_use_other_app = 2131428816;
    public static final int select_no_virus_use = 2131428813;
    public static final int selete_all = 2131427642;
    public static final int send_message = 2131427645;
    public static final int server_main = 2131428261;
    public static final int set = 2131427994;
    public static final int set_soft_permission = 2131427457;
    public static final int set_traffic_plan = 2131428225;
    public static final int setting_net = 2131428207;
    public static final int setting_success = 2131427957;
    public static final int settings_label = 2131427548;
    public static final int share_success = 2131428271;
    public static final int share_title = 2131427989;
    public static final int shared_et_content = 2131427992;
    public static final int shared_hint = 2131427990;
    public static final int shared_select = 2131427991;
    public static final int shared_str = 2131427916;
    public static final int shared_title = 2131427988;
    public static final int short_call_to_blacklist_prompt = 2131427913;
    public static final int short_prompt = 2131428031;
    public static final int short_ring_prompt = 2131427570;
    public static final int short_ring_prompt_content = 2131427571;
    public static final int sim_no_operator = 2131428135;
    public static final int simpleVirus = 2131427806;
    public static final int simulation_view = 2131428824;
    public static final int skyPro_main_central = 2131429010;
    public static final int skyPro_main_eight = 2131429001;
    public static final int skyPro_main_free_order = 2131428996;
    public static final int skyPro_main_free_vip = 2131429011;
    public static final int skyPro_main_open = 2131428999;
    public static final int skyPro_main_order = 2131428993;
    public static final int skyPro_main_perMonth = 2131429003;
    public static final int skyPro_main_tuiding = 2131429000;
    public static final int skyPro_main_tuidingo = 2131428994;
    public static final int skyPro_main_vip_order = 2131428995;
    public static final int skyPro_main_zero = 2131429002;
    /**
     * The skyPro_text strings fall between 2131428968 and 2131428992, and skyPro_main strings are
     * woven among them up to 2131429011. Grouping by prefix does not give a contiguous range.
     */
    public static final int skyPro_text_01 = 2131428991;
    public static final int skyPro_text_free_fend = 2131428977;
    public static final int skyPro_text_free_order = 2131428975;
    public static final int skyPro_text_free_three = 2131428976;
    public static final int skyPro_text_freemoner = 2131428979;
    public static final int skyPro_text_fren_report = 2131428978;
    public static final int skyPro_text_mian_btn_poen = 2131428980;
    public static final int skyPro_text_remian_report = 2131428969;
    public static final int skyPro_text_report = 2131428992;
    public static final int skyPro_text_sure_order_content = 2131428985;
    public static final int skyPro_text_titlebar_title = 2131428984;
    public static final int skyPro_text_vip = 2131428968;
    public static final int skyPro_text_vip_aleart = 2131428970;
    public static final int skyPro_text_vip_aleartno = 2131428971;
    public static final int skyPro_text_vip_emoney = 2131428974;
    public static final int skyPro_text_vip_fengdu = 2131428972;
    public static final int skyPro_text_vip_report = 2131428973;
    public static final int skyPro_virus_kind = 2131428989;
    public static final int skyPro_virus_kind_name = 2131428990;
    public static final int sky_protect_main_title = 2131428963;
    /**
     * This holds the top value of the class, 2131429016, one above privacy_del_contact at
     * 2131429015. The two are adjacent by value but far apart in the listing.
     */
    public static final int skyproject_virusname = 2131429016;
    public static final int skyproject_virusname2 = 2131428988;
    public static final int skyproject_virustname = 2131428986;
    public static final int slectedTip = 2131428357;
    public static final int sms_content = 2131428197;
    public static final int sms_look_content = 2131428202;
    public static final int sms_title = 2131427500;
    public static final int snow = 2131428765;
    public static final int soft_apk = 2131428392;
    public static final int soft_apk_des = 2131428393;
    public static final int soft_bar = 2131428389;
    public static final int soft_break = 2131428395;
    public static final int soft_data = 2131428402;
    public static final int soft_des = 2131428684;
    public static final int soft_last = 2131428403;
    public static final int soft_lock = 2131427353;
    public static final int soft_manager = 2131428368;
    public static final int soft_sequence = 2131428401;
    public static final int soft_treaty = 2131428756;
    public static final int soft_unapp = 2131428394;
    public static final int soft_unsoft = 2131428390;
    public static final int soft_unsoft_des = 2131428391;
    public static final int soft_upgrades = 2131427364;
    public static final int soft_version = 2131428396;
    public static final int software_manage = 2131428875;
    public static final int sorry_un_support = 2131428222;
    public static final int sort = 2131428360;
    public static final int sortbyname = 2131428400;
    public static final int sortbypackagename = 2131428399;
    public static final int sortbysize = 2131428398;
    public static final int sortbytime = 2131428397;
    public static final int speed = 2131427354;
    public static final int speed_prompt = 2131427831;
    public static final int speed_scan_cancle = 2131427717;
    public static final int speedscan = 2131427702;
    public static final int splash = 2131428373;
    public static final int splash_loading = 2131428592;
    public static final int start_failed_no_restart = 2131427534;
    public static final int start_failed_no_root = 2131427533;
    public static final int start_failed_refuse = 2131427531;
    public static final int start_failed_step = 2131427535;
    public static final int start_test = 2131428885;
    public static final int starting_permission_monitor = 2131427454;
    public static final int stoped_tip = 2131427462;
    public static final int stopscan = 2131427705;
    public static final int str_passwork_confirm_tip = 2131428484;
    public static final int str_passwork_tip = 2131428478;
    public static final int str_passwork_tip2 = 2131428479;
    public static final int submit_loading = 2131427947;
    public static final int sure = 2131427539;
    public static final int sure_exit = 2131427998;
    public static final int sweep_content_tips = 2131428887;
    public static final int sweep_result_no_threat = 2131428889;
    public static final int sweep_result_tips = 2131428888;
    public static final int switch_off = 2131427453;
    public static final int switch_screens_label = 2131427382;
    public static final int sync_label = 2131427387;
    public static final int system_optimize = 2131428879;
    public static final int systemoptimize_title = 2131428934;
    public static final int taocan_set = 2131427779;
    public static final int taskManager = 2131427788;
    public static final int telecom_customer_service = 2131428232;
    public static final int terabyteShort = 2131428166;
    public static final int testing = 2131427766;
    public static final int testing_ramAndGarbage = 2131427768;
    public static final int this_month_remain = 2131427980;
    public static final int this_month_use_tramobile = 2131428192;
    public static final int this_month_use_trans = 2131427979;
    public static final int three_day = 2131428790;
    public static final int time_kill = 2131428304;
    public static final int tip = 2131428769;
    public static final int title_activity_new_backup_account_manage = 2131428871;
    public static final int title_activity_new_backup_complete_regist = 2131428866;
    public static final int title_activity_new_backup_forget_password = 2131428867;
    public static final int title_activity_new_backup_login = 2131428863;
    public static final int title_activity_new_backup_regist = 2131428864;
    public static final int title_activity_new_backup_reset_password = 2131428869;
    public static final int title_activity_new_backup_security_question = 2131428865;
    public static final int title_activity_new_backup_security_question_check_ol = 2131428868;
    public static final int title_activity_new_backup_service_terms = 2131428870;
    public static final int title_attribution_floating_window = 2131428282;
    public static final int title_bootrun = 2131428650;
    public static final int title_show_pic = 2131427901;
    public static final int title_tip = 2131427995;
    public static final int to = 2131428214;
    public static final int today = 2131428001;
    public static final int today_use_trans = 2131427978;
    public static final int today_use_trans_totle = 2131428090;
    public static final int traffic = 2131427762;
    public static final int traffic_GPRS = 2131427359;
    /**
     * This shares its spelling, apart from case, with Traffic_WIFI and traffic_wifi. All three ids
     * differ, so the case chosen decides which string is shown.
     */
    public static final int traffic_WIFI = 2131427358;
    public static final int traffic_app_name = 2131428180;
    public static final int traffic_app_null = 2131428150;
    public static final int traffic_closing_day = 2131427825;
    public static final int traffic_correct_failed = 2131428053;
    public static final int traffic_correct_info = 2131428175;
    public static final int traffic_correct_success = 2131428052;
    public static final int traffic_corrent_content = 2131428195;
    public static final int traffic_currect = 2131428190;
    public static final int traffic_dialog_title = 2131428041;
    public static final int traffic_double_null = 2131428151;
    public static final int traffic_downloading = 2131428181;
    public static final int traffic_local_summary = 2131428178;
    public static final int traffic_monitor = 2131428874;
    public static final int traffic_online_software = 2131427357;
    public static final int traffic_package_summary = 2131428179;
    /**
     * traffic_realtime_balances is 2131428153 and balances1 is 2131428147. As with free_sms, the
     * suffixed form is lower.
     */
    public static final int traffic_realtime_balances = 2131428153;
    public static final int traffic_realtime_balances1 = 2131428147;
    public static final int traffic_realtime_call = 2131428146;
    /**
     * The traffic_realtime strings spread from 2131428141 to 2131428161, with
     * traffic_realtime_used at 2131428245 and traffic_realtime_total at 2131428259 far outside
     * that run.
     */
    public static final int traffic_realtime_fail = 2131428142;
    /**
     * traffic_realtime_free_sms is 2131428154 while free_sms1 is 2131428148. The plain name has
     * the higher id here, so the suffix does not mark which came first.
     */
    public static final int traffic_realtime_free_sms = 2131428154;
    public static final int traffic_realtime_free_sms1 = 2131428148;
    public static final int traffic_realtime_msg = 2131428161;
    public static final int traffic_realtime_not = 2131428158;
    public static final int traffic_realtime_not_call = 2131428157;
    public static final int traffic_realtime_not_sms = 2131428155;
    public static final int traffic_realtime_not_traffic = 2131428156;
    public static final int traffic_realtime_online = 2131428149;
    public static final int traffic_realtime_reload = 2131428143;
    public static final int traffic_realtime_surplus = 2131428213;
    public static final int traffic_realtime_tip = 2131428141;
    public static final int traffic_realtime_total = 2131428259;
    public static final int traffic_realtime_update = 2131428159;
    public static final int traffic_realtime_update1 = 2131428160;
    public static final int traffic_realtime_used = 2131428245;
    public static final int traffic_service_un_open = 2131428203;
    public static final int traffic_setting = 2131427763;
    public static final int traffic_settings_title = 2131427551;
    public static final int traffic_sim_setting_error = 2131428239;
    public static final int traffic_sim_setting_success = 2131428238;
    public static final int traffic_sms = 2131428200;
    public static final int traffic_speed = 2131428191;
    public static final int traffic_summary = 2131427360;
    public static final int traffic_title_set = 2131427987;
    public static final int traffic_two = 2131428775;
    public static final int traffic_use = 2131428308;
    public static final int traffic_watch = 2131428307;
    /**
     * This is the third case variant beside Traffic_WIFI and traffic_WIFI, with its own id.
     */
    public static final int traffic_wifi = 2131428295;
    public static final int trafic_dialog_content = 2131428241;
    public static final int trafic_dialog_title = 2131428240;
    public static final int trans_2g_3g = 2131427975;
    public static final int trans_Ranking = 2131427797;
    public static final int trans_count_setting = 2131428170;
    public static final int trans_has_used = 2131427977;
    public static final int trans_listen = 2131427796;
    public static final int trans_manager = 2131427798;
    public static final int trans_net_manager = 2131427813;
    public static final int trans_over_cost = 2131428171;
    public static final int trans_pic_info = 2131427820;
    public static final int trans_plan = 2131427974;
    public static final int trans_setting = 2131427822;
    public static final int trans_title_set = 2131428169;
    public static final int transet_tb_title = 2131427964;
    public static final int turn_on_off = 2131427452;
    public static final int un_know = 2131428212;
    public static final int un_root = 2131428276;
    public static final int un_setting = 2131428199;
    public static final int un_start_traffic_warn = 2131428201;
    public static final int un_support = 2131428221;
    public static final int un_support_scan = 2131428223;
    /**
     * The three operator customer-service strings are unicom 2131428230, mobile 2131428231 and
     * telecom 2131428232. They are consecutive but in a different order from china_mobile,
     * china_unicom and china_telecom.
     */
    public static final int unicom_customer_service = 2131428230;
    public static final int unit = 2131427956;
    public static final int unknow_area = 2131427632;
    public static final int unknow_number = 2131427999;
    public static final int unknow_operator_name = 2131427631;
    public static final int unlock_hint = 2131428735;
    public static final int unsofe = 2131428861;
    public static final int up_phone_used = 2131428820;
    public static final int update = 2131427639;
    public static final int update_callback = 2131428257;
    public static final int update_commit_label = 2131427600;
    public static final int update_success = 2131427610;
    public static final int update_virus = 2131427698;
    public static final int update_virus_describe = 2131427723;
    public static final int update_virus_now = 2131427721;
    public static final int update_virusdatebase = 2131427925;
    public static final int update_virusdatebase_failed = 2131427928;
    public static final int update_virusdatebase_success = 2131427926;
    public static final int updateing = 2131427948;
    public static final int updateing_fail = 2131427949;
    public static final int updatevirus = 2131427701;
    public static final int updating = 2131427361;
    public static final int upgrad_database = 2131428663;
    public static final int upgrad_database_completed = 2131428664;
    public static final int upload_trans = 2131427971;
    public static final int useTime = 2131427910;
    public static final int use_3g_day = 2131427844;
    public static final int use_3g_month = 2131427845;
    public static final int use_percent = 2131428821;
    public static final int use_phone_speed = 2131428819;
    public static final int used_content = 2131428774;
    public static final int used_test_again = 2131428683;
    public static final int useful_sms = 2131428770;
    public static final int usefull_tools = 2131428855;
    public static final int version = 2131427921;
    public static final int version_info = 2131428262;
    public static final int version_name = 2131428924;
    public static final int versionname = 2131428370;
    public static final int vibrate_label = 2131427381;
    public static final int vip_tel = 2131428983;
    public static final int virus = 2131427757;
    public static final int virus_Setting = 2131427553;
    public static final int virus_all_describe = 2131428340;
    public static final int virus_btn_secure_center = 2131428967;
    public static final int virus_clearlog = 2131427691;
    public static final int virus_clearlog_context = 2131427692;
    public static final int virus_counts_items = 2131428208;
    /**
     * The virus "last" time units run day 2131427727, hour 728, minute 729 and second 730. Those
     * ids rise from largest to smallest unit, the opposite of the battery units, where day is
     * highest.
     */
    public static final int virus_day_last = 2131427727;
    public static final int virus_describe = 2131428345;
    public static final int virus_forget = 2131428040;
    public static final int virus_harm = 2131427687;
    public static final int virus_hour_last = 2131427728;
    public static final int virus_idea = 2131427688;
    public static final int virus_initialize = 2131428026;
    public static final int virus_keep = 2131427690;
    public static final int virus_kill_all = 2131428339;
    public static final int virus_loading = 2131428350;
    public static final int virus_log = 2131428343;
    /**
     * virus_log is 2131428343 and virus_log_describe is 2131428344. virus_trait and its describe
     * string follow the same pattern at 341 and 342.
     */
    public static final int virus_log_describe = 2131428344;
    public static final int virus_minute_last = 2131427729;
    public static final int virus_name = 2131427686;
    public static final int virus_net_context = 2131427694;
    public static final int virus_net_error = 2131427695;
    public static final int virus_net_title = 2131427693;
    public static final int virus_remain_btn_killv = 2131428964;
    public static final int virus_remain_btn_order = 2131428965;
    public static final int virus_remain_ydfh = 2131428966;
    public static final int virus_scan = 2131428881;
    public static final int virus_second_last = 2131427730;
    public static final int virus_trait = 2131428341;
    public static final int virus_trait_describe = 2131428342;
    public static final int virus_type_over = 2131428351;
    public static final int virus_unload = 2131427689;
    public static final int virus_view = 2131428825;
    public static final int viruscount = 2131427714;
    public static final int virusdatebase_highest = 2131427927;
    public static final int vrius_dismount = 2131428269;
    public static final int vrius_notion = 2131429013;
    public static final int vrius_notion_content = 2131428270;
    public static final int waiting = 2131427661;
    /**
     * warn_dialog_month is 2131428204 and warn_dialog_day is 2131428205. Month comes first by
     * value, the reverse of the listing.
     */
    public static final int warn_dialog_day = 2131428205;
    public static final int warn_dialog_month = 2131428204;
    public static final int weatherFine = 2131428757;
    public static final int week = 2131428791;
    public static final int when_start_cost = 2131428229;
    public static final int white = 2131428987;
    public static final int white_commit_label = 2131427603;
    public static final int white_list = 2131427561;
    public static final int white_no_view = 2131428823;
    public static final int white_scan = 2131428829;
    public static final int white_view = 2131428822;
    public static final int wifi_info = 2131427981;
    public static final int wifi_label = 2131427377;
    public static final int wind = 2131428766;
    public static final int wrong_email = 2131427938;
    public static final int xsearch_loading = 2131428845;
    public static final int yd_dgdd = 2131428047;
    public static final int yd_qqt = 2131428048;
    public static final int yd_szx = 2131428046;
    public static final int ydsjws = 2131428364;
    public static final int ydsjws_warn_traffic = 2131428211;
    public static final int yestoday = 2131428002;
    public static final int yinsi_listen = 2131427758;
    public static final int your_province = 2131428196;
}

/**
 * Style resource IDs generated by the Android build. Each value uses the standard 0xPPTTEEEE
 * layout: package byte 0x7f for the app, a type byte (0x0c for styles in this build), then a
 * 16-bit entry index. For example, AppTheme=0x7f0c0026 is style entry 38. The numbers are assigned
 * when resources compile and must match the resource table packaged in the same build. A
 * hand-edited or copied value makes setTheme, style lookups or layout references resolve to a
 * different style, or throw Resources.NotFoundException.
 */
public static final class style {
	/**
	 * Fields are sorted by name in ASCII order, with uppercase first, not by ID. IDs are not
	 * contiguous in source order, so one style's ID can never be worked out from its neighbour's.
	 */
	public static final int AppTheme=0x7f0c0026;
	public static final int CustomDialog=0x7f0c0003;
	public static final int CustomProgressDialog=0x7f0c0004;
	public static final int DialogText=0x7f0c005e;
	public static final int DialogText_Title=0x7f0c005f;
	public static final int DialogWindowTitle=0x7f0c0050;
	public static final int FullHeightDialog=0x7f0c0045;
	public static final int TabGroup=0x7f0c0056;
	public static final int TabGroup2=0x7f0c0054;
	public static final int TabSwitcher=0x7f0c0057;
	public static final int TabSwitcher2=0x7f0c0053;
	public static final int TextAppearance=0x7f0c001f;
	public static final int TextAppearance_Blod=0x7f0c0051;
	public static final int TextAppearance_Blue=0x7f0c0006;
	public static final int TextAppearance_Green=0x7f0c0055;
	public static final int TextAppearance_Medium=0x7f0c0052;
	public static final int TextAppearance_Medium_Inverse=0x7f0c004f;
	public static final int TextAppearance_Red=0x7f0c0007;
	public static final int TextAppearance_Small=0x7f0c001d;
	public static final int TextAppearance_Small_Brown=0x7f0c001e;
	public static final int TextAppearance_Widget=0x7f0c005c;
	public static final int TextView=0x7f0c0020;
	public static final int TextView_ListSeparator=0x7f0c0008;
	public static final int TextView_Shadowed=0x7f0c0021;
	public static final int TextView_Shadowed_Inverse=0x7f0c0022;
	public static final int Theme_BackgroundTranslucent=0x7f0c007b;
	public static final int Theme_Translucent=0x7f0c0002;
	/**
	 * This is entry 0 of the type. 0x7f0c0000 is a real style ID, not an unset marker, so don't
	 * test style IDs against that value to mean "none".
	 */
	public static final int Translucent_NoTitle=0x7f0c0000;
	public static final int about_leftandright=0x7f0c0049;
	public static final int animation_margin=0x7f0c0089;
	public static final int big_black_text=0x7f0c000e;
	public static final int big_btn_green_click_all=0x7f0c006f;
	public static final int black_text=0x7f0c000c;
	public static final int bottom_style=0x7f0c006c;
	public static final int btn_all=0x7f0c0013;
	public static final int btn_gray=0x7f0c005a;
	public static final int btn_gray_pay=0x7f0c0059;
	public static final int btn_gray_pay_text=0x7f0c0061;
	public static final int btn_green=0x7f0c002b;
	public static final int btn_green_big=0x7f0c0017;
	public static final int btn_green_cancle=0x7f0c0015;
	public static final int btn_green_click_all=0x7f0c0078;
	public static final int btn_green_ok=0x7f0c0014;
	public static final int btn_green_pay=0x7f0c0058;
	public static final int btn_orange=0x7f0c004e;
	public static final int btn_transparent_white=0x7f0c005b;
	public static final int button=0x7f0c005d;
	public static final int check_item_text_style=0x7f0c0076;
	public static final int check_main_text_style=0x7f0c0077;
	public static final int correct_=0x7f0c0046;
	public static final int dialog=0x7f0c0016;
	public static final int edittext_default=0x7f0c0011;
	public static final int first_text_style=0x7f0c0070;
	public static final int gray_textsize=0x7f0c004d;
	public static final int help_info_content_text_style=0x7f0c000d;
	public static final int icon_heightandwidth=0x7f0c004a;
	public static final int iv_trans_size=0x7f0c008b;
	public static final int list_header_content_text_style=0x7f0c0029;
	public static final int list_header_title_text_style=0x7f0c0019;
	public static final int list_item=0x7f0c004b;
	public static final int list_item_tips_bar_text_style=0x7f0c001a;
	public static final int listview_dialog=0x7f0c0018;
	public static final int listview_dialog_up=0x7f0c0063;
	public static final int ll_datas=0x7f0c002e;
	public static final int main_button_text=0x7f0c0009;
	public static final int main_circle_tv=0x7f0c0033;
	public static final int main_circle_tv2=0x7f0c0034;
	public static final int main_line_spacing=0x7f0c000f;
	public static final int main_line_weight=0x7f0c007d;
	public static final int main_linearlayout=0x7f0c0028;
	public static final int main_ll_inner=0x7f0c0030;
	public static final int main_ram_tv=0x7f0c0031;
	public static final int main_ram_tv_hw=0x7f0c0032;
	public static final int main_summary=0x7f0c004c;
	public static final int main_tab_bottom=0x7f0c006e;
	public static final int margin=0x7f0c0088;
	public static final int marginBottom_marginTop=0x7f0c002a;
	public static final int margin_all=0x7f0c0065;
	public static final int margin_bg_title=0x7f0c0024;
	public static final int margin_leftandright=0x7f0c0048;
	public static final int margin_top=0x7f0c0085;
	public static final int margin_top_title=0x7f0c0087;
	public static final int margin_top_title_summary=0x7f0c0086;
	public static final int myWindowAnimation=0x7f0c0042;
	public static final int my_progreebar_style=0x7f0c0075;
	public static final int myact=0x7f0c0043;
	public static final int myact_virus=0x7f0c007a;
	public static final int normal_activity=0x7f0c0040;
	public static final int notification_progreebar_style=0x7f0c003c;
	public static final int optimize_bt=0x7f0c0084;
	public static final int padding_per=0x7f0c006a;
	public static final int permission_item=0x7f0c0010;
	public static final int permission_number=0x7f0c001c;
	public static final int phone_Top=0x7f0c007f;
	public static final int phone_jian=0x7f0c0082;
	public static final int phone_marginTop=0x7f0c007e;
	public static final int phone_progres_rom=0x7f0c0069;
	public static final int pickprof_guide_text=0x7f0c0005;
	public static final int privacy_click_btn=0x7f0c0074;
	public static final int privacy_menu_text=0x7f0c0073;
	public static final int progreebar_style_float=0x7f0c003b;
	public static final int safe_report_first=0x7f0c0066;
	public static final int safe_report_progress=0x7f0c0068;
	public static final int safe_report_second=0x7f0c0067;
	public static final int safe_report_times=0x7f0c0064;
	public static final int second_text_style=0x7f0c0071;
	public static final int second_text_style_white=0x7f0c006d;
	public static final int secretary_msg=0x7f0c0060;
	public static final int setting_padingR=0x7f0c0081;
	public static final int skyprotect_textView=0x7f0c007c;
	public static final int splash_heightandwidth=0x7f0c0062;
	public static final int standard_list_item_title=0x7f0c000a;
	public static final int standard_list_item_title_default=0x7f0c000b;
	public static final int styleName=0x7f0c0027;
	public static final int style_content=0x7f0c0025;
	public static final int tans_dates=0x7f0c0036;
	public static final int textAppearanceSmall=0x7f0c0001;
	public static final int text_big_default=0x7f0c0012;
	public static final int text_marginTop=0x7f0c0080;
	public static final int text_middle_default=0x7f0c001b;
	public static final int text_picture=0x7f0c0083;
	public static final int text_small_default=0x7f0c0023;
	public static final int titel=0x7f0c006b;
	public static final int title=0x7f0c0038;
	public static final int title_summary=0x7f0c0039;
	public static final int title_top=0x7f0c008a;
	public static final int top_bottom_shared=0x7f0c0047;
	public static final int traffic_tv_style=0x7f0c002d;
	public static final int trams_datas=0x7f0c0035;
	public static final int trans01_all_title=0x7f0c003d;
	public static final int trans_btn=0x7f0c002c;
	public static final int trans_btn_styles=0x7f0c0037;
	public static final int trans_plan_set=0x7f0c003e;
	public static final int trans_textsize=0x7f0c003a;
	public static final int trans_zoushi=0x7f0c002f;
	public static final int transparent_activity=0x7f0c003f;
	public static final int transparent_activity_dialog=0x7f0c0044;
	public static final int windowAnimation=0x7f0c0041;
	public static final int windowAnimation_virus=0x7f0c0079;
	public static final int windowStyle_light=0x7f0c0072;
}

/**
 * Attribute arrays for obtainStyledAttributes, plus each attribute's index inside its array. For
 * example, LockPatternView_line=1 reads element 1 of LockPatternView, which is 0x7f010040. An
 * index and its array must come from the same build, or the TypedArray returns another attribute's
 * value.
 */
public static final class styleable {
	public static final int AppList_btns=1;
	public static final int AppList_displayicon=0;
	public static final int FrontTitle_btn=0;
	public static final int LockPatternView_arrowGreenUp=7;
	public static final int LockPatternView_arrowRedUp=8;
	public static final int LockPatternView_aspect=0;
	public static final int LockPatternView_btnNormal=2;
	public static final int LockPatternView_btnTouched=3;
	public static final int LockPatternView_circleGreen=5;
	public static final int LockPatternView_circleNormal=4;
	public static final int LockPatternView_circleRed=6;
	public static final int LockPatternView_line=1;
	public static final int PackagePerm_perm_package=0;
	public static final int SmoothButton_transitionDrawable=0;
	public static final int SmoothButton_transitionDrawableLength=1;
	public static final int SmoothButton_transitionTextColorDown=3;
	public static final int SmoothButton_transitionTextColorUp=2;
	public static final int block_item_item_icon=1;
	public static final int block_item_tips=0;
	public static final int titlebar_return_icon=2;
	public static final int titlebar_setting_icon=3;
	public static final int titlebar_title_iv=1;
	public static final int titlebar_titles=0;
	public static final int[] AppList = {
			0x7f010036, 0x7f010037
	};
	public static final int[] FrontTitle = {
			0x7f010034
	};
	public static final int[] LockPatternView = {
			0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043,
			0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047
	};
	public static final int[] PackagePerm = {
			0x7f010035
	};
	public static final int[] SmoothButton = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
	};
	public static final int[] block_item = {
			0x7f01003d, 0x7f01003e
	};
	public static final int[] titlebar = {
			0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c
	};
}

/**
 * IDs of compiled XML resources; values must match the packaged resource table.
 */
public static final class xml {
	public static final int lock_screen=0x7f050000;
	public static final int phonemanagerconfig=0x7f050001;
	public static final int softupdate=0x7f050002;
	public static final int trafficsetting=0x7f050003;
}
}
