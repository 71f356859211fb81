/*
 * A tab entry that adds optional badge data to TabItemModel: a badge text and a DotStyle. Both are
 * written to a Parcel after the superclass fields and read back in the same order.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TabItemWithDotModel extends TabItemModel {
    private DotStyle dotStyle;
    private String content;

    public void setDotStyle(DotStyle dotStyle) {
        this.dotStyle = dotStyle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public DotStyle getDotStyle() {
        return dotStyle;
    }

    public String getContent() {
        return content;
    }

    /** The badge text (the content) the tab navigators read. */
    public String getDotContent() {
        return content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        // A null style is written as -1 and any other style as its ordinal. The Parcel constructor
        // must read the string and then this int, in this order.
        dest.writeInt(this.dotStyle == null ? -1 : this.dotStyle.ordinal());
    }

    /**
     * This constructor leaves content and dotStyle null, so the navigator draws no badge for this
     * tab.
     */
    public TabItemWithDotModel(String title, String page_name, Bundle bd) {
        super(title, page_name, bd);
    }

    public TabItemWithDotModel(String title, String page_name, String content, DotStyle dotStyle) {
        super(title, page_name);
        this.content = content;
        this.dotStyle = dotStyle;
    }

    public TabItemWithDotModel(String title, String page_name, String tag, String content, DotStyle dotStyle) {
        super(title, page_name, tag);
        this.content = content;
        this.dotStyle = dotStyle;
    }

    protected TabItemWithDotModel(Parcel in) {
        // Reads must mirror writeToParcel: the superclass fields, then content, then the style
        // int.
        super(in);
        this.content = in.readString();
        int tmpDotStyle = in.readInt();
        // The ordinal indexes DotStyle.values(), so reordering the enum constants changes which
        // style a parcelled item decodes to; -1 gives null.
        this.dotStyle = tmpDotStyle == -1 ? null : DotStyle.values()[tmpDotStyle];
    }

    public static final Parcelable.Creator<TabItemWithDotModel> CREATOR = new Parcelable.Creator<TabItemWithDotModel>() {
        @Override
        public TabItemWithDotModel createFromParcel(Parcel source) {
            return new TabItemWithDotModel(source);
        }

        @Override
        public TabItemWithDotModel[] newArray(int size) {
            return new TabItemWithDotModel[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }
}
