/*
 * Uploads images and audio as multipart POST requests and runs the photo pick flow that supplies
 * the images. Static methods build form fields and a file part, then return the request Observable
 * from HttpRequestUtils. Instance methods wrap them in RxJava chains: a path becomes a File,
 * images pass through PageTracker, the file is uploaded and the response data is unwrapped.
 * Picking shows a bottom sheet, then drives a TakePhotoDelegateFragment through a callback bridged
 * into an Observable. The cropEnabled field is shared by pickPhoto, pickPhotoWithCrop and the pick
 * flows, and the flows read it only when a chosen option starts.
 */
package com.lanvovo.dashi.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.lanvovo.dashi.service.answer.enums.AudioSourceTypeEnum;
import com.lanvovo.dashi.service.base.UploadVoiceResult;
import com.talvavan.lingjidashi.base.lib.TakePhotoDelegateFragment;
import com.talvavan.lingjidashi.base.lib.analytics.ApiContracts;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.lifecycle.DelegateFragmentHelper;
import com.talvavan.lingjidashi.base.lib.list.addimg.Images;
import com.talvavan.lingjidashi.base.lib.list.addimg.AddImageOperations;
import com.talvavan.lingjidashi.base.lib.utils.HttpRequestUtils;
import com.talvavan.lingjidashi.base.lib.view.bottomsheet.model.OperationModel;
import com.talvavan.lingjidashi.base.lib.view.OptionBottomSheetDialog;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oms.mmc.lib.PageTracker;

/**
 * Instance methods depend on getActivity() and on the LifecycleOwner handed to BaseClient; the
 * static upload methods need only the Context passed in.
 */
public class UploadClient extends BaseClient {

    // 拍照或选图时是否走带裁剪的流程
    private boolean cropEnabled = false;

    public UploadClient(LifecycleOwner ll) {
        super(ll);
    }

    /**
     * 上传图片文件
     *
     * @param mtag      关于activity的tag
     * @param imageFile 上传的图片文件
     * @return 返回图片上传的url
     */
    public static Observable<HttpModel<Images>> uploadImageFile(Context context, String mtag, File imageFile, HashMap<String, Object> params) {
        Type type = new TypeToken<HttpModel<Images>>() {
        }.getType();

        final String url = ApiContracts.UPLOAD_IMAGE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpHeaders headers = new HttpHeaders();
        HttpParams params1 = new HttpParams();
        ArrayList<File> filesList = new ArrayList<>();
        filesList.add(imageFile);
        // The file goes in a part named Filedata as a one-element list, and its name is repeated
        // in a plain filename field.
        params1.putFileParams("Filedata", filesList);
        params1.put("filename", imageFile.getName());

        // Null or empty extra params add nothing. Otherwise each value is sent as its toString(),
        // so a null value throws NullPointerException here before any request is built.
        if (null != params && !params.isEmpty()) {
            Set<Map.Entry<String, Object>> set = params.entrySet();
            Iterator<Map.Entry<String, Object>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                params1.put(entry.getKey(), entry.getValue().toString());
            }
        }

