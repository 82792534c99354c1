/* Stand-in for the Sina Weibo SDK's share screen, which no registry serves: shows the last recorded share as text; no network. */
package com.weibo.net;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows the last share made through {@link Weibo#share2weibo}. */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		Weibo.Share share = Weibo.getInstance().getLastShare();
		view.setText(share == null ? "" : share.text + "\n" + share.file);
		setContentView(view);
	}
}
