/*
 * Names the three relaxation categories by their string keys and turns a key into its localized
 * label.
 */
package com.lanvovo.dashi.relax.detail.model;

import android.content.Context;

import com.lanvovo.dashi.relax.R;

import java.io.Serializable;

public class DetailType implements Serializable {

    public static final String TYPE_CONCENTRATION = "concentration";
    public static final String TYPE_SLEEPING_HELP = "sleeping_help";
    public static final String TYPE_DECOMPRESSION = "decompression";

    public static boolean isConcentration(String type) {
        // Calling equals on the constant makes a null type return false instead of throwing.
        return TYPE_CONCENTRATION.equals(type);
    }

    public static boolean isSleeping_help(String type) {
        return TYPE_SLEEPING_HELP.equals(type);
    }

    public static boolean isDecompression(String type) {
        return TYPE_DECOMPRESSION.equals(type);
    }

    /**
     * Checks the keys in order and returns the matching string resource, so "sleeping_help" gives
     * the text of relax_sleeping_help; an unknown or null type yields an empty string.
     */
    public static String getTypeString(Context context, String type) {
        if (isConcentration(type)) {
            return context.getString(R.string.relax_concentration);
        }
        if (isSleeping_help(type)) {
            return context.getString(R.string.relax_sleeping_help);
        }
        if (isDecompression(type)) {
            return context.getString(R.string.relax_decompression);
        }
        return "";
    }
}
