/*
 * Keeps one shared holder of the game's saved-data sections: seven section objects are built
 * together once registerContext supplies a Context, and load and save pass through to each in a
 * fixed order. load chooses between reading the per-section files and a one-time migration from
 * the default SharedPreferences. Callers must call getInstance and then registerContext before
 * load, save or any getter, because every section field is null until then.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

/**
 * 配置表
 */
public class AppConfig implements IConfig {

	private String sharedPreferencesFilePath = "/data/data/com.dalrolio.fish.main/shared_prefs";
	private String fileNmae = "com.dalrolio.fish.main_preferences.xml";

	private Context context;
	private static AppConfig instance = null;
	private SystemInfo systemInfo;
	private UserInfo userInfo;
	private FishCollection fishCollection;
	private FishInfo fishInfo;
	private SailingInfo sailingInfo;
	private RankData rankData;
	private OperationData operationData;

	private AppConfig() {

	}

	private void init() {
		systemInfo = new SystemInfo(context);
		userInfo = new UserInfo(context);
		fishCollection = new FishCollection(context);
		fishInfo = new FishInfo(context);
		sailingInfo = new SailingInfo(context);
		rankData = new RankData(context);
		operationData = new OperationData(context);
	}

	/**
	 * Creates the single instance on the first call; later calls return the same object, whose
	 * sections stay null until registerContext runs.
	 */
	public static AppConfig getInstance() {
		if (instance == null) {
			instance = new AppConfig();
		}
		return instance;
	}

	/**
	 * Calling this again rebuilds every section from scratch and drops any in-memory data that has
	 * not been saved.
	 */
	public void registerContext(Context context) {
		this.context = context;
		init();
	}

	@Override
	public boolean load() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
		File file = new File(sharedPreferencesFilePath, fileNmae);
		File newFile = new File("/data/data/com.dalrolio.fish.main/files/com.dalrolio.fishinglife.common.config.UserInfo.cfg");
		// The section files are read when the old preferences XML is missing or when the
		// UserInfo.cfg file already exists. Migration runs only when the old XML exists and there
		// is no UserInfo.cfg.
		if (sharedPreferences == null || file.exists() == false || newFile.exists()) {
			systemInfo.load();
			userInfo.load();
			fishCollection.load();
			fishInfo.load();
			sailingInfo.load();
			rankData.load();
			operationData.load();
		} else {
			systemInfo.loadOldData(sharedPreferences);
			userInfo.loadOldData(sharedPreferences);
			fishCollection.loadOldData(sharedPreferences);
			fishInfo.loadOldData(sharedPreferences);
			sailingInfo.loadOldData(sharedPreferences);
			rankData.loadOldData(sharedPreferences);
			operationData.loadOldData(sharedPreferences);
			// Deleting the old XML after copying makes the next load take the first branch.
			if (file.exists()) {
				file.delete();
			}
		}

		return true;
	}

	@Override
	public boolean loadOldData(SharedPreferences preference) {
		return false;
	}

	@Override
	public boolean save() {
		systemInfo.save();
		userInfo.save();
		fishCollection.save();
		fishInfo.save();
		sailingInfo.save();
		rankData.save();
		operationData.save();
		return true;
	}

	public SystemInfo getSystemInfo() {
		return systemInfo;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public FishCollection getFishCollection() {
		return fishCollection;
	}

	public FishInfo getFishInfo() {
		return fishInfo;
	}

	public SailingInfo getSailingInfo() {
		return sailingInfo;
	}

	public RankData getRankData() {
		return rankData;
	}

	public OperationData getOperationData() {
		return operationData;
	}

}
