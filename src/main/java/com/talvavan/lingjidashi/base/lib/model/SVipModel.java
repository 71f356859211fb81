/*
 * A Serializable super-VIP offer with membership status, discount flag and text, price, tag list
 * and default selection. It offers only getters, so fields never set read as false or null.
 */
package com.talvavan.lingjidashi.base.lib.model;

import java.io.Serializable;
import java.util.List;

/**
 * 超级会员（SVIP）购买项：是否已是会员、是否有优惠、优惠说明、价格、标签、是否默认勾选
 */
public class SVipModel implements Serializable {
    /**
     * A fixed serial version keeps stored or passed instances readable while this class stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private boolean isVip;
    private boolean isDiscount;
    /**
     * Text shown for the discount.
     */
    private String reduceText;
    /**
     * The price is kept as text, not a number.
     */
    private String price;
    private List<String> tags;
    private boolean isAutoSelect;

    public boolean isVip() {
        return isVip;
    }

    public boolean isDiscount() {
        return isDiscount;
    }

    public String getReduceText() {
        return reduceText;
    }

    public String getPrice() {
        return price;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isAutoSelect() {
        return isAutoSelect;
    }
}
