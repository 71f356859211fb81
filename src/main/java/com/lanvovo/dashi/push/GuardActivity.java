package com.lanvovo.dashi.push;

import android.app.Activity;
import android.os.Bundle;

/**
 * The guard activity handed to the push SDK: the SDK starts it to keep the push process alive, so it shows
 * nothing and closes at once.
 */
public class GuardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
