/* Stand-in for the Sina Weibo SDK's OAuth request token, which no registry serves: made locally by Weibo.authorize. */
package com.weibo.net;

/** OAuth request token (made locally). */
public class RequestToken {

	private final String token;
	private final String secret;

	public RequestToken(String token, String secret) {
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
