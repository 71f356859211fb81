/*
 * Shows a dialog listing share targets picked by a ShareParams and reports the user's choice
 * through an RxJava Observable. The onBindView override finds the views and builds a grid
 * RecyclerView whose rows are ShareItem entries bound by ItemAdapter; showShare then fills the
 * rows from the params' platform flags, sets the title and shows the dialog. A tap goes from the
 * row's click listener to onItemSelected, which dismisses the dialog, records a statistic and
 * hands the item to the one ShareListener the dialog holds. That listener is the emitter of the
 * latest subscription to the returned Observable and is cleared on dispose, so taps with no live
 * subscriber emit nothing. ShareParams and ShareItem also carry the report fields (source, ident,
 * ids) that travel with a share.
 */
package com.talvavan.lingjidashi.base.lib.view.share;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.share.api.Platform;
import com.talvavan.lingjidashi.base.R;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.analytics.StatisticsHelper;
import com.talvavan.lingjidashi.base.lib.view.dialog.BaseDialog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 分享 dialog
 */
public class ShareDialog extends BaseDialog {
    /**
     * 分享 dialog 事件监听
     */
    public interface ShareListener {
        /**
         * 平台选择回调事件
         *
         * @param shareItem 所选平台信息
         */
        void onPlatformSelected(ShareItem shareItem);
    }

    /**
     * Binds one ShareItem to a row inflated from layoutRes: its icon is drawn above the text of
     * the platform TextView, and a click forwards that item to listener; with a null listener a
     * click does nothing.
     */
    private static class ItemAdapter extends ItemViewBinder<ShareItem, ItemAdapter.ItemHolder> {
        private ShareListener listener;
        private int layoutRes;

        /**
         * Caches the label view, so the row layout must contain a TextView with id platform; any
         * other view type there fails the cast.
         */
        static class ItemHolder extends RViewHolder {
            private final TextView platformView;

            ItemHolder(Context context, View itemView) {
                super(context, itemView);
                platformView = (TextView) getView(R.id.platform);
            }
        }

        public ItemAdapter(ShareListener listener, @LayoutRes int layoutRes) {
            this.listener = listener;
            this.layoutRes = layoutRes;
        }

        @Override
        @NonNull
        protected ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // attachToRoot is false because the RecyclerView attaches the row itself; parent is
            // still passed so the row root's layout params are applied.
            View itemView = inflater.inflate(layoutRes, parent, false);
            return new ItemHolder(inflater.getContext(), itemView);
        }

