/*
 * Builds and drives the bottom control strip of the fishing scene as a cocos2d layer. The
 * constructor restores three combo-skill energy gauges from saved user info, and the first
 * scheduled update lays out the deck, three special-ammo buttons with lock overlays, the gun with
 * its level buttons, the coin display and a countdown. Each later update syncs lock visibility
 * with purchase flags and redraws the coin label. In normal mode a one-second countdown grants
 * coins while the balance is low. Menu callbacks toggle the gun's ammo type, rebuild the gun at a
 * new level, or post to a looper to open an Android purchase dialog whose buttons clear inPay and
 * restart the current scene.
 */
package com.dalrolio.fishinglife.common.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.dalrolio.core.manager.MessageManager;
import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.core.scene.AbstractLayer;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.constant.CommonConst;
import com.dalrolio.fishinglife.common.constant.FishConst;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.constant.GunStatus;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.manager.GameMusic;
import com.dalrolio.fishinglife.common.sprite.ComboHit;
import com.dalrolio.fishinglife.common.sprite.GoldPromptCashSprite;
import com.dalrolio.fishinglife.common.sprite.GunSprite;

import org.cocos2d.R;
import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabelAtlas;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.utils.CCFormatter;

/**
 * Setup is split in two: the constructor only prepares the combo gauges, and update builds
 * everything else on its first tick. Until then gunSprite, coinsLabel, the lock buttons and the
 * countdown nodes are still null.
 */
public class FishingDeckLayer extends AbstractLayer {
	private static final int LAYER_Z_BG = 0;
	
    private static final int COUNTDOWN_TIME = 600;
	private static final int TAG_COUNTDOWN_BG = 90;
	private static final int TAG_GUN_MINUS_ITEM = 92;
	private static final int TAG_GUN_TURRET_SPRITE = 87;
	private static final int TAG_COINS_BG = 89;
	private static final int TAG_PROPERTY_A_BUTTON = 129;
	private static final int TAG_PROPERTY_B_BUTTON = 130;
	private static final int TAG_PROPERTY_C_BUTTON = 131;
	/** 炮的Z值 */
	private static final int GUN_Z = -1;
	private static final int TAG_MENU_CHANGE_SHOT = 643;
	private static final int TAG_GUN_NUMBER_SPRITE = 88;
	private static final int TAG_GUN_PLUS_ITEM = 91;
	private static final int TAG_PROPERTY_GUANGXIAO = 135;
	private static final int TAG_COINS_ICON = 93;
	/**
	 * Set at the top of initCoreArea so that update builds the deck only once.
	 */
	private boolean isload = false;
	
	/** purchase skill */
	protected Dialog purchaseSkillDialog = null;
	private CCSprite propertySelectImage;
	private CCMenu propertyAButton;
	private CCMenu propertyALockButton;
	private CCMenu propertyBButton;
	private CCMenu propertyBLockButton;
	private CCMenu propertyCButton;
	private CCMenu propertyCLockButton;
	/**
	 * Only stored and returned by the accessors below; nothing else in this layer reads it.
	 */
	private boolean stopFire;
	/**
	 * Set on the looper thread when a purchase dialog starts, and cleared by every dialog button
	 * and by the back key. While it is true, showPayDialog posts nothing.
	 */
	protected boolean inPay;
	private CGSize screenSize = CCDirector.sharedDirector().winSize();
	private GunSprite gunSprite;
	private CCLabelAtlas gunNumLabel;

    private CCLabelAtlas coinsLabel;
    private CCSprite coinsGlowBG;
    private CCProgressTimer countdownTimeSailingSprite;
    private CCSprite sailingLightSprite;
    /**
     * Always three gauges. Every index step in this class wraps from 2 back to 0, so the size must
     * stay at three.
     */
    private ComboHit[] comboHitArray;
    /**
     * Loaded from user info. initComboHitPowerAndStatus charges the slot after this one, so the
     * default -1 selects slot 0.
     */
    private int comboHitIndex = -1;
    private float screenWidth = CCDirector.sharedDirector().winSize().width;
    private float screenHeight = CCDirector.sharedDirector().winSize().height;
    private boolean mIsChallengeMode = false;

    private float layerWidth;
    private float layerHeight;
    
    
    private CCSprite coinsIconSprite;
    private CCSprite countdownBG;
    private CCLabelAtlas countdownLabel;
    /**
     * Time in milliseconds of the last countdown tick. It starts at 0, so the first low-balance
     * frame ticks at once.
     */
    private long countDownTime=0;
    private long countDownTimeInterval=1000;
    /**
     * Seconds shown on the countdown label. It resets to 60 after each payout.
     */
    private int countDownLabelInt = 60;
    
    /**
     * Values for the "+coins" animation: rise in pixels, rise duration in seconds, peak scale
     * factor and the time of each half of the scale pulse.
     */
    private int upDistance = 60;
    private float upActionDelay = 0.4f;
    private float scaleRate = 2f;
    private float scaleDelay = 0.15f;
    
