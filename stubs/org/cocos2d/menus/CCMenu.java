/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a layer of menu items that
 * hit-tests touches (in world space) and activates the touched item. Draws nothing. */
package org.cocos2d.menus;

import java.util.List;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

/** Touch-enabled by default; placed at the window's centre unless moved; anchor (0,0). */
public class CCMenu extends CCLayer {
    private CCMenuItem selectedItem;

    private CCMenu(CCMenuItem... items) {
        setIsTouchEnabled(true);
        CGSize win = CCDirector.sharedDirector().winSize();
        setPosition(win.width / 2f, win.height / 2f);
        for (CCMenuItem item : items) {
            addChild(item);
        }
    }

    public static CCMenu menu(CCMenuItem... items) {
        return new CCMenu(items);
    }

    /** Lays the items out in a row, padding apart, centred on the menu's origin. */
    public void alignItemsHorizontally(float padding) {
        List<CCNode> items = getChildren();
        float width = -padding;
        for (CCNode item : items) {
            width += item.getContentSize().width * item.getScaleX() + padding;
        }
        float x = -width / 2f;
        for (CCNode item : items) {
            float w = item.getContentSize().width * item.getScaleX();
            item.setPosition(x + w / 2f, 0f);
            x += w + padding;
        }
    }

    /** The topmost visible item under the GL point, or null. */
    private CCMenuItem itemForTouch(CGPoint glPoint) {
        List<CCNode> items = getChildren();
        for (int i = items.size() - 1; i >= 0; i--) {
            CCNode n = items.get(i);
            if (!(n instanceof CCMenuItem) || !n.getVisible()) {
                continue;
            }
            CGPoint local = n.convertToNodeSpace(glPoint);
            CGSize size = n.getContentSize();
            if (local.x >= 0 && local.y >= 0 && local.x <= size.width && local.y <= size.height) {
                return (CCMenuItem) n;
            }
        }
        return null;
    }

    /** ACTION_DOWN: true (the touch is claimed) when an item is hit. */
    public boolean touchBegan(CGPoint glPoint) {
        selectedItem = itemForTouch(glPoint);
        return selectedItem != null;
    }

    /** ACTION_UP: activates the item if the touch ends over the item it began on. */
    public void touchEnded(CGPoint glPoint) {
        CCMenuItem item = selectedItem;
        selectedItem = null;
        if (item != null && itemForTouch(glPoint) == item) {
            item.activate();
        }
    }

    public void touchCancelled() {
        selectedItem = null;
    }
}
