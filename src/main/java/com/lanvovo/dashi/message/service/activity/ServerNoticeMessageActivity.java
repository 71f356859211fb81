package com.lanvovo.dashi.message.service.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanvovo.dashi.message.HighlightMarker;
import com.lanvovo.dashi.message.R;
import com.lanvovo.dashi.message.service.fragment.NoticeMessageFragment;
import com.lanvovo.dashi.message.service.fragment.ServerMessageFragment;
import com.talvavan.lingjidashi.base.lib.base.BaseLingJiActivity;

/**
 * 服务消息 / 系统通知: shows the notice list when the "message_type" extra is "notice", else the
 * service message list.
 */
@Route(path = "/message/server")
public class ServerNoticeMessageActivity extends BaseLingJiActivity {

    @Override
    public int getLayoutId() {
        return R.layout.base_container;
    }

    @Override
    public void onBindView(View view) {
        boolean notice = "notice".equals(getIntent().getStringExtra(HighlightMarker.ExtraKeys.MESSAGE_TYPE));
        if (notice) {
            if (findFragment(NoticeMessageFragment.class) == null) {
                loadRoot(R.id.base_container, new NoticeMessageFragment());
            }
        } else if (findFragment(ServerMessageFragment.class) == null) {
            loadRoot(R.id.base_container, new ServerMessageFragment());
        }
    }

    @Override
    public void onLoadData() {
    }
}
