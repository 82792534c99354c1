/*
 * Base game activity: on create it puts the factory from getGameFactory into GameContext and then
 * initialises GameContext, and it forwards back keys, start, pause and resume to GameContext.
 */
package com.dalrolio.fishinglife.common.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.dalrolio.core.activity.AbstractActivity;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.manager.GameFactory;

/**
 * 主要的Activtiy，是进入游戏后的activity
 */
public class MainActivity extends AbstractActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameContext.setGameFactory(getGameFactory());
		GameContext.init(this);
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Destroying the activity ends the whole process.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	protected GameFactory getGameFactory() {
		return new GameFactory();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed when GameContext.touchBack returns true; otherwise default handling
		// applies.
		return ((GameContext.touchBack(keyCode)) ? true : super.onKeyDown(keyCode, event));
	}

	@Override
	protected void onPause() {
		super.onPause();
		GameContext.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		GameContext.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		GameContext.onStart();
	}
}
