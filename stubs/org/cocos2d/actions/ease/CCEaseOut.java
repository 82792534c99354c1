/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs an interval action
 * with eased-out time, t^(1/rate). Draws nothing. */
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseOut extends CCIntervalAction {
    private final CCIntervalAction inner;
    private final float rate;

    private CCEaseOut(CCIntervalAction inner, float rate) {
        super(inner.getDuration());
        this.inner = inner;
        this.rate = rate;
    }

    public static CCEaseOut action_2(CCIntervalAction inner, float rate) {
        return new CCEaseOut(inner, rate);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        inner.start(aTarget);
    }

    @Override
    public void update(float t) {
        inner.update((float) Math.pow(t, 1f / rate));
    }

    @Override
    public void stop() {
        inner.stop();
    }
}
