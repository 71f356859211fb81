/*
 * Supplies a lane's views: getType picks an item's view type, createView builds that type's view,
 * bindView fills it.
 */
package com.lanvovo.dashi.live.room.widget.danmu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DanMuAdapter<T> {

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindView(View view, int viewType, T data);

    public abstract int getType(T data);

}
