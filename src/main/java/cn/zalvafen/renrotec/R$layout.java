package cn.zalvafen.renrotec;

/**
 * Layout resource IDs, each packed as 0xPPTTEEEE: PP 0x7f is the application package, TT 0x03 is
 * the layout type, and EEEE is the entry index within that type. Every constant here keeps the
 * 0x7f03 prefix, and no two may share a value, or two names would inflate the same layout. These
 * are static final int compile-time constants, so javac copies each value into every class that
 * reads it. Changing a value here without recompiling those readers leaves them holding the old
 * ID. Each value must also match the resource table packaged with the app; an ID absent from that
 * table makes Resources lookups throw Resources.NotFoundException.
 */
public final class R$layout {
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
