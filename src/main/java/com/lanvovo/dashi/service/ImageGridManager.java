/*
 * Shows picked images in a RecyclerView grid, followed by placeholder cells that start a new pick,
 * and uploads each selection through UploadClient. init must run after the constructor, because
 * the adapter, the placeholder and the three image lists are only created there. A placeholder
 * click opens the photo options. A gallery selection is uploaded on the io thread, and the
 * returned Images are appended on the main thread by addImages. addImages and removeImage change
 * the lists and then call refreshItems, which rebuilds the shared Items list and notifies the
 * adapter.
 */
package com.lanvovo.dashi.service;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.ImagePath;
import com.talvavan.lingjidashi.base.lib.list.addimg.AddPictureAdapter;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.list.addimg.PictureState;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;

public class ImageGridManager {
    private RecyclerView recyclerView;
    private RAdapter adapter;
    private Items items;
    private PictureState placeholder;
    /**
     * images, imageUrls and imageItems are parallel: index i in each refers to the same picture.
     * addImages and removeImage change all three together to keep them aligned.
     */
    private List<Images> images;
    private List<String> imageUrls;
    private List<ImagePath> imageItems;
    /**
     * Default only; init always overwrites it.
     */
    private int maxCount = 4;
    private boolean useSingleAdd = true;
    private FragmentActivity activity;
    /**
     * Null when the short init overload is used, and handed unchanged to
     * UploadClient.uploadImages.
     */
    private HashMap<String, Object> uploadParams;
    private UploadClient uploadClient;

    /**
     * Creates only items and uploadClient; calling anything else before init fails on the null
     * adapter or lists.
     */
    public ImageGridManager(FragmentActivity activity, RecyclerView recyclerView) {
        items = new Items();
        this.recyclerView = recyclerView;
        this.activity = activity;
        uploadClient = new UploadClient(activity);
    }

    /**
     * 初始化
     *
     * @param useSingleAdd 是否使用单个添加按钮
     * @param spanCount    显示列数
     * @param maxCount     最大上传图片数量
     */
    public void init(boolean useSingleAdd, int spanCount, int maxCount) {
        // Delegates with no upload params and no initial images, so the grid starts with
        // placeholders only.
        init(useSingleAdd, spanCount, maxCount, null, null);
    }

    /**
     * 初始化
     *
     * @param useSingleAdd 是否使用单个添加按钮
     * @param spanCount    显示列数
     * @param maxCount     最大上传图片数量
     */
    public void init(boolean useSingleAdd, int spanCount, int maxCount,
                     HashMap<String, Object> uploadParams, List<Images> imagesList) {
        this.useSingleAdd = useSingleAdd;
        this.maxCount = maxCount;
        this.uploadParams = uploadParams;

        // The adapter wraps the same Items instance that refreshItems clears and refills, so no
        // new list is ever handed to it.
        adapter = new RAdapter(items);

        adapter.register(PictureState.class, new com.talvavan.lingjidashi.base.lib.list.addimg.DefaultAddPictureAdapter(activity, false, this::onPlaceholderClick));
        // Image cells get removeImage as their delete callback, which receives the cell position.
        adapter.register(ImagePath.class, new AddPictureAdapter(activity, this::removeImage));

        GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The second argument is true only when maxCount is exactly 9.
        placeholder = new PictureState(maxCount, maxCount == 9);
        imageUrls = new ArrayList<>(maxCount);
        images = new ArrayList<>(maxCount);
        imageItems = new ArrayList<>(maxCount);

        // Either branch ends in exactly one refreshItems call, because addImages also refreshes.
        if (imagesList != null && imagesList.size() > 0) {
            addImages(imagesList);
        } else {
            refreshItems();
        }
    }

    // 单个添加模式下只放一个占位，否则补满剩余的占位
    private void addPlaceholders(int holderCount) {
        // Single-add mode shows one add cell however many slots remain. For example, with maxCount
        // 4 and 1 image, it adds 1 placeholder where the other mode adds 3.
        if (useSingleAdd) {
            items.add(placeholder);
        } else {
            for (int i = 0; i < holderCount; i++) {
                items.add(placeholder);
            }
        }
    }

    private void refreshItems() {
        items.clear();
        items.addAll(imageItems);

        int imageCount = imageItems.size();
        // When the grid is full no placeholder is added and setCount is skipped. No add cell is
        // shown then, so pickPhoto cannot be reached from the grid.
        if (imageCount < maxCount) {
            // For example, maxCount 4 with 1 image gives 3 remaining slots.
            int holderCount = maxCount - imageCount;
            placeholder.setCount(holderCount);
            addPlaceholders(placeholder.getCount());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Image cells come first in items, so the cell position equals the index in the three parallel
     * lists.
     */
    private void removeImage(int position, ImagePath itemData) {
        try {
            imageItems.remove(position);
            images.remove(position);
            imageUrls.remove(position);
        } catch (Exception e) {

        }
        refreshItems();
    }

    private void onPlaceholderClick(View v) {
        pickPhoto();
    }

    /**
     * The loading indicator is shown here and again on subscribe, and closed on complete or error.
     * The error consumer does nothing, so a failed upload only closes the indicator and adds
     * nothing to the grid.
     */
    private void uploadImages(List<String> paths) {
        uploadClient.showLoading();
        uploadClient.uploadImages(activity, getClass().getName(), paths, uploadParams)
                .doOnSubscribe(this::cancelUpload)
                .doOnComplete(this::onUploadFinish)
                .doOnError(this::onUploadError)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Images>>() {
                    @Override
                    public void accept(List<Images> images) throws Exception {
                        addImages(images);
                    }
                }, RxClickUtils.emptyConsumer());
    }

    /**
     * The pick limit is the placeholder count, which is maxCount minus the current image count
     * even in single-add mode. For example, 1 of 4 used allows 3.
     */
    private void pickPhoto() {
        uploadClient.showPhotoOptions(activity, placeholder.getCount())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UploadClient.PhotoPickResult>() {
                    @Override
                    public void accept(UploadClient.PhotoPickResult pickResult) throws Exception {
                        // Cropped and camera results are ignored here; only a non-empty list of
                        // selected paths leads to an upload.
                        if (pickResult.isCropped() || pickResult.isFromCamera()) {
                            return;
                        }
                        if (pickResult.getSelectedPaths() == null || pickResult.getSelectedPaths().isEmpty()) {
                            return;
                        }
                        uploadImages(pickResult.getSelectedPaths());
                    }
                });
    }

    private void onUploadError(Throwable error) throws Exception {
        uploadClient.cancelLoading();
    }

    private void onUploadFinish() throws Exception {
        uploadClient.cancelLoading();
    }

    private void cancelUpload(Disposable disposable) throws Exception {
        uploadClient.showLoading();
    }

    /**
     * Appends to all three lists in step, then refreshes once. If the total reaches maxCount,
     * refreshItems adds no placeholder.
     */
    private void addImages(List<Images> newImages) {
        for (Images newImage : newImages) {
            String imageUrl = newImage.getImageUrl();
            imageItems.add(new ImagePath(newImage.getImageUrl()));
            images.add(newImage);
            imageUrls.add(imageUrl);
        }
        refreshItems();
    }

    /**
     * Returns the live list itself, so a caller's changes alter this grid's state.
     */
    public List<Images> getImages() {
        return images;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

}
