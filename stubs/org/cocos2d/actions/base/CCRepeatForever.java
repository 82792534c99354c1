/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: repeats an action until it
 * is stopped. Draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public class CCRepeatForever extends CCAction {
    private final CCFiniteTimeAction inner;
    private boolean begun;

    private CCRepeatForever(CCFiniteTimeAction inner) {
        this.inner = inner;
    }

    public static CCRepeatForever action(CCFiniteTimeAction inner) {
        return new CCRepeatForever(inner);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        begun = false;
    }

    /**
     * Unlike cocos2d, which restarts the inner action once per tick, this stub restarts it up to
     * 1000 times per tick.
     */
    @Override
    public void step(float dt) {
        float left = dt;
        for (int guard = 0; guard < 1000; guard++) {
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
            if (left <= 0f || inner.getDuration() <= 0f) {
                return;
            }
        }
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public void stop() {
        if (begun) {
            inner.stop();
            begun = false;
        }
    }
}
