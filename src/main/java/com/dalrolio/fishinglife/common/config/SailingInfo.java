/*
 * Holds the player's sailing progress: the amounts handed in at four ports, which ports are
 * unlocked or visited, and where the ship is and when it set sail. The constructor fills starting
 * values, and load() then overwrites them from a properties file named after the class, so load()
 * has to run after construction for saved progress to show. save() writes the same keys back, and
 * loadOldData() is a second import path from SharedPreferences that covers only part of those
 * keys. Speed, animation timing, the prompt flags and the gift weight are never written by save(),
 * so they reset with each new instance.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dalrolio.fishinglife.common.constant.SailingConst;
import com.dalrolio.fishinglife.common.util.PropertiesFileUtil;

import java.io.FileNotFoundException;
import java.util.Properties;

/**
 * Implements IConfig through load(), save() and loadOldData(), each of which returns true here
 * whatever happens inside it.
 */
public class SailingInfo implements IConfig{
	/** 在A点时，所交鱼的总重量 */
	private float totalWeightAtPortA;
	/** 在B点时，上交现金的总值 */
	private float totalCashAtPortB;
	/** 在C点时，所有5级鱼重量总和 */
	private float totalWeightOfFish5PortC;
	/** 在D点时，提交15级鱼的总条数 */
	private float totalNumOfFish15PortD;
	
	/** 是否正在出海 **/
	private boolean isSailing;
	/** 出海开始时间 **/
	private long shipSailTime;
	
	/** 船当前所在东南西北点 **/
	private int shipAtWhichPort ;
	/** 船正在移动到第几个港口 **/
	private int shipMoveWhichPort;
	/** 是否第一次出海 **/
	private boolean isFirstSailing;
	/** 对应4个港口是否开放 **/
	private boolean unlockPortA;
	private boolean unlockPortB;
	private boolean unlockPortC;
	private boolean unlockPortD;
	/** 是否曾经到过港口B, C, D **/
	private boolean haveBeenToPortB;
	private boolean haveBeenToPortC;
	private boolean haveBeenToPortD;
	
	/**
	 * Starts at 1.0 in the constructor and is neither saved nor loaded, so a new instance always
	 * sails at that speed until setShipSpeed is called.
	 */
	private float shipSpeed;
	private boolean isBrackDown;
	
	// 船启动动画时间	
	private long startAminTime;
	
	/**
	 * Like sailPrompt below, this flag is not persisted and is false on every new instance until
	 * it is set.
	 */
	private boolean playUnlockAmin;
	
	private boolean sailPrompt;
	
	// 统计计件赠送鱼重量
	private float Taltal_Weight;
	
