/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs an action a number of
 * times in a row. Draws nothing. */
package org.cocos2d.actions.interval;

import java.util.Arrays;

import org.cocos2d.actions.base.CCFiniteTimeAction;

/** A sequence of the same action, started again each time it ends. */
public class CCRepeat extends CCSequence {

    private CCRepeat(CCFiniteTimeAction[] actions) {
        super(actions);
    }

    public static CCRepeat action(CCFiniteTimeAction inner, int times) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[times];
        Arrays.fill(all, inner);
        return new CCRepeat(all);
    }
}
