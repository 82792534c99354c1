package com.dalrolio.core.activity;

import android.app.Activity;

/**
 * 基础activity的底层, thin base over the platform Activity.
 *
 */
public class AbstractExtendActivity extends Activity {

}
