/*
 * Bullets fired from the cannon: each picks frames by gun type, aims from a launch point, and
 * flies shootLength along its heading with an ease-out before removing itself. The click and combo
 * constructors only build the flicker and flight actions and keep them in fields. Those actions
 * start when chuanTouBulletRun is called, which BulletRingSprite does after its ring animation.
 * The angle-offset constructor starts both at once. getCollisionBox gives a small box near the
 * tip, and isAddNet reports each time the bullet has covered one net radius for its gun level.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;
import com.dalrolio.fishinglife.common.constant.FishConst;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseOut;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.utils.CCFormatter;

public class BulletSprite extends CCSprite
{
    private static final int    BULLET_FRAME_COUNT       = 2;
    private static final String BULLET_FRAME_NAME_PREFIX = "bullet";
    private static final String SKILLBULLET_FRAME_NAME_PREFIX = "bulletskill";
    /**
     * Shots leave from the bottom centre of the screen (half the width, y 0), and each flies 0.9
     * of the screen width.
     */
    private float               startX                   = CCDirector.sharedDirector().winSize().width * 0.5f;
    private float               startY                   = 0.0f;
    private float               shootLength              = CCDirector.sharedDirector().winSize().width * 0.9f;
    private float               glintActionDelay         = 0.05f;
    /**
     * Every flight lasts 4 s whatever its length, slowed toward the end by an ease-out of rate
     * 1.5.
     */
    private float               moveActionDelay          = 4.0f;
    private float               easeOutRate              = 1.5f;
    private boolean             isRemove                 = false;
    /**
     * Created on the first getCollisionBox call and then reused.
     */
    private CGRect              collisionBox;
    /**
     * Heading in radians, counterclockwise from the positive x axis.
     */
    private double              shootAngle;
    private CCAction            glintAction;
    private CCAction            moveAction;
    private int                 gunLevel;
    private int                 gunType;
    /**
     * Point that isAddNet measures distance from; null means the next call records a new one.
     */
    private CGPoint             prePosition              = null;
    private boolean             isComboHit               = false;

    public BulletSprite()
    {

    }

    /**
     * Frames and actions are prepared but not run: the bullet sits at the launch point until
     * chuanTouBulletRun starts the stored glintAction and moveAction.
     */
    public BulletSprite(int gunLevel, int gunType, float clickX, float clickY)
    {
        // 加载子弹闪烁动画
        CCAnimation animation;
        String spriteFrameName;
        
        // Gun type 0 uses the "bullet3" frames; any other type uses "bulletskill" followed by the
        // type number, so each type needs frames under that name.
        if(gunType == 0)
        {
            animation = AnimationManager.getInstance().loadAnimation("bullet3", "bullet3", BULLET_FRAME_COUNT, glintActionDelay);  
            spriteFrameName = CCFormatter.format("bullet3%04d.png", 1);
        }
        else
        {
            animation = AnimationManager.getInstance().loadAnimation(SKILLBULLET_FRAME_NAME_PREFIX
                    + gunType, SKILLBULLET_FRAME_NAME_PREFIX
                    + gunType, BULLET_FRAME_COUNT, glintActionDelay);     
            spriteFrameName = CCFormatter.format(SKILLBULLET_FRAME_NAME_PREFIX + gunType + "%04d.png", 1);
        }
        
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        init(frame);
        CCAnimate animate = CCAnimate.action(animation, false);
        CCAction glintAction = CCRepeatForever.action(animate);

        // 计算子弹发射位置
        setPosition(startX, startY);
        CGPoint startPoint = CGPoint.make(startX, startY);
        CGPoint shootSubPoint = CGPoint.ccpSub(CGPoint.make(clickX, clickY), startPoint);
        // ccpToAngle gives the direction from launch point to click in radians. The rotation turns
        // it into degrees (57.29… is 180 / π), flips it to cocos2d's clockwise sense and adds 90.
        // A shot straight up gets rotation 0, and a shot to the right gets 90.
        float angleTemp = CGPoint.ccpToAngle(shootSubPoint);
        double rotation = -57.295779513082323 * angleTemp + 90;
        setRotation((float) rotation);
        // A click 100 right and 100 above the launch point gives angle π/4, rotation 45, and an
        // end point 0.9 × width × 0.707 right of and above the start. The click sets only
        // direction, never distance.
        float endX = (float) (startX + shootLength * Math.cos(angleTemp));
        float endY = (float) (startY + shootLength * Math.sin(angleTemp));

        // 设置缓速动作
        CCMoveTo moveTo = CCMoveTo.action(moveActionDelay, CGPoint.make(endX, endY));
        CCEaseOut easeOut = CCEaseOut.action_2(moveTo, easeOutRate);
        CCCallFuncN easeOutActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSequence moveAction = CCSequence.actions(easeOut, easeOutActionDone);

        this.shootAngle = angleTemp;
        this.glintAction = glintAction;
        this.moveAction = moveAction;
        this.gunLevel = gunLevel;
        this.gunType = gunType;
    }

    /**
     * Aims like the click constructor, turned by angleDis degrees (positive turns
     * counterclockwise). Both actions start at once and neither is kept in a field.
     */
    public BulletSprite(int gunLevel, int gunType, float clickX, float clickY, int angleDis)
    {
        // 加载子弹闪烁动画
        CCAnimation animation;
        String spriteFrameName;
        
        if(gunType == 0)
        {
            animation = AnimationManager.getInstance().loadAnimation("bullet3", "bullet3", BULLET_FRAME_COUNT, glintActionDelay);
            spriteFrameName = CCFormatter.format("bullet3%04d.png", 1);
        }
        else
        {
            animation = AnimationManager.getInstance().loadAnimation(SKILLBULLET_FRAME_NAME_PREFIX
                    + gunType, SKILLBULLET_FRAME_NAME_PREFIX
                    + gunType, BULLET_FRAME_COUNT, glintActionDelay);     
            spriteFrameName = CCFormatter.format(SKILLBULLET_FRAME_NAME_PREFIX + gunType + "%04d.png", 1);
        }
        
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        init(frame);
        CCAnimate animate = CCAnimate.action(animation, false);
        CCAction glintAction = CCRepeatForever.action(animate);
        runAction(glintAction);

        // 计算子弹发射位置
        setPosition(startX, startY);
        CGPoint startPoint = CGPoint.make(startX, startY);
        CGPoint shootSubPoint = CGPoint.ccpSub(CGPoint.make(clickX, clickY), startPoint);
        // angleDis is converted to radians before being added: 10 gives about 0.1745.
        float angleTemp = (float) (CGPoint.ccpToAngle(shootSubPoint) + angleDis * Math.PI / 180);
        double rotation = -57.295779513082323 * angleTemp + 90;
        setRotation((float) rotation);
        float endX = (float) (startX + shootLength * Math.cos(angleTemp));
        float endY = (float) (startY + shootLength * Math.sin(angleTemp));

        // 设置缓速动作
        CCMoveTo moveTo = CCMoveTo.action(moveActionDelay, CGPoint.make(endX, endY));
        CCEaseOut easeOut = CCEaseOut.action_2(moveTo, easeOutRate);
        CCCallFuncN easeOutActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSequence moveAction = CCSequence.actions(easeOut, easeOutActionDone);
        runAction(moveAction);

        this.shootAngle = angleTemp;
        this.gunLevel = gunLevel;
        this.gunType = gunType;
    }

    /**
     * Here startX and startY are the launch point itself, not a click, and they shadow the fields
     * of the same name. The bullet always flies straight up by shootLength, with its actions held
     * for chuanTouBulletRun.
     */
    public BulletSprite(int gunLevel, int gunType, float startX, float startY, boolean isComboHit)
    {
        // 加载子弹闪烁动画
        CCAnimation animation;
        String spriteFrameName;
        
        if(gunType == 0)
        {
            animation = AnimationManager.getInstance().loadAnimation("bullet3", "bullet3", BULLET_FRAME_COUNT, glintActionDelay);
            spriteFrameName = CCFormatter.format("bullet3%04d.png", 1);
        }
        else
        {
            animation = AnimationManager.getInstance().loadAnimation(SKILLBULLET_FRAME_NAME_PREFIX
                    + gunType, SKILLBULLET_FRAME_NAME_PREFIX
                    + gunType, BULLET_FRAME_COUNT, glintActionDelay);     
            spriteFrameName = CCFormatter.format(SKILLBULLET_FRAME_NAME_PREFIX + gunType + "%04d.png", 1);
        }
        
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
        init(frame);
        CCAnimate animate = CCAnimate.action(animation, false);
        CCAction glintAction = CCRepeatForever.action(animate);

        // 计算子弹发射位置
        setPosition(startX, startY);
        float endX = startX;
        float endY = startY + shootLength;
        // 设置缓速动作
        CCMoveTo moveTo = CCMoveTo.action(moveActionDelay, CGPoint.make(endX, endY));
        CCEaseOut easeOut = CCEaseOut.action_2(moveTo, easeOutRate);
        CCCallFuncN easeOutActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSequence moveAction = CCSequence.actions(easeOut, easeOutActionDone);

        this.isComboHit = isComboHit;
        // π/2 matches the straight-up flight, so getCollisionBox and BulletRingSprite read the
        // true heading.
        this.shootAngle = Math.PI / 2;
        this.glintAction = glintAction;
        this.moveAction = moveAction;
        this.gunLevel = gunLevel;
        this.gunType = gunType;
    }

    public double getShootAngle()
    {
        return shootAngle;
    }

    /**
     * Called by name from a ring's CCCallFuncN, so the name and the Object parameter must stay. It
     * runs the actions that the click and combo constructors stored.
     */
    public void chuanTouBulletRun(Object sender)
    {
        runAction(glintAction);
        runAction(moveAction);
    }

    /**
     * isRemove() reports true from here on, after the bullet leaves its parent.
     */
    public void removeFromLayer(Object sender)
    {
        isRemove = true;
        parent_.removeChild(this, true);
    }

    public int getGunLevel()
    {
        return gunLevel;
    }

    public int getGunType()
    {
        return gunType;
    }

    /**
     * The box is 0.2 of the sprite's width by 0.1 of its height, shifted half the height along the
     * heading so it sits near the tip. With width 20 and height 40 at (100, 200), heading up, it
     * is 4 × 4 at (98, 216). The same CGRect is refilled on each call, so a caller that keeps it
     * sees it move on the next call.
     */
    public CGRect getCollisionBox()
    {
        float width = getContentSize().width;
        float height = getContentSize().height;
        float posX = getPosition().x;
        float posY = getPosition().y;

        if (collisionBox == null)
            collisionBox = CGRect.make(posX - width * 0.1f + height * 0.5f * (float) Math.cos(shootAngle), posY - height * 0.1f + height * 0.5f * (float) Math.sin(shootAngle),
                    width * 0.2f, height * 0.1f);
        else
        {
            collisionBox.set(posX - width * 0.1f + height * 0.5f * (float) Math.cos(shootAngle), posY - height * 0.1f + height * 0.5f * (float) Math.sin(shootAngle),
                    width * 0.2f, height * 0.1f);
        }

        return collisionBox;
    }

    public boolean isRemove()
    {
        return isRemove;
    }

    public void setRemove(boolean isRemove)
    {
        this.isRemove = isRemove;
    }

    /**
     * The first call, and the first after a true result, only records the current position and
     * returns false. Later calls return true once the straight distance from that point exceeds
     * FishConst.netR[gunLevel], so gunLevel must be a valid index there. With a radius of 50 the
     * bullet reports about every 50 units travelled, plus one recording call.
     */
    public boolean isAddNet()
    {
        if (prePosition == null)
            prePosition = getPosition();
        else
        {
            CGPoint nowPosition = getPosition();
            double addNetDistance = Math.hypot(nowPosition.x - prePosition.x, nowPosition.y - prePosition.y);
            if (addNetDistance > FishConst.netR[gunLevel])
            {
                prePosition = null;
                return true;
            }
        }
        return false;
    }
}
