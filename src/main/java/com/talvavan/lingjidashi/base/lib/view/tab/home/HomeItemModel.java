/*
 * A Parcelable tab model that adds icon settings to TabItemModel. It holds which side of the title
 * the icon sits on, the gap between icon and text, the normal and selected icon resource ids, and
 * the text size. HomeNavigator reads these values to style each HomeTitleView and to swap icons as
 * pages change. Parceling writes the superclass fields first, then the five ints, and the Parcel
 * constructor reads them back in that same order.
 */
package com.talvavan.lingjidashi.base.lib.view.tab.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvavan.lingjidashi.base.lib.view.tab.TabItemModel;

/**
 * Fields default to 0; a drawableSelect of 0 means no selected icon, and HomeNavigator then keeps
 * showing the normal icon.
 */
public class HomeItemModel extends TabItemModel implements Parcelable {
    /**
     * 图片位置
     */
    private int drawablePosisition;
    /**
     * 图片与文字的间距
     */
    private int drawablePadding;

    /**
     * 图片 ResId
     */
    private int drawable;
    /**
     * 选择后的图片
     */
    private int drawableSelect;
    /** 内容文字大小 **/
    private int textSize;

    /**
     * Leaves every icon field at 0; setters fill them in, though drawableSelect has no setter and
     * stays 0.
     */
    public HomeItemModel() {
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }


    public void setDrawablePosisition(int drawablePosisition) {
        this.drawablePosisition = drawablePosisition;
    }

    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    /**
     * Passed to the one-argument TextView.setTextSize, so the value is read as sp.
     */
    public int getTextSize() {
        return textSize;
    }

    public int getDrawableSelect() {
        return drawableSelect;
    }

    /**
     * HomeNavigator compares this with Gravity.LEFT, TOP and RIGHT; any other value, including 0,
     * puts the icon below the text.
     */
    public int getDrawablePosisition() {
        return drawablePosisition;
    }

    /**
     * Passed to setCompoundDrawablePadding, which takes pixels.
     */
    public int getDrawablePadding() {
        return drawablePadding;
    }

    public int getDrawable() {
        return drawable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first; the Parcel constructor calls super(in) first to match.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.drawablePosisition);
        dest.writeInt(this.drawablePadding);
        dest.writeInt(this.drawable);
        dest.writeInt(this.textSize);
        // drawableSelect is written last although it is declared second, and the reader must keep
        // this exact order or values land in the wrong fields.
        dest.writeInt(this.drawableSelect);
    }

    /**
     * Leaves drawableSelect at 0, so the icon does not change when the tab is selected.
     */
    public HomeItemModel(int drawablePosisition, int drawablePadding, int drawable, int textSize) {
        this.drawablePosisition = drawablePosisition;
        this.drawablePadding = drawablePadding;
        this.drawable = drawable;
        this.textSize = textSize;
    }

    /**
     * Same as above, plus a title passed to TabItemModel.
     */
    public HomeItemModel(String title, int drawablePosisition, int drawablePadding, int drawable, int textSize) {
        super(title);
        this.drawablePosisition = drawablePosisition;
        this.drawablePadding = drawablePadding;
        this.drawable = drawable;
        this.textSize = textSize;
    }

    /**
     * The only constructor that sets drawableSelect and content; title and content go to
     * TabItemModel.
     */
    public HomeItemModel(String title, String content, int drawablePosisition, int drawablePadding, int drawable, int drawableSelect, int textSize) {
        super(title, content);
        this.drawablePosisition = drawablePosisition;
        this.drawablePadding = drawablePadding;
        this.drawable = drawable;
        this.drawableSelect = drawableSelect;
        this.textSize = textSize;
    }

    protected HomeItemModel(Parcel in) {
        super(in);
        this.drawablePosisition = in.readInt();
        this.drawablePadding = in.readInt();
        this.drawable = in.readInt();
        this.textSize = in.readInt();
        this.drawableSelect = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays.
     */
    public static final Creator<HomeItemModel> CREATOR = new Creator<HomeItemModel>() {
        @Override
        public HomeItemModel[] newArray(int size) {
            return new HomeItemModel[size];
        }

        @Override
        public HomeItemModel createFromParcel(Parcel source) {
            return new HomeItemModel(source);
        }
    };
}
