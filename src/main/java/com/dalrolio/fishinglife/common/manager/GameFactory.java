/*
 * Creates the game's views, layers and payment handler through public instance methods.
 * GameContext keeps the chosen factory through setGameFactory and hands it out with
 * getGameFactory.
 */
package com.dalrolio.fishinglife.common.manager;

import android.content.Context;

import com.dalrolio.fishinglife.common.pay.IGamePay;
import com.dalrolio.fishinglife.common.view.ChallengeLayer;
import com.dalrolio.fishinglife.common.view.FishingControlView;
import com.dalrolio.fishinglife.common.view.FishingDeckLayer;
import com.dalrolio.fishinglife.common.view.FishingView;
import com.dalrolio.fishinglife.common.view.LogoView;

/**
 * 游戏工厂类
 * 
 */
public class GameFactory {

	public IGamePay createGamePayClass() {
		// This base factory supplies no payment handler, so callers get null.
		return null;
	}

	public FishingDeckLayer createFishingDeckLayerClass() {
		return new FishingDeckLayer();
	}

	/**
	 * Each create method returns a new instance on every call; the view methods pass the given
	 * Context to the constructor.
	 */
	public LogoView createLogoViewClass(Context context) {
		return new LogoView(context);
	}

	public FishingView createFishingViewClass(Context context) {
		return new FishingView(context);
	}

	public FishingControlView createFishingControlViewClass(Context context) {
		return new FishingControlView(context);
	}

	public ChallengeLayer createChallengeLayerClass() {
		return new ChallengeLayer();
	}

}
