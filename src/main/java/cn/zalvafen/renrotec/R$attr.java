package cn.zalvafen.renrotec;

/**
 * Attribute IDs carry type byte 0x01 and run from entry 0x0000 to 0x0047, 72 entries with no gaps.
 * These numbers must match the resource table shipped with the app. Because they are static final
 * int constants, Java copies them into every class that reads them, so a changed number here only
 * takes effect once those classes are rebuilt too.
 */
public final class R$attr {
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
