// Stand-in (stubs/) for the billing library's purchase-screen activity. The stand-in never hands
// out a buy intent, so this activity is never started.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
