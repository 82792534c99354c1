/* Stand-in for the XingCloud analytics SDK, which no registry serves: keeps what is tracked in memory and logs it; no network. */
package com.xingcloud.analytic;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.xingcloud.analytic.user.UserField;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Analytics entry point. Each tracked call becomes one line in {@link #records}:
 * "trackEvent f1|f2|...|f7|count", "tutorial step|name|service|category", "user json",
 * and lifecycle lines such as "onResume".
 */
public class CloudAnalytic {

	private static final String TAG = "CloudAnalytic";
	private static CloudAnalytic instance;

	/** Every tracked call, oldest first. */
	public final List<String> records = Collections.synchronizedList(new ArrayList<String>());

	private Context context;
	private String uid;

	public static synchronized CloudAnalytic instance() {
		if (instance == null) {
			instance = new CloudAnalytic();
		}
		return instance;
	}

	public void setReportPolicy(int policy, Context context) {
		remember(context);
		record("setReportPolicy " + policy);
	}

	public void onCreate(Context context) {
		remember(context);
		record("onCreate");
	}

	public void onStart(Context context) {
		record("onStart");
	}

	public void onResume(Context context) {
		record("onResume");
	}

	public void onPause(Context context) {
		record("onPause");
	}

	public void onFinish(Context context) {
		record("onFinish");
	}

	public void trackEvent(Context context, String event, String l1, String l2, String l3,
			String l4, String l5, String l6, int count) {
		record("trackEvent " + event + "|" + l1 + "|" + l2 + "|" + l3 + "|" + l4 + "|" + l5
				+ "|" + l6 + "|" + count);
	}

	public void trackUserEvent(Context context, UserField field) {
		record("user " + field.getJsonVar());
	}

	public void trackTutorialService(Context context, String service, int step, String name,
			String category) {
		record("tutorial " + step + "|" + name + "|" + service + "|" + category);
	}

	/** A stable id for this install: ANDROID_ID when known, otherwise a UUID kept in memory. */
	public synchronized String getUid() {
		if (uid == null) {
			String id = null;
			if (context != null) {
				try {
					id = Settings.Secure.getString(context.getContentResolver(),
							Settings.Secure.ANDROID_ID);
				} catch (RuntimeException e) {
					id = null;
				}
			}
			uid = (id == null || id.length() == 0) ? UUID.randomUUID().toString() : id;
		}
		return uid;
	}

	public String getGameId() {
		return "local";
	}

	private void remember(Context ctx) {
		context = ctx.getApplicationContext();
	}

	private void record(String line) {
		records.add(line);
		Log.d(TAG, line);
	}
}
