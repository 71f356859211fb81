/*
 * Gson-mapped data for an evaluate-question page: an ActionModel, a list of PrizeModel coupons,
 * and flags for showing a popup and for following. The class has accessors only and no logic.
 */
package com.lanvovo.dashi.comment.model;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.service.pay.PrizeModel;
import com.talvavan.lingjidashi.base.lib.view.banner.model.ActionModel;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName: EvaluateQuestionModel
 * @Description: 评价问题页面信息
 */

public class EvaluateQuestionModel implements Serializable {

	private static final long serialVersionUID = 1578248467546341699L;

	/**
	 * 需要展示的分享数据
	 */
	@SerializedName("action")
	private ActionModel action;

	/**
	 * 优惠券实体
	 */
	@SerializedName("coupon")
	private List<PrizeModel> coupon;

	/**
	 * 是否展示浮屏 true 展示 false 不展示
	 */
	@SerializedName("is_popup")
	private boolean isPopup;

	/**
	 * 是否关注了老师 true 关注了
	 */
	@SerializedName("is_follow")
	private boolean isFollow;

	public ActionModel getAction() {
		return action;
	}

	/**
	 * Returns null when the coupon key is absent, so iterate only after a null check.
	 */
	public List<PrizeModel> getCoupon() {
		return coupon;
	}

	/**
	 * False when is_follow is missing, because Gson leaves the primitive at its default.
	 */
	public boolean getIsFollow() {
		return isFollow;
	}

	/**
	 * False when is_popup is missing, for the same reason.
	 */
	public boolean isIsPopup() {
		return isPopup;
	}

	public void setAction(ActionModel action) {
		this.action = action;
	}

	public void setCoupon(List<PrizeModel> coupon) {
		this.coupon = coupon;
	}

	public void setIsFollow(boolean isFollow) {
		this.isFollow = isFollow;
	}

	public void setIsPopup(boolean isPopup) {
		this.isPopup = isPopup;
	}
}
