/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a rectangle (origin + size). Draws nothing. */
package org.cocos2d.types;

public class CGRect {
    public CGPoint origin;
    public CGSize size;

    private CGRect(float x, float y, float w, float h) {
        origin = CGPoint.make(x, y);
        size = CGSize.make(w, h);
    }

    public static CGRect make(float x, float y, float w, float h) {
        return new CGRect(x, y, w, h);
    }

    public void set(float x, float y, float w, float h) {
        origin.x = x;
        origin.y = y;
        size.width = w;
        size.height = h;
    }

    /** True when the two rectangles overlap (shared edges only do not count). */
    public static boolean intersects(CGRect a, CGRect b) {
        float aMinX = Math.min(a.origin.x, a.origin.x + a.size.width), aMaxX = Math.max(a.origin.x, a.origin.x + a.size.width);
        float aMinY = Math.min(a.origin.y, a.origin.y + a.size.height), aMaxY = Math.max(a.origin.y, a.origin.y + a.size.height);
        float bMinX = Math.min(b.origin.x, b.origin.x + b.size.width), bMaxX = Math.max(b.origin.x, b.origin.x + b.size.width);
        float bMinY = Math.min(b.origin.y, b.origin.y + b.size.height), bMaxY = Math.max(b.origin.y, b.origin.y + b.size.height);
        return aMinX < bMaxX && bMinX < aMaxX && aMinY < bMaxY && bMinY < aMaxY;
    }

    @Override
    public String toString() {
        return "[" + origin + " " + size + "]";
    }
}
