/*
 * Starts purchases of coin packs, skill unlocks and speed-ups through Payelex. Each pay method
 * maps to one index into the parallel arrays ITEM_IDS and PRICES (and COINS for packs). pay
 * records that index in SystemInfo, then hands the matching item id and price to Payelex.
 * ElexCallbackGame later looks the returned item id up in the same table to grant the item, so all
 * three arrays must stay in one order.
 */
package com.dalrolio.fishinglife.market.pay;

import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.pay.IGamePay;
import com.zalvavex.payment.android.Payelex;

import java.util.ArrayList;
import java.util.List;

/**
 * 市场版支付: asks Payelex for each item. ElexCallbackGame delivers it once it is paid.
 */
public class ElexGamePay implements IGamePay {

	/** Payelex item ids, indexed by the item id kept in SystemInfo. */
	static final String[] ITEM_IDS = {"purchased400", "purchased850", "purchased1800", "purchased4200",
			"purchased11000", "purchased27000", "purchased65000", "purchased120000",
			"purchasedsancha", "purchasedbingshuang", "purchasedchuangtou", "purchasedall",
			"purchasedspeedupfirst", "purchasedspeedupsecond", "purchasedspeedupthird"};
	/** prices in USD, by item id */
	static final String[] PRICES = {"0.99", "1.99", "3.99", "7.99", "17.99", "34.99", "69.99", "99.99",
			"1.99", "1.99", "1.99", "3.99", "0.99", "1.99", "2.99"};
	/** coins of the eight packs (items 0 to 7) */
	static final int[] COINS = {400, 850, 1800, 4200, 11000, 27000, 65000, 120000};
	/**
	 * Index ranges are 0 to 7 for coin packs, 8 to 10 for single skills, 11 for all three skills
	 * and 12 to 14 for speed-ups. The callback branches on these bounds.
	 */
	static final int ITEM_SKILL_A = 8;
	static final int ITEM_SKILL_ABC = 11;
	static final int ITEM_SPEED_A = 12;

	@Override
	public void init() {
		// -1 lies outside every array index, so no item is recorded until pay stores one.
		AppConfig.getInstance().getSystemInfo().setItemId(-1);
	}

	@Override
	public List<String> getDisplayTitle() {
		List<String> titles = new ArrayList<String>();
		// Only the coin packs get titles. For example, index 2 gives "1800 / $3.99".
		for (int i = 0; i < COINS.length; i++) {
			titles.add(COINS[i] + " / $" + PRICES[i]);
		}
		return titles;
	}

	private void pay(int itemId) {
		// The index is stored in SystemInfo before Payelex is asked for the item.
		AppConfig.getInstance().getSystemInfo().setItemId(itemId);
		Payelex.pay(GameContext.getActivityInstance(), ITEM_IDS[itemId], PRICES[itemId]);
	}

	@Override
	public void payGoin0() {
		pay(0);
	}

	@Override
	public void payGoin1() {
		pay(1);
	}

	@Override
	public void payGoin2() {
		pay(2);
	}

	@Override
	public void payGoin3() {
		pay(3);
	}

	@Override
	public void payGoin4() {
		pay(4);
	}

	@Override
	public void payGoin5() {
		pay(5);
	}

	@Override
	public void payGoin6() {
		pay(6);
	}

	@Override
	public void payGoin7() {
		pay(7);
	}

	/** The shop has eight packs (payGoin0 to payGoin7); there is no ninth. */
	@Override
	public void payGoin8() {
	}

	@Override
	public void payPropertyA() {
		pay(ITEM_SKILL_A);
	}

	@Override
	public void payPropertyB() {
		pay(ITEM_SKILL_A + 1);
	}

	@Override
	public void payPropertyC() {
		pay(ITEM_SKILL_A + 2);
	}

	@Override
	public void payPropertyABC() {
		pay(ITEM_SKILL_ABC);
	}

	@Override
	public void paySpeedA() {
		pay(ITEM_SPEED_A);
	}

	@Override
	public void paySpeedB() {
		pay(ITEM_SPEED_A + 1);
	}

	@Override
	public void paySpeedC() {
		pay(ITEM_SPEED_A + 2);
	}
}
