/*
 * Surface view that owns a cocos2d scene, created in the constructor and replaceable with
 * setCCScene, and records the latest window focus state it receives.
 */
package com.dalrolio.core.view;

import android.content.Context;

import org.cocos2d.layers.CCScene;

public abstract class AbstractSurfaceView extends AbstractExtendSurfaceView {

	/**
	 * cocos场景
	 */
	protected CCScene mCCScene;

	/**
	 * 构造器
	 * 
	 * @param context
	 *            上下文
	 */
	public AbstractSurfaceView(Context context) {
		super(context);
		mCCScene = CCScene.node_2();
	}

	public CCScene getCCScene() {
		return mCCScene;
	}

	public void setCCScene(CCScene ccScene) {
		mCCScene = ccScene;
	}

	/**
	 * 标识是否拥有焦点
	 */
	private boolean mHasFocus;
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Also updated by the focus changes that AbstractScene.pause and resume send down the
		// container.
		mHasFocus = hasFocus;
	}
	
	public boolean isHasFocus() {
		return mHasFocus;
	}
}
