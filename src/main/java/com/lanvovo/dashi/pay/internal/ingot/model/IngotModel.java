/*
 * Describes one purchasable coin package from the server, mapped by Gson through @SerializedName,
 * plus two fields with no JSON mapping. Every server field carries @Expose, so a Gson built with
 * excludeFieldsWithoutExposeAnnotation reads and writes only those ten and leaves select and
 * skuDetail alone. A default Gson would include those two as well, under their Java names. All
 * server values, including price and the coin counts, are strings.
 */
package com.lanvovo.dashi.pay.internal.ingot.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * 剑灵
 */
public class IngotModel implements Serializable {

	private static final long serialVersionUID = -152219447000151501L;

	/**
	 * The wire name comes from the annotation value, so renaming a Java field is harmless but
	 * changing the value string breaks parsing.
	 */
	@SerializedName(value = "code")
	@Expose
	private String code;

	@SerializedName(value = "coin")
	@Expose
	private String coin;

	@SerializedName(value = "description")
	@Expose
	private String description;

	@SerializedName(value = "icon")
	@Expose
	private String icon;

	@SerializedName(value = "id")
	@Expose
	private String id;

	@SerializedName(value = "minute")
	@Expose
	private String minute;

	@SerializedName(value = "pay_id")
	@Expose
	private String payId;

	@SerializedName(value = "present_coin")
	@Expose
	private String presentCoin;

	@SerializedName(value = "present_desc")
	@Expose
	private String presentDesc;

	@SerializedName(value = "price")
	@Expose
	private String price;

	/**
	 * 是否选中
	 */
	private boolean select;
	/**
	 * sku详情
	 */
	private String skuDetail;


	public String getCode() {
		return code;
	}

	public String getCoin() {
		return coin;
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getMinute() {
		return minute;
	}

	public String getPayId() {
		return payId;
	}

	public String getPresentCoin() {
		return presentCoin;
	}

	public String getPresentDesc() {
		return presentDesc;
	}

	public String getPrice() {
		return price;
	}

	public String getSkuDetail() {
		return skuDetail;
	}

	/**
	 * select starts false on each new instance and only setSelect changes it.
	 */
	public boolean isSelect() {
		return select;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCoin(String coin) {
		this.coin = coin;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMinute(String minute) {
		this.minute = minute;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public void setPresentCoin(String presentCoin) {
		this.presentCoin = presentCoin;
	}

	public void setPresentDesc(String presentDesc) {
		this.presentDesc = presentDesc;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setSkuDetail(String skuDetail) {
		this.skuDetail = skuDetail;
	}
}
