/*
 * Bottom-sheet dialog that shows three drawn tarot cards and turns a rendered copy of them into an
 * image to save, share or send. showCards stores the card list, binds it, inflates the share-info
 * layout into the container and chooses which buttons show by teacherMode. It relies on onBindView
 * having already looked up the button views. Each action renders shareInfoView to a bitmap on a
 * white background; save and send first ask for external storage permissions, while share hands
 * the bitmap to ShareHelper directly. In teacher mode the image is written through MediaStore and
 * its file path goes to the OnPathSelectedListener.
 */
package com.lanvovo.dashi.live.tarot;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.click.SafeClickListener;
import com.talvavan.lingjidashi.base.lib.config.RemoteConfig;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ViewBitmapUtils;
import com.talvavan.lingjidashi.base.lib.utils.dialog.sheet.SlideBottomSheetDialog;
import com.talvavan.lingjidashi.base.lib.view.share.ShareHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.OutputStream;
import java.util.List;

import mmc.image.ImageLoader2;
import oms.mmc.permissionsutil.PermissionRequest;
import oms.mmc.permissionsutil.PermissionHandlers;
import oms.mmc.permissionsutil.model.PermissionRationale;
import oms.mmc.util.AppHelper;

public class TarotShareDialog extends SlideBottomSheetDialog {

    /**
     * Activity used for image loading, permission requests, toasts and sharing, kept apart from
     * the dialog's own context.
     */
    private final FragmentActivity hostActivity;
    private final LifecycleOwner lifecycleOwner;
    private final ImageLoader2 imageLoader;
    private TextView shareView;
    private TextView saveView;
    private TextView sendToTeacherView;
    private ImageView closeView;
    private View shareInfoView;

    /**
     * Read at indices 0, 1 and 2 by bindCards, so it must hold at least three cards when showCards
     * runs.
     */
    private List<TarotModel> tarotCards;
    /**
     * True hides save and share, shows send-to-teacher and skips the QR code.
     */
    private boolean teacherMode;

