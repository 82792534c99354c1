package com.dalrolio.fishinglife.common.view;

import com.dalrolio.core.scene.AbstractLayer;

/**
 * 挑战层: the rules of challenge A (time) and B (200 shots) over the fishing layers.
 */
public class ChallengeLayer extends AbstractLayer {

	public ChallengeLayer() {
	}
}
