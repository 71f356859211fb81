/*
 * Connects the search screens to a search view model for locally stored tags and to the remote
 * recommend API. Each request method subscribes through addRequest and routes its success or
 * failure to whichever callback has been set, and a failure is passed on as null. Callbacks are
 * held in fields and also registered with the base client, so results arriving while a field is
 * unset are dropped. saveTag looks up a stored tag by keyword and either keeps its creation time
 * while refreshing its update time, or creates it with new timestamps when the lookup errors.
 * Local tag work runs on the io scheduler and is observed on the Android main thread.
 */
package com.lanvovo.dashi.recommend.search;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.recommend.api.RecommendApi;
import com.lanvovo.dashi.recommend.search.model.FmListModel;
import com.lanvovo.dashi.recommend.search.model.SearchUserResultModel;
import com.lanvovo.dashi.service.recommend.search.SearchViewModel;
import com.lanvovo.dashi.service.recommend.search.SearchViewModelFactory;
import com.lanvovo.dashi.service.recommend.search.persistence.SearchTagModel;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ViewModelUtils;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

public class SearchClient extends BaseClient {
	
	private SearchViewModel viewModel;
	
	/**
	 * Every callback is optional, and a null field makes the matching results vanish without
	 * notice.
	 */
	private TagResultCallback tagResultCallback;
	
	private SearchResultCallback searchResultCallback;
	
	private TagListCallback tagListCallback;
	
	private FmUserCallback fmUserCallback;
	
	public SearchClient(LifecycleOwner lifecycle) {
		super(lifecycle);
		// The view model is built from the factory against the given lifecycle owner, and every
		// tag operation below goes through it.
		viewModel = ViewModelUtils.setupViewModel(lifecycle, SearchViewModelFactory.newInstance()).get(SearchViewModel.class);
	}
	
	/**
	 * Stamps the update time in whole seconds, so 1234567 ms becomes 1234, and then saves; both
	 * the success and the error of the save are ignored.
	 */
	private void updateTag(SearchTagModel tagModel) {
		tagModel.setUpdateTime(System.currentTimeMillis() / 1000);
		addRequest(viewModel
				.saveTag(tagModel)
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(() -> {
				}, throwable -> {
				}));
	}
	
	/**
	 * Returns the raw stream without scheduling or subscribing, so the caller chooses threads and
	 * owns the subscription.
	 */
	public Observable<HttpModel<List<SearchTagModel>>> getSearchTags(String source) {
		return viewModel.fetchTags(source);
	}
	
	/**
	 * Fetches the tags that match the keyword and delivers them to onTagResultSuccess, or delivers
	 * null through onTagResultError.
	 */
	public void requestTagResult(String keyword) {
		addTag(keyword);
		addRequest(viewModel
				.fetchTags(keyword)
				.compose(ProviderFactory.create())
				.subscribe(this::onTagResultSuccess, this::onTagResultError));
	}
	
	/**
	 * A failure reaches the search-result callback as null, so implementations must treat null as
	 * failure.
	 */
	public void requestSearchResult(String source, String lifeType, int dodge) {
		addTag(source);
		addRequest(RecommendApi
				.searchResults(getActivity(), source, lifeType, dodge)
				.compose(ProviderFactory.create())
				.subscribe(this::onSearchResultSuccess, this::onSearchResultError));
	}
	
	/**
	 * On success the forwarding runnable is passed to handleResult from the base client rather
	 * than being run directly. On error, onUserResult receives null.
	 */
	public void requestSearchUser(String source, String lifeType, int dodge) {
		addTag(source);
		addRequest(RecommendApi
				.searchUser(getActivity(), source, lifeType, dodge)
				.compose(ProviderFactory.create())
				.subscribe(new Consumer<HttpModel<SearchUserResultModel>>() {
					@Override
					public void accept(HttpModel<SearchUserResultModel> model) throws Exception {
						SearchClient.this.handleResult(model, new Runnable() {
							@Override
							public void run() {
								if (fmUserCallback != null) {
									fmUserCallback.onUserResult(model);
								}
							}
						});
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						if (fmUserCallback != null) {
							fmUserCallback.onUserResult(null);
						}
					}
				}));
	}
	
	/**
	 * FM and user searches share fmUserCallback, but each reports through its own method.
	 */
	public void requestFmSearch(String source, String lifeType, int dodge) {
		addTag(source);
		addRequest(RecommendApi
				.searchFm(getActivity(), source, lifeType, dodge)
				.compose(ProviderFactory.create())
				.subscribe(this::onFmResultSuccess, this::onFmResultError));
	}
	
	/**
	 * Unlike loadTagList, no schedulers are applied here.
	 */
	public Observable<List<SearchTagModel>> getAllTags() {
		return viewModel
				.getAllTags()
				.toObservable();
	}
	
