package com.dalrolio.fishinglife.market.pay;

import android.os.Message;

import com.dalrolio.core.manager.SceneManager;
import com.dalrolio.fishinglife.common.config.AppConfig;
import com.dalrolio.fishinglife.common.config.UserInfo;
import com.dalrolio.fishinglife.common.constant.MessageConst;
import com.dalrolio.fishinglife.common.manager.GameContext;
import com.dalrolio.fishinglife.common.util.CloudAnalysisUtil;
import com.dalrolio.fishinglife.common.view.SailingLayer;
import com.zalvavex.payment.android.PayelexCallback;

import java.util.Arrays;

import org.cocos2d.R;

/**
 * 支付回调: told by Payelex whether each payment went through; a paid item is delivered, saved
 * and told to the player. An unpaid one grants nothing.
 */
public class ElexCallbackGame implements PayelexCallback {

	/** what the player is told, by item id */
	private static final int[] PURCHASED_TEXT = {R.string.android_elex_fish_purchased_400,
			R.string.android_elex_fish_purchased_850, R.string.android_elex_fish_purchased_1800,
			R.string.android_elex_fish_purchased_4200, R.string.android_elex_fish_purchased_11000,
			R.string.android_elex_fish_purchased_27000, R.string.android_elex_fish_purchased_65000,
			R.string.android_elex_fish_purchased_120000, R.string.purchased_skill_sancha,
			R.string.purchased_skill_bingshuang, R.string.purchased_skill_chuangtou, R.string.purchased_skill_all,
			R.string.purchased_speedup_first, R.string.purchased_speedup_second, R.string.purchased_speedup_third};

	@Override
	public void onPayResult(String itemId, boolean paid, String orderId) {
		// The position in ITEM_IDS is the index shared by COINS, PRICES and PURCHASED_TEXT, so all
		// of them must keep one order. An id not in the list gives -1.
		int item = Arrays.asList(ElexGamePay.ITEM_IDS).indexOf(itemId);
		// An unpaid or unknown item grants nothing, saves nothing and shows nothing.
		if (!paid || item < 0) {
			return;
		}
		AppConfig.getInstance().getSystemInfo().setOrderId(orderId);
		UserInfo userInfo = AppConfig.getInstance().getUserInfo();
		// Items 0 to 7 are coin packs. For example, item 2 adds 1800 coins. Speed-ups (12 to 14)
		// change no user info here.
		if (item < ElexGamePay.ITEM_SKILL_A) {
			userInfo.setCoins(userInfo.getCoins() + ElexGamePay.COINS[item]);
		} else if (item < ElexGamePay.ITEM_SPEED_A) {
			// Item 11 unlocks all three skills. Items 8, 9 and 10 each unlock one.
			boolean all = item == ElexGamePay.ITEM_SKILL_ABC;
			if (all || item == ElexGamePay.ITEM_SKILL_A) {
				userInfo.setSanchaPurchased(true);
			}
			if (all || item == ElexGamePay.ITEM_SKILL_A + 1) {
				userInfo.setBingshuangPurchased(true);
			}
			if (all || item == ElexGamePay.ITEM_SKILL_A + 2) {
				userInfo.setChuantouPurchased(true);
			}
		}
		// type 0 counts coin packs only
		CloudAnalysisUtil.buyComplete(ElexGamePay.PRICES[item], "USD", item < ElexGamePay.ITEM_SKILL_A ? 0 : 1);
		// The grant is saved before the player is told, so it is stored even if the message step
		// throws.
		AppConfig.getInstance().save();
		Message msg = new Message();
		msg.what = MessageConst.MESSAGE_TOAST;
		// The toast text uses the same item index as the grant.
		msg.obj = GameContext.getActivityInstance().getString(PURCHASED_TEXT[item]);
		SceneManager.getInstance().getCurrentScene().sendMessage(msg);
		// a speed-up sets sail after telling the player, while the fishing scene can still show it
		if (item >= ElexGamePay.ITEM_SPEED_A) {
			SailingLayer.setSail(true);
		}
	}
}
