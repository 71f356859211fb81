/*
 * Shows the three tarot cards drawn for a seat applicant, read from the "extra_apply_seat_info"
 * argument. A debounced confirm click snapshots the detail layout into a bitmap, saves it as a
 * cache image and returns the path to the host activity as "extra_tarot_path" with RESULT_OK
 * before finishing it. onBindView fills the cards and creates the loading controller.
 * returnCardImage wraps cacheCardImage with showing and releasing that controller and binds the
 * chain to the host activity's lifecycle. On failure a toast is shown and the activity stays open.
 */
package com.lanvovo.dashi.live.tarot;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.SeatUpUserProfileModel;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.lanvovo.dashi.service.base.BitmapSaver;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.utils.ViewBitmapUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.UuidUtils;
import com.talvavan.lingjidashi.base.lib.utils.WaitLoadingController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

/**
 * <p>Description  : 塔罗牌详情展示页。
 */
public class TarotDetailFragment extends BaseLingJiFragment {

    /**
     * Root view captured into the returned image; set in onBindView and read only inside
     * cacheCardImage's subscribe.
     */
    private ConstraintLayout detailLayout;
    private TextView confirmView;

    /**
     * Created in showLoading; the null checks in returnCardImage cover a send before onBindView
     * has finished.
     */
    private WaitLoadingController loadingController;
    /**
     * Must hold at least three entries, because bindTarotCards reads indexes 0, 1 and 2 directly.
     */
    private List<TarotModel> tarotModels;

    /**
     * The bundle becomes the arguments unchanged and must carry a SeatUpUserProfileModel under
     * "extra_apply_seat_info".
     */
    public static TarotDetailFragment newInstance(Bundle bundle) {
        TarotDetailFragment fragment = new TarotDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_room_tarot_card_detail;
    }

    @Override
    public void onBindView(View view) {
        // Without that key getSerializable yields null and the next line throws, so the launching
        // intent must supply it.
        SeatUpUserProfileModel applyInfo = (SeatUpUserProfileModel) getArguments()
                .getSerializable("extra_apply_seat_info");
        tarotModels = applyInfo.getTarotIntro();

        // Must run after tarotModels is assigned, since it reads the list.
        bindTarotCards(view);

        detailLayout = view.findViewById(R.id.tarot_detail_layout);
        confirmView = view.findViewById(R.id.confirm);
        confirmView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LiveRoomTracker.trackTarotResultSendClick(getContext());
                returnCardImage();
            }
        });
        // Only builds the controller; nothing is displayed until the send chain subscribes.
        showLoading();
    }

    @Override
    public void onLoadData() {

    }

    /**
     * 绑定塔罗牌结果。
     *
     * @param view rootView。
     */
    private void bindTarotCards(View view) {
        ImageView ivTarotFirst = view.findViewById(R.id.tarot_card_1);
        TextView tTarotFirst = view.findViewById(R.id.tarot_card_1_content);
        TextView tTarotInitialFirst = view.findViewById(R.id.tarot_card_1_emblem);
        // Each card gets its image with a placeholder, and a text that joins name and face text
        // with no separator, e.g. name "A" and face text "B" show "AB".
        TarotModel firstModel = tarotModels.get(0);
        ImageLoader2.getInstance()
                .display(getHostActivity(),
                        firstModel.getImage(),
                        ivTarotFirst,
                        R.drawable.live_room_tarot_card_holder);
        tTarotFirst.setText(firstModel.getName().concat(firstModel.getFaceText()));
        tTarotInitialFirst.setText(firstModel.getEmblem());

        ImageView ivTarotSecond = view.findViewById(R.id.tarot_card_2);
        TextView tTarotSecond = view.findViewById(R.id.tarot_card_2_content);
        TextView tTarotInitialSecond = view.findViewById(R.id.tarot_card_2_emblem);
        TarotModel secondModel = tarotModels.get(1);
        ImageLoader2.getInstance()
                .display(getHostActivity(),
                        secondModel.getImage(),
                        ivTarotSecond,
                        R.drawable.live_room_tarot_card_holder);
        tTarotSecond.setText(secondModel.getName().concat(secondModel.getFaceText()));
        tTarotInitialSecond.setText(secondModel.getEmblem());

        ImageView ivTarotThird = view.findViewById(R.id.tarot_card_3);
        TextView tTarotThird = view.findViewById(R.id.tarot_card_3_content);
        TextView tTarotInitialThird = view.findViewById(R.id.tarot_card_3_emblem);
        TarotModel thirdModel = tarotModels.get(2);
        ImageLoader2.getInstance()
                .display(getHostActivity(),
                        thirdModel.getImage(),
                        ivTarotThird,
                        R.drawable.live_room_tarot_card_holder);
        tTarotThird.setText(thirdModel.getName().concat(thirdModel.getFaceText()));
        tTarotInitialThird.setText(thirdModel.getEmblem());
    }

    /**
     * 初始化loading控制器。
     */
    private void showLoading() {
        // The dialog cannot be dismissed by tapping outside, so the user waits for the save to
        // end.
        loadingController = new WaitLoadingController(getHostActivity(), this);
        loadingController.setCancelOnTouchOutside(false);
    }

    /**
     * 发送塔罗牌结果。
     */
    private void returnCardImage() {
        // doOnSubscribe shows the loading dialog when the click subscribes; doFinally releases it
        // on completion, error or disposal.
        cacheCardImage().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                if (null != loadingController) {
                    loadingController.show();
                }
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (null != loadingController) {
                    loadingController.release();
                }
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (null != loadingController) {
                    loadingController.show();
                }
            }
        }).compose(LifecycleTransformers.<String>bindToLifecycle(getHostActivity())).subscribe(new Consumer<String>() {
            @Override
            public void accept(String imgPath) throws Exception {
                // The path reaches the caller that started this screen for a result, under the key
                // "extra_tarot_path".
                Intent intent = new Intent();
                intent.putExtra("extra_tarot_path", imgPath);
                getHostActivity().setResult(Activity.RESULT_OK, intent);
                getHostActivity().finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.getMessage();
                // On any error in capture or save the user sees a toast and the screen stays open,
                // so confirm can be pressed again.
                ToastUtils2.showLongToast(getContext(), R.string.live_room_send_bazi_fail);
            }
        });
    }


    /**
     * 截取详情布局并保存为缓存图片，发出图片路径。
     */
    public Observable<String> cacheCardImage() {
        // The snapshot is taken when the returned Observable is subscribed, not when this method
        // is called.
        return Observable
                .create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // No scheduler is set in this chain, so the capture runs on the
                        // subscribing thread, the main thread when started from the click.
                        Bitmap bitmap = ViewBitmapUtils.viewToBitmap(detailLayout, -1);
                        emitter.onNext(bitmap);
                    }
                })
                .flatMap(new Function<Bitmap, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Bitmap bitmap) throws Exception {
                        // A fresh UUID names each saved image, so repeated sends do not reuse one
                        // name.
                        return new BitmapSaver().saveBitmapAsPath(getContext(), bitmap, UuidUtils.generateUuid(), "cache_img");
                    }
                });
    }
}
