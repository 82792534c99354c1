/*
 * A spinning gold coin that hops from a start point along a random arc to the left or right while
 * shrinking, then removes itself from its parent. The constructor starts two actions on the sprite
 * at once. One is an endless frame loop for the spin. The other is a one-second sequence that runs
 * the arc and the shrink together, then calls removeFromLayer.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;

import java.util.Random;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBezierTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.CCFormatter;

public class BeizerGoldSprite extends CCSprite
{
    private static final int    GOLD_FRAME_COUNT       = 5;
    private static final String GOLD_FRAME_NAME_PREFIX = "gold1";
    private float               delay                  = 0.05f;
    /**
     * Field initializers run before the constructor body, so these screen sizes and the Random are
     * ready when the constructor calls getCCBezierToByStartPos.
     */
    private float               screenWidth            = CCDirector.sharedDirector().winSize().width;
    private float               screenHeight           = CCDirector.sharedDirector().winSize().height;
    private Random              random                 = new Random();
    private float               bezierDuration         = 1.0f;

    public BeizerGoldSprite(float startX, float startY)
    {
        setPosition(startX, startY);

        // 加载金币旋转动画
        CCAnimation goldAnimation = AnimationManager.getInstance().loadAnimation(GOLD_FRAME_NAME_PREFIX, GOLD_FRAME_NAME_PREFIX, GOLD_FRAME_COUNT, delay);
        // Gives "gold1" followed by 0001 and ".png", the first spin frame, so the sprite shows a
        // coin before the loop starts.
        String spriteFrameName = CCFormatter.format(GOLD_FRAME_NAME_PREFIX + "%04d.png", 1);
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        init(frame);
        CCAnimate goldAnimate = CCAnimate.action(goldAnimation, false);
        CCAction rollAction = CCRepeatForever.action(goldAnimate);
        runAction(rollAction);

        // 设置贝塞尔曲线动作
        CCBezierTo BezierToAction = getCCBezierToByStartPos(startX, startY);
        CCScaleTo scaleTo = CCScaleTo.action(bezierDuration, 0.01f);

        CCSpawn spawn = CCSpawn.actions(BezierToAction, scaleTo);
        // CCCallFuncN calls removeFromLayer by its name, so renaming it or changing its single
        // Object parameter breaks the removal.
        CCCallFuncN spawnDone = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSequence sequence = CCSequence.actions(spawn, spawnDone);
        runAction(sequence);
    }

    private CCBezierTo getCCBezierToByStartPos(float startX, float startY)
    {
        // Even or odd picks the direction. Height falls in [0.2, 0.325) of the screen height and
        // width in [0.12, 0.296) of the screen width; on an 800 × 480 screen that is 96 to 155 up
        // and 96 to 235 across. Random.nextInt throws if a bound casts to 0, so the screen must be
        // at least 8 units tall and 6 wide.
        int leftOrRight = random.nextInt(1000);
        float randHeight = screenHeight * 0.2f + random.nextInt((int) (screenHeight * 0.125f));
        float randWidth = 0.12f * screenWidth + random.nextInt((int) (0.176f * screenWidth));
        CCBezierConfig bezierConfig = new CCBezierConfig();
        if (leftOrRight % 2 == 0)
        {
            // Both control points sit randHeight above the start and the end lies at the start
            // height, so the coin rises, travels sideways and lands level with where it began.
            bezierConfig.controlPoint_1 = CGPoint.ccp(startX, startY + randHeight);
            bezierConfig.controlPoint_2 = CGPoint.ccp(startX + randWidth, startY + randHeight);
            bezierConfig.endPosition = CGPoint.ccp(startX + randWidth, startY);

        } else
        {
            bezierConfig.controlPoint_1 = CGPoint.ccp(startX, startY + randHeight);
            bezierConfig.controlPoint_2 = CGPoint.ccp(startX - randWidth, startY + randHeight);
            bezierConfig.endPosition = CGPoint.ccp(startX - randWidth, startY);
        }
        return CCBezierTo.action_2(bezierDuration, bezierConfig);
    }

    public void removeFromLayer(Object sender)
    {
        parent_.removeChild(this, true);
    }
}
