/*
 * Holds a pay result as Gson maps it: a nested "tarot" object carrying a "fanli_order" flag, read
 * through getTarot().isFanliOrder(). A missing "tarot" leaves the field null and a missing flag
 * leaves it false, so callers must null-check getTarot first.
 */
package com.lanvovo.dashi.home.dialog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActPayResult  implements Serializable {
    private static final long serialVersionUID = -1181667410146269755L;

    @SerializedName("tarot")
    private ActPayResult.Tarot tarot;

    public ActPayResult() {

    }



    public ActPayResult.Tarot getTarot() {
        return tarot;
    }

    public void setTarot(ActPayResult.Tarot tarot) {
        this.tarot = tarot;
    }


    public static class Tarot implements Serializable{
        private static final long serialVersionUID = -1586132711873161434L;

        @SerializedName("fanli_order")
        private boolean fanliOrder;

        public boolean isFanliOrder() {
            return fanliOrder;
        }

        public void setFanliOrder(boolean fanliOrder) {
            this.fanliOrder = fanliOrder;
        }
    }

}
