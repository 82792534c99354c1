package com.dalrolio.core.scene;

/**
 * 矩形碰撞框
 *
 */
public class RectBox {

	public float x;
	public float y;
	public float width;
	public float height;

	public RectBox(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * 是否与另一矩形相交
	 * 
	 * @param rect
	 *            另一矩形
	 * @return true when the two boxes overlap
	 */
	public boolean intersects(RectBox rect) {
		// Strict comparisons, so boxes that only share an edge do not intersect, e.g. (0,0,10,10)
		// and (10,0,5,5).
		return x < rect.x + rect.width && rect.x < x + width
				&& y < rect.y + rect.height && rect.y < y + height;
	}

	/**
	 * 是否完全包含另一矩形
	 * 
	 * @param rect
	 *            另一矩形
	 * @return true when rect lies wholly inside this box
	 */
	public boolean contains(RectBox rect) {
		// Non-strict, so a box equal to this one, or touching its edges from inside, counts as
		// contained.
		return rect.x >= x && rect.y >= y
				&& rect.x + rect.width <= x + width
				&& rect.y + rect.height <= y + height;
	}
}
