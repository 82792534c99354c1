/*
 * Builds analytics payloads from game state and sends them through the CloudAnalytic singleton,
 * passing the activity held by GameContext on each call. Purchase, registration-time, play-day and
 * play-time methods wrap values in a small JSONObject on a UserField whose uid comes from
 * CommonUtil.getMyIMEI(). Tutorial, milestone and gun methods call trackTutorialService or
 * trackEvent directly. Several methods also read and write counters on AppConfig's user info
 * (recharge total and count, tutorial index, registered time, cumulative game time).
 */
package com.dalrolio.fishinglife.common.util;

import android.app.Activity;
import android.util.Log;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.OperationData;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.xingcloud.analytic.CloudAnalytic;
import com.xingcloud.analytic.user.UserField;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudAnalysisUtil {
	// 贝币购买成功
	public final static void buyComplete(String strGross, String strGcurrency) {
		UserField userInfo = new UserField();;
		userInfo.setUId(CommonUtil.getMyIMEI());
		userInfo.setEvent(11);
		// json

		JSONObject jsonObject = new JSONObject();
		// A JSONException is only printed, so the event is still sent with whatever keys were put
		// before the failure.
		try {
			jsonObject.put("gross",strGross);
			jsonObject.put("gcurrency",strGcurrency);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		userInfo.setJsonVar(jsonObject);
		// This overload only sends the event and leaves the stored recharge total and count
		// untouched.
		CloudAnalytic.instance().trackUserEvent(
				GameContext.getActivityInstance(), userInfo);
	}

	// 贝币购买成功,总充值金额记录
	public final static void buyComplete(String strGross, String strGcurrency,int type) {
		UserField userInfo = new UserField();;
		userInfo.setUId(CommonUtil.getMyIMEI());
		userInfo.setEvent(11);
		// json

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("gross",strGross);
			jsonObject.put("gcurrency",strGcurrency);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		userInfo.setJsonVar(jsonObject);
		CloudAnalytic.instance().trackUserEvent(GameContext.getActivityInstance(), userInfo);
		// Unlike the two-argument overload, the amount is also folded into the stored recharge
		// total, and into the count when type is 0.
		rechargeTotalRecord(strGross,strGcurrency,type);
	}

	public static void rechargeTotalRecord(String strGross,String strGcurrency,int type){
		// The gross is scaled by a per-currency factor before it is added, and the new total is
		// written back to user info.
		float amount = AppConfig.getInstance().getUserInfo().getAmountRechargeTotal();
		if("USD".equals(strGcurrency)){
			// Example: strGross "10" with "USD" adds 60. An unparseable strGross makes
			// Float.parseFloat throw before anything is stored.
			amount += Float.parseFloat(strGross)*6;
		}else if("JPN".equals(strGcurrency)){//1人民币=14.3日元
			// Example: strGross "10" with "JPN" adds 10 / 0.07, about 142.86.
			float cion = (float) (Float.parseFloat(strGross)/0.07);
			amount += cion;
		}else{
			// Any other currency code, including null, adds the gross unchanged.
			amount += Float.parseFloat(strGross);
		}
		Log.d("dataCloud", "amount:"+amount+":"+Float.parseFloat(strGross));
		AppConfig.getInstance().getUserInfo().setAmountRechargeTotal(amount);
		//充值次数记录（仅type为0时计数）
		int amountCount = AppConfig.getInstance().getUserInfo().getAmountRechargeCount();
		// The total grows for every type, while the count grows only when type is 0.
		if(type == 0){
			amountCount++;
			AppConfig.getInstance().getUserInfo().setAmountRechargeCount(amountCount);
		}
	}

	public static void trackUserEvent(String userEventName, String userEventValue){
		UserField userInfo = new UserField();;
		userInfo.setUId(CommonUtil.getMyIMEI());
		userInfo.setEvent(2);
		// json

		JSONObject jsonObject = new JSONObject();
		try {
			// Each call sends exactly one key/value pair under event code 2; the callers below use
			// it for registration time, play days and play time.
			jsonObject.put(userEventName,userEventValue);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		userInfo.setJsonVar(jsonObject);
		CloudAnalytic.instance().trackUserEvent(GameContext.getActivityInstance(), userInfo);
	}
	
	/**
	 * Sends each tutorial step at most once and only in order: the step is tracked only when the
	 * stored index is exactly index - 1, and storing index afterwards blocks repeats. An index
	 * missing from the id map makes the unboxing of tutorialIdMap.get(index) throw NullPointerException.
	 */
	public static void trackTutorial(int index){
		int storedIndex = AppConfig.getInstance().getUserInfo().getTutorialIndex();
		if(storedIndex == (index-1)){
			HashMap<Integer, String> tutorialMap = AppConfig.getInstance().getOperationData().getTutorialMap();
			HashMap<Integer, Integer> tutorialIdMap = AppConfig.getInstance().getOperationData().getTutorialIdMap();
			// The step index is first mapped to an id, and that id, not the index, keys
			// tutorialMap for the step name sent below.
			int id = tutorialIdMap.get(index);
			Log.d("dataCloud", id+":"+tutorialMap.get(id));
			CloudAnalytic.instance().trackTutorialService(GameContext.getActivityInstance(),
					"TutorialService.doStep", id,
					tutorialMap.get(id), "main");
			AppConfig.getInstance().getUserInfo().setTutorialIndex(index);
		}
	}
	
	public static void userFristLoginGameTime(String registeredTime){
		// The registration time is sent only on the first game. It is stored then, and again on
		// any call where the stored value is still "0".
		boolean isFirstGame = AppConfig.getInstance().getUserInfo().isFirstGame();
		if(isFirstGame){
			trackUserEvent("registered_time", registeredTime);
			AppConfig.getInstance().getUserInfo().setRegisteredTime(registeredTime);
		}
		if("0".equals(AppConfig.getInstance().getUserInfo().getRegisteredTime())){
			AppConfig.getInstance().getUserInfo().setRegisteredTime(registeredTime);
		}
	}
	
	public static void getBetweenDays(){
		String registeredDay = AppConfig.getInstance().getUserInfo().getRegisteredTime();
		String nowDay = DateUtil.todayDay();
		//日期距离
		int days = DateUtil.getBetweenDays(registeredDay, nowDay);
		Log.d("dataCloud", "days:"+String.valueOf(days));
		trackUserEvent("cumulative_game_day", String.valueOf(days));
	}
	
	public static void gameTimes(){
		long nowTime = System.currentTimeMillis();
		long loginTime = AppConfig.getInstance().getUserInfo().getLoginTimes();
		// Integer division drops the fraction, so 90500 ms adds 90 s. loginTime is read but not
		// changed here, so each call adds the whole span since that stored moment.
		long times = (nowTime - loginTime)/1000;
		long cumulativeGameTime = AppConfig.getInstance().getUserInfo().getCumulativeGameTime();
		cumulativeGameTime += times;
		AppConfig.getInstance().getUserInfo().setCumulativeGameTime(cumulativeGameTime);
		trackUserEvent("cumulative_game_time", String.valueOf(cumulativeGameTime));
		Log.d("dataCloud", "cumulativeGameTime1:"+cumulativeGameTime);
	}
	
	public static void milestoneTrackEvent(String action){
		// Each milestone is counted once under the "milestone" category with the action as its
		// only label.
		CloudAnalytic.instance().trackEvent(GameContext.getActivityInstance(), "milestone", action, "", "", "", "", "", 1);
	}

	// 打点埋点：记录玩家使用不同类型、不同等级炮的次数
	public static void gunOperationDataPost(int gunLevel, GameStatus gunType) {
		// Any gun type other than the three checked, including null, is reported as "gun_normal".
		String postGunType = "gun_normal";
		if (GameStatus.GUNTYPE_SANCHA == gunType)
			postGunType = "gun_sanchaji";
		else if (GameStatus.GUNTYPE_BINGSHUANG == gunType)
			postGunType = "gun_bingdongpao";
		else if (GameStatus.GUNTYPE_CHUANTOU == gunType)
			postGunType = "gun_guanchuandan";
		// gunLevel is 0-based in the label: level 0 is reported as "gun1".
		CloudAnalytic.instance().trackEvent(
				GameContext.getActivityInstance(), "count", "FishingScene",
				"Action_Gun", "Shoot", "gun" + String.valueOf(gunLevel + 1),
				postGunType, "", 1);
	}
	
	//记录用户连续打鱼数据
	public static void operationDataSend(String gunType, OperationData operationData){
		Activity context = GameContext.getActivityInstance();
		operationData.getActionShoot();
		// 记录gun1打鱼数量
		List<Integer> commonGunHit1 = operationData.getActionHitGun1Fish();
		// Each of the ten lists below holds one count per fish kind: index i is reported as "fish"
		// + (i + 1), with the count as the event value. Entries of zero or less are skipped, so an
		// all-zero list sends nothing.
		int i = 0;
		for (i = 0; i < commonGunHit1.size(); ++i) {
			if (commonGunHit1.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Hit", "gun1",
						"fish" + (i + 1), "", commonGunHit1.get(i));

		}
		// 记录gun2打鱼数量
		List<Integer> commonGunHit2 = operationData.getActionHitGun2Fish();
		for (i = 0; i < commonGunHit2.size(); ++i) {
			if (commonGunHit2.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Hit", "gun2",
						"fish" + (i + 1), "", commonGunHit2.get(i));
		}
		// 记录gun3打鱼数量
		List<Integer> commonGunHit3 = operationData.getActionHitGun3Fish();
		for (i = 0; i < commonGunHit3.size(); ++i) {
			if (commonGunHit3.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Hit", "gun3",
						"fish" + (i + 1), "", commonGunHit3.get(i));
		}
		// 记录gun4打鱼数量
		List<Integer> commonGunHit4 = operationData.getActionHitGun4Fish();
		for (i = 0; i < commonGunHit4.size(); ++i) {
			if (commonGunHit4.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Hit", "gun4",
						"fish" + (i + 1), "", commonGunHit4.get(i));
		}
		// 记录gun5打鱼数量
		List<Integer> commonGunHit5 = operationData.getActionHitGun5Fish();
		for (i = 0; i < commonGunHit5.size(); ++i) {
			if (commonGunHit5.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Hit", "gun5",
						"fish" + (i + 1), "", commonGunHit5.get(i));
		}
		// 记录gun1抓鱼数量
		List<Integer> commonGunCatch1 = operationData
				.getActionCatchGun1Fish();
		// The catch loops mirror the hit loops above, with action "Catch" in place of "Hit".
		for (i = 0; i < commonGunCatch1.size(); ++i) {
			if (commonGunCatch1.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Catch",
						"gun1", "fish" + (i + 1), "", commonGunCatch1.get(i));
		}
		// 记录gun2抓鱼数量
		List<Integer> commonGunCatch2 = operationData
				.getActionCatchGun2Fish();
		for (i = 0; i < commonGunCatch2.size(); ++i) {
			if (commonGunCatch2.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Catch",
						"gun2", "fish" + (i + 1), "", commonGunCatch2.get(i));
		}
		// 记录gun3抓鱼数量
		List<Integer> commonGunCatch3 = operationData
				.getActionCatchGun3Fish();
		for (i = 0; i < commonGunCatch3.size(); ++i) {
			if (commonGunCatch3.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Catch",
						"gun3", "fish" + (i + 1), "", commonGunCatch3.get(i));
		}
		// 记录gun4抓鱼数量
		List<Integer> commonGunCatch4 = operationData
				.getActionCatchGun4Fish();
		for (i = 0; i < commonGunCatch4.size(); ++i) {
			if (commonGunCatch4.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Catch",
						"gun4", "fish" + (i + 1), "", commonGunCatch4.get(i));
		}
		// 记录gun5抓鱼数量
		List<Integer> commonGunCatch5 = operationData
				.getActionCatchGun5Fish();
		// This last list covers catches with gun 5, so after this loop every hit and catch list
		// has been reported.
		for (i = 0; i < commonGunCatch5.size(); ++i) {
			if (commonGunCatch5.get(i) > 0)
				CloudAnalytic.instance().trackEvent(context,
						"count", "FishingScene", "Action_Gun", "Catch",
						"gun5", "fish" + (i + 1), "", commonGunCatch5.get(i));
		}
	}
}
