/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a menu item that calls
 * target.selector(item) when activated. Draws nothing. */
package org.cocos2d.menus;

import java.lang.reflect.Method;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.utils.CCSelector;

public class CCMenuItem extends CCNode {
    private final Object target;
    private final Method selector;

    /** target/selector may be null (an item without a callback). */
    protected CCMenuItem(Object target, String selector) {
        setAnchorPoint(0.5f, 0.5f);
        this.target = target;
        this.selector = (target != null && selector != null) ? CCSelector.find(target, selector, Object.class) : null;
    }

    /** Calls target.selector(this), if the item has a target. */
    public void activate() {
        if (selector != null) {
            CCSelector.invoke(selector, target, this);
        }
    }
}
