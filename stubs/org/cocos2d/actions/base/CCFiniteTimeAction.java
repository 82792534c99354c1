/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: an action with a fixed
 * duration. Draws nothing. */
package org.cocos2d.actions.base;

public abstract class CCFiniteTimeAction extends CCAction {
    protected float duration;

    protected CCFiniteTimeAction(float duration) {
        this.duration = Math.max(0f, duration);
    }

    public float getDuration() {
        return duration;
    }

    /** Seconds of the last step left over once the action is done; a sequence passes them to its next action. */
    public abstract float overflow();
}
