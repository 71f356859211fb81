/*
 * A Scene that shows one post's detail. onCreateView inflates the layout and keeps the three text
 * views. onCreate reads the post id from the arguments, records a page view, and requests the post
 * through DynamicApi, tied to this scene's lifecycle. On success, show fills the views; a failed
 * response shows the server's message as a toast, and an error goes to BaseClient.showError. show
 * writes to the fields set in onCreateView, so those views must exist by the time the response
 * arrives.
 */
package com.lanvovo.dashi.ucenter.dynamic.scene;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.lanvovo.dashi.service.login.User;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.UCenterConstants;
import com.lanvovo.dashi.ucenter.dynamic.DynamicApi;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

/**
 * A post's detail: its author, text and like and comment counts, loaded by the post id the screen
 * is opened with.
 */
public class DynamicDetailScene extends Scene {

    private static final String TAG = "DynamicDetailScene";

    private TextView authorView;
    private TextView contentView;
    private TextView countView;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ucenter_dynamic_detail_scene, container, false);
        authorView = view.findViewById(R.id.detail_author);
        contentView = view.findViewById(R.id.detail_content);
        countView = view.findViewById(R.id.detail_counts);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String id = arguments == null ? null : arguments.getString(UCenterConstants.BundleKeys.KEY_DYNAMIC_ID);
        // With no arguments or no id, nothing is tracked or loaded and the views stay empty.
        if (id == null) {
            return;
        }
        PageEventTracker.trackDynamicDetailUv(id);
        // Success is decided by BaseClient.isSuccess on the returned model, not only by the
        // request completing without an error.
        DynamicApi.getDynamicInfo(getActivity(), TAG, id)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(model -> {
                    if (BaseClient.isSuccess(model)) {
                        show(model.getData());
                    } else {
                        ToastUtils2.showToast(getActivity(), model.getMsg());
                    }
                }, BaseClient::showError);
    }

    private void show(TopicAllItemModel post) {
        User user = post.getUser();
        // A post with no user shows an empty author name instead of failing.
        authorView.setText(user == null ? "" : user.getNickname());
        contentView.setText(post.getContent());
        // Both counts share one view; for example, 12 likes and 3 comments show as "12 / 3".
        countView.setText(post.getLikeCount() + " / " + post.getCommentCount());
    }
}
