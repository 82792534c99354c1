/*
 * A balloon fish whose size tracks a coin count out of MAXCOINS. Each hit adds coins and plays a
 * pulse animation. Once hits stop, reduceCoins bleeds coins back off as flying gold sprites and
 * shrinks the fish.
 */
package com.dalrolio.fishinglife.common.sprite;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.types.CGPoint;

public class BalloonFishSprite extends SpecialFishSprite
{
    public static final int     MAXCOINS         = 300;

    private int                 nowCoins         = 100;

    private int                 gunLevel         = 0;
    private long                hitTime          = 0;
    private long                reduceCoinsTime  = 0;

    /**
     * Declared after nowCoins, so it starts at 100 / 300 ≈ 0.333; the float cast keeps the
     * division from truncating to 0.
     */
    private float               scale            = (float) nowCoins / MAXCOINS;

    public BalloonFishSprite(int fishId, float delay, CGPoint[] bezierPoint, float bezierDuration)
    {
        super(fishId, delay, bezierPoint, bezierDuration);
        setScale(scale);
    }

    @Override
    public void beHitted()
    {
        // The step grows with each hit unless setGunLevel resets it: from gunLevel 0, three hits
        // add 1 + 2 + 3, taking 100 coins to 106.
        gunLevel++;
        nowCoins += gunLevel;
        hitTime = System.currentTimeMillis();
        playBalloonFishBeHittedAnimation();
    }

    private void playBalloonFishBeHittedAnimation()
    {
        // 播放缩放动画
        scale = (float) nowCoins / MAXCOINS;
        CCScaleTo bigScaleTo = CCScaleTo.action(0.1f, 1.3f * scale);
        CCScaleTo smallScaleTo = CCScaleTo.action(0.1f, scale);
        // Five pulses of 0.2 s each between 1.3 × scale and scale, about one second in all;
        // vibrateOver then sets the exact scale again.
        CCRepeat repeat = CCRepeat.action(CCSequence.actions(bigScaleTo, smallScaleTo), 5);
        CCCallFuncN RepeatDone = CCCallFuncN.action_2(this, "vibrateOver");
        CCSequence SequenceAction = CCSequence.actions(repeat, RepeatDone);
        runAction(SequenceAction);
    }

    public void vibrateOver(Object sender)
    {
        setScale(scale);
    }

    public void removeFromLayer()
    {
        isRemove = true;
        parent_.removeChild(this, true);
    }

    public void reduceCoins()
    {
        long nowTime = System.currentTimeMillis();
        // Coins bleed only after 3 s without a hit, only above 100 coins, and at most once per 200
        // ms: 106 steps to 104, 102, 100 and stops, while 101 drops once to 99.
        if (nowTime - hitTime > 3000 && nowCoins > 100 && nowTime - reduceCoinsTime > 200)
        {
            nowCoins -= 2;
            reduceCoinsTime = System.currentTimeMillis();
            // 添加贝塞尔曲线动作实例
            BeizerGoldSprite beizerGoldSprite = new BeizerGoldSprite(getPosition().x, getPosition().y);
            parent_.addChild(beizerGoldSprite);

            // 播放缩放动画
            scale = (float) nowCoins / MAXCOINS;
            setScale(scale);
        }

    }

    public int getNowCoins()
    {
        return nowCoins;
    }

    public void setGunLevel(int gunLevel)
    {
        this.gunLevel = gunLevel;
    }

}
