package com.dalrolio.fishinglife.common.view;

import android.content.Context;

import com.dalrolio.core.view.AbstractSurfaceView;

/**
 * 航海场景的视图: builds its own cocos scene with the sailing map.
 */
public class SailingView extends AbstractSurfaceView {

	public SailingView(Context context) {
		super(context);
		// mCCScene belongs to the base class, so the layer can only be added after super(context)
		// has run.
		mCCScene.addChild(new SailingLayer());
	}
}
