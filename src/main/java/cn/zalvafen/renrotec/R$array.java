package cn.zalvafen.renrotec;

/**
 * Array IDs use type byte 0x09 and entries 0x0000 through 0x002d with no gaps, 46 in all. Fields
 * are sorted by name, so the listing order is not the index order.
 */
public final class R$array {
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
