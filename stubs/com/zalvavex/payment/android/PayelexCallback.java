/* Stand-in for the Payelex billing SDK's result callback, which no registry serves. */
package com.zalvavex.payment.android;

/** Told the result of each {@link Payelex#pay} request, on the main looper. */
public interface PayelexCallback {

	void onPayResult(String itemId, boolean paid, String orderId);
}
