package cn.zalvafen.renrotec;

/**
 * Each constant here is a compile-time constant, because it is a static final int with a literal
 * value. Java therefore copies the number into every class that reads it, not the field reference.
 * If a value here changes but the classes that read it are not recompiled, they keep the old
 * number and ask for whichever string now holds it. The same rule lets these fields serve as
 * switch case labels. The text for each id lives only in the resource table the number indexes,
 * not in this class. Passing Resources.getString a number that table does not contain throws
 * Resources.NotFoundException rather than returning null or an empty string.
 */
public final class R$string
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
