/* Stand-in for the Tapjoy offer-wall SDK, which no registry serves: the points-balance callback. */
package com.tapjoy;

/** Answer to {@link TapjoyConnect#getTapPoints(TapjoyNotifier)}. */
public interface TapjoyNotifier {

	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
