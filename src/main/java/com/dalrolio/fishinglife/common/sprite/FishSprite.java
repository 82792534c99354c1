/*
 * Represents one swimming fish on the fishing layer. An eight-frame swim animation repeats forever
 * while a speed-wrapped path action (a straight move or a cubic Bezier) carries the fish, and that
 * path ends by calling removeFromLayer, as does the catch animation. Failed catches and freezes
 * change the path speed through the shared CCSpeed wrapper. recoverFishSwimSpeed and fishUnfreeze
 * compare stored timestamps with the clock, so they undo those states only when they are called
 * after the delay has passed. getCollisionBox turns per-id tables into a rectangle that follows
 * the fish's position and rotation.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;
import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.view.FishingLayer;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBezierTo;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRepeat;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.utils.CCFormatter;

public class FishSprite extends CCSprite {
    /**
     * Numbered from 1; it indexes the FishConst tables as fishId - 1 and selects frames, ice
     * scale, collision handling, big-fish counting and gold fish spawning.
     */
    protected int                        fishId;
    // 一些常量定义
    protected static final int           FISH_FRAME_COUNT               = 8;
    protected static final String        FISH_FRAME_NAME_PREFIX         = "fish";
    /**
     * Set together with catchFailTime by fishBeCatchedFail and cleared by recoverFishSwimSpeed
     * once the speed is restored.
     */
    protected boolean                     catchFail;
    protected long                        catchFailTime                  = 0;
    // 鱼运动的action和游动的action
    protected CCAction                   swimAction;
    protected CCAction                  swingAction;
    /**
     * Set by removeFromLayer before the node leaves the layer, and read through isRemove().
     */
    protected boolean                     isRemove                            = false;
    // 待碰撞检测的矩形边界范围，图片的宽和高（单位：像素）
    private CGRect                        collisionBox;
    
    private boolean isFreeze = false;   //是否被冻住
    
    /**
     * Clock time when the fish was frozen; fishUnfreeze thaws it once more than 5000 ms have
     * passed.
     */
    private long freezeTime = 0;
    
    /**
     * Ice overlay added to the parent as a sibling of the fish, so removeFromLayer and
     * fishUnfreeze must remove it from the parent separately.
     */
    private CCSprite freezeSprite = null;
    
    private boolean isChange = false;      //是否会转化为金鱼
    private boolean isCatched=false;        //鱼是否被捕到
    
    /**
     * Start point, two control points and end point of the curve; fishChangeGoldFish reuses the
     * last three for the fish it spawns.
     */
    private CGPoint[] bezierPoint;

    public FishSprite() {
    }

    /**
     * The move starts from whatever position the caller has already set, because this constructor
     * never sets a position.
     */
    public FishSprite(int fishId, float delay, CCMoveTo moveTo) {
        // 保存鱼的id
        this.fishId = fishId;
        // 设置鱼的游动动画
        CCAnimation animation = AnimationManager.getInstance().loadAnimation(
                FISH_FRAME_NAME_PREFIX + fishId, FISH_FRAME_NAME_PREFIX + fishId, FISH_FRAME_COUNT, delay);
        // Names the first frame, for example fishId 3 gives "fish30001.png".
        String spriteFrameName = CCFormatter.format(FISH_FRAME_NAME_PREFIX + fishId + "%04d.png", 1);
        // 注意：这里不要直接给它加载一张png图片
        // 而应该从缓存里获取
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);

        init(frame);

        // 创建动画
        CCAnimate animate = CCAnimate.action(animation, false);
        // 鱼游动的action
        CCAction swingAction = CCRepeatForever.action(animate);
        // 让鱼移出屏幕后，自己删除自己。
        CCCallFuncN moveToActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
        // Wrapping the path in CCSpeed at 1.0 lets the catch-fail and freeze methods slow it down
        // or speed it up later without rebuilding it.
        this.swimAction = CCSpeed.action(CCSequence.actions(moveTo, moveToActionDone), 1.0f);
        this.swingAction = swingAction;
        // 运行动画
        fishMove();
    }

    /**
     * bezierPoint needs at least four entries. The sprite is placed at entry 0 before the curve
     * runs, because CCBezierTo moves from the node's current position through the control points
     * to the end.
     */
    public FishSprite(int fishId, float delay, CGPoint[] bezierPoint, float bezierDuration) {
        // 保存鱼的id
        this.fishId = fishId;
        // 设置鱼的游动动画
        CCAnimation animation = AnimationManager.getInstance().loadAnimation(
                FISH_FRAME_NAME_PREFIX + fishId, FISH_FRAME_NAME_PREFIX + fishId, FISH_FRAME_COUNT, delay);
        String spriteFrameName = CCFormatter.format(FISH_FRAME_NAME_PREFIX + fishId + "%04d.png", 1);
        // 注意：这里不要直接给它加载一张png图片
        // 而应该从缓存里获取
        CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);

        init(frame);

        // 创建动画
        CCAnimate animate = CCAnimate.action(animation, false);
        // 鱼游动的action
        CCAction swingAction = CCRepeatForever.action(animate);

        // 鱼移动的action
        CCBezierConfig bezierConfig = new CCBezierConfig();

        // 根据输入点初始化一些变量  bezierPoint[0]是开始点
        setPosition(bezierPoint[0]);
        bezierConfig.controlPoint_1 = bezierPoint[1];
        bezierConfig.controlPoint_2 = bezierPoint[2];
        bezierConfig.endPosition = bezierPoint[3];
        CCBezierTo bezierTo = CCBezierTo.action_2(bezierDuration, bezierConfig);
        CCCallFuncN bezierToActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSpeed swimAction = CCSpeed.action(CCSequence.actions(bezierTo, bezierToActionDone), 1.0f);
        this.bezierPoint = bezierPoint;
        this.swimAction = swimAction;
        this.swingAction = swingAction;

        // 运行动画
        fishMove();
    }

    /**
     * Runs the path and the frame loop at the same time; each parameterised constructor calls this
     * once.
     */
    public void fishMove() {
        runAction(swimAction);
        runAction(swingAction);
    }

    /**
     * Stops both actions and then replays the swim frames quickly 15 times before removeFromLayer
     * runs. Ids 9 to 11 are also flagged so that their removal may spawn a gold fish.
     */
    public void fishBeCatched() {
        // 先停止自己的动作
        stopAction(swimAction);
        stopAction(swingAction);

        // 让鱼执行的action

        CCAnimation oldAnimation = AnimationManager.getInstance().loadAnimation(
                FISH_FRAME_NAME_PREFIX + fishId,
                FISH_FRAME_NAME_PREFIX + fishId, FISH_FRAME_COUNT, 0.0f);

        // Reuses the swim frames with the loaded delay scaled by 0.06, so the frames flip much
        // faster than while swimming.
        CCAnimation catchAnimation = CCAnimation.animation("fishbecatched", oldAnimation.delay() * 0.06f,
                oldAnimation.frames());
        CCRepeat catchAction = CCRepeat.action(CCAnimate.action(catchAnimation), 15);

        // 鱼被捕捉完毕后，自己删除自己。
        CCCallFuncN catchActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
        CCSequence sequenceAction = CCSequence.actions(catchAction, catchActionDone);
        runAction(sequenceAction);

        if(fishId>8&&fishId<12){
            isChange = true;
        }
        isCatched=true;
    }

    /**
     * Speeds the path to 1.5x; recoverFishSwimSpeed restores 1x once more than 500 ms have passed
     * and the fish is not frozen.
     */
    public void fishBeCatchedFail() {
        catchFailTime = System.currentTimeMillis();
        catchFail = true;
        ((CCSpeed) swimAction).setSpeed(1.5f);
    }
    
    /**
     * 鱼恢复原来的移动速度，用于被捕捉失败使用（或者被捕捉成功但没有捕捉到）
     */
    public void  recoverFishSwimSpeed(){
        // Does nothing unless a catch failed. While the fish is frozen the speed stays at 0. For
        // example, after a failure at time t, a call at t+300 ms changes nothing and a call at
        // t+600 ms restores 1x.
        if(!catchFail)
            return;
        else if(catchFail && !isFreeze && (System.currentTimeMillis() - catchFailTime > 500)){
            ((CCSpeed) swimAction).setSpeed(1.0f);
            catchFail = false;
        }
            
    }

    /**
     * The speed and swing changes happen on every call, but the overlay and timestamp are set only
     * on the first freeze. Repeated calls therefore neither stack ice nor extend the 5 s timer.
     */
    public void fishBeFroze() {
        //当前位置
        CGPoint position = this.getPosition();
        
        //停止swing
        stopAction(swingAction);
        
      //减速
        ((CCSpeed) swimAction).setSpeed(0.0f);
        if (!isFreeze && freezeSprite == null) {
            freezeTime = System.currentTimeMillis();
            isFreeze = true;
            
            freezeSprite = CCSprite.sprite("bing_dong.png");
            freezeSprite.setPosition(position);

            // 冰块与鱼保持相同的旋转角度
            freezeSprite.setRotation(this.getRotation());
            
            // 根据鱼的种类缩放冰块图片
            float scale = 0.5f;
            // Ids 1–4 get 0.3, 5–8 get 0.5, 9, 12 and 15–17 get 0.8, and 10, 11, 13 and 14 get
            // 1.0.
            switch (fishId) {
            //1-4号鱼
            case 1:
            case 2:
            case 3:
            case 4:
                scale = 0.3f;
                break;
            //5-8号鱼
            case 5:
            case 6:
            case 7:
            case 8:
                scale = 0.5f;
                break;
                //9,12,15,16,17号鱼
            case 9:
            case 12:
            case 15:
            case 16:
            case 17:
                scale = 0.8f;
                break;
                //10,11,13,14号鱼
            case 10:
            case 11:
            case 13:
            case 14:
                scale = 1.0f;
                break;
            // Any other id keeps the initial 0.5.
            default:
                break;
            }
            freezeSprite.setScale(scale);
            // Uses parent_, so the fish must already be on a layer when it is frozen.
            parent_.addChild(freezeSprite);
        }

    }

    public void fishUnfreeze() {
        // 被冻住状态，检测解冻时间：5s
        if (isFreeze && (System.currentTimeMillis() - freezeTime) > 5000) {
            isFreeze = false;
            if (freezeSprite != null) {
                parent_.removeChild(freezeSprite, true);
                freezeSprite = null;
            }
            // 恢复速度
            ((CCSpeed) swimAction).setSpeed(1.0f);
            runAction(swingAction);
        }
    }

    /**
     * Runs as the CCCallFuncN target at the end of the path or catch sequence, so sender is this
     * fish; the parent must be a FishingLayer.
     */
    public void removeFromLayer(Object sender) {
        // The layer is kept in a local so that the later calls go through it after this node has
        // been removed from it.
        final FishingLayer fishingLayer = ((FishingLayer) parent_);

        if (freezeSprite != null) {
            fishingLayer.removeChild(freezeSprite, true);
            freezeSprite = null;
        }

        //下面行播放收入动画与声音
        if(isCatched) {
            fishingLayer.playGoldAnimationAndSound(this);
            isCatched=false;
        }

        isRemove = true;
        fishingLayer.removeChild(this, true);
        // 如果是大鱼（正常体积的） 自己删除自己便动态的改变大鱼的个数
        switch (fishId) {
        case 8:
        case 9:
        case 10:
        case 11:
        case 12:
        case 13:
        case 14:
            int bigFishNum = FishSpriteFactory.getInstance().getBigFishNum();
            bigFishNum--;
            bigFishNum = Math.max(0, bigFishNum);
            FishSpriteFactory.getInstance().setBigFishNum(bigFishNum);
            break;
        default:
            break;
        }
        
        // Only ids 9–11 set isChange, in fishBeCatched.
        if(isChange)
        {
            FishSprite goldFish = fishChangeGoldFish((FishSprite)sender);
            if(goldFish!=null){
                fishingLayer.addChild(goldFish);
                fishingLayer.getFishToAddList().add(goldFish);
            }
            isChange=false;
            
        }
        
    }
    
    /**
     * 按几率产生一条金鱼,从传入鱼对象的当前位置出发
     * @return 产生的金鱼，未产生时为null
     */
    public FishSprite fishChangeGoldFish(FishSprite fishSprite)
    {
        FishSprite goldFish=null;

        // Maps ids 9, 10 and 11 to gold fish 12, 13 and 14.
        if(fishId>8&&fishId<12)
        {
            //10%的几率产生金鱼
            if(FishConst.rand.nextInt(100)<10)
            {
                // Starts at the caught fish's current position and reuses that fish's control and
                // end points, so the gold fish carries on along a similar curve.
                CGPoint[] newBezierPoint = { fishSprite.getPosition(), bezierPoint[1], bezierPoint[2], bezierPoint[3] };
                // The gold fish uses a 0.05 s frame delay and a 10 s path.
                goldFish = new FishSprite(fishId+3, 0.05f, newBezierPoint, 10);

            }

        }

        return goldFish;
    }


    /**
     * 获取鱼的碰撞矩形*
     */
    public CGRect getCollisionBox() {
        // Indexes with fishId - 1, so fishId must be at least 1 and within the FishConst tables.
        return initCollisionBox(
                FishConst.fishRextBoxOffset[fishId - 1][0], FishConst.fishRextBoxOffset[fishId - 1][1],
                FishConst.fishRextBox[fishId - 1][0], FishConst.fishRextBox[fishId - 1][1]);
    }

    /**
     * For example, take an ordinary fish with a 100x40 box, offset (10, 0) and rotation 90. The
     * axes swap to width 40, height 100 and offset (0, 10). The sign then flips to (0, -10),
     * giving a box at (posX - 20, posY - 60) of size 40x100.
     */
    private CGRect initCollisionBox(int centerOffsetX, int centerOffsetY, int rectWidth,
            int rectHeight) {
        float rotation = getRotation();
        float posX = getPosition().x;
        float posY = getPosition().y;
        int width = rectWidth;
        int height = rectHeight;
        
        // 以长鱼头为X方向作为参考方向，固定当前参考方向下的矩形框的长宽
        int tempOffsetX = centerOffsetX;
        int tempOffsetY = centerOffsetY;
        // The bounds are strict, so exactly 45, 135, 225 or 315 keeps the unswapped size, and
        // rotations below 0 or above 360 never swap.
        if ((rotation > 45 && rotation < 135) || (rotation > 225 && rotation < 315)) {
            width = rectHeight;
            height = rectWidth;
            // 长鱼头为x方向，顺时针旋转90或-90度相当于X方向为参考方向，因此对矩形框的偏移量做改变
            tempOffsetX = centerOffsetY;
            tempOffsetY = centerOffsetX;
        }
        
        if (fishId == 10 || fishId == 11|| fishId == 13|| fishId == 14) {
            // 对10,11,13,14号鱼特殊处理(greater than 45 degree and less than 225 degree)
             if (rotation > 45 && rotation < 225) {
                 tempOffsetX = 0 - tempOffsetX;
                 tempOffsetY = 0 - tempOffsetY;
             }    
        }else {
            // X方向向左时（greater than 45 degree and less than 315 degree），相当于向左半平面旋转X轴，因此需要改变计算偏移量的符号
            if (rotation > 45 && rotation < 315) {
                tempOffsetX = 0 - tempOffsetX;
                tempOffsetY = 0 - tempOffsetY;
            }
        }

        // 根据中心参考点和旋转角度(以右为X轴正方向,顺时针旋转)，确定box的位置
        if (collisionBox == null) {
            // width / 2 is integer division, so an odd size such as 41 subtracts 20.
            collisionBox = CGRect.make(posX + tempOffsetX - width / 2, posY + tempOffsetY  - height / 2, width, height);
        } else {
            collisionBox.set(posX + tempOffsetX - width / 2, posY + tempOffsetY - height / 2, width, height);
        }

        return collisionBox;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean isRemove) {
        this.isRemove = isRemove;
    }

    public int getFishId() {
        return fishId;
    }

    public CCAction getSwimAction() {
        return swimAction;
    }

	public boolean isCatched() {
		return isCatched;
	}

}
