/* Stand-in for the Sina Weibo SDK, which no registry serves: the sign-in answers locally with the callback URI and a verifier, tokens and shares are kept in memory, API requests only logged; no network. */
package com.weibo.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Weibo client. Sign-in: {@link #authorize} makes a request token and a verifier and opens
 * callbackUrl?oauth_verifier=...; {@link #addOauthverifier} then {@link #generateAccessToken}
 * make the access token. Shares are only recorded, requests only logged.
 */
public class Weibo {

	private static final String TAG = "Weibo";

	/** Base address of the API (only used to build request URLs; nothing is sent). */
	public static String SERVER = "http://api.t.sina.com.cn/";
	/** Consumer key, set by {@link #authorize}. */
	public static String APP_KEY = "";

	private static Weibo instance;

	/** One share request. */
	public static class Share {
		public final String text;
		public final String file;

		Share(String text, String file) {
			this.text = text;
			this.file = file;
		}
	}

	/** Every share, oldest first. */
	public final List<Share> shares = Collections.synchronizedList(new ArrayList<Share>());

	private RequestToken requestToken;
	private String verifier;
	private String issuedVerifier;
	private AccessToken accessToken;

	private Weibo() {
	}

	public static synchronized Weibo getInstance() {
		if (instance == null) {
			instance = new Weibo();
		}
		return instance;
	}

	/**
	 * Signs in locally: makes a request token and a verifier, then opens
	 * callbackUrl + "?oauth_verifier=" + verifier with ACTION_VIEW.
	 */
	public void authorize(Activity activity, String consumerKey, String consumerSecret, String callbackUrl) {
		String verifierMade;
		synchronized (this) {
			APP_KEY = consumerKey;
			requestToken = new RequestToken("request-" + UUID.randomUUID(), UUID.randomUUID().toString());
			issuedVerifier = String.valueOf(100000 + (int) (Math.random() * 900000));
			verifierMade = issuedVerifier;
		}
		Uri uri = Uri.parse(callbackUrl + "?oauth_verifier=" + verifierMade);
		Log.d(TAG, "authorize -> " + uri);
		activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	public synchronized void addOauthverifier(String verifier) {
		this.verifier = verifier;
	}

	/** Makes the access token from the added verifier; throws if none was added. */
	public synchronized AccessToken generateAccessToken(Context context, RequestToken token) throws WeiboException {
		if (verifier == null || verifier.length() == 0) {
			throw new WeiboException("no oauth_verifier");
		}
		if (issuedVerifier != null && !issuedVerifier.equals(verifier)) {
			throw new WeiboException("oauth_verifier does not match the sign-in");
		}
		RequestToken rt = token != null ? token : requestToken;
		String base = rt != null ? rt.getToken() : verifier;
		accessToken = new AccessToken("access-" + UUID.nameUUIDFromBytes(base.getBytes()),
				UUID.randomUUID().toString());
		Log.d(TAG, "access token " + accessToken.getToken());
		return accessToken;
	}

	/** The token from the last generateAccessToken, or null. */
	public synchronized AccessToken getAccessToken() {
		return accessToken;
	}

	/** Records the share; throws unless token/secret are the current access token's. */
	public void share2weibo(Activity activity, String token, String secret, String text, String file)
			throws WeiboException {
		checkToken(token, secret);
		shares.add(new Share(text, file));
		Log.d(TAG, "share2weibo text=" + text + " file=" + file);
	}

	/** The last share, or null. */
	public Share getLastShare() {
		synchronized (shares) {
			return shares.isEmpty() ? null : shares.get(shares.size() - 1);
		}
	}

	/** Logs the request and answers "{}"; throws unless signed in with this token. */
	public String request(Context context, String url, WeiboParameters params, String httpMethod,
			AccessToken token) throws WeiboException {
		if (token == null) {
			throw new WeiboException("not signed in");
		}
		checkToken(token.getToken(), token.getSecret());
		Log.d(TAG, "request " + httpMethod + " " + url + "?" + params);
		return "{}";
	}

	private synchronized void checkToken(String token, String secret) throws WeiboException {
		if (accessToken == null || !accessToken.getToken().equals(token)
				|| !accessToken.getSecret().equals(secret)) {
			throw new WeiboException("not signed in");
		}
	}
}
