/*
 * Shows one full-screen sea sprite chosen by the background id stored in AppConfig's fish info.
 * The constructor shows the saved id; replaceBackground advances it, records when it changed,
 * swaps the sprite and plays the change sound.
 */
package com.dalrolio.fishinglife.common.view;

import com.dalrolio.core.scene.AbstractLayer;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.FishInfo;
import com.dalrolio.fishinglife.common.constant.CommonConst;
import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.manager.GameMusic;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

/**
 * 背景层: the sea picture, switched to the next one each time FishingLayer calls
 * replaceBackground (every 358 s).
 */
public class FishingBackgroundLayer extends AbstractLayer {

	private CCSprite background;

	public FishingBackgroundLayer() {
		showBackground(AppConfig.getInstance().getFishInfo().getCurrentBackgroundId());
	}

	public void replaceBackground(float dt) {
		FishInfo fishInfo = AppConfig.getInstance().getFishInfo();
		// Wraps around the names in row 0: with three names, id 2 goes back to 0.
		int next = (fishInfo.getCurrentBackgroundId() + 1) % FishConst.backgroundImageNames[0].length;
		fishInfo.setCurrentBackgroundId(next);
		fishInfo.setChageScreenTime(System.currentTimeMillis());
		// The old sprite is removed with cleanup before the new one is added, so only one
		// background stays in the layer.
		removeChild(background, true);
		showBackground(next);
		GameMusic.getInstance().playChangeBackground();
	}

	private void showBackground(int id) {
		CGSize size = CCDirector.sharedDirector().winSize();
		background = CCSprite.sprite(CommonConst.ASSETS_SCENE_BACKGROUND + FishConst.backgroundImageNames[0][id]);
		background.setPosition(size.width / 2, size.height / 2);
		addChild(background);
	}
}
