/*
 * Builds a static sprite showing one frame of the "add1" frame sequence, chosen by goldNum.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.utils.CCFormatter;

//继承于 CCSprite
public class GoldPromptCashSprite extends CCSprite {

    private static final int GOLDNUM_FRAME_COUNT = 10;
    private static final String GOLDNUM_FRAME_NAME_PREFIX = "add1";

    public GoldPromptCashSprite(int goldNum) {
        // The returned animation is discarded; the frame is then looked up by name in the shared
        // frame cache. For example, goldNum 3 gives "add10003.png".
        AnimationManager.getInstance().loadAnimation(GOLDNUM_FRAME_NAME_PREFIX, GOLDNUM_FRAME_NAME_PREFIX,
                GOLDNUM_FRAME_COUNT, 2.0f);
        String spriteFrameName = CCFormatter.format(GOLDNUM_FRAME_NAME_PREFIX + "%04d.png", goldNum);
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        init(frame);
    }

}
