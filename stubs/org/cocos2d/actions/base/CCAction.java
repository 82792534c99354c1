/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: base of the actions that
 * change a node over time. Draws nothing. */
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

/**
 * Life cycle: CCNode.runAction calls start(node); the director calls step(dt) on every tick while the node
 * is in the running scene, and stop() once isDone() or when the action is stopped. Composite actions drive
 * their inner actions the same way.
 */
public abstract class CCAction {
    protected CCNode target;

    /** Binds the action to its node and resets it. */
    public void start(CCNode aTarget) {
        target = aTarget;
    }

    /**
     * Leaves target set, unlike cocos2d, whose stop() sets it to null.
     */
    public void stop() {
    }

    /** Advances the action by dt seconds. */
    public abstract void step(float dt);

    public abstract boolean isDone();
}
