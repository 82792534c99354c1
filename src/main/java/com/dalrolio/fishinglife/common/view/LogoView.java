package com.dalrolio.fishinglife.common.view;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.dalrolio.fishinglife.common.constant.CommonConst;
import com.dalrolio.fishinglife.common.manager.GameScene;

import org.cocos2d.R;

/**
 * 启动画面: shows the logo, then hands the game on to the fishing scene on the UI thread.
 */
public class LogoView extends ImageView {

	public LogoView(Context context) {
		super(context);
		setImageResource(R.drawable.loading);
		setScaleType(ScaleType.CENTER);
		// Posted to the main looper, so the switch to the fishing scene runs on the UI thread
		// after SCENE_DISAPPEAR_TIME ms.
		new Handler(context.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				GameScene.getInstance().goFishingScene();
			}
		}, CommonConst.SCENE_DISAPPEAR_TIME);
	}
}
