package cn.zalvafen.renrotec;

/**
 * Each constant packs three fields: 0x7f for this app's package, 0x04 for the anim type, and a
 * 16-bit entry index, so 0x7f04000f is entry 15.
 */
public final class R$anim {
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
