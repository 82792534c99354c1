/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: the scene-graph node
 * (children in z order, geometry, running actions and scheduled selectors). Draws nothing. */
package org.cocos2d.nodes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.utils.CCSelector;

/**
 * Actions and schedules belong to the node and are kept while it is outside the running scene; the
 * director steps them only while the node is in the running scene. removeChild(child, true) cleans the
 * child's subtree up (stops its actions, drops its schedules).
 */
public class CCNode {
    protected CCNode parent_;

    private final ArrayList<CCNode> children = new ArrayList<CCNode>();
    private int zOrder;
    private int tag = -1;
    private final CGPoint position = CGPoint.make(0, 0);
    private final CGPoint anchorPoint = CGPoint.make(0, 0);
    private final CGSize contentSize = CGSize.make(0, 0);
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float rotation;
    private boolean visible = true;
    private int opacity = 255;

    final ArrayList<CCAction> actions = new ArrayList<CCAction>();
    final ArrayList<Timer> timers = new ArrayList<Timer>();

    static final class Timer {
        final String name;
        final Method method;
        float interval;
        float elapsed;

        Timer(String name, Method method, float interval) {
            this.name = name;
            this.method = method;
            this.interval = interval;
        }
    }

    public CCNode() {
    }

    // ---- tree ----

    public void addChild(CCNode child) {
        addChild(child, child.zOrder);
    }

    /** Children are kept sorted by z; a child joins after the children with the same z. */
    public void addChild(CCNode child, int z) {
        if (child == null) {
            throw new IllegalArgumentException("addChild(null)");
        }
        // The engine rejects a child that already has a parent; this stub moves it instead.
        if (child.parent_ != null) {
            // Keep it a tree: a node added again leaves its old place (without cleanup).
            child.parent_.children.remove(child);
        }
        int i = children.size();
        while (i > 0 && children.get(i - 1).zOrder > z) {
            i--;
        }
        child.zOrder = z;
        child.parent_ = this;
        children.add(i, child);
    }

    /** Detaches the child; with cleanup its subtree's actions are stopped and its schedules dropped. */
    public void removeChild(CCNode child, boolean cleanup) {
        if (child == null || child.parent_ != this) {
            return;
        }
        children.remove(child);
        child.parent_ = null;
        if (cleanup) {
            child.cleanup();
        }
    }

    public void removeSelf() {
        if (parent_ != null) {
            parent_.removeChild(this, true);
        }
    }

    public CCNode getParent() {
        return parent_;
    }

    /** A copy of the children in z order. */
    public List<CCNode> getChildren() {
        // Unlike the engine, which returns its live list, changes made to this copy never reach
        // the node.
        return new ArrayList<CCNode>(children);
    }

    ArrayList<CCNode> childrenRef() {
        return children;
    }

    public int getZOrder() {
        return zOrder;
    }

    /** Stops all actions and drops all schedules of this node and its descendants. */
    public void cleanup() {
        stopAllActions();
        timers.clear();
        for (CCNode c : new ArrayList<CCNode>(children)) {
            c.cleanup();
        }
    }

    // ---- geometry and display ----

    public void setPosition(float x, float y) {
        position.x = x;
        position.y = y;
    }

    public void setPosition(CGPoint p) {
        setPosition(p.x, p.y);
    }

    /** A copy of the position. */
    public CGPoint getPosition() {
        return CGPoint.make(position.x, position.y);
    }

    public void setAnchorPoint(float x, float y) {
        anchorPoint.x = x;
        anchorPoint.y = y;
    }

    public void setAnchorPoint(CGPoint p) {
        setAnchorPoint(p.x, p.y);
    }

    /** A copy of the content size. */
    public CGSize getContentSize() {
        return CGSize.make(contentSize.width, contentSize.height);
    }

    public void setContentSize(CGSize size) {
        contentSize.width = size.width;
        contentSize.height = size.height;
    }

    public void setScale(float s) {
        scaleX = s;
        scaleY = s;
    }

    public void setScaleX(float s) {
        scaleX = s;
    }

