/*
 * Holds the combined search response, which Gson maps from the teacher, fm and warm_heart keys
 * into a user list, an FM list and a list of warm-heart entries. SearchClient delivers it, wrapped
 * in an HttpModel, to the search-result callback. A key absent from the response leaves its field
 * null, so callers must check each getter.
 */
package com.lanvovo.dashi.recommend.search;

import com.google.gson.annotations.SerializedName;
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.UserListModel;
import com.lanvovo.dashi.recommend.search.model.WarmHeartResultModel;

import java.io.Serializable;
import java.util.List;

public class SearchResultModel implements Serializable {
	
	private static final long serialVersionUID = -785971954472634626L;
	
	/**
	 * Mapping follows the annotated key rather than the field name, so the fields can be renamed
	 * but the keys must match the response.
	 */
	@SerializedName("teacher")
	private UserListModel mUserResult;
	@SerializedName("fm")
	private FmListModel mFm;
	@SerializedName("warm_heart")
	private List<WarmHeartResultModel> mWarmHeart;
	
	public FmListModel getFm() {
		return mFm;
	}
	
	public UserListModel getUserResult() {
		return mUserResult;
	}
	
	public List<WarmHeartResultModel> getWarmHeart() {
		return mWarmHeart;
	}
	
	public void setFm(FmListModel mFm) {
		this.mFm = mFm;
	}
	
	public void setUserResult(UserListModel mUserResult) {
		this.mUserResult = mUserResult;
	}
	
	public void setWarmHeart(List<WarmHeartResultModel> mWarmHeart) {
		this.mWarmHeart = mWarmHeart;
	}
	
}
