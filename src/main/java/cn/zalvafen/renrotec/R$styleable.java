package cn.zalvafen.renrotec;

/**
 * Attribute arrays for obtainStyledAttributes, plus each attribute's index inside its array. For
 * example, LockPatternView_line=1 reads element 1 of LockPatternView, which is 0x7f010040. An
 * index and its array must come from the same build, or the TypedArray returns another attribute's
 * value.
 */
public final class R$styleable {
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
