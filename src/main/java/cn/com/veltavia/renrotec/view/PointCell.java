/*
 * Holds one point of the nine-point password grid owned by EnterPasswordNinePointLineView. It
 * stores the point's fixed number, a current number changed while dragging, its offsets, the
 * top-left corner of its square and a selected flag. Sizes come from the owning view's
 * indicatorWidth and indicatorHalfWidth.
 */
package cn.com.veltavia.renrotec.view;

final class PointCell {
	final EnterPasswordNinePointLineView view;

	/**
	 * 点的编号
	 */
	private int initial;

	/**
	 * 拖动时的当前点编号
	 */
	private int current;

	/**
	 * 点的偏移量
	 */
	private int offsetX;
	private int offsetY;

	/**
	 * 大正方形左上角坐标
	 */
	private int left;
	private int top;

	/**
	 * 是否选中
	 */
	private boolean selected;

	public PointCell(EnterPasswordNinePointLineView enterPasswordNinePointLineView, int initial, int offsetX,
			int offsetY, int left, int top) {
		super();
		view = enterPasswordNinePointLineView;
		this.initial = initial;
		this.current = this.initial;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.left = left;
		this.top = top;
	}

	public final void setCurrent(int current) {
		this.current = current;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isSelected() {
		return selected;
	}

	/**
	 * Both bounds are strict, so a touch exactly on an edge misses: with left 100 and
	 * indicatorWidth 60, only x from 101 to 159 hits.
	 */
	public final boolean hitTest(int x, int y) {
		boolean xFlag = (x > left && x < left
				+ view.indicatorWidth) ? true : false;
		boolean yFlag = (y > top && y < top
				+ view.indicatorWidth) ? true : false;
		return xFlag && yFlag;
	}

	public final int getInitial() {
		return initial;
	}

	public final int getOffsetX() {
		return offsetX;
	}

	public final int getOffsetY() {
		return offsetY;
	}

	public final int getLeft() {
		return left;
	}

	public final int getTop() {
		return top;
	}

	public final int getRight() {
		return left + view.indicatorHalfWidth;
	}

	public final int getBottom() {
		return top + view.indicatorHalfWidth;
	}

	/**
	 * True once setCurrent stores a number different from the one given at construction.
	 */
	public final boolean isChanged() {
		return current != initial;
	}

	public final int getCurrent() {
		return current;
	}
}
