package com.lanvovo.dashi.comment.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.talvavan.lingjidashi.base.lib.view.AvatarDialog;

/**
 * A follow prompt: the avatar frame with a close button, and the subclass's content (inflateContent /
 * bindContent) below it. initData takes the id of what the prompt is about.
 */
public abstract class FollowBaseView extends AvatarDialog {

    private String dataId;

    public FollowBaseView(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    /** Keeps the id and shows the default avatar until the subclass has more to show. */
    protected void initData(String id) {
        dataId = id;
        loadAvatar(null);
    }

    public String getDataId() {
        return dataId;
    }
}
