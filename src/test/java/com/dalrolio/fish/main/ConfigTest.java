package com.dalrolio.fish.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;
import com.xingcloud.analytic.CloudAnalytic;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Persistence of the player's progress, and the analytics tutorial steps. */
public class ConfigTest extends GameTestBase {

	@Test
	public void progressSurvivesARestartAndAFirstGameHasItsCoins() {
		AppConfig config = AppConfig.getInstance();
		config.registerContext(RuntimeEnvironment.getApplication());
		config.load();
		assertEquals(1000, config.getUserInfo().getCoins());

		config.getUserInfo().setCoins(4321);
		config.getSailingInfo().setTotalWeightAtPortA(12.5f);
		config.getFishCollection().getFishCollectionItem(4).setTotalNum(3);
		config.save();

		config.registerContext(RuntimeEnvironment.getApplication());
		config.load();
		UserInfo user = config.getUserInfo();
		assertEquals(4321, user.getCoins());
		assertEquals(12.5f, config.getSailingInfo().getTotalWeightAtPortA(), 0);
		assertEquals(3, config.getFishCollection().getFishCollectionItem(4).getTotalNum());
	}

	@Test
	public void tutorialStepsReachAnalyticsOnlyInOrder() {
		AppConfig.getInstance().registerContext(RuntimeEnvironment.getApplication());
		AppConfig.getInstance().load();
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
		assertEquals(2, steps.size());
		assertTrue(steps.get(0), steps.get(0).startsWith("tutorial 0|in game"));
		assertTrue(steps.get(1), steps.get(1).startsWith("tutorial 10|first hit"));
	}
}
