/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: scales a node to the given
 * scale(s). Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCIntervalAction {
    private final float endX;
    private final float endY;
    private float startX;
    private float startY;

    private CCScaleTo(float duration, float sx, float sy) {
        super(duration);
        endX = sx;
        endY = sy;
    }

    public static CCScaleTo action(float duration, float scale) {
        return new CCScaleTo(duration, scale, scale);
    }

    public static CCScaleTo action(float duration, float scaleX, float scaleY) {
        return new CCScaleTo(duration, scaleX, scaleY);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        startX = aTarget.getScaleX();
        startY = aTarget.getScaleY();
    }

    @Override
    public void update(float t) {
        target.setScaleX(startX + (endX - startX) * t);
        target.setScaleY(startY + (endY - startY) * t);
    }
}
