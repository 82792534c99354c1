/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: turns a node by an angle
 * (degrees, clockwise). Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCRotateBy extends CCIntervalAction {
    private final float angle;
    private float startAngle;

    private CCRotateBy(float duration, float angle) {
        super(duration);
        this.angle = angle;
    }

    public static CCRotateBy action(float duration, float angle) {
        return new CCRotateBy(duration, angle);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        startAngle = aTarget.getRotation() % 360f;
    }

    @Override
    public void update(float t) {
        target.setRotation(startAngle + angle * t);
    }
}
