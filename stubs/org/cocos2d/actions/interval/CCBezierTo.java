/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: moves a node along a cubic
 * Bezier curve from where it is when the move starts, through the two control points, to the end point. Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;

public class CCBezierTo extends CCIntervalAction {
    private final float c1x, c1y, c2x, c2y, ex, ey; // read from the config when the action is made
    private float sx, sy;

    private CCBezierTo(float duration, CCBezierConfig c) {
        super(duration);
        c1x = c.controlPoint_1.x;
        c1y = c.controlPoint_1.y;
        c2x = c.controlPoint_2.x;
        c2y = c.controlPoint_2.y;
        ex = c.endPosition.x;
        ey = c.endPosition.y;
    }

    public static CCBezierTo action_2(float duration, CCBezierConfig config) {
        return new CCBezierTo(duration, config);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        CGPoint p = aTarget.getPosition();
        sx = p.x;
        sy = p.y;
    }

    @Override
    public void update(float t) {
        float u = 1f - t;
        float a = u * u * u, b = 3f * u * u * t, c = 3f * u * t * t, d = t * t * t;
        target.setPosition(a * sx + b * c1x + c * c2x + d * ex, a * sy + b * c1y + c * c2y + d * ey);
    }
}
