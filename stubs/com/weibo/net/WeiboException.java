/* Stand-in for the Sina Weibo SDK's exception type, which no registry serves. */
package com.weibo.net;

/** A failed Weibo call (no sign-in, no verifier, ...). */
public class WeiboException extends Exception {

	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}

	public WeiboException(Exception cause) {
		super(cause);
	}
}
