/*
 * Stores per-species catch records as an array of FishCollectionItem sized
 * FishConst.FISH_TOTAL_NUM, and the constructor fills every slot so none is null. load and save
 * exchange the array with a properties file named after this class, with one JSON string per slot
 * under the key fishCollectionItem plus the index. loadOldData fills the same slots from older
 * flat SharedPreferences keys.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.util.PropertiesFileUtil;

import java.io.FileNotFoundException;
import java.util.Properties;

import org.json.JSONException;

/**
 * 鱼种收集数据
 */
public class FishCollection implements IConfig {

	private static final String FISH_COLLECTION_TIEMS = "fishCollectionItem";

	private Context context;

	private FishCollectionItem[] fishCollectionItem;

	public FishCollection(Context context) {
		this.context = context;
		fishCollectionItem = new FishCollectionItem[FishConst.FISH_TOTAL_NUM];
		for (int i = 0; i < fishCollectionItem.length; i++) {
			fishCollectionItem[i] = new FishCollectionItem();
		}
	}

	@Override
	public boolean load() {
		try {
			Properties properties = PropertiesFileUtil.readPropettiesFile(context, getClass().getName());
			String strJson;
			// A missing key makes getProperty return null and toString throw, and bad JSON throws
			// as well. Either one stops the loop, so that slot and every later one keep their
			// prior values, and true is still returned.
			for (int i = 0; i < fishCollectionItem.length; i++) {
				strJson = properties.getProperty(FISH_COLLECTION_TIEMS + String.valueOf(i)).toString();
				fishCollectionItem[i].setJSONString(strJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (FileNotFoundException fex) {
			fex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean save() {
		Properties inProFile = new Properties();
		try {
			for (int i = 0; i < fishCollectionItem.length; i++) {
				// Slot 2, for example, is written under fishCollectionItem2. If any item's JSON
				// conversion throws, nothing is written, because the file is saved only after the
				// loop finishes.
				inProFile.put(FISH_COLLECTION_TIEMS + String.valueOf(i), fishCollectionItem[i].getJSONString());
			}
			PropertiesFileUtil.savePropertiesFile(context, inProFile, getClass().getName());
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (FileNotFoundException fex) {
			fex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return true;
	}

	@Override
	public boolean loadOldData(SharedPreferences preference) {
		for (int i = 0; i < fishCollectionItem.length; i++) {
			// Old keys are 1-based: slot 0 reads fish1_catched_num, minLenFish1Record and the
			// rest, and gets fishId 1. Any absent key yields 0.
			int index = i + 1;
			String strIndex = String.valueOf(index);
			FishCollectionItem fishItem = fishCollectionItem[i];
			fishItem.setFishId(index);
			fishItem.setTotalNum(preference.getInt("fish" + strIndex + "_catched_num", 0));
			fishItem.setMinLength(preference.getFloat("minLenFish" + strIndex + "Record", 0));
			fishItem.setMaxLength(preference.getFloat("maxLenFish" + strIndex + "Record", 0));
			fishItem.setMaxLengthWeight(preference.getFloat("maxLenFish" + strIndex + "Record_wgt", 0));
			fishItem.setMaxQuality(preference.getFloat("maxWgtFish" + strIndex + "Record", 0));
			fishItem.setMinQuality(preference.getFloat("minWgtFish" + strIndex + "Record", 0));
			fishItem.setMinLengthWeight(preference.getFloat("minLenFish" + strIndex + "Record_wgt", 0));
			fishItem.setMaxQualityLength(preference.getFloat("maxWgtFish" + strIndex + "Record_len", 0));
			fishItem.setMinQualityLength(preference.getFloat("minWgtFish" + strIndex + "Record_len", 0));
		}
		return false;
	}

	/**
	 * idx is 0-based and must be below FISH_TOTAL_NUM. The live item is returned, so changes made
	 * to it are written on the next save.
	 */
	public FishCollectionItem getFishCollectionItem(int idx) {
		return fishCollectionItem[idx];
	}

}
