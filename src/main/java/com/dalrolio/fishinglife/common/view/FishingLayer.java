/*
 * Runs the fishing play field. Each frame it charges and fires combo skills, checks bullets
 * against fish, refreshes and removes fish, and spawns new fish in a timed cycle of normal, array
 * and special phases. A touch either fires the deck's current gun, paying in coins or challenge
 * shots, or sets off a fully charged combo hit. fishNetCollision resolves the nets that bullets
 * drop: it rolls catch chances, pays special fish directly and freezes or shakes fish on a miss.
 * Catches pay out through playGoldAnimationAndSound, whose coins also charge the next combo hit.
 * Removals, and fish added from outside, go through queue lists that are merged after the for-each
 * loops, and a scheduled background change queues every fish, bullet and net for removal.
 */
package com.dalrolio.fishinglife.common.view;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;

import com.dalrolio.core.scene.AbstractLayer;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.constant.CommonConst;
import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.manager.GameMusic;
import com.dalrolio.fishinglife.common.sprite.BalloonFishSprite;
import com.dalrolio.fishinglife.common.sprite.BulletRingSprite;
import com.dalrolio.fishinglife.common.sprite.BulletSprite;
import com.dalrolio.fishinglife.common.sprite.CatchFishCardSprite;
import com.dalrolio.fishinglife.common.sprite.CatchedFishCardFactory;
import com.dalrolio.fishinglife.common.sprite.ComboHit;
import com.dalrolio.fishinglife.common.sprite.FishArrayFactory;
import com.dalrolio.fishinglife.common.sprite.FishSprite;
import com.dalrolio.fishinglife.common.sprite.FishSpriteFactory;
import com.dalrolio.fishinglife.common.sprite.GoldSpriteFactory;
import com.dalrolio.fishinglife.common.sprite.GunSprite;
import com.dalrolio.fishinglife.common.sprite.JellyfishSprite;
import com.dalrolio.fishinglife.common.sprite.NetSkillSprite;
import com.dalrolio.fishinglife.common.sprite.NetSprite;
import com.dalrolio.fishinglife.common.sprite.SailingConditionRecorder;
import com.dalrolio.fishinglife.common.sprite.SpecialFishSprite;
import com.dalrolio.fishinglife.common.sprite.SpecialFishSpriteFactory;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCSpeed;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

public class FishingLayer extends AbstractLayer {
	
	private float screenWidth = CCDirector.sharedDirector().winSize().width;   // pixel
	private float screenHeight = CCDirector.sharedDirector().winSize().height; // pixel
	private long addFishTime;                          // add fish time
	private int addFishTimeInterval = 600;             // add fish per 0.6s 
	private FishingBackgroundLayer layerbg;
	private ArrayList<FishSprite> fishList;            // fish list on the screen
	private ArrayList<FishSprite> fishToRemoveList;    // removed fish list
	private ArrayList<FishSprite> fishToAddList;  
	private ArrayList<BulletSprite> bulletList;        // bullet list on the screen
	private ArrayList<BulletSprite> bulletToRemoveList;// removed bullet list
	private ArrayList<NetSprite> netList;              // net list on the screen
	private ArrayList<NetSprite> netToRemoveList;      // removed net list
	
	private FishingDeckLayer fishingDeckLayer;
	private ChallengeLayer challengeLayer;             // null in normal mode
	/**
	 * The deck layer's combo hits, fetched once here. Indexes are wrapped after 2 throughout this
	 * class, and 0, 1 and 2 select the three volleys in playComboHitByIndex.
	 */
	private ComboHit[] comboHitArray;
	private long shootComboHitTime = 0;                // shoot combo bullut time
	/**
	 * 10 is the idle value. A combo starts at 0 and each volley adds one until the volley method's
	 * limit is passed, then resetControlComboHitVar puts it back to 10.
	 */
	private int shootComboHitNum = 10;                 // now shoot combo number
	private int comboHitFullIndex = -1;                // full combo skillpower index (-1 = no skillpower is full)
	private long shootComboDelayTime = 0;              // time the combo got ready or was fired, touches within 2s are ignored
	private boolean isShootComboHit = false;           // combo is being fired, played on each update()
	
	/**
	 * With arrayOrSpecial these fields drive the spawn cycle in addFish: normal, then array, then
	 * normal, then special with normal, then normal again, and so on.
	 */
	private int normalOrArraySpecial = 0 ;             // 0:normal  1:array/special
	private int arrayOrSpecial = 0; 		           // 0:array   1:special array & normal
	private long changeTime = 0;                       // time for change normal to array/special
	private int changeTimeInterval = 180000;           // get into array/special by 180s
	private boolean isAddSpecialFish = true;           // ture:add special fish
	private long addSpecialFishTime = 0;
	private long specialFishInScreenTime = 60000;      // special fish in screen time 60s, when time up all the
                                                       // special fish are set time up

    public static boolean addPlusAndGoldNumberAction = false;
    private boolean isAddCard = true;                  // no catch card on screen
    