    public TarotShareDialog(@NonNull FragmentActivity hostActivity, LifecycleOwner lifecycleOwner, boolean teacherMode) {
        super(hostActivity);
        this.hostActivity = hostActivity;
        this.lifecycleOwner = lifecycleOwner;
        this.imageLoader = ImageLoader2.getInstance();
        this.teacherMode = teacherMode;
        // Touches outside the sheet don't dismiss it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Set by the permission callbacks inside checkStoragePermission and returned by it.
     */
    private boolean permissionGranted;

    /**
     * For each of the three fixed card slots found under root, loads the card image and sets the
     * text to the name followed by the face text; outside teacher mode it also shows the QR code
     * image and its tip.
     */
    private void bindCards(@NonNull View root) {
        ImageView card1 = root.findViewById(R.id.tarot_card_1);
        TextView content1 = root.findViewById(R.id.tarot_card_1_content);
        TarotModel tm = tarotCards.get(0);
        imageLoader.display(getHostActivity(), tm.getImage(), card1, -1);
        content1.setText(tm.getName().concat(tm.getFaceText()));

        ImageView card2 = root.findViewById(R.id.tarot_card_2);
        TextView content2 = root.findViewById(R.id.tarot_card_2_content);
        TarotModel tm2 = tarotCards.get(1);
        imageLoader.display(getHostActivity(), tm2.getImage(), card2, -1);
        content2.setText(tm2.getName().concat(tm2.getFaceText()));

        ImageView card3 = root.findViewById(R.id.tarot_card_3);
        TextView content3 = root.findViewById(R.id.tarot_card_3_content);
        TarotModel tm3 = tarotCards.get(2);
        imageLoader.display(getHostActivity(), tm3.getImage(), card3, -1);
        content3.setText(tm3.getName().concat(tm3.getFaceText()));


        ImageView qrCode = root.findViewById(R.id.tarot_qr_code);
        TextView qrCodeTip = root.findViewById(R.id.tv_tarot_qr_code_tip);
        if (!teacherMode) {   //二维码
            String qrCodeUrl = RemoteConfig.getInstance().getString("tarot_share_url", "");
            if (TextUtils.isEmpty(qrCodeUrl) || !qrCodeUrl.startsWith("http")) {
                qrCodeUrl = "https://images.example/tarot/qr-code-260x260.png";
            }
            // The tip's visibility follows the QR image view, so both appear only when root
            // contains that view.
            if (qrCode != null) {
                qrCode.setVisibility(View.VISIBLE);
                qrCodeTip.setVisibility(View.VISIBLE);
                imageLoader.display(getHostActivity(), qrCodeUrl, qrCode, -1);
            }
        }
    }


    /**
     * Asks for read and write external storage. On grant the bitmap is stored through AppHelper
     * under the current millisecond time as its name, a success toast shows and the dialog closes.
     * On denial only a toast shows and the dialog stays open.
     */
    private void saveBitmap(Bitmap bitmap) {
        PermissionRequest.requestPermissions(getHostActivity(), new PermissionHandlers.BasePermissionHandler(getHostActivity(),
                new PermissionRationale[]{
                        new PermissionRationale(getHostActivity(), R.string.base_permission_record_storage_tip,
                                R.string.base_permission_record_storage_denied_tip)
                }) {

            @Override
            public void onGranted() {
                AppHelper.saveBitmapToGallery(getHostActivity(), bitmap, String.valueOf(System.currentTimeMillis()));
                ToastUtils2.showToast(TarotShareDialog.this.getContext(), R.string.base_photo_save_success);
                TarotShareDialog.this.dismiss();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                ToastUtils2.showToast(getHostActivity(), R.string.base_permission_record_storage_denied_tip);
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    /**
     * Runs the same storage permission request as saveBitmap; the callbacks toast, dismiss on
     * grant, and record the outcome in permissionGranted.
     */
    private boolean checkStoragePermission() {
        PermissionRationale[] rationales = new PermissionRationale[]{
                new PermissionRationale(getHostActivity(), R.string.base_permission_record_storage_tip,
                        R.string.base_permission_record_storage_denied_tip)
        };

        PermissionRequest.requestPermissions(getHostActivity(), new PermissionHandlers.BasePermissionHandler(getHostActivity(), rationales) {
            @Override
            public void onGranted() {
                ToastUtils2.showToast(TarotShareDialog.this.getContext(), R.string.base_photo_save_success);
                TarotShareDialog.this.dismiss();
                permissionGranted = true;
            }

            @Override
            public void onDenied(List<String> deniedList) {
                ToastUtils2.showToast(getHostActivity(), R.string.base_permission_record_storage_denied_tip);
                permissionGranted = false;
            }
        }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        return permissionGranted;
    }

    /**
     * 根据ContentResolver和myUri查询对应文件的路径
     */
    public static String getRealPathFromUri(Context context, Uri myUri) {
        // Reads the DATA column of the first row returned for the URI; the finally block closes
        // the cursor even when the column lookup throws.
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};

            cursor = context.getContentResolver().query(myUri, proj, null, null, null);
            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(actual_image_column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private FragmentActivity getHostActivity() {
        return hostActivity;
    }

    private void inflateShareInfo() {
        // With attachToRoot true, inflate returns the container rather than the new layout's root,
        // so shareInfoView is the whole container and later bitmaps capture all of it.
        final View root = LayoutInflater.from(getContext()).inflate(R.layout.live_room_tarot_share_info_layout,
                (ViewGroup) getContentView().findViewById(R.id.container), true);
        shareInfoView = root;
        // The card ids are searched inside the container, which now holds the freshly inflated
        // layout.
        bindCards(root);
    }

    public interface OnPathSelectedListener {
        void onPathSelected(String path);
    }

    /**
     * Must run after onBindView, because it changes the visibility of the buttons found there;
     * bindCards runs on the content view first, then on the share-info layout.
     */
    public void showCards(List<TarotModel> tarotCards) {
        this.tarotCards = tarotCards;
        bindCards(getContentView());
        inflateShareInfo();
        // Teacher mode shows only send-to-teacher; otherwise save and share show and
        // send-to-teacher is hidden.
        saveView.setVisibility(teacherMode ? View.GONE : View.VISIBLE);
        shareView.setVisibility(teacherMode ? View.GONE : View.VISIBLE);
        sendToTeacherView.setVisibility(teacherMode ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_room_tarot_share_layout;
    }

    @Override
    protected void onBindView(View view) {
        // The four views looked up here are used by initListeners and showCards.
        saveView = view.findViewById(R.id.tarot_save);
        shareView = view.findViewById(R.id.tarot_share);
        sendToTeacherView = view.findViewById(R.id.tv_send_to_teacher);
        closeView = view.findViewById(R.id.iv_close);
    }

    @Override
    protected void initListeners() {
        // Saving goes through saveBitmap with a capture of shareInfoView, a field assigned only by
        // inflateShareInfo, which is reached through showCards.
        saveView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                LiveRoomTracker.trackTarotResultSaveClick(getContext());
                // The bitmap capture and save run on the main thread inside a subscription bound
                // to lifecycleOwner through LifecycleTransformers.bindLifecycle.
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .as(LifecycleTransformers.bindLifecycle(lifecycleOwner))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                saveBitmap(ViewBitmapUtils.viewToBitmap(shareInfoView, Color.WHITE));
                            }
                        });
            }
        });
        shareView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                LiveRoomTracker.trackTarotResultShareClick(getContext());
                // No storage permission is requested here: the bitmap goes straight to ShareHelper
                // with the share title, and the dialog closes at once without waiting for the
                // share to finish.
                ShareHelper.shareImage(getHostActivity(), ViewBitmapUtils.viewToBitmap(shareInfoView, Color.WHITE),
                        getHostActivity().getString(R.string.live_room_share_title));
                dismiss();
            }
        });

