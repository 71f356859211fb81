/*
 * Shows a popup with a background image loaded from a remote address, a close control and an
 * enter-live-room control. Tapping enter copies the fields of the model given to setRecommModel
 * into a LiveInfoModel, passes it to the live service, then dismisses the popup. setRecommModel
 * must be called before the tap, or the tap does nothing. Both controls handle taps through the
 * doClick method of LoginGuardClickListener.
 */
package com.lanvovo.dashi.answer.main.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.answer.ConsultAnalytics;
import com.lanvovo.dashi.answer.R;
import com.lanvovo.dashi.service.home.HomeRecommModel;
import com.lanvovo.dashi.service.live.LiveInfoModel;
import com.lanvovo.dashi.service.live.LiveService;
import com.talvavan.lingjidashi.base.lib.analytics.EventHelper;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.view.BaseDialog;

import mmc.image.BitmapCallback;
import mmc.image.ImageLoader2;

public class LiveMicDialog extends BaseDialog {

    private ImageView backgroundImage; //背景图片
    private TextView liveRoomMicText; //进入直播间文本
    private ImageView closeButton; //关闭按钮
    /**
     * Kept so enterLive can cast it to FragmentActivity, so the dialog must be built with a
     * FragmentActivity context or that cast throws.
     */
    private Context context;
    /**
     * Looked up by route path and may be null, which enterLive checks before use.
     */
    private LiveService liveService = (LiveService) NavigationHelper.getService("/lives/main");
    private HomeRecommModel recommModel;

    public LiveMicDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.answer_mic_dialog;
    }

    public void setRecommModel(HomeRecommModel recommModel) {
        this.recommModel = recommModel;
    }

    @Override
    public void onBindView(View rootView) {
        backgroundImage = rootView.findViewById(R.id.ivMicBg);
        liveRoomMicText = rootView.findViewById(R.id.tvLiveRoomMic);
        closeButton = rootView.findViewById(R.id.ivClose);
        //设置图片
        ImageLoader2.getInstance().loadBitmap(getActivity(), EventHelper.toUri("https://img.cdn.example/image/1dbcf2065715fe-560x651.png"), new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // If loading fails, onLoadFailed does nothing and the image view keeps its layout
                // default.
                backgroundImage.setImageBitmap(bitmap);
            }

            @Override
            public void onLoadFailed() {
            }
        });
        closeButton.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                dismissDialog();
            }
        });
        liveRoomMicText.setOnClickListener(new LoginGuardClickListener() {
            @Override
            public void doClick(View v) {
                enterLive();
            }
        });
    }


    @Override
    protected int[] computeSize(int screenWidth, int screenHeight) {
        // Width is 83% of the screen, truncated, so a 1080 px screen gives 896 px; the height
        // wraps content.
        return new int[]{(int) (screenWidth * 0.83), ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    private void enterLive() {
        // Without a service or a model there is nothing to open, so the tap is ignored and the
        // dialog stays open.
        if (liveService == null || recommModel == null) {
            return;
        }
        ConsultAnalytics.trackFreshmanGiftUseClick();
        LiveInfoModel model = new LiveInfoModel();
        model.setId(recommModel.getId());
        model.setLiveId(recommModel.getLiveId());
        model.setImGroupId(recommModel.getImGroupId());
        model.setStatus(recommModel.getStatus());
        model.setUid(recommModel.getUid());
        model.setIsVideo(recommModel.getIsVideo());
        liveService.pareToLive((FragmentActivity) context, model);
        // The dialog is dismissed only after the hand-off, so a tap that returns early leaves it
        // showing.
        dismissDialog();

    }
}
