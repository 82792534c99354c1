/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs an interval action
 * with eased-out time, t^(1/rate). Draws nothing. */
package org.cocos2d.actions.ease;

import org.cocos2d.actions.interval.CCIntervalAction;

public class CCEaseOut extends CCEaseIn {

    private CCEaseOut(CCIntervalAction inner, float rate) {
        super(inner, 1f / rate);
    }

    public static CCEaseOut action_2(CCIntervalAction inner, float rate) {
        return new CCEaseOut(inner, rate);
    }
}
