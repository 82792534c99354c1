/*
 * Base activity whose onCreate makes the window full-screen, untitled and kept awake, then
 * configures the shared cocos2d director: orientation, no frame-rate display and a 60 fps target.
 */
package com.dalrolio.core.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import org.cocos2d.nodes.CCDirector;

/**
 * 基础activity
 *
 */
public class AbstractActivity extends AbstractExtendActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Kept ahead of super.onCreate because Android requires window features to be requested
		// before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(savedInstanceState);
		
		CCDirector.sharedDirector().setDeviceOrientation(1);
		CCDirector.sharedDirector().setDisplayFPS(false);
		CCDirector.sharedDirector().setAnimationInterval(1.0f / 60);
	}
	
	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
}