        return HttpRequestUtils.request(context, mtag, method, url, type, params1, headers);
    }

    /**
     * 上传音频文件
     *
     * @param mtag      关于activity的tag
     * @param sourceId  音频对应id
     * @param seconds   音频单位秒
     * @param audioFile 需要上传的音频文件
     * @return 返回音频上传的相关数据
     */
    public static Observable<HttpModel<UploadVoiceResult>> uploadVoiceFile(Context context, String mtag, String sourceId, int seconds, AudioSourceTypeEnum sourceType, File audioFile) {
        Type type = new TypeToken<HttpModel<UploadVoiceResult>>() {
        }.getType();

        final String url = ApiContracts.UPLOAD_VOICE_URL;
        HttpMethod method = HttpMethod.POST;
        HttpParams params1 = new HttpParams();
        ArrayList<File> filesList = new ArrayList<>();
        filesList.add(audioFile);
        // The part is named voice here, unlike the Filedata part used for images, and the duration
        // in seconds goes in time.
        params1.putFileParams("voice", filesList);
        params1.put("filename", audioFile.getName());
        params1.put("time", seconds);
        params1.put("type", sourceType.getCode());

        // The id field depends on the source type. Both chat room types send chat_room_id,
        // QUESTION sends ask_id, PRESS_ASK sends press_id, and any other type sends no id, so
        // sourceId is dropped; for example, QUESTION with sourceId 42 adds ask_id=42.
        if (AudioSourceTypeEnum.PAY_CHAT_ROOM == sourceType || AudioSourceTypeEnum.FREE_CHAT_ROOM == sourceType) {
            params1.put("chat_room_id", sourceId);
        } else if (AudioSourceTypeEnum.QUESTION == sourceType) {
            params1.put("ask_id", sourceId);
        } else if (AudioSourceTypeEnum.PRESS_ASK == sourceType) {
            params1.put("press_id", sourceId);
        }

        // Unlike the image upload, no HttpHeaders object is passed.
        return HttpRequestUtils.requestWithoutHeaders(context, mtag, method, url, type, params1);
    }

    /**
     * @param sourceId   根据音频源类型传聊天室id、问题id或追问id
     * @param audioPath 需要上传的音频
     * @return 音频上传结果
     */
    public Observable<HttpModel<UploadVoiceResult>> uploadVoiceFromPath(String tag, String sourceId, int duration, AudioSourceTypeEnum sourceType, String audioPath) {
        // The activity is read when this method is called, not when the chain is subscribed, and
        // it is the Context given to the upload.
        FragmentActivity activity = getActivity();
        // Nothing runs until subscription; then the path becomes a File and one upload request is
        // issued.
        return Observable.just(audioPath)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return new File(s);
                    }
                })
                .flatMap(new Function<File, ObservableSource<HttpModel<UploadVoiceResult>>>() {
                    @Override
                    public ObservableSource<HttpModel<UploadVoiceResult>> apply(File file) throws Exception {
                        return uploadVoiceFile(activity, tag, sourceId, duration, sourceType, file);
                    }
                });
    }

    /**
     * The context argument is used only for the batch PageTracker step; each per-image step uses
     * getActivity() instead.
     */
    public Observable<List<Images>> uploadImages(Activity context, String tag, List<String> imagePaths, HashMap<String, Object> params) {
        return Observable.just(imagePaths)
                .concatMap(new Function<List<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<String> strings) throws Exception {
                        // All paths go through PageTracker in one batch and the returned list is
                        // emitted item by item; concatMap over the single-item source only
                        // flattens that list.
                        return Observable.fromIterable((List) PageTracker.withMultiple(context)
                                .setConfig(Bitmap.Config.ARGB_8888)
                                .setCount(strings.size())
                                .loadPaths(strings)
                                .get());
                    }
                })
                .flatMap(new Function<String, ObservableSource<Images>>() {
                    @Override
                    public ObservableSource<Images> apply(String image) throws Exception {
                        // flatMap subscribes to every upload without waiting, so results may
                        // arrive in a different order from imagePaths, and an error in any upload
                        // ends the whole stream with that error. defaultIfEmpty turns an upload
                        // that completes without an item into an empty Images, which the filter
                        // then drops.
                        return compressAndUploadImage(tag, image, params)
                                .defaultIfEmpty(new Images());
                    }
                })
                .filter(new Predicate<Images>() {
                    @Override
                    public boolean test(Images images) throws Exception {
                        // Results with a null or empty image URL are dropped, so the emitted list
                        // can be shorter than imagePaths, or empty.
                        return !TextUtils.isEmpty(images.getImageUrl());
                    }
                })
                .toList()
                .toObservable();
    }

    public Observable<Images> compressAndUploadImage(String tag, String path, HashMap<String, Object>showSip) {
        FragmentActivity activity = getActivity();
        return Observable.just(path)
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws Exception {
                        return new File(s);
                    }
                })
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        // Each image file goes through PageTracker with ARGB_8888, and the path it
                        // returns, cast to String, becomes the file that is uploaded in place of
                        // the original.
                        String newPath = (String) PageTracker.with(activity)
                                .setConfig(Bitmap.Config.ARGB_8888)
                                .load(file)
                                .get();
                        return new File(newPath);
                    }
                })
                .flatMap(new Function<File, ObservableSource<HttpModel<Images>>>() {
                    @Override
                    public ObservableSource<HttpModel<Images>> apply(File file) throws Exception {
                        // showSip is passed on as the extra form fields; null adds none.
                        return uploadImageFile(activity, tag, file,showSip);
                    }
                })
                .map(new Function<HttpModel<Images>, Images>() {
                    @Override
                    public Images apply(HttpModel<Images> s) throws Exception {
                        // Only the data part of the response is kept. If it is null, RxJava 2
                        // turns it into a NullPointerException error because streams cannot carry
                        // null items.
                        return s.getData();
                    }
                });
    }

    public Observable<Images> uploadImage(String tag, String path) {
        return compressAndUploadImage(tag, path, null);
    }

    /**
     * Sets cropEnabled on this client; a later pickPhoto on the same instance clears it again.
     */
    public Observable<PhotoPickResult> pickPhotoWithCrop(FragmentActivity activity, final int maxCount) {
        cropEnabled = true;
        return showPhotoOptions(activity, maxCount);
    }

    public Observable<PhotoPickResult> pickPhoto(FragmentActivity activity, final int maxCount) {
        cropEnabled = false;
        return showPhotoOptions(activity, maxCount);
    }

    /**
     * Each option picked from the bottom sheet starts one pick flow. The inner observable emits
     * each pick and completes when one is cancelled; it never errors, so a subscriber stays
     * attached until it disposes.
     */
    public Observable<PhotoPickResult> showPhotoOptions(FragmentActivity activity1, final int maxCount) {
        final FragmentActivity activity = activity1;
        //显示操作选择
        List<OperationModel> options = AddImageOperations.getOperations(activity);
            OptionBottomSheetDialog builder = new OptionBottomSheetDialog(activity, activity);
        builder.setOptions(null, options);
        // showForResult emits the chosen option; flatMap starts a new pick flow for each emission
        // and merges their results into one stream.
        return builder.showForResult().flatMap(new Function<OperationModel, ObservableSource<PhotoPickResult>>() {
            @Override
            public ObservableSource<PhotoPickResult> apply(final OperationModel operationModel) throws Exception {
                return Observable.create(new ObservableOnSubscribe<PhotoPickResult>() {
                    @Override
                    public void subscribe(final ObservableEmitter<PhotoPickResult> emitter) throws Exception {
                        // One result object exists per flow and every onResult fills it in and
                        // emits it again, so a subscriber that keeps an earlier item sees later
                        // paths on it.
                        final PhotoPickResult result = new PhotoPickResult();
                        // The delegate fragment is looked up for getActivity(), not for the
                        // activity argument.
                        TakePhotoDelegateFragment fragment = DelegateFragmentHelper.getInstance()
                                .getOrCreateForActivity(getActivity(), TakePhotoDelegateFragment.class);
                        TakePhotoDelegateFragment.PhotoResultCallback callback = new TakePhotoDelegateFragment.PhotoResultCallback() {
                            @Override
                            public void onCancel() {
                                // A cancelled pick emits no result; this pick's stream ends.
                                emitter.onComplete();
                            }

                            @Override
                            public void onResult(ArrayList<String> paths) {
                                // No path sets fromCamera to true, and both branches below set
                                // cropped to false, so every emitted result reports neither camera
                                // nor crop, whichever option was chosen.
                                result.setFromCamera(false);
                                result.setSelectedPaths(paths);
                                emitter.onNext(result);
                            }
                        };
                        // An id that matches neither the camera operation nor the gallery
                        // operation starts nothing, and that flow never emits or completes.
                        int id = operationModel.getOperationId();
                        if (R.id.base_pic_choose_camera_id == id) {
                            result.setCropped(false);
                            if (cropEnabled) {
                                fragment.takePhotoWithCrop(callback, true);
                            } else {
                                fragment.takePhoto(callback);
                            }
                        } else if (R.id.base_pic_choose_gallery_id == id) {
                            result.setCropped(false);
                            if (cropEnabled) {
                                fragment.selectImagesWithCrop(callback, maxCount, true);
                            } else {
                                fragment.selectImages(callback, maxCount);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds the outcome of one pick flow; selectedPaths keeps the list passed to the setter, not a
     * copy.
     */
    public static class PhotoPickResult {
        private boolean cropped;
        private ArrayList<String> selectedPaths;
        private boolean fromCamera;

        public void setFromCamera(boolean fromCamera) {
            this.fromCamera = fromCamera;
        }

        public void setCropped(boolean cropped) {
            this.cropped = cropped;
        }

        public void setSelectedPaths(ArrayList<String> selectedPaths) {
            this.selectedPaths = selectedPaths;
        }

        public boolean isCropped() {
            return cropped;
        }

        public boolean isFromCamera() {
            return fromCamera;
        }

        public ArrayList<String> getSelectedPaths() {
            return selectedPaths;
        }
    }
}