        sendToTeacherView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                // Without a listener set, the click does nothing.
                if (pathListener != null) {
                    PermissionRationale[] rationales = new PermissionRationale[]{
                            new PermissionRationale(getHostActivity(), R.string.base_permission_record_storage_tip,
                                    R.string.base_permission_record_storage_denied_tip)
                    };

                    PermissionRequest.requestPermissions(getHostActivity(), new PermissionHandlers.BasePermissionHandler(getHostActivity(),
                            rationales) {
                        @Override
                        public void onGranted() {
                            // The image is written via saveBitmapToGallery with the current
                            // millisecond time as its title, and the returned file path is passed
                            // to the listener before the dialog closes.
                            String path = saveBitmapToGallery(getHostActivity(), ViewBitmapUtils.viewToBitmap(shareInfoView, Color.WHITE), System.currentTimeMillis() + "");
                            String msg = "path = " + path;
                            pathListener.onPathSelected(path);
                            TarotShareDialog.this.dismiss();
                        }

                        @Override
                        public void onDenied(List<String> deniedList) {
                            // On denial nothing is written and the dialog stays open.
                            ToastUtils2.showToast(getHostActivity(), R.string.base_permission_record_storage_denied_tip);
                        }
                    }, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        });
        closeView.setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(View v) {
                // Logs the close event before dismissing.
                StatisticsHelper.onEvent("tarot_tools_windows_close", "塔罗抽牌工具_浮窗_关闭");
                dismiss();
            }
        });
    }

    public void onDestroy() {

    }

    /**
     * Receives the file path produced by the send-to-teacher action; it stays null until
     * setOnPathSelectedListener is called.
     */
    private OnPathSelectedListener pathListener;

    public void setOnPathSelectedListener(OnPathSelectedListener listener) {
        pathListener = listener;
    }

    /**
     * Inserts a new JPEG entry into external images with title as both display name and
     * description, then writes the bitmap at quality 100 into the stream opened for that URI.
     */
    public String saveBitmapToGallery(Context context, Bitmap bitmapImage, String title) {
        ContentValues values = new ContentValues();
        // 保存图片描述信息
        values.put(MediaStore.Images.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Images.Media.DESCRIPTION, title);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // 插入图片到相册
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 内容读输出器, closed (关闭流) also when writing throws
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // 根据图片流写入图片文件
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            // A failed write still returns the path looked up for the inserted URI, so both
            // outcomes hand back a path lookup.
            e.printStackTrace();
            return getRealPathFromUri(context, uri);
        }
        // The path comes from the DATA column via getRealPathFromUri.
        return getRealPathFromUri(context, uri);
    }
}
