package cn.com.veltavia.renrotec.view;

final class SetPasswordDot {

	final SetPasswordNinePointLineView owner;

	private int start;
	private int current;

	// position
	private int row;
	private int column;

	private int left;
	private int top;

	private boolean hit;

	public SetPasswordDot(final SetPasswordNinePointLineView owner, int start,
			int column, int row, int left, int top) {
		this.owner = owner;
		this.start = start;
		this.current = start;
		this.column = column;
		this.row = row;
		this.left = left;
		this.top = top;
	}

	public final void setCurrent(int current) {
		this.current = current;
	}

	public final void setHit(boolean hit) {
		this.hit = hit;
	}

	public final boolean isHit() {
		return hit;
	}

	public final boolean containsPoint(int posX, int posY) {
		boolean flagX = posX > left && posX < left + owner.indicatorWidth;
		boolean flagY = posY > top && posY < top + owner.indicatorWidth;
		return flagX && flagY;
	}

	public final int getStart() {
		return start;
	}

	public final int getColumn() {
		return column;
	}

	public final int getRow() {
		return row;
	}

	public final int getLeft() {
		return left;
	}

	public final int getTop() {
		return top;
	}

	public final int getRight() {
		return left + owner.indicatorHalfWidth;
	}

	public final int getBottom() {
		return top + owner.indicatorHalfWidth;
	}

	public final boolean isMoved() {
		return current != start;
	}

	public final int getCurrent() {
		return current;
	}
}
