/*
 * Wraps image picking and photo capture in RxJava observables bound to a FragmentActivity.
 * obtainFragment gets a TakePhotoDelegateFragment for the activity. Each public method flatMaps
 * that fragment into an observable that starts the request when subscribed to. It emits a
 * PhotoResult each time the fragment returns paths. Nothing starts until a subscriber attaches.
 */
package com.talvavan.lingjidashi.base.lib;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.lingjidashi.base.lib.lifecycle.DelegateFragmentHelper;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import java.util.ArrayList;

import oms.mmc.util.AppHelper;

public class PhotoRequestHelper {

    /**
     * 获得拍照捕捉fragment
     */
    private Observable<TakePhotoDelegateFragment> obtainFragment(final FragmentActivity activity) {
        return Observable.create(new ObservableOnSubscribe<FragmentActivity>() {

            @Override
            public void subscribe(ObservableEmitter<FragmentActivity> emitter) throws Exception {
                // A gone activity fails the stream with NullPointerException, and no fragment is
                // requested.
                if (AppHelper.isActivityGone(activity)) {
                    emitter.onError(new NullPointerException());
                } else {
                    emitter.onNext(activity);
                }
            }
        }).map(new Function<FragmentActivity, TakePhotoDelegateFragment>() {
            @Override
            public TakePhotoDelegateFragment apply(FragmentActivity activity) throws Exception {
                // The fragment that will run the request and deliver its result.
                return DelegateFragmentHelper.getInstance()
                    .getOrCreateForActivity(activity, TakePhotoDelegateFragment.class);
            }
        });
    }

    /**
     * Gallery and capture results both come through here, so they carry camera=false and the
     * returned path list.
     */
    private PhotoResult buildResult(ArrayList<String> list) {
        PhotoResult photoResult = new PhotoResult();
        photoResult.setList(list);
        photoResult.setCamera(false);
        return photoResult;
    }

    private PhotoResult buildCameraResult() {
        PhotoResult photoResult = new PhotoResult();
        photoResult.setCamera(true);
        return photoResult;
    }

    /**
     * 图片选择
     */
    public Observable<PhotoResult> takePhotoWithLimit(final FragmentActivity activity, final int limit) {
        // Lets the user pick up to limit images. Every result callback emits one item, and this
        // stream itself never calls onComplete.
        return obtainFragment(activity)
            .flatMap(new Function<TakePhotoDelegateFragment, ObservableSource<PhotoResult>>() {
                @Override
                public ObservableSource<PhotoResult> apply(final TakePhotoDelegateFragment fragment) throws Exception {
                    return Observable.create(new ObservableOnSubscribe<PhotoResult>() {

                        @Override
                        public void subscribe(final ObservableEmitter<PhotoResult> emitter) throws Exception {
                            fragment.selectImages(new TakePhotoDelegateFragment.PhotoResultCallback() {
                                // A cancel emits no item and no error, so the subscriber receives
                                // nothing.
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onResult(ArrayList<String> list) {
                                    emitter.onNext(buildResult(list));
                                }
                            }, limit);
                        }
                    });

                }

            });
    }

    /**
     * 单图片
     */
    public Observable<PhotoResult> takeSinglePhoto(FragmentActivity activity) {
        // Gallery selection limited to one image.
        return takePhotoWithLimit(activity, 1);
    }

    /**
     * Takes a photo and crops it when isCrop is true; paths are emitted the same way as in gallery
     * selection.
     */
    public Observable<PhotoResult> takePhotoWithOption(final FragmentActivity activity, final boolean isCrop) {
        return obtainFragment(activity).flatMap(new Function<TakePhotoDelegateFragment, ObservableSource<PhotoResult>>() {
            @Override
            public ObservableSource<PhotoResult> apply(final TakePhotoDelegateFragment fragment) throws Exception {
                return Observable.create(new ObservableOnSubscribe<PhotoResult>() {

                    @Override
                    public void subscribe(final ObservableEmitter<PhotoResult> emitter) throws Exception {
                        fragment.takePhotoWithCrop(new TakePhotoDelegateFragment.PhotoResultCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onResult(ArrayList<String> list) {
                                emitter.onNext(buildResult(list));
                            }
                        }, isCrop);
                    }
                });
            }
        });
    }

    public Observable<PhotoResult> takePhoto(final FragmentActivity activity) {
        // Takes a photo without cropping.
        return takePhotoWithOption(activity, false);
    }

    /**
     * Outcome of a request. camera marks how the result was built, and list holds the image file
     * paths.
     */
    public static class PhotoResult {
        private boolean camera;
        private ArrayList<String> list;

        public void setCamera(boolean camera) {
            this.camera = camera;
        }

        public void setList(ArrayList<String> list) {
            this.list = list;
        }

        public boolean isCamera() {
            return camera;
        }

        public ArrayList<String> getList() {
            return list;
        }
    }
}
