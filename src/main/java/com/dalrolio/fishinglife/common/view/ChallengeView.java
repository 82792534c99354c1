package com.dalrolio.fishinglife.common.view;

import android.content.Context;

/**
 * 挑战场景的视图: the fishing layers in the challenge mode that GameScene set, with the
 * challenge layer on top.
 */
public class ChallengeView extends FishingView {

	public ChallengeView(Context context) {
		// It adds nothing of its own. FishingView.AddChild adds the challenge layer from the
		// current mode.
		super(context);
	}
}
