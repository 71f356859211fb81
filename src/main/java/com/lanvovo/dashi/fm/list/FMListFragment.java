/*
 * Shows an album's playlist as a pull-to-refresh list with a play-mode toggle, starting from the
 * album, list, current audio and mode found in its arguments. onPrepare reads the arguments,
 * onBindView finds the views and registers the "action_change_audio" receiver, and onLoadData
 * wires the listeners and fills the list, finishing the activity when the album or list is
 * missing. Tapping an item broadcasts that action addressed to FMLiveFragment, and a broadcast
 * addressed to FMListFragment updates the current audio and refetches the album, which
 * handleAlbumData applies to the list. Each tap on the title steps the play mode through three
 * values and sends it as "action_play_type_change".
 */
package com.lanvovo.dashi.fm.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvovo.dashi.fm.FmApi;
import com.lanvovo.dashi.fm.FmPreferences;
import com.lanvovo.dashi.fm.R;
import com.lanvovo.dashi.fm.list.adapter.FMAudioListAdapter;
import com.lanvovo.dashi.fm.list.view.FMListRefreshHeader;
import com.lanvovo.dashi.fm.live.model.AlbumInfoModel;
import com.lanvovo.dashi.fm.live.model.AlbumModel;
import com.lanvovo.dashi.service.fm.model.AudioListItemModel;
import com.talvavan.lingjidashi.base.lib.AppConfig.ConfigHolder;
import com.talvavan.lingjidashi.base.lib.AppConfig.LoginStore;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.lanvovo.dashi.mediaplayer.AudioPlayerProvider;
import com.talvavan.lingjidashi.base.lib.utils.BadgeUtils;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastRegistry;
import com.talvavan.lingjidashi.base.lib.utils.BroadcastUtils;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.drakeet.multitype.Items;

import oms.mmc.util.OnDebouncedClickListener;

/**
 * 音频播放列表
 */
public class FMListFragment extends BaseLingJiFragment implements OnRefreshListener {

