/*
 * Tracks progress toward unlocking four sailing ports, with all totals and flags kept in
 * AppConfig's sailing info. Each record method acts only when the ship is at that port, the game
 * is in normal mode and the port is still locked. It adds the drop to a running total. Once the
 * total reaches the port's unlock condition, it stores the condition value, marks the port
 * unlocked, reports a tutorial step and sends MESSAGE_PROGRESS to the current scene. After any
 * counted drop, the current scene also gets a MESSAGE_FISH message. The recorder holds no state of
 * its own.
 */
package com.dalrolio.fishinglife.common.sprite;

import android.os.Message;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.constant.SailingConst;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;

public class SailingConditionRecorder {
	private static SailingConditionRecorder sailingConditionRecorder;
	
	/**
	 * Lazily creates the instance on first call, with no synchronization.
	 */
	public static SailingConditionRecorder getInstance(){
		if(sailingConditionRecorder==null){
			sailingConditionRecorder=new SailingConditionRecorder();
		}
		return sailingConditionRecorder;
	}
	
	private SailingConditionRecorder(){
	}
	
	/**
	  * 记录航海A的条件
	 * @param dropWeight
	*/
	public void recordPortACondition(float dropWeight){
		// All three guards must hold. Once the unlock flag is set, later calls do nothing at all,
		// including sending no scene messages.
		if(AppConfig.getInstance().getSailingInfo().getShipAtWhichPort()==SailingConst.PortA
				&&AppConfig.getInstance().getSystemInfo().getCurrentMode()==GameStatus.MODE_NORMAL
				&&!AppConfig.getInstance().getSailingInfo().isUnlockPortA()){
			float newWeight=AppConfig.getInstance().getSailingInfo().getTotalWeightAtPortA()+dropWeight;
			// Weight is capped at 30; the first drop that reaches 30 stores exactly 30, unlocks
			// port A and tracks once, since the lock check then blocks later calls.
			if(newWeight<SailingConst.unlockPortACondition){
				AppConfig.getInstance().getSailingInfo().setTotalWeightAtPortA(newWeight);
			}else{
				AppConfig.getInstance().getSailingInfo().setTotalWeightAtPortA(SailingConst.unlockPortACondition);
				AppConfig.getInstance().getSailingInfo().setUnlockPortA(true);
				//埋点
				CloudAnalysisUtil.trackTutorial(5);
				SceneManager.getInstance().getCurrentScene().sendMessage(MessageConst.MESSAGE_PROGRESS);
			}
			// Sent after every counted drop, including the one that unlocks, so on unlock the
			// scene gets MESSAGE_PROGRESS first and then MESSAGE_FISH.
			Message msg=new Message();
			msg.what=MessageConst.MESSAGE_FISH;
			SceneManager.getInstance().getCurrentScene().sendMessage(msg);
		}
	}
	
	/**
	 * 记录航海B的条件
	 * @param dropNum
	 */
	public void recordPortBCondition(int dropNum){
		if(AppConfig.getInstance().getSailingInfo().getShipAtWhichPort()==SailingConst.PortB
				&&AppConfig.getInstance().getSystemInfo().getCurrentMode()==GameStatus.MODE_NORMAL
				&&!AppConfig.getInstance().getSailingInfo().isUnlockPortB()){
			// The int drop count is widened to float and added to the stored float total.
			float newNum=AppConfig.getInstance().getSailingInfo().getTotalCashAtPortB()+dropNum;
			// Cash at port 1 is capped at 2700; reaching it stores 2700 and unlocks port B.
			if(newNum<SailingConst.unlockPortBCondition){
				AppConfig.getInstance().getSailingInfo().setTotalCashAtPortB(newNum);
			}else{
				// Storing the condition value rather than newNum keeps any overshoot out of the
				// saved total.
				AppConfig.getInstance().getSailingInfo().setTotalCashAtPortB(SailingConst.unlockPortBCondition);
				AppConfig.getInstance().getSailingInfo().setUnlockPortB(true);
				//埋点
				CloudAnalysisUtil.trackTutorial(10);
				SceneManager.getInstance().getCurrentScene().sendMessage(MessageConst.MESSAGE_PROGRESS);

			}
			Message msg=new Message();
			msg.what=MessageConst.MESSAGE_FISH;
			SceneManager.getInstance().getCurrentScene().sendMessage(msg);
		}
	}
	
	/**
	 * 记录航海C的条件
	 * @param dropWeight
	 */
	public void recordPortCCondition(int fishId,float dropWeight){
		if(AppConfig.getInstance().getSailingInfo().getShipAtWhichPort()==SailingConst.PortC
				&&AppConfig.getInstance().getSystemInfo().getCurrentMode()==GameStatus.MODE_NORMAL
				&&!AppConfig.getInstance().getSailingInfo().isUnlockPortC()){
			// Only fish id 5 counts toward port C. Any other id changes nothing and sends no
			// message.
			if(fishId==5){
				float newWeight=AppConfig.getInstance().getSailingInfo().getTotalWeightOfFish5PortC()+dropWeight;
				if(newWeight<SailingConst.unlockPortCCondition){
					AppConfig.getInstance().getSailingInfo().setTotalWeightOfFish5PortC(newWeight);
				}else{
					// The total is clamped to the condition, the same way as for the other ports.
					AppConfig.getInstance().getSailingInfo().setTotalWeightOfFish5PortC(SailingConst.unlockPortCCondition);
					AppConfig.getInstance().getSailingInfo().setUnlockPortC(true);
					//埋点
					CloudAnalysisUtil.trackTutorial(11);
					SceneManager.getInstance().getCurrentScene().sendMessage(MessageConst.MESSAGE_PROGRESS);
				}
				Message msg=new Message();
				msg.what=MessageConst.MESSAGE_FISH;
				SceneManager.getInstance().getCurrentScene().sendMessage(msg);
			}
		}
	}
	
	/**
	 * 记录航海D的条件
	 * @param fishId
	 */
	public void recordPortDCondition(int fishId){
		if(AppConfig.getInstance().getSailingInfo().getShipAtWhichPort()==SailingConst.PortD
				&&AppConfig.getInstance().getSystemInfo().getCurrentMode()==GameStatus.MODE_NORMAL
				&&!AppConfig.getInstance().getSailingInfo().isUnlockPortD()){
			// Each catch of fish id 17 adds exactly one to the count kept through the Fish15
			// accessors. Other ids are ignored.
			if(fishId==17){
				// The count is kept as a float, so the comparison with unlockPortDCondition is a
				// float comparison.
				float newNum=AppConfig.getInstance().getSailingInfo().getTotalNumOfFish15PortD()+1;
				if(newNum<SailingConst.unlockPortDCondition){
					AppConfig.getInstance().getSailingInfo().setTotalNumOfFish15PortD(newNum);
				}else{
					AppConfig.getInstance().getSailingInfo().setTotalNumOfFish15PortD(SailingConst.unlockPortDCondition);
					AppConfig.getInstance().getSailingInfo().setUnlockPortD(true);
					//埋点
					CloudAnalysisUtil.trackTutorial(12);
					SceneManager.getInstance().getCurrentScene().sendMessage(MessageConst.MESSAGE_PROGRESS);
				}
				Message msg=new Message();
				msg.what=MessageConst.MESSAGE_FISH;
				SceneManager.getInstance().getCurrentScene().sendMessage(msg);
			}
		}
	}
}
