/*
 * Builds a single coin that spins through a five-frame animation for its whole lifetime while a
 * second, independent action moves it: a short hop up and back, a pause, then an eased flight off
 * the screen. Once the flight ends, the coin removes itself from its parent. The drop flag, read
 * once in the constructor, decides whether the coin leaves through the bottom edge or the top
 * edge.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;

import java.util.Random;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseIn;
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
import org.cocos2d.utils.CCFormatter;

public class GoldSprite extends CCSprite {
	
	private static final String GOLD_FRAME_NAME_PREFIX = "gold1";
	private static final int GOLD_FRAME_COUNT = 5;
	
	private float delay = 0.05f;
	private float upOrDownActionDelay = 0.2f;
	private float riseOrDropMoveToDelay = 0.6f;
	private float easeInRate = 2.5f;
	private int upDistance = 60;
	/**
	 * The screen size is read when the sprite is built and is used only to pick the off-screen end
	 * point of the flight.
	 */
	private float screenWidth = CCDirector.sharedDirector().winSize().width;
	private float screenHeight = CCDirector.sharedDirector().winSize().height;

	public GoldSprite(float startX, float startY, boolean isDrop) {

		setPosition(startX, startY);
		
		CCAnimation goldAnimation = AnimationManager.getInstance()
				.loadAnimation(GOLD_FRAME_NAME_PREFIX, GOLD_FRAME_NAME_PREFIX, GOLD_FRAME_COUNT, delay);

		String spriteFrameName = CCFormatter.format(GOLD_FRAME_NAME_PREFIX + "%04d.png", 1);
		CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
		init(frame);

		// The animation is wrapped in a repeat-forever action, so it keeps spinning alongside the
		// movement sequence until the node is removed.
		CCAnimate goldAnimate = CCAnimate.action(goldAnimation, false);
		CCAction rollAction = CCRepeatForever.action(goldAnimate);
		runAction(rollAction);
		
		// The hop goes 60 units above the start in 0.2 seconds, and downAction brings the coin
		// back to the start in another 0.2 seconds.
		CCMoveTo upAction = CCMoveTo.action(upOrDownActionDelay, CGPoint.make(startX, upDistance + startY));
		CCMoveTo downAction = CCMoveTo.action(upOrDownActionDelay, CGPoint.make(startX, startY));
		// This moves the coin to the point it already occupies, so it acts only as a 0.6 second
		// pause between the hop and the flight.
		CCMoveTo delayTime = CCMoveTo.action(riseOrDropMoveToDelay, CGPoint.make(startX, startY));
		
		CCMoveTo riseOrDropMoveTo;
		if(isDrop) {
			// A dropping coin leaves through the bottom edge at a random x in the right fifth of
			// the screen. With an 800 wide screen, endX is 640 plus 0 to 159, and a y of -5 is
			// just past the edge.
			float endX = 0.8f*screenWidth + random.nextInt((int)(0.2*screenWidth));
			riseOrDropMoveTo = CCMoveTo.action(riseOrDropMoveToDelay, CGPoint.make(endX, -5f));
		}else {
			// A rising coin leaves at a random x in the leftmost tenth of the screen, ending 5
			// units above the top edge.
			float endX = random.nextInt((int)(0.1*screenWidth));
			riseOrDropMoveTo = CCMoveTo.action(riseOrDropMoveToDelay, CGPoint.make(endX, screenHeight+5f));
		}
		
		// Ease-in with rate 2.5 starts the flight slowly and speeds it up toward the edge.
		CCEaseIn easeIn = CCEaseIn.action_2(riseOrDropMoveTo, easeInRate);
		
		CCCallFuncN easeInActionDone = CCCallFuncN.action_2(this, "removeFromLayer");	
		// The removal callback comes last, so the coin is taken off its parent only after it has
		// left the screen.
		CCSequence upOrDropAction = CCSequence.actions(upAction, downAction, delayTime, easeIn, easeInActionDone);
		runAction(upOrDropAction);
	}

	public void removeFromLayer(Object sender) {
		parent_.removeChild(this, true);
	}
	
	/**
	 * Although it is declared after the constructor, this field is initialised before the
	 * constructor body runs, as every field initialiser is, so the random end points above can use
	 * it.
	 */
	private Random random = new Random();

}
