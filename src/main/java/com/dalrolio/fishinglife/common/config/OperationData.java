/*
 * Tracks play statistics as counter lists: shots per gun, plus per-fish catches and hits for each
 * of five guns, alongside fixed tutorial step tables and a statistics uid. Every instance fills
 * its lists with zeros and builds both tutorial maps in the constructor, so none of them is null
 * afterwards. load reads no storage; it replaces operationMap with four fresh instances, one per
 * gun-type GameStatus, and a caller records counts on the instance for the current gun type.
 * loadOldData and save return false without touching any data.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.constant.GameStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 操作行为记录
 */
public class OperationData implements IConfig {

	private Context context;
	// 统计用的uid
	private String statisticsUid;

	// 新手引导索引ID
	private HashMap<Integer, Integer> tutorialIdMap;
	// 新手引导步骤名称
	private HashMap<Integer, String> tutorialMap;

	// 按炮类型分别记录的操作数据
	private HashMap<GameStatus, OperationData> operationMap;

	/**
	 * 记录与射击相关统计数据,Action:射击 Action:抓捕@鱼1 Action:抓捕@鱼2 Action:抓捕@鱼3
	 * Action:抓捕@鱼4 Action:抓捕@鱼5 Action:击中@鱼1 Action:击中@鱼2 Action:击中@鱼3 Action:击中@鱼4
	 * Action:击中@鱼5
	 */
	private List<Integer> actionShoot; // 发射数
	/**
	 * 抓捕鱼的数量 炮1
	 */
	private List<Integer> actionCatchGun1Fish;

	/**
	 * 抓捕鱼的数量 炮2
	 */
	private List<Integer> actionCatchGun2Fish;

	/**
	 * 抓捕鱼的数量 炮3
	 */
	private List<Integer> actionCatchGun3Fish;

	/**
	 * 抓捕鱼的数量 炮4
	 */
	private List<Integer> actionCatchGun4Fish;

	/**
	 * 抓捕鱼的数量 炮5
	 */
	private List<Integer> actionCatchGun5Fish;

	/**
	 * 命中鱼的数量 炮1
	 */
	private List<Integer> actionHitGun1Fish;

	/**
	 * 命中鱼的数量 炮2
	 */
	private List<Integer> actionHitGun2Fish;

	/**
	 * 命中鱼的数量 炮3
	 */
	private List<Integer> actionHitGun3Fish;

	/**
	 * 命中鱼的数量 炮4
	 */
	private List<Integer> actionHitGun4Fish;

	/**
	 * 命中鱼的数量 炮5
	 */
	private List<Integer> actionHitGun5Fish;

	public String getStatisticsUid() {
		return statisticsUid;
	}

	public void setStatisticsUid(String statisticsUid) {
		this.statisticsUid = statisticsUid;
	}

	/**
	 * Getters like this return the live map or list, not a copy, so a caller's changes go straight
	 * into this object's state.
	 */
	public HashMap<Integer, Integer> getTutorialIdMap() {
		return tutorialIdMap;
	}

	public void setTutorialIdMap(HashMap<Integer, Integer> tutorialIdMap) {
		this.tutorialIdMap = tutorialIdMap;
	}

	public HashMap<Integer, String> getTutorialMap() {
		return tutorialMap;
	}

	public void setTutorialMap(HashMap<Integer, String> tutorialMap) {
		this.tutorialMap = tutorialMap;
	}

	/**
	 * Stays null until load runs, because the constructor never creates this map.
	 */
	public HashMap<GameStatus, OperationData> getOperationMap() {
		return operationMap;
	}

	public void setOperationMap(HashMap<GameStatus, OperationData> operationMap) {
		this.operationMap = operationMap;
	}

	/**
	 * The counter lists and tutorial maps are built here rather than in load, so a nested instance
	 * taken from operationMap is usable at once. Its own operationMap stays null until its load
	 * runs.
	 */
	public OperationData(Context context) {
		this.context = context;
		initOperationData();
	}

	private void initOperationData() {
		actionShoot = new ArrayList<Integer>();
		// There is one slot per gun. The slots are pre-filled with 0 so that get(i) and set(i,
		// ...) work for every index below GUN_TOTAL_NUM; on an empty ArrayList they would throw
		// IndexOutOfBoundsException.
		for (int i = 0; i < FishConst.GUN_TOTAL_NUM; i++) {
			actionShoot.add(0);
		}

		actionCatchGun1Fish = new ArrayList<Integer>();
		// Catch and hit lists are indexed by fish, with FISH_TOTAL_NUM zeroed slots each. Each of
		// the five guns gets its own catch list and hit list, ten lists in all, built the same
		// way.
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionCatchGun1Fish.add(0);
		}

