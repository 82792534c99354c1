/*
 * Keeps one player's progress in memory and persists it as a Properties file named after this
 * class, read and written through PropertiesFileUtil. The constructor seeds starting values,
 * load() replaces them from the file key by key, and save() writes every persisted field back in
 * one pass, so load() is expected before gameplay and save() after changes. Music and sound on/off
 * are not held in fields: load() pushes them into the MusicManager singleton and save() reads them
 * back from it. The coin setter keeps running totals, and the three skill purchase setters send a
 * one-time milestone event guarded by persisted flags.
 */
package com.dalrolio.fishinglife.common.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalrolio.core.manager.MusicManager;
import com.dalrolio.fishinglife.common.constant.GameStatus;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;
import com.dalrolio.fishinglife.common.util.PropertiesFileUtil;

import java.io.FileNotFoundException;
import java.util.Properties;

/**
 * 玩家信息数据
 * 
 *
 */
public class UserInfo implements IConfig
{
	public static final String		FIRST_GAME				= "first_game";
	public static final String		UID						= "uid";

	/**
	 * These key strings are the on-disk format: renaming one leaves an existing saved value
	 * unread, so load() silently falls back to that key's default.
	 */
	private static final String		GUN_LEVEL				= "gun_level";
	private static final String		PLAY_CASH_NUM			= "play_cash_num";
	private static final String		PLAY_ALL_CASH_NUM		= "play_all_cash_num";
	private static final String		PLAY_GET_GIFT			= "play_get_gift";
	public static final String		SKILL_SANCHA			= "skill_sancha";
	public static final String		SKILL_CHUANGTOU			= "skill_chuangtou";
	public static final String		SKILL_BINGSHUANG		= "skill_bingshuang";
	public static final String		CHALLENGE_A_TOPSCROE	= "challengetopScroeA";
	public static final String		CHALLENGE_B_TOPSCROE	= "challengetopScroeB";
	public static final String		GIFT_DAY_DATE			= "gift_day_Date";

	private static final String		COMBOHITINDEX			= "comboHitIndex";
	private static final String		SKILL_POWER				= "skill_power";
	private static final String		SKILL_STATUS_1			= "skill_status_1";
	private static final String		SKILL_STATUS_2			= "skill_status_2";
	private static final String		SKILL_STATUS_3			= "skill_status_3";
	private static final String		PLAYING_MUSIC			= "playing_music";
	private static final String		PLAYING_SHOUND			= "playing_sound";
	private static final String		TRACK_TUTORIAL			= "track_tutorial";

	/**
	 * Passed to PropertiesFileUtil on every load and save to locate the file; a null context
	 * reaches that utility unchanged.
	 */
	private Context					context					= null;

	/**
	 * Neither load() nor save() touches this, so it lives only as long as this object.
	 */
	private long					loginTimes				= 0;
	private int						coins;
	/**
	 * Grows only through positive balance changes made via setCoins, so spending never lowers it;
	 * setAllCoins replaces it directly.
	 */
	private int						allCoins;
	/**
	 * Not written by save() or read by load(), so it starts at 0 for each new instance.
	 */
	private int						currentGun;
	private boolean					isgift;
	private boolean					sanchaPurchased;
	private boolean					chuantouPurchased;
	private boolean					bingshuangPurchased;
	private int						challengeATopScroe		= 0;
	private int						challengeBTopScroe		= 0;
	private String					giftDayDate;

	/**
	 * Becomes true only when load() finds no file, and save() clears it again.
	 */
	private boolean					isFirstGame				= false;

	private String					registeredTime			= "0";
	private long					cumulativeGameTime		= 0;
	private int						tutorialIndex			= 0;
	/**
	 * Default 2 is repeated in load() and initFirstGameUserData; keep all three the same.
	 */
	private int						gunLevel				= 2;

