package com.lanvovo.dashi.message.main;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanvovo.dashi.message.MessageApi;
import com.lanvovo.dashi.message.MessageTrack;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.databinding.MessageMainItemBinding;
import com.lanvovo.dashi.message.main.model.SystemMsgListModel;
import com.lanvovo.dashi.service.home.HomeService;
import com.talvavan.lingjidashi.base.lib.base.fragment.BaseRvFragment;
import com.talvavan.lingjidashi.base.lib.list.RAdapter;
import com.talvavan.lingjidashi.base.lib.list.RViewHolder;
import com.talvavan.lingjidashi.base.lib.router.NavigationHelper;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewBinder;
import mmc.image.ImageLoader2;

/**
 * 消息 tab: the conversations and system entries of the user, newest first. An entry opens the
 * interact page (from type 5) or the page its action names.
 */
public class MessageMainFragment extends BaseRvFragment {

    private static final String TAG = "MessageMainFragment";

    @Override
    public int getLayoutId() {
        return R.layout.message_main_layout;
    }

    @Override
    protected void bindAdapter(@NonNull RAdapter adapter) {
        adapter.register(SystemMsgListModel.MsgModel.class, new MsgItemBinder());
    }

    @Override
    protected void loadData() {
        MessageApi.getMessageList(getContext(), TAG, currentPage)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(getLifecycleOwner()))
                .subscribe(this::handleListResponse, e -> handleListResponse(null));
    }

    private void onItemClick(SystemMsgListModel.MsgModel model) {
        MessageTrack.trackDialogueListClick(getContext());
        model.setUnreadCount(0);
        adapter.notifyDataSetChanged();
        if (model.isInterActMsg()) {
            NavigationHelper.navigate("/message/interact");
            return;
        }
        HomeService homeService = (HomeService) NavigationHelper.getService("/homes/main");
        if (homeService != null && !TextUtils.isEmpty(model.getAction())) {
            homeService.msgHandle(model.getAction(),
                    model.getActionContent() == null ? "" : model.getActionContent().toString());
        }
    }

    private class MsgItemBinder extends ItemViewBinder<SystemMsgListModel.MsgModel, RViewHolder> {

        @NonNull
        @Override
        protected RViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new RViewHolder(MessageMainItemBinding.inflate(inflater, parent, false).getRoot());
        }

        @Override
        protected void onBindViewHolder(@NonNull RViewHolder holder, @NonNull SystemMsgListModel.MsgModel item) {
            MessageMainItemBinding binding = MessageMainItemBinding.bind(holder.itemView);
            binding.typeTitle.setText(item.getNickname());
            binding.typeContent.setText(item.getContent());
            binding.typeDate.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(item.getCreatedTime() * 1000)));
            binding.unreadDot.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            binding.unreadDot.setText(String.valueOf(item.getUnreadCount()));
            ImageLoader2.getInstance().loadImage(getActivity(), item.getAvatar(), binding.userAvatar, R.drawable.base_avatar_round);
            binding.container.setOnClickListener(v -> onItemClick(item));
        }
    }
}
