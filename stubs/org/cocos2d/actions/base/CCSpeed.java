/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs an inner action with
 * its time scaled by a changeable speed (0 freezes it). Draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCSpeed extends CCAction {
    private final CCAction inner;
    private float speed;

    private CCSpeed(CCAction inner, float speed) {
        this.inner = inner;
        this.speed = speed;
    }

    public static CCSpeed action(CCAction inner, float speed) {
        return new CCSpeed(inner, speed);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        inner.start(aTarget);
    }

    @Override
    public void step(float dt) {
        inner.step(dt * speed);
    }

    @Override
    public boolean isDone() {
        return inner.isDone();
    }

    @Override
    public void stop() {
        inner.stop();
    }
}
