/*
 * Spawns reward feedback on one shared fishing layer: a group of coin sprites plus a rising "plus"
 * sign with the amount drawn digit by digit. playAction runs both effects for the same amount and
 * start point. Every sprite created here gets a callback that targets this factory, and
 * removeFromLayer takes the finished sprite back off the layer. The factory is a lazily created
 * singleton tied to the layer passed on the first call.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.fishinglife.common.view.FishingLayer;

import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class GoldSpriteFactory {
	
	private FishingLayer fishingLayer;
	private static GoldSpriteFactory goldSpriteFactory;
	
	private int upDistance = 60;
	private float upActionDelay = 0.6f;
	private float scaleRate = 2f;
	private float scaleDelay = 0.2f;
	
	private GoldSpriteFactory (FishingLayer fishingLayer) {
		this.fishingLayer = fishingLayer;
	}
	
	/**
	 * The layer argument is used only when no instance exists yet. Later calls return the same
	 * factory, still bound to the first layer, until clearGoldSpriteFactory drops it.
	 */
	public static GoldSpriteFactory getInstance(FishingLayer fishingLayer){
		if (goldSpriteFactory == null) {
			goldSpriteFactory = new GoldSpriteFactory(fishingLayer);
		}
		return goldSpriteFactory;
	}
	
	/**
	 * This clears the shared static instance, so the next getInstance call builds a fresh factory
	 * for whatever layer it is given.
	 */
	public void clearGoldSpriteFactory() {
		if (goldSpriteFactory != null) {
			goldSpriteFactory = null;
		}
	}
	
	public void playAction(int goldNum, float startX, float startY, boolean isDrop) {
		playGoldAction(goldNum, startX, startY, isDrop);
		playPlusAndGoldNumberAction(goldNum, startX, startY);
	}

	public void playPlusAndGoldNumberAction(int goldNum, float startX,
			float startY) {
		// Any amount below 10, including zero or a negative number, takes this branch and draws
		// the whole number as a single prompt sprite to the right of the plus sign. Both sprites
		// rise 60 units over 0.6 seconds and are then removed.
		if (goldNum < 10) {
			CCSprite plusSprite = CCSprite.sprite("jiahao.png");
			GoldPromptCashSprite gpcs = new GoldPromptCashSprite(goldNum);

			float plusSpriteWidth = plusSprite.getContentSize().width;

			plusSprite.setPosition(startX, startY);
			gpcs.setPosition(startX + plusSpriteWidth, startY);

			CCMoveTo plusSpriteUpAction = CCMoveTo.action(upActionDelay,
					CGPoint.make(startX, upDistance + startY));
			CCMoveTo gpcsUpAction = CCMoveTo.action(upActionDelay, CGPoint
					.make(startX + plusSpriteWidth, upDistance + startY));

			CCCallFuncN plusSpriteUpActionDone = CCCallFuncN.action_2(this,
					"removeFromLayer");
			CCCallFuncN gpcsUpActionDone = CCCallFuncN.action_2(this,
					"removeFromLayer");

			CCSequence plusSpriteSequenceAction = CCSequence.actions(
					plusSpriteUpAction, plusSpriteUpActionDone);
			CCSequence gpcsSequenceAction = CCSequence.actions(gpcsUpAction,
					gpcsUpActionDone);
			plusSprite.runAction(plusSpriteSequenceAction);
			gpcs.runAction(gpcsSequenceAction);

			fishingLayer.addChild(plusSprite);
			fishingLayer.addChild(gpcs);
		} else if (goldNum == 10) {
			CCSprite plusSprite = CCSprite.sprite("jiahao.png");

			float plusSpriteWidth = plusSprite.getContentSize().width;

			plusSprite.setPosition(startX, startY);

			CCMoveTo plusSpriteUpAction = CCMoveTo.action(upActionDelay,
					CGPoint.make(startX, upDistance + startY));

			CCCallFuncN plusSpriteUpActionDone = CCCallFuncN.action_2(this,
					"removeFromLayer");

			CCSequence plusSpriteSequenceAction = CCSequence.actions(
					plusSpriteUpAction, plusSpriteUpActionDone);
			plusSprite.runAction(plusSpriteSequenceAction);

			fishingLayer.addChild(plusSprite);

			// i starts at the digit count, so the lowest digit, read first, lands in the rightmost
			// slot. For 10, the 0 digit is passed as 10 and goes to startX plus twice the plus
			// width, and the 1 goes to startX plus one width.
			int i = String.valueOf(goldNum).length();
			while (goldNum > 0) {
				int remainder = goldNum % 10;

				// A zero digit is handed to the prompt sprite as 10 rather than 0.
				if (remainder == 0) {
					remainder = 10;
				}

				GoldPromptCashSprite gpcs = new GoldPromptCashSprite(remainder);

				gpcs.setPosition(i * plusSpriteWidth + startX, startY);

				CCMoveTo gpcsUpAction = CCMoveTo.action(upActionDelay, CGPoint
						.make(i * plusSpriteWidth + startX, upDistance + startY));

				CCCallFuncN gpcsUpActionDone = CCCallFuncN.action_2(this,
						"removeFromLayer");

				CCSequence gpcsSequenceAction = CCSequence.actions(gpcsUpAction,
						gpcsUpActionDone);

				gpcs.runAction(gpcsSequenceAction);

				fishingLayer.addChild(gpcs);

				goldNum /= 10;
				i--;
			}
		} else {
			CCSprite plusSprite = CCSprite.sprite("jiahao.png");

			float plusSpriteWidth = plusSprite.getContentSize().width;

			plusSprite.setPosition(startX, startY);

			CCMoveTo plusSpriteUpAction = CCMoveTo.action(upActionDelay,
					CGPoint.make(startX, upDistance + startY));

			// Above 10, the plus sign and each digit grow to twice their size and shrink back over
			// 0.4 seconds while rising. The spawn runs the rise and the scale sequence together.
			CCScaleTo plusSpriteScaleBig = CCScaleTo.action(scaleDelay,
					scaleRate, scaleRate);
			CCScaleTo plusSpriteScaleSmall = CCScaleTo.action(scaleDelay, 1,
					1);

			// The removal callback sits at the end of the scale sequence, so it runs after 0.4
			// seconds, before the 0.6 second rise has finished.
			CCCallFuncN plusSpriteScaleActionDone = CCCallFuncN.action_2(this,
					"removeFromLayer");

			CCSequence plusSpriteSequenceAction = CCSequence.actions(
					plusSpriteScaleBig, plusSpriteScaleSmall,
					plusSpriteScaleActionDone);
			CCSpawn plusSpriteSpawnAction = CCSpawn.actions(plusSpriteUpAction,
					plusSpriteSequenceAction);
			plusSprite.runAction(plusSpriteSpawnAction);

			fishingLayer.addChild(plusSprite);

			int i = String.valueOf(goldNum).length();
			while (goldNum > 0) {
				int remainder = goldNum % 10;

				if (remainder == 0) {
					remainder = 10;
				}

				GoldPromptCashSprite gpcs = new GoldPromptCashSprite(remainder);

				// Digit slots are spaced by the plus width times the scale rate, leaving room for
				// the enlarged glyphs. For 125, digit 5 goes to startX plus 6 widths, 2 to startX
				// plus 4, and 1 to startX plus 2.
				gpcs.setPosition(i * plusSpriteWidth * scaleRate + startX,
						startY);

				CCMoveTo gpcsUpAction = CCMoveTo.action(upActionDelay,
						CGPoint.make(i * plusSpriteWidth * scaleRate + startX,
								upDistance + startY));

				CCScaleTo gpcsScaleBig = CCScaleTo.action(scaleDelay, scaleRate,
						scaleRate);
				CCScaleTo gpcsScaleSmall = CCScaleTo.action(scaleDelay, 1, 1);

				CCCallFuncN gpcsScaleActionDone = CCCallFuncN.action_2(this,
						"removeFromLayer");

				CCSequence gpcsSequenceAction = CCSequence.actions(
						gpcsScaleBig, gpcsScaleSmall, gpcsScaleActionDone);
				CCSpawn gpcsSpawnAction = CCSpawn.actions(gpcsUpAction,
						gpcsSequenceAction);
				gpcs.runAction(gpcsSpawnAction);

				fishingLayer.addChild(gpcs);

				goldNum /= 10;
				i--;
			}
		}
	}

	/**
	 * The callback's sender is the sprite that ran the action, so it can be cast to a node and
	 * removed from the layer.
	 */
	public void removeFromLayer(Object sender) {
		fishingLayer.removeChild((CCNode) sender, true);
	}
	
	private void playGoldAction(int goldNum, float startX,
			float startY, boolean isDrop) {
		
		// One coin is shown per full ten of the amount, with at least one and at most ten. For
		// example, 5 gives 1 coin, 35 gives 3, and 250 gives 10.
		int count = goldNum / 10;

		if (count == 0) {
			count = 1;
		} else if (count > 10) {
			count = 10;
		}
		
		for (int i = 0; i < count; i++) {
			GoldSprite goldSprite;
			// The first five coins form a row 45 units apart at startY. Coins six to ten form a
			// second row, 50 units lower, that starts again at startX.
			if (i < 5) {
				goldSprite = new GoldSprite(45 * i + startX, startY, isDrop);
			}else {
				goldSprite = new GoldSprite(45 * (i - 5) + startX, startY - 50, isDrop);
			}
			fishingLayer.addChild(goldSprite);
		}
	}
}
