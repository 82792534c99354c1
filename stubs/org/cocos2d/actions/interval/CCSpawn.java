/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: runs actions at the same
 * time. Draws nothing. */
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.nodes.CCNode;

/**
 * Steps every unfinished action with the same dt and stops each once done, whereas cocos2d's
 * CCSpawn pads the shorter action with a delay and passes both one time fraction.
 */
public class CCSpawn extends CCIntervalAction {
    private final CCFiniteTimeAction[] actions;
    private final boolean[] finished;
    private float rest;

    private CCSpawn(CCFiniteTimeAction[] actions) {
        super(longest(actions));
        this.actions = actions;
        this.finished = new boolean[actions.length];
    }

    private static float longest(CCFiniteTimeAction[] actions) {
        float d = 0f;
        for (CCFiniteTimeAction a : actions) {
            d = Math.max(d, a.getDuration());
        }
        return d;
    }

    public static CCSpawn actions(CCFiniteTimeAction first, CCFiniteTimeAction... more) {
        CCFiniteTimeAction[] all = new CCFiniteTimeAction[more.length + 1];
        all[0] = first;
        System.arraycopy(more, 0, all, 1, more.length);
        return new CCSpawn(all);
    }

    @Override
    public void start(CCNode aTarget) {
        super.start(aTarget);
        rest = Float.MAX_VALUE;
        for (int i = 0; i < actions.length; i++) {
            finished[i] = false;
            actions[i].start(aTarget);
        }
    }

    @Override
    public void step(float dt) {
        for (int i = 0; i < actions.length; i++) {
            if (!finished[i]) {
                actions[i].step(dt);
                if (actions[i].isDone()) {
                    finished[i] = true;
                    rest = Math.min(rest, actions[i].overflow());
                    actions[i].stop();
                }
            }
        }
    }

    @Override
    public boolean isDone() {
        for (boolean f : finished) {
            if (!f) {
                return false;
            }
        }
        return true;
    }

    @Override
    public float overflow() {
        return rest == Float.MAX_VALUE ? 0f : rest;
    }

    @Override
    public void stop() {
        for (int i = 0; i < actions.length; i++) {
            if (!finished[i]) {
                finished[i] = true;
                actions[i].stop();
            }
        }
    }
}
