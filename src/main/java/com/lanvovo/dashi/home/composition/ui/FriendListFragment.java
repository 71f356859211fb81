/*
 * Lists friends who can be invited to a synastry and sends the invite when one is tapped.
 * BaseRvFragment drives the paging: loadData requests currentPage with the ext_data argument as
 * the type and hands each response to handleListResponse, and FriendItemBinder binds each
 * ChooseFriendModel row. A row tap calls inviteAlloyPlate. Its response with status 1 opens the
 * detail page for the returned alloyPlateId and finishes the host activity; any other successful
 * response shows a success toast, and a failed one shows the server's message.
 */
package com.lanvovo.dashi.home.composition.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.home.R;
import com.lanvovo.dashi.home.composition.model.ChooseFriendModel;
import com.lanvovo.dashi.home.composition.model.InviteAlloyPlateModel;
import com.lanvovo.dashi.home.core.HomeRequestApi;
import com.lanvovo.dashi.home.databinding.HomeFriendListItemBinding;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;
import com.talvavan.lingjidashi.base.lib.list.ItemViewBinder;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.RxClickUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import mmc.image.ImageLoader2;

/**
 * The friends to synastry with (/home/composition/friend_list): the server's list by page, each
 * row the friend's avatar, nickname and tip. Picking one invites them to a synastry: the pair's synastry opens when
 * it exists (status 1), else the invite is sent.
 */
public class FriendListFragment extends BaseRvFragment {

    public static FriendListFragment newInstance(Bundle args) {
        FriendListFragment fragment = new FriendListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindAdapter(@NonNull RAdapter adapter) {
        // Only ChooseFriendModel is registered, so only list items of that class have a binder.
        adapter.registerItem(ChooseFriendModel.class, new FriendItemBinder());
    }

    @Override
    protected void loadData() {
        // A missing arguments bundle or a missing key passes a null type to the request.
        String type = getArguments() == null ? null : getArguments().getString("ext_data");
        // currentPage and handleListResponse come from BaseRvFragment. The request runs on the io
        // scheduler, its result arrives on the main thread, and the subscription is bound to this
        // fragment through autoDispose.
        HomeRequestApi.getChooseFriendList(getHostActivity(), "FriendListFragment", currentPage, type, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.<com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel<com.talvavan.lingjidashi.base.lib.httpcallback.HttpListModel<ChooseFriendModel>>>autoDispose(this))
                .subscribe(this::handleListResponse, RxClickUtils.errorConsumer());
    }

    private void inviteAlloyPlate(ChooseFriendModel friend) {
        // Errors go to RxClickUtils.errorConsumer, so the lambda below only ever receives
        // responses.
        HomeRequestApi.inviteAlloyPlate(getHostActivity(), "FriendListFragment", friend.getFriendUid(), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(LifecycleTransformers.<HttpModel<InviteAlloyPlateModel>>autoDispose(this))
                .subscribe(model -> {
                    // Status 1 with data routes to the detail page with the returned id. A
                    // successful response with any other status, or with no data, takes the toast
                    // branch instead.
                    if (model.success() && model.getData() != null && model.getData().getStatus() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("alloyPlateId", model.getData().getAlloyPlateId());
                        NavigationHelper.navigateWithBundle("/home/composition/detail", bundle);
                        // Finishing the host activity after navigating removes the friend list
                        // from the back stack, so going back from the detail page skips it.
                        getHostActivity().finish();
                    } else if (model.success()) {
                        showToastRes(R.string.home_invite_success_txt);
                    } else {
                        // An unsuccessful response shows the server's msg text.
                        showToast(model.getMsg());
                    }
                }, RxClickUtils.errorConsumer());
    }

    /**
     * An inner, non-static class, so its click handler can call inviteAlloyPlate on the enclosing
     * fragment.
     */
    private class FriendItemBinder extends ItemViewBinder<ChooseFriendModel, RViewHolder> {

        @NonNull
        @Override
        protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            // The holder keeps only the root view, so the binding has to be rebuilt from that view
            // in onBindViewHolder.
            return new RViewHolder(HomeFriendListItemBinding.inflate(inflater, parent, false).getRoot());
        }

        @Override
        protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull ChooseFriendModel item) {
            // bind looks the child views up again on every bind, because RViewHolder holds no
            // binding object.
            HomeFriendListItemBinding binding = HomeFriendListItemBinding.bind(holder.itemView);
            binding.tvTip.setText(item.getTip());
            // The listener captures this bind's item, so a recycled row invites the friend it
            // currently shows.
            holder.itemView.setOnClickListener(v -> inviteAlloyPlate(item));
            // Without userInfo the name and avatar are cleared, so a recycled row shows nothing of
            // the friend it showed before.
            if (item.getUserInfo() != null) {
                binding.tvNickname.setText(item.getUserInfo().getNickname());
                ImageLoader2.getInstance().displayAvatar(holder.itemView.getContext(), item.getUserInfo().getAvatar(), binding.ivAvatar, 0);
            } else {
                binding.tvNickname.setText(null);
                binding.ivAvatar.setImageDrawable(null);
            }
        }
    }
}
