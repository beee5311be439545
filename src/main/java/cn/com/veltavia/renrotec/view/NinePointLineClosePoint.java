/*
 * Holds one cell of a NinePointLineViewClose grid: its index, number, top-left position and
 * selection flag, plus a value that starts equal to its initial value. isChanged reports whether
 * the two now differ. Sizes are read from the owner on each call: hitTest uses indicatorWidth, and
 * getRight and getBottom use indicatorHalfWidth.
 */
package cn.com.veltavia.renrotec.view;

final class NinePointLineClosePoint {
	final NinePointLineViewClose closeView;

	public NinePointLineClosePoint(NinePointLineViewClose owner, int value,
			int index, int number, int left, int top) {
		super();
		this.closeView = owner;
		this.initialValue = value;
		this.value = value;
		this.index = index;
		this.number = number;
		this.x = left;
		this.y = top;
	}

	/**
	 * index
	 * */
	private int index;
	/**
	 * 初始值
	 * */
	private int initialValue;
	/**
	 * 值
	 * */
	private int value;
	/**
	 * 编号
	 * */
	private int number;
	/**
	 * 左
	 * */
	private int x;
	/**
	 * 上
	 * */
	private int y;
	/**
	 * 是否选择
	 * */
	private boolean selected;

	public final void setValue(int value) {
		this.value = value;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final boolean hitTest(int x, int y) {
		// The bounds are strict: with x = 100 and indicatorWidth 60, only touches from 101 to 159
		// hit, and y is tested the same way.
		boolean xTest = x > this.x && x < this.x + closeView.indicatorWidth;
		boolean yTest = y > this.y && y < this.y + closeView.indicatorWidth;
		return xTest && yTest;
	}

	public final int getInitialValue() {
		return initialValue;
	}

	public final int getIndex() {
		return index;
	}

	public final int getNumber() {
		return number;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}

	public final int getRight() {
		return x + closeView.indicatorHalfWidth;
	}

	public final int getBottom() {
		return y + closeView.indicatorHalfWidth;
	}

	public final boolean isChanged() {
		return value != initialValue;
	}

	public final int getValue() {
		return value;
	}
}