	/** 领取新大陆第一次出海奖励标志量*/
	private boolean firstAchievedAlert;

	
	/**
	 * Used only to reach the properties file in load() and save(), and held for the object's whole
	 * lifetime.
	 */
	private Context context;
	/**
	 * Sets the state for a new player: nothing handed in, every port locked and unvisited, the
	 * ship at port 0 heading to port 1, and the first-sailing and reward flags raised. isSailing
	 * and shipSailTime keep the Java defaults false and 0.
	 */
	public SailingInfo(Context context) {
		this.context =context;
        totalWeightAtPortA = 0;
		totalCashAtPortB = 0;
		totalWeightOfFish5PortC = 0;
		totalNumOfFish15PortD = 0;
	
		unlockPortA = false;
		unlockPortB = false;
		unlockPortC = false;
		unlockPortD = false;		
		haveBeenToPortB = false;
		haveBeenToPortC = false;
		haveBeenToPortD = false;			
		shipAtWhichPort = 0;
		shipMoveWhichPort = 1;
        shipSpeed = 1.0f;    // 开始为普通速度
        isFirstSailing=true;
        firstAchievedAlert=true;
		
	}
	/**
	 * Reads each field from the properties file, falling back to the default given per key. A
	 * missing key therefore yields the starting value, except shipMoveWhichPort, whose fallback is
	 * 0 rather than the constructor's 1. The first exception, from a missing file or an unparsable
	 * value, ends the reading: fields assigned before it keep their loaded values and the rest
	 * keep what they held. The method still returns true.
	 */
	@Override
	public boolean load() {
		Properties configFile;
		try {			
			
			//获取配置文件接口
			 configFile = PropertiesFileUtil.readPropettiesFile(context,getClass().getName());
			 //读取数据
			 totalWeightAtPortA = Float.valueOf(configFile.getProperty("totalWeightAtPortA", "0").toString());
			 // The A, B and C totals are capped at their unlock condition, so a stored 250 against
			 // a condition of 200 loads as 200. The D count is loaded as stored.
			 if (SailingConst.unlockPortACondition < totalWeightAtPortA) {
				 totalWeightAtPortA = SailingConst.unlockPortACondition;
			 }
			 totalCashAtPortB = Float.valueOf(configFile.getProperty("totalCashAtPortB", "0").toString());
			 if (SailingConst.unlockPortBCondition < totalCashAtPortB) {
				 totalCashAtPortB = SailingConst.unlockPortBCondition;
			 }
			 totalWeightOfFish5PortC	= Float.valueOf(configFile.getProperty("totalWeightOfFish5PortC", "0").toString());
			 if (SailingConst.unlockPortCCondition < totalWeightOfFish5PortC) {
				 totalWeightOfFish5PortC = SailingConst.unlockPortCCondition;				 
			 }
			 totalNumOfFish15PortD	= Float.valueOf(configFile.getProperty("totalNumOfFish15PortD", "0").toString());			
			
			 unlockPortA	= Boolean.valueOf(configFile.getProperty("unlockPortA", "false").toString());
			 unlockPortB	= Boolean.valueOf(configFile.getProperty("unlockPortB", "false").toString());
			 unlockPortC	= Boolean.valueOf(configFile.getProperty("unlockPortC", "false").toString());
			 unlockPortD	= Boolean.valueOf(configFile.getProperty("unlockPortD", "false").toString());		
			 
			 haveBeenToPortB =Boolean.valueOf(configFile.getProperty("haveBeenToPortB", "false").toString());
			 haveBeenToPortC	= Boolean.valueOf(configFile.getProperty("haveBeenToPortC", "false").toString());
			 haveBeenToPortD	= Boolean.valueOf(configFile.getProperty("haveBeenToPortD", "false").toString());						
			 
			 isSailing	= Boolean.valueOf(configFile.getProperty("isSailing", "false").toString());		
			 shipAtWhichPort	= Integer.valueOf(configFile.getProperty("shipAtWhichPort", "0").toString());	
			 shipMoveWhichPort	= Integer.valueOf(configFile.getProperty("shipMoveWhichPort", "0").toString());
			 
			 shipSailTime	= Long.valueOf(configFile.getProperty("shipSailTime", "0").toString());	
			 isFirstSailing	= Boolean.valueOf(configFile.getProperty("isFirstSailing", "true").toString());
			 firstAchievedAlert = Boolean.valueOf(configFile.getProperty("firstAchievedAlert", "true").toString());
			 
			 // The position keys have no fallback. If either is absent, getProperty returns null
			 // and toString throws, and the catch below absorbs that after every field above has
			 // already been set.
			 float shipPositionX = Float.valueOf(configFile.getProperty("shipPositionX").toString());					
			 float shipPositionY = Float.valueOf(configFile.getProperty("shipPositionY").toString());						
		
	     } catch (FileNotFoundException fex) {
	    	 fex.getStackTrace();
	     } catch (Exception ex) {
	    	 ex.getStackTrace();
	     }	
		
		return true;
	}

