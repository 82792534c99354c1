/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: raises a node's opacity
 * from 0 to 255. Draws nothing. */
package org.cocos2d.actions.interval;

public class CCFadeIn extends CCIntervalAction {
    private CCFadeIn(float duration) {
        super(duration);
    }

    public static CCFadeIn action_2(float duration) {
        return new CCFadeIn(duration);
    }

    @Override
    public void update(float t) {
        target.setOpacity((int) (255 * t));
    }
}
