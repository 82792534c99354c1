/*
 * Keeps two ranking counters as ints: shark hunt count and total catch weight. load and save
 * exchange them with a properties file named after this class as decimal strings. loadOldData
 * reads them as ints from old SharedPreferences under the same two keys.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrolio.fishinglife.common.util.PropertiesFileUtil;

import java.io.FileNotFoundException;
import java.util.Properties;

public class RankData implements IConfig {

	private static final String RANK_SHARK_HUNT = "shark_Hunt";
	private static final String RANK_TOTAL_WEIGHT = "taltal_Weight";

	private Context context;

	//猎杀鲨鱼的数量
	private int SharkHunt;
	//总渔获重量
	public int taltalWeight;

	public RankData(Context context) {
		SharkHunt = 0;
		taltalWeight = 0;
		this.context = context;
	}

	@Override
	public boolean load() {
		try {
			Properties properties = PropertiesFileUtil.readPropettiesFile(context, getClass().getName());
			// A missing key falls back to "0". A non-integer value throws NumberFormatException,
			// which the last catch logs; if only the second value is bad, the first has already
			// been updated.
			SharkHunt = Integer.valueOf(properties.getProperty(RANK_SHARK_HUNT, "0").toString());
			taltalWeight = Integer.valueOf(properties.getProperty(RANK_TOTAL_WEIGHT, "0").toString());

		} catch (FileNotFoundException fex) {
			fex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean loadOldData(SharedPreferences preference) {
		SharkHunt = preference.getInt(RANK_SHARK_HUNT, 0);
		taltalWeight = preference.getInt(RANK_TOTAL_WEIGHT, 0);
		return true;
	}

	@Override
	public boolean save() {
		Properties inProFile = new Properties();
		// Values are stored as strings, so 15 becomes "15", which matches the Integer.valueOf
		// parse in load.
		inProFile.put(RANK_SHARK_HUNT, String.valueOf(SharkHunt));
		inProFile.put(RANK_TOTAL_WEIGHT, String.valueOf(taltalWeight));
		try {
			PropertiesFileUtil.savePropertiesFile(context, inProFile, getClass().getName());
		} catch (FileNotFoundException fex) {
			fex.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	public int getSharkHunt() {
		return SharkHunt;
	}

	public void setSharkHunt(int SharkHunt) {
		this.SharkHunt = SharkHunt;
	}

	public int getTaltalWeight() {
		return taltalWeight;
	}

	public void setTaltalWeight(int taltalWeight) {
		this.taltalWeight = taltalWeight;
	}

}
