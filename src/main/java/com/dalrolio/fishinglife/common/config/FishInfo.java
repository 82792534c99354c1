/*
 * Holds the current background id and a screen-change timestamp in memory only. Its three IConfig
 * methods neither read nor write anything and each returns false, so both values start fresh on
 * every construction.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 当前背景与切换屏幕时间
 */
public class FishInfo implements IConfig {

	private Context context;

	private int currentBackgroundId;
	private long chageScreenTime;


	public FishInfo(Context context){
		this.context = context;
		// Seeds the timestamp with the construction time in epoch milliseconds; the background id
		// starts at 0.
		chageScreenTime = System.currentTimeMillis();
	}

	@Override
	public boolean load() {
		return false;
	}

	@Override
	public boolean loadOldData(SharedPreferences preference) {
		return false;
	}

	@Override
	public boolean save() {
		return false;
	}

	public int getCurrentBackgroundId() {
		return currentBackgroundId;
	}


	public void setCurrentBackgroundId(int currentBackgroundId) {
		this.currentBackgroundId = currentBackgroundId;
	}


	public long getChageScreenTime() {
		return chageScreenTime;
	}


	public void setChageScreenTime(long chageScreenTime) {
		this.chageScreenTime = chageScreenTime;
	}

}