	public void loadTagList() {
		addRequest(viewModel
				.getAllTags()
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onTagListSuccess, this::onTagListError));
	}
	
	/**
	 * Once all stored tags are deleted, the list callback is told the list is empty; a delete
	 * error is swallowed and the callback hears nothing.
	 */
	public void clearTags() {
		addRequest(viewModel
				.deleteAllTags()
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::onTagListEmpty, throwable -> {
				}));
	}
	
	/**
	 * Each error handler below maps a failure to a null result, each success handler forwards the
	 * value, and both do nothing when their callback is unset.
	 */
	private void onTagResultError(Throwable throwable) throws Exception {
		if (tagResultCallback != null) {
			tagResultCallback.onTagResult(null);
		}
	}
	
	private void onTagResultSuccess(HttpModel<List<SearchTagModel>> result) throws Exception {
		if (tagResultCallback != null) {
			tagResultCallback.onTagResult(result);
		}
	}
	
	private void onSearchResultError(Throwable throwable) throws Exception {
		if (searchResultCallback != null) {
			searchResultCallback.onSearchResult(null);
		}
	}
	
	private void onSearchResultSuccess(HttpModel<SearchResultModel> result) throws Exception {
		if (searchResultCallback != null) {
			searchResultCallback.onSearchResult(result);
		}
	}
	
	private void onFmResultError(Throwable throwable) throws Exception {
		if (fmUserCallback != null) {
			fmUserCallback.onFmResult(null);
		}
	}
	
	private void onFmResultSuccess(HttpModel<FmListModel> result) throws Exception {
		if (fmUserCallback != null) {
			fmUserCallback.onFmResult(result);
		}
	}
	
	private void onTagListError(Throwable throwable) throws Exception {
		if (tagListCallback != null) {
			tagListCallback.onTagList(null);
		}
	}
	
	private void onTagListSuccess(List<SearchTagModel> result) throws Exception {
		if (tagListCallback != null) {
			tagListCallback.onTagList(result);
		}
	}
	
	private void onTagListEmpty() throws Exception {
		if (tagListCallback != null) {
			tagListCallback.onTagListEmpty();
		}
	}
	
	/**
	 * Each setter keeps the callback for dispatch and also registers it with the base client, and
	 * calling it again replaces the field.
	 */
	public void setTagResultCallback(TagResultCallback tagResultCallback) {
		this.tagResultCallback = tagResultCallback;
		registerCallback(tagResultCallback);
	}
	
	public void setSearchResultCallback(SearchResultCallback searchResultCallback) {
		this.searchResultCallback = searchResultCallback;
		registerCallback(searchResultCallback);
	}
	
	public void setTagListCallback(TagListCallback tagListCallback) {
		this.tagListCallback = tagListCallback;
		registerCallback(tagListCallback);
	}
	
	public void setFmUserCallback(FmUserCallback fmUserCallback) {
		this.fmUserCallback = fmUserCallback;
		registerCallback(fmUserCallback);
	}
	
	/**
	 * Looks up the stored tag with the same keyword. If the lookup succeeds, mergeTag keeps the
	 * stored creation time and only the update time is refreshed. If it errors, for any reason,
	 * createTag runs instead.
	 */
	public void saveTag(SearchTagModel tagModel) {
		addRequest(viewModel
				.getTagByKeyword(tagModel.getKeyword())
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(cacheModel -> mergeTag(tagModel, cacheModel), throwable -> retryCreateTag(tagModel, throwable)));
	}
	
	private void mergeTag(SearchTagModel tagModel, SearchTagModel cacheModel) throws Exception {
		tagModel.setCreateTime(cacheModel.getCreateTime());
		updateTag(tagModel);
	}
	
	/**
	 * The throwable is ignored, so every lookup failure falls back to creation.
	 */
	private void retryCreateTag(SearchTagModel tagModel, Throwable throwable) throws Exception {
		createTag(tagModel);
	}
	
	/**
	 * An existing id is kept, and a UUID is generated only when the id is null or empty. Creation
	 * and update times receive the same seconds value, for example 5000 and 5000.
	 */
	private void createTag(SearchTagModel tagModel) {
		long time = System.currentTimeMillis() / 1000;
		if (TextUtils.isEmpty(tagModel.getId())) {
			tagModel.setId(UuidUtils.generateUuid());
		}
		tagModel.setCreateTime(time);
		tagModel.setUpdateTime(time);
		addRequest(viewModel
				.saveTag(tagModel)
				.subscribeOn(Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(() -> {
				}, throwable -> {
				}));
	}
	
	
	/**
	 * Receives the fetched tags, or null when the fetch failed.
	 */
	public interface TagResultCallback extends BaseClient.Request2 {
		void onTagResult(HttpModel<List<SearchTagModel>> result);
	}
	
	public interface SearchResultCallback extends BaseClient.Request2 {
		void onSearchResult(HttpModel<SearchResultModel> result);
	}
	
	/**
	 * onTagList receives null when loading failed, while onTagListEmpty follows a successful
	 * clearTags.
	 */
	public interface TagListCallback extends BaseClient.Request2 {
		void onTagList(List<SearchTagModel> result);
		
		void onTagListEmpty();
	}
	
	public interface FmUserCallback extends BaseClient.Request2 {
		void onFmResult(HttpModel<FmListModel> result);
		
		void onUserResult(HttpModel<SearchUserResultModel> result);
	}
	
}
