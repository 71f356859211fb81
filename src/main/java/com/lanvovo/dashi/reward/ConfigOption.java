/*
 * Holds three boolean flags, all false until set, in a Serializable object whose setters return
 * the same instance so calls can be chained. The getters read the stored values back unchanged.
 */
package com.lanvovo.dashi.reward;

import java.io.Serializable;

public class ConfigOption implements Serializable {
    /**
     * A fixed serialVersionUID lets stored instances deserialize as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 3387755399767279393L;

    boolean needPb;
    boolean giftSingleTab;
    boolean needFreeConntect;

    public boolean isGiftSingleTab() {
        return giftSingleTab;
    }

    public boolean isNeedFreeConntect() {
        return needFreeConntect;
    }

    public boolean isNeedPb() {
        return needPb;
    }

    /**
     * Each setter returns this, so a caller can write new
     * ConfigOption().setNeedPb(true).setGiftSingleTab(false) in one expression.
     */
    public ConfigOption setGiftSingleTab(boolean giftSingleTab) {
        this.giftSingleTab = giftSingleTab;
        return this;
    }

    public ConfigOption setNeedFreeConntect(boolean needFreeConntect) {
        this.needFreeConntect = needFreeConntect;
        return this;
    }

    public ConfigOption setNeedPb(boolean needPb) {
        this.needPb = needPb;
        return this;
    }
}