	private float					amountRechargeTotal		= 0;
	private int						amountRechargeCount		= 0;
	private int						task1CompleteCount		= 0;
	private int						timeChallengeCount		= 0;
	private int						gunChallengeCount		= 0;
	private int						navigationCount			= 0;
	/**
	 * Highest coin balance seen through setCoins; initFirstGameUserData seeds it with the 1000
	 * starting coins.
	 */
	private int						highestCion				= 0;
	/**
	 * For the three skill flags, true means the milestone event is still pending and the matching
	 * purchase setter sets it to false after sending it; for the level and share flags the shown
	 * code only stores and persists them.
	 */
	private Boolean					isCompleteLevel1		= true;
	private Boolean					isCompleteLevel2		= true;
	private Boolean					isCompleteLevel3		= true;
	private Boolean					isCompleteLevel4		= true;
	private Boolean					isCompleteSkillScj		= true;
	private Boolean					isCompleteSkillBdd		= true;
	private Boolean					isCompleteSkillGcd		= true;
	private Boolean					isCompleteShareChallenge	= true;
	private String					uid						= "";
	/**
	 * Persisted under the key "advertising_click_count", not under a login key.
	 */
	private int						advertisingLoginCount	= 0;

	// 如果为-1,则没有连击
	private int						comboHitIndex			= -1;
	// Status of each of the three skill slots
	private GameStatus				skillPowerStatus[]		= { GameStatus.SKILLPOWER_IN, GameStatus.SKILLPOWER_IN,
			GameStatus.SKILLPOWER_IN		};
	private int						skillPower				= 0;

	/**
	 * Fills in starting values so the object is usable before load() runs; load() is not called
	 * here.
	 */
	public UserInfo(Context ctx)
	{
		this.context = ctx;

		initFirstGameUserData();
	}

