/*
 * Holds the app's one IjkMediaPlayer2, created on the first request with the application context.
 */
package com.lanvovo.dashi.mediaplayer;

import android.content.Context;

public class IjkPlayerProvider {

    private static volatile IjkMediaPlayer2 instance;

    public static IjkMediaPlayer2 getInstance(Context context) {
        if (instance == null) {
            // A second null check under the class lock keeps racing first calls from making two
            // players.
            synchronized (IjkPlayerProvider.class) {
                if (instance == null) {
                    instance = new IjkMediaPlayer2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
