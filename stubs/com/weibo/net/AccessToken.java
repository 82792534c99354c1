/* Stand-in for the Sina Weibo SDK's OAuth access token, which no registry serves: made locally by Weibo.generateAccessToken. */
package com.weibo.net;

/** OAuth access token (made locally). */
public class AccessToken {

	private final String token;
	private final String secret;

	public AccessToken(String token, String secret) {
		this.token = token;
		this.secret = secret;
	}

	public String getToken() {
		return token;
	}

	public String getSecret() {
		return secret;
	}
}