	/**
	 * The file name is the class's fully qualified name, so renaming or moving this class changes
	 * which file is read. Every key falls back to a default when absent. The method returns false
	 * when a stored value fails to parse.
	 */
	@Override
	public boolean load()
	{
		try
		{
			// Fields are assigned in order, so if a later value fails to parse, the earlier fields
			// keep their loaded values and the later ones their defaults.
			Properties properties = PropertiesFileUtil.readPropettiesFile(context, this.getClass().getName());
			// The 1000 default matches the starting coins in initFirstGameUserData, so a file
			// lacking this key still gives a new player's balance.
			this.coins = Integer.valueOf(properties.getProperty(PLAY_CASH_NUM, String.valueOf(1000)).toString());
			this.allCoins = Integer.valueOf(properties.getProperty(PLAY_ALL_CASH_NUM, "0").toString());
			this.isgift = Boolean.valueOf(properties.getProperty(PLAY_GET_GIFT, "false").toString());
			this.sanchaPurchased = Boolean.valueOf(properties.getProperty(SKILL_SANCHA, "false").toString());
			this.chuantouPurchased = Boolean.valueOf(properties.getProperty(SKILL_CHUANGTOU, "false").toString());
			this.bingshuangPurchased = Boolean.valueOf(properties.getProperty(SKILL_BINGSHUANG, "false").toString());
			this.challengeATopScroe = Integer.valueOf(properties.getProperty(CHALLENGE_A_TOPSCROE, "0").toString());
			this.challengeBTopScroe = Integer.valueOf(properties.getProperty(CHALLENGE_B_TOPSCROE, "0").toString());
			this.giftDayDate = String.valueOf(properties.getProperty(GIFT_DAY_DATE, "0").toString());
			// GameStatus.valueOf throws for a name it does not know; the general catch then
			// returns false, and every field after this one keeps its earlier value.
			this.skillPowerStatus[0] = GameStatus.valueOf(properties.getProperty(SKILL_STATUS_1,
					"SKILLPOWER_IN").toString());
			this.skillPowerStatus[1] = GameStatus.valueOf(properties.getProperty(SKILL_STATUS_2,
					"SKILLPOWER_IN").toString());
			this.skillPowerStatus[2] = GameStatus.valueOf(properties.getProperty(SKILL_STATUS_3,
					"SKILLPOWER_IN").toString());
			this.skillPower = Integer.valueOf(properties.getProperty(SKILL_POWER, "0").toString());
			this.comboHitIndex = Integer.valueOf(properties.getProperty(COMBOHITINDEX, "-1").toString());

			// A side effect of loading: a parse failure above this line leaves the player's music
			// and sound choices unapplied.
			if (Boolean.valueOf(properties.getProperty(PLAYING_MUSIC, "true").toString()))
			{
				MusicManager.getInstance().startMusic();
			}
			else
			{
				MusicManager.getInstance().pauseMusic();
			}

			if (Boolean.valueOf(properties.getProperty(PLAYING_SHOUND, "true").toString()))
			{
				MusicManager.getInstance().playSound();
			}
			else
			{
				MusicManager.getInstance().pauseSound();
			}

			this.tutorialIndex = Integer.valueOf(properties.getProperty(TRACK_TUTORIAL, "0").toString());

			this.gunLevel = Integer.valueOf(properties.getProperty(GUN_LEVEL, "2").toString());

			// From here on the keys are written as literals instead of constants, so save() must
			// repeat each string exactly or the value will never be found again.
			this.registeredTime = String.valueOf(properties.getProperty("registered_time", "0").toString());
			this.cumulativeGameTime = Long.valueOf(properties.getProperty("cumulative_game_time", "0")
					.toString());

			// Read with Float.valueOf to match save(), which writes this field with Float's text
			// form, such as "12.5".
			this.amountRechargeTotal = Float.valueOf(properties.getProperty("amount_recharge_total", "0")
					.toString());
			this.amountRechargeCount = Integer.valueOf(properties.getProperty("buy_cion_count", "0")
					.toString());
			this.task1CompleteCount = Integer.valueOf(properties.getProperty("complete_islands1_task_total", "0")
					.toString());
			this.timeChallengeCount = Integer.valueOf(properties.getProperty("time_challenge_count", "0")
					.toString());
			this.gunChallengeCount = Integer.valueOf(properties.getProperty("gun_challenge_count", "0")
					.toString());
			this.navigationCount = Integer.valueOf(properties.getProperty("navigation_count", "0").toString());
			this.highestCion = Integer.valueOf(properties.getProperty("highest_cion", "0").toString());
			// A missing flag defaults to true, so an older file without these keys treats every
			// milestone as still pending.
			this.isCompleteLevel1 = Boolean.valueOf(properties.getProperty("level0-1", "true")
					.toString());
			this.isCompleteLevel2 = Boolean.valueOf(properties.getProperty("level0-2", "true")
					.toString());
			this.isCompleteLevel3 = Boolean.valueOf(properties.getProperty("level0-3", "true")
					.toString());
			this.isCompleteLevel4 = Boolean.valueOf(properties.getProperty("level0-4", "true")
					.toString());
			this.isCompleteSkillScj = Boolean.valueOf(properties.getProperty("skill_sanchaji", "true")
					.toString());
			this.isCompleteSkillBdd = Boolean.valueOf(properties.getProperty("skill_bingdongdan", "true")
					.toString());
			this.isCompleteSkillGcd = Boolean.valueOf(properties.getProperty("skill_guanchuandan", "true")
					.toString());
			this.isCompleteShareChallenge = Boolean.valueOf(properties.getProperty("Share_Challenge", "true")
					.toString());
			this.uid = String.valueOf(properties.getProperty(UID, "").toString());
			this.advertisingLoginCount = Integer.valueOf(properties.getProperty("advertising_click_count", "0")
					.toString());
		}
		catch (FileNotFoundException e)
		{
			// The read throws before any field is assigned, so this resets the same eight fields
			// the constructor set, leaves the rest at their initial values, and still returns
			// true.
			initFirstGameUserData();
			this.isFirstGame = true;
		}
		catch (Exception e)
		{
			// Unlike a missing file, a corrupt value resets nothing; fields assigned before the
			// failure keep their loaded values.
			return false;
		}
		return true;
	}

	/**
	 * Imports only coins, the gift flag and the three skill purchases from SharedPreferences, and
	 * always returns true.
	 */
	@Override
	public boolean loadOldData(SharedPreferences preference)
	{
		// Adds the 1000 starting coins to the old balance, so an old 250 becomes 1250; the field
		// is set directly, so allCoins and highestCion are not updated.
		this.coins = preference.getInt("play_cash_num", 0) + 1000;
		this.isgift = preference.getBoolean("play_get_gift", false);
		this.sanchaPurchased = preference.getBoolean(SKILL_SANCHA, false);
		this.chuantouPurchased = preference.getBoolean(SKILL_CHUANGTOU, false);
		this.bingshuangPurchased = preference.getBoolean(SKILL_BINGSHUANG, false);
		return true;
	}

