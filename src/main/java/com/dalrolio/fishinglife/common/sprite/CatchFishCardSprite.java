/*
 * A catch card that drops in from above the screen and slides back up, then removes itself. It
 * shows the fish's first frame, a stamp for a new fish or a new record, and the given length and
 * weight texts. On removal it tells its parent, which must be a FishingLayer, through
 * setAddCard(true).
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;
import com.dalrolio.fishinglife.common.view.FishingLayer;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.utils.CCFormatter;

public class CatchFishCardSprite extends CCSprite
{
    private static final int            FISH_FRAME_COUNT       = 8;
    private static final String         FISH_FRAME_NAME_PREFIX = "fish";
    private float                       screenWidth            = CCDirector.sharedDirector().winSize().width;
    private float                       screenHeight           = CCDirector.sharedDirector().winSize().height;
    private boolean                     isRemove               = false;
    private CCSprite                    fishPhotoSprite;
    private CCSprite                    stampSprite;
    private CCLabel                     lengthLabel;
    private CCLabel                     weightLabel;
    private CCAction                    moveAction;

    public CatchFishCardSprite(int fishId, boolean isNewFish, String length, String weight)
    {
        super("images/UI/main/catched_fish_data.png");
        CGSize size = getContentSize();
        // Centred with its bottom edge on the top of the screen, so it starts just out of view.
        setPosition(screenWidth * 0.5f, screenHeight + size.height * 0.5f);

        // 显示鱼的照片
        AnimationManager.getInstance().loadAnimation(FISH_FRAME_NAME_PREFIX + fishId, FISH_FRAME_NAME_PREFIX + fishId, FISH_FRAME_COUNT,
                2.0f);
        // The animation returned above is not used; the card shows frame 0001 of the fish as a
        // still picture on its left quarter.
        String spriteFrameName = CCFormatter.format(FISH_FRAME_NAME_PREFIX + fishId + "%04d.png", 1);
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        fishPhotoSprite = CCSprite.sprite(frame);
        addChild(fishPhotoSprite);
        fishPhotoSprite.setPosition(size.width * 0.25f, size.height * 0.5f);

        // Fish 8 and 9 show at 0.8, fish 10 and 11 at 0.7, fish 17 at 0.9, and all others at full
        // size.
        switch (fishId)
        {
            case 8:
                fishPhotoSprite.setScale(0.8f);
                break;
            case 9:
                fishPhotoSprite.setScale(0.8f);
                break;
            case 10:
                fishPhotoSprite.setScale(0.7f);
                break;
            case 11:
                fishPhotoSprite.setScale(0.7f);
                break;
            case 17:
                fishPhotoSprite.setScale(0.9f);
                break;
            default:
                break;
        }

        // 显示邮戳
        if (isNewFish)
        {
            stampSprite = CCSprite.sprite("images/UI/main/newfish.png");
        } else
        {
            stampSprite = CCSprite.sprite("images/UI/main/newrecord.png");
        }
        addChild(stampSprite);
        // Centred on the card's right edge at its bottom, tilted 10 degrees counterclockwise,
        // since positive rotation in cocos2d is clockwise.
        stampSprite.setPosition(size.width * 0.95f, 0);
        stampSprite.setRotation(-10);

        // 显示捕捉记录

        // 长度
        lengthLabel = CCLabel.makeLabel(length, "", 25);
        addChild(lengthLabel);
        // Anchor (1, 0) pins each label's bottom-right corner, so both texts end at 0.73 of the
        // card width whatever their length.
        lengthLabel.setAnchorPoint(1, 0);
        lengthLabel.setColor(ccColor3B.ccYELLOW);
        lengthLabel.setPosition(size.width * 0.73f, size.height * 0.52f);
        // 重量
        weightLabel = CCLabel.makeLabel(weight, "", 25);
        addChild(weightLabel);
        weightLabel.setAnchorPoint(1, 0);
        weightLabel.setColor(ccColor3B.ccYELLOW);
        weightLabel.setPosition(size.width * 0.73f, size.height * 0.2f);

        // 显示向下移动的动画
        CCMoveTo down = CCMoveTo.action(1.0f, CGPoint.ccp(screenWidth * 0.5f, screenHeight - size.height * 0.5f));

        // 显示向上移动的动画
        CCMoveTo up = CCMoveTo.action(0.8f, CGPoint.ccp(screenWidth * 0.5f, screenHeight + size.height * 0.5f));
        CCCallFuncN upDone = CCCallFuncN.action_2(this, "removeFromLayer");

        // The drop takes 1 s and stops with the card's top edge on the screen top. The rise starts
        // straight away and takes 0.8 s back to the start point, and then removeFromLayer runs.
        moveAction = CCSequence.actions(down, up, upDone);
        if (!isRemove)
            runAction(moveAction);
    }

    public void removeFromLayer(Object sender)
    {
        // The layer is kept in a local because removeChild detaches the card, and setAddCard must
        // still reach the layer afterwards; the cast fails unless the parent is a FishingLayer.
        FishingLayer fishingLayer = (FishingLayer) parent_;
        fishingLayer.removeChild(this, true);
        isRemove = true;
        fishingLayer.setAddCard(true);
    }

    public boolean isRemove()
    {
        return isRemove;
    }

}
