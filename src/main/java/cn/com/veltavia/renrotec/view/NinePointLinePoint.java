/*
 * Mirrors NinePointLineClosePoint member for member. It reads the owner's indicatorWidth for hit
 * tests and its indicatorHalfWidth for the right and bottom edges on each call, so changes to the
 * owner's sizes apply at once.
 */
package cn.com.veltavia.renrotec.view;

/**
 * One cell of a NinePointLineViewClose grid. It holds its index and number, its position, its current
 * and initial value, and whether it is selected.
 */
final class NinePointLinePoint {
	final NinePointLineViewClose view;

	public NinePointLinePoint(NinePointLineViewClose owner, int value, int index,
			int number, int left, int top) {
		super();
		this.view = owner;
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
		// A point on the cell edge misses: with y = 200 and indicatorWidth 80, only y values 201
		// through 279 pass the test.
		boolean xTest = x > this.x && x < this.x + view.indicatorWidth;
		boolean yTest = y > this.y && y < this.y + view.indicatorWidth;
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
		// Adds only half the indicator width: with x = 100 and indicatorHalfWidth 40 this returns
		// 140.
		return x + view.indicatorHalfWidth;
	}

	public final int getBottom() {
		return y + view.indicatorHalfWidth;
	}

	public final boolean isChanged() {
		// Only setValue changes value, so a point reports a change once setValue stores something
		// other than its constructor value.
		return value != initialValue;
	}

	public final int getValue() {
		return value;
	}
}
