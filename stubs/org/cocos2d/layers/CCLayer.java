/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: a full-window layer that
 * can receive touches. Draws nothing. */
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
    private boolean isTouchEnabled;

    public CCLayer() {
        setAnchorPoint(0f, 0f);
        setContentSize(CCDirector.sharedDirector().winSize());
    }

    /** A touch-enabled layer in the running scene gets the touches no menu claimed. */
    public void setIsTouchEnabled(boolean enabled) {
        isTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return isTouchEnabled;
    }

    public boolean ccTouchesBegan(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesMoved(MotionEvent event) {
        return false;
    }

    public boolean ccTouchesEnded(MotionEvent event) {
        return false;
    }
}
