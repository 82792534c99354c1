package com.dalrolio.fishinglife.common.view;

import com.dalrolio.core.scene.AbstractLayer;

/**
 * 挑战层: the rules of challenge A (time) and B (200 shots) over the fishing layers.
 */
public class ChallengeLayer extends AbstractLayer {

	public ChallengeLayer() {
	}

	/** 挑战开始: challenge_start_dialog, from the overlay's challenge button. */
	public static void showStartDialog() {
	}

	/** 退出挑战: challenge_exit_dialog, from the challenge overlay's button. */
	public static void showExitDialog() {
	}

	/** A catch in the challenge adds what it would have paid. */
	public void addScore(int coins) {
	}
}
