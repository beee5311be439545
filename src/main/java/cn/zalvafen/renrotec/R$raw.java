package cn.zalvafen.renrotec;

/**
 * Raw resource IDs use type byte 0x06; entries 0 to 0xa are consecutive and are inlined into
 * readers like layout IDs.
 */
public final class R$raw {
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
