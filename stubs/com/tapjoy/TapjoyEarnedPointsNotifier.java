/* Stand-in for the Tapjoy offer-wall SDK, which no registry serves: the earned-points callback. */
package com.tapjoy;

/** Told when points are earned. */
public interface TapjoyEarnedPointsNotifier {

	void earnedTapPoints(int amount);
}
