/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a 2D point. Draws nothing. */
package org.cocos2d.types;

public class CGPoint {
    public float x;
    public float y;

    private CGPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static CGPoint ccp(float x, float y) {
        return new CGPoint(x, y);
    }

    public static CGPoint make(float x, float y) {
        return new CGPoint(x, y);
    }

    public static CGPoint ccpSub(CGPoint a, CGPoint b) {
        return new CGPoint(a.x - b.x, a.y - b.y);
    }

    /** Angle of the vector in radians, counter-clockwise from +x: atan2(y, x). */
    public static float ccpToAngle(CGPoint p) {
        return (float) Math.atan2(p.y, p.x);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
