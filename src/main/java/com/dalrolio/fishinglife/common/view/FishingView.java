package com.dalrolio.fishinglife.common.view;

import android.content.Context;
import android.view.MotionEvent;

import com.dalrolio.core.view.AbstractSurfaceView;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.scene.event.FishingEvent;

/**
 * 捕鱼场景的视图: the sea, the fish and the deck, in its own cocos scene.
 */
public class FishingView extends AbstractSurfaceView {

	private FishingEvent fishingEvent = new FishingEvent(this);

	public FishingView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the first finger going down reaches fishingEvent. Moves, ups and extra fingers do
		// not.
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			fishingEvent.touchDown(event);
		}
		// The base view still gets every event, including the down.
		return super.onTouchEvent(event);
	}

	/**
	 * Builds the cocos scene: background, fish and deck, the deck drawn over the fish. Outside
	 * normal mode the factory's challenge layer goes on top.
	 */
	public void AddChild() {
		FishingBackgroundLayer bgLayer = new FishingBackgroundLayer();
		// The deck first: FishingLayer reads its combo gauges in its constructor.
		FishingDeckLayer deckLayer = GameContext.getGameFactory().createFishingDeckLayerClass();
		// Stays null in normal mode, and FishingLayer receives it as null.
		ChallengeLayer challengeLayer = null;
		if (AppConfig.getInstance().getSystemInfo().getCurrentMode() != GameStatus.MODE_NORMAL) {
			challengeLayer = GameContext.getGameFactory().createChallengeLayerClass();
		}
		FishingLayer fishingLayer = new FishingLayer(bgLayer, deckLayer, challengeLayer);
		// Z order is background 0, fish 1, deck 2, challenge 3, and higher values draw on top.
		mCCScene.addChild(bgLayer, 0);
		mCCScene.addChild(fishingLayer, 1);
		mCCScene.addChild(deckLayer, 2);
		if (challengeLayer != null) {
			mCCScene.addChild(challengeLayer, 3);
		}
	}
}