	/**
	 * The layer takes the background and deck layers it drives. challengeLayer is used only when
	 * the mode is not normal.
	 */
	public FishingLayer(FishingBackgroundLayer bgLayer,
			FishingDeckLayer fishingDeckLayer,
			ChallengeLayer challengeLayer)
	{
		setIsTouchEnabled(true);                       // add touch
		
		// combo hit
		layerbg = bgLayer;
		this.fishingDeckLayer = fishingDeckLayer;
		this.challengeLayer = challengeLayer;
		comboHitArray =this.fishingDeckLayer.getComboHitArray();
		// Restores a combo that was already full. If several report READY, the last index wins,
		// and the 2 s touch delay starts from now.
		for(int i=0;i < comboHitArray.length;i++)
		{
			if(comboHitArray[i].getStatus() == GameStatus.SKILLPOWER_READY)
			{
				comboHitFullIndex = i;
				shootComboDelayTime = System.currentTimeMillis();
			}
		}
		
		// All lists start empty. fishToAddList is filled by callers of getFishToAddList and merged
		// into fishList on the next update.
		fishList = new ArrayList<FishSprite>();
		FishSpriteFactory.getInstance().setBigFishNum(0);	// the big-fish cap counts only fish on this layer
		fishToRemoveList = new ArrayList<FishSprite>();
		fishToAddList = new ArrayList<FishSprite>();
		bulletList = new ArrayList<BulletSprite>();
		bulletToRemoveList = new ArrayList<BulletSprite>();
		netList = new ArrayList<NetSprite>();
		netToRemoveList = new ArrayList<NetSprite>();
		changeTime = System.currentTimeMillis();
		
		// update runs every frame, and replaceBackground runs every BACKGROUND_REFRESH_TIME
		// seconds.
		schedule("update");
		schedule("replaceBackground",CommonConst.BACKGROUND_REFRESH_TIME);
		
	}
	