	/**
	 * Builds a fresh Properties with the same keys load() reads, each value turned into a string,
	 * and writes it under the class name. Write failures are printed and the method still returns
	 * true.
	 */
	@Override
	public boolean save() {
		//配置文件
		Properties inProFile= new Properties();
		//保存数据	
		inProFile.put("totalWeightAtPortA", String.valueOf(totalWeightAtPortA));
		
		inProFile.put("totalCashAtPortB", String.valueOf(totalCashAtPortB));
		
		inProFile.put("totalWeightOfFish5PortC",String.valueOf(totalWeightOfFish5PortC));
		
		inProFile.put("totalNumOfFish15PortD",String.valueOf(totalNumOfFish15PortD));
		
		inProFile.put("unlockPortA",String.valueOf(unlockPortA));
		
		inProFile.put("unlockPortB", String.valueOf(unlockPortB));
		
		inProFile.put("unlockPortC", String.valueOf(unlockPortC));
		
		inProFile.put("unlockPortD", String.valueOf(unlockPortD));	
		
		inProFile.put("haveBeenToPortB",String.valueOf(haveBeenToPortB));
		
		inProFile.put("haveBeenToPortC", String.valueOf(haveBeenToPortC));
		
		inProFile.put("haveBeenToPortD", String.valueOf(haveBeenToPortD));		
			
		inProFile.put("isSailing",String.valueOf(isSailing));
		
		inProFile.put("shipAtWhichPort",String.valueOf(shipAtWhichPort));
		
		inProFile.put("shipMoveWhichPort", String.valueOf(shipMoveWhichPort));
		
		inProFile.put("shipSailTime", String.valueOf(shipSailTime));
		
		inProFile.put("isFirstSailing", String.valueOf(isFirstSailing));
		// Once setFirstAchievedAlert has cleared this flag, saving it here keeps it false across
		// later loads, since load() only falls back to true when the key is missing.
		inProFile.put("firstAchievedAlert", String.valueOf(firstAchievedAlert));
		
		try {
			//保存配置文件
			PropertiesFileUtil.savePropertiesFile(context,inProFile,getClass().getName());
	     }catch (FileNotFoundException fex) {
	    	 fex.printStackTrace();
	     }catch (Exception ex) {
	    	 ex.printStackTrace();
	     }			
		
		return true;
	}
	/**
	 * Imports from SharedPreferences using the same key names. shipMoveWhichPort, isFirstSailing
	 * and firstAchievedAlert are not read and keep their current values. Unlike load(), no cap is
	 * applied to the A to C totals.
	 */
	@Override
	public boolean loadOldData(SharedPreferences preference) {
		 totalWeightAtPortA = preference.getFloat("totalWeightAtPortA", 0);
			
		 totalCashAtPortB = preference.getFloat("totalCashAtPortB", 0);
			
		 totalWeightOfFish5PortC	= preference.getFloat("totalWeightOfFish5PortC", 0);
			
		 totalNumOfFish15PortD	= preference.getFloat("totalNumOfFish15PortD", 0);		
		
		 unlockPortA	= preference.getBoolean("unlockPortA", false);
		 unlockPortB	= preference.getBoolean("unlockPortB", false);
		 unlockPortC	= preference.getBoolean("unlockPortC", false);
		 unlockPortD	= preference.getBoolean("unlockPortD", false);			 
		 haveBeenToPortB = preference.getBoolean("haveBeenToPortB", false);
		 haveBeenToPortC	= preference.getBoolean("haveBeenToPortC", false);
		 haveBeenToPortD	= preference.getBoolean("haveBeenToPortD", false);						
		 
		 isSailing	= preference.getBoolean("isSailing", false);		
		 shipAtWhichPort	= preference.getInt("shipAtWhichPort", 0);	
		 shipSailTime	= preference.getLong("shipSailTime", 0);
		
		 return true;
	}
	
	/** 返回是否解开港口A的标志量 **/
	public boolean isUnlockPortA() {
		return unlockPortA;
	}
	/** 解开港口A的标志量 **/
	public void setUnlockPortA(boolean unlockPortA) {
		this.unlockPortA = unlockPortA;
	}
	/** 返回是否解开港口B的标志量 **/
	public boolean isUnlockPortB() {
		return unlockPortB;
	}
	/** 解开港口B的标志量 **/
	public void setUnlockPortB(boolean unlockPortB) {
		this.unlockPortB = unlockPortB;
	}
	/** 返回是否解开港口C的标志量 **/
	public boolean isUnlockPortC() {
		return unlockPortC;
	}
	/** 解开港口C的标志量 **/
	public void setUnlockPortC(boolean unlockPortC) {
		this.unlockPortC = unlockPortC;
	}
	/** 返回是否解开港口D的标志量 **/
	public boolean isUnlockPortD() {
		return unlockPortD;
	}
	/** 解开港口D的标志量 **/
	public void setUnlockPortD(boolean unlockPortD) {
		this.unlockPortD = unlockPortD;
	}
	/** 返回在港口A所交鱼的总重量 **/
	public float getTotalWeightAtPortA() {
		return totalWeightAtPortA;
	}
	/** 返回在港口B上交现金的总值 **/
	public float getTotalCashAtPortB() {
		return totalCashAtPortB;
	}
	/** 返回在港口C所交5级鱼的总重量 **/
	public float getTotalWeightOfFish5PortC() {
		return totalWeightOfFish5PortC;
	}
	
	public int getShipAtWhichPort() {
		return shipAtWhichPort;
	}
	public void setShipAtWhichPort(int shipAtWhichPort) {
		this.shipAtWhichPort = shipAtWhichPort;
	}
	public long getShipSailTime() {
		return shipSailTime;
	}
	public void setShipSailTime(long shipSailTime) {
		this.shipSailTime = shipSailTime;
	}
	public long getStartAminTime() {
		return startAminTime;
	}
	public void setStartAminTime(long startAminTime) {
		this.startAminTime = startAminTime;
	}
	public boolean isSailing() {
		return isSailing;
	}
	public void setSailing(boolean isSailing) {
		this.isSailing = isSailing;
	}
	public float getTotalNumOfFish15PortD() {
		return totalNumOfFish15PortD;
	}
	public void setTotalNumOfFish15PortD(float totalNumOfFish15PortD) {
		this.totalNumOfFish15PortD = totalNumOfFish15PortD;
	}
	public boolean isPlayUnlockAmin() {
		return playUnlockAmin;
	}
	public void setPlayUnlockAmin(boolean playUnlockAmin) {
		this.playUnlockAmin = playUnlockAmin;
	}
	
