/*
 * Base for special fish that loop their frame animation while swimming along a chain of cubic
 * Bezier segments. Each segment ends with two callbacks in order. First, the factory's
 * setNewBezierPoint fills newBezierPoint based on this fish's newStartPoint. Then
 * changeDirectionWhenOutScreen starts the next segment from that point, or removes the fish once
 * setTimeUp(true) has been called. Subclasses supply beHitted.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;
import com.dalrolio.fishinglife.common.view.FishingLayer;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBezierTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.CCFormatter;

public abstract class SpecialFishSprite extends FishSprite {
	private CGPoint[] newBezierPoint;// 新的贝塞尔轨迹点,分别是控制点1控制点2终点
	protected FishingLayer fishingLayer;
	private boolean isTimeUp = false;
	private float newBezierDuration = 10.0f;
	private CGPoint newStartPoint;
	/**
	 * Read once at construction, so later window size changes are not seen.
	 */
	protected float screenWidth = CCDirector.sharedDirector().winSize().width;
	protected float screenHeight = CCDirector.sharedDirector().winSize().height;

	/**
	 * bezierPoint must hold four points: start, control 1, control 2 and end. The end becomes
	 * newStartPoint for the next segment, and every later segment reuses bezierDuration. Frame
	 * names follow "fish" + id, so id 18 starts on "fish180001.png".
	 */
	public SpecialFishSprite(int fishId, float frameDelay,
			CGPoint[] bezierPoint, float bezierDuration) {
		this.fishId = fishId;
		CCAnimation fishAnimation = AnimationManager.getInstance()
				.loadAnimation("fish" + fishId, "fish" + fishId, FISH_FRAME_COUNT, frameDelay);
		String firstFrameName = CCFormatter.format("fish" + fishId + "%04d.png",
				1);
		CCSpriteFrame firstFrame = CCSpriteFrameCache
				.sharedSpriteFrameCache().getSpriteFrame(firstFrameName);
		init(firstFrame);
		CCAnimate animate = CCAnimate.action(fishAnimation, false);
		CCAction swingAction = CCRepeatForever.action(animate);
		CCBezierConfig config = new CCBezierConfig();
		// 设置贝塞尔轨迹的起点、控制点1、控制点2、终点
		setPosition(bezierPoint[0]);
		config.controlPoint_1 = bezierPoint[1];
		config.controlPoint_2 = bezierPoint[2];
		config.endPosition = bezierPoint[3];
		newStartPoint = bezierPoint[3];
		newBezierDuration = bezierDuration;

		// 游动并更换游动方向
		CCBezierTo bezierTo = CCBezierTo.action_2(bezierDuration, config);

		// The order matters: the factory callback must run first, because
		// changeDirectionWhenOutScreen reads the newBezierPoint it sets. Both callbacks receive
		// this fish as sender.
		CCCallFuncN bezierToActionDone = CCCallFuncN.action_2(
				SpecialFishSpriteFactory.getInstance(), "setNewBezierPoint");
		CCCallFuncN bezierToActionDone2 = CCCallFuncN.action_2(this,
				"changeDirectionWhenOutScreen");
		CCSequence sequence = CCSequence.actions(bezierTo,
				bezierToActionDone, bezierToActionDone2);

		// A CCSpeed factor of 1 leaves the pace unchanged. Both actions go to the inherited fields
		// before super.fishMove() is called.
		swimAction = CCSpeed.action(sequence, 1);
		super.swingAction = swingAction;
		super.fishMove();
	}

	//当鱼游出屏幕时，更换游动方向
	public void changeDirectionWhenOutScreen(Object sender) {
		// 时间到了则移除该鱼
		if (isTimeUp) {
			// The fish must be a child of a FishingLayer here. The inherited isRemove flag is set
			// after the fish is detached.
			FishingLayer fishingLayer = (FishingLayer) parent_;
			fishingLayer.removeChild(this, true);
			isRemove = true;
		} else {
			// The old swim and frame actions are stopped before both are restarted below, which
			// also restarts the frame loop from its start.
			stopAction(swimAction);
			stopAction(swingAction);
			
			CCBezierConfig config = new CCBezierConfig();
			// 设置鱼的起点、控制点1、控制点2、终点
			// 这里使用上一段贝塞尔轨迹的终点作为新的贝塞尔轨迹的起点
			setPosition(newStartPoint);//可能会开始不正常，精灵中心点与存储的起始点不重合
			// newBezierPoint holds control 1, control 2 and end. Saving the end as newStartPoint
			// lets the factory's next callback pick the following end block from it.
			config.controlPoint_1 = newBezierPoint[0];
			config.controlPoint_2 = newBezierPoint[1];
			config.endPosition = newBezierPoint[2];
			newStartPoint = newBezierPoint[2];

			// 游动并更换游动方向
			CCBezierTo bezierTo = CCBezierTo.action_2(newBezierDuration, config);

			CCCallFuncN bezierToActionDone = CCCallFuncN
					.action_2(SpecialFishSpriteFactory.getInstance(),
							"setNewBezierPoint");
			CCCallFuncN bezierToActionDone2 = CCCallFuncN.action_2(this,
					"changeDirectionWhenOutScreen");
			CCSequence sequence = CCSequence.actions(
					bezierTo, bezierToActionDone, bezierToActionDone2);

			CCSpeed speed = CCSpeed.action(sequence, 1);
			swimAction = speed;
			runAction(speed);
			runAction(swingAction);
		}
	}

	public void setTimeUp(boolean isTimeUp) {
		this.isTimeUp = isTimeUp;
	}

	public CGPoint getNewStartPoint() {
		return newStartPoint;
	}

	/**
	 * Stores the caller's array by reference.
	 */
	public void setNewBezierPoint(CGPoint[] point) {
		newBezierPoint = point;
	}
	
	public abstract void beHitted();
}