    private static final String TAG = "FMListFragment";
    /**
     * type and typeId are the keys for the album-detail query; if either is empty, a refresh ends
     * without a request.
     */
    private String type;
    private String typeId;
    /**
     * Chooses which item handleAlbumData marks as current, and is replaced when a broadcast brings
     * a new current audio.
     */
    private String currentAudioId;
    private AlbumModel album;//专辑信息
    private HttpListModel<AudioListItemModel> audioList;//音频信息
    private AudioListItemModel currentAudio;
    private ConstraintLayout listLayout;
    private TextView titleView;
    private TextView bottomView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private Items items;
    private RAdapter adapter;
    private FMAudioListAdapter playlistAdapter;
    // 默认顺序播放
    private int playType;
    /**
     * Created on the first mode tap and reused afterwards; its extra is overwritten on every tap.
     */
    private Intent playTypeIntent;
    //播放类型图标
    private int[] playTypeIcons = {R.drawable.fm_live_orderly_black_icon, R.drawable.fm_live_random_black_icon, R.drawable.fm_live_loop_black_icon};
    //播放类型名称
    private int[] playTypeNames = {R.string.fm_live_play_orderly, R.string.fm_live_play_random, R.string.fm_live_play_loop};

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The hosting activity may pass null arguments, which leaves every field null and playType
        // at 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("key_type");
            typeId = bundle.getString("key_type_id");
            currentAudioId = bundle.getString("key_audio_id");
            album = (AlbumModel) bundle.getSerializable("key_album");
            audioList = (HttpListModel<AudioListItemModel>) bundle.getSerializable("key_audio");
            currentAudio = (AudioListItemModel) bundle.getSerializable("key_audio_list_model");
            // The same string serves as the bundle key and as the broadcast action; when it is
            // missing, getInt gives 0, the first mode.
            playType = bundle.getInt("action_play_type_change");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_list_fragment;
    }

    @Override
    public void onLoadData() {
        // Nothing can be listed without both album and list, so the screen closes. The views used
        // below are found in onBindView, so it must already have run.
        if (album == null || audioList == null) {
            finishActivity();
            return;
        }
        listLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                finishActivity();
            }
        });
        // The title is set from the current mode before the decrement; nextPlayTypeIcon then
        // increments it back, so the icon matches. For example, 2 becomes 1, then (1+1)%3 gives 2
        // and icons[2]; 0 becomes -1, then 0.
        titleView.setText(getString(playTypeNames[playType]));
        playType -= 1;
        BadgeUtils.setLeftResDrawable(titleView, nextPlayTypeIcon());
        // The debug menu is reachable by long press only in a debug configuration.
        if (ConfigHolder.getInstance().isDebug()) {
            titleView.setOnLongClickListener(this::onTitleLongClick);
        }
        titleView.setOnClickListener(this::onPlayTypeClick);
        bottomView.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                finishActivity();
            }
        });
        // Refresh was disabled in initViews and is turned on only here, after the list is set up;
        // load-more stays off because the list is not paged.
        refreshLayout.setRefreshHeader(new FMListRefreshHeader(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getAttachedActivity()));
        items = new Items();
        adapter = new RAdapter(items);
        playlistAdapter = new FMAudioListAdapter(getAttachedActivity(), currentAudio, new FMAudioListAdapter.OnAudioClickListener() {
            @Override
            public void onItemClick(int position, AudioListItemModel model) {
                // Rows are redrawn, then the chosen item, the album and the whole list are sent to
                // FMLiveFragment. This fragment's own receiver also hears the action but ignores
                // it, since key_to does not name it.
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.putExtra("key_to", "FMLiveFragment");
                intent.putExtra("key_album", album);
                intent.putExtra("key_audio", audioList);
                intent.putExtra("key_audio_list_model", model);
                BroadcastUtils.sendBroadcast4("action_change_audio", intent);
            }
        });
        adapter.register(AudioListItemModel.class, playlistAdapter);
        recyclerView.setAdapter(adapter);
        // A null inner list leaves the view empty until a refresh supplies one.
        List<AudioListItemModel> audioListItemModels = audioList.getList();
        if (audioListItemModels != null) {
            items.addAll(audioListItemModels);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBindView(View view) {
        AudioPlayerProvider.getInstance(getAttachedActivity());
        initViews(view);
        registerAudioChangeReceiver();
    }

    private void initViews(View view) {
        listLayout = view.findViewById(R.id.fm_list_layout);
        titleView = view.findViewById(R.id.fm_list_title);
        bottomView = view.findViewById(R.id.fm_bottom);
        refreshLayout = view.findViewById(R.id.fm_refresh_view);
        recyclerView = view.findViewById(R.id.fm_rv);
        // Pull-to-refresh stays off until onLoadData has set up the header and listener.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadAudioList();
    }

    private void loadAudioList() {
        // Without a type and id there is nothing to query; the refresh header is then finished
        // here instead of by handleAlbumData.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(typeId)) {
            refreshLayout.finishRefresh();
            return;
        }
        // On failure, doOnError ends the refresh animation before the error consumer runs; on
        // success, handleAlbumData ends it. The lifecycle binding ties the request to this
        // fragment's lifecycle.
        FmApi.getAlbumDetail(getAttachedActivity(), TAG, type, typeId)
                .compose(ProviderFactory.create())
                .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .doOnError(throwable -> refreshLayout.finishRefresh())
                .subscribe(this::handleAlbumData, RxClickUtils.errorConsumer());
    }

    private int nextPlayTypeIcon() {
        // Advances playType modulo the icon count, stores it and returns that icon; for example, 2
        // becomes 0. playTypeNames is indexed with the same value, so both arrays must keep the
        // same length and order.
        return playTypeIcons[playType = ++playType % playTypeIcons.length];
    }

    private void handleAlbumData(HttpModel<AlbumInfoModel> httpModel) throws Exception {
        AlbumInfoModel albumInfoModel = httpModel.getData();
        if (albumInfoModel != null) {
            // The album is replaced even when the response's album is null.
            this.album = albumInfoModel.getAlbum();
            // The list from the response replaces the existing one; the existing list is kept
            // only when the response carries none.
            if (albumInfoModel.getAudio() != null) {
                this.audioList = albumInfoModel.getAudio();
            }
            if (this.audioList != null) {
                List<AudioListItemModel> audioListItemModels = audioList.getList();
                if (audioListItemModels != null && audioListItemModels.size() > 0) {
                    // The first item is current by default; an item whose id equals currentAudioId
                    // takes over and ends the search. For example, ids [a, b, c] with "b" select
                    // 1, and no match selects 0.
                    int currentPosition = -1;
                    for (int i = 0; i < audioListItemModels.size(); i++) {
                        AudioListItemModel audioListItemModel = audioListItemModels.get(i);
                        if (i == 0) {
                            currentAudio = audioListItemModel;
                            currentPosition = i;
                        }
                        if (!TextUtils.isEmpty(currentAudioId) && currentAudioId.equals(audioListItemModel.getId())) {
                            currentAudio = audioListItemModel;
                            currentPosition = i;
                            break;
                        }
                    }
                    // The rows are replaced only when the new list has entries; an empty or absent
                    // list leaves the old rows showing.
                    items.clear();
                    items.addAll(audioListItemModels);
                    playlistAdapter.setSelectedPosition(currentPosition);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Runs whether or not the response had data, so the header always stops after a successful
        // request.
        refreshLayout.finishRefresh();
    }

    /**
     * 注册音频变化广播
     */
    private void registerAudioChangeReceiver() {
        new BroadcastRegistry(getLifecycleOwner())
                .registerReceiver(audioChangeReceiver, "action_change_audio");
    }

    /**
     * 音频变化广播
     */
    private BroadcastReceiver audioChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String to = intent.getStringExtra("key_to");
            // Broadcasts without a target are ignored; this action carries messages for both this
            // fragment and FMLiveFragment.
            if (TextUtils.isEmpty(to)) return;
            if ("FMListFragment".equals(to)) {
                // If the extra is missing, currentAudio becomes null, while currentAudioId keeps
                // its old value and the list still reloads.
                currentAudio = (AudioListItemModel) intent.getSerializableExtra("key_audio_list_model");
                if (currentAudio != null) {
                    currentAudioId = currentAudio.getId();
                }
                loadAudioList();
            }
        }
    };

    private boolean onTitleLongClick(View v) {
        showDebugMenu();
        return true;
    }

    private void showDebugMenu() {
        PopupMenu debugMenu = new PopupMenu(getAttachedActivity(), titleView);
        debugMenu.inflate(R.menu.fm_debug_menu);
        debugMenu.setOnMenuItemClickListener(this::onDebugMenuItemClick);
        debugMenu.show();
    }

    private boolean onDebugMenuItemClick(final MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.fm_menu_reset_unlock) {
            // On success, the local audio-limit flag is cleared so the app matches the reset
            // state.
            FmApi.updateAlbumStatus(getContext(), TAG, LoginStore.getUid(), "reset_unlock")
                    .compose(ProviderFactory.create())
                    .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(httpModel -> {
                        if (httpModel.success()) {
                            FmPreferences.setAudioLimit(false);
                        }
                    }, RxClickUtils.errorConsumer());
        } else if (id == R.id.fm_menu_reset_user_unlock_all) {
            // After this reset, the playlist is fetched again.
            FmApi.updateAlbumStatus(getContext(), TAG, LoginStore.getUid(), "reset_user_unlock_all")
                    .compose(ProviderFactory.create())
                    .compose(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                    .subscribe(this::reloadAfterReset, RxClickUtils.errorConsumer());
        }
        return false;
    }

    /**
     * The response is not checked; the list reloads after any result that reaches the success
     * path.
     */
    private void reloadAfterReset(HttpModel httpModel) throws Exception {
        loadAudioList();
    }

    private void onPlayTypeClick(View v) {
        if (playTypeIntent == null) {
            playTypeIntent = new Intent("action_play_type_change");
        }
        // The icon is set first because nextPlayTypeIcon advances playType; the title and the
        // broadcast then use the new mode.
        BadgeUtils.setLeftResDrawable(titleView, nextPlayTypeIcon());
        playTypeIntent.putExtra("action_play_type_change", playType);
        titleView.setText(getString(playTypeNames[playType]));
        BroadcastUtils.sendBroadcast2(playTypeIntent);
    }

    /**
     * The bundle may be null; onPrepare handles that by leaving its fields unset.
     */
    static FMListFragment newInstance(Bundle bundle) {
        FMListFragment fmListFragment = new FMListFragment();
        fmListFragment.setArguments(bundle);
        return fmListFragment;
    }
}
