/* Stand-in for the Tapjoy offer-wall SDK, which no registry serves: connect/notifier plumbing with a balance kept in memory; no network, and no points are ever granted by the service itself. */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

/**
 * The offer-wall connection. The balance starts at 0; only {@link #awardTapPoints(int)}
 * (called by a test, never by the app) adds points.
 */
public class TapjoyConnect {

	private static final String TAG = "TapjoyConnect";
	private static TapjoyConnect instance;

	private int tapPoints;
	private TapjoyEarnedPointsNotifier earnedPointsNotifier;

	private TapjoyConnect() {
	}

	public static synchronized void requestTapjoyConnect(Context context, String appId, String secretKey) {
		if (instance == null) {
			instance = new TapjoyConnect();
		}
		Log.d(TAG, "requestTapjoyConnect " + appId);
	}

	/** The instance made by requestTapjoyConnect; null before it. */
	public static synchronized TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedPointsNotifier = notifier;
	}

	/** Answers the notifier at once with the current balance. */
	public void getTapPoints(TapjoyNotifier notifier) {
		int points;
		synchronized (this) {
			points = tapPoints;
		}
		Log.d(TAG, "getTapPoints " + points);
		if (notifier != null) {
			notifier.getUpdatePoints("points", points);
		}
	}

	/** For tests only: adds points to the balance and tells the earned-points notifier. */
	public void awardTapPoints(int amount) {
		synchronized (this) {
			tapPoints += amount;
		}
		Log.d(TAG, "awardTapPoints " + amount);
		if (earnedPointsNotifier != null) {
			earnedPointsNotifier.earnedTapPoints(amount);
		}
	}
}