    public FishingDeckLayer() {
    	// Both challenge modes swap the coin icon and skip the low-balance countdown in update.
    	if (AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_A || AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_B) {
			mIsChallengeMode = true;
		}
    	layerWidth =  screenSize.width;
    	layerHeight =  screenSize.height;
        // update runs every frame from now on, and its first call builds the visible deck.
        this.schedule("update");
        UserInfo userInfo = AppConfig.getInstance().getUserInfo();
        comboHitIndex = userInfo.getComboHitIndex();
        comboHitArray = new ComboHit[3];
        for (int i = 0; i < 3; i ++ ) {
        	comboHitArray[i] = new ComboHit(i);
        	/** 设置组合技初始状态 */
        	comboHitArray[i].setStatus(userInfo.getSkillPowerStatus(i));
        }
        initComboHitPowerAndStatus(comboHitArray);
        // Positions the gauge sprites and adds them to the layer after their power and visibility
        // are set.
        addComboHitPowerThrough();
    }
    
    /**
     * Puts the saved skill power into the gauge after comboHitIndex. If that slot is already
     * READY, it is shown full with a spinning sprite, and the saved power goes to the slot after
     * it instead. For example, with comboHitIndex 0 and slot 1 READY, slot 1 shows 100 and slot 2
     * gets the power.
     */
    private void initComboHitPowerAndStatus(ComboHit[] comboHitArray) {
    	int skillPower =AppConfig.getInstance().getUserInfo().getSkillPower();
    	int nextIndex = comboHitIndex + 1;
    	// Wraps the cyclic order, so an index of 2 is followed by slot 0.
    	if (nextIndex > 2) {
    		nextIndex = 0;
    	}
		if (comboHitArray[nextIndex].getStatus() == GameStatus.SKILLPOWER_READY) {
			float percentage = 100;
			comboHitArray[nextIndex].setNowPower(FishConst.MAXPOWER[nextIndex]);
			comboHitArray[nextIndex].getCoverSprite().setPercentage(percentage);
			showBackgroundCoverAndGlint(nextIndex, percentage);
			int nextNextIndex = nextIndex + 1;
			if (nextNextIndex > 2) {
				nextNextIndex = 0;
			}
			// Saved power as a share of this slot's maximum, times 100. For example, power 30
			// against a maximum of 60 gives 50.
			percentage = (skillPower * 100) / FishConst.MAXPOWER[nextNextIndex];
			comboHitArray[nextNextIndex].setNowPower(skillPower);
			comboHitArray[nextNextIndex].getCoverSprite().setPercentage(percentage);
			showBackgroundCoverAndGlint(nextNextIndex, percentage);
			// Only a READY slot gets the rotating sprite, at z 2.
			this.addChild(comboHitArray[nextIndex].getRotateSprite(), 2);
			comboHitArray[nextIndex].getRotateSprite().runAction(comboHitArray[nextIndex].getRotateInCenterForever());
		} else {
			/***能量显示***/
			float percentage = (skillPower * 100) / FishConst.MAXPOWER[nextIndex];
			comboHitArray[nextIndex].setNowPower(skillPower);
			comboHitArray[nextIndex].getCoverSprite().setPercentage(percentage);
			showBackgroundCoverAndGlint(nextIndex, percentage);
		}
    }
    
    /**
     * Only turns sprites on. A gauge at zero keeps whatever visibility ComboHit gave its sprites.
     */
    private void showBackgroundCoverAndGlint(int index, float percentage){
    	if (percentage > 0) {
    		comboHitArray[index].getBackgroudSprite().setVisible(true);
    		comboHitArray[index].getCoverSprite().setVisible(true);
    		comboHitArray[index].getGlintSprite().setVisible(true);
    	}
    }
    
    /**
     * Places the three gauges at 4.7%, 14.7% and 24.7% of screen width and 7.9% of screen height,
     * centred over the ammo buttons. The background uses z 100, above the cover and glint at 99.
     * The glint's position is left as ComboHit set it.
     */
    private void addComboHitPowerThrough() {
		int length = comboHitArray.length;
		for (int i = 0; i < length; i ++) {
			CCSprite backgroudSprite = comboHitArray[i].getBackgroudSprite();
			CCProgressTimer coverSprite = comboHitArray[i].getCoverSprite();
			switch (i) {
			case 0:
				backgroudSprite.setPosition(screenWidth * 0.047f, screenHeight * 0.079f);
				coverSprite.setPosition(screenWidth * 0.047f, screenHeight * 0.079f);
				break;
			case 1:
				backgroudSprite.setPosition(screenWidth * 0.147f, screenHeight * 0.079f);
				coverSprite.setPosition(screenWidth * 0.147f, screenHeight * 0.079f);
				break;
			case 2:
				backgroudSprite.setPosition(screenWidth * 0.247f, screenHeight * 0.079f);
				coverSprite.setPosition(screenWidth * 0.247f, screenHeight * 0.079f);
				break;
			}
			addChild(coverSprite, 99);
			addChild(backgroudSprite, 100);
			addChild(comboHitArray[i].getGlintSprite(), 99);
		}
	}
    
