/*
 * Tests of AppConfig saving and loading across a simulated restart, of moving records from the old
 * default SharedPreferences, of a saved file holding a bad value, and of the order rule for
 * tutorial analytics steps. Each test registers the application context before loading. Analytics
 * output is read from CloudAnalytic's records list.
 */
package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;
import com.xingcloud.analytic.CloudAnalytic;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Persistence of the player's progress, and the analytics tutorial steps. */
public class ConfigTest extends GameTestBase {

	@Test
	public void progressSurvivesARestartAndAFirstGameHasItsCoins() {
		AppConfig config = AppConfig.getInstance();
		config.registerContext(RuntimeEnvironment.getApplication());
		config.load();
		// With no saved file, a first game starts with 1000 coins.
		assertEquals(1000, config.getUserInfo().getCoins());

		config.getUserInfo().setCoins(4321);
		config.getSailingInfo().setTotalWeightAtPortA(12.5f);
		config.getFishCollection().getFishCollectionItem(4).setTotalNum(3);
		config.save();

		// Registering and loading again acts as a restart, so the values saved above must come
		// back from storage.
		config.registerContext(RuntimeEnvironment.getApplication());
		config.load();
		UserInfo user = config.getUserInfo();
		assertEquals(4321, user.getCoins());
		assertEquals(12.5f, config.getSailingInfo().getTotalWeightAtPortA(), 0);
		assertEquals(3, config.getFishCollection().getFishCollectionItem(4).getTotalNum());
	}

	@Test
	public void oldPreferencesMigrateMaxLengthAndABadValueKeepsTheSavedCoins() throws Exception {
		SharedPreferences old = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		old.edit().putFloat("maxLenFish1Record", 30.5f).putFloat("maxLenFish1Record_wgt", 2.5f).commit();
		AppConfig config = AppConfig.getInstance();
		config.registerContext(RuntimeEnvironment.getApplication());
		// Old key maxLenFish1Record maps to collection item 0, so the old numbering is off by one.
		config.getFishCollection().loadOldData(old);
		assertEquals(30.5f, config.getFishCollection().getFishCollectionItem(0).getMaxLength(), 0);
		assertEquals(2.5f, config.getFishCollection().getFishCollectionItem(0).getMaxLengthWeight(), 0);

		Properties saved = new Properties();
		saved.setProperty("play_cash_num", "4321");
		// An empty skill status cannot be read as a status, yet loading must still keep
		// play_cash_num's 4321.
		saved.setProperty("skill_status_1", "");
		try (OutputStream out = RuntimeEnvironment.getApplication()
				.openFileOutput("com.dalrolio.fishinglife.common.config.UserInfo.cfg", 0)) {
			saved.store(out, null);
		}
		config.load();
		assertEquals(4321, config.getUserInfo().getCoins());
	}

	@Test
	public void tutorialStepsReachAnalyticsOnlyInOrder() {
		AppConfig.getInstance().registerContext(RuntimeEnvironment.getApplication());
		AppConfig.getInstance().load();
		// Records are cleared after load, so only the tutorial calls below are counted.
		CloudAnalytic.instance().records.clear();
		CloudAnalysisUtil.trackTutorial(2);
		CloudAnalysisUtil.trackTutorial(1);
		CloudAnalysisUtil.trackTutorial(1);
		CloudAnalysisUtil.trackTutorial(2);
		List<String> steps = new ArrayList<String>();
		for (String record : CloudAnalytic.instance().records) {
			if (record.startsWith("tutorial")) {
				steps.add(record);
			}
		}
		// Step 2 before step 1 is dropped, a repeated step 1 is dropped, and step 2 after step 1
		// is kept. That leaves two records: step 1 as "tutorial 0|in game" and step 2 as "tutorial
		// 10|first hit".
		assertEquals(2, steps.size());
		assertTrue(steps.get(0), steps.get(0).startsWith("tutorial 0|in game"));
		assertTrue(steps.get(1), steps.get(1).startsWith("tutorial 10|first hit"));
	}
}
