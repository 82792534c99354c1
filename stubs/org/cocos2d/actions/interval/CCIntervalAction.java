/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: an action spread over its
 * duration; subclasses apply update(t) for the elapsed fraction t. Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction extends CCFiniteTimeAction {
    protected float elapsed;
    private boolean stepped;

    protected CCIntervalAction(float duration) {
        super(duration);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        elapsed = 0f;
        stepped = false;
    }

    @Override
    public void step(float dt) {
        stepped = true;
        // Counts the first step's dt, unlike cocos2d, which treats that step as 0 elapsed.
        elapsed += dt;
        update(duration <= 0f ? 1f : Math.min(1f, elapsed / duration));
    }

    @Override
    public boolean isDone() {
        return stepped && elapsed >= duration;
    }

    @Override
    public float overflow() {
        return Math.max(0f, elapsed - duration);
    }

    /** Applies the state at fraction t (0..1) of the duration. */
    public void update(float t) {
    }
}