	/**
	 * Resets only coins, highestCion, allCoins, the gift flag, the three skill purchases and
	 * gunLevel; every other field keeps its current value.
	 */
	private void initFirstGameUserData()
	{
		this.coins = 1000;
		// Must follow the coins assignment so the recorded peak equals the starting 1000.
		this.highestCion = this.coins;
		this.allCoins = 0;
		this.isgift = false;
		this.sanchaPurchased = false;
		this.chuantouPurchased = false;
		this.bingshuangPurchased = false;
		this.gunLevel = 2;

	}

	/**
	 * Builds a fresh Properties object, so any key not written here is lost from the file on the
	 * next save. Failures are printed, and the method then returns false.
	 */
	@Override
	public boolean save()
	{
		Properties inProFile = new Properties();
		inProFile.put(PLAY_CASH_NUM, String.valueOf(this.coins));
		inProFile.put(PLAY_ALL_CASH_NUM, String.valueOf(this.allCoins));
		inProFile.put(PLAY_GET_GIFT, String.valueOf(this.isgift));
		inProFile.put(SKILL_SANCHA, String.valueOf(this.sanchaPurchased));
		inProFile.put(SKILL_CHUANGTOU, String.valueOf(this.chuantouPurchased));
		inProFile.put(SKILL_BINGSHUANG, String.valueOf(this.bingshuangPurchased));
		inProFile.put(CHALLENGE_A_TOPSCROE, String.valueOf(this.challengeATopScroe));
		inProFile.put(CHALLENGE_B_TOPSCROE, String.valueOf(this.challengeBTopScroe));
		// If giftDayDate is still null, as after a missing file, this stores the text "null", and
		// load() later reads it back as that string rather than as null.
		inProFile.put(GIFT_DAY_DATE, String.valueOf(this.giftDayDate));

		inProFile.put(COMBOHITINDEX, String.valueOf(this.comboHitIndex));
		inProFile.put(SKILL_POWER, String.valueOf(this.skillPower));
		// Relies on GameStatus's string form matching the name that GameStatus.valueOf accepts in
		// load(), so the enum constant names must stay stable.
		inProFile.put(SKILL_STATUS_1, String.valueOf(this.skillPowerStatus[0]));
		inProFile.put(SKILL_STATUS_2, String.valueOf(this.skillPowerStatus[1]));
		inProFile.put(SKILL_STATUS_3, String.valueOf(this.skillPowerStatus[2]));
		// Records the singleton's current state rather than a field, so turning music or sound on
		// or off elsewhere is saved here.
		inProFile.put(PLAYING_MUSIC, String.valueOf(MusicManager.getInstance().isPlayingMusic()));
		inProFile.put(PLAYING_SHOUND, String.valueOf(MusicManager.getInstance().isPlaying()));

		inProFile.put(TRACK_TUTORIAL, String.valueOf(this.tutorialIndex));
		inProFile.put(GUN_LEVEL, String.valueOf(this.gunLevel));
		// Cleared before the write is tried, so a failed save still ends the first-game state.
		if (isFirstGame)
		{
			isFirstGame = false;
		}
		inProFile.put("registered_time", String.valueOf(this.registeredTime));
		inProFile.put("cumulative_game_time", String.valueOf(this.cumulativeGameTime));

		inProFile.put("amount_recharge_total", String.valueOf(this.amountRechargeTotal));
		inProFile.put("buy_cion_count", String.valueOf(this.amountRechargeCount));
		inProFile.put("complete_islands1_task_total", String.valueOf(this.task1CompleteCount));
		inProFile.put("time_challenge_count", String.valueOf(this.timeChallengeCount));
		inProFile.put("gun_challenge_count", String.valueOf(this.gunChallengeCount));
		inProFile.put("navigation_count", String.valueOf(this.navigationCount));
		inProFile.put("highest_cion", String.valueOf(this.highestCion));
		inProFile.put("level0-1", String.valueOf(this.isCompleteLevel1));
		inProFile.put("level0-2", String.valueOf(this.isCompleteLevel2));
		inProFile.put("level0-3", String.valueOf(this.isCompleteLevel3));
		inProFile.put("level0-4", String.valueOf(this.isCompleteLevel4));
		inProFile.put("skill_sanchaji", String.valueOf(this.isCompleteSkillScj));
		inProFile.put("skill_bingdongdan", String.valueOf(this.isCompleteSkillBdd));
		inProFile.put("skill_guanchuandan", String.valueOf(this.isCompleteSkillGcd));
		inProFile.put("Share_Challenge", String.valueOf(this.isCompleteShareChallenge));
		inProFile.put(UID, String.valueOf(this.uid));
		inProFile.put("advertising_click_count", String.valueOf(this.advertisingLoginCount));

		try
		{
			// Uses the same class-name file name as load(), so both must run on the same class for
			// the data to round-trip.
			PropertiesFileUtil.savePropertiesFile(context, inProFile, this.getClass().getName());
		}
		catch (FileNotFoundException fex)
		{
			fex.printStackTrace();
			return false;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
		return true;
	}

	public int getCoins()
	{
		return coins;
	}

	/**
	 * Trace: with coins 1000, setCoins(1200) adds 200 to allCoins and raises highestCion to 1200;
	 * a later setCoins(900) changes neither, because the difference is -300 and 900 is below the
	 * peak.
	 */
	public void setCoins(int coins)
	{
		// The difference is computed in int, so very large jumps can wrap around and go uncounted.
		int addCoins = coins - this.coins;
		if (addCoins > 0)
		{
			allCoins += addCoins;
		}
		if (coins > this.highestCion)
		{
			this.highestCion = coins;
		}
		this.coins = coins;
	}

	public int getAllCoins()
	{
		return allCoins;
	}

	/**
	 * Replaces the running total outright, bypassing the accumulation that setCoins does.
	 */
	public void setAllCoins(int allCoins)
	{
		this.allCoins = allCoins;
	}

	public boolean isIsgift()
	{
		return isgift;
	}

	public void setIsgift(boolean isgift)
	{
		this.isgift = isgift;
	}

	/**
	 * @return the sanchaPurchased
	 */
	public boolean isSanchaPurchased()
	{
		return sanchaPurchased;
	}

	/**
	 * @param sanchaPurchased
	 *            the sanchaPurchased to set
	 */
	public void setSanchaPurchased(boolean sanchaPurchased)
	{
		// The event goes out only on the first true while isCompleteSkillScj is still true;
		// because save() persists that flag, the event is not sent again after a restart, and
		// setting false does not re-arm it.
		this.sanchaPurchased = sanchaPurchased;
		if(sanchaPurchased)
		{
			if (this.isCompleteSkillScj)
			{
				 CloudAnalysisUtil.milestoneTrackEvent("skill_sanchaji");
				 this.isCompleteSkillScj = false;
			}
		}
	}

	/**
	 * @return the chuantouPurchased
	 */
	public boolean isChuantouPurchased()
	{
		return chuantouPurchased;
	}

	/**
	 * @param chuantouPurchased
	 *            the chuantouPurchased to set
	 */
	public void setChuantouPurchased(boolean chuantouPurchased)
	{
		// Pairs the chuantou purchase with the "skill_guanchuandan" flag and event, the same key
		// save() uses for isCompleteSkillGcd.
		this.chuantouPurchased = chuantouPurchased;
		if(chuantouPurchased)
		{
			if (this.isCompleteSkillGcd)
			{
				 CloudAnalysisUtil.milestoneTrackEvent("skill_guanchuandan");
				 this.isCompleteSkillGcd = false;
			}
		}
	}

	/**
	 * @return the bingshuangPurchased
	 */
	public boolean isBingshuangPurchased()
	{
		return bingshuangPurchased;
	}

	/**
	 * @param bingshuangPurchased
	 *            the bingshuangPurchased to set
	 */
	public void setBingshuangPurchased(boolean bingshuangPurchased)
	{
		// Pairs the bingshuang purchase with the "skill_bingdongdan" flag and event, the same key
		// save() uses for isCompleteSkillBdd.
		this.bingshuangPurchased = bingshuangPurchased;
		if(bingshuangPurchased)
		{
			if (this.isCompleteSkillBdd)
			{
				 CloudAnalysisUtil.milestoneTrackEvent("skill_bingdongdan");
				 this.isCompleteSkillBdd = false;
			}
		}
	}

	/**
	 * @return the challengeATopScroe
	 */
	public int getChallengeATopScroe()
	{
		return challengeATopScroe;
	}

	/**
	 * @param challengeATopScroe
	 *            the challengeATopScroe to set
	 */
	public void setChallengeATopScroe(int challengeATopScroe)
	{
		this.challengeATopScroe = challengeATopScroe;
	}

	/**
	 * @return the challengeBTopScroe
	 */
	public int getChallengeBTopScroe()
	{
		return challengeBTopScroe;
	}

	/**
	 * @param challengeBTopScroe
	 *            the challengeBTopScroe to set
	 */
	public void setChallengeBTopScroe(int challengeBTopScroe)
	{
		this.challengeBTopScroe = challengeBTopScroe;
	}

	/**
	 * @return the currentGun
	 */
	public int getCurrentGun()
	{
		return currentGun;
	}

	/**
	 * @param currentGun
	 *            the currentGun to set
	 */
	public void setCurrentGun(int currentGun)
	{
		this.currentGun = currentGun;
	}

	/**
	 * @return the giftDayDate
	 */
	public String getGiftDayDate()
	{
		return giftDayDate;
	}

	/**
	 * @param giftDayDate
	 *            the giftDayDate to set
	 */
	public void setGiftDayDate(String giftDayDate)
	{
		this.giftDayDate = giftDayDate;
	}

	/**
	 * Valid indexes are 0 to 2, one for each skill slot; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public GameStatus getSkillPowerStatus(int index)
	{
		return skillPowerStatus[index];
	}

	/**
	 * Stored as given: a null status is later written by save() as "null", which
	 * GameStatus.valueOf rejects in load(), making load() return false.
	 */
	public void setSkillPowerStatus(int index, GameStatus status)
	{
		skillPowerStatus[index] = status;
	}

	/**
	 * @return the skillPower
	 */
	public int getSkillPower()
	{
		return skillPower;
	}

	/**
	 * @param skillPower
	 *            the skillPower to set
	 */
	public void setSkillPower(int skillPower)
	{
		this.skillPower = skillPower;
	}

	/**
	 * @return the comboHitIndex
	 */
	public int getComboHitIndex()
	{
		return comboHitIndex;
	}

	/**
	 * @param comboHitIndex
	 *            the comboHitIndex to set
	 */
	public void setComboHitIndex(int comboHitIndex)
	{
		this.comboHitIndex = comboHitIndex;
	}

	/**
	 * @return the tutorialIndex
	 */
	public int getTutorialIndex()
	{
		return tutorialIndex;
	}

	/**
	 * @param tutorialIndex
	 *            the tutorialIndex to set
	 */
	public void setTutorialIndex(int tutorialIndex)
	{
		this.tutorialIndex = tutorialIndex;
	}

	/**
	 * @return the gunLevel
	 */
	public int getGunLevel()
	{
		return gunLevel;
	}

	/**
	 * @param gunLevel
	 *            the gunLevel to set
	 */
	public void setGunLevel(int gunLevel)
	{
		this.gunLevel = gunLevel;
	}

	/**
	 * True only between a load() that found no file and the next save().
	 */
	public boolean isFirstGame()
	{
		return isFirstGame;
	}

	public void setFirstGame(boolean isFirstGame)
	{
		this.isFirstGame = isFirstGame;
	}

	public String getRegisteredTime()
	{
		return registeredTime;
	}

	public void setRegisteredTime(String registeredTime)
	{
		this.registeredTime = registeredTime;
	}

	public long getCumulativeGameTime()
	{
		return cumulativeGameTime;
	}

	public void setCumulativeGameTime(long cumulativeGameTime)
	{
		this.cumulativeGameTime = cumulativeGameTime;
	}

	/**
	 * In memory only; see the field note.
	 */
	public long getLoginTimes()
	{
		return loginTimes;
	}

	public void setLoginTimes(long loginTimes)
	{
		this.loginTimes = loginTimes;
	}

	public float getAmountRechargeTotal()
	{
		return amountRechargeTotal;
	}

	public void setAmountRechargeTotal(float amountRechargeTotal)
	{
		this.amountRechargeTotal = amountRechargeTotal;
	}

	public int getAmountRechargeCount()
	{
		return amountRechargeCount;
	}

	public void setAmountRechargeCount(int amountRechargeCount)
	{
		this.amountRechargeCount = amountRechargeCount;
	}

	public int getTask1CompleteCount()
	{
		return task1CompleteCount;
	}

	public void setTask1CompleteCount(int task1CompleteCount)
	{
		this.task1CompleteCount = task1CompleteCount;
	}

	public int getTimeChallengeCount()
	{
		return timeChallengeCount;
	}

	public void setTimeChallengeCount(int timeChallengeCount)
	{
		this.timeChallengeCount = timeChallengeCount;
	}

	public int getGunChallengeCount()
	{
		return gunChallengeCount;
	}

	public void setGunChallengeCount(int gunChallengeCount)
	{
		this.gunChallengeCount = gunChallengeCount;
	}

	public int getNavigationCount()
	{
		return navigationCount;
	}

	public void setNavigationCount(int navigationCount)
	{
		this.navigationCount = navigationCount;
	}

	public int getHighestCion()
	{
		return highestCion;
	}

	/**
	 * Sets the peak directly, so a value below the current balance stands until setCoins passes it
	 * again.
	 */
	public void setHighestCion(int highestCion)
	{
		this.highestCion = highestCion;
	}

	public Boolean getIsCompleteLevel1()
	{
		return isCompleteLevel1;
	}

	/**
	 * A null passed to any of these Boolean flag setters is saved as "null", which Boolean.valueOf
	 * reads back as false.
	 */
	public void setIsCompleteLevel1(Boolean isCompleteLevel1)
	{
		this.isCompleteLevel1 = isCompleteLevel1;
	}

	public Boolean getIsCompleteLevel2()
	{
		return isCompleteLevel2;
	}

	public void setIsCompleteLevel2(Boolean isCompleteLevel2)
	{
		this.isCompleteLevel2 = isCompleteLevel2;
	}

	public Boolean getIsCompleteLevel3()
	{
		return isCompleteLevel3;
	}

	public void setIsCompleteLevel3(Boolean isCompleteLevel3)
	{
		this.isCompleteLevel3 = isCompleteLevel3;
	}

	public Boolean getIsCompleteLevel4()
	{
		return isCompleteLevel4;
	}

	public void setIsCompleteLevel4(Boolean isCompleteLevel4)
	{
		this.isCompleteLevel4 = isCompleteLevel4;
	}

	public Boolean getIsCompleteSkillScj()
	{
		return isCompleteSkillScj;
	}

	public void setIsCompleteSkillScj(Boolean isCompleteSkillScj)
	{
		this.isCompleteSkillScj = isCompleteSkillScj;
	}

	public Boolean getIsCompleteSkillBdd()
	{
		return isCompleteSkillBdd;
	}

	public void setIsCompleteSkillBdd(Boolean isCompleteSkillBdd)
	{
		this.isCompleteSkillBdd = isCompleteSkillBdd;
	}

	public Boolean getIsCompleteSkillGcd()
	{
		return isCompleteSkillGcd;
	}

	public void setIsCompleteSkillGcd(Boolean isCompleteSkillGcd)
	{
		this.isCompleteSkillGcd = isCompleteSkillGcd;
	}

	public Boolean getIsCompleteShareChallenge()
	{
		return isCompleteShareChallenge;
	}

	public void setIsCompleteShareChallenge(Boolean isCompleteShareChallenge)
	{
		this.isCompleteShareChallenge = isCompleteShareChallenge;
	}

	public String getUid()
	{
		return uid;
	}

	/**
	 * save() writes null as the text "null", which load() then returns as a non-empty string.
	 */
	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public int getAdvertisingLoginCount()
	{
		return advertisingLoginCount;
	}

	public void setAdvertisingLoginCount(int advertisingLoginCount)
	{
		this.advertisingLoginCount = advertisingLoginCount;
	}
}
