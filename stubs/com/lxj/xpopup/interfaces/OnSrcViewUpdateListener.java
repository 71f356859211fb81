// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: asked to update the source view
// when an image viewer popup pages to another image.
package com.lxj.xpopup.interfaces;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

public interface OnSrcViewUpdateListener {
    void onSrcViewUpdate(@NonNull BasePopupView popupView, int position);
}
