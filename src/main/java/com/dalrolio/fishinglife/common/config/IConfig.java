package com.dalrolio.fishinglife.common.config;

import android.content.SharedPreferences;

/**
 * 数据加载和存储接口
 */
public interface IConfig {
	/**
	 * 从存档文件中读取数据
	 */
	boolean load();
	
	/**
	 * 从旧的存档中读取数据
	 */
	boolean loadOldData(SharedPreferences preference);
	
	/**
	 * 将数据存入存档
	 */
	boolean save();
}
