/* Stand-in for the cocos2d-android engine (org.cocos2d), which no registry serves: the root node that the
 * director runs. Draws nothing. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode {
    public CCScene() {
        setAnchorPoint(0f, 0f);
        setContentSize(CCDirector.sharedDirector().winSize());
    }

    public static CCScene node_2() {
        return new CCScene();
    }
}
