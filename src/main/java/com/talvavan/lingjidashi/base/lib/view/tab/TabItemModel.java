/*
 * Parcelable holder for one tab's title, a fragment string, a type string and an argument Bundle,
 * so it can be written to and rebuilt from a Parcel. writeToParcel and the Parcel constructor must
 * keep the same field order.
 */
package com.talvavan.lingjidashi.base.lib.view.tab;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class TabItemModel implements Parcelable {
    private String title;
    private String fragment;
    private String type;
    private Bundle bundle;

    public TabItemModel() {
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getFragment() {
        return fragment;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Reads in the order writeToParcel writes: title, fragment, type, bundle. Adding or reordering
     * a field means changing both, or values shift into the wrong fields.
     */
    protected TabItemModel(Parcel in) {
        title = in.readString();
        fragment = in.readString();
        type =  in.readString();
        bundle = in.readBundle();

    }

    public static final Creator<TabItemModel> CREATOR = new Creator<TabItemModel>() {
        @Override
        public TabItemModel createFromParcel(Parcel in) {
            return new TabItemModel(in);
        }

        @Override
        public TabItemModel[] newArray(int size) {
            return new TabItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(fragment);
        dest.writeString(type);
        // A null title, fragment, type or bundle is written as null and read back as null.
        dest.writeBundle(bundle);

    }


    /**
     * Each convenience constructor leaves the fields it does not take as null.
     */
    public TabItemModel(String title) {
        this.title = title;
    }

    public TabItemModel(String title, String fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public TabItemModel(String title, String fragment, String type) {
        this.title = title;
        this.fragment = fragment;
        this.type = type;
    }

    public TabItemModel(String title, String fragment, Bundle bundle) {
        this.title = title;
        this.fragment = fragment;
        this.bundle = bundle;
    }

    /**
     * Returns the same string as getFragment, with no lookup or check.
     */
    public String getFragmentClassName() {
        return getFragment();
    }
}