        @Override
        protected void onBindViewHolder(
                @NonNull final ItemHolder itemHolder, @NonNull final ShareItem shareItem) {
            // Context.getDrawable throws Resources.NotFoundException for an unknown id such as 0;
            // every row built by loadPlatforms carries a drawable id.
            Drawable iconTop = itemHolder.getContext().getDrawable(shareItem.iconRes);
            itemHolder.platformView.setCompoundDrawablesWithIntrinsicBounds(null, iconTop, null, null);
            itemHolder.platformView.setText(shareItem.title);
            // The listener captures the item bound now, so a recycled row forwards its new item
            // once rebound; the forwarding runs inside doClick of LoginGuardClickListener.
            itemHolder.itemView.setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    if (listener != null) {
                        listener.onPlatformSelected(shareItem);
                    }
                }
            });
        }
    }

    /**
     * 通过 title 和 content 来定制分享信息
     */
    public static class ShareParams {
        /**
         * 分享内容模块地址(具体的到某个模块名)
         */
        public static final String ALBUM = "album";
        public static final String USER_DYNAMIC = "user_dynamic";
        public static final String SLEEPING_HELP = "sleeping_help";
        public static final String CONCENTRATION = "concentration";
        public static final String DAY_SIGN = "day_sign";
        public static final String DECOMPRESSION = "decompression";
        public static final String AUDIO = "audio";
        public static final String ARTICLE = "article";
        public static final String FM = "fm";
        public static final String WARM_HEART = "warm_heart";
        public static final String LIVE = "live";
        public static final String TEACHER_INDEX = "teacher_index";


        /**
         * 分享时显示的标题
         **/
        private String title;
        /**
         * Content, link, image and share URLs are only stored here and handed back through their
         * getters.
         */
        private String content;
        private String linkUrl;
        private String imageUrl;
        private String shareUrl;
        /** 显示微信来源入口，默认显示 */
        private boolean wechat = true;
        /** 显示微信朋友圈来源入口，默认显示 */
        private boolean wechatCircle = true;
        /** 显示qq来源入口，默认显示 */
        private boolean qq = true;
        /** 显示qq空间来源入口，默认显示 */
        private boolean qzone = true;
        /** 显示保存分享图，默认不显示保存分享图 */
        private boolean save = false;
        /**
         * Defaults to true, like the four platform flags; read back through isAutoCancel.
         */
        private boolean autoCancel = true;
        /** What is shared, for the share report: group id, source, ident, content id, share type. */
        private String id;
        private String source;
        private String ident;
        private String subId;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getIdent() {
            return ident;
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public String getSubId() {
            return subId;
        }

        public void setSubId(String subId) {
            this.subId = subId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /** The report of this share: source (or the share type), ident, content id, group id. */
        public ShareItem toShareItem() {
            // A null or empty source is replaced by the share type. The ids shift slot: subId
            // becomes the item's id and id becomes its groupId. Example: source "", type "audio",
            // ident "a", subId "7", id "3" gives ShareItem("audio", "a", "7", "3"), whose getId()
            // is "7" and getGroupId() is "3".
            return new ShareItem(TextUtils.isEmpty(source) ? type : source, ident, subId, id);
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setWechat(boolean wechat) {
            this.wechat = wechat;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setWechatCircle(boolean wechatCircle) {
            this.wechatCircle = wechatCircle;
        }

        public void setQq(boolean qq) {
            this.qq = qq;
        }

        public void setQzone(boolean qzone) {
            this.qzone = qzone;
        }

        public void setSave(boolean save) {
            this.save = save;
        }

        public void setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
        }

        public boolean isWechat() {
            return wechat;
        }

        public boolean isWechatCircle() {
            return wechatCircle;
        }

        public boolean isQq() {
            return qq;
        }

        public boolean isQzone() {
            return qzone;
        }

        public boolean isSave() {
            return save;
        }

        public boolean isAutoCancel() {
            return autoCancel;
        }

        public String getTitle() {
            return title;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getContent() {
            return content;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    /**
     * Plays two roles: a dialog row (platform, title, icon, built in loadPlatforms) and a report
     * record (source, ident, id, groupId, built by toShareItem). Each constructor fills only its
     * own group and leaves the other fields null or 0.
     */
    public static class ShareItem {
        /**
         * Null for the save-image row, which has no platform.
         */
        private Platform platform;
        private String title;
        private int iconRes;

        /**
         * 分享内容的上报信息（来源、标识、内容 id、分组 id）
         */
        private String source;
        private String ident;
        private String id;
        private String groupId;

        /**
         * 只带分享内容、不对应具体平台的条目
         */
        public ShareItem() {
        }

        /** Only the report of what is shared (source, ident, content id, group id). */
        public ShareItem(String source, String ident, String id, String groupId) {
            this.source = source;
            this.ident = ident;
            this.id = id;
            this.groupId = groupId;
    }

        public void setSource(String source) {
            this.source = source;
        }

        /**
         * Row constructor; passing a null platform marks the save entry, and that null is what
         * recordShareClick and subscribers then receive.
         */
        public ShareItem(Platform platform, String title, int iconRes) {
            this.platform = platform;
            this.title = title;
            this.iconRes = iconRes;
        }

        public Platform getPlatform() {
            return platform;
        }

        public String getTitle() {
            return title;
        }

        public int getIconRes() {
            return iconRes;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public String getIdent() {
            return ident;
        }

        public String getId() {
            return id;
        }

        public String getGroupId() {
            return groupId;
        }

        /**
         * 至少带有一项上报信息
         */
        public boolean isValid() {
            // True when any of the four report fields is non-empty. Example: all null gives false;
            // only ident "x" gives true. Platform, title and icon are not checked, so a row from
            // loadPlatforms alone is not valid.
            return !TextUtils.isEmpty(source) || !TextUtils.isEmpty(ident)
                    || !TextUtils.isEmpty(id) || !TextUtils.isEmpty(groupId);
        }

        public void setIdent(String ident) {
            this.ident = ident;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * 用户在对话框中选中的平台，以及要分享的内容
     */
    public static class ShareResult {
        /**
         * Both fields are final, pairing a chosen platform with the content item fixed at
         * construction.
         */
        private final Platform platform;
        private final ShareItem item;

        public ShareResult(Platform platform, ShareItem item) {
            this.platform = platform;
            this.item = item;
        }

        public Platform getPlatform() {
            return platform;
        }

        public ShareItem getItem() {
            return item;
        }
    }

    private TextView titleView;
    protected RecyclerView recyclerView;
    /**
     * The adapter's backing list; loadPlatforms changes it in place and then notifies, so the
     * adapter must keep this same instance.
     */
    private Items items;
    private RAdapter adapter;

    /**
     * Holds at most one listener: each subscription to showShare's Observable sets it and dispose
     * nulls it, so a new subscription replaces the previous one and only the latest subscriber
     * gets selections.
     */
    private ShareListener listener;

    public ShareDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    private void setListener(final ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the rows from the flags in the fixed order WeChat, WeChat circle, QQ, QZone, save.
     * Example: defaults give four rows; with setQq(false) and setSave(true) it gives WeChat,
     * WeChat circle, QZone, save. It uses items, adapter and recyclerView, which setupRecycler
     * creates.
     */
    private void loadPlatforms(ShareParams params) {
        // Cleared first so a repeated showShare replaces the rows instead of appending to them.
        items.clear();
        ShareItem wx = null;
        if (params.isWechat()) {
            wx = new ShareItem(Platform.WE_CHAT, getStringRes(R.string.base_share_platform_wechat), R.drawable.base_share_wechat);
        }
        ShareItem wxCircle = null;
        if (params.isWechatCircle()) {
            wxCircle = new ShareItem(
                    Platform.WE_CHAT_CIRCLE, getStringRes(R.string.base_share_platform_wechat_circle), R.drawable.base_share_wechat_circle);
        }
        ShareItem qq = null;
        if (params.isQq()) {
            qq = new ShareItem(Platform.QQ, getStringRes(R.string.base_share_platform_qq), R.drawable.base_share_qq);
        }
        ShareItem qZone = null;
        if (params.isQzone()) {
            qZone = new ShareItem(Platform.QZONE, getStringRes(R.string.base_share_platform_qzone), R.drawable.base_share_qzone);
        }
        ShareItem save = null;
        if (params.isSave()) {
            save = new ShareItem(null, getStringRes(R.string.base_share_platform_save), R.drawable.base_share_save);
        }
        List<ShareItem> list = new ArrayList<>();
        if (wx != null) {
            list.add(wx);
        }
        if (wxCircle != null) {
            list.add(wxCircle);
        }
        if (qq != null) {
            list.add(qq);
        }
        if (qZone != null) {
            list.add(qZone);
        }
        if (save != null) {
            list.add(save);
            // With the save row there can be five entries, so the grid goes from the four columns
            // of createLayoutManager to five. The cast requires createLayoutManager to return a
            // GridLayoutManager whenever save is shown, or it throws ClassCastException.
            GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            if (gridLayoutManager != null) {
                gridLayoutManager.setSpanCount(5);
            }
        }
        items.addAll(list);
        // A full refresh, since the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    private void clearListener() {
        this.listener = null;
    }

    /**
     * Dismisses first, so the dialog closes even with no subscriber; the statistic and the
     * callback run only while a subscription holds the listener. For the save row,
     * recordShareClick gets a null platform.
     */
    private void onItemSelected(ShareItem shareItem) {
        dismiss();
        if (listener != null) {
            StatisticsHelper.recordShareClick(shareItem.getPlatform());
            listener.onPlatformSelected(shareItem);
        }
    }

    private String getStringRes(int strId) {
        return getContext().getResources().getString(strId);
    }

    /**
     * Both ids must exist in the layout that onCreateView inflates.
     */
    private void bindViews(View hostView) {
        titleView = hostView.findViewById(R.id.share_titile);
        recyclerView = hostView.findViewById(R.id.action_list);
    }

    /**
     * Creates the list state that loadPlatforms needs. ItemAdapter gets onItemSelected as its
     * listener, so a row click goes through the dialog (dismiss, statistic) before any subscriber
     * sees it.
     */
    private void setupRecycler() {
        items = new Items();
        adapter = new RAdapter(items);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter.register(ShareItem.class, new ItemAdapter(this::onItemSelected, getItemLayoutId()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Overridable row layout; an override must still contain a TextView with id platform for
     * ItemHolder.
     */
    public int getItemLayoutId() {
        return R.layout.base_share_item;
    }

    /**
     * 创建 item 的 layout manager
     **/
    @org.jetbrains.annotations.NotNull
    public RecyclerView.LayoutManager createLayoutManager() {
        // Four columns by default; loadPlatforms sets five when the save row is present.
        return new GridLayoutManager(getContext(), 4);
    }

    /**
     * 弹出分享对话框，并监听用户选择的分享目标
     *
     * @param shareParams 要分享的内容
     * @return 用户选择的分享目标
     */
    public Observable<ShareItem> showShare(final ShareParams shareParams) {
        loadPlatforms(shareParams);
        // A null or empty title falls back to the base_share_title string.
        if (TextUtils.isEmpty(shareParams.getTitle())) {
            titleView.setText(getStringRes(R.string.base_share_title));
        } else {
            titleView.setText(shareParams.getTitle());
        }
        show();
        // Rows and title are set before show(). Nothing is wired until subscription, when the
        // emitter becomes the listener; every tap then calls onNext, so one subscription can get
        // several selections. The stream never completes by itself, and disposing it nulls the
        // listener.
        return Observable
                .<ShareItem>create(emitter -> setListener(emitter::onNext))
                .doOnDispose(this::clearListener);
    }

    /**
     * 弹出默认平台的分享对话框，用户每选中一个平台发出一次结果
     */
    public Observable<ShareResult> showPlatforms(final ShareItem item) {
        // Only the title is copied from item; the remaining ShareParams defaults show the four
        // platform rows without save, so the emitted platform is never null. Each selection is
        // paired with the caller's item, not the row item.
        ShareParams params = new ShareParams();
        params.setTitle(item.getTitle());
        return showShare(params).map(selected -> new ShareResult(selected.getPlatform(), item));
    }

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The inflated layout must hold share_titile and action_list, which bindViews looks up.
        return inflater.inflate(R.layout.base_share_dialog, container, false);
    }


    @Override
    public void onDismissed() {
        super.onDismissed();
    }

    @Override
    public void onBindView(View hostView) {
        // Calls super first, then binds views and builds the list; showShare relies on this having
        // run.
        super.onBindView(hostView);
        bindViews(hostView);
        setupRecycler();
    }
}
