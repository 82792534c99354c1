/*
 * A one-shot ring flash shown where a held bullet is launched. It plays its six frames once (0.3 s
 * at 0.05 s each), then calls chuanTouBulletRun on the bullet it was given to start that bullet's
 * stored flicker and flight, and finally removes itself. The bullet therefore waits until the ring
 * animation ends.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.utils.CCFormatter;

public class BulletRingSprite extends CCSprite
{
    private static final int    RING_FRAME_COUNT       = 6;
    private static final String RING_FRAME_NAME_PREFIX = "bulletring3";
    private float               delay                  = 0.05f;
    /**
     * Horizontal screen centre, the same x that BulletSprite fires from.
     */
    private float               startX                 = CCDirector.sharedDirector().winSize().width * 0.5f;

    public BulletRingSprite(CCSprite sprite)
    {
        // 加载子弹光圈动画
        CCAnimation ringAnimation = AnimationManager.getInstance().loadAnimation(RING_FRAME_NAME_PREFIX, RING_FRAME_NAME_PREFIX, RING_FRAME_COUNT, delay);
        String spriteFrameName = CCFormatter.format(RING_FRAME_NAME_PREFIX + "%04d.png", 1);
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        init(frame);
        CCAnimate ringAnimate = CCAnimate.action(ringAnimation, false);
        // The target is the bullet, not the ring, and the method is found by its name. The bullet
        // must therefore be a BulletSprite whose constructor kept its actions in fields.
        CCCallFuncN ringAnimateDone = CCCallFuncN.action_2(sprite, "chuanTouBulletRun");
        CCCallFuncN removeFuncN = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSequence ringAction = CCSequence.actions(ringAnimate, ringAnimateDone, removeFuncN);

        // 计算穿透光圈的位置
        double shootAngle = ((BulletSprite) sprite).getShootAngle();
        setPosition((float) (startX + 80.00 * Math.cos(shootAngle)), (float) (80.00 * Math.sin(shootAngle)));
        runAction(ringAction);

    }

    public BulletRingSprite(CCSprite sprite, float startX, float startY)
    {
        // 加载子弹光圈动画
        CCAnimation ringAnimation = AnimationManager.getInstance().loadAnimation(RING_FRAME_NAME_PREFIX, RING_FRAME_NAME_PREFIX, RING_FRAME_COUNT, delay);
        String spriteFrameName = CCFormatter.format(RING_FRAME_NAME_PREFIX + "%04d.png", 1);
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        init(frame);
        CCAnimate ringAnimate = CCAnimate.action(ringAnimation, false);
        CCCallFuncN ringAnimateDone = CCCallFuncN.action_2(sprite, "chuanTouBulletRun");
        CCCallFuncN removeFuncN = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSequence ringAction = CCSequence.actions(ringAnimate, ringAnimateDone, removeFuncN);
        // 设置穿透光圈的位置
        setPosition(startX, startY);
        runAction(ringAction);
    }

    public void removeFromLayer(Object sender)
    {
        parent_.removeChild(this, true);
    }
}