    public void setScaleY(float s) {
        scaleY = s;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    /** Degrees, clockwise. */
    public void setRotation(float degrees) {
        rotation = degrees;
    }

    public float getRotation() {
        return rotation;
    }

    public void setVisible(boolean v) {
        visible = v;
    }

    public boolean getVisible() {
        return visible;
    }

    public void setTag(int t) {
        tag = t;
    }

    public int getTag() {
        return tag;
    }

    /** 0..255, changed by CCFadeIn/CCFadeOut. */
    public void setOpacity(int o) {
        opacity = Math.max(0, Math.min(255, o));
    }

    /** The stand-in renders nothing. */
    public void draw(GL10 gl) {
    }

    /**
     * Converts a point in the running scene's (world, GL) coordinates into this node's local space,
     * whose origin is the bottom-left corner of its content box; goes through every ancestor's
     * position, rotation, scale and anchor point.
     */
    public CGPoint convertToNodeSpace(CGPoint world) {
        ArrayList<CCNode> chain = new ArrayList<CCNode>();
        for (CCNode n = this; n != null; n = n.parent_) {
            chain.add(n);
        }
        float x = world.x;
        float y = world.y;
        for (int i = chain.size() - 1; i >= 0; i--) {
            CCNode n = chain.get(i);
            x -= n.position.x;
            y -= n.position.y;
            if (n.rotation != 0f) {
                double r = Math.toRadians(n.rotation);
                float c = (float) Math.cos(r);
                float s = (float) Math.sin(r);
                float nx = x * c - y * s;
                float ny = x * s + y * c;
                x = nx;
                y = ny;
            }
            x /= n.scaleX;
            y /= n.scaleY;
            x += n.anchorPoint.x * n.contentSize.width;
            y += n.anchorPoint.y * n.contentSize.height;
        }
        return CGPoint.make(x, y);
    }

    // ---- actions ----

    /** Starts the action on this node (it advances only while the node is in the running scene). Running an action that already runs here restarts it. */
    public CCAction runAction(CCAction action) {
        if (action == null) {
            throw new IllegalArgumentException("runAction(null)");
        }
        actions.remove(action);
        action.start(this);
        actions.add(action);
        return action;
    }

    public void stopAction(CCAction action) {
        if (actions.remove(action)) {
            action.stop();
        }
    }

    public void stopAllActions() {
        ArrayList<CCAction> copy = new ArrayList<CCAction>(actions);
        actions.clear();
        for (CCAction a : copy) {
            a.stop();
        }
    }

    // ---- scheduled selectors ----

    /** Calls this node's public method {@code selector(float dt)} on every tick. */
    public void schedule(String selector) {
        schedule(selector, 0f);
    }

    /** Calls this node's public method {@code selector(float dt)} every {@code interval} seconds (0 = every tick). */
    public void schedule(String selector, float interval) {
        for (Timer t : timers) {
            if (t.name.equals(selector)) {
                t.interval = interval;
                return;
            }
        }
        timers.add(new Timer(selector, CCSelector.find(this, selector, float.class), interval));
    }

    // ---- called by CCDirector on each tick ----

    boolean isUnder(CCNode root) {
        CCNode n = this;
        while (n.parent_ != null) {
            n = n.parent_;
        }
        return n == root;
    }

    void stepActions(float dt) {
        for (CCAction a : new ArrayList<CCAction>(actions)) {
            if (!actions.contains(a)) {
                continue; // stopped by an earlier callback of this tick
            }
            a.step(dt);
            if (a.isDone() && actions.remove(a)) {
                a.stop();
            }
        }
    }

    void stepTimers(float dt, CCNode root) {
        for (Timer t : new ArrayList<Timer>(timers)) {
            if (!timers.contains(t) || !isUnder(root)) {
                continue;
            }
            t.elapsed += dt;
            if (t.interval <= 0f) {
                t.elapsed = 0f;
                CCSelector.invoke(t.method, this, dt);
            } else if (t.elapsed >= t.interval) {
                float e = t.elapsed;
                t.elapsed = 0f;
                CCSelector.invoke(t.method, this, e);
            }
        }
    }
}
