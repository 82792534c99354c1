/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs an interval action
 * with eased-in time, t^rate. Draws nothing. */
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCEaseIn extends CCIntervalAction {
    private final CCIntervalAction inner;
    private final float rate;

    CCEaseIn(CCIntervalAction inner, float rate) {
        super(inner.getDuration());
        this.inner = inner;
        this.rate = rate;
    }

    public static CCEaseIn action_2(CCIntervalAction inner, float rate) {
        return new CCEaseIn(inner, rate);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        inner.start(aTarget);
    }

    @Override
    public void update(float t) {
        inner.update((float) Math.pow(t, rate));
    }

    @Override
    public void stop() {
        inner.stop();
    }
}
