/* Stand-in for the Umeng (mobclick) analytics SDK, which no registry serves: logs the session calls only; no network. */
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

/** Session pause/resume hooks; they only log. */
public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onPause(Context context) {
		Log.d(TAG, "onPause");
	}

	public static void onResume(Context context) {
		Log.d(TAG, "onResume");
	}
}
