/*
 * Keeps runtime state for the current session: the game mode, screen size and offsets, camera
 * mode, the last selected item, a scene-change flag and an order id. It implements IConfig, but
 * load(), save() and loadOldData() do nothing and return false, so none of these values outlive
 * the instance.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrolio.fishinglife.common.constant.GameStatus;

public class SystemInfo implements IConfig {
	/** 当前场景 **/
	private GameStatus currentMode;
	/** 屏幕宽 **/
	private int screenWidth ;
	/** 屏幕高度 **/
	private int screenHeigh ;
	/** 摄像机模式 **/
	private int cameraMode = 0;
	
	/** 用户点的那个itemId**/
	private int itemId;
    /** 用户是否切换了场景 **/
	private boolean isChangeScene;
	
    private int  widthOffset = 0;
    private int heightOffset = 0;
	/**定单号**/
	private String orderId;
	private Context context;
	public SystemInfo(Context context) {
		this.context =context;
		// The mode is the only field given a start value here. The screen sizes and item id begin
		// at 0, the scene flag at false and the order id at null.
		currentMode = GameStatus.MODE_NORMAL;
	}
	
	/**
	 * Returns false without reading anything, so callers must fill the fields through the setters.
	 */
	@Override
	public boolean load() {
	
		return false;
	}

	@Override
	public boolean save() {
		return false;
	}
	

	public int getScreenWidth() {
		return screenWidth;
	}
	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}
	public int getScreenHeigh() {
		return screenHeigh;
	}
	public void setScreenHeigh(int screenHeigh) {
		this.screenHeigh = screenHeigh;
	}
	
	public GameStatus getCurrentMode() {
		return currentMode;
	}
	public void setCurrentMode(GameStatus currentMode) {
		this.currentMode = currentMode;
	}
	@Override
	public boolean loadOldData(SharedPreferences preference) {
		return false;
	}

	public int getCameraMode() {
		return cameraMode;
	}

	public void setCameraMode(int cameraMode) {
		this.cameraMode = cameraMode;
	}
	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public boolean isChangeScene() {
		return isChangeScene;
	}

	public void setChangeScene(boolean isChangeScene) {
		this.isChangeScene = isChangeScene;
	}
	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public int getWidthOffset() {
		return widthOffset;
	}

	public void setWidthOffset(int widthOffset) {
		this.widthOffset = widthOffset;
	}

	public int getHeightOffset() {
		return heightOffset;
	}

	public void setHeightOffset(int heightOffset) {
		this.heightOffset = heightOffset;
	}

}