    /***初始化核心区域***/
	private void initCoreArea() {
		// Flagged first, so update never calls this a second time.
		isload = true;
		
		// window_buttom_bg
		CCMenuItemImage deckMenuItem = CCMenuItemImage.item("images/UI/main/tool_base_bg.png",
				"images/UI/main/tool_base_bg.png");
		// Stretches only the width, so the deck bar spans the screen at its native height.
		deckMenuItem.setScaleX(layerWidth / deckMenuItem.getContentSize().getWidth());
		deckMenuItem.setPosition(layerWidth * 0.5f, deckMenuItem.getContentSize().getHeight() * 0.5f);
		// z of -3 keeps the deck behind the buttons, the base and the gun at z -1.
		addChild(deckMenuItem, LAYER_Z_BG - 3);

		
		// sancha button
		CCMenuItemImage propertyAMenuItem = CCMenuItemImage.item("images/UI/main/button_sancha.png",
				"images/UI/main/button_sancha.png", this, "menuCallback");
		// The tag is the ammo-type ordinal. menuCallback and showPayDialog compare it with the
		// literals 1, 2 and 3, so those ordinals must keep their values.
		propertyAMenuItem.setTag(GunStatus.GUNTYPE_SANCHA.ordinal());
		propertyAButton = CCMenu.menu(propertyAMenuItem);
		propertyAButton.setIsTouchEnabled(true);
		propertyAButton.setTag(TAG_PROPERTY_A_BUTTON);
		propertyAButton.setPosition(screenWidth*0.05f, screenHeight * 0.07f);
		addChild(propertyAButton, LAYER_Z_BG);

		// sancha lock
		CCMenuItemImage propertyALockMenuItem = CCMenuItemImage.item("images/UI/main/lock.png",
				"images/UI/main/lock.png", this, "displayIapPropertyView");
		// Shares the ammo tag and sits over the button. updateSkillStatus hides it once that ammo
		// is purchased.
		propertyALockMenuItem.setTag(GunStatus.GUNTYPE_SANCHA.ordinal());
		propertyALockButton = CCMenu.menu(propertyALockMenuItem);
		propertyALockButton.setIsTouchEnabled(true);
		propertyALockButton.setPosition(screenWidth *0.0465f, screenHeight * 0.075f);
		addChild(propertyALockButton, LAYER_Z_BG);

		// bingshuang
		CCMenuItemImage propertyBMenuItem = CCMenuItemImage.item("images/UI/main/button_bingshuang.png",
				"images/UI/main/button_bingshuang.png", this, "menuCallback");
		Log.d("fishdeck", String.valueOf(GunStatus.GUNTYPE_BINGSHUANG.ordinal()));
		propertyBMenuItem.setTag(GunStatus.GUNTYPE_BINGSHUANG.ordinal());
		propertyBButton = CCMenu.menu(propertyBMenuItem);
		propertyBButton.setIsTouchEnabled(true);
		propertyBButton.setTag(TAG_PROPERTY_B_BUTTON);
		propertyBButton.setPosition(screenWidth*0.15f, screenHeight * 0.07f);
		addChild(propertyBButton, LAYER_Z_BG);
		
		// bingshuang lock
		CCMenuItemImage propertyBLockMenuItem = CCMenuItemImage.item("images/UI/main/lock.png",
				"images/UI/main/lock.png", this, "displayIapPropertyView");
		propertyBLockMenuItem.setTag(GunStatus.GUNTYPE_BINGSHUANG.ordinal());
		propertyBLockButton = CCMenu.menu(propertyBLockMenuItem);
		propertyBLockButton.setIsTouchEnabled(true);
		propertyBLockButton.setPosition(screenWidth *0.1455f, screenHeight * 0.075f);
		addChild(propertyBLockButton, LAYER_Z_BG);

		/** 穿透弹 */
		CCMenuItemImage propertyCMenuItem = CCMenuItemImage.item("images/UI/main/button_chuantou.png",
				"images/UI/main/button_chuantou.png", this, "menuCallback");
		propertyCMenuItem.setTag(GunStatus.GUNTYPE_CHUANTOU.ordinal());
		propertyCButton = CCMenu.menu(propertyCMenuItem);
		propertyCButton.setIsTouchEnabled(true);
		propertyCButton.setTag(TAG_PROPERTY_C_BUTTON);
		propertyCButton.setPosition(screenWidth*0.25f, screenHeight * 0.07f);
		addChild(propertyCButton, LAYER_Z_BG);
		
		// chuantou lock
		CCMenuItemImage propertyCLockMenuItem = CCMenuItemImage.item("images/UI/main/lock.png",
				"images/UI/main/lock.png", this, "displayIapPropertyView");
		propertyCLockMenuItem.setTag(GunStatus.GUNTYPE_CHUANTOU.ordinal());
		propertyCLockButton = CCMenu.menu(propertyCLockMenuItem);
		propertyCLockButton.setIsTouchEnabled(true);
		propertyCLockButton.setPosition(screenWidth *0.2465f, screenHeight * 0.075f);
		addChild(propertyCLockButton, LAYER_Z_BG);
		/** 选中技能框 */
		propertySelectImage = CCSprite.sprite("images/UI/main/button_effect.png");
		propertySelectImage.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
		propertySelectImage.setTag(TAG_PROPERTY_GUANGXIAO);
		addChild(propertySelectImage, LAYER_Z_BG);
		propertySelectImage.setVisible(false);
		
		/** 炮台底座 */
		CCSprite gunTurrent = CCSprite.sprite("images/UI/main/dizuo_00000_1.png");
		gunTurrent.setAnchorPoint(CGPoint.ccp(0.5f, 0.0f));
		gunTurrent.setTag(TAG_GUN_TURRET_SPRITE);
		gunTurrent.setPosition(layerWidth / 2.0f, 0f);
		addChild(gunTurrent, LAYER_Z_BG);
		
		/** 炮 */
		gunSprite = new GunSprite(3,0);
		// GUN_Z of -1 draws the gun behind the base and buttons at z 0.
		addChild(gunSprite, GUN_Z);
		
		// Must follow gunSprite creation, because the label reads the gun's level.
		drawGunLevelLabel();
		
		/** 炮加减炮键 */
		CCMenuItemImage plusItem = CCMenuItemImage.item("images/UI/main/plus.png", "images/UI/main/plus.png", this,
				"setGunLevel");
		plusItem.setTag(TAG_GUN_PLUS_ITEM);
		CCMenuItemImage minusItem = CCMenuItemImage.item("images/UI/main/minus.png", "images/UI/main/minus.png", this,
				"setGunLevel");
		minusItem.setTag(TAG_GUN_MINUS_ITEM);
		// Minus comes first, so it sits left. The spacing equals the base width, so the two
		// buttons flank the turret.
		CCMenu shotChange = CCMenu.menu(minusItem, plusItem);
		shotChange.setTag(TAG_MENU_CHANGE_SHOT);
		shotChange.setIsTouchEnabled(true);
		shotChange.setPosition(layerWidth / 2.0f, 15.0f);
		shotChange.alignItemsHorizontally(gunTurrent.getContentSize().getWidth());
		addChild(shotChange, LAYER_Z_BG);
		
		/***大厅技能层玩家背景发光***/
        coinsGlowBG = CCSprite.sprite("images/UI/main/gold_show_warning.png");
        coinsGlowBG.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
        coinsGlowBG.setPosition(layerWidth * 3.0f / 4f + 35.0f, 10f);
        coinsGlowBG.setTag(TAG_COINS_BG);
        CCFadeOut acDarker = CCFadeOut.action_2(0.5f);
        CCFadeIn acBrighter = CCFadeIn.action_2(0.5f);
        CCSequence acChange = CCSequence.actions(acDarker, acBrighter);
        CCAction acRepeat = CCRepeatForever.action(acChange);
        coinsGlowBG.runAction(acRepeat);
        addChild(coinsGlowBG, LAYER_Z_BG);
        coinsGlowBG.setVisible(false);
        
        /***大厅技能层玩家背景***/
        CCSprite coinsBG = CCSprite.sprite("images/UI/main/gold_show_bg01.png");
        coinsBG.setAnchorPoint(CGPoint.ccp(0.5f, 0.5f));
        coinsBG.setPosition(layerWidth * 3.0f / 4f + 35.0f, 15f);
        coinsBG.setTag(TAG_COINS_BG);
        addChild(coinsBG, LAYER_Z_BG);
        
        /***金币Icon***/
        if (mIsChallengeMode) {
        	coinsIconSprite = CCSprite.sprite("images/UI/main/paodan.png");
        } else {
        	coinsIconSprite = CCSprite.sprite("images/UI/main/showcash.png");
        }
        coinsIconSprite.setAnchorPoint(CGPoint.ccp(0.5f, 0.0f));
        coinsIconSprite.setPosition(layerWidth * 3.0f / 4f - 28.0f, 0f);
        coinsIconSprite.setTag(TAG_COINS_ICON);
        addChild(coinsIconSprite, LAYER_Z_BG);
        /***大厅技能层玩家金币数量***/
        int num ;
        // Challenge A shows 9999999, which fills the seven-digit label. Challenge B shows a fixed
        // balance and stores it as the current gun value, which update redraws each frame. Normal
        // mode shows the saved coins.
        if (AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_A) {
        	num = 9999999;
        } else if (AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_B) {
        	num = FishConst.CHALLENGE_B_COINS;
        	AppConfig.getInstance().getUserInfo().setCurrentGun(FishConst.CHALLENGE_B_COINS);
        } else {
        	num = AppConfig.getInstance().getUserInfo().getCoins();
        }
        drawGoldCion(num);
        /***大厅技能层倒计时背景***/
        countdownBG = CCSprite.sprite("images/UI/main/countdown.png");
        countdownBG.setAnchorPoint(CGPoint.ccp(0.5f, 0.0f));
        countdownBG.setTag(TAG_COUNTDOWN_BG);
        countdownBG.setPosition(layerWidth * 3.0f / 4f - 28.0f, layerHeight / 15f);
        addChild(countdownBG, LAYER_Z_BG);
        countdownBG.setVisible(false);
        
        /***大厅技能层新手倒计时数量***/
        countdownLabel = CCLabelAtlas.label(CCFormatter.format("%02d", 60), "images/UI/main/countdownnum.png", 16, 19, '0');
        countdownLabel.setPosition(layerWidth * 3.0f / 4f - countdownBG.getContentSize().getWidth() - 5.0f, layerHeight / 14f + countdownBG.getContentSize().getHeight() / 10.0f);
        addChild(countdownLabel, LAYER_Z_BG);
        countdownLabel.setVisible(false);
	}
	
