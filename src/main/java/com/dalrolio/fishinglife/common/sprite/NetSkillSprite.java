/*
 * Plays the special net effect once at a given point and then removes it. The gun type selects
 * which six-frame animation is used.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.core.manager.AnimationManager;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.utils.CCFormatter;

public class NetSkillSprite extends CCSprite {
	
	private static final String SKILLNET_FRAME_NAME_PREFIX = "skillnet";
	private static final int SKILLNET_FRAME_COUNT = 6;
	
	private float delay = 0.05f;

	public NetSkillSprite(int gunType, float posX, float posY) {
		
		CCAnimation netSkillAnimation = AnimationManager.getInstance()
				.loadAnimation(SKILLNET_FRAME_NAME_PREFIX + gunType, SKILLNET_FRAME_NAME_PREFIX + gunType, SKILLNET_FRAME_COUNT, delay);

		// The first frame of the chosen set is the initial image, so the sprite shows the right
		// graphic before the animation starts.
		String spriteFrameName = CCFormatter.format(SKILLNET_FRAME_NAME_PREFIX + gunType + "%04d.png", 1);
		CCSpriteFrame frame = CCSpriteFrameCache.sharedSpriteFrameCache().getSpriteFrame(spriteFrameName);
		init(frame);

		CCAnimate netSkillAnimate = CCAnimate.action(netSkillAnimation, false);

		CCCallFuncN netSkillAnimateDone = CCCallFuncN.action_2(this,
				"removeFromLayer");

		// Each of the six frames lasts 0.05 seconds, so the net shows for about 0.3 seconds before
		// the removal callback runs.
		CCSequence netSkillAction = CCSequence.actions(netSkillAnimate,
				netSkillAnimateDone);
		setPosition(posX, posY);
		runAction(netSkillAction);
	}

	/**
	 * Removes this sprite from its parent once the animation has finished.
	 * @param sender
	 */
	public void removeFromLayer(Object sender){
		parent_.removeChild(this, true);
	}
}