		actionCatchGun2Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionCatchGun2Fish.add(0);
		}

		actionCatchGun3Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionCatchGun3Fish.add(0);
		}

		actionCatchGun4Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionCatchGun4Fish.add(0);
		}

		actionCatchGun5Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionCatchGun5Fish.add(0);
		}

		actionHitGun1Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionHitGun1Fish.add(0);
		}

		actionHitGun2Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionHitGun2Fish.add(0);
		}

		actionHitGun3Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionHitGun3Fish.add(0);
		}

		actionHitGun4Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionHitGun4Fish.add(0);
		}

		actionHitGun5Fish = new ArrayList<Integer>();
		for (int i = 0; i < FishConst.FISH_TOTAL_NUM; i++) {
			actionHitGun5Fish.add(0);
		}

		// Keys are step codes from 0 to 110 in steps of 10, twelve in all, each with a text label.
		tutorialMap = new HashMap<Integer, String>();
		tutorialMap.put(0, "in game");
		tutorialMap.put(10, "first hit");
		tutorialMap.put(20, "first catch");
		tutorialMap.put(30, "second catch");
		tutorialMap.put(40, "finish 1task");
		tutorialMap.put(50, "sailing in");
		tutorialMap.put(60, "open island");
		tutorialMap.put(70, "sailing start");
		tutorialMap.put(80, "sailing end");
		tutorialMap.put(90, "finish 2task");
		tutorialMap.put(100, "finish 3task");
		tutorialMap.put(110, "finish 4task");

		// Maps a 1-based step ordinal to its step code, so the two maps chain together: ordinal 3
		// gives code 20, and tutorialMap then gives "first catch"; ordinal 12 gives 110 and
		// "finish 4task".
		tutorialIdMap = new HashMap<Integer, Integer>();
		tutorialIdMap.put(1, 0);
		tutorialIdMap.put(2, 10);
		tutorialIdMap.put(3, 20);
		tutorialIdMap.put(4, 30);
		tutorialIdMap.put(5, 40);
		tutorialIdMap.put(6, 50);
		tutorialIdMap.put(7, 60);
		tutorialIdMap.put(8, 70);
		tutorialIdMap.put(9, 80);
		tutorialIdMap.put(10, 90);
		tutorialIdMap.put(11, 100);
		tutorialIdMap.put(12, 110);
	}

	/**
	 * Each call discards the previous map and any counts in it. Only these four gun types get an
	 * entry, so a lookup for any other GameStatus returns null.
	 */
	@Override
	public boolean load() {
		operationMap = new HashMap<GameStatus, OperationData>();
		operationMap.put(GameStatus.GUNTYPE_NORMAL, new OperationData(context));
		operationMap.put(GameStatus.GUNTYPE_SANCHA, new OperationData(context));
		operationMap.put(GameStatus.GUNTYPE_BINGSHUANG, new OperationData(context));
		operationMap.put(GameStatus.GUNTYPE_CHUANTOU, new OperationData(context));
		return true;
	}

	@Override
	public boolean loadOldData(SharedPreferences preference) {

		return false;
	}

	@Override
	public boolean save() {
		return false;
	}

	/**
	 * actionShoot holds GUN_TOTAL_NUM entries unless it is replaced through the setter, which
	 * accepts any list and checks nothing about its size.
	 */
	public List<Integer> getActionShoot() {
		return actionShoot;
	}

	public void setActionShoot(List<Integer> actionShoot) {
		this.actionShoot = actionShoot;
	}

	public List<Integer> getActionCatchGun1Fish() {
		return actionCatchGun1Fish;
	}

	public void setActionCatchGun1Fish(List<Integer> actionCatchGun1Fish) {
		this.actionCatchGun1Fish = actionCatchGun1Fish;
	}

	public List<Integer> getActionCatchGun2Fish() {
		return actionCatchGun2Fish;
	}

	public void setActionCatchGun2Fish(List<Integer> actionCatchGun2Fish) {
		this.actionCatchGun2Fish = actionCatchGun2Fish;
	}

	public List<Integer> getActionCatchGun3Fish() {
		return actionCatchGun3Fish;
	}

	public void setActionCatchGun3Fish(List<Integer> actionCatchGun3Fish) {
		this.actionCatchGun3Fish = actionCatchGun3Fish;
	}

	public List<Integer> getActionCatchGun4Fish() {
		return actionCatchGun4Fish;
	}

	public void setActionCatchGun4Fish(List<Integer> actionCatchGun4Fish) {
		this.actionCatchGun4Fish = actionCatchGun4Fish;
	}

	public List<Integer> getActionCatchGun5Fish() {
		return actionCatchGun5Fish;
	}

	public void setActionCatchGun5Fish(List<Integer> actionCatchGun5Fish) {
		this.actionCatchGun5Fish = actionCatchGun5Fish;
	}

	public List<Integer> getActionHitGun1Fish() {
		return actionHitGun1Fish;
	}

	public void setActionHitGun1Fish(List<Integer> actionHitGun1Fish) {
		this.actionHitGun1Fish = actionHitGun1Fish;
	}

	public List<Integer> getActionHitGun2Fish() {
		return actionHitGun2Fish;
	}

	public void setActionHitGun2Fish(List<Integer> actionHitGun2Fish) {
		this.actionHitGun2Fish = actionHitGun2Fish;
	}

	public List<Integer> getActionHitGun3Fish() {
		return actionHitGun3Fish;
	}

	public void setActionHitGun3Fish(List<Integer> actionHitGun3Fish) {
		this.actionHitGun3Fish = actionHitGun3Fish;
	}

	public List<Integer> getActionHitGun4Fish() {
		return actionHitGun4Fish;
	}

	public void setActionHitGun4Fish(List<Integer> actionHitGun4Fish) {
		this.actionHitGun4Fish = actionHitGun4Fish;
	}

	public List<Integer> getActionHitGun5Fish() {
		return actionHitGun5Fish;
	}

	public void setActionHitGun5Fish(List<Integer> actionHitGun5Fish) {
		this.actionHitGun5Fish = actionHitGun5Fish;
	}

}
