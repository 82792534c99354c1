/* Stand-in for the Sina Weibo SDK's OAuth request token, which no registry serves: made locally by Weibo.authorize. */
package com.weibo.net;

/** OAuth request token (made locally): a token and its secret, as an access token. */
public class RequestToken extends AccessToken {

	public RequestToken(String token, String secret) {
		super(token, secret);
	}
}
