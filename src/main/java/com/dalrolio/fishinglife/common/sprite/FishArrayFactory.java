/*
 * Spawns fish formations onto a FishingLayer, one formation kind at a time, picking kinds from a
 * randomly drawn list of six indices. Each addFishArray call advances the current formation. When
 * isInit has been set, the call first picks the next index and resets the wave counter and the
 * one-shot flag, then dispatches to one of six add methods. Arrow, heart and diagonal formations
 * are added whole, once, guarded by isAdd. Hyperbola, endless and rainbow formations add one wave
 * per call once their interval has passed, until ten waves are out. Every fish is appended to the
 * layer's fish list and also attached as a child node.
 */
package com.dalrolio.fishinglife.common.sprite;

import com.dalrolio.fishinglife.common.constant.FishArrayConst;
import com.dalrolio.fishinglife.common.util.CommonUtil;
import com.dalrolio.fishinglife.common.view.FishingLayer;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class FishArrayFactory{
	private static FishArrayFactory fishArrayFactory;
	private FishingLayer fishingLayer;
	/**
	 * Screen size is read from the director once, when the instance is built, and every path below
	 * is scaled by it.
	 */
	private float screenWidth = CCDirector.sharedDirector().winSize().width;
	private float screenHeight = CCDirector.sharedDirector().winSize().height;
	/**
	 * Passed as the second constructor argument of every FishSprite this factory creates.
	 */
	private float delay = 0.05f;
	/**
	 * Time in milliseconds of the last timed wave; starting at 0 lets the first wave pass the
	 * interval check at once.
	 */
	private long addFishTime = 0;
	/**
	 * Waves still to add for the timed formations; each wave decrements it, and it is reset to 10
	 * when a new formation starts.
	 */
	private int fishArrayLength = 10;
	/**
	 * One-shot guard: arrow, heart and diagonal formations add their fish only while this is true,
	 * then clear it.
	 */
	private boolean isAdd = true;
	/**
	 * While true, the next addFishArray call picks a new formation; only setInit sets it back to
	 * true.
	 */
	private boolean isInit = true;
	private int curFishArrayIndex = 0;

	/**
	 * Position in randomControlArray of the next formation index to use.
	 */
	private int cycleTimes = 0;
	private ArrayList<Integer> randomControlArray;
	/**
	 * Length of each random control list; it equals the six formation cases in addFishArray.
	 */
	private int range = 6;
	
	
	
	
	/**
	 *初始化鱼阵对象
	 */
	private FishArrayFactory(FishingLayer fishingLayer){
		this.fishingLayer = fishingLayer;
		
		// Draws the first control list so setNextRandomControlArray can read from index 0.
		randomControlArray = CommonUtil.randomArrayList(range);
		
	}
	
	/**
	 * Returns the instance for the given layer; a different layer (a new fishing scene) gets a new
	 * instance, so formations are added to the layer that asks.
	 */
	public static FishArrayFactory getInstance(FishingLayer fishingLayer)
	{
		// Compared by reference, so a different layer object always replaces the cached instance
		// and its progress.
		if(fishArrayFactory == null || fishArrayFactory.fishingLayer != fishingLayer)
		{
			fishArrayFactory = new FishArrayFactory(fishingLayer);
		}
		
		return fishArrayFactory;
	}
	
	public void addFishArray(){
		
		if(isInit == true)
		{
			//初始化下一个鱼阵

			setNextRandomControlArray();
			
			// A new formation gets ten waves and a fresh one-shot flag, so leftover state from the
			// previous formation does not carry over.
			fishArrayLength = 10;
			isAdd = true;
	
			isInit = false;
		}
		
		// An index outside 0–5 matches no case and adds nothing.
		switch(curFishArrayIndex)
		{
		case 0:
			addArrowFishArray();
			break;
		case 1:
			addHyperbolaFishArray();
			break;
		case 2:
			addEndlessFishArray();
			break;
		case 3:
			addRainbowFishArray();
			break;
		case 4:
			addHeartFishArray();
			break;
		case 5:
			addDiagonalFishArray();
			break;
		}

	}
	
	/**
	 * 
	 *设置下一条鱼阵
	 */
	private void setNextRandomControlArray()
	{
		// Reads the entry at cycleTimes; after six reads (cycleTimes reaching 6 > 5) a fresh list
		// is drawn and reading restarts at 0.
		curFishArrayIndex = randomControlArray.get(cycleTimes);


		cycleTimes++;
		if(cycleTimes>range-1)
		{
			randomControlArray = CommonUtil.randomArrayList(range);
			cycleTimes = 0;
		}
		
	}
	
	/**
	 * 添加箭头鱼阵到界面
	 */
	private void addArrowFishArray()
	{
		if(isAdd == true)
		{
			FishSprite[] needToAddFishSprite = createArrowFishArray();
			if(needToAddFishSprite != null)
			{
				for(FishSprite fishSprite:needToAddFishSprite)
				{
					fishingLayer.getFishList().add(fishSprite);
					fishingLayer.addChild(fishSprite);
				}
				// Cleared only after a non-null array, so later calls add nothing until the next
				// formation starts.
				isAdd = false;
			}
			
		}
	}
	
	/**
	 * 创建箭头鱼阵
	 */
	private FishSprite[] createArrowFishArray()
	{
		//创建的鱼阵是鱼对象的数组
		List<CGPoint> arrowFishArrayPos = FishArrayConst.arrowFishArrayPos();
		int fishCount = arrowFishArrayPos.size();
		float moveToDelay = 15.0f;
		
		FishSprite[] arrowFishArray = new FishSprite[fishCount];
		int fishIdTemp;
		CGPoint posTemp;
		for(int i=0;i<fishCount;i++)
		{
			posTemp = arrowFishArrayPos.get(i);
			// Cycles ids 1–4 along the position list, e.g. i=13 gives 13%10=3, 3%4=3, id 4.
			fishIdTemp = i%10%4;
			
			// Each fish starts one screen width right of its pattern point and moves to two widths
			// left of it, so the whole shape crosses three widths in 15 s and keeps its layout.
			CCMoveTo moveTo = CCMoveTo.action(moveToDelay, CGPoint.ccp(posTemp.x-2*screenWidth, posTemp.y));
			FishSprite fishSprite = new FishSprite(fishIdTemp+1, delay, moveTo);
			fishSprite.setPosition(CGPoint.ccp(posTemp.x+screenWidth, posTemp.y));
			
			arrowFishArray[i] = fishSprite;
		}
		
		return arrowFishArray;
	}
	
	private void addHyperbolaFishArray()
	{
		if(fishArrayLength>0)
		{
			int addFishInterval = 1000;
			// Strictly more than one second since the last wave; the loop below refreshes
			// addFishTime, so waves come about a second apart, ten in all.
			if(System.currentTimeMillis()-addFishTime>addFishInterval)
			{
				FishSprite[] needToAddFishSprite = createHyperbolaFishArray();
				if(needToAddFishSprite != null)
				{
					for(FishSprite fishSprite:needToAddFishSprite)
					{
						fishingLayer.getFishList().add(fishSprite);
						fishingLayer.addChild(fishSprite);
						
						addFishTime = System.currentTimeMillis();
					}
					fishArrayLength--;
				}
			}

		}
	}
	
	/**
	 * 创建双曲线鱼阵
	 */
	private FishSprite[] createHyperbolaFishArray()
	{
		FishSprite[] fishArray = new FishSprite[4];
		
		float bezierDuration = 8.0f;
		CGPoint[] bezierPoint = new CGPoint[4];
		
		
		// The first two fish dip from the top corners down to 10% of the height and back up to the
		// top edge at 75% and 25% width, mirroring each other.
		bezierPoint[0] = CGPoint.ccp(0, screenHeight);
		bezierPoint[3] = CGPoint.ccp(screenWidth*0.75f, screenHeight);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.25f, screenHeight*0.1f);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f,  screenHeight*0.1f);
		FishSprite firstFishSprite = new FishSprite(3, delay, bezierPoint,bezierDuration);
		fishArray[0] =  firstFishSprite;
		
		bezierPoint[0] = CGPoint.ccp(screenWidth, screenHeight);
		bezierPoint[3] = CGPoint.ccp(screenWidth*0.25f, screenHeight);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.75f, screenHeight*0.1f);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f, screenHeight*0.1f);
		FishSprite secondFishSprite = new FishSprite(3, delay, bezierPoint,bezierDuration);
		fishArray[1] =  secondFishSprite;
		
		// The last two rise from the bottom corners through the screen centre to the top edge at
		// 65% and 35% width.
		bezierPoint[0] = CGPoint.ccp(0, 0);
		bezierPoint[3] = CGPoint.ccp(screenWidth*0.65f, screenHeight);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.5f, screenHeight*0.5f);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f, screenHeight*0.5f);
		FishSprite thirdFishSprite = new FishSprite(2, delay, bezierPoint,bezierDuration);
		fishArray[2] =  thirdFishSprite;
		
		bezierPoint[0] = CGPoint.ccp(screenWidth, 0);
		bezierPoint[3] = CGPoint.ccp(screenWidth*0.35f, screenHeight);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.5f, screenHeight*0.5f);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f, screenHeight*0.5f);
		FishSprite fourthFishSprite = new FishSprite(2, delay, bezierPoint,bezierDuration);
		fishArray[3] =  fourthFishSprite;
		
		
		return fishArray;
	}
	private void addEndlessFishArray()
	{
		if(fishArrayLength>0)
		{
			int addFishInterval = 1000;
			if(System.currentTimeMillis()-addFishTime>addFishInterval)
			{
				FishSprite[] needToAddFishSprite = createEndlessFishArray();
				if(needToAddFishSprite != null)
				{
					for(FishSprite fishSprite:needToAddFishSprite)
					{
						fishingLayer.getFishList().add(fishSprite);
						fishingLayer.addChild(fishSprite);
						
						addFishTime = System.currentTimeMillis();
					}
					fishArrayLength--;
				}
			}

		}
	}
	
	/**
	 * 创建无限鱼阵
	 */
	private FishSprite[] createEndlessFishArray()
	{
		FishSprite[] fishArray = new FishSprite[4];
		
		float bezierDuration = 8.0f;
		CGPoint[] bezierPoint = new CGPoint[4];

		
		// All four start at -0.3 widths and end at 1.3 widths, both off-screen, at mid-height.
		// Swapping the two control points gives crossing S-curves: ±1.5/-0.5 height swings for the
		// first pair and 0..1 height for the second.
		bezierPoint[0] = CGPoint.ccp(-0.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[3] = CGPoint.ccp(1.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.5f, 1.5f*screenHeight);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f, -0.5f*screenHeight);
		FishSprite firstFishSprite = new FishSprite(5, delay, bezierPoint,bezierDuration);
		fishArray[0] =  firstFishSprite;
		
		
		bezierPoint[0] = CGPoint.ccp(-0.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[3] = CGPoint.ccp(1.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.5f, -0.5f*screenHeight);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f,  1.5f*screenHeight);
		FishSprite secondFishSprite = new FishSprite(3, delay, bezierPoint,bezierDuration);
		fishArray[1] =  secondFishSprite;
		
		bezierPoint[0] = CGPoint.ccp(-0.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[3] = CGPoint.ccp(1.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.5f, 1f*screenHeight);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f, -0f*screenHeight);
		FishSprite thirdFishSprite = new FishSprite(2, delay, bezierPoint,bezierDuration);
		fishArray[2] =  thirdFishSprite;
		
		bezierPoint[0] = CGPoint.ccp(-0.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[3] = CGPoint.ccp(1.3f*screenWidth, screenHeight*0.5f);
		bezierPoint[1] = CGPoint.ccp(screenWidth*0.5f, -0f*screenHeight);
		bezierPoint[2] = CGPoint.ccp(screenWidth*0.5f,  1f*screenHeight);
		FishSprite fourthFishSprite = new FishSprite(2, delay, bezierPoint,bezierDuration);
		fishArray[3] =  fourthFishSprite;
		
		
		return fishArray;
	}
	
	private void addRainbowFishArray()
	{
		if(fishArrayLength>0)
		{
			// Rainbow waves come every 300 ms, faster than the one-second hyperbola and endless
			// waves.
			int addFishInterval = 300;
			if(System.currentTimeMillis()-addFishTime>addFishInterval)
			{
				FishSprite[] needToAddFishSprite = createRainbowFishArray();
				if(needToAddFishSprite != null)
				{
					for(FishSprite fishSprite:needToAddFishSprite)
					{
						fishingLayer.getFishList().add(fishSprite);
						fishingLayer.addChild(fishSprite);
						
						addFishTime = System.currentTimeMillis();
					}
					fishArrayLength--;
				}
			}

		}
	}
	
	/**
	 * 创建彩鱼阵
	 */
	private FishSprite[] createRainbowFishArray()
	{
		FishSprite[] fishArray = new FishSprite[5];
		int length = fishArray.length;
		
		float bezierDuration = 5.0f;
		CGPoint[] bezierPoint = new CGPoint[4];
		
		int fishId = 5;
	
		for(int i=0;i<length;i++)
		{
			// Fish i starts at 0.04·i widths below the bottom edge and ends at 1.3 widths and
			// 0.9−0.1·(i+1) heights, so i=0 ends at 0.8h and i=4 at 0.4h.
			bezierPoint[0] = CGPoint.ccp(screenWidth*0.04f*i, -0.1f*screenHeight);
			bezierPoint[3] = CGPoint.ccp(screenWidth*1.3f, screenHeight*0.9f-screenHeight*0.1f*(i+1));
			// Control height is (0.58−0.04·i)·(0.8+0.4·i) heights: 0.464h for i=0, 1.008h for i=4,
			// so later fish arc higher.
			bezierPoint[1] = CGPoint.ccp(screenWidth*0.09f, (screenHeight*0.58f-screenHeight*0.04f*i)*(0.8f+0.4f*i));
			bezierPoint[2] = CGPoint.ccp(screenWidth*0.33f, (screenHeight*0.58f-screenHeight*0.04f*i)*(0.8f+0.4f*i));
			
			// Cases cover every i from 0 to 4, so the initial id of 5 is always overwritten (ids
			// 6, 3, 5, 2, 7).
			switch(i)
			{
			case 0:
				fishId = 6;
				break;
			case 1:
				fishId = 3;
				break;
			case 2:
				fishId = 5;
				break;
			case 3:
				fishId = 2;
				break;
			case 4:
				fishId = 7;
				break;
			}
			
			FishSprite fishSprite = new FishSprite(fishId, delay, bezierPoint,bezierDuration);
			fishArray[i] =  fishSprite;
		}
		
		
		return fishArray;
	}
	
	/**
	 * 添加心形鱼阵到界面
	 */
	private void addHeartFishArray()
	{
		if(isAdd == true)
		{
			FishSprite[] needToAddFishSprite = createHeartFishArray();
			if(needToAddFishSprite != null)
			{
				for(FishSprite fishSprite:needToAddFishSprite)
				{
					fishingLayer.getFishList().add(fishSprite);
					fishingLayer.addChild(fishSprite);
				}
				isAdd = false;
			}
			
		}
	}
	
	/**
	 * 创建心形鱼阵
	 */
	private FishSprite[] createHeartFishArray()
	{
		//创建的鱼阵是鱼对象的数组
		List<CGPoint> heartFishArrayPos = FishArrayConst.heartFishArrayPos();
		int fishCount = heartFishArrayPos.size();
		float upMoveToDelay = 20.0f;
		float downMoveToDelay = 15.0f;
		
		// Holds two copies of the shape: the first fishCount entries move down, the rest move up.
		FishSprite[] heartFishArray = new FishSprite[fishCount*2];

		CGPoint posTemp;
		for(int i=0;i<fishCount;i++)
		{
			posTemp = heartFishArrayPos.get(i);
			
			// Starts one height above its point and moves three heights down in 20 s, turned -90
			// degrees.
			CCMoveTo moveTo = CCMoveTo.action(upMoveToDelay, CGPoint.ccp(posTemp.x, posTemp.y-2*screenHeight));
			FishSprite fishSprite = new FishSprite(5, delay, moveTo);
			fishSprite.setPosition(CGPoint.ccp(posTemp.x, posTemp.y+screenHeight));
			fishSprite.setRotation(-90f);
			
			heartFishArray[i] = fishSprite;
		}
		
		for(int i=0;i<fishCount;i++)
		{
			posTemp = heartFishArrayPos.get(i);
			
			// Starts one height below and moves three heights up in 15 s; with these linear moves
			// the two halves cross after about 5.7 s.
			CCMoveTo moveTo = CCMoveTo.action(downMoveToDelay, CGPoint.ccp(posTemp.x, posTemp.y+2*screenHeight));
			FishSprite fishSprite = new FishSprite(5, delay, moveTo);
			fishSprite.setPosition(CGPoint.ccp(posTemp.x, posTemp.y-screenHeight));
			fishSprite.setRotation(90f);
			
			heartFishArray[i+fishCount] = fishSprite;
		}
		
		return heartFishArray;
	}
	
	
	/**
	 * 添加对角线鱼阵到界面
	 */
	private void addDiagonalFishArray()
	{
		if(isAdd == true)
		{
			FishSprite[] needToAddFishSprite = createDiagonalFishArray();
			if(needToAddFishSprite != null)
			{
				for(FishSprite fishSprite:needToAddFishSprite)
				{
					fishingLayer.getFishList().add(fishSprite);
					fishingLayer.addChild(fishSprite);
				}
				isAdd = false;
			}
			
		}
	}
	
	/**
	 * 创建对角线鱼阵
	 */
	private FishSprite[] createDiagonalFishArray()
	{
		//创建的鱼阵是鱼对象的数组
		List<CGPoint> diagonalFishArrayPos = FishArrayConst.diagonalFishArrayPos();
		int fishCount = diagonalFishArrayPos.size();
		float moveToDelay = 15.0f;
		
		FishSprite[] diagonalFishArray = new FishSprite[fishCount];
		int fishIdTemp;
		CGPoint posTemp;
		for(int i=0;i<fishCount;i++)
		{
			posTemp = diagonalFishArrayPos.get(i);
			
			
			// Maps i to 0–4, then to ids 1, 2, 3, 5, 2; e.g. i=14 gives 4, id 2.
			fishIdTemp = i%10%5;
			int fishId = 1;
			switch(fishIdTemp)
			{
			case 0:
				fishId = 1;
				break;
			case 1:
				fishId = 2;
				break;
			case 2:
				fishId = 3;
				break;
			case 3:
				fishId = 5;
				break;
			case 4:
				fishId = 2;
				break;
			}
			
			// Same motion as the arrow formation: start one width right, travel three widths left
			// in 15 s.
			CCMoveTo moveTo = CCMoveTo.action(moveToDelay, CGPoint.ccp(posTemp.x-2*screenWidth, posTemp.y));
			FishSprite fishSprite = new FishSprite(fishId, delay, moveTo);
			fishSprite.setPosition(CGPoint.ccp(posTemp.x+screenWidth, posTemp.y));
			
			diagonalFishArray[i] = fishSprite;
		}
		
		return diagonalFishArray;
	}
	
	

	
	
	/**
	 * 创建钻石鱼阵
	 */
	private FishSprite[] createDiamondFishArray()
	{
		return null;
	}
	
	
	/**
	 * @param isInit the isInit to set
	 */
	public void setInit(boolean isInit) {
		// The current formation keeps being driven by addFishArray until a caller passes true
		// here.
		this.isInit = isInit;
	}
	
	
}
