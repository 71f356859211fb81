// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the popup callback set with
// Builder.setPopupCallback (only the hook its callers override).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Called after the popup was dismissed. */
    public void onDismiss(BasePopupView popupView) {
    }
}
