/*
 * Specializes the room service list so the host keeps one to three services as the room's default
 * recommendations, and returns a picked service or activity to the calling activity. Recommended
 * IDs are seeded from serverId inside prioritizeSelected and kept in selectedIds. Flipping a
 * card's recommend switch changes the card and selectedIds at once, records the prior state in
 * pendingCard and pendingIds, then saves the whole ID list to the server. On success the service
 * cards are re-sorted with recommended ones first, and other rows stay in place. On failure the
 * flip is undone.
 */
package com.lanvovo.dashi.live.room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.LiveRoomApi;
import com.lanvovo.dashi.live.room.ui.dialog.confirm.ImageConfirmDialog;
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RecommendActivityViewBinder;
import com.lanvovo.dashi.live.room.ui.fragment.recommend.item.RecommendServerItem;
import com.lanvovo.dashi.livestream.model.IMActivityModel;
import com.lanvovo.dashi.livestream.model.IMServerCardModel;
import com.talvavan.lingjidashi.base.lib.click.LoginGuardClickListener;
import com.talvavan.lingjidashi.base.lib.http.rx.WaitLoadingObserver;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;
import com.talvavan.lingjidashi.base.lib.utils.ListUtils;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class RoomRecommendServerFragment extends RoomServerFragment {
    private static final String TAG = RoomRecommendServerFragment.class.getName();

    /**
     * Both fields are set by the ARouter injector. An empty roomId hides the send action in
     * setupTopBar, and roomId names the room whose recommendations saveRecommendIds updates.
     */
    @Autowired(name = "extra_room_id") String roomId;
    /**
     * Recommended IDs as one string, split into selectedIds on the first prioritizeSelected call
     * while selectedIds is still empty.
     */
    @Autowired(name = "extra_server_id") String serverId;

    private RecommendServerItem serverCardBinder;

    /**
     * Starts empty and is seeded from serverId on the first prioritizeSelected call. After that it
     * is changed only by onCardChecked, and restored when a save fails.
     */
    List<String> selectedIds = new ArrayList<>();
    /**
     * Built on the first help click and reused after that.
     */
    private ImageConfirmDialog defaultDialog = null;
    /**
     * This is the card whose flag was flipped for the save in progress. pendingIds is a copy of
     * selectedIds taken just before that flip, and onError uses both to undo the change.
     */
    private IMServerCardModel pendingCard;
    private List<String> pendingIds;

    public static RoomRecommendServerFragment newRecommendInstance(Bundle bundle) {
        RoomRecommendServerFragment fragment = new RoomRecommendServerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With nothing chosen this shows a toast instead of finishing. finishWithSelection repeats
     * that check and also refuses more than three cards.
     */
    private void confirmSelection() {
        if (selectedCards.isEmpty()) {
            ToastUtils2.showToast(getHostActivity(), R.string.consultservice_choose);
            return;
        }
        finishWithSelection();
    }

    /**
     * Returns the activity to the caller under "extra_recommend_activity" and closes the host. The
     * Unit return type lets it be passed as the callback of RecommendActivityViewBinder, and the
     * value returned is null.
     */
    Unit finishWithActivity(IMActivityModel model) {
        Intent intent = new Intent();
        intent.putExtra("extra_recommend_activity", model);
        getHostActivity().setResult(Activity.RESULT_OK, intent);
        getHostActivity().finish();

        return null;
    }

    private void showDefaultDialog() {
        if (defaultDialog == null) {
            defaultDialog = new ImageConfirmDialog(getContext(), getLifecycleOwner());
            defaultDialog.setContent(getContext(), getString(R.string.consultservice_set_as_recommend_default), getString(R.string.live_room_tips_recommend_service));
            defaultDialog.setConfirmListener(this::dismissDefaultDialog);
        }
        defaultDialog.show();
    }

    private void dismissDefaultDialog() {
        defaultDialog.dismiss();
    }

    /**
     * Sends the whole of selectedIds joined by ListUtils.joinWithComma, so each request carries
     * the full set and not only the card just toggled.
     */
    private void saveRecommendIds() {
        LiveRoomApi.setRecommendServer(getContext(), TAG, roomId, ListUtils.joinWithComma(selectedIds))
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(new WaitLoadingObserver<HttpModel>(getHostActivity(), getLifecycleOwner()) {
                    @Override
                    public void onNext(HttpModel value) {
                        super.onNext(value);

                        // Works on a copy so rows that are not cards keep their positions, while
                        // card positions are refilled in order from the re-sorted cards. Example:
                        // with B recommended, [activity, A, B, C] gives cards [A, B, C], which are
                        // sorted to [B, A, C], and the rows become [activity, B, A, C].
                        List list = new ArrayList<>(adapter.getItems());
                        List<IMServerCardModel> cards = new ArrayList<>();
                        for (Object item : list) {
                            if (item instanceof IMServerCardModel) {
                                cards.add((IMServerCardModel) item);
                            }
                        }
                        List<IMServerCardModel> sorted = prioritizeSelected(cards);
                        int next = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof IMServerCardModel) {
                                list.set(i, sorted.get(next++));
                            }
                        }
                        // Refills the list the adapter was given in onLoadData, then redraws.
                        items.clear();
                        items.addAll(list);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This puts back the card's flag and the ID list captured before the
                        // toggle. The null check skips the rollback when no toggle was recorded.
                        if (pendingCard != null) {
                            pendingCard.setDefaultRecommend(!pendingCard.isDefaultRecommend());
                            selectedIds = pendingIds;
                            pendingCard = null;
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void registerViewBinders() {
        serverCardBinder = new RecommendServerItem(new RecommendServerItem.ServerCardListener() {
            @Override
            public void onQuestionClick() {
                showDefaultDialog();
            }

            @Override
            public void onSetRecommend(IMServerCardModel card, boolean checked) {
                // Keeps between one and three recommendations. With three already set, checking a
                // fourth only shows a toast. With one set, unchecking it is refused. A refused
                // toggle changes neither the card nor selectedIds.
                if (selectedIds.size() >= 3 && checked) {
                    ToastUtils2.showToast(getHostActivity(), R.string.consultservice_choose_tips);
                    return;
                }

                if (selectedIds.size() <= 1 && !checked) {
                    ToastUtils2.showToast(getHostActivity(), R.string.consultservice_choose_least_tips);
                    return;
                }


                String id = card.getId();
                pendingCard = card;
                // The snapshot is taken before any change so onError can restore it. The card's
                // flag is flipped here, before the request answers.
                pendingIds = new ArrayList<>(selectedIds);
                card.setDefaultRecommend(!card.isDefaultRecommend());
                if (checked) {
                    selectedIds.add(id);
                } else {
                    selectedIds.remove(id);
                }
                saveRecommendIds();
            }

            @Override
            public void onItemClick(int position, IMServerCardModel card) {
                // Keeps at most one picked card. It clears the earlier pick, marks this card, and
                // finishes at once with it as the result.
                if (!selectedCards.isEmpty()) {
                    selectedCards.get(0).setSelect(false);
                    selectedCards.clear();
                }
                card.setSelect(true);
                selectedCards.add(card);
                finishWithSelection();
            }
        });
        // Activity rows finish with the activity. Service cards use the recommend binder in place
        // of the parent's toggle binder, which is why super is not called.
        adapter.register(IMActivityModel.class, new RecommendActivityViewBinder(this::finishWithActivity));
        adapter.register(IMServerCardModel.class, serverCardBinder);
    }

    @Override
    protected void setupTopBar(TopBar topBar) {
        // The send action exists only when a room ID was passed. Without one, a pick finishes only
        // through an item tap.
        if (!TextUtils.isEmpty(roomId)) {
            topBar.addRightText(R.string.base_send, R.id.topbar_item_right_more)
                    .setOnClickListener(new LoginGuardClickListener() {
                @Override
                public void doClick(View v) {
                    confirmSelection();
                }
            });
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
    }

    /**
     * 把已推荐的服务移到列表最前面
     */
    @Override
    protected List<IMServerCardModel> prioritizeSelected(List<IMServerCardModel> list) {
        // This local list shadows the selectedCards field and collects the cards whose IDs are
        // recommended.
        List<IMServerCardModel> selectedCards = new ArrayList<>();
        // Seeds selectedIds only while it is empty and serverId has text. The loop drops empty
        // entries from the split, walking backwards so a removal does not shift entries not yet
        // checked.
        if (selectedIds.isEmpty() && !TextUtils.isEmpty(serverId)) {
            selectedIds = ListUtils.splitToList(serverId);
            for (int i = selectedIds.size() - 1; i >= 0; i--) {
                if (TextUtils.isEmpty(selectedIds.get(i))) {
                    selectedIds.remove(selectedIds.get(i));
                }
            }
        }

        // Matched cards keep the order of the incoming list, not the order of the IDs, and each is
        // flagged as recommended.
        for (IMServerCardModel serverCardModel : list) {
            for (String id : selectedIds) {
                if (serverCardModel.getId().equals(id)) {
                    serverCardModel.setDefaultRecommend(true);
                    selectedCards.add(serverCardModel);
                }
            }
        }
        // Moves the matches to the front of the same list in place. When nothing matched, the list
        // comes back unchanged.
        if (list.removeAll(selectedCards)) {
            list.addAll(0, selectedCards);
        }

        return list;
    }
}
