/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: an instant action that
 * calls target.selector(node), the node being the one running the action. Draws nothing. */
package org.cocos2d.actions.instant;

import java.lang.reflect.Method;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.utils.CCSelector;

public class CCCallFuncN extends CCFiniteTimeAction {
    private final Object callTarget;
    private final Method method;
    private boolean done;
    private float rest;

    private CCCallFuncN(Object callTarget, String selector) {
        super(0f);
        this.callTarget = callTarget;
        this.method = CCSelector.find(callTarget, selector, Object.class);
    }

    /** target may be any object (a node, a factory...); its public method selector(Object) is looked up now. */
    public static CCCallFuncN action_2(Object target, String selector) {
        return new CCCallFuncN(target, selector);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        done = false;
        rest = 0f;
    }

    @Override
    public void step(float dt) {
        // Calls on the first step, unlike cocos2d, which calls as the action starts.
        if (!done) {
            done = true;
            rest = dt;
            CCSelector.invoke(method, callTarget, target);
        }
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public float overflow() {
        return rest;
    }
}
