/*
 * Describes one tab as an immutable Parcelable holding a tag, a fragment class path, its argument
 * Bundle and a title. It can travel through Bundles and Intents because writeToParcel and the
 * Parcel constructor read and write the fields in the same order.
 */
package com.talvavan.lingjidashi.base.lib.base.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TabInFo implements Parcelable {
    private final String tag;
    private final String clss;//Fragment路径
    private final Bundle args;//fragment设置的参数
    private final String title;//标题

    public TabInFo(String tag, String clss, Bundle args, String title) {
        this.tag = tag;
        this.clss = clss;
        this.args = args;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getClss() {
        return clss;
    }

    public Bundle getArgs() {
        return args;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order tag, clss, args, title must stay identical to the reads in the Parcel
        // constructor, or fields land in the wrong slots.
        dest.writeString(this.tag);
        dest.writeString(this.clss);
        dest.writeBundle(this.args);
        dest.writeString(this.title);
    }

    protected TabInFo(Parcel in) {
        this.tag = in.readString();
        this.clss = in.readString();
        this.args = in.readBundle();
        this.title = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR when it rebuilds a TabInFo from a Parcel.
     */
    public static final Creator<TabInFo> CREATOR = new Creator<TabInFo>() {
        @Override
        public TabInFo createFromParcel(Parcel source) {
            return new TabInFo(source);
        }

        @Override
        public TabInFo[] newArray(int size) {
            return new TabInFo[size];
        }
    };

    /**
     * Returns the same Bundle as getArgs.
     */
    public Bundle getBundle() {
        return getArgs();
    }
}
