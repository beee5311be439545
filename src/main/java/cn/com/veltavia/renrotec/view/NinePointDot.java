/*
 * Holds one dot's fixed position and offsets, a hit flag, and a current value. That value starts
 * equal to start and is compared with it to tell whether the dot has moved. The dot's size comes
 * from the owning view.
 */
package cn.com.veltavia.renrotec.view;

final class NinePointDot {

	final NinePointLineViewSetAndOpen owner;

	private int start;
	private int current;

	// position
	private int offsetY;
	private int offsetX;

	private int left;
	private int top;

	private boolean hit;

	public NinePointDot(final NinePointLineViewSetAndOpen owner, int start,
			int offsetX, int offsetY, int left, int top) {
		this.owner = owner;
		this.start = start;
		this.current = start;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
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
		// Uses strict bounds over the owner's indicatorWidth. With left 100 and width 60, only x
		// from 101 to 159 counts, so a touch exactly on an edge does not hit.
		boolean flagX = posX > left && posX < left + owner.indicatorWidth;
		boolean flagY = posY > top && posY < top + owner.indicatorWidth;
		return flagX && flagY;
	}

	public final int getStart() {
		return start;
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

	/**
	 * Adds the owner's indicatorHalfWidth, not the indicatorWidth that containsPoint uses; left
	 * 100 with indicatorHalfWidth 30 gives 130.
	 */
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
