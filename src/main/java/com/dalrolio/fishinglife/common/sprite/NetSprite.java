/*
 * Plays a one-shot net animation at a fixed spot, then hands control back to the parent
 * FishingLayer. The constructor picks the frame set from the gun level, shows the first frame, and
 * chains the animation to a removeFromLayer callback. When that callback fires, it asks the layer
 * to run its net collision check and then detaches the net. getCollisionBox gives a square centred
 * on the current position, sized from FishConst.netR for the gun level.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;
import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.view.FishingLayer;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.types.CGRect;
import org.cocos2d.utils.CCFormatter;

public class NetSprite extends CCSprite {
	private static final String NET_FRAME_NAME_PREFIX = "net";
	private static final int NET_FRAME_COUNT = 7;
	private int gunLevel;
	private int gunType;
	private CGRect collisionBox;
	private CCAction netAction;
	private boolean isRemove=false;

	/**
	 * gunLevel is zero-based while frame names are one-based: level 0 loads the "net1" frames, and
	 * its first frame is "net1" + "0001.png", giving "net10001.png".
	 */
	public NetSprite(int gunLevel,int gunType, float frameDelay, float posx, float posy) {
		CCAnimation animation = AnimationManager.getInstance()
				.loadAnimation(NET_FRAME_NAME_PREFIX+(gunLevel+1),
						NET_FRAME_NAME_PREFIX+(gunLevel+1), NET_FRAME_COUNT, frameDelay);
		String firstFrameName = CCFormatter.format(NET_FRAME_NAME_PREFIX+(gunLevel+1)+"%04d.png", 1);
		CCSpriteFrame firstFrame = CCSpriteFrameCache.sharedSpriteFrameCache()
				.getSpriteFrame(firstFrameName);
		init(firstFrame);
		CCAnimate netAnimate = CCAnimate.action(animation, false);
		// CCCallFuncN finds the callback by method name, so removeFromLayer must keep its name and
		// its single Object parameter.
		CCCallFuncN netAnimateDone = CCCallFuncN.action_2(this, "removeFromLayer");
		CCSequence netAction = CCSequence.actions(netAnimate, netAnimateDone);
		setPosition(posx, posy);
		runAction(netAction);
		// Keeps the running sequence in the field; the local of the same name shadows it until
		// here.
		this.netAction = netAction;
		this.gunLevel = gunLevel;
		this.gunType = gunType;
	}

	/**
	 * Leaves the sprite with no frame and no action, and with gunLevel and gunType at 0.
	 */
	public NetSprite() {
	}
	
	/**
	 * parent_ must be a FishingLayer, or the cast fails. The collision check runs while the net is
	 * still a child, and removeChild with cleanup true then stops its actions.
	 */
	public void removeFromLayer(Object sender) {
		FishingLayer fishingLayer=(FishingLayer)parent_;
		fishingLayer.fishNetCollision();
		fishingLayer.removeChild(this, true);
	}
	
	/**
	 * isRemove is only changed through setRemove; this class never reads it itself.
	 */
	public boolean isRemove() {
		return isRemove;
	}

	public void setRemove(boolean isRemove) {
		this.isRemove = isRemove;
	}
	
	public int getGunLevel() {
		return gunLevel;
	}
	
	public int getGunType() {
		return gunType;
	}

	/**
	 * Side is 1.2 times netR and the origin is offset by 0.6 times netR, so the box is centred on
	 * the sprite. For example, r = 100 at (200, 300) gives origin (140, 240) and size 120 by 120.
	 * One CGRect is reused, so a reference held by a caller changes on the next call.
	 */
	public CGRect getCollisionBox() {
		float posx = getPosition().x;
		float posy = getPosition().y;

		if (collisionBox == null) {
			collisionBox = CGRect.make(posx - FishConst.netR[gunLevel]
					* 0.6F, posy - FishConst.netR[gunLevel]
					* 0.6F, FishConst.netR[gunLevel]
					* 1.2F, FishConst.netR[gunLevel]
					* 1.2F);
		} else {
			collisionBox.set(posx - FishConst.netR[gunLevel]
					* 0.6F, posy - FishConst.netR[gunLevel]
					* 0.6F, FishConst.netR[gunLevel]
					* 1.2F, FishConst.netR[gunLevel]
					* 1.2F);
		}

		return collisionBox;
	}
}
