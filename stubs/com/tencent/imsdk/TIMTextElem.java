// Stand-in for Tencent IM SDK (com.tencent.imsdk, TIM v4 API): the served AAR needs its native library, which does not
// load under Robolectric; this in-process stand-in keeps the called members only (see README, "Stand-ins").
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Text;
    }
}