	/**
	 * Creates a new label on every call. Callers remove the previous coinsLabel first, or labels
	 * would stack. "%07d" pads 1234 to 0001234.
	 */
	private void drawGoldCion(int num) {
		coinsLabel = CCLabelAtlas.label(CCFormatter.format("%07d", num), "images/UI/main/ui_main_coins_num.png", 16, 24, '0');
        coinsLabel.setAnchorPoint(CGPoint.ccp(0.5f, 0.0f));
        coinsLabel.setPosition(layerWidth * 0.74f, 0f);
        addChild(coinsLabel, LAYER_Z_BG);
	}

	/** action of sancha, bingshuang, chuantou */
	public void menuCallback(Object sender) {
		CCMenuItem item = (CCMenuItem) sender;
		int tagId = item.getTag();
		
		switch (tagId) {
		/** 散弹 */
		case 1:
			/*** 如果　之前已选择散弹　则取消选择 **/
			if (propertySelectImage.getVisible() && 1 == gunSprite.getType() || !AppConfig.getInstance().getUserInfo().isSanchaPurchased()) {
				hidePropertySelectImage();
				break;
			}
			gunSprite.setType(1);
			// Frame positions sit about 0.0016 of width to the right of each button's x.
			propertySelectImage.setPosition(screenWidth*0.0466f, screenHeight * 0.0783f);
			propertySelectImage.setVisible(true);
			break;
		case 2:
			/*** 如果　之前已选择冰霜　则取消选择  **/
			if (propertySelectImage.getVisible() && 2 == gunSprite.getType() || !AppConfig.getInstance().getUserInfo().isBingshuangPurchased()) {
				hidePropertySelectImage();
				break;
			}
			gunSprite.setType(2);
			propertySelectImage.setPosition(screenWidth*0.1466f, screenHeight * 0.0783f);
			propertySelectImage.setVisible(true);
			break;
			
		case 3:
			/*** 如果　之前已选择穿透弹　则取消选择  **/
			if (propertySelectImage.getVisible() && 3 == gunSprite.getType() || !AppConfig.getInstance().getUserInfo().isChuantouPurchased()) {
				hidePropertySelectImage();
				break;
			}
			gunSprite.setType(3);
			propertySelectImage.setPosition(screenWidth*0.2466f, screenHeight * 0.0783f);
			propertySelectImage.setVisible(true);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Resets the gun to type 0 along with hiding the frame, so the visual and the ammo stay in
	 * step.
	 */
	private void hidePropertySelectImage() {
		gunSprite.setType(0);
		propertySelectImage.setVisible(false);
	}
	
	/** lock button action */
	public void displayIapPropertyView(Object sender) {
		CCMenuItem item = (CCMenuItem) sender;
		int id = item.getTag();
		showPayDialog(id);
	}
	
	
	/**
	 * Called every frame by the schedule set in the constructor. initCoreArea must run before
	 * updateSkillStatus, because the lock buttons do not exist before it.
	 */
	public void update(float dt) {
		if (!isload) {
			initCoreArea();
		}
		updateSkillStatus();
		if (!mIsChallengeMode) {
			updateCountDown();
		} else {
			// In challenge B the coin label is rebuilt each frame from the current-gun value
			// stored in initCoreArea.
			if (AppConfig.getInstance().getSystemInfo().getCurrentMode() == GameStatus.MODE_CHALLENGE_B) {
				removeChild(coinsLabel, true);
				drawGoldCion(AppConfig.getInstance().getUserInfo().getCurrentGun());
			}
		}
	}
	
	/**
	 * Shows each lock only while its ammo is not purchased, so a purchase finishing elsewhere
	 * unlocks the button on the next frame.
	 */
	private void updateSkillStatus() {
		Boolean isPropertyA = AppConfig.getInstance().getUserInfo().isSanchaPurchased();
        Boolean isPropertyB = AppConfig.getInstance().getUserInfo().isBingshuangPurchased();
        Boolean isPropertyC = AppConfig.getInstance().getUserInfo().isChuantouPurchased();
        propertyALockButton.setVisible(!isPropertyA);
        propertyBLockButton.setVisible(!isPropertyB);
        propertyCLockButton.setVisible(!isPropertyC);
	}

	/**
	 * Rebuilds the coin label every frame. Below GOLD_MIN_200 in normal mode it ticks the counter
	 * down once more than 1000 ms have passed. At 0 it adds GOLD_SECOND_60 coins, resets to 60 and
	 * plays the rising "+N" animation at 70% width and 10% height. When the balance recovers, the
	 * label is hidden but the counter keeps its value for the next low period.
	 */
	private void updateCountDown() {

		/*** 大厅金币数量动态刷新 **/
		int cion = AppConfig.getInstance().getUserInfo().getCoins();
		removeChild(coinsLabel, true);
		drawGoldCion(cion);

        GameStatus currentMode = AppConfig.getInstance().getSystemInfo().getCurrentMode();
        if (cion < CommonConst.GOLD_MIN_200 && currentMode == GameStatus.MODE_NORMAL) {
        	countdownBG.setVisible(true);
        	countdownLabel.setVisible(true);
        	if (System.currentTimeMillis()-countDownTime > countDownTimeInterval) {
    			countDownLabelInt --;
    			// Zero-pads one-digit values, so 9 shows as "09", matching the initial "%02d"
    			// format.
    			if (countDownLabelInt < 10) {
    				countdownLabel.setString("0"+String.valueOf(countDownLabelInt));
    			} else {
    				countdownLabel.setString(String.valueOf(countDownLabelInt));
    			}
    			if (countDownLabelInt == 0) {
    				int nowCoins = AppConfig.getInstance().getUserInfo().getCoins();
    				AppConfig.getInstance().getUserInfo().setCoins(nowCoins+CommonConst.GOLD_SECOND_60);
    				countDownLabelInt= 60;
    				countdownLabel.setString(String.valueOf(countDownLabelInt));
    				playPlusAndGoldNumberAction(CommonConst.GOLD_SECOND_60, this.screenWidth * 0.7f, this.screenHeight * 0.1f);
    			}
    			// Timestamped after each tick, so ticks stay at least one second apart however
    			// fast frames come.
    			countDownTime=System.currentTimeMillis();
    		}
		} else {
        	countdownBG.setVisible(false);
        	countdownLabel.setVisible(false);
		}

        // A separate, lower threshold of 50 coins makes the warning glow blink.
        if (cion < 50 && currentMode == GameStatus.MODE_NORMAL) {
        			coinsGlowBG.setVisible(true);
        } else {
        	coinsGlowBG.setVisible(false);
        }
	}
	
	public int getGunLevel() {
		return gunSprite.getLevel();
	}
	
	public boolean isStopFire() {
		return stopFire;
	}

	public void setStopFire(boolean stopFire) {
		this.stopFire = stopFire;
	}
	
	/** 点击技能锁时 触发 */
	private void showPayDialog(final int id) {
		if (!inPay) {
			Handler h = new Handler(MessageManager.getInstance().getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					inPay = true;
						if (id == 1) {
							purchaseSkillSancha();
						} else if (id == 2) {
							purchaseSkillBingshuang();
						} else if (id == 3) {
							purchaseSkillChuantou();
						}
				}
			};
			h.sendEmptyMessage(0);
		}
	}
	
	/**
	 * Purchase indices run from 0 to 2, one below the button tags, and select the matching layout
	 * and buttons in purchaseSkill.
	 */
	public void purchaseSkillSancha() {
		int tag = 0;
		int drawId = R.drawable.skill_sancha;
		purchaseSkill(tag, drawId);
	}

	public void purchaseSkillBingshuang() {
		int tag = 1;
		int drawId = R.drawable.skill_bingshuang;
		purchaseSkill(tag, drawId);
	}
	public void purchaseSkillChuantou() {
		int tag = 2;
		int drawId = R.drawable.skill_chuangtou;
		purchaseSkill(tag, drawId);
	}
	/**
	 * Shows the purchase dialog for itemId 0, 1 or 2, building it only when none is showing. A tap
	 * on the root view closes it, the buy button pays for that single item, and the buy-all button
	 * pays for all three. Each of these cancels the dialog, clears inPay and restarts the current
	 * scene.
	 */
	public void purchaseSkill(final int itemId, final int drawId) {

		if (purchaseSkillDialog != null) {
			if (!purchaseSkillDialog.isShowing()) {
				purchaseSkillDialog = null;
			}
		}

		if (purchaseSkillDialog == null) {
			RelativeLayout purchaseSkillView = null;
			if (itemId == 0) {
				purchaseSkillView = (RelativeLayout) LayoutInflater.from(GameContext.getActivityInstance()).inflate(R.layout.purchase_skill_sancha_dialog,
						null);
			} else if (1 == itemId) {
				purchaseSkillView = (RelativeLayout) LayoutInflater.from(GameContext.getActivityInstance()).inflate(R.layout.purchase_skill_bingshuang_dialog,
						null);
			}else if (2 == itemId) {
				purchaseSkillView = (RelativeLayout) LayoutInflater.from(GameContext.getActivityInstance()).inflate(R.layout.purchase_skill_chuangtou_dialog,
						null);
			}

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			options.inPreferredConfig = Bitmap.Config.ARGB_4444;
			options.inInputShareable = true;

			// Built on the activity from GameContext, with the title bar removed before
			// setContentView, which Android requires.
			purchaseSkillDialog = new Dialog(GameContext.getActivityInstance());
			purchaseSkillDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			purchaseSkillDialog.setContentView(purchaseSkillView);

			// Tapping anywhere on the root view dismisses without paying.
			purchaseSkillView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					purchaseSkillDialog.cancel();
					// 恢复任务计时
					SceneManager.getInstance().getCurrentScene().start();
					inPay = false;
				}
			});
			ImageButton buyButton = null;
			if (itemId == 0) {
				// Each layout has its own button ids, so the id must match the layout inflated
				// above.
				buyButton = (ImageButton) purchaseSkillDialog.findViewById(R.id.buy_button0);
			} else if (1 == itemId) {
				buyButton = (ImageButton) purchaseSkillDialog.findViewById(R.id.buy_button1);
			} else if (2 == itemId) {
				buyButton = (ImageButton) purchaseSkillDialog.findViewById(R.id.buy_button2);
			}
			buyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					purchaseSkillDialog.cancel();
					inPay = false;
					// 恢复任务计时
					SceneManager.getInstance().getCurrentScene().start();
					if (itemId == 0) {
						GameContext.getGameFactory().createGamePayClass().payPropertyA();
					} else if (1 == itemId) {
						GameContext.getGameFactory().createGamePayClass().payPropertyB();
					} else if (2 == itemId) {
						GameContext.getGameFactory().createGamePayClass().payPropertyC();
					}
				}
			});

			ImageButton buyButtonAll = null;
			if (itemId == 0) {
				buyButtonAll = (ImageButton) purchaseSkillDialog.findViewById(R.id.buy_button_all0);
			} else if (1 == itemId) {
				buyButtonAll = (ImageButton) purchaseSkillDialog.findViewById(R.id.buy_button_all1);
			} else if (2 == itemId) {
				buyButtonAll = (ImageButton) purchaseSkillDialog.findViewById(R.id.buy_button_all2);
			}

			buyButtonAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					purchaseSkillDialog.cancel();
					inPay = false;
					// 恢复任务计时
					SceneManager.getInstance().getCurrentScene().start();
					GameContext.getGameFactory().createGamePayClass().payPropertyABC();
				}
			});

			// Back clears inPay and restarts the scene. Returning false leaves the key to the
			// dialog's default handling, which dismisses it.
			purchaseSkillDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						inPay = false;
						// 恢复任务计时
						SceneManager.getInstance().getCurrentScene().start();
					}
					return false;
				}
			});
			Window window = purchaseSkillDialog.getWindow();
			// A fully transparent background plus clearing FLAG_DIM_BEHIND in the layout params
			// leaves the game visible around the dialog content.
			window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		}

		purchaseSkillDialog.show();
	}
	
	/** get gun sprite instance */
	public GunSprite getGunSprite() {
		return gunSprite;
	}
	
	/** set level +1 or -1*/
	public void setGunLevel(Object sender) {
		CCMenuItem item = (CCMenuItem) sender;
		int id = item.getTag();
		if (gunSprite != null) {
			/***播放炮升级音乐***/
			GameMusic.getInstance().playGunUpGrade();
			// Angle and type are read before the old gun is removed, so the new gun keeps its aim
			// and selected ammo.
			double shootAngle = gunSprite.getShootAngle();
			int type = gunSprite.getType();
			int level = gunSprite.getLevel()+1;
			if (id == TAG_GUN_PLUS_ITEM) {
				if (level+1 < 6) {
					level++;
				} else {
					level = 1;
				}
			} else if (id == TAG_GUN_MINUS_ITEM) {
				if (level-1 > 0) {
					level--;
				} else {
					level = 5;
				}
			}
			Log.d("fishdeck", "level=" + String.valueOf(level));
			// Removed from its actual parent, then replaced by a fresh sprite at the same z.
			gunSprite.getParent().removeChild(gunSprite, true);
			gunSprite = null;
			gunSprite = new GunSprite(level,type);
			gunSprite.setRotation((float) shootAngle);
			addChild(gunSprite, GUN_Z);
			// Saves the new level, then redraws the label, which reads it from the new gun.
			AppConfig.getInstance().getUserInfo().setGunLevel(level);
			removeChild(gunNumLabel, true);
			/***改变炮级标**/
			drawGunLevelLabel();
		}
	}
	
	/***
	 * 炮的级别绘制
	 ***/
	private void drawGunLevelLabel() {
		// Shows getLevel()+1 from an atlas whose first glyph is '1', using 19x26 glyphs.
		gunNumLabel = CCLabelAtlas.label(CCFormatter.format("%d", gunSprite.getLevel() + 1), "images/UI/main/gun_level_num.png", 19,
				26, '1');
		gunNumLabel.setAnchorPoint(CGPoint.ccp(0.5f, 0.0f));
		gunNumLabel.setTag(TAG_GUN_NUMBER_SPRITE);
		gunNumLabel.setPosition(screenWidth *0.487f, screenHeight * 0.021f);
		addChild(gunNumLabel, LAYER_Z_BG);
	}

	public int getComboHitIndex() {
		return comboHitIndex;
	}

	public void setComboHitIndex(int comboHitIndex) {
		this.comboHitIndex = comboHitIndex;
	}

	public ComboHit[] getComboHitArray() {
		return comboHitArray;
	}
	
	/***增加钱币数量动画***/
	private void playPlusAndGoldNumberAction(int goldNum, float startX, float startY) {
		if (goldNum < 10) {
			CCSprite plusSprite = CCSprite.sprite("jiahao.png");
			GoldPromptCashSprite gpcs = new GoldPromptCashSprite(goldNum);
			
			float plusSpriteWidth = plusSprite.getContentSize().width;
			plusSprite.setPosition(startX,startY);
			gpcs.setPosition(startX+plusSpriteWidth, startY);
			CCMoveTo plusSpriteUpAction = CCMoveTo.action(upActionDelay, CGPoint.make(startX, upDistance+startY));
			CCMoveTo gpcsUpAction = CCMoveTo.action(upActionDelay, CGPoint.make(startX+plusSpriteWidth, upDistance+startY));
			CCCallFuncN plusSpriteUpActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
			CCCallFuncN gpcsUpActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
			
			CCSequence plusSpriteSequenceAction = CCSequence.actions(plusSpriteUpAction,plusSpriteUpActionDone);
			CCSequence gpcsSequenceAction = CCSequence.actions(gpcsUpAction,gpcsUpActionDone);
			plusSprite.runAction(plusSpriteSequenceAction);
			gpcs.runAction(gpcsSequenceAction);
			this.addChild(plusSprite);
			this.addChild(gpcs);
		} else if (goldNum == 10) {
			CCSprite plusSprite = CCSprite.sprite("jiahao.png");
			float plusSpriteWidth = plusSprite.getContentSize().width;
			plusSprite.setPosition(startX,startY);
			CCMoveTo plusSpriteUpAction = CCMoveTo.action(upActionDelay, CGPoint.make(startX, upDistance+startY));
			CCCallFuncN plusSpriteUpActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
			CCSequence plusSpriteSequenceAction = CCSequence.actions(plusSpriteUpAction,plusSpriteUpActionDone);
			plusSprite.runAction(plusSpriteSequenceAction);
			this.addChild(plusSprite);
			
			// i starts at the digit count and drops by one per digit, so the last digit lands
			// furthest right. For 10, the 0 (sent as 10) sits at 2 widths and the 1 at 1 width.
			int i = String.valueOf(goldNum).length();
			while (goldNum > 0) {
				int remainder = goldNum % 10;
				if (remainder == 0) {
					remainder = 10;
				}
				GoldPromptCashSprite gpcs = new GoldPromptCashSprite(remainder);
				gpcs.setPosition(i * plusSpriteWidth + startX, startY);
				CCMoveTo gpcsUpAction = CCMoveTo.action(upActionDelay, CGPoint.make(i * plusSpriteWidth+startX, upDistance+startY));
				CCCallFuncN gpcsUpActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
				
				CCSequence gpcsSequenceAction = CCSequence.actions(gpcsUpAction,gpcsUpActionDone);
				gpcs.runAction(gpcsSequenceAction);
				this.addChild(gpcs);
				goldNum /= 10;
				i--;
			}
		} else {
			CCSprite plusSprite = CCSprite.sprite("jiahao.png");
			float plusSpriteWidth = plusSprite.getContentSize().width;
			plusSprite.setPosition(startX,startY);
			
			CCMoveTo plusSpriteUpAction = CCMoveTo.action(upActionDelay, CGPoint.make(startX, upDistance+startY));
			CCScaleTo plusSpriteScaleBig = CCScaleTo.action(scaleDelay, scaleRate, scaleRate);
			CCScaleTo plusSpriteScaleSmall = CCScaleTo.action(scaleDelay, 1f, 1f);
			CCCallFuncN plusSpriteScaleActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
			
			CCSequence plusSpriteSequenceAction = CCSequence.actions(plusSpriteScaleBig,plusSpriteScaleSmall,plusSpriteScaleActionDone);
			CCSpawn plusSpriteSpawnAction = CCSpawn.actions(plusSpriteUpAction,plusSpriteSequenceAction);
			plusSprite.runAction(plusSpriteSpawnAction);
			this.addChild(plusSprite);
			
			// Spacing is multiplied by scaleRate to leave room for the pulse. For 25, the 5 sits
			// at 2*w*2 and the 2 at 1*w*2 from startX.
			int i = String.valueOf(goldNum).length();
			while (goldNum > 0) {
				int remainder = goldNum % 10;
				if (remainder == 0) {
					remainder = 10;
				}
				GoldPromptCashSprite gpcs = new GoldPromptCashSprite(remainder);	
				gpcs.setPosition(i * plusSpriteWidth * scaleRate + startX, startY);
				
				CCMoveTo gpcsUpAction = CCMoveTo.action(upActionDelay, CGPoint.make(i * plusSpriteWidth * scaleRate+startX, upDistance+startY));
				CCScaleTo gpcsScaleBig = CCScaleTo.action(scaleDelay, scaleRate, scaleRate);
				CCScaleTo gpcsScaleSmall = CCScaleTo.action(scaleDelay, 1f, 1f);
				CCCallFuncN gpcsScaleActionDone = CCCallFuncN.action_2(this, "removeFromLayer");
				
				CCSequence gpcsSequenceAction = CCSequence.actions(gpcsScaleBig,gpcsScaleSmall,gpcsScaleActionDone);
				CCSpawn gpcsSpawnAction = CCSpawn.actions(gpcsUpAction,gpcsSequenceAction);
				gpcs.runAction(gpcsSpawnAction);
				this.addChild(gpcs);
				goldNum /= 10;
				i--;
			}
		}
	}
	
	/**
	 * Target of CCCallFuncN, which passes the node that ran the action. The node is removed with
	 * cleanup.
	 */
	public void removeFromLayer(Object obj) {
		this.removeChild((CCNode) obj, true);
	}
}
