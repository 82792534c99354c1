/* Stand-in for the Payelex billing SDK, which no registry serves: logs pay requests and answers them unpaid on the main looper; no network, no money. */
package com.zalvavex.payment.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Billing entry point. Every payment is answered unpaid; no key, setting or date changes that.
 * The only way to get a paid answer is {@link #setNextPaymentPaid(boolean)}, which is for tests
 * only and which nothing in the app calls.
 */
public class Payelex {

	private static final String TAG = "Payelex";

	private static PayelexCallback callback;
	private static boolean nextPaymentPaid;

	private Payelex() {
	}

	public static synchronized void init(String appKey, String userKey, PayelexCallback cb, boolean debug) {
		callback = cb;
		Log.d(TAG, "init user=" + userKey + " debug=" + debug);
	}

	/** Logs the request and answers the callback on the main looper, unpaid by default. */
	public static void pay(Context context, final String itemId, String price) {
		final boolean paid;
		final PayelexCallback cb;
		synchronized (Payelex.class) {
			paid = nextPaymentPaid;
			nextPaymentPaid = false;
			cb = callback;
		}
		final String orderId = "local-" + UUID.randomUUID();
		Log.d(TAG, "pay " + itemId + "|" + price + "|" + orderId + "|" + paid);
		if (cb != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					cb.onPayResult(itemId, paid, orderId);
				}
			});
		}
	}

	/**
	 * For tests only (nothing in the app calls it): makes the next {@link #pay} alone succeed
	 * (true) or fail (false).
	 */
	public static synchronized void setNextPaymentPaid(boolean paid) {
		nextPaymentPaid = paid;
	}
}
