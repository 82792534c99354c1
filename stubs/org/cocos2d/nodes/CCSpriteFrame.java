/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a named rectangle of a
 * texture (a sprite-sheet frame or a whole image). Draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;

public class CCSpriteFrame {
    private final String name;
    private final CGRect rect;

    public CCSpriteFrame(String name, CGRect rect) {
        this.name = name;
        this.rect = rect;
    }

    public String getName() {
        return name;
    }

    public CGRect getRect() {
        return CGRect.make(rect.origin.x, rect.origin.y, rect.size.width, rect.size.height);
    }

    @Override
    public String toString() {
        return "CCSpriteFrame(" + name + " " + rect + ")";
    }
}