	/**
	 * Every touch is consumed (returns true). With no combo full, or a combo already firing, the
	 * touch is a normal shot. Otherwise, after the 2 s delay, the touch fires the combo instead of
	 * a bullet, and touches inside the delay do nothing.
	 */
	@Override
	public boolean ccTouchesEnded(MotionEvent event) 
	{
		// touch clicked point Pixel(screen) ==> Pixel(openGL coordinate system)
		CGPoint nowPoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));

		if(comboHitFullIndex < 0 || isShootComboHit)
		{
			gunShootAndAddBullet(nowPoint.x, nowPoint.y);
		}
		else
		{
			// The 2 s window runs from when the combo became full (or the layer was built), so the
			// combo cannot fire by accident from a tap that was meant as a shot.
			if((System.currentTimeMillis() - shootComboDelayTime) > 2000)
			{
				// The deck index chooses which volley playComboHitByIndex plays and also becomes
				// the base for getNextComboHitIndex, so charging moves on to the next combo hit.
				fishingDeckLayer.setComboHitIndex(comboHitFullIndex);
				comboHitArray[comboHitFullIndex].getRotateSprite().setVisible(false);
				fishingDeckLayer.removeChild(comboHitArray[comboHitFullIndex].getRotateSprite(), true);
				comboHitArray[comboHitFullIndex].setNowPower(0);
				comboHitArray[comboHitFullIndex].setStatus(GameStatus.SKILLPOWER_IN);
				comboHitArray[comboHitFullIndex].getCoverSprite().setPercentage(0);
				comboHitArray[comboHitFullIndex].hideBackgroundCoverAndGlint();
				
				shootComboDelayTime = System.currentTimeMillis();
				isShootComboHit = true;
				// Starting at 0 makes the volley methods play their first shot and gun animation
				// on the next update.
				shootComboHitNum = 0;
				// Shared Preference Data
				AppConfig.getInstance().getUserInfo().setSkillPowerStatus(comboHitFullIndex, GameStatus.SKILLPOWER_IN);
				AppConfig.getInstance().getUserInfo().setSkillPower(0);
				AppConfig.getInstance().getUserInfo().setComboHitIndex(comboHitFullIndex);
			}
		}
		
		return true;
	}
	
	/**
	 * Every fish is sped up tenfold and every special fish is marked timed out, so each one swims
	 * off screen. Everything is then queued for removal: fish leave fishList in removeFish,
	 * bullets leave bulletList at the end of fishBulletCollision, and nets leave netList at the
	 * end of the next fishNetCollision call.
	 */
	public void replaceBackground(float dt)
	{
		// replace background
		layerbg.replaceBackground(dt);
		// remove all the fish, bullets and nets
		// set each fish swim speedup so it gets out of screen
		for(FishSprite fish:fishList)
		{
			if(fish instanceof SpecialFishSprite)
			{
				((SpecialFishSprite)fish).setTimeUp(true);
			}
			CCSpeed swimAction = (CCSpeed) fish.getSwimAction();
			swimAction.setSpeed(10f);
		}
		for(FishSprite fish:fishList)
		{
			fishToRemoveList.add(fish);
		}
		for(BulletSprite fishBullet:bulletList)
		{
			bulletToRemoveList.add(fishBullet);
		}
		for(NetSprite fishNet:netList)
		{
			netToRemoveList.add(fishNet);
		}
	}
	
	/**
	 * Order matters. Bullets hit fish before fish are updated and removed, and queued fish are
	 * merged before new spawns, so every list change happens outside the for-each loops that would
	 * otherwise throw ConcurrentModificationException.
	 */
	public void update(float dt)
	{                                                                    
		updateComboHitPowerThrough();
		playComboHitByIndex();
		fishBulletCollision();
		updateFish();
		removeFish();
		addFishToFishList();
		// add fish into the game
		addFish();
		
		if(addPlusAndGoldNumberAction)
		{
			GoldSpriteFactory.getInstance(this).playPlusAndGoldNumberAction(CommonConst.DAILGIFT_50, screenWidth * 0.2f, screenHeight * 0.8f);
			addPlusAndGoldNumberAction = false;
		}
	}
	                         
	// fish into the screen
	private void addFish()
		{
			// when in the right mode
			if(AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_NORMAL)
			{
				switch(normalOrArraySpecial)
				{
				case 0:
					addNormalFish();
					// changeTime is reset only when phase 1 starts. The normal phase that follows
					// an array or special phase therefore ends 180 s after that phase began, not
					// 180 s after it ended.
					if((System.currentTimeMillis() - changeTime)>= changeTimeInterval)
					{
						normalOrArraySpecial = 1;
						changeTime = System.currentTimeMillis();
						// set each fish swim speedup so it gets out of screen
						if(arrayOrSpecial == 0)
						{
							for(FishSprite fish:fishList)
							{
								CCSpeed swimAction = (CCSpeed) fish.getSwimAction();
								swimAction.setSpeed(10f);
							}
						}
					}
					break;
				case 1://array & special
					switch(arrayOrSpecial)
					{
					case 0:
						addFishArray();
						// The array phase lasts until fishList is empty, so sped-up leftovers and
						// array fish must all have been removed.
						if(fishList.size() == 0)
						{
							normalOrArraySpecial = 0;
							arrayOrSpecial = 1;
							// Re-arms addSpecialFish, so the next special phase adds exactly one
							// special fish on its first call.
							isAddSpecialFish = true;
						}
						break;
					case 1:
						addSpecialFish();
						addNormalFish();
						// The 60 s runs from addSpecialFishTime, which is set on the first call of
						// the phase. Timed-out special fish are left to leave the screen on their
						// own, and the array factory is re-initialised for the next array phase.
						if((System.currentTimeMillis() - addSpecialFishTime) > specialFishInScreenTime)
						{                   
							for(FishSprite fish:fishList)
							{
								if(fish instanceof SpecialFishSprite)
								{
									((SpecialFishSprite)fish).setTimeUp(true);
								}
							}
							
							normalOrArraySpecial = 0;
							arrayOrSpecial = 0;
							FishArrayFactory.getInstance(this).setInit(true);
						}
						break;
					}
					
				}
			}
			else
			{
				addNormalFish();
			}
		}
		/**
		 * Asks the factory for a batch at most every 600 ms. addFishTime starts at 0, so the first
		 * call spawns at once, and a null batch still restarts the timer.
		 */
		private void addNormalFish()
		{
			if((System.currentTimeMillis() - addFishTime) > addFishTimeInterval)
			{
				FishSprite[] needToAddFishSprite = FishSpriteFactory.getInstance().getFish();
				if(needToAddFishSprite != null)
				{
					for(FishSprite fish:needToAddFishSprite)
					{
						fishList.add(fish);
						addChild(fish);
					}
				}
				
				addFishTime = System.currentTimeMillis();
			}
		}
		
		private void addFishArray() 
		{
			FishArrayFactory.getInstance(this).addFishArray();	
		}
		/**
		 * Runs once per special phase. The flag is cleared and the 60 s timer started even when
		 * the factory returns null, so that phase then has no special fish.
		 */
		private void addSpecialFish() 
		{
			if(isAddSpecialFish)
			{
				SpecialFishSprite needToAddSpecialFishSprite = (SpecialFishSprite) SpecialFishSpriteFactory.getInstance().getRandomSpecialFish();
				if(needToAddSpecialFishSprite != null)
				{
					fishList.add(needToAddSpecialFishSprite);
					addChild(needToAddSpecialFishSprite);
				}
				isAddSpecialFish = false;
				
				addSpecialFishTime = System.currentTimeMillis();
			}
		}
	
	// restore swim speed, unfreeze fish and let balloon fish lose coins
		private void updateFish()
		{
			for(FishSprite fish:fishList)
			{
				fish.recoverFishSwimSpeed();
				fish.fishUnfreeze();
				if(fish instanceof BalloonFishSprite)
				{
					BalloonFishSprite balloonFish = (BalloonFishSprite) fish;
					balloonFish.reduceCoins();
				}
			}
		}
		
	// remove fish from screen
	private void removeFish()
	{
		for(FishSprite fish:fishList)
		{
			if(fish.isRemove())
			{
				fishToRemoveList.add(fish);
			}
		}
		
		for(FishSprite fish:fishToRemoveList)
		{		
			fishList.remove(fish);
		}
		fishToRemoveList.clear();
	}
	
	/**
	 * Merges fish that callers of getFishToAddList queued, after removeFish, so a queued fish is
	 * not dropped in the frame it joins.
	 */
	private void addFishToFishList()
	{
		for(FishSprite fish:fishToAddList)
		{
			fishList.add(fish);
		}
		fishToAddList.clear();
	}

	/**
	 * Each live bullet is tested against every live fish. A normal bullet stops at its first hit
	 * and drops one net there. Bullets already flagged for removal are collected and dropped from
	 * bulletList at the end, one frame after they were flagged.
	 */
	private void fishBulletCollision()
	{
		// No Bullet exit on the screen
		if(bulletList.isEmpty()) return;

		 // traverse bullet list, check every bullets on the screen if gets touch some fish
		 // get collision box of every bullet, add a net where it touches a fish
		for(BulletSprite bullet:bulletList)
		{
			if(!bullet.isRemove())
			{
				// A bullet flagged by a hit in this pass stays in bulletList until the next call,
				// when the else branch queues it.
				CGRect rextTemp = bullet.getCollisionBox();
				// Gun type 3 bullets pass through fish. They never stop at a hit and drop a net
				// whenever the bullet itself says isAddNet, once per bullet and frame.
				if(bullet.getGunType() == 3 && bullet.isAddNet())
				{
					NetSprite net = new NetSprite(bullet.getGunLevel(), bullet.getGunType(),
							0.07f,
							(rextTemp.origin.x-150f*(float)Math.cos(bullet.getShootAngle())),
							(rextTemp.origin.y-150f*(float)Math.sin(bullet.getShootAngle())));
					addChild(net);
					netList.add(net);
				}
				// traverse fish list, check every fish on the screen if gets touch bullet
				for(FishSprite fish:fishList)
				{
					// fish hasn't been catched
					if(!fish.isRemove())
					{
						CGRect rextFish = fish.getCollisionBox();
						
						// Type 3 is skipped here, so these bullets are never stopped or flagged by
						// a fish.
						if(bullet.getGunType() != 3 && CGRect.intersects(rextFish, rextTemp))
						{
							// add the certain 'net' on the screen
							NetSprite net = new NetSprite(bullet.getGunLevel(), bullet.getGunType(),
									0.07f,
									(rextTemp.origin.x+rextTemp.size.width*0.5f),
									(rextTemp.origin.y+rextTemp.size.height*1f));
							addChild(net);
							netList.add(net);
							
							// remove bullet from screen setRemove = true
							bullet.removeSelf();
							bullet.setRemove(true);
							break;
						}
					}
				}
			}
			else
			{
				bulletToRemoveList.add(bullet);
			}
		}
		
		for(BulletSprite bullet:bulletToRemoveList)
		{		
			bulletList.remove(bullet);
		}
		bulletToRemoveList.clear();
	}
	
	// catch possibility = fish possibility * net possibility * amplify by closeness to the net center
	public void fishNetCollision()
	{
		// No Net exit
		if(netList.isEmpty()) return;

		for(NetSprite net:netList)
		{
			if(!net.isRemove())
			{
				CGRect rextTemp = net.getCollisionBox();
				for(final FishSprite fish:fishList)
				{
					CGRect rextFish = fish.getCollisionBox();
					if(!fish.isRemove())// fish hasn't been catched
					{
						if(CGRect.intersects(rextFish, rextTemp))
						{
						
							// Fish already marked caught by an earlier net are skipped, so no fish
							// is paid twice.
							if(!fish.isCatched())
							{
								// Tutorial tracking is posted to the main looper, so it runs on
								// the UI thread rather than the thread running this check.
								Handler mainHandler = new Handler(GameContext.getActivityInstance().getMainLooper())
								{
									@Override
									public void handleMessage(Message msg) {
										super.handleMessage(msg);
										CloudAnalysisUtil.trackTutorial(2);
									}
								};
								mainHandler.sendEmptyMessage(0);
								
								// special fish pay coins directly when hit
								if(fish instanceof SpecialFishSprite)
								{
									if(fish instanceof JellyfishSprite)
									{
										((JellyfishSprite)fish).beHitted();
										// A jellyfish pays out on every hit it takes, with the
										// coin value it reports after beHitted.
										specialFishBeHitted(fish);
									}
									if(fish instanceof BalloonFishSprite)
									{
										BalloonFishSprite balloonFish = (BalloonFishSprite)fish;
										balloonFish.setGunLevel(net.getGunLevel());
										balloonFish.beHitted();
										int coin = balloonFish.getNowCoins();
										// A balloon fish pays only when its coins after the hit
										// exceed 300, and is then taken off the layer. updateFish
										// reduces its coins every frame, so it has to be hit often
										// enough to get there.
										if(coin > 300)
										{
											balloonFish.removeFromLayer();
											specialFishBeHitted(fish);
										}
									}
									
								}
								else
								{
									CGPoint netPoint = net.getPosition();
									float netPx = netPoint.x;
									float netPy = netPoint.y;
									// The gun level indexes netR, netPro and the second dimension
									// of fishPro_net. Fish ids start at 1, so they index with
									// fishTL-1.
									int netRL = net.getGunLevel();
									
									CGPoint fishPoint = fish.getPosition();
									float fishPx = fishPoint.x;
									float fishPy = fishPoint.y;
									int fishTL = fish.getFishId();
									
									// judge the fish if get catched
									double temp = Math.hypot((fishPx-netPx), (fishPy-netPy))/
											(FishConst.netR[netRL] + (Math.hypot(FishConst.fishRextBox[fishTL-1][0],FishConst.fishRextBox[fishTL-1][1]) * 0.5));
									temp = 1 - temp;
									// fish is out of the net's reach
									if(!(temp <= 0))
									{
										// catch by net possibility amplify
										temp = temp/10+1;
										// random roll 1 - 10000
										double randomRoll = FishConst.rand.nextInt(10000) + 1;
										
										// Example: fish and net chances whose product is 0.5, with
										// boost 1.08, give 5400. A roll of 1..5400 catches, about
										// 54%.
										if((FishConst.fishPro_net[fishTL-1][netRL]*temp*FishConst.netPro[netRL]*10000) >= (randomRoll))
										{
											fishBeCatched(fish);
										}
										else
										{ 
											// A type 2 net still freezes the fish it fails to
											// catch, with the freeze effect added to the parent
											// node at the net's position.
											if(net.getGunType() == 2)
											{
												NetSkillSprite freezeSkillSprite = new NetSkillSprite(2, netPx, netPy);
												parent_.addChild(freezeSkillSprite);
												fish.fishBeFroze();
											}
											else
											{
												fish.fishBeCatchedFail();
											}
										}
									}
								}
								
							}
						}
					}
				}
				net.setRemove(true);
			}
			else
			{
				netToRemoveList.add(net);
			}
		}
		
		for(NetSprite net:netToRemoveList)
		{		
			netList.remove(net);
		}
		netToRemoveList.clear();
	}

	/**
	 * Pays a special fish's coins with the same animation, sound and coin update as a normal
	 * catch.
	 */
	private void specialFishBeHitted(FishSprite fish)
	{
		playGoldAnimationAndSoundWhenSpecialFishBeHitted(fish);
	}
	
	private void playGoldAnimationAndSoundWhenSpecialFishBeHitted(
			FishSprite fish) {
		// The gold pops up 50 px above the fish. coin stays 0 for special fish that are neither
		// jellyfish nor balloon.
		float px = fish.getPosition().x;
		float py = fish.getPosition().y;
		float offset = 50;
		int coin = 0;
		if(fish instanceof JellyfishSprite)
		{
			coin = ((JellyfishSprite)fish).getCoin();
		}
		else if(fish instanceof BalloonFishSprite)
		{
			BalloonFishSprite balloon = (BalloonFishSprite)fish;
			coin = balloon.getNowCoins();
		}
		GoldSpriteFactory.getInstance(this).playAction(coin, px,py+offset,true);
		
		updateUserCoinsByFish(coin);
	
		GameMusic.getInstance().playCatchFish();
	}
	
	/**
	 * Only marks the fish as caught. The payout happens in playGoldAnimationAndSound.
	 */
	private void fishBeCatched(FishSprite fish)
	{
		fish.fishBeCatched();
		cloudStatistics();
	}
	
	private void cloudStatistics() 
	{
		CloudAnalysisUtil.trackTutorial(3);
		CloudAnalysisUtil.trackTutorial(4);
	}
	
	/**
	 * Pays a normal catch. The amount is addCashNum[fishId-1] (ids start at 1).
	 */
	public void playGoldAnimationAndSound(FishSprite fish)
	{
		int fishId = fish.getFishId();
		float px = fish.getPosition().x;
		float py = fish.getPosition().y;
		float offset = 0;
		
		// set gold font number & icon   ,Challenge Model    
		if(AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_NORMAL)
		{
			GoldSpriteFactory.getInstance(this).playAction(FishConst.addCashNum[fishId - 1], px,py+offset,true);
			// records the catch in the collection and the port tasks; a card only for a new fish or record
			CatchFishCardSprite card = CatchedFishCardFactory.getInstance().getCatchedFishCard(fishId);
			// Only one card may be on screen. isAddCard stays false until something calls
			// setAddCard(true).
			if(card != null && isAddCard)
			{
				isAddCard = false;
				addChild(card);
			}
		}
		else
		{
			// In challenge modes the catch adds to the challenge score instead, and
			// updateUserCoinsByFish below changes nothing.
			GoldSpriteFactory.getInstance(this).playAction(FishConst.addCashNum[fishId - 1], px,py+offset,false);
			challengeLayer.addScore(FishConst.addCashNum[fishId - 1]);
		}
		
		GameMusic.getInstance().playCatchFish();
		
		// update score(coin)
		updateUserCoinsByFish(FishConst.addCashNum[fishId - 1]);
		
	}

	/**
	 * Only normal mode earns coins. The same amount charges the next combo hit and counts toward
	 * the port condition.
	 */
	private void updateUserCoinsByFish(int addNum) 
	{
		if(AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_NORMAL)
		{
			UserInfo info = AppConfig.getInstance().getUserInfo();
			info.setCoins(info.getCoins() + addNum);
			
			setComboHitPercentage(addNum);
			
			SailingConditionRecorder.getInstance().recordPortBCondition(addNum);
			
		}
	}
	
	/**
	 * Charges the combo hit after the deck's current one. A result other than -1 while that hit is
	 * READY is treated as leftover coins and carried into the hit after it. Example: deck index 1
	 * charges index 2, and leftover goes to index 0.
	 */
	private void setComboHitPercentage(int addCoinNumber)
	{
		int index = getNextComboHitIndex();
		
		int coinNumber = comboHitArray[index].setIncreasePercentage(addCoinNumber);
		int lastIndex;
		// If the hit fills up, it becomes comboHitFullIndex and restarts the 2 s touch delay, so
		// the player's next taps after that window fire it.
		if(coinNumber != -1 && comboHitArray[index].getStatus() == GameStatus.SKILLPOWER_READY)
		{
			comboHitFullIndex = index;
			shootComboDelayTime = System.currentTimeMillis();
			// Full animation  between comboHitHeart & Center
			CCSprite jumpAndComeToCenterSprite = comboHitArray[comboHitFullIndex].getJumpAndComeToCenterSprite();
			CCAction jumpToCenterAction = comboHitArray[comboHitFullIndex].getJumpToCenterAction();
			fishingDeckLayer.addChild(jumpAndComeToCenterSprite);
			jumpAndComeToCenterSprite.setVisible(true);
			jumpAndComeToCenterSprite.runAction(jumpToCenterAction);
			// overflow coins go to the following combo hit
			lastIndex = index + 1;
			if(lastIndex > 2)
			{
				lastIndex = 0;
			}
			comboHitArray[lastIndex].setIncreasePercentage(coinNumber);
			AppConfig.getInstance().getUserInfo().setSkillPower(comboHitArray[lastIndex].getNowPower());
		
			// Shared Preference Data
			AppConfig.getInstance().getUserInfo().setSkillPowerStatus(index, GameStatus.SKILLPOWER_READY);
		}
		else
		{
			AppConfig.getInstance().getUserInfo().setSkillPower(comboHitArray[index].getNowPower());
		}
	}
	
	/**
	 * Example: deck index 2 gives 3, which wraps to 0. So the charging order is the three combo
	 * hits in turn after the one last fired.
	 */
	private int getNextComboHitIndex()
	{
		int index = fishingDeckLayer.getComboHitIndex();
		index = index + 1;
		if(index > 2)
		{
			index = 0;
		}
		
		return index;
	}
	
	/**
	 * Each frame lets every combo hit adjust its own power, then stores the power of the hit being
	 * charged. That is the next one after the deck index, or the one after that if the next is
	 * already READY. Example: deck index 1, index 2 READY, so index 0's power is saved.
	 */
	private void updateComboHitPowerThrough()
	{
		int index;
		for(ComboHit comboHit:comboHitArray)
		{
			comboHit.increasePowerThrough();
			comboHit.reducePowerThrough();
		}
		
		index = this.getNextComboHitIndex();
		if(comboHitArray[index].getStatus() == GameStatus.SKILLPOWER_READY)
		{
			index = index + 1;
			if(index > 2)
			{
				index = 0;
			}
			// Both branches store the power of the final index, which differs only by the skip
			// over a READY hit.
			AppConfig.getInstance().getUserInfo().setSkillPower(comboHitArray[index].getNowPower());
		}
		else
		{
			AppConfig.getInstance().getUserInfo().setSkillPower(comboHitArray[index].getNowPower());
		}
	}
	
	/**
	 * Runs a volley step each frame while a combo is firing. The deck's combo index, set in
	 * ccTouchesEnded, chooses which volley.
	 */
	private void playComboHitByIndex()
	{
		if(isShootComboHit)
		{
			switch(fishingDeckLayer.getComboHitIndex())
			{
			case 0:
				playSanChaComboHit();  // three forks
				break;
			case 1:
				playBingDongComboHit(); // ice life
				break;
			case 2:
				playChuanTouComboHit();  // through
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Fires 15 fans of three bullets (counts 0 to 14), each more than 60 ms after the last, then
	 * resets on count 15.
	 */
	private void playSanChaComboHit()
	{
		if((System.currentTimeMillis() - shootComboHitTime) > 60)
		{
			if(shootComboHitNum > 14)
			{
				resetControlComboHitVar();
			}
			else
			{
				// First Bullet Shoot Fish Gun Animation, the others do nothing
				if(shootComboHitNum == 0)
				{
					GunSprite gun = fishingDeckLayer.getGunSprite();
					gun.gunShoot(screenWidth*0.5f, screenHeight);
				}
				
				GameMusic.getInstance().playSanCha();
				
				// Aim points sweep a half circle of radius screenWidth around the bottom centre.
				// Count 0 aims at (1.5w, 0), count 6 at (0.5w, h) and count 12 at (-0.5w, 0).
				float bxPX = (float) (screenWidth*0.5 + screenWidth*Math.cos(Math.PI*shootComboHitNum/12));
				float byPX = (float) (screenHeight*Math.sin(Math.PI*shootComboHitNum/12));
				BulletSprite sanChaBullet1 = new BulletSprite(2, 1, bxPX, byPX, 0);
				BulletSprite sanChaBullet2 = new BulletSprite(2, 1, bxPX, byPX, 30);
				BulletSprite sanChaBullet3 = new BulletSprite(2, 1, bxPX, byPX, -30);
				addChild(sanChaBullet1);
				addChild(sanChaBullet2);
				addChild(sanChaBullet3);
				bulletList.add(sanChaBullet1);
				bulletList.add(sanChaBullet2);
				bulletList.add(sanChaBullet3);
				
				shootComboHitTime = System.currentTimeMillis();
				shootComboHitNum++;
			}
		}
	}
	
	/**
	 * Three waves (counts 0 to 2), each more than 2 s after the previous volley time, then resets
	 * on count 3. shootComboHitTime starts at 0, so the first combo's first wave fires at once.
	 */
	private void playBingDongComboHit()
	{
		if((System.currentTimeMillis() - shootComboHitTime) > 2000)
		{
			if(shootComboHitNum > 2)
			{
				resetControlComboHitVar();
			}
			else
			{
				// First Bullet Shoot Fish Gun Animation, the others do nothing
				if(shootComboHitNum == 0)
				{
					GunSprite gun = fishingDeckLayer.getGunSprite();
					gun.gunShoot(screenWidth*0.5f, screenHeight);
				}
				
				GameMusic.getInstance().playBingDong();
				// dynamically create 20 bingDongNet on the random position(point)
				for(int i=0; i < 20; i++)
				{
					// Positions are whole pixels from 0 up to, but not including, the screen size.
					float randomPx = FishConst.rand.nextInt((int) screenWidth);
					float randomPy = FishConst.rand.nextInt((int) screenHeight);
					NetSprite bingDongNet = new NetSprite(2, 2, 0.1f, randomPx, randomPy);
					addChild(bingDongNet);
					netList.add(bingDongNet);
					NetSkillSprite freezeSkillSprite = new NetSkillSprite(2, randomPx, randomPy);
					// set parent_ objective for freezeSkillSprite
					parent_.addChild(freezeSkillSprite);
				}
				
				shootComboHitTime = System.currentTimeMillis();
				shootComboHitNum++;
			}
		}
	}
	
	/**
	 * Fires counts 0 to 5 more than 300 ms apart and resets on count 6. Counts 0 to 4 launch
	 * upward shots: one at the centre, then pairs at 40/60, 30/70, 20/80 and 10/90 percent of the
	 * width.
	 */
	private void playChuanTouComboHit()
	{
		if((System.currentTimeMillis() - shootComboHitTime) > 300)
		{
			if(shootComboHitNum > 5)
			{
				resetControlComboHitVar();
			}
			else
			{
				// First Bullet Shoot Fish Gun Animation, the others do nothing
				if(shootComboHitNum == 0)
				{
					GunSprite gun = fishingDeckLayer.getGunSprite();
					gun.gunShoot(screenWidth*0.5f, screenHeight);
				}
				
				GameMusic.getInstance().playChuanTou_XuLi();
				
				switch(shootComboHitNum)
				{
				case 0:
					// Type 3 bullets pass through fish (see fishBulletCollision) and drop nets
					// along their way. Each gets a ring sprite placed near the bottom of the
					// screen.
					BulletSprite chuanTouBullet0 = new BulletSprite(2, 3 ,screenWidth*0.5f, 0, true);
					BulletRingSprite bulletRingSprite0 = new BulletRingSprite(chuanTouBullet0, screenWidth*0.5f, screenHeight*0.15f);
					addChild(chuanTouBullet0);
					addChild(bulletRingSprite0);
					bulletList.add(chuanTouBullet0);
					break;
				case 1:
					BulletSprite chuanTouBullet11 = new BulletSprite(2, 3 ,screenWidth*0.4f, 0, true);
					BulletRingSprite bulletRingSprite11 = new BulletRingSprite(chuanTouBullet11, screenWidth*0.4f, screenHeight*0.1f);
					addChild(chuanTouBullet11);
					addChild(bulletRingSprite11);
					bulletList.add(chuanTouBullet11);
					
					BulletSprite chuanTouBullet12 = new BulletSprite(2, 3 ,screenWidth*0.6f, 0, true);
					BulletRingSprite bulletRingSprite12 = new BulletRingSprite(chuanTouBullet12, screenWidth*0.6f, screenHeight*0.1f);
					addChild(chuanTouBullet12);
					addChild(bulletRingSprite12);
					bulletList.add(chuanTouBullet12);
					break;
				case 2:
					BulletSprite chuanTouBullet21 = new BulletSprite(2, 3 ,screenWidth*0.3f, 0, true);
					BulletRingSprite bulletRingSprite21 = new BulletRingSprite(chuanTouBullet21, screenWidth*0.3f, screenHeight*0.08f);
					addChild(chuanTouBullet21);
					addChild(bulletRingSprite21);
					bulletList.add(chuanTouBullet21);
										
					BulletSprite chuanTouBullet22 = new BulletSprite(2, 3 ,screenWidth*0.7f, 0, true);
					BulletRingSprite bulletRingSprite22 = new BulletRingSprite(chuanTouBullet22, screenWidth*0.7f, screenHeight*0.08f);
					addChild(chuanTouBullet22);
					addChild(bulletRingSprite22);
					bulletList.add(chuanTouBullet22);	
					break;
				case 3:
					BulletSprite chuanTouBullet31 = new BulletSprite(2, 3 ,screenWidth*0.2f, 0, true);
					BulletRingSprite bulletRingSprite31 = new BulletRingSprite(chuanTouBullet31, screenWidth*0.2f, screenHeight*0.08f);
					addChild(chuanTouBullet31);
					addChild(bulletRingSprite31);
					bulletList.add(chuanTouBullet31);
					
					BulletSprite chuanTouBullet32 = new BulletSprite(2, 3 ,screenWidth*0.8f, 0, true);
					BulletRingSprite bulletRingSprite32 = new BulletRingSprite(chuanTouBullet32, screenWidth*0.8f, screenHeight*0.08f);
					addChild(chuanTouBullet32);
					addChild(bulletRingSprite32);
					bulletList.add(chuanTouBullet32);	
					break;
				case 4:
					BulletSprite chuanTouBullet41 = new BulletSprite(2, 3 ,screenWidth*0.1f, 0, true);
					BulletRingSprite bulletRingSprite41 = new BulletRingSprite(chuanTouBullet41, screenWidth*0.1f, screenHeight*0.08f);
					addChild(chuanTouBullet41);
					addChild(bulletRingSprite41);
					bulletList.add(chuanTouBullet41);
					
					BulletSprite chuanTouBullet42 = new BulletSprite(2, 3 ,screenWidth*0.9f, 0, true);
					BulletRingSprite bulletRingSprite42 = new BulletRingSprite(chuanTouBullet42, screenWidth*0.9f, screenHeight*0.08f);
					addChild(chuanTouBullet42);
					addChild(bulletRingSprite42);
					bulletList.add(chuanTouBullet42);	
					break;
				}
				
				shootComboHitTime = System.currentTimeMillis();
				shootComboHitNum++;
			}	
		}
	}
	
	/**
	 * Clears the full marker only if the combo just fired was the full one, and returns the
	 * counter to its idle 10.
	 */
	private void resetControlComboHitVar()
	{
		if(comboHitFullIndex == fishingDeckLayer.getComboHitIndex())
		{
			comboHitFullIndex = -1;
		}
		isShootComboHit = false;
		shootComboHitNum = 10;
	}
	
	/**
	 * Cost per shot: type 0 costs level+1, types 1 and 2 cost 2*(level+1), and type 3 costs
	 * 3*(level+1). Example: type 3 at level 2 costs 9. The affordability check uses the same
	 * figures, and nothing fires if the player cannot pay.
	 */
	private void gunShootAndAddBullet(float fx, float fy)
	{
		GunSprite gun = fishingDeckLayer.getGunSprite();
		int type = gun.getType();
		int level = gun.getLevel();
		// check the user coins number if enough
		boolean rtnBoolean = checkUserCoinsEnough(type, level);
		
		if(rtnBoolean)
		{
			gun.gunShoot(fx, fy);
			switch(type)
			{
			case 0:
				playSendGun(level);// bullet animation
				// add the certain bullet
				BulletSprite bullet = new BulletSprite(level, type, fx, fy, 0);
				addChild(bullet);
				bulletList.add(bullet);
				//the bullet will sign -level-1 coin 
				updateUserCoinsByGun(level + 1);
				break;
			case 1:
				GameMusic.getInstance().playSanCha();
				
				// Three bullets toward the same touch point, using the offsets 0, 30 and -30
				// passed to BulletSprite.
				BulletSprite sanChaBullet1 = new BulletSprite(level, type, fx, fy, 0);
				addChild(sanChaBullet1);
				BulletSprite sanChaBullet2 = new BulletSprite(level, type, fx, fy, 30);
				addChild(sanChaBullet2);
				BulletSprite sanChaBullet3 = new BulletSprite(level, type, fx, fy, -30);
				addChild(sanChaBullet3);
				bulletList.add(sanChaBullet1);
				bulletList.add(sanChaBullet2);
				bulletList.add(sanChaBullet3);
				//the bullet will sign 2*level+2 coin 
				updateUserCoinsByGun((level + 1) * 2);
				break;
			case 2:
				GameMusic.getInstance().playBingDong();
				
				BulletSprite bingDongBullet = new BulletSprite(level, type, fx, fy, 0);
				addChild(bingDongBullet);
				bulletList.add(bingDongBullet);
				//the bullet will sign 2*level+2 coin 
				updateUserCoinsByGun((level + 1) * 2);
				break;
			case 3:
				GameMusic.getInstance().playChuanTou_XuLi();
				
				BulletSprite chuanTouBullet = new BulletSprite(level, type, fx, fy);
				BulletRingSprite bulletRingSprite = new BulletRingSprite(chuanTouBullet);
				addChild(chuanTouBullet);
				addChild(bulletRingSprite);
				bulletList.add(chuanTouBullet);
				//the bullet will sign 3*level+3 coin 
				updateUserCoinsByGun((level + 1) * 3);
				break;
			}
		}
	}

	/**
	 * Normal mode spends coins, challenge B spends its shot count, and any other mode (such as
	 * challenge A) spends nothing.
	 */
	private void updateUserCoinsByGun(int costNum)
	{
		if(AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_NORMAL)
		{
			UserInfo info = AppConfig.getInstance().getUserInfo();
			info.setCoins(info.getCoins() - costNum);
		}
		else if(AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_B)
		{
			AppConfig.getInstance().getUserInfo().setCurrentGun(AppConfig.getInstance().getUserInfo().getCurrentGun() - costNum);
		}
	}
	
	/**
	 * Each gun level from 0 to 4 has its own firing sound, and other levels play none.
	 */
	private void playSendGun(int level) {
		if(level == 0)
		{
			GameMusic.getInstance().playSendGun1();
		}
		else if(level == 1)
		{
			GameMusic.getInstance().playSendGun2();
		}
		else if(level == 2)
		{
			GameMusic.getInstance().playSendGun3();
		}
		else if(level == 3)
		{
			GameMusic.getInstance().playSendGun4();
		}
		else if(level == 4)
		{
			GameMusic.getInstance().playSendGun5();
		}

	}
	
	/**
	 * Challenge A always allows the shot. Challenge B needs a positive shot count that also covers
	 * the cost. Every other mode checks the coin balance.
	 */
	private boolean checkUserCoinsEnough(int type, int level)
	{
		boolean rtnBoolean = false;
		if(AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_A)
		{
			rtnBoolean = true;	
		}
		else if(AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_B)
		{
			if(AppConfig.getInstance().getUserInfo().getCurrentGun() > 0)
			{
				rtnBoolean = checkUserCoinsEnoughByCoinsTypeLevel(AppConfig.getInstance().getUserInfo().getCurrentGun(), type, level);
			}
		}
		else
		{
			int money = AppConfig.getInstance().getUserInfo().getCoins();
			rtnBoolean = checkUserCoinsEnoughByCoinsTypeLevel(money, type, level);
		}
		
		return rtnBoolean;
	}
	
	/**
	 * A package-private static helper using the same cost table as gunShootAndAddBullet. Unknown
	 * types fall back to the type 0 price. Example: 5 coins at type 1, level 2 needs 6, so it
	 * returns false.
	 */
	static boolean checkUserCoinsEnoughByCoinsTypeLevel(int gunNum, int type, int level)
	{
		boolean rtnBoolean = true;
		
		switch(type)
		{
		case 0:
		default:
			if(gunNum < level + 1)
			{
				rtnBoolean = false;
			}
			break;
		case 1:
		case 2:
			if(gunNum < (level + 1) * 2)
			{
				rtnBoolean = false;
			}
			break;	
		case 3:
			if(gunNum < (level + 1) * 3)
			{
				rtnBoolean = false;
			}
			break;
		}
		
		return rtnBoolean;
	}

	/**
	 * Returns the live list itself, so callers must not change it while update is iterating. Use
	 * getFishToAddList for additions.
	 */
	public ArrayList<FishSprite> getFishList()
	{
		return fishList;
	}
	
	/**
	 * The queue drained into fishList by the next update, after removals.
	 */
	public ArrayList<FishSprite> getFishToAddList()
	{
		return fishToAddList;
	}
	
	/**
	 * Setting true lets the next new catch card be shown again.
	 */
	public void setAddCard(boolean isAddCard)
	{
		this.isAddCard = isAddCard;
	}
	
	@Override
	public void draw(GL10 gl)
	{
		super.draw(gl);
	}
}
