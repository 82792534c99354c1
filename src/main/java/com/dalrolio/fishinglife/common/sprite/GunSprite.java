/*
 * Shows the player's gun at the bottom centre of the screen, turns it toward each tap and replays
 * a short firing animation. The constructor loads the animation for the given level, places the
 * sprite and keeps one prepared action that gunShoot restarts on every shot. The last angle is
 * stored so other code can read the firing direction.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.CCFormatter;

public class GunSprite extends CCSprite{

	private static final String GUN_FRAME_NAME_PREFIX = "shot";
	private static final int GUN_FRAME_COUNT = 3;
	
	private float startX = CCDirector.sharedDirector().winSize().width * 0.5f;
	private float startY = 0f;
	private float shootActionDelay = 0.05f;
	/**
	 * This holds the constructor argument minus one, while the animation frame names use the
	 * argument as given.
	 */
	private int level;
	private int type;
	private double shootAngle;

	private CCAction shootAction;

	public GunSprite(int level, int type) {
		
		this.level = level - 1;
		this.type = type;
		
		CCAnimation animation = AnimationManager.getInstance()
				.loadAnimation(GUN_FRAME_NAME_PREFIX + level, GUN_FRAME_NAME_PREFIX + level, GUN_FRAME_COUNT, shootActionDelay);

		String spriteFrameName = CCFormatter.format(GUN_FRAME_NAME_PREFIX + level + "%04d.png", 1);
		CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
		init(frame);

		CCAnimate shootAnimate = CCAnimate.action(animation, false);

		CCCallFuncN shootAnimateDone = CCCallFuncN.action_2(this,
				"removeFromLayer");

		CCSequence shootAction = CCSequence.actions(shootAnimate,
				shootAnimateDone);
		
		// An anchor at 30% of the height makes rotation pivot near the base of the barrel rather
		// than its middle.
		setAnchorPoint(0.5f, 0.3f);
		
		// 炮几炮台的位置，作为一个参考基准
		
		if (level < 3){
			startY = CCDirector.sharedDirector().winSize().height * 0.06f;
		}else {
			startY = CCDirector.sharedDirector().winSize().height * 0.05f;
		}
		
		setPosition(startX, startY);
		
		this.shootAction = shootAction;
	}

	public void gunShoot(float clickX, float clickY) {
		
		CGPoint startPoint = CGPoint.make(startX, startY);
		// The aim vector runs from the gun's fixed base position to the tap, not from the sprite's
		// current transform.
		CGPoint shootSubPoint = CGPoint.ccpSub(CGPoint.make(clickX, clickY), startPoint);
		// Adding 90 degrees turns the result into a rotation measured from straight up. A tap
		// directly above the gun gives an angle of 90 degrees and a rotation of 0, and a tap level
		// with the gun to its right gives a rotation of 90, a quarter turn clockwise.
		double shootAngle = -57.29577951308232 * CGPoint.ccpToAngle(shootSubPoint) + 90.0;		//度 = -180/3.141592...
		this.shootAngle = shootAngle;
		setRotation((float)shootAngle);
		
		// The same action object is run again on every shot, stopped first so that a shot
		// restarts it.
		stopAction(shootAction);
		runAction(shootAction);
	}

	public double getShootAngle() {
		return shootAngle;
	}
	
	/**
	 * Callback at the end of the shoot animation; the gun stays on the layer.
	 * @param sender
	 */
	public void removeFromLayer(Object sender){
	}

	public int getLevel() {
		return level;
	}
	
	public void setLevel(int level) {
		// The level is clamped to the range 0 to 4, so for example 7 becomes 4 and -2 becomes 0.
		this.level = Math.max(0, Math.min(level, 4));
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
