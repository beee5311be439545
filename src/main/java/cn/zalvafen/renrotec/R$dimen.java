package cn.zalvafen.renrotec;

/**
 * Dimension IDs use type byte 0x07 with entries 0x0000 to 0x0039, 58 in all, no gaps. Each value
 * names a dimension and is not itself a size. Read through Resources.getDimensionPixelSize, margin
 * becomes a device pixel count. Used directly, 0x7f070016 would mean 2,131,165,206 pixels.
 */
public final class R$dimen {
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
