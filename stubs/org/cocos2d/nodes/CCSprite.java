/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a sprite, sized from its
 * image in assets/ or from its sprite frame. Draws nothing. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
    private CCSpriteFrame displayedFrame;

    public CCSprite() {
        setAnchorPoint(0.5f, 0.5f);
    }

    /** A sprite of a whole image, path relative to assets/ (e.g. "images/UI/main/lock.png"); throws if it is missing. */
    public CCSprite(String path) {
        this();
        CGSize s = Assets.imageSize(path);
        setDisplayFrame(new CCSpriteFrame(path, CGRect.make(0, 0, s.width, s.height)));
    }

    public static CCSprite sprite(String path) {
        return new CCSprite(path);
    }

    public static CCSprite sprite(CCSpriteFrame frame) {
        CCSprite s = new CCSprite();
        s.init(frame);
        return s;
    }

    /** Shows the frame and takes its size (position, anchor and scale are left as they are). */
    public void init(CCSpriteFrame frame) {
        setDisplayFrame(frame);
    }

    public void setDisplayFrame(CCSpriteFrame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("null sprite frame (a name missing from the loaded .plist files?)");
        }
        displayedFrame = frame;
        setContentSize(frame.getRect().size);
    }

    public CCSpriteFrame displayedFrame() {
        return displayedFrame;
    }
}
