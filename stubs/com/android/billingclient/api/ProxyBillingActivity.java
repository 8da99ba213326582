// Stand-in for Play Billing (no store: purchases end unpaid unless a test sets one, see BillingClient): the store's purchase screen (never started here).
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