    public boolean isSailPrompt() {
		return sailPrompt;
	}
	public void setSailPrompt(boolean sailPrompt) {
		this.sailPrompt = sailPrompt;
	}
	
	public boolean isHaveBeenToPortB() {
		return haveBeenToPortB;
	}
	public void setHaveBeenToPortB(boolean haveBeenToPortB) {
		this.haveBeenToPortB = haveBeenToPortB;
	}
	public boolean isHaveBeenToPortC() {
		return haveBeenToPortC;
	}
	public void setHaveBeenToPortC(boolean haveBeenToPortC) {
		this.haveBeenToPortC = haveBeenToPortC;
	}
	public boolean isHaveBeenToPortD() {
		return haveBeenToPortD;
	}
	public void setHaveBeenToPortD(boolean haveBeenToPortD) {
		this.haveBeenToPortD = haveBeenToPortD;
	}
	public boolean isBrackDown() {
		return isBrackDown;
	}
	public void setBrackDown(boolean isBrackDown) {
		this.isBrackDown = isBrackDown;
	}
	public void setTotalWeightAtPortA(float totalWeightAtPortA) {
		this.totalWeightAtPortA = totalWeightAtPortA;
	}
	public void setTotalCashAtPortB(float totalCashAtPortB) {
		this.totalCashAtPortB = totalCashAtPortB;
	}
	public void setTotalWeightOfFish5PortC(float totalWeightOfFish5PortC) {
		this.totalWeightOfFish5PortC = totalWeightOfFish5PortC;
	}
	
	/** 获取船的行驶速度 **/
	public float getShipSpeed() {
		return shipSpeed;
	}
	/** 设置船的行驶速度**/
	public void setShipSpeed(float shipSpeed) {
	    // Logs every speed change under the tag sailing-test before storing it.
	    Log.d("sailing-test", "setShipSpeed >>> "+shipSpeed);
		this.shipSpeed = shipSpeed;
	}

	/** 获取船正在移动的港口号**/
	public int getShipMoveWhichPort() {
		return shipMoveWhichPort;
	}
	/** 设置船正在移动的港口号**/
	public void setShipMoveWhichPort(int shipMoveWhichPort) {
		this.shipMoveWhichPort = shipMoveWhichPort;
	}
	/** 获取统计计件赠送鱼重量 **/
	public float getTaltal_Weight() {
		return Taltal_Weight;
	}
	/** 设置统计计件赠送鱼重量 **/
	public void setTaltal_Weight(float taltal_Weight) {
		Taltal_Weight = taltal_Weight;
	}
	
	public boolean isFirstSailing() {
		return isFirstSailing;
	}
	public void setFirstSailing(boolean isFirstSailing) {
		this.isFirstSailing = isFirstSailing;
	}
	/**
	 * Returns the fraction of the current leg completed: the time since shipSailTime divided by
	 * the leg's duration from SailingConst.MOVE_PORT_TIME, indexed by shipMoveWhichPort, which
	 * therefore must be a valid index into that array. For a 60000 ms leg started 30000 ms ago it
	 * returns 0.5, and after 90000 ms the raw 1.5 is capped to 1. There is no lower bound, so a
	 * start time in the future gives a negative result.
	 */
	public float getSailingPercentage() {
		long moveTime=SailingConst.MOVE_PORT_TIME[shipMoveWhichPort];
		long elapsed=System.currentTimeMillis()-shipSailTime;
		// Casting to float before dividing keeps the fraction, because long division would give 0
		// for any unfinished leg.
		float per=elapsed/(float)moveTime;
		// If shipSailTime was never set it is 0, so elapsed equals the current epoch time and the
		// result is capped here at 1.
		if(per>1) per=1;
		return per;
	}
	public boolean isFirstAchievedAlert() {
		return firstAchievedAlert;
	}
	/**
	 * Takes no argument and can only clear the flag. Only the constructor, or loading a stored
	 * true, makes it true again.
	 */
	public void setFirstAchievedAlert() {
		this.firstAchievedAlert = false;
	}
	
}
