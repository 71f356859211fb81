package com.lanvovo.dashi.ucenter;

import android.content.Context;

/**
 * The ucenter page views under the names the centre's fragment calls; they are {@link PageEventTracker}'s.
 */
public class UCenterTrackHelper extends PageEventTracker {

    public static void trackTeacherHomePage(Context context, String tUid) {
        trackTeacherHomepageUv(context, tUid);
    }
}
