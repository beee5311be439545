package cn.zalvafen.renrotec;

/**
 * Holds one int ID per drawable. Each value has to equal the ID that the packaged resource table
 * gives the entry of the same name. If they differ, lookups return another image or throw
 * Resources.NotFoundException. Every field is a static final int initialised with a literal, so it
 * is a compile-time constant. Java copies its value into each class that uses it. Changing a
 * number here has no effect on callers until they are recompiled, and a stale caller keeps the old
 * ID.
 */
public final class R$drawable {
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
