/*
 * Drives a round power gauge for a combo skill: a progress ring fills as power is added, a
 * blinking glint rides its edge, and power drains when nothing is added for a while.
 * setIncreasePercentage sets the target and the state, and increasePowerThrough and
 * reducePowerThrough animate the ring toward that target and decay it, one step per call when
 * their timers allow. Once power reaches maxPower the status becomes SKILLPOWER_READY, which stops
 * both gains and decay until setStatus changes it. Sprites and actions are built once in the
 * constructor and handed out through getters for the caller to place.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.view.FishingDeckLayer;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class ComboHit {
	private CCSprite backgroudSprite;
	private CCProgressTimer coverSprite;
	private CCSprite glintSprite;

	private CCSprite jumpAndComeToCenterSprite;
	private CCAction jumpToCenterAction;
	private CCSprite rotateSprite;
	private CCAction rotateInCenterForever;

	private int maxPower;
	private int nowPower;

	private float coverSpriteWidth;
	private float coverSpriteHeight;
	/**
	 * This inset is subtracted from the ring's size so the glint sits on the ring rather than on
	 * its outer edge.
	 */
	private float ringLength;

	private float screenWidth;
	private float screenHeight;

	/**
	 * Holds the time of the last display step; steps are more than increaseTimeInterval (50 ms)
	 * apart.
	 */
	private long increasePercentageTime;
	/**
	 * Holds the time of the last rise or decay step; decay waits 3000 ms after it.
	 */
	private long lastIncreasePowerTime;
	private int increaseTimeInterval;
	private float increasePercentageValue;
	/**
	 * Holds the percentage points the ring still has to climb to reach the target set by
	 * setIncreasePercentage.
	 */
	private float needToIncreasePercentage;

	private GameStatus status;

	/**
	 * t_Kind picks the ring and spinner images for 0 to 2 and indexes FishConst.MAXPOWER; any
	 * other kind keeps the kind-0 images.
	 */
	public ComboHit(int t_Kind) {

		this.ringLength = 13;

		this.screenWidth = CCDirector.sharedDirector().winSize().width;
		this.screenHeight = CCDirector.sharedDirector().winSize().height;

		needToIncreasePercentage = 0;
		increasePercentageTime = 0;
		increaseTimeInterval = 50;
		increasePercentageValue = 1;
		lastIncreasePowerTime = 0;

		maxPower = FishConst.MAXPOWER[t_Kind];
		nowPower = 0;
		status = GameStatus.SKILLPOWER_IN;

		backgroudSprite = CCSprite
				.sprite("images/UI/main/ui_main_combohit_back.png");
		backgroudSprite.setVisible(false);

		String coversrpitePath = "ui_main_combohit1.png";
		String rotateSpritePath = "combo_0.png";

		switch (t_Kind) {
		case 0:
			coversrpitePath = "ui_main_combohit1.png";
			rotateSpritePath = "combo_0.png";
			break;
		case 1:
			coversrpitePath = "ui_main_combohit2.png";
			rotateSpritePath = "combo_1.png";
			break;
		case 2:
			coversrpitePath = "ui_main_combohit3.png";
			rotateSpritePath = "combo_2.png";
			break;
		}
		coverSprite = CCProgressTimer.progress("images/UI/main/"
				+ coversrpitePath);
		coverSprite.setVisible(false);
		// 设置基本信息
		coverSprite.setType(1);
		coverSprite.setPercentage(nowPower);
		coverSpriteWidth = coverSprite.getContentSize().width;
		coverSpriteHeight = coverSprite.getContentSize().height;

		glintSprite = CCSprite.sprite("images/UI/main/combo.png");
		glintSprite.setVisible(false);
		// 设置光点的闪烁状态
		CCFadeOut fadeOut = CCFadeOut.action_2(1f);
		CCFadeIn fadeIn = CCFadeIn.action_2(1f);
		CCSequence sequence = CCSequence.actions(fadeOut, fadeIn);
		CCRepeatForever repeatForever = CCRepeatForever.action(sequence);
		glintSprite.runAction(repeatForever);

		// 设置跳到中央的Action
		jumpAndComeToCenterSprite = CCSprite
				.sprite("images/UI/main/combo_fly.png");
		// The position is copied from the cover once, here, so moving the cover later does not
		// move the flying sprite.
		jumpAndComeToCenterSprite.setPosition(coverSprite.getPosition());

		jumpAndComeToCenterSprite.setRotation(0);

		// The flying sequence is a 0.1 s hop to 30% of the screen and ten full turns in 1 s. It
		// then moves to bottom centre in 0.1 s while spinning ten turns over 0.5 s, so that step
		// lasts 0.5 s. Last, jumpToCenter runs with the flying sprite as sender.
		CCMoveTo jump = CCMoveTo
				.action(0.1f, CGPoint.make(
						screenWidth * 0.3f,
						screenHeight * 0.3f));
		CCRotateBy rotate = CCRotateBy.action(1.0F, 3600.0F);


		CCMoveTo toCenter = CCMoveTo
				.action(0.1f, CGPoint.make(
						screenWidth * 0.5f,
						screenHeight * 0.05f));
		CCRotateBy rotateToCenter = CCRotateBy.action(0.5F, 3600.0F);
		CCSpawn centerRotate = CCSpawn.actions(toCenter, rotateToCenter);

		CCCallFuncN jumpToCenterActionDone = CCCallFuncN.action_2(this,
				"jumpToCenter");
		jumpToCenterAction = CCSequence.actions(jump, rotate, centerRotate,
				jumpToCenterActionDone);

		rotateSprite = CCSprite.sprite("images/UI/main/" + rotateSpritePath);
		// This is the same bottom-centre point where the flying sprite ends, so the spinner takes
		// over in place and then turns once a second.
		rotateSprite.setPosition(screenWidth * 0.5f,
				screenHeight * 0.05f);

		CCRotateBy rotate2 = CCRotateBy.action(10.0F, 3600.0F);
		rotateInCenterForever = CCRepeatForever.action(rotate2);

	}

	/**
	 * 增加能量，能量满时返回溢出的值，否则返回-1
	 */
	public int setIncreasePercentage(int t_value) {
		// Gains of 2 or less are ignored, and so is any gain while the gauge is full.
		if (t_value <= 2 || status == GameStatus.SKILLPOWER_READY) {
			return -1;
		}

		int v_value = t_value;
		if (v_value > 100) {
			v_value = 100;
		}

		int returnPower = -1;
		showBackgroundCoverAndGlint();

		int temp = nowPower;
		temp = temp + v_value;
		if (temp < maxPower) {
			// Integer division floors the target, so maxPower 200 and temp 85 give 42. The pending
			// rise is that target minus what the ring already shows.
			float tempPercentage = (float)(temp*100 / maxPower);
			needToIncreasePercentage = tempPercentage - coverSprite.getPercentage();
			nowPower = temp;
		} else {
			// When full, the ring is filled to 100%, the status switches to READY and the overflow
			// is returned. For example, maxPower 200, power 180 and a gain of 50 give 230, and 30
			// is returned.
			needToIncreasePercentage = 100F - coverSprite.getPercentage();
			nowPower = maxPower;
			status = GameStatus.SKILLPOWER_READY;
			returnPower = temp - nowPower;
		}
		return returnPower;
	}

	/**
	 * 增加能量值
	 */
	public void increasePowerThrough() {
		// At 100% only the glint is hidden; the ring itself stays shown.
		if (coverSprite.getPercentage() == 100) {
			glintSprite.setVisible(false);
		} else {
			if (needToIncreasePercentage > 0) {
				// The ring rises one percentage point per step, with steps more than 50 ms apart,
				// so a 40-point rise takes over 2 s. Each step also restarts the decay delay.
				if (System.currentTimeMillis() - increasePercentageTime > increaseTimeInterval) {
					float temp = coverSprite.getPercentage()
							+ increasePercentageValue;
					coverSprite.setPercentage(temp);
					needToIncreasePercentage = needToIncreasePercentage
							- increasePercentageValue;
					setGlintSpritePostion(temp);
					increasePercentageTime = System.currentTimeMillis();
					lastIncreasePowerTime = System.currentTimeMillis();
				}
			} else if(status == GameStatus.SKILLPOWER_READY){
				coverSprite.setPercentage(100F);
				needToIncreasePercentage = 0;
			}
		}
	}

	/**
	 * 随着时间自动减少能量值
	 */
	public void reducePowerThrough() {
		// Decay starts 3 s after the last change, and because each decrement resets the timer,
		// power then drops one point every 3 s.
		if (System.currentTimeMillis() - lastIncreasePowerTime < 3000) {
			return;
		}
		if (status == GameStatus.SKILLPOWER_IN) {
			if (nowPower > 0) {
				nowPower--;
				// Reaching 0 hides the gauge until the next gain shows it again.
				if (nowPower <= 0) {
					nowPower = 0;
					hideBackgroundCoverAndGlint();
				}

				// The arithmetic is done on integers before the float conversion, so the ring
				// shows whole percentages; 99 of 200 shows 49.
				float tempPercentage = nowPower * 100 / maxPower;
				coverSprite.setPercentage(tempPercentage);
				setGlintSpritePostion(tempPercentage);
				lastIncreasePowerTime = System.currentTimeMillis();
			}
		}
	}

	private void setGlintSpritePostion(float t_PrecentageValue) {
		// 0 to 100% maps to one full turn. Using sin for x and cos for y puts 0% straight above
		// the cover's position and moves clockwise, with 25% to the right. The radii are half the
		// ring size minus ringLength, so a width of 100 gives 43.5.
		double angle = Math.PI * 2 * t_PrecentageValue * 0.01D;
		float glintSpritePosX = (float) (coverSprite.getPosition().x + ((coverSpriteWidth - ringLength) * 0.5D)
				* Math.sin(angle));
		float glintSpritePosY = (float) (coverSprite.getPosition().y + ((coverSpriteHeight - ringLength) * 0.5D)
				* Math.cos(angle));
		glintSprite.setPosition(glintSpritePosX, glintSpritePosY);
	}

	public void jumpToCenter(Object sender) {
		// This runs as the last step of jumpToCenterAction. The flying sprite's parent is cast to
		// FishingDeckLayer, and the spinner is added there before the flying sprite hides and
		// removes itself.
		FishingDeckLayer fl = (FishingDeckLayer) ((CCNode) sender).getParent();
		fl.addChild(rotateSprite);
		rotateSprite.setVisible(true);
		rotateSprite.runAction(rotateInCenterForever);
		((CCNode) sender).setVisible(false);
		((CCNode) sender).removeSelf();
	}

	private void showBackgroundCoverAndGlint() {
		backgroudSprite.setVisible(true);
		coverSprite.setVisible(true);
		glintSprite.setVisible(true);
	}

	public void hideBackgroundCoverAndGlint() {
		backgroudSprite.setVisible(false);
		coverSprite.setVisible(false);
		glintSprite.setVisible(false);
	}

	public CCSprite getBackgroudSprite() {
		return backgroudSprite;
	}

	public CCProgressTimer getCoverSprite() {
		return coverSprite;
	}

	public CCSprite getGlintSprite() {
		return glintSprite;
	}

	public CCSprite getJumpAndComeToCenterSprite() {
		return jumpAndComeToCenterSprite;
	}

	public CCAction getJumpToCenterAction() {
		return jumpToCenterAction;
	}

	public CCSprite getRotateSprite() {
		return rotateSprite;
	}

	public CCAction getRotateInCenterForever() {
		return rotateInCenterForever;
	}

	public void setNowPower(int nowPower) {
		this.nowPower = nowPower;
	}

	public int getNowPower() {
		return nowPower;
	}

	public void setStatus(GameStatus gameStatus) {
		this.status = gameStatus;
	}

	public GameStatus getStatus() {
		return status;
	}
}
