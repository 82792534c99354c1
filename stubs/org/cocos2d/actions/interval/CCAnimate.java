/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: shows a CCAnimation's
 * frames one after another on a sprite (duration = frames x delay). Draws nothing. */
package org.cocos2d.actions.interval;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;

public class CCAnimate extends CCIntervalAction {
    private final CCAnimation animation;
    private final boolean restoreOriginalFrame;
    private CCSpriteFrame originalFrame;
    private int shown;

    private CCAnimate(CCAnimation animation, boolean restoreOriginalFrame) {
        super(animation.frames().size() * animation.delay());
        this.animation = animation;
        this.restoreOriginalFrame = restoreOriginalFrame;
    }

    /** Puts the sprite's previous frame back when the animation ends or is stopped. */
    public static CCAnimate action(CCAnimation animation) {
        return new CCAnimate(animation, true);
    }

    public static CCAnimate action(CCAnimation animation, boolean restoreOriginalFrame) {
        return new CCAnimate(animation, restoreOriginalFrame);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        originalFrame = ((CCSprite) aTarget).displayedFrame();
        shown = -1;
    }

    @Override
    public void update(float t) {
        ArrayList<CCSpriteFrame> frames = animation.frames();
        if (frames.isEmpty()) {
            return;
        }
        int i = Math.min(frames.size() - 1, (int) (t * frames.size()));
        if (i != shown) {
            shown = i;
            ((CCSprite) target).setDisplayFrame(frames.get(i));
        }
    }

    @Override
    public void stop() {
        if (restoreOriginalFrame && originalFrame != null && target != null) {
            ((CCSprite) target).setDisplayFrame(originalFrame);
        }
    }
}
