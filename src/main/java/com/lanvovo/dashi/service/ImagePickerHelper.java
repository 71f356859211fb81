/*
 * Shows picked images and "add" placeholder cells in a RecyclerView grid, capped at maxCount.
 * setup has to run first, since it creates the adapter, the placeholder state and both lists that
 * every other method uses. Tapping a placeholder opens photo options through UploadClient; the
 * chosen paths are uploaded, and each returned Images is appended to images with its URL to
 * imageUrls. refreshItems then rebuilds the Items list the adapter renders. Removing an image
 * drops it from both lists and rebuilds the same way.
 */
package com.lanvovo.dashi.service;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.DefaultAddPictureAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.list.addimg.AddImageAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.PictureState;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.KeyboardUtils;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

public class ImagePickerHelper {
    private RecyclerView recyclerView;
    /**
     * Default cap, replaced by the value passed to setup.
     */
    private int maxCount = 4;

    /**
     * The same instance is handed to RAdapter and is rebuilt in place with clear and addAll, so
     * the adapter always reads the current contents.
     */
    private Items items = new Items();
    private RAdapter adapter;
    private boolean single = true;

    /**
     * images and imageUrls are kept in step: every add appends to both, and every removal takes
     * from both.
     */
    private List<Images> images;
    private List<String> imageUrls;

    /**
     * A single PictureState instance that may appear several times in items. Its count holds the
     * number of free slots and becomes the pick limit in onAddClick.
     */
    private PictureState placeholderProvider;
    private FragmentActivity activity;
    private UploadClient uploadClient;
    private OnDebouncedClickListener listener;

    public ImagePickerHelper(FragmentActivity activity, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.uploadClient = new UploadClient(activity);
    }

    // In single mode only one add-placeholder is shown, otherwise one per free slot.
    private void addPlaceholders(int placeholderCount) {
        // With maxCount 4 and one image, single mode adds one add cell, while multi mode adds
        // three.
        if (single) {
            items.add(placeholderProvider);
        } else {
            for (int i = 0; i < placeholderCount; i++) {
                items.add(placeholderProvider);
            }
        }
    }

    private void refreshItems() {
        items.clear();
        items.addAll(images);
        // When images already fill maxCount, no placeholder is added, so the grid shows no add
        // cell.
        if (images.size() < maxCount) {
            placeholderProvider.setCount(maxCount - images.size());
            addPlaceholders(placeholderProvider.getCount());
        }
        adapter.notifyDataSetChanged();
    }

    private void removeImage(int position, Images image) {
        images.remove(image);
        // List.remove(Object) drops only the first equal URL string.
        imageUrls.remove(image.getImageUrl());
        refreshItems();
    }

    private void uploadImages(List<String> selectedPaths) {
        uploadClient.showLoading();
        // Loading is shown here and again on subscribe, and it is cancelled both on error and in
        // doFinally.
        uploadClient.uploadImages(activity, getClass().getName(), selectedPaths, null)
                .doOnSubscribe(this::onResult)
                .doFinally(this::onUploadFinished)
                .doOnError(this::onError)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new Consumer<List<Images>>() {
                    @Override
                    public void accept(List<Images> images) throws Exception {
                        // Results are appended in the order returned, then the grid is rebuilt
                        // once.
                        for (Images im : images) {
                            String imageUrl = im.getImageUrl();
                            imageUrls.add(imageUrl);
                            ImagePickerHelper.this.images.add(im);
                        }
                        refreshItems();
                    }
                }, RxClickUtils.errorConsumer());
    }

    private void onAddClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
        KeyboardUtils.hideKeyboard(v);
        // The limit passed is the free-slot count from the last refresh, or maxCount right after
        // setup.
        uploadClient.showPhotoOptions(activity, placeholderProvider.getCount())
                .as(LifecycleTransformers.bindToLifecycle(activity))
                .subscribe(new Consumer<UploadClient.PhotoPickResult>() {
                    @Override
                    public void accept(UploadClient.PhotoPickResult result) throws Exception {
                        // Only a result that is neither cropped nor from the camera, and that has
                        // at least one path, starts an upload. Any other result is ignored here.
                        if (!result.isCropped() && !result.isFromCamera()) {
                            if (result.getSelectedPaths() != null && !result.getSelectedPaths().isEmpty()) {
                                uploadImages(result.getSelectedPaths());
                            }
                        }
                    }
                });
    }


    private void onError(Throwable throwable) throws Exception {
        uploadClient.cancelLoading();
    }

    private void onUploadFinished() throws Exception {
        uploadClient.cancelLoading();
    }

    private void onResult(Disposable disposable) throws Exception {
        uploadClient.showLoading();
    }

    private void onPlaceholderClick(View v) {
        onAddClick(v);
    }

    public void setOnAddClickListener(OnDebouncedClickListener listener) {
        this.listener = listener;
    }

    public void addImages(List<Images> images) {
        for (Images im : images) {
            String imageUrl = im.getImageUrl();
            imageUrls.add(imageUrl);
            this.images.add(im);
        }
        refreshItems();
    }

    /**
     * Configures a grid with spanCount columns and registers binders for placeholders and images.
     * Since no images exist yet, it starts with maxCount placeholders, or a single one in single
     * mode.
     */
    public void setup(boolean single, int spanCount, int maxCount) {
        this.single = single;
        this.maxCount = maxCount;
        adapter = new RAdapter(items);
        adapter.register(PictureState.class,
                new DefaultAddPictureAdapter(activity, false, this::onPlaceholderClick));
        adapter.register(Images.class, new AddImageAdapter(activity, this::removeImage));
        GridLayoutManager layoutManager = new GridLayoutManager(activity, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        placeholderProvider = new PictureState(this.maxCount);
        imageUrls = new ArrayList<>();
        images = new ArrayList<>();
        addPlaceholders(this.maxCount);
    }


    public String getUrlsString(){
        // URLs are joined in insertion order.
        return ListUtils.joinWithComma(imageUrls);
    }
    public List<Images> getImages(){
        // Returns the list itself, so changes made by a caller are not reflected in the grid until
        // a refresh.
        return images;
    }
    public List<String> getImageUrls(){
        return imageUrls;
    }
}
