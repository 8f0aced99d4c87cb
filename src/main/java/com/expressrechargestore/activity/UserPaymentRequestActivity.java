package com.expressrechargestore.activity;

import android.app.Activity;

/** A screen that the side menu opens; its title is its label in the manifest. */
public class UserPaymentRequestActivity extends Activity {
}
