/*
 * Holds one reward option read from JSON with Gson: coin, description, id, pay id and price, plus
 * a select flag that has no @Expose mark.
 */
package com.lanvovo.dashi.answer.reward.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述：打赏实体类
 */
public class RewardModel implements Serializable {

	/**
	 * Fixed so serialized instances stay readable while the field layout stays compatible.
	 */
	private static final long serialVersionUID = 5418084376791448620L;

	@Expose
	private String coin;

	@Expose
	private String description;

	@Expose
	private int id;

	/**
	 * Mapped from the JSON key "pay_id" rather than the field name.
	 */
	@Expose
	@SerializedName("pay_id")
	private String payId;

	@Expose
	private String price;

	private boolean select;

	public String getCoin() {
		return coin;
	}

	public String getDescription() {
		return description;
	}

	public int getId() {
		return id;
	}

	public String getPayId() {
		return payId;
	}

	public String getPrice() {
		return price;
	}

	public boolean isSelect() {
		return select;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
