/*
 * Passes clicks and text changes straight through to RxClickUtils, so callers of this class get
 * exactly the observables that class builds; nothing is added here.
 */
package com.talvavan.lingjidashi.base.lib.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * {@link RxClickUtils} under the name some callers use.
 */
public class RxViewUtil {

    public static Observable<Activity> clicks(View view, FragmentActivity activity) {
        return RxClickUtils.clicks(view, activity);
    }

    public static Observable<CharSequence> textChanges(TextView view) {
        return RxClickUtils.textChanges(view);
    }
}
