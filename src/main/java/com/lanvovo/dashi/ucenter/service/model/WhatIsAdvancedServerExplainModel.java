/*
 * Serializable item holding an explanation text, an image url string and a boolean flag, all set
 * by the three-argument constructor and readable through getters.
 */
package com.lanvovo.dashi.ucenter.service.model;

import java.io.Serializable;

public class WhatIsAdvancedServerExplainModel implements Serializable{


	private static final long serialVersionUID = -7096818826846070270L;
	 /**
     * 说明
     */
    private String explain;

    private String explainImgUrl;

    /**
     * The accessors for this flag are isFirstItem and setFirstItem; the setter name drops the "is"
     * prefix of the field.
     */
    private boolean isFirstItem; //判断是否是Item的第一个

    
    public WhatIsAdvancedServerExplainModel(String explain, String explainImgUrl,
			boolean isFirstItem) {
		super();
		this.explain = explain;
		this.explainImgUrl = explainImgUrl;
		this.isFirstItem = isFirstItem;
	}

	public String getExplain() {
		return explain;
	}

	public String getExplainImgUrl() {
		return explainImgUrl;
	}

	public boolean isFirstItem() {
		return isFirstItem;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	/**
	 * Returns this, so an image url can be changed in a chain right after construction.
	 */
	public WhatIsAdvancedServerExplainModel setExplainImgUrl(String explainImgUrl) {
		this.explainImgUrl = explainImgUrl;
		return this;
	}

	public void setFirstItem(boolean isFirstItem) {
		this.isFirstItem = isFirstItem;
	}
    
}
