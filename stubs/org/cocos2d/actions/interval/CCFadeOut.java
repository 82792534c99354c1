/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: lowers a node's opacity
 * from 255 to 0. Draws nothing. */
package org.cocos2d.actions.interval;

public class CCFadeOut extends CCIntervalAction {
    private CCFadeOut(float duration) {
        super(duration);
    }

    public static CCFadeOut action_2(float duration) {
        return new CCFadeOut(duration);
    }

    @Override
    public void update(float t) {
        target.setOpacity((int) (255 * (1f - t)));
    }
}
