/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: moves a node in a straight
 * line from where it is when the move starts to a point. Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
    private final float endX;
    private final float endY;
    private float startX;
    private float startY;

    private CCMoveTo(float duration, CGPoint end) {
        super(duration);
        endX = end.x;
        endY = end.y;
    }

    public static CCMoveTo action(float duration, CGPoint position) {
        return new CCMoveTo(duration, position);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        CGPoint p = aTarget.getPosition();
        startX = p.x;
        startY = p.y;
    }

    @Override
    public void update(float t) {
        target.setPosition(startX + (endX - startX) * t, startY + (endY - startY) * t);
    }
}
