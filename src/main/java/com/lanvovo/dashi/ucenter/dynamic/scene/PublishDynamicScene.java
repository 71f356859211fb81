/*
 * A Scene for writing and sending a post. onCreateView inflates the layout and wires the submit
 * button to publish. If a model is passed under "key_dynamic_content", its text becomes the
 * input's hint. publish trims the input, refuses an empty text with a toast, records the publish
 * event and sends the text through DynamicApi. On success it posts the new post on RxBus under
 * "key_dynamic_post" and finishes the activity; otherwise the server's message is toasted or the
 * error goes to BaseClient.showError.
 */
package com.lanvovo.dashi.ucenter.dynamic.scene;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.scene.Scene;
import com.lanvovo.dashi.service.topic.model.TopicAllItemModel;
import com.lanvovo.dashi.ucenter.PageEventTracker;
import com.lanvovo.dashi.ucenter.R;
import com.lanvovo.dashi.ucenter.dynamic.DynamicApi;
import com.talvavan.lingjidashi.base.lib.base.BaseClient;
import com.talvavan.lingjidashi.base.lib.event.RxBus;
import com.talvavan.lingjidashi.base.lib.utils.LifecycleTransformers;
import com.talvavan.lingjidashi.base.lib.utils.ProviderFactory;
import com.talvavan.lingjidashi.base.lib.utils.ToastUtils2;

/**
 * Publishing a post: its text (a post that is passed on shows below it); an empty text is not
 * sent. A published post goes to the pages that list posts ("key_dynamic_post") and the screen
 * closes.
 */
public class PublishDynamicScene extends Scene {

    private static final String TAG = "PublishDynamicScene";

    private EditText contentView;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ucenter_publish_dynamic_scene, container, false);
        contentView = view.findViewById(R.id.publish_content);
        Bundle arguments = getArguments();
        Object repost = arguments == null ? null : arguments.getSerializable("key_dynamic_content");
        // instanceof is false for null, so a missing argument or a value of another type leaves
        // the hint unset. The passed post's text is only a hint and is not part of what publish
        // sends.
        if (repost instanceof TopicAllItemModel) {
            contentView.setHint(((TopicAllItemModel) repost).getContent());
        }
        view.findViewById(R.id.publish_submit).setOnClickListener(v -> publish());
        return view;
    }

    private void publish() {
        // Trimming makes an input of only spaces count as empty: "  " becomes "" and is rejected.
        String content = contentView.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.showToast(getActivity(), R.string.ucenter_publish_empty);
            return;
        }
        // The event is recorded before the request, so it is counted whether or not the send
        // succeeds.
        PageEventTracker.trackTeacherDynamicPublish();
        DynamicApi.publishDynamic(getActivity(), TAG, content, null, null)
                .compose(ProviderFactory.create())
                .as(LifecycleTransformers.bindLifecycle(this))
                .subscribe(model -> {
                    if (BaseClient.isSuccess(model)) {
                        // The post is sent on the bus before the activity finishes, so listeners
                        // on "key_dynamic_post" receive the returned post.
                        RxBus.getDefault().post("key_dynamic_post", model.getData());
                        getActivity().finish();
                    } else {
                        ToastUtils2.showToast(getActivity(), model.getMsg());
                    }
                }, BaseClient::showError);
    }
}
