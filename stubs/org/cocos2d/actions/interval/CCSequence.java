/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs actions one after
 * another. Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * The first action starts at the sequence's first step, each next one when the previous ends, within the
 * same step and with the time left over (so a CCCallFuncN after a move runs in the tick the move ends).
 * A step that has begun runs to its end even if a callback stops the sequence (e.g. removes the node).
 */
public class CCSequence extends CCIntervalAction {
    private final CCFiniteTimeAction[] actions;
    private int index;
    private boolean begun;
    private boolean done;
    private float rest;

    CCSequence(CCFiniteTimeAction[] actions) {
        super(total(actions));
        this.actions = actions;
    }

    private static float total(CCFiniteTimeAction[] actions) {
        float d = 0f;
        for (CCFiniteTimeAction a : actions) {
            d += a.getDuration();
        }
        return d;
    }

    public static CCSequence actions(CCFiniteTimeAction first, CCFiniteTimeAction... more) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[more.length + 1];
        all[0] = first;
        System.arraycopy(more, 0, all, 1, more.length);
        return new CCSequence(all);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        index = 0;
        begun = false;
        done = false;
        rest = 0f;
    }

    @Override
    public void step(float dt) {
        float left = dt;
        while (index < actions.length) {
            CCFiniteTimeAction a = actions[index];
            if (!begun) {
                a.start(target);
                begun = true;
            }
            a.step(left);
            if (!a.isDone()) {
                return;
            }
            left = a.overflow();
            a.stop();
            index++;
            begun = false;
        }
        done = true;
        rest = left;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    @Override
    public float overflow() {
        return rest;
    }

    @Override
    public void stop() {
        if (begun && index < actions.length) {
            actions[index].stop();
            begun = false;
        }
    }
}
