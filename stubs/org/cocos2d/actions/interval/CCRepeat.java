/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs an action a number of
 * times in a row. Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public class CCRepeat extends CCIntervalAction {
    private final CCFiniteTimeAction inner;
    private final int times;
    private int count;
    private boolean begun;
    private boolean done;
    private float rest;

    private CCRepeat(CCFiniteTimeAction inner, int times) {
        super(inner.getDuration() * times);
        this.inner = inner;
        this.times = times;
    }

    public static CCRepeat action(CCFiniteTimeAction inner, int times) {
        return new CCRepeat(inner, times);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        count = 0;
        begun = false;
        done = false;
        rest = 0f;
    }

    @Override
    public void step(float dt) {
        float left = dt;
        while (count < times) {
            if (!begun) {
                inner.start(target);
                begun = true;
            }
            inner.step(left);
            if (!inner.isDone()) {
                return;
            }
            left = inner.overflow();
            inner.stop();
            begun = false;
            count++;
        }
        done = true;
        rest = left;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public float overflow() {
        return rest;
    }

    @Override
    public void stop() {
        if (begun) {
            inner.stop();
            begun = false;
        }
    }
}
